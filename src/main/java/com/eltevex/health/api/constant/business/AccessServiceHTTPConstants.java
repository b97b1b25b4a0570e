package com.eltevex.health.api.constant.business;

/**
 * 上传轨迹点的apiurl
 */
public interface AccessServiceHTTPConstants {
	/**
	 * 批量保存轨迹点
	 */
	static final String REQUESTMAPPING_SAVEACCESS = "saveAccess";
}
