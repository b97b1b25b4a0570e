/*
 * Startup screen that prepares base data and routes to login or the main flow. onStart checks the
 * networkType preference, fills empty food-type and currency tables, sets up Baidu statistics and
 * starts handlerClient. handlerClient's handlerRun imports the food and sport SQL data, and its
 * handlerSuccess calls fillDate. fillDate combines isError, initFood and initSport. On success it
 * starts services, and when preferences hold a user id and the autoLogin "D00901" that
 * LoginActivity.doResult writes, it skips login, makes sure GameRunService is running and opens
 * the main or survey screen.
 */
package qmw.jf.activitys.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.eltevex.ui.LoginActivity;

import java.util.List;

import qmw.jf.R;
import qmw.jf.application.AlermManager;
import qmw.jf.application.GameRunService;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.util.LoadTools;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.jf.config.DataChangeReceiver;
import qmw.jf.entity.TableFoodEntity;
import qmw.jf.entity.TableFoodTypeEntity;
import qmw.jf.entity.TableMonetaryunitEntity;
import qmw.jf.entity.TableSportEntity;
import qmw.lib.common.config.HandlerClient;
import qmw.lib.common.share.SPUtil;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.orm.query.Select;

/**
 * 预加载界面
 */
public class MainActivity extends Activity {

	private SPUtil sputil = null;

	private Animation animation;

	/**
	 * Both start true and are overwritten only by initFoodOrSportData, so fillDate reports a load
	 * error for them only when one of the two imports returned false.
	 */
	private boolean initFood = true;
	private boolean initSport = true;

	/**
	 * True means no failure. The value changes only when LoadTools.initData runs and returns
	 * false, and fillDate treats false as a load error.
	 */
	private boolean isError = true;

	private HandlerClient handlerClient = new HandlerClient(this, false) {

		@Override
		public void handlerRun() {
			initFoodOrSportData();
		}

		@Override
		public void handlerSuccess() {
			fillDate();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_load);

	}

	@Override
	protected void onStart() {
		super.onStart();
		sputil = new SPUtil(getApplicationContext());
		((HealthApplication) getApplicationContext()).removePerson();
		animation = AnimationUtils.loadAnimation(this, R.anim.main_alpha);
		LinearLayout main_layout = (LinearLayout) findViewById(R.id.main_layoutId);

		main_layout.startAnimation(animation);

		boolean isNetWork = sputil.getValue("networkType", true);
		if (!isNetWork) {
			ToastDialog.normalToast(MainActivity.this, getString(R.string.toast_interError));
			finish();
		} else {
			initData();

			// 百度统计
			initBaiduStatistics();

			handlerClient.start();
		}
	}

	private void initBaiduStatistics() {
		// 方式1：采取AndroidManifest中配置的渠道名称
		StatService.setAppChannel(this, "", false);
		// 开启debug模式，方便定位错误
		StatService.setDebugOn(true);

	}

	/**
	 * 数据加载
	 */
	private void initData() {
		try {
			// Base data is loaded only into empty tables: food types through LoadTools.initData
			// when their count is 0, and currency units through initMonData when that count is 0.
			// A later launch with rows present skips both.
			int count = new Select().from(TableFoodTypeEntity.class).count();
			boolean isHasValue = false;
			if (count == 0) {
				isHasValue = true;
			}
			if (isHasValue) {
				isError = LoadTools.initData(this);
			}

			// 货币单位
			int countMon = new Select().from(TableMonetaryunitEntity.class).count();
			if (countMon == 0) {
				isHasValue = true;
			} else {
				isHasValue = false;
			}
			if (isHasValue) {
				LoadTools.initMonData(this);
			}
		} catch (Exception e) {
			ToastDialog.normalToast(this, "加载基础数据出错");
			finish();
		}
	}

	/**
	 * 加载存储信息，启动 GameRunService 服务
	 */
	private void fillDate() {
		if (!isError) {// 加载出错
			ToastDialog.normalToast(MainActivity.this, getString(R.string.toast_interError));
			finish();
		} else if (initFood && initSport) {
			try {
				DataChangeReceiver timeReceiver = new DataChangeReceiver();
				// Whether the unregister call succeeds or throws, app_receiver ends as false.
				unregisterReceiver(timeReceiver);
				sputil.setValue("app_receiver", false);
			} catch (Exception e) {
				sputil.setValue("app_receiver", false);
			}

			HealthApplication.startService();
			String userId = sputil.getValue("userId", null);
			String isAutoLogin = sputil.getValue("autoLogin", null);

			// Login is skipped only when userId is non-null and autoLogin equals "D00901"; for
			// example, userId "7" with autoLogin "D00902" still opens LoginActivity.
			if (userId == null || "".equals(isAutoLogin) || isAutoLogin == null
					|| !"D00901".equals(isAutoLogin)) {
				Intent intent = new Intent(MainActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			} else {// 启动服务
				AlermManager alermManager = new AlermManager(this);
				alermManager.openSurveyAlerm();// 开启提醒服务
				if (!isStart()) {// 如果没有在后台启动，启动运动计步服务
					Intent service = new Intent(this, GameRunService.class);
					startService(service);
					intentPage();// 进入主页面
				} else {
					intentPage();// 进入主页面
				}
			}
		} else {// 加载出错
			ToastDialog.normalToast(MainActivity.this, "加载基础数据出错");
			finish();
		}
	}

	/**
	 * 校验 GameRunService 是否在运行
	 */
	private boolean isStart() {
		List<RunningServiceInfo> currentService;
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// At most 100 running services are returned, and igrsBaseServiceIsStart scans them for the
		// GameRunService class name, stopping at the first match.
		currentService = mActivityManager.getRunningServices(100);
		String igrsClassName = "qmw.jf.application.GameRunService";
		boolean isActivite = igrsBaseServiceIsStart(currentService, igrsClassName);
		return isActivite;
	}

	/**
	 * 进入主页面
	 */
	private void intentPage() {
		AlermManager alermManager = new AlermManager(this);
		// The result for "D00602" picks the destination: true opens MainBringActivity and false
		// opens MainSurveyActivity, both as a new task, and this screen finishes either way.
		boolean hasConclusion = alermManager.isValidateConclusion("D00602");

		if (hasConclusion) {
			Intent intent = new Intent(getApplicationContext(), MainBringActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		} else {
			Intent intent = new Intent(getApplicationContext(), MainSurveyActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		}
	}

	private boolean igrsBaseServiceIsStart(List<RunningServiceInfo> mServiceList,
			String className) {

		boolean isStart = false;
		for (int i = 0; i < mServiceList.size(); i++) {
			if (className.equals(mServiceList.get(i).service.getClassName())) {
				isStart = true;
				break;
			}
		}
		return isStart;
	}

	/**
	 * 基础数据加载
	 */
	private void initFoodOrSportData() {
		// 食物初始化
		initFood = SqliteDataBaseUtil.initFoodSportData(getApplicationContext(),
				"t_food.sql", TableFoodEntity.class);
		initSport = SqliteDataBaseUtil.initFoodSportData(getApplicationContext(),
				"t_sport.sql", TableSportEntity.class);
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
