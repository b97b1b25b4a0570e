/*
 * Lets a user sign in, then rebuilds local state from the account record the server returns. login
 * runs the field validator, and onValidationSucceeded either shows a network dialog or sends a GET
 * with the user name, password and client id. postObjectHandler parses the reply into
 * apiUserEntity: on an error code it shakes the relevant field, and on success it calls doResult,
 * which wipes tables and preferences, stores the returned profile and restarts alarms.
 * changeAccount, read in onStart, decides what the exit button and key handling do, and it is
 * passed on to registration.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.entity.ApiUserHealthEntity;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import qmw.jf.application.AlermManager;
import qmw.jf.application.HealthApplication;
import qmw.jf.common.dialog.AlertDialogForgetPwd;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.jf.common.dialog.CommonAlertDialogHashListener;
import qmw.jf.common.util.LoginTools;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.jf.entity.TableConclusionEntity;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.http.RequestParams;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.widget.QMWPwdEditText;
import qmw.lib.view.widget.QMWUserEditText;

/**
 * 登录界面
 */
public class LoginActivity extends HealthBaseActivity {
	private CommonAlertDialogHashListener alertDialogDoctor;

	private String changeAccount = null;

	private ApiUserEntity apiUserEntity = null;

	@NotEmpty(message = "手机号不能为空！")
	@InjectView(R.id.login_etUserNameId)
	QMWUserEditText et_userName;

	@InjectView(R.id.top_no_save_titleId)
	TextView tvTitle;

	@NotEmpty(message = "密码不能为空！")
	@InjectView(R.id.login_etUserPwdId)
	QMWPwdEditText et_userPwd;

	private HttpClient httpClient;

	/**
	 * onValidationSucceeded hands this handler to HttpClient.getHttpClient, so its callbacks
	 * receive the login reply.
	 */
	private HTTPHandler postObjectHandler = new HTTPHandler(this) {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				Gson gson = new Gson();
				apiUserEntity = gson.fromJson(new String(responseBody),
						ApiUserEntity.class);
				// An errorCode of 0 counts as success. A null parse result also goes to doResult,
				// where the first use of apiUserEntity throws. That happens after the tables and
				// preferences are already wiped, and the exception lands in the catch below.
				if (apiUserEntity != null && apiUserEntity.getErrorCode() != 0) {
					if (apiUserEntity.getErrorCode() == 4) {// 密码错误
						et_userPwd
								.setShakeAnimation(apiUserEntity.getErrorMessage());
					} else {
						// Every nonzero code other than 4, for example 3, is shown on the user
						// name field.
						et_userName
								.setShakeAnimation(apiUserEntity.getErrorMessage());
					}
				} else {
					doResult();
				}
			} catch (Exception e) {
				ToastDialog.normalToast(LoginActivity.this,
						getString(R.string.exceptionError));
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(LoginActivity.this,
					getString(R.string.exceptionError));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication applicationContext = ((HealthApplication) getApplicationContext());
		// setStartActivityName records this class name and returns a flag. Only when the flag is
		// false is the changeAccount extra read and the title set; otherwise changeAccount stays
		// null.
		boolean isStartLoad = applicationContext.setStartActivityName(this
				.getClass().getName());
		if (!isStartLoad) {
			changeAccount = getIntent().getStringExtra("changeAccount");
			tvTitle.setText(getString(R.string.login_titleView));
		}
	}

	/**
	 * 注册
	 */
	@OnClick(R.id.login_tvRegUserId)
	public void reg() {
		Intent intent = new Intent(this, RegActivity.class);
		intent.putExtra("changeAccount", changeAccount);
		startActivity(intent);
		finish();
	}

	/**
	 * 用户退出
	 */
	@OnClick(R.id.top_no_save_btnExitId)
	public void intentUrl() {
		// Only the exact extra "1" goes back to SetActivity. Null or any other value builds the
		// leave dialog: its OK button cancels the dialog and finishes this activity, and its
		// cancel button only dismisses it.
		if ("1".equals(changeAccount)) {
			Intent intent = new Intent(this, SetActivity.class);
			startActivity(intent);
			finish();
		} else {
			alertDialogDoctor = new CommonAlertDialogHashListener(
					LoginActivity.this,
					getString(R.string.login_dialog_title),
					getString(R.string.login_dialog_loginout_message),
					getString(R.string.login_dialog_loginout_btn_ok),
					getString(R.string.login_dialog_loginout_btn_cancle),
					new CommonAlertDialogHashListener.LeaveMyDialogListener() {

						@Override
						public void onClick(View v) {
							switch (v.getId()) {
							case R.id.exitDialog_btncancleId:
								alertDialogDoctor.cancel();
								break;
							case R.id.exitDialog_btnokId:
								alertDialogDoctor.cancel();
								finish();
								break;
							default:
								break;
							}
						}
					});

		}
	}

	/**
	 * 忘记密码
	 */
	@OnClick(R.id.login_tvForgetPwdId)
	public void forgetPwd() {
		AlertDialogForgetPwd forgetPwd = new AlertDialogForgetPwd(this,
				getString(R.string.forgetpwd_dialog_title),
				getString(R.string.forgetpwd_dialog_btn_ok),
				getString(R.string.forgetpwd_dialog_btn_cancle));
		forgetPwd.show();
	}

