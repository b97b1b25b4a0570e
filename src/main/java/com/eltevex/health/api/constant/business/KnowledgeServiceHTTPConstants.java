/*
 * Holds the path template and the placeholder names for the paged knowledge-base search request.
 */
package com.eltevex.health.api.constant.business;

/**
 * 自定义知识库
 */
public interface KnowledgeServiceHTTPConstants {
	/**
	 * Each VARIABLE_ constant equals the text inside one pair of braces in the template. For
	 * example, startPos and pageSize together pick which slice of results is returned.
	 */
	public final static class SearchAllByLimit {
		/**
		 * 查找所有知识库数据
		 */
		public static final String REQUESTMAPPING_KNOWLEDGE = "searchAllKnowledge/{cityName}/{startPos}/{pageSize}/{sign}";
		/**
		 * 城市
		 */
		public static final String VARIABLE_CITYNAME = "cityName";
		/**
		 * 开始位置
		 */
		public static final String VARIABLE_STARTPOS = "startPos";
		/**
		 * 数据量
		 */
		public static final String VARIABLE_PAGESIZE = "pageSize";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}
}
