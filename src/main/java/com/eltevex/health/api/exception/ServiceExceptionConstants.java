/*
 * Defines integer status codes, running from zero for normal handling up to seven for a server
 * communication failure, plus a text label for the server error case; nothing here maps codes to
 * labels.
 */
package com.eltevex.health.api.exception;

public class ServiceExceptionConstants {
	/** 正常处理 */
	public static final int NORMAL_STATUS = 0;
	/** 警告,业务处理是失败 */
	public static final int WARNING_STATUS = 1;
	/** 未知服务处理错误 */
	public static final int UNKNOWN_SERVICE_ERROR = 2;
	/** 数据验证错误 */
	public static final int VALIDATION_ERROR = 3;
	/** sdk 错误 */
	public static final int CLIENT_ERROR = 4;
	/** MEMCACHED 错误 */
	public static final int MEMCACHED_ERROR = 5;
	/** 服务端解析数据错误 */
	public static final int PARSE_ERROR = 6;
	/** 服务端通信异常 */
	public static final int NORMAL_SERVERRROR = 7;

	public static final String NORMAL_SERVEREERROR_NAME = "服务端异常";

}
