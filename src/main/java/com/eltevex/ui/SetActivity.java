/*
 * Runs the settings menu: eleven rows, each leading to one action. init registers this activity as
 * click listener on every row, creates SetPresenter and hides the monitor row. A click plays the
 * row animation and then branches on the id. Share, program update and data update go to the
 * presenter; the navigation rows start another activity and finish this one; restore empties the
 * food and sport tables and then asks the presenter to load them again. The presenter reports back
 * through the ISetView callbacks, which show toasts. Back returns to MainActivity on tab 3.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.db.entity.TableFoodEntity;
import com.eltevex.db.entity.TableSportEntity;
import com.eltevex.presenter.SetPresenter;
import com.eltevex.ui.inter.ISetView;

import qmw.jf.R;
import qmw.jf.activitys.ui.SoftHelpActivity;
import qmw.lib.orm.query.Delete;

public class SetActivity extends BaseActivity implements ISetView,
		View.OnClickListener {
	@InjectView(R.id.set_updatepro)
	public LinearLayout set_updatepro;
	@InjectView(R.id.set_wandou)
	public LinearLayout set_wandou;
	@InjectView(R.id.set_usehelp)
	public LinearLayout set_usehelp;
	@InjectView(R.id.set_updatedata)
	public LinearLayout set_updatedata;
	@InjectView(R.id.set_redata)
	public LinearLayout set_redata;
	@InjectView(R.id.set_changaccount)
	public LinearLayout set_changaccount;
	@InjectView(R.id.set_monitor)
	public LinearLayout set_monitor;
	@InjectView(R.id.set_exit)
	public LinearLayout set_exit;
	@InjectView(R.id.set_step)
	public LinearLayout set_step;
	@InjectView(R.id.set_share)
	public LinearLayout set_share;
	@InjectView(R.id.set_aboutus)
	public LinearLayout set_aboutus;
	/**
	 * Set in init, before any click can reach the handlers that use it.
	 */
	private SetPresenter pre;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.set;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_set;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void init() {
		set_monitor.setOnClickListener(this);
		set_wandou.setOnClickListener(this);
		set_step.setOnClickListener(this);
		set_updatepro.setOnClickListener(this);
		set_updatedata.setOnClickListener(this);
		set_redata.setOnClickListener(this);
		set_usehelp.setOnClickListener(this);
		set_aboutus.setOnClickListener(this);
		set_changaccount.setOnClickListener(this);
		set_share.setOnClickListener(this);
		set_exit.setOnClickListener(this);

		pre = new SetPresenter(this, this);
		// The monitor row keeps its listener, but a GONE view takes no taps, so its id never
		// reaches the switch.
		set_monitor.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				// The id comes from the view handed back by the animation callback. Ids with no
				// case fall to default and do nothing.
				switch (v.getId()) {
				case R.id.set_share: {
					pre.doShare();
					break;
				}
				// This branch and set_exit below do the same thing: both open LoginActivity with
				// the extra "changeAccount" set to "1" and close the settings screen.
				case R.id.set_changaccount: {
					Intent datapeging = new Intent(SetActivity.this,
							LoginActivity.class);
					datapeging.putExtra("changeAccount", "1");
					startActivity(datapeging);
					SetActivity.this.finish();
					break;
				}
				case R.id.set_exit: {
					Intent datapeging = new Intent(SetActivity.this,
							LoginActivity.class);
					datapeging.putExtra("changeAccount", "1");
					startActivity(datapeging);
					SetActivity.this.finish();
					break;
				}
				// Every navigation branch finishes this activity after starting the next one, and
				// the target screens' back handlers start SetActivity again instead of returning
				// to it.
				case R.id.set_wandou: {
					Intent datapeging = new Intent(SetActivity.this,
							SetPOPOActivity.class);
					startActivity(datapeging);
					SetActivity.this.finish();
					break;
				}
				case R.id.set_step: {
					Intent datapeging = new Intent(SetActivity.this,
							SetStepActivity.class);
					startActivity(datapeging);
					SetActivity.this.finish();
					break;
				}
				case R.id.set_aboutus: {
					Intent datapeging = new Intent(SetActivity.this,
							SetAboutActivity.class);
					startActivity(datapeging);
					SetActivity.this.finish();
					break;
				}
				case R.id.set_usehelp: {
					Intent datapeging = new Intent(SetActivity.this,
							SoftHelpActivity.class);
					startActivity(datapeging);
					SetActivity.this.finish();
					break;
				}
				case R.id.set_updatepro: {
					pre.updateProg();
					break;
				}
				case R.id.set_updatedata: {
					// Passes false, the same argument the restore branch uses, so the two differ
					// only in that restore clears the tables first.
					pre.doSearchFoodAndSport(false);
					break;
				}
				case R.id.set_redata: {
					// 恢复数据：清空食物和运动库，重新导入自带数据后再与服务器同步
					new Delete().from(TableFoodEntity.class).execute();
					// Both tables are cleared before the presenter call, so the data load that
					// follows starts from empty food and sport tables.
					new Delete().from(TableSportEntity.class).execute();
					pre.doSearchFoodAndSport(false);
					break;
				}
				default:
					break;
				}
			}
		});
	}

	/**
	 * Both overrides only delegate to BaseActivity; they are the ISetView entry points through
	 * which the presenter shows and hides loading.
	 */
	@Override
	public void startLoading(String msg) {
		super.startLoading(msg);
	}

	@Override
	public void stopLoading() {
		super.stopLoading();
	}

	/**
	 * Left empty; the presenter's results arrive through the more specific callbacks below.
	 */
	@Override
	public void success(String s) {
	}

	@Override
	public void setShareSuccess() {
		Toast.makeText(this, getString(R.string.set_share_success),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void setShareError() {
		Toast.makeText(this, getString(R.string.set_share_error),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void setUpdateSuccess() {
		// setUpdateSuccess and setUpdateError report the outcome of a data update. noUpdateError
		// and failError below use separate messages.
		Toast.makeText(this, getString(R.string.set_data_update_success),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void setUpdateError() {
		Toast.makeText(this, getString(R.string.set_data_update_error),
				Toast.LENGTH_LONG).show();
	}
	@Override
	public void noUpdateError() {
		Toast.makeText(this, getString(R.string.soft_update_no_toast_content),
				Toast.LENGTH_LONG).show();
	}
	@Override
	public void failError() {
		Toast.makeText(this, getString(R.string.server_exception),
				Toast.LENGTH_LONG).show();
	}

	private void backToFood() {
		// The static tab index is set before MainActivity is started, and this screen is then
		// finished.
		MainActivity.setCurrentTab(3);
		Intent datapeging = new Intent(this, MainActivity.class);
		startActivity(datapeging);
		this.finish();
	}

	@Override
	public void onBackPressed() {
		backToFood();
	}
}
