/*
 * Path templates for the home-page data request and the weight change request.
 */
package com.eltevex.health.api.constant.business;

/**
 * 主页Webserver请求的apiurl
 */
public interface MainServiceHTTPConstants {
	/**
	 * The three VARIABLE_ constants name the {userId}, {cityName} and {sign} placeholders of the
	 * main template. The weight path below has no placeholders at all.
	 */
	final static class MainServiceConstant {
		/**
		 * 获取程序首页数据
		 */
		public static final String REQUESTMAPPING_MAIN = "main/{userId}/{cityName}/{sign}";
		/**
		 * 用户
		 */
		public static final String VARIABLE_SEARCHMAINUSERID = "userId";
		/**
		 * 城市
		 */
		public static final String VARIABLE_SEARCHMAINCITYNAME = "cityName";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}

	/**
	 * 体重变化
	 */
	static final String REQUESTMAPPING_MAINMODIFYUSERWEIGHT = "mainmodifyUserWeight";

}
