/*
 * Lets the user pick a sex by tapping one of two panels. SexPresenter saves the choice and the
 * screen moves on to AgeActivity. init registers both panels for clicks, then calls the
 * presenter's init. setDefaultManBackground and setDefaultWomanBackground let the presenter reset
 * either panel to the transparent border drawable. Back is ignored, so leaving the screen goes
 * through a choice.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.SexPresenter;
import com.eltevex.ui.inter.ISexView;

import qmw.jf.R;

public class SexActivity extends BaseActivity implements View.OnClickListener,
		ISexView {

	@InjectView(R.id.sex_man)
	public LinearLayout sex_man;

	@InjectView(R.id.sex_woman)
	public LinearLayout sex_woman;

	private SexPresenter pre;
	
	

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.sex_layout;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_sex;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
	}

	@Override
	public void init() {
		sex_man.setOnClickListener(this);
		sex_woman.setOnClickListener(this);

		pre = new SexPresenter(this, this);
		pre.init();
	}

	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.sex_man:
					// The presenter receives the tapped view's R.id and tells the two choices
					// apart by that id.
					pre.save(R.id.sex_man);
					break;

				case R.id.sex_woman:
					pre.save(R.id.sex_woman);
					break;
				default:
					break;
				}

				// The next screen opens after the switch for every click, right after save
				// returns, with no result check. finish removes this screen from the back stack.
				Intent intent = new Intent(SexActivity.this, AgeActivity.class);
				startActivity(intent);
				finish();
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
	public void setDefaultManBackground() {
		sex_man.setBackgroundResource(R.drawable.lib_layout_border_trans);
	}

	@Override
	public void setDefaultWomanBackground() {
		sex_woman.setBackgroundResource(R.drawable.lib_layout_border_trans);
	}

	/**
	 * The empty body swallows the back press, so the user cannot return from here with back.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public void success(String message) {

	}

	@Override
	public void failError() {

	}

}
