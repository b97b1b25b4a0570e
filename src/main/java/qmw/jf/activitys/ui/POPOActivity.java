/*
 * Settings screen that shows and toggles the "isChange" flag in sputil between "1" (shown) and "0"
 * (hidden). onStart reads the flag to set the status text and button label. Each toggle, like the
 * exit button, back and menu, returns to SetActivity and finishes.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import qmw.jf.application.HealthApplication;

public class POPOActivity extends HealthBaseActivity {

	@InjectView(R.id.top_no_save_titleId)
	TextView tvTitle;
	@InjectView(R.id.pop_status)
	TextView pop_status;
	@InjectView(R.id.btn_popShow)
	Button btn_popShow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 不显示程序的标题栏 */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_pop);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication application = (HealthApplication) this
				.getApplicationContext();
		boolean isStartLoad = HealthApplication.setStartActivityName(this
				.getClass().getName());
		// Labels are set only when HealthApplication.setStartActivityName returns false; otherwise
		// the layout defaults remain.
		if (!isStartLoad) {
			tvTitle.setText("豌豆宝宝设置");
			String hasChange = sputil.getValue("isChange", null); // 是否显示产品小人-采集数据校验提醒窗口
			// Only a non-empty value other than "1" counts as hidden; a missing flag counts as
			// shown, so a fresh install starts in the shown state.
			if(hasChange!=null && !"".equals(hasChange) && !hasChange.equals("1")){
				pop_status.setText("豌豆宝宝现在状态为：隐藏");
				btn_popShow.setText("显示");
			}else{
				pop_status.setText("豌豆宝宝现在状态为：显示");
				btn_popShow.setText("隐藏");
			}
		}
	}

	@OnClick(R.id.btn_popShow)
	public void pop_show() {
		String hasChange = sputil.getValue("isChange", null); // 是否显示产品小人-采集数据校验提醒窗口
		// Example: a stored null falls to the else branch, so a first tap writes "0" and switches
		// to hidden; the next tap sees "0" and writes "1".
		if(hasChange!=null && !"".equals(hasChange) && !hasChange.equals("1")){
			sputil.setValue("isChange", "1");
			pop_status.setText("豌豆宝宝现在状态为：显示");
			btn_popShow.setText("隐藏");
		}else{
			sputil.setValue("isChange", "0");
			pop_status.setText("豌豆宝宝现在状态为：隐藏");
			btn_popShow.setText("显示");
		}
		// The new labels are set, but the screen closes straight away through rtnPage.
		rtnPage();
		
	}

	@OnClick(R.id.top_no_save_btnExitId)
	public void rtnPage() {
		Intent intent = new Intent(this, SetActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键和菜单键回到设置页
		if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_MENU == keyCode) {
			rtnPage();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 打开上一页（手机的返回按钮事件）
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, SetActivity.class);
		startActivity(intent);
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
