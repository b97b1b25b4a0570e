/*
 * Shows one setting's status, which SetPOPOPresenter supplies through setStatus, and saves it when
 * the button is pressed. init creates the presenter, runs its init and then attaches the save
 * listener. The save outcome comes back as a toast through success or failError, and back returns
 * to a new SetActivity.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.SetPOPOPresenter;
import com.eltevex.ui.inter.ISetPOPOView;

import qmw.jf.R;

public class SetPOPOActivity extends BaseActivity implements ISetPOPOView,
		View.OnClickListener {
	@InjectView(R.id.set_pop_status)
	public TextView set_pop_status;
	@InjectView(R.id.set_pop_save)
	public Button set_pop_save;
	private SetPOPOPresenter pre;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.set_pop;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_set_popo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void init() {
		pre = new SetPOPOPresenter(this, this);
		// The presenter exists before the save listener is attached, so a save tap always has a
		// presenter to call.
		pre.init();
		set_pop_save.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.set_pop_save: {
					// The id is that of the view handed back by the animation callback, and only
					// the save button is matched.
					pre.doSet();
					break;
				}
				default:
					break;
				}
			}
		});
	}

	@Override
	public void success(String s) {
		// The message string s is ignored; a fixed save-success text is shown.
		Toast.makeText(this, getString(R.string.set_pop_save_success),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void failError() {
		Toast.makeText(this, getString(R.string.set_pop_save_error),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void setStatus(String status) {
		set_pop_status.setText(status);
	}

	@Override
	public void onBackPressed() {
		Intent datapeging = new Intent(this, SetActivity.class);
		startActivity(datapeging);
		this.finish();
	}
}
