/*
 * Registers a new account with the name and password from the view, a fixed age and four default
 * reminders built by createMonitor. On result code 0 it clears alarms and old tables, stores the
 * returned user, sets up the reminder data and opens the survey alarm. Codes 8 and 9 map to their
 * own view errors, and any other code or transport failure maps to failError.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiMonitorEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.model.IUserModel;
import com.eltevex.model.UserModel;
import com.eltevex.ui.inter.IRegView;
import com.eltevex.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

import qmw.jf.R;
import qmw.jf.application.AlermManager;
import qmw.jf.common.util.LoginTools;
import qmw.jf.common.util.SqliteDataBaseUtil;

public class RegPresenter {

	private Context context;
	private IRegView regview;
	private ApiUserEntity apiUserEntity;
	private IUserModel loginModel;
	
	public RegPresenter(IRegView regview, Context context){
		this.context = context;
		this.regview = regview;
		loginModel = new UserModel(this.context);
	}
	
	public void reg(){
		regview.startLoading(context.getString(R.string.reg_load));
		String userName = regview.getUserName();
		String password = regview.getPassword();
		apiUserEntity = new ApiUserEntity();
		apiUserEntity.setUserName(userName);
		apiUserEntity.setUserPwd(password);
		// Every new account is sent with age "23".
		apiUserEntity.setAge("23");
		apiUserEntity.setSign("phone");
		// The reminders are attached before the request so that the server receives them with the
		// account.
		this.createMonitor(apiUserEntity);
		loginModel.reg(apiUserEntity, new HttpListener() {
			
			@Override
			public void onSuccess(String content) {
				Gson gson = new Gson();
				// The server reply replaces the request entity, so the stored data comes from the
				// response.
				apiUserEntity = gson.fromJson(content, ApiUserEntity.class);
				int code = apiUserEntity.getErrorCode();
				if(code == 0){
					//清除闹钟项
					AlermManager alermManager = new AlermManager(context);
					// Clearing happens before ShareUtil.initData and initMonitorData, so the
					// survey alarm opened at the end is not removed by deleteAllAlerm.
					alermManager.deleteAllAlerm();
					// 旧版数据初始化：清空旧版的表
					SqliteDataBaseUtil.deleteAllTable(context);
					ShareUtil.initData(apiUserEntity,context);
					// 初始化设备数据（旧版界面所读的提醒），开启健康调查闹钟
					LoginTools.initMonitorData(apiUserEntity, context);
					alermManager.openSurveyAlerm();
					regview.stopLoading();
					// The view receives the raw JSON reply, not the parsed entity.
					regview.success(content);
				}else if(code == 8){
					regview.stopLoading();
					regview.regError();
				}else if(code == 9){
					regview.stopLoading();
					regview.userNameError();
				}else{
					regview.stopLoading();
					regview.failError();
				}
			}
			
			@Override
			public void onFail(int resultCode, String msg) {
				regview.stopLoading();
				regview.failError();
			}
		});
	}
	
	/**
	 * Builds one reminder per index, pairing the type, content and time arrays by position, so all
	 * three must have the same length as timeArray. Each reminder gets status D01101 and carries
	 * its type code in the spare field, for example index 0 pairs D01801 with "08:00".
	 */
	private void createMonitor(ApiUserEntity apiUserEntity){
		List<ApiMonitorEntity> apiMonitorEntityList = new ArrayList<ApiMonitorEntity>();
		String[] typeArray = {"D01801",
				"D01802",
				"D01803",
				"D01804"};
		String[] contentArray = {"\u65e9\u9910",
				"\u5348\u9910",
				"\u665a\u9910",
				"\u8fd0\u52a8"};
		String[] timeArray = {"08:00","12:00","20:00","21:00"};
		for(int i = 0;i < timeArray.length;i++){
			ApiMonitorEntity apiMonitoryEntity = new ApiMonitorEntity();
			apiMonitoryEntity.setMonitorContent(contentArray[i]);
			apiMonitoryEntity.setMonitorTime(timeArray[i]);
			apiMonitoryEntity.setSpare(typeArray[i]);
			apiMonitoryEntity.setStatus("D01101");
			apiMonitorEntityList.add(apiMonitoryEntity);
		}
		apiUserEntity.setMonitorEntityList(apiMonitorEntityList);
	}

}
