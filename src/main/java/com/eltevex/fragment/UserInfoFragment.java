/*
 * A profile form screen that acts as the view side of UserInfoPresenter. init wires the save
 * button, builds the presenter and calls initData to load the form. The form is read and filled
 * only through the IUserInfoView getters and setters. Tapping save plays a click animation, then
 * runs the validator over the annotated fields. Only on success does pre.save() run, and the
 * outcome comes back through the toast and error callbacks. The injected widgets and `pre` are the
 * state shared by all of these paths.
 */
package com.eltevex.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.UserInfoPresenter;
import com.eltevex.ui.inter.IUserInfoView;

import qmw.jf.R;
import qmw.lib.validate.saripaar.annotation.Email;
import qmw.lib.validate.saripaar.annotation.Max;
import qmw.lib.validate.saripaar.annotation.Min;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.QMWEditText;

public class UserInfoFragment extends BackHandledFragment implements View.OnClickListener, IUserInfoView {

	/**
	 * Stays null until init runs. onValidationSucceeded and the retry listener in failError
	 * dereference it without a check.
	 */
	private UserInfoPresenter pre;

	@InjectView(R.id.userinfo_save)
	public Button userinfo_save;

	@Override
	public int getPageTitleContent() {
		return R.string.title_userinfo;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.userinfo;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * The listener is set before the presenter exists. The presenter gets the application context,
	 * not the activity.
	 */
	@Override
	public void init() {
		userinfo_save.setOnClickListener(this);
		pre = new UserInfoPresenter(this, getActivity().getApplicationContext());
		pre.initData();
	}

	/********************
	 * 基本方法
	 ******************/

	@Override
	public void startLoading(String msg) {
		super.startLoading(msg);
	}

	@Override
	public void stopLoading() {
		super.stopLoading();
	}

	/**
	 * view事件处理
	 */
	@Override
	public void onClick(View v) {
	    // The switch runs inside the animation callback, so validation starts only from there. Ids
	    // other than userinfo_save are ignored.
	    animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.userinfo_save:
						// Checks the annotated fields below. Only when every rule passes does
						// control reach onValidationSucceeded.
						validator.validate();
						break;
				}
			}
	    });
	}

	/**********************
	 * validate
	 *********************/

	@NotEmpty(messageResId = R.string.userinfo_nicknameemptyError)
	@InjectView(R.id.userinfo_nickename)
	public QMWEditText userinfo_nickename;

	/**
	 * Age must be non-empty and lie within the limits 12 and 70, and both limits report the same
	 * message. For example, "8" fails the Min rule and "45" passes both. Sex, country, address and
	 * job carry no rules and are never checked.
	 */
	@NotEmpty(messageResId = R.string.ageemptyError)
	@Min(messageResId = R.string.userinfo_agevalueError, value = 12)
	@InjectView(R.id.userinfo_age)
	@Max(messageResId = R.string.userinfo_agevalueError, value = 70)
	public QMWEditText userinfo_age;

	@InjectView(R.id.userinfo_sex_man)
	public RadioButton userinfo_sex_man;

	@InjectView(R.id.userinfo_sex_woman)
	public RadioButton userinfo_sex_woman;

	/**
	 * Only the email format rule applies to this field. There is no NotEmpty rule here, unlike
	 * nickname and age.
	 */
	@Email(messageResId = R.string.userinfo_emailError)
	@InjectView(R.id.userinfo_email)
	public QMWEditText userinfo_email;

	@InjectView(R.id.userinfo_country)
	public Spinner userinfo_country;

	@InjectView(R.id.userinfo_address)
	public QMWEditText userinfo_address;

	@InjectView(R.id.userinfo_job)
	public QMWEditText userinfo_job;

	/**
	 * Reached only after validation succeeds, so save never runs on input that broke a rule.
	 */
	@Override
	public void onValidationSucceeded() {
		pre.save();
	}

	/**********************
	 * webserver result
	 *********************/

	@Override
	public boolean onBackPressed() {
		// Replaces whatever fills realtabcontent with a new MyMainFragment, using a close
		// transition. Returning true marks the back press as consumed, so the default back
		// handling does not run.
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		transaction.replace(R.id.realtabcontent, new MyMainFragment());
		transaction.commit();
		return true;
	}

	@Override
	public void success(String msg) {

	}

	@InjectView(R.id.warning)
	public LinearLayout warning;

	@InjectView(R.id.userinfo_content)
	public LinearLayout userinfo_content;

	/**
	 * Hides the form and shows the warning panel. Tapping the warning reverses the swap and calls
	 * initData again to retry the load. Each call installs a fresh listener, replacing the
	 * previous one.
	 */
	@Override
	public void failError() {
		userinfo_content.setVisibility(View.GONE);
		warning.setVisibility(View.VISIBLE);
		warning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
				warning.setVisibility(View.GONE);
				userinfo_content.setVisibility(View.VISIBLE);
				pre.initData();
			}
        });
	}

	@Override
	public void saveSuccess() {
		Toast.makeText(getActivity().getApplicationContext(), getString(R.string.userinfo_saveSuccess),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void saveError() {
		Toast.makeText(getActivity().getApplicationContext(), getString(R.string.userinfo_saveError),
				Toast.LENGTH_LONG).show();
	}

	/**
	 * A separate message from saveError, so a server or network failure can be told apart from a
	 * rejected save.
	 */
	@Override
	public void saveHttpError() {
		Toast.makeText(getActivity().getApplicationContext(), getString(R.string.server_exception), Toast.LENGTH_LONG).show();
	}

	@Override
	public String getNickeName() {
		// The text getters return the field contents as a String. An empty field gives "" rather
		// than null.
		return userinfo_nickename.getText().toString();
	}

	@Override
	public void setNickeName(String NickeNameStr) {
		userinfo_nickename.setText(NickeNameStr);
	}

	@Override
	public String getAge() {
		return userinfo_age.getText().toString();
	}

	@Override
	public void setAge(String ageStr) {
		userinfo_age.setText(ageStr);
	}

	@Override
	public boolean getRdoManChecked() {
		// The two radio getters are read independently, so both can return false when neither
		// button is checked.
		return userinfo_sex_man.isChecked();
	}

	@Override
	public void setRdoManChecked(boolean check) {
		userinfo_sex_man.setChecked(check);
	}

	@Override
	public boolean getRdoWomanSexChecked() {
		return userinfo_sex_woman.isChecked();
	}

	@Override
	public void setRdoWomanChecked(boolean check) {
		userinfo_sex_woman.setChecked(check);
	}

	@Override
	public String getEmail() {
		return userinfo_email.getText().toString();
	}

	@Override
	public void setEmail(String EmailStr) {
		userinfo_email.setText(EmailStr);
	}

	@Override
	public String getCountry() {
		// Needs setCountryAdapter to have supplied a non-empty adapter first. With no selection,
		// getSelectedItem returns null and toString throws.
		return userinfo_country.getSelectedItem().toString();
	}

	@Override
	public void setSelectionCountry(int index) {
		// The index refers to positions in the adapter set by setCountryAdapter, so the adapter
		// must be set before this call.
		userinfo_country.setSelection(index);
	}

	@Override
	public void setCountryAdapter(ArrayAdapter<String> adapter) {
		userinfo_country.setAdapter(adapter);
	}

	@Override
	public String getAddress() {
		return userinfo_address.getText().toString();
	}

	@Override
	public void setAddress(String addressStr) {
		userinfo_address.setText(addressStr);
	}

	@Override
	public String getJob() {
		return userinfo_job.getText().toString();
	}

	@Override
	public void setJob(String jobStr) {
		userinfo_job.setText(jobStr);
	}
}
