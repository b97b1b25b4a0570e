/*
 * Signs a user in with the name and password typed into the view and, after a successful response,
 * rebuilds the local data the app reads. The model's callback parses the JSON into apiUserEntity
 * and branches on its error code. Code zero clears alarms and old tables, stores the user's data,
 * records the latest conclusion date and opens the survey alarm before reporting success. Codes 12
 * and 11 report user-name and password errors, and any other code or a transport failure reports a
 * general error. Every path calls stopLoading before it gives the view its result.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.model.IUserModel;
import com.eltevex.model.UserModel;
import com.eltevex.ui.inter.ILoginView;
import com.eltevex.util.ShareUtil;

import qmw.jf.R;
import qmw.jf.application.AlermManager;
import qmw.jf.common.util.LoginTools;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.jf.entity.TableConclusionEntity;
import qmw.lib.common.share.SPUtil;
import qmw.lib.http.RequestParams;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

public class LoginPresenter {

	private Context context = null;
	private ILoginView loginview = null;
	private IUserModel loginModel = null;
	private ApiUserEntity apiUserEntity = null;

	public LoginPresenter(ILoginView loginview, Context context) {
		this.context = context;
		this.loginview = loginview;
		loginModel = new UserModel(this.context);
	}

	public void login() {
		loginview.startLoading(context.getString(R.string.login_load));
		String userName = loginview.getUserName();
		String password = loginview.getPassword();
		// 设置传入的参数
		RequestParams params = new RequestParams();
		params.put("userName", userName);
		params.put("pwd", password);
		params.put("clientId", "0");
		params.put("isAutoLogin", "D00901");
		params.put("sign", "phone");
		loginModel.login(params, new HttpListener() {

			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				// apiUserEntity is kept in a field, but every use of it is inside this callback.
				apiUserEntity = gson.fromJson(json, ApiUserEntity.class);
				int code = apiUserEntity.getErrorCode();
				if (code == 0) {// 成功
					// 清除本地提醒
					AlermManager alermManager = new AlermManager(context);
					// Alarms and old tables are cleared before ShareUtil and LoginTools write the
					// new user's data, so that data goes into emptied tables.
					alermManager.deleteAllAlerm();
					// 旧版数据初始化：清空旧版的表
					SqliteDataBaseUtil.deleteAllTable(context);
					ShareUtil.initData(apiUserEntity, context);
					// 基础数据入库（旧版界面所读的提醒、目标、结论、收藏），开启健康调查提醒
					LoginTools.initData(apiUserEntity, context, true);
					// 设置最后一次问卷调查时间（最新的健康档案结论的日期）
					TableConclusionEntity last = new Select().from(TableConclusionEntity.class)
							.where("conclusitionUserId = ? and conclusitionType = ?", apiUserEntity.getUserId(), "D00601")
							.orderBy("conclusitonDate desc").limit(1).executeSingle();
					// executeSingle gives null when this user has no matching conclusion row, and
					// then the stored datetime keeps its earlier value.
					if (last != null) {
						new SPUtil(context).setValue("datetime", DateUtil.changeTime(last.conclusitonDate, "yyyy-MM-dd"));
					}
					alermManager.openSurveyAlerm();
					loginview.stopLoading();
					loginview.success(json);
				} else if (code == 12) {// 用户名错误
					loginview.stopLoading();
					loginview.userNameError();
				} else if (code == 11) { // 密码错误
					loginview.stopLoading();
					loginview.passwordError();
				} else {
					loginview.stopLoading();
					loginview.failError();
				}
			}

			@Override
			public void onFail(int code, String message) {
				loginview.stopLoading();
				loginview.failError();
			}

		});
	}

}
