/*
 * Path templates for user account requests: login, registration, profile and weight updates, the
 * lookup for a forgotten password, and searches by user id. Register and the two modify paths are
 * fixed strings without placeholders. The templated ones are grouped in nested classes whose
 * VARIABLE_ constants equal the brace names in their paths.
 */
package com.eltevex.health.api.constant.business;

/**
 * 用户Webserver请求的apiurl
 */
public interface UserServiceHTTPConstants {
	/**
	 * Five placeholders, in order: {userName}, {pwd}, {clientId}, {isAutoLogin} and {sign}. Each
	 * has its own constant.
	 */
	final static class LoginServiceHTTPConstant {
		/**
		 * 登录请求地址
		 */
		public static final String REQUESTMAPPING_LOGIN = "login/{userName}/{pwd}/{clientId}/{isAutoLogin}/{sign}";
		/**
		 * 登录的用户名
		 */
		public static final String VARIABLE_LOGINUSERNAME = "userName";
		/**
		 * 登录的用户密码
		 */
		public static final String VARIABLE_LOGINUSERPWD = "pwd";
		/**
		 * 登录的用戶的唯一标識
		 */
		public static final String VARIABLE_LOGINUSERCLIENTID = "clientId";
		/**
		 * 是否自动登录
		 */
		public static final String VARIABLE_LOGINUSERISAUTOLOGIN = "isAutoLogin";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}
	/**
	 * 注册的apiurl
	 */
	public static final String REQUESTMAPPING_REG = "reg";
	/**
	 * 更新用户基本信息
	 */
	static final String REQUESTMAPPING_UPDATEUSERINFO = "modifyUserInfo";
	/**
	 * 更新用户的体重
	 */
	static final String REQUESTMAPPING_MODIFYUSERWEIGHT = "modifyUserWeight";

	/**
	 * 忘记密码
	 */
	public final static class ForgetUserPwd {
		/**
		 * 根据用户名，手机或者email得到主键
		 */
		public static final String REQUESTMAPPING_GETUSERBYNAME = "searchUserByName/{userName}/{sign}";
		/**
		 * 用户填写的用户名，别与手机或者邮箱
		 */
		public static final String VARIABLE_GETUSERBYNAMEUSERNAME = "userName";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}

	/**
	 * 用户信息
	 */
	public final static class SearchUserInfoById {
		/**
		 * 根据用户主键
		 */
		public static final String REQUESTMAPPING_SEARCHUSERINFOBYID = "searchUserByUserId/{userId}/{sign}";
		/**
		 * 用户主键
		 */
		public static final String VARIABLE_SEARCHUSERINFOBYIDUSERID = "userId";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}
	/**
	 * 用户的身体指数
	 */
	public final static class SearchUserInfoHealthById{
		/**
		 * 获取用户的健康指标
		 */
		public static final String REQUESTMAPPING_SEARCHUSERINFOHEALTHBYID ="searchUserHealthByUserId/{userId}/{sign}";
		/**
		 * 用户ID
		 */
		public static final String VARIABLE_SEARCHUSERINFOHEALTHBYIDUSERID="userId";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}
	
	/**
	 * Weight info lookup. Its template takes {userId} and {sign}, named by the two constants
	 * below.
	 */
	public final static class GetWeightInfoHTTPConstant{
		/**
		 * 获取用户体重信息
		 */
		public static final String REQUESTMAPPING_GETWEIGHTINFO="getWeightInfo/{userId}/{sign}";
		/**
		 * 用户主键
		 */
		public static final String VARIABLE_GETWEIGHTINFOUSERID="userId";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN="sign";
	}
	

}
