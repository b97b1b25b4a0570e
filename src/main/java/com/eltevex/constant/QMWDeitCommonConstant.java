/*
 * Collects the app's shared configuration constants in nested static classes: request field names,
 * default profile values, server paths, seed SQL file names, table names, image folder names,
 * air-quality bands and default meal and exercise reminder times. Nothing here holds state or runs
 * logic. Every value is a compile-time constant, so code that reads one gets it inlined, and a
 * changed value takes effect there only after that code is recompiled.
 */
package com.eltevex.constant;

import android.annotation.SuppressLint;

/**
 * Besides the nested groups, the outer class itself carries the two request field names.
 */
public class QMWDeitCommonConstant {
	/** 接口字段传递 **/
	public static final String NETWORKCONNECTION = "networkType";
	public static final String PHONE = "phone";
	
	/** 默认值 **/
	public final static class Default{
		/** 后台默认用户ID  **/
		public static final String DEFAULTUSERID = "2";
		
		/** 默认为23 岁  **/
		public static final String DEFAULTAGEVALUE = "23";
		/** 默认体重  **/
		public static final String DEFAULTWEIGHT = "47.00";
		/** 默认身高  **/
		public static final String DEFAULTHEIGHT = "155.00";
		/** 默认定制上次操作多信息的时间为00:00**/
		public static final String UPDATETIME = "00:00";
	}
	
	
	/**
	 * 接口相关--------start-------------
	 */
	public final static class Url{
		//-------------------域名-------------------------------
		/** 接口服务所在根路径 **/
		public static final String DEFAULTSERVICELOCATION = "http://203.0.113.10:8082/server/";
		/** 页面加载 **/
		public static final String DEFAULTHTML = "http://203.0.113.10:8082/hm/index.html";
		/** 食物或运动图片位置  **/
		public static final String DEFAULTIMAGELOCATION_YY = "http://203.0.113.10:8082/hm/foodOrSportImg/";
		/** 用户图片位置  **/
		public static final String DEFAULTUSERIMAGELOCATION_YY = "http://203.0.113.10:8082/hm/userIcon/";
		/** 养生知识图片位置  **/
		public static final String DEFAULTKNOWLEDGEIMAGELOCATION_YY = "http://203.0.113.10:8082/hm/knowledge/";
		
	}
	
	/**
	 * Each file name is a DBName table name plus the .sql suffix; for example, USER_TABLE_FOOD
	 * t_food pairs with t_food.sql. Only the four food and sport tables have a file here, while
	 * the plan, monitor, currency and collection tables do not.
	 */
	public final static  class  DBUrl{
		//-------------------Sql文件名称-------------------------------
		/** 食物分类文件   **/
		public static final String USER_TABLE_FOODTYPE_URL = "t_foodtype.sql";
		/** 食物文件   **/
		public static final String USER_TABLE_FOOD_URL = "t_food.sql";
		/** 运动分类文件   **/
		public static final String USER_TABLE_SPORTTYPE_URL = "t_sporttype.sql";
		/** 运动文件   **/
		public static final String USER_TABLE_SPORT_URL = "t_sport.sql";
		/**
		 * 接口相关------------end--------------
		 */
	}
	
	/** 表名称  **/
	public static final class DBName {
		/** 计划体重表  **/
		public static final String USER_TABLE_PLAN = "health_plan";
		/** 监测体检表  **/
		public static final String USER_TABLE_MONITOR = "health_monitor";
		/** 货币种类表  **/
		public static final String USER_TABLE_MONETARYUNIT = "t_monetaryunit";
		/** 食物种类表  **/
		public static final String USER_TABLE_FOODTYPE = "t_foodtype";
		/** 食物表  **/
		public static final String USER_TABLE_FOOD = "t_food";
		/** 运动种类表  **/
		public static final String USER_TABLE_SPORTTYPE = "t_sporttype";
		/** 运动表  **/
		public static final String USER_TABLE_SPORT = "t_sport";
		/** 个人收藏表  **/
		public static final String USER_TABLE_COLLECTION = "t_usercollection";
	}
	
	/** 图片文件路径术语  **/
	public static final class ImageFileUrl {
		/** 用户图片文件路径  **/
		public static final String USERICONIMAGE = "userIconImg";
		/** 养生知识图片文件路径  **/
		public static final String KNOWLEDGEIMAGE = "knowledgeImg";
		/** 食物和运动图片文件路径  **/
		public static final String FOODORSPORTIMAGE = "FoodSportImg";
		/** 添加食物或运动图标的本地路径  **/
		@SuppressLint("SdCardPath")
		public static final String ADDFOODORSPORTICON = "/sdcard/myImage/";
	}
	
	/** 空气质量指数区间及等级 **/
	public final static class  WeatherPm{
		/** 优 / 良 / 轻度污染  **/
		public static final int ONESTART = 0;
		/**
		 * Each band starts one above the previous band's end (50 then 51), so when read as closed
		 * ranges the first five bands cover 0 to 300 without gaps.
		 */
		public static final int ONEEND = 50;
		public static final String ONERESULT = "优";
		/**
		 * Worked case: an index of 75 lies between TWOSTART 51 and TWOEND 100, so it takes
		 * TWORESULT.
		 */
		public static final int TWOSTART = 51;
		public static final int TWOEND = 100;
		public static final String TWORESULT = "良";
		public static final int THREESTART = 101;
		public static final int THREEEND = 150;
		public static final String THREERESULT = "轻度污染";
		/** 中度污染/重度污染/严重污染  **/
		public static final int FOURSTART = 151;
		public static final int FOUREND = 200;
		public static final String FOURERESULT = "中度污染";
		public static final int FIVESTART = 201;
		public static final int FIVEEND = 300;
		public static final String FIVERESULT = "重度污染";
		/**
		 * SIXSTART has no matching end constant, so the last band has only a lower bound.
		 */
		public static final int SIXSTART = 300;
		public static final String SIXRESULT = "严重污染";
	}
	
	/** 监测提醒的默认时间和内容 **/
	public final static class MonitorData {
		/** 早餐监测时间 **/
		public static final String BREAKFASTMONITOR = "08:00";
		/** 早餐监测内容 **/
		public static final String BREAKFASTCONTENT = "早餐";
		/** 中餐监测时间 **/
		public static final String LUNCHMONITOR = "12:00";
		/** 中餐监测内容 **/
		public static final String LUNCHCONTENT = "午餐";
		/** 晚餐监测时间 **/
		public static final String SLEEPMONITOR = "20:00";
		/** 晚餐监测内容 **/
		public static final String SLEEPCONTENT = "晚餐";
		/** 运动监测时间 **/
		public static final String SPORTMONITOR = "21:00";
		/** 运动监测内容 **/
		public static final String SPORTCONTENT = "运动";
	}
}
