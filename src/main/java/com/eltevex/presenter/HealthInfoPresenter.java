/*
 * Loads the user's body measurements from the server, shows them in the view, and saves one edited
 * measurement back. init reads the user id and sex from shared preferences, fetches the health
 * record, and keeps the parsed response, its health part and its conclusion map in fields.
 * initValue then fills the six measurement fields and labels, and showOther adds the derived
 * figures. initDialogValue records which measurement row was chosen, and modifyUserHealth uses
 * that choice to decide which field of the kept health entity receives the view's value, so the
 * dialog call must come before the save.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.model.IUserModel;
import com.eltevex.model.UserModel;
import com.eltevex.ui.inter.IHealthInfoView;
import qmw.lib.common.share.SPUtil;
import com.eltevex.util.ShareUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

/**
 * 健康信息数据处理
 */
public class HealthInfoPresenter {
	private Context context;
	private SPUtil spUtil;
	private IHealthInfoView healthInfoView;
	private IUserModel usermodel;

	/**
	 * Values from preferences and from the last loaded or saved record; each measurement falls
	 * back to the default_value string when the record has none, and initDialogValue reads them as
	 * dialog defaults.
	 */
	private String userId;
	private String sex;
	private String height;
	private String weight;
	private String circumference;
	private String rightArm;
	private String rightForearm;
	private String rightThigh;

	/**
	 * Last server response, its health part and its conclusion map; replaced on each successful
	 * load or save and read by initValue, showOther and initHealth.
	 */
	private ApiUserEntity apiUserEntity;
	private ApiUserHealthEntity apiUserHealthEntity;
	private Map<String, String> resultMap;
	
	/**
	 * Layout id of the row last passed to initDialogValue; it starts at 0, which is not a valid
	 * Android resource id, so getPostData changes nothing until a row is chosen.
	 */
	private int chooseId=0;

	public HealthInfoPresenter(IHealthInfoView healthInfoView, Context context) {
		this.context = context;
		this.healthInfoView = healthInfoView;

		spUtil = new SPUtil(this.context);
		usermodel = new UserModel(this.context);
	}

