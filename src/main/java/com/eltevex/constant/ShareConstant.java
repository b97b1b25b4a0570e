/*
 * Defines the string keys, and for some keys the fixed string values, that the app stores or
 * passes between its parts. They cover window and service run states, update download details,
 * guide state, weight, step counter, health knowledge, targets, user profile and plan
 * customization entries. Each group is a nested static class with no behavior. Status groups pair
 * one key constant with the value constants defined for it, so the key and the value are read from
 * separate fields.
 */
package com.eltevex.constant;

/**
 * There are no instances or state. All members are compile-time strings, so code that uses them
 * gets copies inlined and must be rebuilt to see a changed value.
 */
public class ShareConstant {

	/** 当前窗口状态 **/
	public static final class WindowStatus {
		/**
		 * This is the key under which the window state is kept. WINDOWSNONE and WINDOWSSHOW below
		 * are the only two values defined for it.
		 */
		public static final String WINDOWSTATUSKEY = "windowStatus";
		/**
		 * The values are plain lowercase words, so any stored text must match them exactly,
		 * including case, to equal one of these constants.
		 */
		public static final String WINDOWSNONE = "none";
		public static final String WINDOWSSHOW = "show";
	}

	/** 服务运行状态 **/
	public static final class ServiceStatus {
		/**
		 * The main service and the step service each have their own key, but both reuse the same
		 * value strings start and stop.
		 */
		public static final String MAINSERVICESTATUSKEY = "mainServiceStatus";
		public static final String MAINSERVICESTATUSSTART = "start";
		public static final String MAINSERVICESTATUSSTOP = "stop";
	}

	/** 记步服务运行状态 **/
	public static final class StepServiceStatus {
		/**
		 * Because STEPSERVICESTART equals MAINSERVICESTATUSSTART, only the key tells which service
		 * a start or stop value belongs to.
		 */
		public static final String STEPSERVICEKEY = "stepServiceStatus";
		public static final String STEPSERVICESTART = "start";
		public static final String STEPSERVICESTOP = "stop";
	}
	
	/** 下载对应版本信息 **/
	public static final String APKDATEKEY = "apkDate";
	/**
	 * This key is declared beside APKDATEKEY, and the two keys describe the same downloadable
	 * version.
	 */
	public static final String APKURLKEY = "apkUrl";

	/** 实现电量监测的引导层是否第一次点击 **/
	public static final String ISMAINGUIDE = "mainGuide";
	/**
	 * GUIDECLICK is the string true rather than a boolean, and it is the value defined for the
	 * ISMAINGUIDE key.
	 */
	public static final String GUIDECLICK = "true";

	/** 体重相关 begin **/
	
	public static final class MONTER {
		/** 体重Id **/
		public static final String MONTERYIDKEY = "monId";

		/** 体重人名称 **/
		public static final String MONTERKEY = "monName";

		/** 体重 **/
		public static final String MONTERWEIGHTYKEY = "monWeight";
	}

	/** 体重相关 end **/
	
	
	/** 计步器相关 begin **/
	
	public  final static class StepInfo {
		/** 时间 **/
		public static final String STEP_DATEKEY = "step_date";
		/** 正在行走步数 **/
		public static final String TOTALSTEPKEY = "totalStep";
		/** 消耗总数 **/
		public static final String TOTALKCALKEY = "totalKcal";
		/** 灵敏度**/
		public static final String SENSITIVITY_VALUEKEY = "sensitivity_value";
		/** 步长**/
		public static final String STEP_LENGTH_VALUEKEY = "step_length_value";
		
		/** 公里数**/
		public static final String DISTANCEKEY = "distance";
		
	}

	/** 计步器相关 end **/
	
	
	/** 养生知识相关 begin **/
	
	public  final static class KnowDetail {
		/** 养生知识相关的页面地址Key **/
		public static final String URLKEY = "knowDetailUrl";
		/** 养生知识相关的MainList列表Key **/
		public static final String KNOWDETAILURL_MAIN = "knowDetailUrl_main";
		/** 养生知识相关的列表Key **/
		public static final String KNOWDETAILURL_LIST = "knowDetailUrl_list";
		
