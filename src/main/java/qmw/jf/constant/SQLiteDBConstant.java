/*
 * Database file name, schema version and table names for the local SQLite store. The health_
 * tables hold plan, conclusion, survey and monitor data; the t_ tables hold units, food, sport and
 * collections.
 */
package qmw.jf.constant;

public interface SQLiteDBConstant {

	public static final String DATABASE_NAME = "health.db";

	public static final int DATABASE_VERSION = 2;

	public static final String USER_TABLE_PLAN = "health_plan";// 计划

	public static final String USER_TABLE_CONCLUSION = "health_conclusion";// 结论

	public static final String USER_TABLE_SURVEY = "health_survey";// 问卷

	public static final String USER_TABLE_MONITOR = "health_monitor";// 监测记录表

	public static final String USER_TABLE_MONETARYUNIT = "t_monetaryunit";// 货币单位表
	
	public static final String USER_TABLE_FOODTYPE = "t_foodtype";// 食物类型表

	public static final String USER_TABLE_FOOD = "t_food";// 食物表

	public static final String USER_TABLE_SPORTTYPE = "t_sporttype";// 运动类型表

	public static final String USER_TABLE_SPORT = "t_sport";// 运动表
	
	public static final String USER_TABLE_COLLECTION = "t_usercollection";// 用户收藏

}
