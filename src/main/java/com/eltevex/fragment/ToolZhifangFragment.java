/*
 * Screen that collects height, weight, age and a sex choice and shows one result in
 * tool_zhifang_value. Three inputs carry @NotEmpty, each with its own message resource. A tap on
 * the calculate button runs validation, and onValidationSucceeded calls the ToolZhifangPresenter
 * created in init. The presenter pulls the strings and radio states through the IToolZhifangView
 * getters and writes the result through setToolZhifangValue. Back returns to a new
 * ToolMainFragment.
 */
package com.eltevex.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.ToolZhifangPresenter;
import com.eltevex.ui.inter.IToolZhifangView;

import qmw.jf.R;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.QMWEditText;

public class ToolZhifangFragment extends BackHandledFragment implements
		View.OnClickListener, IToolZhifangView{

	@NotEmpty(messageResId = R.string.tool_bmi_heightError)
	@InjectView(R.id.tool_zhifang_height)
	public QMWEditText tool_zhifang_height;
	@InjectView(R.id.tool_zhifang_woman)
	public RadioButton tool_zhifang_woman;
	@InjectView(R.id.tool_zhifang_man)
	public RadioButton tool_zhifang_man;
	@NotEmpty(messageResId = R.string.tool_bmi_weightError)
	@InjectView(R.id.tool_zhifang_weight)
	public QMWEditText tool_zhifang_weight;
	/**
	 * Annotation order does not matter here; like height and weight, age is checked for emptiness,
	 * using the ageemptyError message.
	 */
	@InjectView(R.id.tool_zhifang_age)
	@NotEmpty(messageResId = R.string.ageemptyError)
	public QMWEditText tool_zhifang_age;

	@InjectView(R.id.tool_zhifang_cal)
	public Button tool_zhifang_cal;
	@InjectView(R.id.tool_zhifang_value)
	public TextView tool_zhifang_value;

	/**
	 * Assigned only in init, so the calculation path depends on init having run first.
	 */
	private ToolZhifangPresenter pre;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.tool_zhifang;
	}

	@Override
	public int getPageTitleContent() {

		return R.string.title_toolzhifang;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		return v;
	}

	@Override
	public void init() {
		tool_zhifang_cal.setOnClickListener(this);
		pre = new ToolZhifangPresenter(this, getActivity()
				.getApplicationContext());
		pre.init();
	}

	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {

				switch (v.getId()) {
				case R.id.tool_zhifang_cal: {
					// The block only triggers validation; nothing is computed on the click itself.
					validator.validate();
				}

					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void onValidationSucceeded() {
		pre.cal();
	}



	@Override
	public void success(String msg) {

	}

	@Override
	public void failError() {
		Toast.makeText(getActivity().getApplicationContext(),
				getString(R.string.server_exception), Toast.LENGTH_LONG).show();
	}

	@Override
	public void startLoading(String msg) {
		super.startLoading(msg);
	}

	@Override
	public void stopLoading() {
		super.stopLoading();
	}

	/**
	 * The three getters return raw text; they do not turn it into numbers or handle non-numeric
	 * input.
	 */
	@Override
	public String getToolZhifangAge() {
		return tool_zhifang_age.getText().toString();
	}

	@Override
	public String getToolZhifangHeight() {
		return tool_zhifang_height.getText().toString();
	}

	@Override
	public String getToolZhifangWeight() {
		return tool_zhifang_weight.getText().toString();
	}

	@Override
	public void setToolZhifangValue(String content) {
		tool_zhifang_value.setText(content);
	}

	/**
	 * Each radio button is read on its own, so the caller receives two separate booleans rather
	 * than one sex value.
	 */
	@Override
	public boolean getRdoManChecked() {
		return tool_zhifang_man.isChecked();
	}

	@Override
	public boolean getRdoWomanSexChecked() {
		return tool_zhifang_woman.isChecked();
	}

	/**
	 * Same Back handling as the other tool screens: a close-transition replace to a new
	 * ToolMainFragment, returning true.
	 */
	@Override
	public boolean onBackPressed() {
		final FragmentTransaction transaction = fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		transaction.replace(R.id.realtabcontent, new ToolMainFragment());
		transaction.commit();
		return true;
	}

}
