package com.eltevex.health.api.constant.business;

/**
 * 用户轨迹的apiurl
 * 
 */
public interface HealthLocusServiceHTTPConstants {
	/**
	 * 健康轨迹数据
	 */
	public final static class SearchHealthLocus {
		/**
		 * 查找某用户的全部地标
		 */
		public static final String REQUESTMAPPING_HEALTHLOCS = "searchAllLocus/{userId}/{schDateType}/{sign}";
		/**
		 * 指定的用户
		 */
		public static final String VARIABLE_USERID = "userId";
		/**
		 * 某段时间内的所有地标
		 */
		public static final String VARIABLE_TYPE = "schDateType";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}
}
