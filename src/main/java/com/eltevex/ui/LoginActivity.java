/*
 * Drives the login screen. The annotated fields are checked by the validator, and only then is the
 * login handed to LoginPresenter, which reads input and reports results through the ILoginView
 * methods here. The changeAccount extra is read once in onCreate and used in three places: the
 * auto-login check, the value passed on to registration, and where Back leads.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.LoginPresenter;
import com.eltevex.ui.inter.ILoginView;

import qmw.jf.R;
import qmw.lib.common.share.SPUtil;
import qmw.lib.validate.saripaar.annotation.Length;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.QMWEditText;

/**
 * 登录界面(启动界面)
 * 
 * 没有 changeAccount 启动时，已保存用户且自动登录(D00901)则直接进入主界面；由设置的切换账号/退出
 * 打开时(changeAccount 为 "1")停在登录界面，返回回到设置。
 */
public class LoginActivity extends BaseActivity implements ILoginView,
		View.OnClickListener {

	/**
	 * The validator uses these annotations: the name must be non-empty and the password at least 6
	 * characters, and onValidationSucceeded runs only when both pass.
	 */
	@NotEmpty(messageResId = R.string.usenameemptyError)
	@InjectView(R.id.login_name)
	public QMWEditText login_name;

	@Length(min = 6, messageResId = R.string.passwordlengthError)
	@InjectView(R.id.login_password)
	public QMWEditText login_password;

	@InjectView(R.id.login_btnlogin)
	public Button login_btnlogin;

	@InjectView(R.id.login_btnreg)
	public Button login_btnreg;

	private LoginPresenter pre;

	/** 切换账号标志，由设置界面传入 "1" **/
	private String changeAccount = null;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.login;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_login;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the auto-login check, which depends on it being null.
		changeAccount = getIntent().getStringExtra("changeAccount");
		SPUtil spUtil = new SPUtil(this);
		String userId = spUtil.getValue("userId", null);
		// 自动登录
		if (changeAccount == null && userId != null
				&& "D00901".equals(spUtil.getValue("autoLogin", null))) {
			// Goes straight to success without calling the presenter. success resets the tab to
			// home and finishes this activity.
			success(null);
		}
	}

	@Override
	public void init() {
		login_btnlogin.setOnClickListener(this);
		login_btnreg.setOnClickListener(this);
		pre = new LoginPresenter(this, this);
	}

	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.login_btnlogin:
					// Runs the annotated rules; a pass leads to onValidationSucceeded and then
					// pre.login().
					validator.validate();
					break;
				case R.id.login_btnreg:
					Intent intent = new Intent(LoginActivity.this, RegActivity.class);
					intent.putExtra("changeAccount", changeAccount);
					startActivity(intent);
					// Login closes here; Back on RegActivity reopens it with the same
					// changeAccount value.
					finish();
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void onValidationSucceeded() {
		pre.login();
	}

	@Override
	public String getUserName() {
		return login_name.getText().toString();
	}

	@Override
	public String getPassword() {
		return login_password.getText().toString();
	}

	@Override
	public void userNameError() {
		login_name.setShakeAnimation(getString(R.string.login_usererror));
	}

	@Override
	public void passwordError() {
		login_password.setShakeAnimation(getString(R.string.login_userpwderror));
	}

	@Override
	public void success(String message) {
		// -1 makes MainActivity open on the home page instead of the last tab.
		MainActivity.setCurrentTab(-1);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public void failError() {
		Toast.makeText(this, getString(R.string.server_exception),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onBackPressed() {
		// 切换账号时回到设置，否则退出
		if ("1".equals(changeAccount)) {
			// Only the value "1" returns to settings; null or any other value just finishes.
			startActivity(new Intent(this, SetActivity.class));
		}
		finish();
	}

}
