/*
 * Request paths for settings actions, grouped by action into nested classes. Inside each class,
 * the VARIABLE_ constants equal the brace names in that class's templates. Paths without braces,
 * such as the icon, monitor save and feedback save paths, take no path variables. Some classes
 * repeat the same placeholder string under different constant names, so any of them fills the same
 * slot.
 */
package com.eltevex.health.api.constant.business;

/**
 * As interface members, the nested classes are implicitly public and static, even where they are
 * declared without public.
 */
public interface SetServiceHTTPConstants {

	/**
	 * A single fixed path with no placeholders.
	 */
	final static class ModifyUserIcon {
		/**
		 * 更新用户的头像
		 */
		public static final String REQUESTMAPPING_UPDATEUSERICON = "modifyUserIcon";
	}

	/**
	 * VARIABLE_UPDATEUSERICONUSERID and VARIABLE_UPDATEUSERICONICONNAME fill the {userId} and
	 * {newPassword} slots. VARIABLE_SIGN fills {sign}.
	 */
	final static class ModifyUserPassword {
		/**
		 * 更新用户的密码
		 */
		public static final String REQUESTMAPPING_UPDATEUSERPASSWORD = "modifyUserPassWord/{userId}/{newPassword}/{sign}";
		/**
		 * 指定的用户ID
		 */
		public static final String VARIABLE_UPDATEUSERICONUSERID = "userId";
		/**
		 * 新的密码
		 */
		public static final String VARIABLE_UPDATEUSERICONICONNAME = "newPassword";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}

	/**
	 * The template takes {userId}, {userSen}, {userStepLength} and {sign}, in that order. Each
	 * slot has its own constant.
	 */
	final static class ModifySenAndStep {
		/**
		 * 更新用户的敏感度和步长
		 */
		public static final String REQUESTMAPPING_UPDATEUSERSENSTEPLENGTH = "modifyUserStep/{userId}/{userSen}/{userStepLength}/{sign}";
		/**
		 * 指定用户ID
		 */
		public static final String VARIABLE_UPDATEUSERICONUSERID = "userId";
		/**
		 * 新的敏感度
		 */
		public static final String VARIABLE_UPDATEUSERSEN = "userSen";
		/**
		 * 新的步长
		 */
		public static final String VARIABLE_UPDATEUSERSTEPLENGTH = "userStepLength";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}

	/**
	 * The save and modify paths are fixed. Only the delete path takes variables: {monitorId} and
	 * {sign}.
	 */
	final static class Monitor {
		/**
		 * 用户反馈
		 */
		public static final String REQUESTMAPPING_SAVE = "saveMonitor";
		/**
		 * 删除反馈
		 */
		public static final String REQUESTMAPPING_DELETE = "deleteMonitor/{monitorId}/{sign}";
		/**
		 * 删除反馈的id
		 */
		public static final String VARIABLE_MONITORDELETEID = "monitorId";
		/**
		 * 编辑反馈
		 */
		public static final String REQUESTMAPPING_MODIFY = "modifyMonitor";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}

	/**
	 * VARIABLE_UPDATEDATAPHONETIME names {foodMaxTime} and VARIABLE_UPDATEDATASPORTTIME names
	 * {sportMaxTime}.
	 */
	final static class UpdateData {
		/**
		 * 更新目标下用户的数据
		 */
		public static final String REQUESTMAPPING_UPDATEVISONUSER = "searchFoodAndSportData/{foodMaxTime}/{sportMaxTime}/{sign}";
		/**
		 * 用户的食物数据
		 */
		public static final String VARIABLE_UPDATEDATAPHONETIME = "foodMaxTime";
		/**
		 * 用户的运动数据
		 */
		public static final String VARIABLE_UPDATEDATASPORTTIME = "sportMaxTime";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
	}

	/**
	 * Two templates share this class. VARIABLE_SIGN and VARIABLE_ABOUNT_SIGN both equal "sign", so
	 * either fills {sign} in either path.
	 */
	final static class UpdateProgram {
		/**
		 * 更新目标下用户的程序
		 */
		public static final String REQUESTMAPPING_UPDATEVISONUSER = "modifyVisonUser/{userId}/{sign}";
		/**
		 * 当前的用户
		 */
		public static final String VARIABLE_UPDATEPROGRAMUSERID = "userId";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
		/**
		 * 获取最新的关于我们
		 */
		public static final String REQUESTMAPPING_ABOUTUS = "aboutUs/{sign}";
		/**
		 * 签名
		 */
		public static final String VARIABLE_ABOUNT_SIGN = "sign";
	}

	/**
	 * saveFeedBack is fixed. The three search paths each take {userId} and {sign}. The several
	 * userId and sign constants here all hold the same two strings.
	 */
	final static class FeedBack {
		/**
		 * 保存用户的意见（反馈）oid+feedData
		 */
		public static final String REQUESTMAPPING_SAVEFEEDBACK = "saveFeedBack";
		/**
		 * 签名
		 */
		public static final String VARIABLE_SIGN = "sign";
		/**
		 * 根据用户的明获取的内容
		 */
		public static final String VARIABLE_FEEDBACKUSERID = "userId";
		/**
		 * 根据用户的ID获取全部的意见
		 */
		public static final String REQUESTMAPPING_SEARCHFEEDBACK = "searchFeedBackByUserId/{userId}/{sign}";
		/**
		 * 签名
		 */
		public static final String VARIABLE_REPLAY_SIGN = "sign";
		/**
		 * 用户
		 */
		public static final String VARIABLE_SEARCHREPLAYUSERDATAUSERID = "userId";
		/**
		 * 根据oid获取回复信息
		 */
		public static final String REQUESTMAPPING_SERERREPLAY = "searchRepaly/{userId}/{sign}";
		/**
		 * 根据用户获取全部推送（oid）
		 */
		public static final String REQUESTMAPPING_SEARCHMESSAGE = "searchMessage/{userId}/{sign}";

		/**
		 * 根据用户ID
		 */
		public static final String VARIABLE_SEARCHMESSAGEUSERID = "userId";
		/**
		 * 签名
		 */
		public static final String VARIABLE_MESSAGE_SIGN = "sign";

	}
}
