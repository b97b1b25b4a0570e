/*
 * Lets the logged-in user change their password. onStart loads the user id, name and stored
 * password from preferences, and the save click runs the validator. When the validator passes,
 * onValidationSucceeded checks the inputs against the stored password and the length rules, then
 * posts the new password to "modifyUserInfo" if the network flag allows it. On success the new
 * password is written back to preferences and the login screen opens.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.eltevex.health.api.entity.ApiUserEntity;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.LoginActivity;
import com.eltevex.ui.SetActivity;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.widget.QMWPwdEditText;

/**
 * 修改密码页面
 */
public class SetUpdatePwdActivity extends HealthBaseActivity {

	@InjectView(R.id.top_no_save_titleId)
	TextView tvTitle;
	@InjectView(R.id.personpageone_tvUserNameId)
	TextView textName;
	/**
	 * Only the old-password field carries a NotEmpty rule; the new and confirm fields are checked
	 * by hand in onValidationSucceeded.
	 */
	@NotEmpty(message = "原密码不能为空！")
	@InjectView(R.id.reg_etUserNameId)
	QMWPwdEditText edPwd;
	@InjectView(R.id.reg_etUserPwdId)
	QMWPwdEditText edNewPwd;
	@InjectView(R.id.reg_etUserAgainPwdId)
	QMWPwdEditText etUserAgainPwd;

	private String intentUrl;
	private String name;
	private String userId;
	private String pwd;
	/**
	 * Kept as a field so that onSuccess can store the same new password that was sent.
	 */
	private String ynewPwd;
	private ApiUserEntity apiUserEntity;
	private HttpClient httpClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_update_pwd);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication applicationContext = (HealthApplication) getApplicationContext();
		boolean isStartLoad = applicationContext.setStartActivityName(getClass().getName());
		// If setStartActivityName returns true nothing is loaded, so pwd and userId keep their
		// earlier values, which are null on a first start.
		if (!isStartLoad) {
			apiUserEntity = new ApiUserEntity();
			userId = sputil.getValue("userId", null);
			name = sputil.getValue("userName", null);
			pwd = sputil.getValue("userPwd", null);
			textName.setText(name);
			tvTitle.setText("修改密码");
		}
	}
	
	/**
	 * 返回事件
	 */
	@OnClick(R.id.top_no_save_btnExitId)
	public void rtnPage() {
		Intent intent = new Intent(SetUpdatePwdActivity.this, SetActivity.class);
		startActivity(intent);
		finish();
	}
	
	//保存事件
	@OnClick(R.id.set_update_pwd)
	public void savePwd() {
		// The validator calls back into onValidationSucceeded only when the annotated rules pass.
		validator.validate();
	}

	@Override
	public void onValidationSucceeded() {
		String ypwd = edPwd.getText().toString();
		ynewPwd = edNewPwd.getText().toString();
		String confirmPwd = etUserAgainPwd.getText().toString();
		// Checks run in order and stop at the first failure: the old password must equal the
		// stored one; the new one must be non-empty and not the text "null"; it must differ from
		// the old one; it must be longer than 6 characters (e.g. "abc1234" passes while "abc123"
		// is rejected); and it must match the confirmation.
		if (!pwd.equals(ypwd)) {
			edPwd.setShakeAnimation("原密码输入错误！");
		} else if (ynewPwd == null || "".equals(ynewPwd) || "null".equals(ynewPwd)) {
			edNewPwd.setShakeAnimation("新密码不能为空！");
		} else if (ypwd.equals(ynewPwd)) {
			edNewPwd.setShakeAnimation("新密码和旧密码不能输入相同！");
		} else if (edNewPwd.length() <= 6) {
			edNewPwd.setShakeAnimation("新密码长度最小7位！");
		} else {
			// The new-password field gets its default background back once its own checks pass,
			// before the confirmation is compared.
			edNewPwd.setBackgroundResource(R.drawable.lib_editext_default);
			if (!ynewPwd.equals(confirmPwd)) {
				etUserAgainPwd.setShakeAnimation("新密码两次密码输入不一致！");
			} else {
				apiUserEntity.setUserPwd(ynewPwd);
				apiUserEntity.setUserId(userId);
				// The networkType preference defaults to true; false shows the guide dialog
				// instead of sending the request.
				boolean isNetWork = sputil.getValue("networkType", true);
				if (!isNetWork) {
					CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
					guideDialog.exitActivity(getString(R.string.insertsurvey_dialog_network_message), getString(R.string.insertsurvey_dialog_success_clean), this);
				} else {
					savePersonInfoLisener();
				}
			}
		}
	}

	/**
	 * 个人信息修改上传服务器
	 */
	private void savePersonInfoLisener() {
		httpClient = HttpClient.getHttpClient(postObjectHandler, this);
		httpClient.post("modifyUserInfo", apiUserEntity);
	}

	/**
	 * Http回掉监听
	 */
	private HTTPHandler postObjectHandler = new HTTPHandler(this) {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				// The response body and status are not read; any success callback stores the new
				// password and sends the user to log in again.
				sputil.setValue("userPwd", ynewPwd);
				Intent intent = new Intent(SetUpdatePwdActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			} catch (Exception e) {
				ToastDialog.normalToast(SetUpdatePwdActivity.this, getString(R.string.exceptionError));
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(SetUpdatePwdActivity.this, getString(R.string.exceptionError));
		}
	};

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu keys are consumed here by returning true, so super never sees them.
		if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_MENU == keyCode) {
			rtnPage();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(SetUpdatePwdActivity.this, SetActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The page statistics call is paired with the one in onPause so each visit to this screen
		// is recorded as a start and an end.
		StatService.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
