/*
 * Lets the user change the password by entering the current password, a new one and a
 * confirmation. The save button runs the form validator first, and only onValidationSucceeded
 * hands off to SetPassWordPresenter.save. The presenter works through the ISetPassWordView
 * methods: the three getters return the typed text, and saveSuccess, saveError, saveHttpError or
 * setPassWordError report the outcome. A successful save opens LoginActivity. Back returns to
 * MainActivity with its tab set to 3.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.SetPassWordPresenter;
import com.eltevex.ui.inter.ISetPassWordView;

import qmw.jf.R;
import qmw.lib.validate.saripaar.annotation.ConfirmPassword;
import qmw.lib.validate.saripaar.annotation.Length;
import qmw.lib.validate.saripaar.annotation.Password;
import qmw.lib.view.QMWEditText;

public class SetPassWordActivity extends BaseActivity implements
		ISetPassWordView, View.OnClickListener {

	@InjectView(R.id.set_password_save)
	public Button set_password_save;

	@Length(min=6, messageResId = R.string.passwordlengthError)
	@InjectView(R.id.set_password_current)
	public QMWEditText set_password_current;

	@Password(scheme = Password.Scheme.ALPHA, min = 6, messageResId = R.string.passwordlengthError)
	@InjectView(R.id.set_password_new)
	public QMWEditText set_password_new;

	@ConfirmPassword(messageResId = R.string.againpasswordError)
	@InjectView(R.id.set_password_newagain)
	public QMWEditText set_password_newagain;

	private SetPassWordPresenter pre;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.set_password;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_set_password;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * pre is created only here, so onValidationSucceeded, which calls pre.save, must not run
	 * before init.
	 */
	@Override
	public void init() {
		set_password_save.setOnClickListener(this);
		pre = new SetPassWordPresenter(this, this);
	}

	@Override
	public void onClick(View v) {
		// The switch runs inside the animation callback. init registers only the save button with
		// this listener, so only the save case is reached.
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.set_password_save:
					// Starting validation does not save. The presenter is called only from
					// onValidationSucceeded, so input that fails these rules stops here.
					validator.validate();
					break;
				default:
					break;
				}
			}
		});

	}

	@Override
	public void startLoading(String content) {
		super.startLoading(content);
	}

	@Override
	public void stopLoading() {
		super.stopLoading();
	}
	
	

	@Override
	public void onValidationSucceeded() {
		pre.save();
		
	}
	
	/**
	 * Sets MainActivity's current tab before starting it, so the tab is in place when MainActivity
	 * opens. finish then removes this screen.
	 */
	private void  backToFood()
	{
		//设置当前tab为3
		MainActivity.setCurrentTab(3);
		Intent modifyIntent = new Intent(this, MainActivity.class);
		startActivity(modifyIntent);
		finish();
	}

	@Override
	public void onBackPressed() {
		backToFood();
	}

	@Override
	public void success(String message) {
		
	}

	@Override
	public void failError() {
		
	}

	@Override
	public void saveSuccess() {
		Toast.makeText(this, getString(R.string.set_password_save_success),
				Toast.LENGTH_LONG).show();
		// The presenter has cleared the stored user, so the new password is used to log in again.
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void saveError() {
		Toast.makeText(this, getString(R.string.set_password_save_error),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void saveHttpError() {
		Toast.makeText(this, getString(R.string.server_exception),
				Toast.LENGTH_LONG).show();
	}

	/**
	 * Moves focus back to the current-password field so the user can retype it right after the
	 * error toast.
	 */
	@Override
	public void setPassWordError() {
		set_password_current.requestFocus();
		Toast.makeText(this, getString(R.string.set_password_error),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void setSetPasswordCurrent(String value) {
		set_password_current.setText(value);
	}

	/**
	 * All three getters return the field text converted with toString, so the presenter receives
	 * plain Strings rather than the editable text.
	 */
	@Override
	public String getSetPasswordCurrent() {
		return set_password_current.getText().toString();
	}

	@Override
	public void setSetPasswordNew(String value) {
		set_password_new.setText(value);
	}

	@Override
	public String getSetPasswordNew() {
		return set_password_new.getText().toString();
	}

	@Override
	public void setSetPasswordNewconfirm(String value) {
		set_password_newagain.setText(value);
	}

	@Override
	public String getSetPasswordNewconfirm() {
		return set_password_newagain.getText().toString();
	}

}
