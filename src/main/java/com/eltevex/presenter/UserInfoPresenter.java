/*
 * Loads the signed-in user's profile from the server into a profile-editing view, and writes the
 * edited values back. initData must run first. It builds the continent tables, reads the user id
 * from shared preferences and requests the profile. On success it keeps the parsed entity and
 * fills the view through initValue. save then copies the view's fields onto that same entity, maps
 * the chosen continent label to its code and sends it. On an error code of 0, the server's reply
 * replaces the entity and is written to shared storage.
 */
package com.eltevex.presenter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.model.IUserModel;
import com.eltevex.model.UserModel;
import com.eltevex.ui.inter.IUserInfoView;
import qmw.lib.common.share.SPUtil;
import com.eltevex.util.ShareUtil;

import java.util.HashMap;
import java.util.Map;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

public class UserInfoPresenter {
	private IUserInfoView userInfoView;
	private IUserModel userModel;
	private SPUtil sputil;
	private Context context;
	private String userId = null;
	/**
	 * Maps each continent display label to the code kept in the entity's spare field; save uses it
	 * to turn the selected label into a code.
	 */
	private Map<String, String> spinnerMap = null;
	/**
	 * Reverse table from continent code to spinner index, in the same order as spinnerArray, so
	 * code D02303 selects index 2.
	 */
	private Map<String, Integer> sinnerPositionMap = null;
	/**
	 * Holds the profile between the load and the save; save changes it in place instead of
	 * building a new request, so fields the view does not edit keep the values the server
	 * returned.
	 */
	private ApiUserEntity apiUserEntity = null;
	private String[] spinnerArray = null;
	
	public UserInfoPresenter(IUserInfoView userInfoView,Context context){
		this.context = context;
		this.userInfoView = userInfoView;
		this.userModel = new UserModel(this.context);
		this.sputil = new SPUtil(this.context);
	}
	
	public void initData(){
		apiUserEntity = new ApiUserEntity();
		initCountryCode();
		// Falls back to a fixed default id when no user id has been stored.
		userId = sputil.getValue("userId","2");
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("sign", "phone");
		userInfoView.startLoading(null);
		userModel.searchUserByUserId(params, new HttpListener() {
			@Override
			public void onSuccess(String data) {
				Gson gson = new Gson();
				// The whole response body is parsed as one ApiUserEntity, which replaces the empty
				// placeholder created above.
				apiUserEntity = gson.fromJson(data, ApiUserEntity.class);
				initValue();
				userInfoView.stopLoading();
			}

			@Override
			public void onFail(int errorCode, String message) {
				userInfoView.stopLoading();
				userInfoView.failError();
			}
		});
	}
	
	public void save(){
		String nickeName = userInfoView.getNickeName();
		apiUserEntity.setNickName(nickeName);
		
		String age = userInfoView.getAge();
		apiUserEntity.setAge(age);
		
		String email = userInfoView.getEmail();
		apiUserEntity.setEmail(email);
		
		String address = userInfoView.getAddress();
		apiUserEntity.setAddress(address);
		
		String job = userInfoView.getJob();
		apiUserEntity.setJobName(job);
		
		// The woman check runs second, so if both buttons report checked the woman code wins; if
		// neither is checked, the sex loaded from the server is kept.
		if(userInfoView.getRdoManChecked()){
			apiUserEntity.setSex("D01001");
		}
		if(userInfoView.getRdoWomanSexChecked()){
			apiUserEntity.setSex("D01002");
		}
		
		String country = userInfoView.getCountry();
		// A label that is not in spinnerMap yields null, and that null is then stored in spare.
		String countryCode = spinnerMap.get(country);
		apiUserEntity.setSpare(countryCode);
		apiUserEntity.setSign("phone");
		
		userInfoView.startLoading(context.getString(R.string.save_load));
		userModel.modifyUserInfo(apiUserEntity, new HttpListener() {
			@Override
			public void onSuccess(String data) {
				Gson gson = new Gson();
				// The reply replaces the edited entity, and its errorCode picks the outcome: 0
				// succeeds and is copied to shared storage, 10 reports a save error, and any other
				// value reports an HTTP error.
				apiUserEntity = gson.fromJson(data, ApiUserEntity.class);
				userInfoView.stopLoading();
				int errorCode = apiUserEntity.getErrorCode();
				if(errorCode==0){
					userInfoView.saveSuccess();
					ShareUtil.initUserInfoShare(apiUserEntity, context);
				}else if(errorCode == 10){
					userInfoView.saveError();
				}else{
					userInfoView.saveHttpError();
				}
			}

			@Override
			public void onFail(int errorCode, String message) {
				userInfoView.stopLoading();
				userInfoView.saveHttpError();
			}
		});
	}
	
	
	/**
	 * Copies the loaded entity into the view; it depends on initCountryCode having already filled
	 * spinnerArray and the position table.
	 */
	private void initValue(){
		userInfoView.setNickeName(apiUserEntity.getNickName());
		userInfoView.setAge(apiUserEntity.getAge());
		String sex = apiUserEntity.getSex();
		if("D01001".equals(sex)){
			userInfoView.setRdoManChecked(true);
		}else if("D01002".equals(sex)){
			userInfoView.setRdoWomanChecked(true);
		}
		ArrayAdapter<String> adapter;
		adapter = new ArrayAdapter<String>(context, R.layout.myspinner,spinnerArray);
		adapter.setDropDownViewResource(R.layout.myspinner);
		userInfoView.setCountryAdapter(adapter);
		// A null or empty continent code leaves the spinner on its default selection.
		if(apiUserEntity.getSpare() != null && !"".equals(apiUserEntity.getSpare())){
			int position = sinnerPositionMap.get(apiUserEntity.getSpare());
			userInfoView.setSelectionCountry(position);
		}
		userInfoView.setJob(apiUserEntity.getJobName());
		userInfoView.setEmail(apiUserEntity.getEmail());
		userInfoView.setAddress(apiUserEntity.getAddress());
	}
	

	 private void initCountryCode(){
		// The order of this array sets the spinner positions, so it must stay in step with
		// sinnerPositionMap below.
		spinnerArray = new String[]{"亚洲","欧洲","北美洲","南美洲","非洲","大洋洲","南极洲"};
		spinnerMap = new HashMap<String,String>();
		spinnerMap.put("亚洲","D02301");
		spinnerMap.put("欧洲","D02302");
		spinnerMap.put("北美洲","D02303");
		spinnerMap.put("南美洲","D02304");
		spinnerMap.put("非洲","D02305");
		spinnerMap.put("大洋洲","D02306");
		spinnerMap.put("南极洲","D02307");
		sinnerPositionMap = new HashMap<String,Integer>();
		sinnerPositionMap.put("D02301",0);
		sinnerPositionMap.put("D02302",1);
		sinnerPositionMap.put("D02303",2);
		sinnerPositionMap.put("D02304",3);
		sinnerPositionMap.put("D02305",4);
		sinnerPositionMap.put("D02306",5);
		sinnerPositionMap.put("D02307",6);
	    	
	    }
}
