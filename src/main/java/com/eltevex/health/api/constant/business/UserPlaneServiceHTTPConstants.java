package com.eltevex.health.api.constant.business;

/**
 * 初始化计划的用户相关操作
 * 
 */
public interface UserPlaneServiceHTTPConstants {
	/**
	 * 用户计划初始化
	 */
	public final static class UserPlaneInit {
		/**
		 * UserId+Height+CurrentWeight
		 */
		public static final String REQUESTMAPPING_INITPLANE = "initPlane/{userId}/{weight}/{height}/{sign}";
		/**
		 * 用户主键
		 */
		public static final String VARIABLE_INITPLANEUSERID = "userId";
		/**
		 * 用户的体重
		 */
		public static final String VARIABLE_INITPLANEWEIGHT = "weight";
		/**
		 * 用户的身高
		 */
		public static final String VARIABLE_INITPLANEHEIGHT = "height";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}

	/**
	 * 根据用户主键获得目标
	 */
	public final static class SearchUserHasTarget {
		/**
		 * 根据用户主键获取目标
		 */
		public static final String REQUESTMAPPING_SEARCHUSERHASTARGET = "searchUserHasTarget/{userId}/{sign}";
		/**
		 * 用户主键
		 */
		public static final String VARIABLE_SEARCHUSERHASTARGETUSERID = "userId";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}
	

	/**
	 * 提交目标
	 */
	static final String REQUESTMAPPING_ADDTARGET = "saveTarget";

}