	/**
	 * 初始化数据
	 */
	public void init() {
		// The given defaults are used when preferences hold no value; sex later picks the
		// circumference and forearm ranges.
		userId = spUtil.getValue("userId", "2");
		sex = spUtil.getValue("userSex", "D01002");

		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("sign", "phone");
		// Shown with no message; both callbacks stop it.
		healthInfoView.startLoading(null);
		usermodel.searchUserHealthByUserId(params, new HttpListener() {
			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				apiUserEntity = gson.fromJson(json, ApiUserEntity.class);
				// The health part and conclusion map may be null here; initValue and showOther
				// replace a null with an empty object.
				apiUserHealthEntity = apiUserEntity.getUserHealthEntity();
				resultMap = apiUserEntity.getConclusionMap();
				// Runs before stopLoading and success, so the labels are filled by the time the
				// view is told the load succeeded.
				initValue();
				healthInfoView.stopLoading();
				healthInfoView.success(json);
			}

			@Override
			public void onFail(int code, String errorMsg) {
				healthInfoView.stopLoading();
				healthInfoView.failError();
			}
		});
	}

	/**
	 * 获取对话框要显示的数据
	 */
	public List<String> initDialogValue(int id) {
		// Remembered for getPostData, so the next modifyUserHealth writes the entered value into
		// this row's field.
		chooseId=id;
		List<String> result = new ArrayList<String>();
		String minValue = "";
		String maxValue = "";
		String defaultValue = "";
		String title = "";
		String bakcgounrd = "";
		String content = "";
		String tip = "";
		String dp = "";

		switch (id) {
		case R.id.healthinfo_lHeight:
			minValue = context.getString(R.string.height_min);
			maxValue = context.getString(R.string.height_max);
			defaultValue = height;
			title = context.getString(R.string.health_dialog_height);
			bakcgounrd = "2130837551";
			content = height + context.getString(R.string.cm_dp);
			tip = context.getString(R.string.height);
			dp = context.getString(R.string.cm_dp);
			break;
		case R.id.healthinfo_lWeight:
			minValue = context.getString(R.string.weight_min);
			maxValue = context.getString(R.string.weight_max);
			defaultValue = weight;
			title = context.getString(R.string.health_dialog_weight);
			bakcgounrd = "2130837551";
			content = weight + context.getString(R.string.weight_dp);
			tip = context.getString(R.string.weight);
			dp = context.getString(R.string.weight_dp);
			break;
		case R.id.healthinfo_lfuwei:
			// Only the code D01001 picks the _man ranges; any other value, including the D01002
			// preference default, picks the _woman ranges.
			if ("D01001".equals(sex)) {
				minValue = context.getString(R.string.circumference_man_min);
				maxValue = context.getString(R.string.circumference_man_max);
				tip = context.getString(R.string.circumference_man);
			} else {
				minValue = context.getString(R.string.circumference_woman_min);
				maxValue = context.getString(R.string.circumference_woman_max);
				tip = context.getString(R.string.circumference_woman);
			}
			defaultValue = circumference;
			title = context.getString(R.string.health_dialog_fuwei);
			bakcgounrd = "2130837551";
			content = circumference + context.getString(R.string.cm_dp);
			dp = context.getString(R.string.cm_dp);
			break;
		case R.id.healthinfo_lshangbi:
			minValue = context.getString(R.string.arm_min);
			maxValue = context.getString(R.string.arm_max);
			tip = context.getString(R.string.arm);
			title = context.getString(R.string.health_dialog_shangbi);
			bakcgounrd = "2130837551";
			defaultValue = rightArm;
			content = rightArm + context.getString(R.string.cm_dp);
			dp = context.getString(R.string.cm_dp);
			break;
		case R.id.healthinfo_lqianbi:
			if ("D01001".equals(sex)) {
				minValue = context.getString(R.string.forearm_man_min);
				maxValue = context.getString(R.string.forearm_man_max);
				tip = context.getString(R.string.forearm_man);
			} else {
				minValue = context.getString(R.string.forearm_woman_min);
				maxValue = context.getString(R.string.forearm_woman_max);
				tip = context.getString(R.string.forearm_woman);
			}
			defaultValue = rightForearm;
			title = context.getString(R.string.health_dialog_qianmian);
			bakcgounrd = "2130837551";
			content = rightForearm + context.getString(R.string.cm_dp);
			dp = context.getString(R.string.cm_dp);
			break;
		case R.id.healthinfo_ldatui:
			minValue = context.getString(R.string.thigh_min);
			maxValue = context.getString(R.string.thigh_max);
			defaultValue = rightThigh;
			title = context.getString(R.string.health_dialog_datuiwei);
			bakcgounrd = "2130837551";
			content = rightThigh + context.getString(R.string.cm_dp);
			tip = context.getString(R.string.thigh);
			dp = context.getString(R.string.cm_dp);
			break;
		default:
			break;
		}
		// The result always has eight entries in this order: min, max, default, title, background,
		// content, tip and unit; an unknown id gives eight empty strings. Example: the height row
		// with height "170" gives content "170" followed by the cm_dp string.
		result.add(minValue);
		result.add(maxValue);
		result.add(defaultValue);
		result.add(title);
		result.add(bakcgounrd);
		result.add(content);
		result.add(tip);
		result.add(dp);
		return result;
	}

	/**
	 * 修改用户健康信息
	 */
	public void modifyUserHealth() {
		// Nothing was loaded yet, so there is no entity to send.
		if (apiUserHealthEntity == null) {
			healthInfoView.saveHttpError();
			return;
		}
		//处理上传的数据
		getPostData();
		// getPostData has already changed the kept entity in place, so the object sent below
		// carries the edited value.
		healthInfoView.startLoading(context.getString(R.string.save_load));
		//创建上传对象
		ApiUserEntity user = new ApiUserEntity();
		user.setUserHealthEntity(apiUserHealthEntity);
		user.setSign("phone");
		
		usermodel.modifyUserInfo(user, new HttpListener() {
			
			@Override
			public void onSuccess(String json) {
				Gson gson=new Gson();
			    // The response replaces apiUserEntity before its error code is checked.
			    apiUserEntity=gson.fromJson(json, ApiUserEntity.class);
				
				healthInfoView.stopLoading();
				// Code 0 means saved: the new health part and conclusions replace the kept ones,
				// are written to shared storage and refresh the labels; code 10 calls saveError
				// and any other code saveHttpError.
				int errorCode=apiUserEntity.getErrorCode();
				if(errorCode==0){
					apiUserHealthEntity=apiUserEntity.getUserHealthEntity();
					resultMap=apiUserEntity.getConclusionMap();
					ShareUtil.initShareHealthConclusion(context, resultMap);
					healthInfoView.success(json);
					
					//刷新数据
					initValue();
					
					ShareUtil.initUserInfoShare(apiUserEntity, context);
				}else if(errorCode==10){
					healthInfoView.saveError();
				}else{
					healthInfoView.saveHttpError();
				}
			}
			
			@Override
			public void onFail(int code, String errorMsg) {
				healthInfoView.stopLoading();
				healthInfoView.saveHttpError();
			}
		});
	}

	/**
	 * 处理上传的数据
	 */
	private void getPostData() {
		// Whatever row was chosen, the value comes from the view's getWeight; chooseId only picks
		// the setter, e.g. after choosing the height row the value goes to setUserHeight.
		String value=healthInfoView.getWeight();
		switch (chooseId) {
		case R.id.healthinfo_lHeight:
			apiUserHealthEntity.setUserHeight(value);
			break;
		case R.id.healthinfo_lWeight:
			apiUserHealthEntity.setUserWeight(value);
			break;
		case R.id.healthinfo_lfuwei:
			apiUserHealthEntity.setCircumference(value);
			break;
		case R.id.healthinfo_lshangbi:
			apiUserHealthEntity.setRightArm(value);
			break;
		case R.id.healthinfo_lqianbi:
			apiUserHealthEntity.setRightForearm(value);
			break;
		case R.id.healthinfo_ldatui:
			apiUserHealthEntity.setRightThigh(value);
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化健康数据
	 */
	private void initValue() {
		// A response without a health part gets an empty entity, so every measurement below shows
		// its default instead of failing.
		if (apiUserHealthEntity == null) {
			apiUserHealthEntity = new ApiUserHealthEntity();
		}

		// Each of the six measurements follows the same rule: null or empty becomes default_value,
		// the result is kept in its field for initDialogValue, then pushed to the view.
		height = apiUserHealthEntity.getUserHeight();
		if (height == null || "".equals(height)) {
			height = context.getString(R.string.default_value);
		}
		healthInfoView.setHealthinfoHeight(height);

		weight = apiUserHealthEntity.getUserWeight();
		if (weight == null || "".equals(weight)) {
			weight = context.getString(R.string.default_value);
		}
		healthInfoView.setHealthinfoWeight(weight);

		circumference = apiUserHealthEntity.getCircumference();
		if (circumference == null ||"".equals(circumference)) {
			circumference = context.getString(R.string.default_value);
		}
		healthInfoView.setHealthinfoFuwei(circumference);

		rightArm = apiUserHealthEntity.getRightArm();
		if (rightArm == null || "".equals(rightArm)) {
			rightArm = context.getString(R.string.default_value);
		}
		healthInfoView.setHealthinfoShangbi(rightArm);

		rightForearm = apiUserHealthEntity.getRightForearm();
		if (rightForearm == null || "".equals(rightForearm)) {
			rightForearm = context.getString(R.string.default_value);
		}
		healthInfoView.setHealthinfoQianbi(rightForearm);

		rightThigh = apiUserHealthEntity.getRightThigh();
		if (rightThigh == null || "".equals(rightThigh)) {
			rightThigh = context.getString(R.string.default_value);
		}
		healthInfoView.setHealthinfoDatui(rightThigh);
		showOther();
	}

	/**
	 * 除了6个对话框数据之外的数据
	 */
	private void showOther() {
		// A missing map becomes empty, so every lookup below returns null and shows its fallback.
		if (resultMap == null) {
			resultMap = new HashMap<String, String>();
		}

		// 标准体重
		String standerWeight = resultMap.get("D00779");
		// Calling equals on the literal keeps this check working when the value is null.
		if ("".equals(standerWeight) || standerWeight == null) {
			standerWeight = context.getString(R.string.default_healthinfo);
		}
		healthInfoView.setHealthinfoStanderweight(standerWeight);

		// 健康体重
		String minWeight = resultMap.get("D00755");
		String maxWeight = resultMap.get("D00754");
		String userHealthyWeightValue = "";
		// The range is shown only when both ends are present, e.g. min 50 and max 65 give "50 ~
		// 65"; otherwise default_healthinfo is shown.
		if (minWeight == null || "".equals(minWeight) || maxWeight == null
				|| "".equals(maxWeight)) {
			userHealthyWeightValue = context.getString(R.string.default_healthinfo);
		} else {
			userHealthyWeightValue = minWeight + " ~ " + maxWeight;
		}
		healthInfoView.setHealthinfoHealthweight(userHealthyWeightValue);

		// 健康状态
		initHealth();

		// BMI指数
		String bmi = resultMap.get("D00753");
		if ("".equals(bmi) || bmi == null) {
			bmi = context.getString(R.string.default_healthinfo);
		}
		healthInfoView.setHealthinfoBmi(bmi);

		// 静态消耗
		String staticKcal = resultMap.get("D00723");
		if ("".equals(staticKcal) || staticKcal == null) {
			// Unlike the other figures here, static consumption falls back to default_value rather
			// than default_healthinfo.
			staticKcal = context.getString(R.string.default_value);
		}
		healthInfoView.setHealthinfoStaticKcal(staticKcal);
	}

	/**
	 * 健康状态
	 */
	private void initHealth() {
		String result = apiUserEntity.getUserWeightInfo();
		// Any code other than the three listed, including null, shows the good text, so this
		// initial value is always overwritten before it reaches the view.
		String userWeightInfo = context.getString(R.string.default_healthinfo);
		if ("D00701".equals(result)) {
			// 超重
			userWeightInfo = context.getString(R.string.default_healthinfo_over);
		} else if ("D00702".equals(result)) {
			// 肥胖
			userWeightInfo = context.getString(R.string.default_healthinfo_fat);
		} else if ("D00703".equals(result)) {
			// 偏瘦
			userWeightInfo = context.getString(R.string.default_healthinfo_minute);
		} else {
			// 正常
			userWeightInfo = context.getString(R.string.default_healthinfo_good);
		}
		healthInfoView.setHealthinfoStatus(userWeightInfo);
	}
}
