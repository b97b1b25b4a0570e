/*
 * Menu screen with six tiles, each a LinearLayout that opens one tool screen in the realtabcontent
 * container. init registers this fragment as the click listener of all six. onClick maps the
 * tapped tile's id to a new fragment instance and commits a replace transaction. Back returns to a
 * new MainFragment.
 */
package com.eltevex.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.ui.MainActivity;
import com.eltevex.ui.inter.IBaseView;

import qmw.jf.R;

public class ToolMainFragment extends BackHandledFragment implements
		View.OnClickListener, IBaseView {

	@InjectView(R.id.tool_goodsan)
	public LinearLayout tool_goodsan;
	@InjectView(R.id.tool_castkacl)
	public LinearLayout tool_castkacl;
	@InjectView(R.id.tool_standerweight)
	public LinearLayout tool_standerweight;
	@InjectView(R.id.tool_zhifang)
	public LinearLayout tool_zhifang;
	@InjectView(R.id.tool_daixie)
	public LinearLayout tool_daixie;
	@InjectView(R.id.tool_bmi)
	public LinearLayout tool_bmi;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.tool;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_tool;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		return v;
	}

	@Override
	public void init() {
		tool_bmi.setOnClickListener(this);
		tool_zhifang.setOnClickListener(this);
		tool_daixie.setOnClickListener(this);
		tool_castkacl.setOnClickListener(this);
		tool_standerweight.setOnClickListener(this);
		tool_goodsan.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				// One transaction is begun per tap and given the close transition before the id is
				// known. Each case then replaces the container with a new instance, so a tool
				// screen never keeps state from an earlier visit. For example, tapping
				// tool_standerweight commits a replace with a new ToolStandWeightFragment.
				final FragmentTransaction transaction = fm.beginTransaction();
				transaction
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
				switch (v.getId()) {
				case R.id.tool_bmi:
					transaction.replace(R.id.realtabcontent,
							new ToolBMIFragment());
					transaction.commit();
					break;
				case R.id.tool_zhifang:
					transaction.replace(R.id.realtabcontent,
							new ToolZhifangFragment());
					transaction.commit();
					break;
				case R.id.tool_daixie:
					transaction.replace(R.id.realtabcontent,
							new ToolDaixieFragment());
					transaction.commit();
					break;
				case R.id.tool_castkacl:
					transaction.replace(R.id.realtabcontent,
							new ToolCaseKcalFragment());
					transaction.commit();
					break;
				case R.id.tool_standerweight:
					transaction.replace(R.id.realtabcontent,
							new ToolStandWeightFragment());
					transaction.commit();
					break;
				case R.id.tool_goodsan:
					transaction.replace(R.id.realtabcontent,
							new ToolGoodSanFragment());
					transaction.commit();
					break;
				}
			}
		});
	}

	@Override
	public void success(String msg) {

	}

	@Override
	public void failError() {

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
	 * setCurrentTab(-1) is called on MainActivity before the replace; unlike the tool screens'
	 * Back handlers, this transaction sets no transition. Returns true in every case.
	 */
	@Override
	public boolean onBackPressed() {
		MainActivity.setCurrentTab(-1);
		final FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.realtabcontent, new MainFragment());
		transaction.commit();
		return true;
	}

}
