/*
 * Shows and saves the user's weight on two integer pickers, one for the whole part and one for the
 * part after the decimal point. init reads the stored weight string and splits it on the dot. It
 * seeds each picker with its value and with bounds parsed from the weight_min and weight_max
 * strings. save joins the picked parts back into one string and stores it locally. It then sends
 * the weight with the stored user id, sex, age and height, and refreshes shared user and health
 * data when the reply's error code is 0.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.model.IUserModel;
import com.eltevex.model.UserModel;
import com.eltevex.ui.inter.IWeightView;
import qmw.lib.common.share.SPUtil;
import com.eltevex.util.ShareUtil;

import qmw.jf.R;

public class WeightPresenter {
	private IWeightView weightView;
	private SPUtil spUtil;
	private IUserModel usermodel;
	private Context context;
	/**
	 * Bounds for the two pickers: the hour fields cover the part before the dot and the minute
	 * fields the part after it, both filled by setHourAndMinuteMax.
	 */
	private int minuteMin,minuteMax,hourMin,hourMax;
	

	public WeightPresenter(IWeightView weightView, Context context) {
		super();
		this.context = context;
		this.weightView = weightView;
		this.spUtil = new SPUtil(this.context);
		this.usermodel = new UserModel(this.context);
	}
	
	public void init(){
		String weight = spUtil.getValue("userWeight", "47.00");
		setHourAndMinuteMax();
		// With the default "47.00", the first picker gets 47 and the second gets
		// Integer.valueOf("00"), which is 0.
		String one = weight.split("\\.")[0];
		weightView.setDefaultOneValue(Integer.valueOf(one),hourMin, hourMax);
		String two = weight.split("\\.")[1];
		weightView.setDefaultTwoValue(Integer.valueOf(two), minuteMin,minuteMax);
		String text = weight +context.getString(R.string.weight_dp);
		weightView.setText(text);
	}
	public void setHourAndMinuteMax(){
		// Each bound string needs a dot with digits on both sides, because both halves are parsed
		// as integers.
		String[] hoursMin = context.getString(R.string.weight_min).split("\\.");
		String[] hoursMax = context.getString(R.string.weight_max).split("\\.");
		//default min and max
		hourMin = Integer.valueOf(hoursMin[0]);
		hourMax = Integer.valueOf(hoursMax[0]);
		minuteMin = Integer.valueOf(hoursMin[1]);
		minuteMax = Integer.valueOf(hoursMax[1]);
	}
	
	public void save(){
		String valueOne = weightView.getChooseOneValue();
		String valueTwo = weightView.getChooseTwoValue();
		// Picks of 47 and 5 give "47.5"; the value is written to preferences before the request,
		// so it stays stored even if the server call fails.
		String weight = valueOne +"."+valueTwo;
		spUtil.setValue("userWeight", weight);
		String userId = spUtil.getValue("userId", "2");
		// Sex, age and height come from preferences, each with a fixed fallback when unset.
		String sex =  spUtil.getValue("userSex", "D01002");
		String age = spUtil.getValue("userAge", "23");
		String height = spUtil.getValue("userHeight", "155.00");
		ApiUserEntity params = new ApiUserEntity();
		params.setUserId(userId);
		params.setSex(sex);
		params.setAge(age);
		params.setSign("phone");
		ApiUserHealthEntity userHealthEntity = new ApiUserHealthEntity();
		userHealthEntity.setUserHeight(height);
		userHealthEntity.setUserId(userId);
		userHealthEntity.setUserWeight(weight);
		params.setUserHealthEntity(userHealthEntity);
		weightView.startLoading(context.getString(R.string.save_load));
		usermodel.modifyUserInfo(params, new HttpListener() {
			
			@Override
			public void onSuccess(String data) {
				Gson gson = new Gson();
				ApiUserEntity apiUserEntity = gson.fromJson(data, ApiUserEntity.class);
				weightView.stopLoading();
				// Error code 0 stores the user data and the health conclusion map in shared
				// storage before telling the view; 10 is reported as a save error and any other
				// code as a failure.
				int errorCode = apiUserEntity.getErrorCode();
				if(errorCode == 0){
					ShareUtil.initUserInfoShare(apiUserEntity,context);
					ShareUtil.initShareHealthConclusion(context,apiUserEntity.getConclusionMap());
					
					weightView.success(data);
				}else if(errorCode == 10){
					weightView.OnSaveError();
				}else{
					weightView.failError();
				}
			}
			
			@Override
			public void onFail(int errorCode, String message) {
				weightView.stopLoading();
				weightView.failError();
			}
		});
	}
}
