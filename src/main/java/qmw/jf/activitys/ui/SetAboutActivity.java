/*
 * About screen: after the layout is set and views are bound in onCreate, onStart sets the title
 * text unless HealthApplication.setStartActivityName returns true. The title bar's exit button,
 * the hardware back key and the menu key all call intentUrl, which starts SetActivity and finishes
 * this page. onResume and onPause report the page to the statistics service.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import qmw.jf.application.HealthApplication;

/**
 * 关于
 */
public class SetAboutActivity extends HealthBaseActivity {

	@InjectView(R.id.top_no_save_titleId)
	TextView tvTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features can't be requested once content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_about);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication application = (HealthApplication) getApplicationContext();
		// 清空activity
		boolean isStartLoad = HealthApplication
				.setStartActivityName(getClass().getName());
		// 判断是否需要重新加载数据
		if (!isStartLoad) {
			// 设置title显示
			tvTitle.setText(getString(R.string.set_about_titleView));
		}

	}

	/**
	 * 功能描述：物理按钮监听,menu,back按钮的实现
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu both lead to the settings screen, and super still receives the event.
		if (keyCode == event.KEYCODE_BACK || KeyEvent.KEYCODE_MENU == keyCode) {
			intentUrl();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 功能描述：返回设置界面
	 */
	@OnClick(R.id.top_no_save_btnExitId)
	public void intentUrl() {
		// Starts a fresh SetActivity instead of only closing this page, then finishes this one.
		Intent regIntent = new Intent(SetAboutActivity.this, SetActivity.class);
		startActivity(regIntent);
		finish();
	}



	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
