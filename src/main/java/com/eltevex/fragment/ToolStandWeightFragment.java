/*
 * Screen that takes a height and shows one result in tool_standweight. init wires the calculate
 * button and creates the presenter. A tap validates the @NotEmpty height field, and
 * onValidationSucceeded runs pre.cal. The presenter uses getToolStandweightHeight and
 * setToolStandweight to read the input and write the result. Back replaces this screen with a new
 * ToolMainFragment.
 */
package com.eltevex.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.ToolStandWeightPresenter;
import com.eltevex.ui.inter.IToolStandWeightView;

import qmw.jf.R;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.QMWEditText;

public class ToolStandWeightFragment extends BackHandledFragment implements
		View.OnClickListener, IToolStandWeightView {

	/**
	 * Only the height input is annotated for validation; the calculate button and result view are
	 * not.
	 */
	@NotEmpty(messageResId = R.string.tool_bmi_heightError)
	@InjectView(R.id.tool_standweight_height)
	public QMWEditText tool_standweight_height;
	@InjectView(R.id.tool_standweight_cal)
	public Button tool_standweight_cal;
	@InjectView(R.id.tool_standweight)
	public TextView tool_standweight;

	/**
	 * Created in init with the application context rather than the activity; it stays null until
	 * init runs.
	 */
	private ToolStandWeightPresenter pre;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.tool_stand_weight;
	}

	@Override
	public int getPageTitleContent() {

		return R.string.title_toolstanderweight;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		return v;
	}

	@Override
	public void init() {
		tool_standweight_cal.setOnClickListener(this);
		pre = new ToolStandWeightPresenter(this, getActivity()
				.getApplicationContext());
		pre.init();
	}

	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tool_standweight_cal:

					// Only starts validation; the calculation itself runs from
					// onValidationSucceeded.
					validator.validate();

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
	 * Hands over the text exactly as typed, with no trimming or number parsing.
	 */
	@Override
	public String getToolStandweightHeight() {
		return tool_standweight_height.getText().toString();
	}

	@Override
	public void setToolStandweight(String content) {
		tool_standweight.setText(content);
	}

	/**
	 * Always commits a close-transition replace to a new ToolMainFragment and returns true.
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
