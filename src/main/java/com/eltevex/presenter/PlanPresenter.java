/*
 * Drives the weight-plan screen from locally stored profile values and two server calls.
 * getWeightInfo fills the profile fields, requests plan data for the stored height and weight,
 * then runs initHealth and initTarget on the response to show the health category, BMI, target
 * weight and days. savePlan sends the target weight and days chosen in the view, either to
 * calculate the target BMI or to save the plan. The fields loadEntity, userbmi, isHealth, height
 * and weight carry state from one step to the next, so the order of calls inside getWeightInfo
 * matters.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiUserPlaneEntity;
import com.eltevex.health.api.entity.ApiUserPlaneLoadEntity;
import com.eltevex.model.IPlanModel;
import com.eltevex.model.PlanModel;
import com.eltevex.ui.inter.IPlanView;
import com.eltevex.health.api.util.CalCommonUtil;
import qmw.lib.common.share.SPUtil;
import com.eltevex.util.ShareUtil;

import java.util.Map;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

public class PlanPresenter {

	private Context context;
	private IPlanView planView;
	private IPlanModel planModel;
	private SPUtil sputil;
	/**
	 * Response of the last getWeightInfo call; it stays null until a request succeeds, and
	 * initHealth and initTarget both branch on it.
	 */
	private ApiUserPlaneLoadEntity loadEntity;
	private ApiUserPlaneEntity apiUserPlaneEntity;
	/**
	 * Taken first from the stored conclusion map under key D00753; initHealth falls back to the
	 * server's BMI only when this is null or empty.
	 */
	private String userbmi;
	/**
	 * Set only by initHealth when a conclusion code is present, so it keeps its previous value
	 * (false at first) otherwise; initTarget reads it.
	 */
	private boolean isHealth;
	//身高
	private String height;
	//体重
	private String weight;
	
	public PlanPresenter(IPlanView planView, Context context){
		this.context = context;
		this.planView = planView;
		planModel = new PlanModel(this.context);
		sputil = new SPUtil(this.context);
	}

	public void getWeightInfo() {
		// Falls back to "2" when no user id has been stored.
		String userId = sputil.getValue("userId","2");
		Map<String,String> userBmmiMap = sputil.getObject("conclusionUserHealthObject",Map.class);
        if(userBmmiMap != null){
        	userbmi = userBmmiMap.get("D00753");
        }
		planView.startLoading(null);
		// Must run before the params are built, because it sets the height and weight fields that
		// the request sends.
		initUserInfo();
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("weight", weight);
		params.put("height", height);
		params.put("sign", "phone");
		planModel.initData(params, new HttpListener() {

			@Override
			public void onSuccess(String content) {
				Gson gson = new Gson();
				loadEntity = gson.fromJson(content, ApiUserPlaneLoadEntity.class);
				// initHealth runs first because initTarget reads the isHealth and userbmi values
				// it sets.
				initHealth();
				initTarget();
				planView.stopLoading();
			}

			@Override
			public void onFail(int resultCode, String msg) {
				planView.stopLoading();
				planView.failError();
			}
			
		});
	}
	
	/**
	 * The same request serves two modes: with isSave false it only calculates, and the reply just
	 * updates the target BMI; with isSave true the reply is also written to shared storage.
	 */
	public void savePlan(final boolean isSave){
		apiUserPlaneEntity = new ApiUserPlaneEntity();
		if(isSave){
			planView.startLoading(context.getString(R.string.save_load));
			apiUserPlaneEntity.setIsSave("true");
		}else{
			planView.startLoading(context.getString(R.string.cal_load));
			apiUserPlaneEntity.setIsSave("false");
		}
		// Defaults of 47.00 and 155.00 are used when the profile has no stored weight or height.
		String userWeight = sputil.getValue("userWeight","47.00");
		String userHeight = sputil.getValue("userHeight","155.00");
		String userId = sputil.getValue("userId","2");
		String days = planView.getDay();
		String weight = planView.getTarget();
		// The target weight typed by the user goes into inputWeight, while target holds the value
		// CalCommonUtil.doSubtract derives from the stored weight and that input at scale 2.
		String target = CalCommonUtil.doSubtract(userWeight,weight,2);
		apiUserPlaneEntity.setDay(days);
		apiUserPlaneEntity.setTarget(target);
		// The current stored weight travels in the spareThree field.
		apiUserPlaneEntity.setSpareThree(userWeight);
		apiUserPlaneEntity.setInputWeight(weight);
		apiUserPlaneEntity.setUserId(userId);
		apiUserPlaneEntity.setHeight(userHeight);
		apiUserPlaneEntity.setSign("phone");
		planModel.saveTarget(apiUserPlaneEntity, new HttpListener(){

			@Override
			public void onSuccess(String content) {
				Gson gson = new Gson();
				// The parsed reply replaces the request entity in the field, so later reads see
				// the server's values.
				apiUserPlaneEntity = gson.fromJson(content, ApiUserPlaneEntity.class);
				planView.stopLoading();
				int errorCode = apiUserPlaneEntity.getErrorCode();
				// Code 0 is success, 8 goes to savePlaneError, 9 and 7 both put the server's
				// message into the plan_saveRightError format, and every other code counts as an
				// HTTP error.
				if(errorCode == 0){
					String bmi = apiUserPlaneEntity.getTargetBmi();
					planView.setTargetBmi(bmi);
					// Only a save stores the returned target and plan map; a calculation leaves
					// stored data untouched.
					if(isSave){
						ShareUtil.initShareTargetByUserId(apiUserPlaneEntity,context);
						Map<String,String> planeMap = apiUserPlaneEntity.getPlaneMap();
						ShareUtil.initShareTargetConclusion(context,planeMap);
						planView.savePlaneSuccess();
					}
				}else if(errorCode == 8){
					planView.savePlaneError();
				}else if(errorCode == 9){
					String message = apiUserPlaneEntity.getErrorMessage();
					String sAgeFormatString = context.getString(R.string.plan_saveRightError);
					String marquee = String.format(sAgeFormatString,message);
					planView.savePlaneNOGood(marquee);
				}else if(errorCode == 7){
					String message = apiUserPlaneEntity.getErrorMessage();
					String sAgeFormatString = context.getString(R.string.plan_saveRightError);
					String marquee = String.format(sAgeFormatString,message);
					planView.savePlaneNOGood(marquee);
				}else{
					planView.savePlaneHttpError();
				}
			}

			@Override
			public void onFail(int resultCode, String msg) {
				planView.stopLoading();
				planView.savePlaneHttpError();
			}
			
		});
	}
	
	/**
	 * Maps the server's conclusion code to one of four image and BMI slots in the view. D00701,
	 * D00702 and D00703 each mark the user as not healthy, and any other non-empty code counts as
	 * healthy.
	 */
	private void initHealth(){
		if(loadEntity != null){
			String result = loadEntity.getUserHealthConclusion();
			if(userbmi == null || "".equals(userbmi)){
				userbmi = loadEntity.getUserBmi();
			}
			if(result != null && !"".equals(result)){
				if("D00701".equals(result)){
					isHealth = false;
					planView.setOverImage(R.drawable.plan_icon_me);
					planView.setOverBmi(userbmi);
				}else if("D00702".equals(result)){
					isHealth = false;
					planView.setFatImage(R.drawable.plan_icon_me);
					planView.setFatBmi(userbmi);
				}else if("D00703".equals(result)){
					isHealth = false;
					planView.setSlimImage(R.drawable.plan_icon_me);
					planView.setSlimBmi(userbmi);
				}else{
					isHealth = true;
					planView.setHealthImage(R.drawable.plan_icon_me);
					planView.setHealthBmi(userbmi);
				}
			}else{
				planView.setHealthImage(R.drawable.plan_icon_me);
				planView.setHealthBmi(userbmi);
			}
		}else {
			planView.setHealthImage(0);
			planView.setHealthBmi("");
		}
	}
	
	private void initUserInfo(){
		height = sputil.getValue("userHeight","155.00");
		planView.setHeight(height);
		weight = sputil.getValue("userWeight","47.00");
		planView.setWeight(weight);
		String sex = sputil.getValue("userSex","D01002");
		// Only D01002, which is also the default, shows the woman label; any other stored value
		// shows the man label.
		if("D01002".equals(sex)){
			sex = context.getString(R.string.sex_woman);
		}else{
			sex = context.getString(R.string.sex_man);
		}
		planView.setSex(sex);
		String age = sputil.getValue("userAge", "23");
		planView.setAge(age);
	}
	
	/**
	 * Picks the target weight and BMI shown in the view. A stored targetValue wins; without one, a
	 * healthy user keeps the current weight and BMI, and otherwise the server's start weight and
	 * target BMI are used. With no response the weight stays null and the BMI shows default_value.
	 */
	private void initTarget(){
		String minWeight = context.getString(R.string.plane_weight_min);
		String maxWeight = context.getString(R.string.plane_weight_max);
		// planBmi is read from storage but is only used when targetValue is non-empty, since
		// otherwise the branches below overwrite it.
		String planWeight = sputil.getValue("targetValue",null);
		String planBmi = sputil.getValue("targetBMI",null);
		if(planWeight == null || "".equals(planWeight)){
			if(isHealth){
				planWeight = weight;
				planBmi = userbmi;
			}else{
				if(loadEntity != null){
					planWeight = loadEntity.getStartWeight();
					planBmi = loadEntity.getTargetBmi();
				}else{
					planBmi = context.getString(R.string.default_value);
				}
			}
		}
		planView.setTarget(planWeight,minWeight,maxWeight);
		// The day count falls back to the day_min string when none is stored.
		String day = sputil.getValue("targetDay",context.getString(R.string.day_min));
		planView.setDay(day);
		planView.setTargetBmi(planBmi);
	}
}
