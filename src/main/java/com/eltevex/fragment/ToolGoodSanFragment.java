/*
 * Screen that reads a height and a sex choice, and shows three results in the bust, waistline and
 * hip text views. init hooks the calculate button to this fragment and creates a
 * ToolGoodSanPresenter. A tap starts validation of the @NotEmpty height field, and
 * onValidationSucceeded hands off to the presenter's cal. The presenter reads input and writes
 * output through the IToolGoodSanView getters and setters below, and Back swaps in a new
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
import com.eltevex.presenter.ToolGoodSanPresenter;
import com.eltevex.ui.inter.IToolGoodSanView;

import qmw.jf.R;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.QMWEditText;

public class ToolGoodSanFragment extends BackHandledFragment implements
		View.OnClickListener, IToolGoodSanView {

	@NotEmpty(messageResId = R.string.tool_bmi_heightError)
	@InjectView(R.id.tool_goodsan_height)
	public QMWEditText tool_goodsan_height;
	@InjectView(R.id.tool_good_sex_woman)
	public RadioButton tool_good_sex_woman;
	@InjectView(R.id.tool_good_sex_man)
	public RadioButton tool_good_sex_man;
	@InjectView(R.id.tool_goodsan_waistline)
	public TextView tool_goodsan_waistline;
	@InjectView(R.id.tool_goodsan_bust)
	public TextView tool_goodsan_bust;
	@InjectView(R.id.tool_goodsan_cal)
	public Button tool_goodsan_cal;
	@InjectView(R.id.tool_goodsan_hip)
	public TextView tool_goodsan_hip;

	/**
	 * Null until init runs; onValidationSucceeded calls it without a check, so init must have run
	 * before any calculation.
	 */
	private ToolGoodSanPresenter pre;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.tool_goodsan;
	}

	@Override
	public int getPageTitleContent() {

		return R.string.title_toolgoodsan;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		return v;
	}

	@Override
	public void init() {
		tool_goodsan_cal.setOnClickListener(this);
		pre = new ToolGoodSanPresenter(this, getActivity()
				.getApplicationContext());
		pre.init();
	}

	@Override
	public void onClick(View v) {
		// The switch runs inside the ClickAnimation callback and acts on the view that callback
		// receives. Only the calculate button's id does anything, and it only starts validation.
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {

				switch (v.getId()) {
				case R.id.tool_goodsan_cal: {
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

	@Override
	public boolean getRdoManChecked() {
		return tool_good_sex_man.isChecked();
	}

	@Override
	public boolean getRdoWomanSexChecked() {
		return tool_good_sex_woman.isChecked();
	}

	/**
	 * Returns the raw text with no trimming or parsing; converting it to a number is left to the
	 * caller.
	 */
	@Override
	public String getToolGoodsanHeight() {
		return tool_goodsan_height.getText().toString();
	}

	@Override
	public void setToolGoodsanBust(String content) {
		tool_goodsan_bust.setText(content);
	}

	@Override
	public void setToolGoodsanWaistline(String content) {
		tool_goodsan_waistline.setText(content);
	}

	@Override
	public void setToolGoodsanHip(String content) {
		tool_goodsan_hip.setText(content);
	}

	/**
	 * Always replaces the realtabcontent container with a fresh ToolMainFragment using the close
	 * transition, and returns true.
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
