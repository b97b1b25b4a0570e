/*
 * Writes user data from server entities into settings and removes groups of keys used while
 * building a plan. initData resets everything for a new user: it deletes the local tables and all
 * settings, stores identity and auto-login, then calls initUserInfoShare and the health conclusion
 * save. The clear methods remove fixed key lists. Because foodId, weight and isSearText appear in
 * both choice lists, clearing either choice also removes them for the other.
 */
package com.eltevex.util;

import android.content.Context;

import com.eltevex.db.util.SqliteDataBaseUtil;
import com.eltevex.health.api.entity.ApiTargetEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.health.api.entity.ApiUserPlaneEntity;

import java.util.Map;

import qmw.lib.common.share.SPUtil;

/**
 * 用户信息、结论和定制过程中的选择保存到配置(键名见 ShareConstant)。
 * 
 * 服务器回复里没有的项不写，已存的值保留。
 */
public class ShareUtil {

	/** 食物选择过程中的标示位 **/
	private static final String[] FOODCHOOSE = { "foodId", "foodPlane", "weight", "monId", "monName", "monWeight", "isSearText" };
	/** 运动选择过程中的标示位(运动Id也存在 foodId 下) **/
	private static final String[] SPORTCHOOSE = { "foodId", "sportPlane", "weight", "isSearText" };
	/** 当前定制的餐别和收藏编码 **/
	private static final String[] SCHEME = { "question", "chooseCode" };

	/**
	 * 登录或注册成功：清除上一个用户的本地计划和配置，保存这个用户
	 */
	public static void initData(ApiUserEntity user, Context context) {
		// Tables and settings are cleared first, so nothing from the previous user remains under
		// the values written next.
		SqliteDataBaseUtil.deleteAllTable(context);
		SPUtil sp = new SPUtil(context);
		sp.clear();
		put(sp, "userId", user.getUserId());
		put(sp, "userRelName", user.getUserName());
		put(sp, "userPwd", user.getUserPwd());
		// D00901 is the value LoginActivity checks before skipping the login screen.
		sp.setValue("autoLogin", "D00901");
		if (user.getSpareThree() != null) {
			// These spare values must be decimal integer strings, because parseInt throws
			// NumberFormatException otherwise.
			sp.setValue("sensitivity_value", Integer.parseInt(user.getSpareThree()));
		}
		if (user.getSpareFour() != null) {
			sp.setValue("step_length_value", Integer.parseInt(user.getSpareFour()));
		}
		ApiTargetEntity target = user.getTargetEntity();
		if (target != null) {
			put(sp, "targetId", target.getUserPlaneId());
		}
		initUserInfoShare(user, context);
		// Only the health conclusion is saved here; the plan and target conclusions have their own
		// methods.
		if (user.getConclusionMap() != null) {
			initShareHealthConclusion(context, user.getConclusionMap());
		}
	}

	/**
	 * 保存用户资料：昵称、性别、年龄、头像，有健康档案时体重和身高
	 */
	public static void initUserInfoShare(ApiUserEntity user, Context context) {
		SPUtil sp = new SPUtil(context);
		put(sp, "userName", user.getNickName());
		put(sp, "userSex", user.getSex());
		put(sp, "userAge", user.getAge());
		put(sp, "userIconName", user.getUserIconName());
		ApiUserHealthEntity health = user.getUserHealthEntity();
		if (health != null) {
			put(sp, "userWeight", health.getUserWeight());
			put(sp, "userHeight", health.getUserHeight());
		}
	}

	/** 保存计划结论 **/
	public static void initShareConclusion(Context context, Map<String, String> map) {
		// The whole map is stored as one object under the key, replacing any earlier one.
		new SPUtil(context).setObjct("conclusionObject", map);
	}

	/** 保存目标结论 **/
	public static void initShareTargetConclusion(Context context, Map<String, String> map) {
		new SPUtil(context).setObjct("conclusionPlaneObject", map);
	}

	/** 保存健康档案结论 **/
	public static void initShareHealthConclusion(Context context, Map<String, String> map) {
		new SPUtil(context).setObjct("conclusionUserHealthObject", map);
	}

	/**
	 * 保存目标：Id、目标体重、天数、目标BMI
	 */
	public static void initShareTargetByUserId(ApiUserPlaneEntity plane, Context context) {
		SPUtil sp = new SPUtil(context);
		put(sp, "targetId", plane.getUserPlaneId());
		put(sp, "targetValue", plane.getInputWeight());
		put(sp, "targetDay", plane.getDay());
		put(sp, "targetBMI", plane.getTargetBmi());
	}

	/** 离开某一餐(或运动)的计划：清除餐别、收藏编码和选择 **/
	public static void clearScheme(Context context) {
		remove(context, SCHEME);
		remove(context, FOODCHOOSE);
		remove(context, SPORTCHOOSE);
	}

	/** 离开食物选择 **/
	public static void clearFoodChoose(Context context) {
		remove(context, FOODCHOOSE);
	}

	/** 离开运动选择 **/
	public static void clearSportChoose(Context context) {
		remove(context, SPORTCHOOSE);
	}

	/** 回到首页：定制过程全部清除 **/
	public static void clearBackHome(Context context) {
		// Performs the same removals as clearScheme.
		clearScheme(context);
	}

	/**
	 * Used for string values only; direct setValue calls, such as autoLogin, write without this
	 * null check.
	 */
	private static void put(SPUtil sp, String key, String value) {
		if (value != null) {
			sp.setValue(key, value);
		}
	}

	/**
	 * Opens one SPUtil and removes each listed key in turn.
	 */
	private static void remove(Context context, String[] keys) {
		SPUtil sp = new SPUtil(context);
		for (String key : keys) {
			sp.remove(key);
		}
	}
}