	/**
	 * 登录
	 */
	@OnClick(R.id.login_btnLoginId)
	public void login() {
		// The @NotEmpty rules on the user name and password fields are what this checks;
		// onValidationSucceeded continues once both are filled.
		validator.validate();
	}

	@Override
	public void onValidationSucceeded() {
		// networkType defaults to true, so a missing preference counts as online.
		boolean isNetWork = sputil.getValue("networkType", true);
		if (!isNetWork) {
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
			guideDialog.exitActivity(
					getString(R.string.insertsurvey_dialog_network_message),
					getString(R.string.insertsurvey_dialog_success_clean), this);
		} else {
			String userName = et_userName.getText().toString();
			String userPwd = et_userPwd.getText().toString();
			String clientId = sputil.getValue("clientId", null);
			// A stored null or empty client id is sent as "0".
			if (clientId == null || "".equals(clientId)) {
				clientId = "0";
			}

			httpClient = HttpClient.getHttpClient(postObjectHandler, this);
			RequestParams params = new RequestParams();
			params.put("userName", userName);
			params.put("pwd", userPwd);
			params.put("clientId", clientId);
			params.put("isAutoLogin", "D00901");
			httpClient.get("login/{userName}/{pwd}/{clientId}/{isAutoLogin}", params);
		}
	}

	/**
	 * 读取返回结果
	 */
	private void doResult() {
		// 数据初始化
		SqliteDataBaseUtil.deleteAllTable(this);

		// Preferences are cleared after the table wipe and before any write, so keys from a
		// previous account do not survive, and firstInstall and the values below go into an empty
		// store.
		sputil.clear();

		sputil.setValue("firstInstall", true);

		String userWeight = "0.00";
		String userHeight = "0.00";
		String userSex = "0";
		String userAge = "0";
		String userFircumference = "0.00";

		ApiUserHealthEntity apiUserHealthEntity = apiUserEntity
				.getUserHealthEntity();
		// Without a health record, the defaults are weight, height and waist "0.00" and sex and
		// age "0". Sex and age come from apiUserEntity, but they are copied only when the health
		// record exists.
		if (apiUserHealthEntity != null) {
			userWeight = apiUserHealthEntity.getUserWeight();
			userHeight = apiUserHealthEntity.getUserHeight();
			userSex = apiUserEntity.getSex();
			userAge = apiUserEntity.getAge();
			userFircumference = apiUserHealthEntity.getCircumference();
		}

		String rtnUserName = apiUserEntity.getNickName();
		String userId = apiUserEntity.getUserId();

		sputil.setValue("userIconName", apiUserEntity.getUserIconName());
		sputil.setValue("userId", userId);
		sputil.setValue("userName", rtnUserName);
		sputil.setValue("autoLogin", "D00901");
		sputil.setValue("userWeight", userWeight);// 体重
		sputil.setValue("userSex", userSex);// 性别
		sputil.setValue("userAge", userAge);// 年龄
		sputil.setValue("userHeight", userHeight);// 身高
		sputil.setValue("userRelName", apiUserEntity.getUserName());
		sputil.setValue("userFircumference", userFircumference);// 腰围
		sputil.setValue("userPwd", apiUserEntity.getUserPwd());// 密码

		// The spare values three and four must be decimal integer strings. For example, "12"
		// stores 12, while null or "abc" throws, ends in onSuccess's catch and keeps the writes
		// already made.
		sputil.setValue("sensitivity_value", Integer.valueOf(apiUserEntity.getSpareThree()).intValue());// 感应值
		sputil.setValue("step_length_value", Integer.valueOf(apiUserEntity.getSpareFour()).intValue());// 步长

		// 清除本地提醒
		AlermManager alermManager = new AlermManager(this);
		// Old alarms are removed before LoginTools.initData and initConclusion run, and the two
		// alarms are reopened only after both have stored their data.
		alermManager.deleteAllAlerm();

		// 基础数据入库
		LoginTools.initData(apiUserEntity, this, true);

		// 设置最后一次问卷调查时间
		initConclusion(userId);

		// 开启提醒服务
		alermManager.openSurveyAlerm();

		alermManager.openHealth();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key codes 4 and 82 both run intentUrl first and then still pass the event to the
		// superclass handler.
		if (keyCode == 4 || 82 == keyCode) {
			intentUrl();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Picks the newest conclusion row for this user with type "D00601" (conclusitonDate
	 * descending, limit 1) and stores its date as yyyy-MM-dd under datetime. With no row the key
	 * stays absent, because doResult cleared preferences first.
	 */
	private void initConclusion(String userId) {
		TableConclusionEntity tableConclusionEntity = new Select()
				.from(TableConclusionEntity.class)
				.where("conclusitionUserId = ?  and conclusitionType = ? ", userId,
						"D00601").orderBy("conclusitonDate desc").limit(1)
				.executeSingle();// 查询问卷调查体征
		if (tableConclusionEntity != null) {
			String weekDate = DateUtil.changeTime(tableConclusionEntity.conclusitonDate,
					"yyyy-MM-dd");
			sputil.setValue("datetime", weekDate);//设置当前一次日期
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
