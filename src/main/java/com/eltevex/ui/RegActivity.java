/*
 * Runs registration. Annotation rules check the phone number, the password, its confirmation and a
 * non-empty typed code. The typed code is then compared with a code drawn locally as a picture,
 * and only on a match does RegPresenter register. The presenter reads input and reports results
 * through the IRegView methods. The changeAccount extra is not used here except to carry it back
 * to login on Back.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.RegPresenter;
import com.eltevex.ui.inter.IRegView;

import qmw.jf.R;
import qmw.lib.validate.saripaar.annotation.ConfirmPassword;
import qmw.lib.validate.saripaar.annotation.Length;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.validate.saripaar.annotation.Password;
import qmw.lib.view.QMWEditText;
import qmw.lib.view.widget.CreateValidateCode;

/**
 * 注册界面
 * 
 * 手机号、密码、确认密码和图片验证码校验通过后注册，成功后进入资料填写(性别)。
 */
public class RegActivity extends BaseActivity implements IRegView,
		View.OnClickListener {

	/**
	 * The name must be 11 to 12 characters long.
	 */
	@NotEmpty(messageResId = R.string.usenameemptyError)
	@Length(min = 11, max = 12, messageResId = R.string.usernamelengthError)
	@InjectView(R.id.reg_name)
	public QMWEditText reg_name;

	@Password(scheme = Password.Scheme.ALPHA, min = 6, messageResId = R.string.passwordlengthError)
	@InjectView(R.id.reg_password)
	public QMWEditText reg_password;

	@ConfirmPassword(messageResId = R.string.againpasswordError)
	@InjectView(R.id.reg_passwordagain)
	public QMWEditText reg_passwordagain;

	@NotEmpty(messageResId = R.string.codeemptyError)
	@InjectView(R.id.reg_validatecode)
	public QMWEditText reg_validatecode;

	@InjectView(R.id.reg_btnvalidatecode)
	public ImageView reg_btnvalidatecode;

	@InjectView(R.id.reg_btnreg)
	public Button reg_btnreg;

	private RegPresenter pre;

	/** 图片验证码 **/
	private CreateValidateCode createValidateCode = new CreateValidateCode();

	/** 切换账号标志，返回登录时带回 **/
	private String changeAccount = null;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.reg;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_reg;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		changeAccount = getIntent().getStringExtra("changeAccount");
		// Draws the first code image; getCode later returns the code of the most recently drawn
		// image.
		reg_btnvalidatecode.setImageBitmap(createValidateCode.createBitmap());
	}

	@Override
	public void init() {
		reg_btnvalidatecode.setOnClickListener(this);
		reg_btnreg.setOnClickListener(this);
		pre = new RegPresenter(this, this);
	}

	@Override
	public void onClick(View v) {
		// 点击验证码图片换一张
		if (v.getId() == R.id.reg_btnvalidatecode) {
			reg_btnvalidatecode.setImageBitmap(createValidateCode.createBitmap());
			return;
		}
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				validator.validate();
			}
		});
	}

	@Override
	public void onValidationSucceeded() {
		// Exact, case-sensitive match against the latest image's code. On a mismatch a new image
		// is drawn, so the old code cannot be entered again.
		if (!createValidateCode.getCode().equals(reg_validatecode.getText().toString())) {
			reg_validatecode.setShakeAnimation(getString(R.string.reg_validatecodeerror));
			reg_btnvalidatecode.setImageBitmap(createValidateCode.createBitmap());
			return;
		}
		pre.reg();
	}

	@Override
	public String getUserName() {
		return reg_name.getText().toString();
	}

	@Override
	public String getPassword() {
		return reg_password.getText().toString();
	}

	@Override
	public void userNameError() {
		// Shown with the message that the user already exists.
		reg_name.setShakeAnimation(getString(R.string.reg_userexists));
	}

	@Override
	public void regError() {
		Toast.makeText(this, getString(R.string.reg_error), Toast.LENGTH_LONG).show();
	}

	@Override
	public void success(String message) {
		// After registering, the flow continues to SexActivity instead of returning to login.
		startActivity(new Intent(this, SexActivity.class));
		finish();
	}

	@Override
	public void failError() {
		Toast.makeText(this, getString(R.string.server_exception),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onBackPressed() {
		// Back always reopens login and passes on changeAccount, so LoginActivity's own Back still
		// knows whether to return to settings.
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("changeAccount", changeAccount);
		startActivity(intent);
		finish();
	}

}
