/*
 * Home screen of the collection flow, with tiles for the forum, settings, personal info and adding
 * a survey. onStart registers this activity with HealthApplication, and only when that returns
 * false does it do setup. That setup creates an AlermManager, may show a personal-info dialog,
 * shows the stored user name, caches whether conclusion "D00602" exists and attaches the tile
 * listeners. addSurvey depends on that setup: it uses the same AlermManager and the cached flag to
 * write "submitToInterface" before opening SurveyViewItemActivity. Pressing back twice within two
 * seconds closes the screen.
 */
package qmw.jf.activitys.ui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.eltevex.ui.SetActivity;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import qmw.jf.application.AlermManager;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.dialog.HealthDialog;
import qmw.jf.common.util.FileUtil;
import qmw.lib.dialog.ToastDialog;

/**
 * 首页第一步：添加采集数据是否已完成 逻辑处理
 */

public class MainSurveyActivity extends HealthBaseActivity {

	@InjectView(R.id.tvUserName)
	TextView tvUserName;
	@InjectView(R.id.main_toast_bbsId)
	LinearLayout main_toast_bbs; // 论坛
	@InjectView(R.id.main_toast_setId)
	LinearLayout main_toast_set; // 系统设置
	@InjectView(R.id.main_toast_infoId)
	LinearLayout main_toast_info; // 个人信息
	/**
	 * Filled in onStart and read in addSurvey; stays false when onStart skips its setup.
	 */
	private boolean isHasSurveyConclusion = false;
	/**
	 * Created only in onStart's setup branch; addSurvey calls delAlerm on it, so it needs that
	 * branch to have run first.
	 */
	private AlermManager alermManager = null;
	/**
	 * Time of the last back press that showed the exit toast; starting at 0 makes the first press
	 * always toast, because now minus 0 is far above 2000.
	 */
	private long exitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 不显示程序的标题栏 */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must come before setContentView, and setContentView must come
		// before inject, since inject looks up views in the content set here.
		setContentView(R.layout.main_survey);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication application = (HealthApplication) this
				.getApplicationContext();
		// When this returns true, none of the setup below runs: the user name stays at the layout
		// default and the three tiles get no listeners.
		boolean isStartLoad = HealthApplication.setStartActivityName(this
				.getClass().getName());
		if (!isStartLoad) {
			alermManager = new AlermManager(MainSurveyActivity.this);
			boolean isHaveHealthAlerm = alermManager.validateUserHealth();
			if (!isHaveHealthAlerm) {
				Dialog sexDialog = new HealthDialog().new HealthSexDialog(
						MainSurveyActivity.this, R.style.healthDialog, sputil,
						"personToastInfoKey"); // 居民基本信息校验窗口提示添加个人信息
				sexDialog.show();
			}
			final String userName = sputil.getValue("userName", null);
			tvUserName.setText(userName);

			// Checked once per onStart, so a conclusion added while this screen is showing is only
			// seen after the next onStart.
			isHasSurveyConclusion = alermManager
					.isValidateConclusion("D00602");
			// Runs on each onStart that does setup; setOnClickListener replaces any listener
			// attached by an earlier call.
			initControlEvent();
		}
	}

	private void initControlEvent() {
		main_toast_bbs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				boolean isAddApp = FileUtil.checkAPP(MainSurveyActivity.this,
						"qmw.app");
				if (!isAddApp) {
					/** 从asset目录下拷贝到SDCard */
					boolean isCreateSuccess = FileUtil.copyApkFromAssets(
							MainSurveyActivity.this, "healthBbs.apk",
							Environment.getExternalStorageDirectory()
									.getAbsolutePath() + "/healthBbs.apk");
					// The installer opens only when the copy succeeded; on failure the click has
					// no visible effect, and this screen is not finished in either case.
					if (isCreateSuccess) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setDataAndType(
								Uri.parse("file://"
										+ Environment
												.getExternalStorageDirectory()
												.getAbsolutePath()
										+ "/healthBbs.apk"),
								"application/vnd.android.package-archive");
						startActivity(intent);
					}
				} else {// 如果已安装论坛应用，则直接跳转至启动页面
					Intent mIntent = new Intent();
					ComponentName comp = new ComponentName("qmw.app",
							"qmw.app.activitys.ui.MainActivity");
					mIntent.setComponent(comp);
					mIntent.setAction("android.intent.action.MAIN");
					startActivity(mIntent);
					MainSurveyActivity.this.finish();
				}
			}
		});

		main_toast_set.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Written to sputil before SetActivity starts; this class writes the key but never
				// reads it.
				sputil.setValue("setUrlKey", "setintentMenuListMain");
				Intent setIntent = new Intent(MainSurveyActivity.this,
						SetActivity.class);
				startActivity(setIntent);
				MainSurveyActivity.this.finish();
			}
		});

		main_toast_info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				final Intent personIntent = new Intent(MainSurveyActivity.this,
						PersonMainActivity.class);
				// PersonMainActivity.rtnPage matches "intentMenuListMain" and returns to this
				// activity.
				personIntent.putExtra("personInfoUrlKey",
						"intentMenuListMain");
				personIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(personIntent);
				MainSurveyActivity.this.finish();
			}
		});
	}

	@OnClick(R.id.main_toast_sur)
	public void addSurvey() {
		Intent suveryIntent = new Intent(MainSurveyActivity.this,
				SurveyViewItemActivity.class);
		suveryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Alarm "1" is cleared before the survey opens; MessageActivity clears the same alarm
		// after showing a monitor alert.
		alermManager.delAlerm("1");
		// 判断是否存在采集结论
		if (isHasSurveyConclusion) {
			sputil.setValue("submitToInterface", "1");
		} else {
			sputil.setValue("submitToInterface", "0");
		}
		startActivity(suveryIntent);
		this.finish();
	}

	/*
	 * 监听返回按钮
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at t shows the toast and stores t; a second press at t+1500 gives
			// 1500, which is not above 2000, so the screen finishes.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				ToastDialog.normalToast(getApplicationContext(),
						"再按一次退出程序");
				exitTime = System.currentTimeMillis();
			} else {
			    this.finish();
			}
			// Consuming the key stops the default back handling, so the first press only shows the
			// toast.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// StatService.onResume here and StatService.onPause below are called as a pair on every
		// visible period.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

}
