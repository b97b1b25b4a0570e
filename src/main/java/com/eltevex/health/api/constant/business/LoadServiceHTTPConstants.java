/*
 * Path templates for reading the sport, food and currency type tables. Each one takes only a
 * signature placeholder.
 */
package com.eltevex.health.api.constant.business;

/**
 * 读表请求
 */
public interface LoadServiceHTTPConstants {
	/**
	 * 读取运动类型的数据
	 */
	static final String REQUESTMAPPING_SPORT_TYPE = "sportType/{sign}";
	/**
	 * 读取食物类型
	 */
	static final String REQUESTMAPPING_FOOD_TYPE = "foodType/{sign}";
	/**
	 * 读取货币类型
	 */
	static final String REQUESTMAPPING_MONETARYUNIT_TYPE = "monetaryunit/{sign}";

	/**
	 * Names the {sign} placeholder shared by all three templates above.
	 */
	final static String VARIABLE_SIGN = "sign";
}