		/** 养生知识相关的实体类Key **/
		public static final String KNOWDETAILENTITYKEY = "knowdetailEntity";
		
	}
	
	/** 养生知识相关 end **/
	
	
	/** 目标相关Key对于后台 begin **/
	
	public  final static class TargetInfo {
		/** 目标Id**/
		public static final String TARGETIDKEY = "targetId";
		
		/** 目标体重**/
		public static final String TARGETNUMBERKEY = "targetValue";
		
		/** 目标天数**/
		public static final String TARGETDAYKEY = "targetDay";
		
		/** 目标Bmi值**/
		public static final String TARGETBMI = "targetBMI";
		
		/** 目标体检数值Key**/
		public static final String TARGETCHECKVALUE = "targetChecKValue";
		
		/** 目标体检日期Key**/
		public static final String TARGETCHECKDATE = "targetCheckDate";
		
	}
	
	/** 目标相关Key对于后台 end **/
	
	
	/** 用户基本信息相关Key对于后台 begin **/
	
	public  final static class UserInfo {
		
		/** 用户第一次安装程序 **/
		public static final String FIRSTINSTALL = "firstInstall";
		
		/** 用户ID **/
		public static final String USERIDKEY = "userId";
		
		/** 用户基本信息的Key begin**/

		/** 用户名Key **/
		public static final String USERNAMEKEY = "userName";
		/** 用户密码Key **/
		public static final String USERPWDKEY = "userPwd";
		/** 用户真实姓名Key **/
		public static final String USERRELNAMEKEY = "userRelName";
		/** 用户性别Key **/
		public static final String USERSEXKEY = "userSex";
		/** 用户年龄Key **/
		public static final String USERAGEKEY = "userAge";
		/** 经度Key **/
		public static final String LONGITUDEKEY = "longitude";
		/** 纬度Key **/
		public static final String LATITUDEKEY = "latitude";
		/** 城市名称Key **/
		public static final String CITYNAMEKEY = "cityName";
		/** 用户头像本地Key **/
		public static final String USERICONNAMELOCALKEY = "userLocalIconName";
		/** 用户头像服务器Key **/
		public static final String USERICONNAMEKEY = "userIconName";

		/** 基本信息的Key end**/
		
		/** 当前体重Key**/
		public static final String USERWEIGHTKEY = "userWeight";
		
		/** 身高Key**/
		public static final String USERHEALTHKEY = "userHeight";
		
	}
	
	
	/** 用户基本信息相关Key对于后台 end **/
	
	/** 定制相关参数And结论节点Key对于后台 begin **/
	
	public   final static class UserImInfo {
		/** 结论节点Key对于后台 begin **/

		/** 结论类型节点  **/
		public static final String CONCLUSIONOBJECTKEY = "conclusionObject";
		
		/** 用户身体限制  **/
		public static final String CONCLUSIONUSERHEALTHOBJECTKEY = "conclusionUserHealthObject";
		
		/** 计划结论节点  **/
		public static final String CONCLUSIONPLANEOBJECTKEY = "conclusionPlaneObject";
		
		
		/** 结论节点Key对于后台 end **/
		
		
		/** 定制相关参数对于后台  begin **/

		/** 偏好食物Id  **/
		public static final String FOODIDKEY = "foodId";
		
		/** 食物重量  **/
		public static final String FOODWEIGHTKEY = "weight";
		
		/** 体重计划每次的定制时间  **/
		public static final String POSTTIMEKEY = "postTime";
		
		/** 食物计划  **/
		public static final String FOODDOPLANKEY = "foodPlane";
		
		/** 运动计划  **/
		public static final String SPORTDOPLANEKEY = "sportPlane";
		
		
		/** 是否是选择早餐或者是中餐  **/
		public static final String ISBREAKFASTLUNCHKEY = "question";
		
		
		/** 返回结论的方案里面哪一个类型成功  **/
		public static final String CHOOSECODEKEY = "chooseCode";
		
		
		/** 是否是全局搜索  **/
		public static final String ISEARCHTEXTKEY = "isSearText";
		/** 搜索Key end  **/
		
		
	}
	
	/** 定制相关参数对于后台  end **/
	
}
