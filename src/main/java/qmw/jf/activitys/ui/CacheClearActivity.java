/*
 * Wipes local app state without calling any server. The clear button stops GameRunService, calls
 * AlermManager.deleteAllAlerm and SqliteDataBaseUtil.deleteAllTable, and resets preferences while
 * keeping apk_rate. It then opens LoginActivity and finishes. The return button and the back and
 * menu keys all open SetActivity and finish this screen. onResume and onPause report to Baidu
 * StatService.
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
import qmw.jf.application.AlermManager;
import qmw.jf.application.GameRunService;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.LoginActivity;
import com.eltevex.ui.SetActivity;
import qmw.jf.common.util.SqliteDataBaseUtil;

/*
 * 清除缓存
 * 
 */
public class CacheClearActivity extends HealthBaseActivity {
	@InjectView(R.id.top_no_save_titleId)
	TextView tvTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 取消标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_cacheclear);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication application = (HealthApplication) getApplicationContext();
		// The title is filled only when setStartActivityName returns false. When it returns true,
		// the layout's own title text is left as it is.
		boolean isStartLoad = application.setStartActivityName(this.getClass()
				.getName());
		if (!isStartLoad) {
			tvTitle.setText("清除本地缓存");

		}

	}

	/**
	 * 
	 * 清除缓存
	 */
	@OnClick(R.id.btn_cacheClear)
	public void clearCache() {
		// 所有的数据都清空，1.关闭服务，计时器
		Intent intent = new Intent(CacheClearActivity.this,
				GameRunService.class);
		// The service is stopped before the alarms and tables are removed.
		stopService(intent);
		AlermManager am = new AlermManager(this);
		// 删除以前保存的计时器
		am.deleteAllAlerm();
		// 删除所有表中的数据
		SqliteDataBaseUtil.deleteAllTable(this);
		// apk_rate is read before the clear and written back after it, so it is the one preference
		// that survives. If it was never set, 0f is stored.
		float apkRate=sputil.getValue("apk_rate", 0f);
		sputil.clear();
		sputil.setValue("apk_rate", apkRate);
		Intent si_intent = new Intent(this, LoginActivity.class);
		// LoginActivity is started before finish, so this screen leaves the back stack and the
		// user cannot return to it.
		startActivity(si_intent);
		finish();

	}

	// 返回
	@OnClick(R.id.top_no_save_btnExitId)
	public void rtnPage() {
		Intent si_intent = new Intent(this, SetActivity.class);
		startActivity(si_intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu both go to SetActivity, and the event is consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| KeyEvent.KEYCODE_MENU == keyCode) {
			rtnPage();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Same navigation as rtnPage: SetActivity is started and this screen is finished.
	 */
	@Override
	public void onBackPressed() {
		Intent si_intent = new Intent(this, SetActivity.class);
		startActivity(si_intent);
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
