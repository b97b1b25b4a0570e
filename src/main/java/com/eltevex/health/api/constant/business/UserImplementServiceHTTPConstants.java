package com.eltevex.health.api.constant.business;

/**
 * 用户实施
 * 
 */
public interface UserImplementServiceHTTPConstants {

	/**
	 * 提交计划结论包括饮食和运动
	 */
	static final String REQUESTMAPPING_SAVEIMP = "saveImp";

	/**
	 * 获取用户的计划实施
	 */
	public final static class SearchApiImpByUserId {

		/**
		 * 获取实施计划用户主键
		 */
		public static final String REQUESTMAPPING_SEARCHAPIIMPBYUSERID = "searchApiImpByUserId/{userId}/{sign}";
		/**
		 * 用户主键
		 */
		public static final String VARIABLE_SEARCHAPIIMPBYUSERIDUSERID = "userId";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}

	/**
	 * 获取专家定制的计划
	 */
	public final static class SearchApiConclusionByUserId {
		/**
		 * 获取实施计划用户主键
		 */
		public static final String REQUESTMAPPING_SEARCHAPICONLCUSIONBYUSERID = "searchApiConclusionByUserId/{userId}/{sign}";
		/**
		 * 用户主键
		 */
		public static final String VARIABLE_SEARCHAPICONLCUSIONBYUSERIDUSERID = "userId";
		/**
		 * 签名
		 */

		public static final String VARIABLE_SIGN = "sign";
	}
	/**
	 * 提交运动
	 */
	static final String REQUESTMAPPING_ADDSPORT = "saveSport";
	/**
	 * 提交食物
	 */
	static final String REQUESTMAPPING_ADDFOOD = "saveFood";
}
