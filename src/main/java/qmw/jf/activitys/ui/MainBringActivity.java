/*
 * Shows the home screen that compares today's recorded meals and exercise with the user's calorie
 * target, and sends the day's record to the server. onStart reads stored user and target values;
 * when a target id exists, initControl fires a target-conclusion request (skipped once fetched
 * today) and, separately, either a tips request or a direct plan search. When the plan search
 * succeeds, today's plan rows are rebuilt in the local database and readDoPlan and initValue fill
 * the screen. State is shared through the sputil preference store, the local ORM tables and fields
 * such as spare, mainBringEntity and addPlanEntity, which submit needs from readDoPlan before it
 * can post. Row clicks write a type code and selection code to preferences, open the detail screen
 * and close this one.
 */
package qmw.jf.activitys.ui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiAddPlanEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiImplementationPlaneEntity;
import com.eltevex.health.api.entity.ApiNoteEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.util.CalCommonUtil;
import com.eltevex.ui.SetActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.jf.common.dialog.HealthRemindDialog;
import qmw.jf.common.sharesdk.OnekeyShare;
import qmw.jf.common.sharesdk.ShareContentCustomizeCallback;
import qmw.jf.common.util.ConclusionUtil;
import qmw.jf.common.util.FileUtil;
import qmw.jf.common.util.LoginTools;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.jf.entity.TableCollectionEntity;
import qmw.jf.entity.TableConclusionEntity;
import qmw.jf.entity.TableDoPlanyEntity;
import qmw.jf.model.MainBringEntity;
import qmw.jf.model.WarningDto;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.http.RequestParams;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

/**
 * 首页,实施和目标的对比
 */
public class MainBringActivity extends HealthBaseActivity {
	@InjectView(R.id.targetEndDateId)
	TextView targetEndDateId;
	@InjectView(R.id.targetEndHourseId)
	TextView targetEndHourseId;
	@InjectView(R.id.tvTitleSuccess)
	TextView tvTitleSuccess;
	@InjectView(R.id.tvneedConsumeKcalTitleId)
	TextView tvneedConsumeKcalTitleId;
	@InjectView(R.id.needConsumeKcalId)
	TextView needConsumeKcalId;
	@InjectView(R.id.tvTargetTitleId)
	TextView tvTargetTitleId;
	@InjectView(R.id.main_toast_tvTargetKcal)
	TextView main_toast_tvTargetKcal;
	@InjectView(R.id.main_toast_tvStanderKcal)
	TextView main_toast_tvStanderKcal;
	@InjectView(R.id.main_toast_tvMinStanderKcalTitleId)
	TextView main_toast_tvMinStanderKcalTitleId;
	@InjectView(R.id.main_toast_tvMinStanderKcal)
	TextView main_toast_tvMinStanderKcal;
	@InjectView(R.id.main_toast_bbsId)
	LinearLayout main_toast_bbs;// 论坛
	@InjectView(R.id.main_toast_infoId)
	LinearLayout main_toast_info;// 简介
	@InjectView(R.id.tvUserName)
	TextView tvUserName;// 用户名称
	@InjectView(R.id.main_toast_fenxi)
	LinearLayout main_toast_fenxi;// 体检分析
	@InjectView(R.id.main_toast_gengduo)
	LinearLayout main_toast_gengduo;// 更多
	// 添加实施
	@InjectView(R.id.beaakfastNameId)
	TextView beaakfastNameId;
	@InjectView(R.id.beaakfastkcal)
	TextView beaakfastkcal;
	@InjectView(R.id.lunchNameId)
	TextView lunchNameId;
	@InjectView(R.id.lunchkcal)
	TextView lunchkcal;
	@InjectView(R.id.sleepNameId)
	TextView sleepNameId;
	@InjectView(R.id.sleepkcal)
	TextView sleepkcal;
	@InjectView(R.id.sportNameId)
	TextView sportNameId;
	@InjectView(R.id.sportkcal)
	TextView sportkcal;
	@InjectView(R.id.user_icon)
	ImageView user_icon;

	/**
	 * Display names and selection codes of the four rows, copied from mainBringEntity in
	 * readDoPlan; a row click writes its code to preferences under chooseCode.
	 */
	private String breakfastName = "";
	private String lunchName = "";
	private String sleepName = "";
	private String sleepCode = "";
	private String sportName = "";
	private String sportCode = "";
	/**
	 * Unlike the other codes these two start as null, so a breakfast or lunch tap before
	 * readDoPlan has run stores null under chooseCode.
	 */
	private String breakfastCode;
	private String lunchCode;
	// 目标剩余卡路里
	private String needConsumeKcal = "0.00";
	/**
	 * Calorie amounts are held as decimal strings and combined through CalCommonUtil with
	 * two-place scale; "0.00" is their state before getConsumeKcal runs.
	 */
	private String allKcal = "0.00";
	private String breakfastKcal = "0.00";
	private String lanchKcal = "0.00";
	private String sleepKcal = "0.00";
	private String consumeKcal = "0.00";
	private String sportKcal = "0.00";
	private String sportAllKcal = "0.00";
	/**
	 * Daily target amount. onStart loads it from targetEveryKey, where it can be null, and
	 * targetHandler replaces it with the D00767 entry of a fresh target reply.
	 */
	private String spare = "0.00";
	/**
	 * After getConsumeKcal this is no longer one number but a "min~max" range string.
	 */
	private String standerKcal = "0.00";
	private String userId = null;// 用户id
	private String targetId = null;// 用户目标ID
	private String startTime = null;
	private String endTime = null;
	private String targetChangeDate = null;
	/**
	 * Today as yyyy-MM-dd, set in onStart; every date check and every local query in this class
	 * compares against it.
	 */
	private String currentDate = "";
	/** 相关实体类 **/
	private ApiUserEntity apiUserEntity;// 用户相关信息实体类
	private ApiAddPlanEntity addPlanEntity;// 添加实施计划实体类
	// 所有的疾病id值
	private Map<String, WarningDto> signMap = null;
	// 用户实时实施计划实体类
	private MainBringEntity mainBringEntity;

	/**
	 * apiConclusionEntity keeps the last tips reply and apiTargetConclusionEntity the last target
	 * reply; insertConclusion reads the latter, so targetHandler assigns it before calling it.
	 */
	private ApiConclusionEntity apiConclusionEntity;
	private ApiConclusionEntity apiTargetConclusionEntity;
	private ApiNoteEntity apiNoteEntity;
	/** httpClient **/
	private HttpClient apiTargetConclusionClient;
	private HttpClient apiConclusionHttpClient;
	private HttpClient planClient;
	private HttpClient postClient;
	private HttpClient postNoteClient;
	/** 短暂点击返回处理 **/
	private long exitTime = 0;
	private String TAG = "userinfo";

	/**
	 * requestWindowFeature has to come before setContentView, and the injection after it, so that
	 * the views exist when the ViewInjector looks them up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_bring);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		final HealthApplication applicationContext = (HealthApplication) getApplicationContext();
		// When HealthApplication.setStartActivityName returns true the whole load below is skipped
		// for this start.
		final boolean isStartLoad = HealthApplication
				.setStartActivityName(this.getClass().getName());
		if (!isStartLoad) {
			// The network flag defaults to true. Without network a guide dialog is shown, but
			// loading still continues below.
			boolean isNetWork = sputil.getValue("networkType", true);
			if (!isNetWork) {
				CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(
						this);
				guideDialog
						.exitActivity(
								getString(R.string.insertsurvey_dialog_network_message),
								getString(R.string.insertsurvey_dialog_success_clean),
								this);
			}
			apiUserEntity = new ApiUserEntity();
			// All values come from preferences and any of them may be null; spare in particular is
			// overwritten here with the stored daily target.
			userId = sputil.getValue("userId", null);
			targetId = sputil.getValue("targetIdKey", null);
			startTime = sputil.getValue("targetStartTime", null);
			endTime = sputil.getValue("targetEndTime", null);
			targetChangeDate = sputil.getValue("changeTargetDate", null);
			spare = sputil.getValue("targetEveryKey", null);
			currentDate = DateUtil.getCurretDay("yyyy-MM-dd");
			String userName = sputil.getValue("userName", null);
			tvUserName.setText(userName);
			String path = sputil.getValue("userIconName", null);
			ImageWorker mImageWorker = ImageCacheUtil.getImageCache(
					getApplicationContext(), TAG, "usericon");
			// The picture address is a fixed server prefix plus the stored icon file name, loaded
			// through an image cache keyed by TAG.
			mImageWorker.loadBitmap("http://health-app.example:37962/hm/userIcon/" + path,
					user_icon);
			// Must run before initControl, because initTargetValue decides whether to request by
			// comparing targetChangeDate with today.
			getConclusionValue();
			initControlEvent();
			// Without a target id the user is sent to TargetActivity and this screen closes, so
			// none of the data loading happens.
			if (targetId != null && !"".equals(targetId)) {
				initControl();
			} else {
				Intent intent = new Intent(MainBringActivity.this,
						TargetActivity.class);
				startActivity(intent);
				finish();
			}
		}
	}

	/**
	 * 跳转添加计划实施
	 * */
	@OnClick(R.id.top_food_sport_save_btnSaveId)
	public void submit() {
		// Posting needs network and a finished plan chain: mainBringEntity is only set in
		// readDoPlan, together with addPlanEntity.
		boolean isNetWork = sputil.getValue("networkType", true);
		if (!isNetWork) {
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(
					this);
			guideDialog
					.exitActivity(
							getString(R.string.insertsurvey_dialog_network_message),
							getString(R.string.insertsurvey_dialog_success_clean),
							this);
		} else {
			if (mainBringEntity == null) {
				ToastDialog.normalToast(MainBringActivity.this,
						getString(R.string.exceptionError));
				return;
			}
			// Marks a post in progress; both reply branches of postHandler's success callback set
			// it back to false.
			sputil.setValue("isPost", true);
			// Step, step calories and distance come from preferences with "0" as default and are
			// added to the entity just before it is sent.
			String step = sputil.getValue("totalStep", "0");
			String kcal = sputil.getValue("totalKcal", "0");
			String distance = sputil.getValue("distance", "0");
			addPlanEntity.setStep(step);
			addPlanEntity.setStepKcal(kcal);
			addPlanEntity.setDistance(distance);
			postClient = HttpClient.getHttpClient(postHandler,
					MainBringActivity.this);
			// The result arrives in postHandler, which on success runs isValidateShare.
			postClient.post("saveImplementPlane", addPlanEntity);
		}

	}

	/**
	 * 是否进行分享
	 * */
	private void isValidateShare() {
		// getKcalValue returns "" for a missing row or a stored "0.00". Sharing happens only when
		// CalCommonUtil.doCompare returns 1 against "0" for each of the three keyed values.
		String breakfastKcal = getKcalValue("D00772");
		String lunchKcal = getKcalValue("D00773");
		String sleepKcal = getKcalValue("D00774");
		getKcalValue("D00759");
		if ((CalCommonUtil.doCompare(breakfastKcal, "0") == 1)
				&& (CalCommonUtil.doCompare(lunchKcal, "0") == 1)
				&& (CalCommonUtil.doCompare(sleepKcal, "0") == 1)) {
			doShare();
		}
	}

	/**
	 * 分享
	 * */
	private void doShare() {
		// Builds a silent one-click share of fixed text and links. The location comes from stored
		// latitude and longitude strings, and Float.parseFloat throws if either is not numeric.
		final OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.ic_launcher,
				getString(R.string.app_name));
		oks.setTitle(getString(R.string.app_name));
		oks.setTitleUrl("http://health-app.example:37962/hm/apk/jk.apk");
		oks.setText("我终于完成了今天的录入，好开心啊!");
		oks.setUrl("http://health-app.example:37962/hm/apk/jk.apk");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("http://health-app.example:37962/hm/apk/jk.apk");
		float latitude = Float.parseFloat(sputil.getValue("latitude", "0.00"));
		float longitude = Float.parseFloat(sputil.getValue("longitude", "0.00"));
		oks.setLatitude(latitude);
		oks.setLongitude(longitude);
		oks.setSilent(true);
		// The image link is added only for the two platform names checked here; other platforms
		// share without it.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

			@Override
			public void onShare(Platform platform,
					cn.sharesdk.framework.Platform.ShareParams paramsToShare) {
				if ("QZone".equals(platform.getName())
						|| "SinaWeibo".equals(platform.getName())) {// 是sina或者是qzone
					oks.setImageUrl("http://health-app.example:37962/hm/images/logo.png");
				}
			}
		});
		oks.show(this);
	}

	@Override
	public void doShareToService() {
		String cityName = sputil.getValue("cityName", "南京市");
		ApiNoteEntity noteEntity = new ApiNoteEntity();
		noteEntity.setNoteContent("我终于完成了今天的录入，好开心啊!");
		noteEntity.setNoteTitle(getString(R.string.app_name));
		noteEntity.setCityName(cityName);
		noteEntity.setNoteUserId(userId);
		String circleType = "D02502";
		noteEntity.setCircleType(circleType);
		postNoteClient = HttpClient.getHttpClient(postObjectHandler,
				MainBringActivity.this);
		postNoteClient.post("saveNote", noteEntity);
	}

	/**
	 * 返回卡路里的值
	 * */
	private String getKcalValue(String key) {
		// Reads one D00604 row for this user whose date part, via SQLite strftime, equals today,
		// with the given key. For example, a stored value of "0.00" or "" yields "", the same as
		// no row.
		String kcal = "";
		TableConclusionEntity tableConclsuionEntity = new Select()
				.from(TableConclusionEntity.class)
				.where(" conclusitionType = ? and conclusitionUserId = ? and (strftime('%Y-%m-%d',conclusitonDate) = strftime('%Y-%m-%d',?)) and conclusitionKey = ?",
						"D00604", userId, currentDate, key).executeSingle();
		if ((tableConclsuionEntity != null)
				&& (tableConclsuionEntity.conclusitionValue != null)
				&& (!"".equals(tableConclsuionEntity.conclusitionValue))
				&& (!"0.00".equals(tableConclsuionEntity.conclusitionValue))) {
			kcal = tableConclsuionEntity.conclusitionValue;
		}
		return kcal;
	}

	/**
	 * 获取结论相关数据
	 * */
	private void getConclusionValue() {
		// The first time through, the target start time stands in for the last change date. Unless
		// the target started today, initTargetValue will then request fresh target data.
		if ((targetChangeDate == null) || ("".equals(targetChangeDate))) {
			targetChangeDate = startTime;
			sputil.setValue("changeTargetDate", targetChangeDate);
		}
	}

	/**
	 * 初始化页面事件监听
	 * */
	private void initControlEvent() {
		// If the package qmw.app is missing, the bundled healthBbs.apk is copied from assets into
		// app storage and handed to the package installer; otherwise that app's MainActivity is
		// started and this screen closes.
		main_toast_bbs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean isAddApp = FileUtil.checkAPP(MainBringActivity.this,
						"qmw.app");
				if (!isAddApp) {
					File apkFile = new File(MainBringActivity.this.getFilesDir(),
							"healthBbs.apk");
					boolean isCreateSuccess = FileUtil.copyApkFromAssets(
							MainBringActivity.this, "healthBbs.apk",
							apkFile.getAbsolutePath());
					if (isCreateSuccess) {
						// Readable by everyone, so the installer, running outside this app, can
						// open the file through the file URI.
						apkFile.setReadable(true, false);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setDataAndType(
								Uri.parse("file://"
										+ apkFile.getAbsolutePath()),
								"application/vnd.android.package-archive");
						startActivity(intent);
					}
				} else {
					Intent mIntent = new Intent();
					ComponentName comp = new ComponentName("qmw.app",
							"qmw.app.activitys.ui.MainActivity");
					mIntent.setComponent(comp);
					mIntent.setAction("android.intent.action.MAIN");
					startActivity(mIntent);
					MainBringActivity.this.finish();
				}
			}
		});
		// Opens the person screen with an extra telling it where it came from, then closes this
		// screen.
		main_toast_info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent personIntent = new Intent(MainBringActivity.this,
						PersonMainActivity.class);
				personIntent.putExtra("personInfoUrlKey",
						"intentBringMain");
				personIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(personIntent);
				finish();
			}
		});
		main_toast_fenxi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Counts today's plan rows with spare D00802 for this user and target; the
				// analysis opens only when there is at least one.
				final int count = new Select()
						.from(TableDoPlanyEntity.class)
						.where(" userId = ? and userPlanId = ? and spare = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))",
								userId, targetId, "D00802", currentDate)
						.count();
				if (count > 0) {
					// isSubmit is true only when none of the five stored plan-change id lists
					// holds a value, and that picked the older AnalyseActivity's mode; its
					// counterpart, the analysis tab of the main version, takes no extra.
					final boolean isSubmit = isSubmit();
					Intent anlsIntent = new Intent(MainBringActivity.this,
							com.eltevex.ui.MainActivity.class);
					if (isSubmit) {
						anlsIntent
								.putExtra("analyseIntentKey",
										"intentPersonToastConclusion");
					} else {
						anlsIntent
								.putExtra("analyseIntentKey",
										"intentDoPlanConclusion");
					}
					// The static tab index is set before startActivity, so the screen opens on its
					// first tab.
					com.eltevex.ui.MainActivity.setCurrentTab(0);
					startActivity(anlsIntent);
					finish();
				} else {
					ToastDialog.normalToast(MainBringActivity.this,
							"亲，你还没有录入实施，无法查看哦！");
				}
			}
		});
		main_toast_gengduo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showMenu(v);
			}
		});
	}

	/***
	 * 是否已经录入实施计划数据
	 */
	private boolean isSubmit() {
		// Each of the five stored lists counts as empty when it is null or "". A single non-empty
		// list makes the result false.
		final String doPlanBreakfastFoodIdArray = sputil.getValue(
				"doplaneBreakfastChangeFoodId", null);
		final String doPlanLunchFoodIdArray = sputil.getValue(
				"doplaneLunchChangeFoodId", null);
		final String doPlanSleepFoodIdArray = sputil.getValue(
				"doplaneSleepChangeFoodId", null);
		final String doPlanSportIdArray = sputil.getValue(
				"doplaneChangeSportId", null);
		final String doPlanEveySportIdArray = sputil.getValue(
				"doplaneChangeEveryDayId", null);
		return ((doPlanBreakfastFoodIdArray == null) || "".equals(doPlanBreakfastFoodIdArray))
				&& ((doPlanLunchFoodIdArray == null) || "".equals(doPlanLunchFoodIdArray))
				&& ((doPlanSleepFoodIdArray == null) || "".equals(doPlanSleepFoodIdArray))
				&& ((doPlanSportIdArray == null) || "".equals(doPlanSportIdArray))
				&& ((doPlanEveySportIdArray == null) || "".equals(doPlanEveySportIdArray));
	}

	/**
	 * 早餐录入事项
	 * */
	@OnClick({ R.id.layout_breakfast, R.id.beaakfastTranId })
	public void breakfastClick() {
		// The type code D01801 and the current breakfast code are written before startActivity,
		// and this screen finishes, so it is rebuilt when the user returns.
		Intent intent = new Intent(MainBringActivity.this,
				MainBringInfoActivity.class);
		sputil.setValue("isbreakfastlangch", "D01801");
		sputil.setValue("chooseCode", breakfastCode);
		startActivity(intent);
		finish();
	}

	/**
	 * 午餐录入事项
	 * */
	@OnClick({ R.id.layout_lunch, R.id.lunchTranId })
	public void lunchClick() {
		// Same flow as breakfastClick, with type code D01802 and lunchCode.
		Intent intent = new Intent(MainBringActivity.this,
				MainBringInfoActivity.class);
		sputil.setValue("isbreakfastlangch", "D01802");
		sputil.setValue("chooseCode", lunchCode);
		startActivity(intent);
		finish();
	}

	/**
	 * 晚餐录入事项
	 * */
	@OnClick({ R.id.layout_sleep, R.id.sleepTranId })
	public void sleepClick() {
		// Same flow, with type code D01803 and sleepCode.
		Intent intent = new Intent(MainBringActivity.this,
				MainBringInfoActivity.class);
		sputil.setValue("isbreakfastlangch", "D01803");
		sputil.setValue("chooseCode", sleepCode);
		startActivity(intent);
		finish();
	}

	/**
	 * 运动录入事项
	 * */
	@OnClick({ R.id.layout_sport, R.id.sportTranId })
	public void sportClick() {
		// Same flow, with type code D01804 and sportCode.
		Intent intent = new Intent(MainBringActivity.this,
				MainBringInfoActivity.class);
		sputil.setValue("isbreakfastlangch", "D01804");
		sputil.setValue("chooseCode", sportCode);
		startActivity(intent);
		finish();
	}

	/**
	 * 页面整体相应的初始化
	 * */
	private void initControl() {
		// initTargetTime only fills the countdown labels. initData starts the network chain, which
		// finishes later in the handlers, so the code below runs before any of that data arrives.
		initTargetTime();
		initData();
		// The height reminder appears only on the day whose date DateUtil.getEndTimeByDay derives
		// from the stored datetime and 7, and never when no datetime is stored.
		final String dateTime = sputil.getValue("datetime", null);
		if (dateTime != null) {
			final String weekTimer = DateUtil.getEndTimeByDay(dateTime, 7);
			final String height = sputil.getValue("userHeight", "0");
			if (weekTimer.equals(currentDate)) {
				final Dialog sexDialog = new HealthRemindDialog().new HealthRemindHeightDialog(
						MainBringActivity.this, height,
						R.style.healthDialog, sputil,
						"personToastInfoKey");
				sexDialog.show();
			}
		}
	}

	/**
	 * 目标计划结束相关时间的处理
	 * */
	private void initTargetTime() {
		// Skips a missing target end time, including the literal text "null".
		if ((endTime != null) && (!"".equals(endTime))
				&& (!"null".equals(endTime))) {
			String date = DateUtil.getCurretDay("yyyy-MM-dd");
			int targetDate = DateUtil.getDate(date, endTime);
			// The day count is reduced by two before display. For example, if DateUtil.getDate
			// gives 5, the label shows 3; a result below 2 leaves both labels unchanged.
			targetDate = targetDate - 2;
			String targerTime = DateUtil.getCurrentDateTimer();
			// Hours left today are 24 minus the hour before the first colon of the current time,
			// shown minus one: at 15:40 that is 24 - 15 = 9, displayed as 8.
			int dayNum = 24
					- Integer.parseInt(targerTime.substring(0,
							targerTime.indexOf(":")));
			if (targetDate >= 0) {
				targetEndDateId.setText("" + targetDate);
				targetEndHourseId.setText("" + (dayNum - 1));
			}
		}
	}

	/**
	 * 初始化相应的数据
	 * */
	private void initData() {
		// initTargetValue and initTips start independent requests, so their handlers may complete
		// in either order.
		if ((targetId != null) && (!"".equals(targetId))) {
			initTargetValue();
			initTips();
		}
	}

	/**
	 * 初始化目标计划相关值
	 * */
	private void initTargetValue() {
		// Requests only when the last change date is not today; targetHandler then stores today,
		// so each day needs at most one successful fetch.
		if ((targetChangeDate == null) || ("".equals(targetChangeDate))
				|| (!targetChangeDate.equals(currentDate))) {
			RequestParams params = new RequestParams();
			params.put("phonePostTime", currentDate);
			params.put("userId", userId);
			params.put("userPlaneId", targetId);
			apiTargetConclusionClient = HttpClient.getHttpClient(targetHandler,
					MainBringActivity.this);
			apiTargetConclusionClient
					.get("searchTargetConclusion/{userId}/{userPlaneId}/{phonePostTime}",
							params);
		}
	}

	/**
	 * 实时实施相关数据的初始化操作
	 * */
	private void initBringValue() {
		// Uses the stored server post time if its date is today, otherwise today; an empty stored
		// value also falls back to today.
		String planServerPostTime = sputil.getValue("doplaneServerPostTime", null);
		if ((planServerPostTime == null) || ("".equals(planServerPostTime))) {
			planServerPostTime = currentDate;
		}
		String planServerPostTimeChange = DateUtil.changeTime(
				planServerPostTime, "yyyy-MM-dd");
		if (!currentDate.equals(planServerPostTimeChange)) {
			sputil.getValue("doplaneServerPostTime", currentDate);
			planServerPostTime = currentDate;
		}
		// 重设服务器端时间
		apiUserEntity.setPhonePostTime(planServerPostTime);
		apiUserEntity.setUserId(userId);
		// D00802 is the same flag the local plan queries filter on.
		apiUserEntity.setIsPlane("D00802");
		planClient = HttpClient.getHttpClient(searchBringHandler,
				MainBringActivity.this);
		planClient.post("searchImplaneByUserId", apiUserEntity);
	}

	/**
	 * 结论相关提示内容
	 * */
	private void initTips() {
		// 是否已经访问过服务器端，获取相应的提示内容
		String conclusionTargetId = targetId;
		// The fallback "0" keeps the third path segment of the request non-empty.
		if ((conclusionTargetId == null) || ("".equals(conclusionTargetId))) {
			conclusionTargetId = "0";
		}
		// With today's tips already cached, the plan search starts directly; otherwise it starts
		// only after topicHandler receives a reply with error code 0.
		if (isHashYearstObject()) {
			RequestParams params = new RequestParams();
			params.put("phoneTime", currentDate);
			params.put("userInfoId", userId);
			params.put("targetId", conclusionTargetId);
			apiConclusionHttpClient = HttpClient.getHttpClient(topicHandler,
					MainBringActivity.this);
			apiConclusionHttpClient
					.get("searchToastConclusion/{phoneTime}/{userInfoId}/{targetId}",
							params);
		} else {
			initBringValue();
		}
	}

	/**
	 * 实施语句中计划的初始化操作
	 * */
	private void initDoPlanValue() {
		// Today's rows are rebuilt only when none exist and the stored currentDate is not today,
		// so at most one rebuild per day.
		int count = new Select()
				.from(TableDoPlanyEntity.class)
				.where(" userId = ? and userPlanId = ? and spare = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))",
						userId, targetId, "D00802", currentDate).count();
		final String changeDate = sputil.getValue("currentDate", null);
		if ((count == 0)
				&& ((changeDate == null) || "".equals(changeDate) || (!changeDate
						.equals(currentDate)))) {
			// currentDate is stamped before rebuilding, so an exception caught below does not lead
			// to another attempt the same day.
			try {
				sputil.setValue("currentDate", currentDate);
				initDoPlanByType("D01801");
				initDoPlanByType("D01802");
				initDoPlanByType("D01803");
				initDoPlanByType("D01804");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs whether or not a rebuild took place, so the screen always shows whatever rows now
		// exist.
		readDoPlan();
	}

	/**
	 * 按类别重设实施计划
	 * */
	private void initDoPlanByType(String type) {
		// Picks this user's row of the given type with the highest spareTwo, then loads every row
		// sharing its collectionCode and type and saves them as today's plan. If no row matches,
		// nothing is saved.
		TableCollectionEntity maxCollectionEntity = new Select()
				.from(TableCollectionEntity.class)
				.where(" collectionUserId = ? and collectionType = ?", userId,
						type).orderBy(" spareTwo desc").limit(1)
				.executeSingle();
		if (maxCollectionEntity != null) {
			String maxCode = maxCollectionEntity.collectionCode;
			List<TableCollectionEntity> tableCollectionEntityList = new Select()
					.from(TableCollectionEntity.class)
					.where(" collectionCode = ? and  collectionType = ?",
							maxCode, type).execute();
			SqliteDataBaseUtil.saveCollectionToImplement(
					tableCollectionEntityList, targetId,
					MainBringActivity.this, null);
		}
	}

	/**
	 * 读取实施计划相关数据
	 * */
	private void readDoPlan() {
		// Totals are reset before reading so that getConsumeKcal starts from fresh values rather
		// than the previous run.
		signMap = ConclusionUtil.getConlcusionBySurvey(
				MainBringActivity.this, userId);
		allKcal = "0.00";
		consumeKcal = "0.00";
		sportAllKcal = "0.00";
		mainBringEntity = SqliteDataBaseUtil.doGetUserCollection(userId,
				targetId, currentDate, signMap, true,
				MainBringActivity.this);
		breakfastName = mainBringEntity.breakfastName;
		breakfastCode = mainBringEntity.breakfastCode;
		lunchName = mainBringEntity.lunchName;
		lunchCode = mainBringEntity.lunchCode;
		sleepName = mainBringEntity.sleepName;
		sleepCode = mainBringEntity.sleepCode;
		sportName = mainBringEntity.sportName;
		sportCode = mainBringEntity.sportCode;
		sportKcal = mainBringEntity.sportKcal;
		breakfastKcal = mainBringEntity.breakfastKcal;
		lanchKcal = mainBringEntity.lanchKcal;
		sleepKcal = mainBringEntity.sleepKcal;
		// addPlanEntity is built from the same entity and also stored in preferences under
		// doPlanObject; submit posts this object.
		addPlanEntity = SqliteDataBaseUtil.doSubmitReadDoPlan(userId,
				targetId, currentDate, mainBringEntity);
		sputil.setObjct("doPlanObject", addPlanEntity);
		initValue();
	}

	/**
	 * 实施页面数据的初始化
	 * */
	private void initValue() {
		// getConsumeKcal has to come first, since the labels below show needConsumeKcal,
		// standerKcal and sportAllKcal.
		getConsumeKcal();
		String userWeight = sputil.getValue("userWeight", null);
		String planWeight = sputil.getValue("userPlanWeight", null);
		if (planWeight == null) {
			planWeight = "0.00";
		}
		// The remaining weight is the current weight minus the planned weight, with "0.00" used
		// when no planned weight is stored.
		String userPlanWeight = CalCommonUtil.doSubtract(userWeight,
				planWeight, 2);
		// A negative targetValue chooses the weight-gain labels, which show absolute values parsed
		// as doubles; otherwise the strings are shown as they are.
		if (CalCommonUtil.doCompare(sputil.getValue("targetValue", null),
				"0") < 0) {// 增肥
			tvTitleSuccess.setText("增肥成功");
			tvTargetTitleId.setText("目标摄入");
			tvneedConsumeKcalTitleId.setText("还需摄入");
			needConsumeKcalId
					.setText(Html
							.fromHtml("<font color='#72DAE0'>"
									+ Math.abs(Double
											.parseDouble(needConsumeKcal))
									+ "</font>") + "卡路里");
			main_toast_tvTargetKcal.setText(Html.fromHtml("<font color='#72DAE0'>"
					+ Math.abs(Double.parseDouble(spare)) + "</font>")
					+ "卡路里");
			main_toast_tvMinStanderKcalTitleId.setText("距离增肥计划");
			main_toast_tvMinStanderKcal.setText(Html
					.fromHtml("<font color='#72DAE0'>"
							+ Math.abs(Double.parseDouble(userPlanWeight))
							+ "</font>") + "公斤");
		} else {// 减肥
			tvTitleSuccess.setText("减肥成功");
			tvTargetTitleId.setText("目标消耗");
			tvneedConsumeKcalTitleId.setText("还需消耗");
			needConsumeKcalId.setText(Html
					.fromHtml("<font color='#72DAE0'>" + needConsumeKcal
							+ "</font>") + "卡路里");
			main_toast_tvTargetKcal.setText(Html
					.fromHtml("<font color='#72DAE0'>" + spare + "</font>")
					+ "卡路里");
			main_toast_tvMinStanderKcalTitleId.setText("距离减肥计划");
			main_toast_tvMinStanderKcal.setText(Html
					.fromHtml("<font color='#72DAE0'>" + userPlanWeight
							+ "</font>") + "公斤");
		}
		// standerKcal is already the "min~max" string at this point, so it is shown inside the
		// colour tag without parsing.
		main_toast_tvStanderKcal.setText(Html
				.fromHtml("<font color='#72DAE0'>" + standerKcal + "</font>")
				+ "卡路里");
		// The sport label shows sportAllKcal, which includes the stored step calories, not
		// sportKcal alone.
		beaakfastkcal.setText(breakfastKcal + "卡路里");
		lunchkcal.setText(lanchKcal + "卡路里");
		sleepkcal.setText(sleepKcal + "卡路里");
		sportkcal.setText(sportAllKcal + "卡路里");
		changeTextView(breakfastName, beaakfastNameId, "添加早餐", beaakfastkcal);
		changeTextView(lunchName, lunchNameId, "添加午餐", lunchkcal);
		changeTextView(sleepName, sleepNameId, "添加晚餐", sleepkcal);
		changeTextView(sportName, sportNameId, "添加运动", sportkcal);
	}

	
	/**
	 * 修改文本框中的内容和显示
	 * */
	private void changeTextView(String name, TextView tv, String defaultName,
			TextView defaultTv) {
		// A '+' anywhere in the name drops the first character before rendering, for example
		// "+<b>x</b>" renders as "<b>x</b>".
		if ((name != null) && (!"".equals(name))) {
			Spanned spanned;
			spanned = Html.fromHtml(name.contains("+") ? name.substring(1) : name,
					new Html.ImageGetter() {
						// Each img source must be an integer resource id; a non-numeric source
						// makes Integer.valueOf throw. Each image is drawn at 40 by 40.
						@Override
						public Drawable getDrawable(String source) {
							// 根据id从资源文件中获取图片对象
							Drawable d = MainBringActivity.this.getResources()
									.getDrawable(Integer.valueOf(source));
							d.setBounds(0, 0, 40, 40);
							return d;
						}
					}, null);
			tv.setText(spanned);
		} else {
			// With no name, the row shows its default label and its calorie view is hidden.
			tv.setText(defaultName);
			defaultTv.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取卡路里需要消耗的值
	 * */
	private void getConsumeKcal() {
		// Taking the helpers as plain sum, difference and product: meals 300+500+400 give allKcal
		// 1200. With static 1400, daily 200, sport 100 plus steps 50 and food share 120 (10% of
		// 1200), consumption is 1870. Need is then spare minus (1870 - 1200); with spare 500 that
		// is -170.
		allKcal = CalCommonUtil.doAdd(breakfastKcal, lanchKcal, 2);
		allKcal = CalCommonUtil.doAdd(allKcal, sleepKcal, 2);
		final String staticKcal = getStaticKcal();
		final String everyDayKcal = getEveryDayKcal();
		final String totalKcal = sputil.getValue("totalKcal", "0");
		sportAllKcal = CalCommonUtil.doAdd(sportKcal, totalKcal, 2);
		final String foodKcal = CalCommonUtil.doMultipy("" + allKcal, "0.10", 2);
		consumeKcal = CalCommonUtil.doAdd(staticKcal, everyDayKcal, 2);
		consumeKcal = CalCommonUtil.doAdd(consumeKcal, sportAllKcal, 2);
		consumeKcal = CalCommonUtil.doAdd(consumeKcal, foodKcal, 2);
		needConsumeKcal = CalCommonUtil.doSubtract(consumeKcal, allKcal, 2);
		needConsumeKcal = CalCommonUtil.doSubtract(spare, needConsumeKcal, 2);
		// The standard range is static plus daily, plus or minus 10%: 1600 gives rate 160, shown
		// as min 1440 and max 1760.
		standerKcal = CalCommonUtil.doAdd(staticKcal, everyDayKcal, 2);
		final String rateStanderKcal = CalCommonUtil.doMultipy(standerKcal, "0.10", 2);
		final String max = CalCommonUtil.doAdd(standerKcal, rateStanderKcal, 2);
		final String min = CalCommonUtil.doSubtract(standerKcal, rateStanderKcal, 2);
		standerKcal = min + "~" + max;
	}

	/**
	 * 获取静态制定的卡路里值
	 * */
	private String getStaticKcal() {
		// Takes the newest D00601/D00723 row by date; returns "" if this user has none.
		String staticKcal = "";
		TableConclusionEntity tableConclusionEntity = new Select()
				.from(TableConclusionEntity.class)
				.where("  conclusitionType = ? and conclusitionUserId = ? and conclusitionKey = ?",
						"D00601", userId, "D00723")
				.orderBy(" conclusitonDate desc").limit(1).executeSingle();
		if (tableConclusionEntity != null) {
			staticKcal = tableConclusionEntity.conclusitionValue;
		}
		return staticKcal;
	}

	/**
	 * 获取每天需要制定的卡路里即使计值
	 * */
	private String getEveryDayKcal() {
		// Takes a D00602/D00761 row without ordering, so which row comes back when several exist
		// is not set by the query.
		String everyDayKcal = "";
		TableConclusionEntity tableConclusionEntity = new Select()
				.from(TableConclusionEntity.class)
				.where(" conclusitionType = ? and conclusitionUserId = ? and conclusitionKey = ?",
						"D00602", userId, "D00761").executeSingle();
		if (tableConclusionEntity != null) {
			everyDayKcal = tableConclusionEntity.conclusitionValue;
		}
		return everyDayKcal;
	}

	/**
	 * 是否需要访问服务器获取控制事项结论数据
	 * */
	private boolean isHashYearstObject() {
		// 之前是否已经存储，得到相应的服务器端数据
		boolean needsRefresh = true;
		if (sputil.getObject("tipsObjectKey", ApiConclusionEntity.class) != null) {
			ApiConclusionEntity tipsConclsuionEntity = sputil.getObject("tipsObjectKey", ApiConclusionEntity.class);
			// 如果不是今天的结论，需要从服务器端获取数据
			String conclusionDate = tipsConclsuionEntity.getConclusitonDate();
			if (conclusionDate.equals(currentDate)) {
				needsRefresh = false;
			}
		}
		return needsRefresh;
	}

	/**
	 * 插入目标事项结论相关数据
	 * */
	private void insertConclusion() {
		// Saves every entry of the reply map as a row carrying the reply's date and this user, all
		// inside one ActiveAndroid transaction.
		if ((apiTargetConclusionEntity != null)
				&& (apiTargetConclusionEntity.getConclusionMap() != null)) {
			String conclusionDate = apiTargetConclusionEntity
					.getConclusitonDate();
			Map<String, String> conclusionMap = apiTargetConclusionEntity
					.getConclusionMap();
			try {
				final Map<String, String> transactionMap = conclusionMap;
				ActiveAndroid.beginTransaction();
				for (Map.Entry<String, String> entry : transactionMap.entrySet()) {
					TableConclusionEntity tableConclusionEntity = new TableConclusionEntity();
					tableConclusionEntity.conclusitionKey = entry.getKey();
					tableConclusionEntity.conclusitionValue = entry.getValue();
					tableConclusionEntity.conclusitonDate = conclusionDate;
					tableConclusionEntity.conclusitionUserId = userId;
					tableConclusionEntity.save();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				ActiveAndroid.setTransactionSuccessful();
				ActiveAndroid.endTransaction();
			}
		}
	}

	/**
	 * 显示菜单项
	 * */
	private void showMenu(View v) {
		// The listener is set before the menu is inflated and shown; every handled item opens
		// another screen and closes this one.
		PopupMenu popupMenu = new PopupMenu(this, v);
		// 注册菜单的事件监听器
		popupMenu
				.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						switch (item.getItemId()) {
						case R.id.popu_sur: {
							Intent intent = new Intent(MainBringActivity.this,
									com.eltevex.ui.MainActivity.class);
							intent.putExtra("analyseIntentKey",
									"intentSurveyConclusionByMainBring");
							com.eltevex.ui.MainActivity.setCurrentTab(0);
							startActivity(intent);
							finish();
							break;
						}
						case R.id.popu_guiji: {
							Intent healthLocusIntent = new Intent(
									MainBringActivity.this,
									UserHealthMainActivity.class);
							ToastDialog
									.normalToast(MainBringActivity.this,
											"亲，多录入自己的最新体重才能更好的看到自己的变化哦！");
							startActivity(healthLocusIntent);
							finish();
							break;
						}
						case R.id.popu_know: {
							Intent know = new Intent(MainBringActivity.this,
									TipsActivity.class);
							startActivity(know);
							finish();
							break;
						}
						// The settings item writes setUrlKey before starting SetActivity, so that
						// value is already stored when the settings screen opens.
						case R.id.popu_set: {
							// 个人设置
							sputil.setValue("setUrlKey", "setintentBringMain");
							Intent setIntent = new Intent(
									MainBringActivity.this, SetActivity.class);
							startActivity(setIntent);
							finish();
						}
							break;
						default:
							break;
						}
						// Returns false for every item, handled or not.
						return false;
					}
				});
		MenuInflater inflater = popupMenu.getMenuInflater();
		inflater.inflate(R.menu.main_menu, popupMenu.getMenu());
		popupMenu.show();
	}

	/**
	 * 处理http网络访问请求
	 * */
	/* 提交实施计划数据的处理结果 */
	private HTTPHandler postHandler = new HTTPHandler(MainBringActivity.this) {
		// Parses the save reply. A non-zero error code shows the server's message; any other
		// outcome is treated as saved and goes on to the result handling and the share check.
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				Gson gson = new Gson();
				ApiConclusionEntity conclusionEntity = gson.fromJson(new String(responseBody), ApiConclusionEntity.class);
				if ((conclusionEntity != null) && (conclusionEntity.getErrorCode() != 0)) {
					ToastDialog.normalToast(MainBringActivity.this, conclusionEntity.getErrorMessage());
					sputil.setValue("isPost", false);
				} else {
					ToastDialog.normalToast(MainBringActivity.this, getString(R.string.bring_planlist_addOk));
					// Runs before isValidateShare, which then reads today's rows from the local
					// table.
					ConclusionUtil.doBringResult(MainBringActivity.this, conclusionEntity, null, addPlanEntity);
					isValidateShare();
					sputil.setValue("isPost", false);
				}
			} catch (Exception e) {
				ToastDialog
						.normalToast(MainBringActivity.this, getString(R.string.exceptionError));
			}
		}

		/**
		 * 异常返回结果
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(MainBringActivity.this, getString(R.string.exceptionError));
		}

	};
	/* 分享数据到服务器上的处理结果 */
	private HTTPHandler postObjectHandler = new HTTPHandler(MainBringActivity.this) {
		// Reply to the note posted by doShareToService; error code 0 gives a success toast,
		// anything else shows the server message.
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				Gson gson = new Gson();
				apiNoteEntity = gson.fromJson(new String(responseBody), ApiNoteEntity.class);
				if ((apiNoteEntity != null)
						&& (apiNoteEntity.getErrorCode() == 0)) {
					ToastDialog.normalToast(MainBringActivity.this, "成功分享到‘瘦’了吧！");
				} else {
					ToastDialog
							.normalToast(MainBringActivity.this, apiNoteEntity.getErrorMessage());
				}
			} catch (Exception e) {
				ToastDialog
						.normalToast(MainBringActivity.this, getString(R.string.exceptionError));
			}
		}

		/**
		 * 异常返回结果
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(MainBringActivity.this, getString(R.string.exceptionError));
		}

	};
	/* 获取目标实施相关结论 */
	private HTTPHandler targetHandler = new HTTPHandler(MainBringActivity.this, false) {
		// Only a reply with error code 0 updates the change date, spare and local rows; any other
		// reply leaves them as they were.
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				Gson gson = new Gson();
				apiTargetConclusionEntity = gson.fromJson(new String(responseBody), ApiConclusionEntity.class);
				if ((apiTargetConclusionEntity != null)
						&& (apiTargetConclusionEntity.getErrorCode() == 0)) {
					targetChangeDate = currentDate;
					sputil.setValue("changeTargetDate", currentDate);
					// 获取每天需要加或减的卡路里值
					Map<String, String> resultMap = apiTargetConclusionEntity
							.getConclusionMap();
					// An empty or missing map keeps the previous spare, while today's date is
					// still recorded as fetched.
					if ((resultMap != null) && (resultMap.size() > 0)) {
						spare = resultMap.get("D00767");
						sputil.setValue("targetEveryKey", spare);
					}
					// 获取所有结论的相关数据并进行相应的操作
					insertConclusion();
				}
			} catch (Exception e) {
				ToastDialog
						.normalToast(MainBringActivity.this, getString(R.string.exceptionError));
			}
		}

		/**
		 * 异常返回结果
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(MainBringActivity.this, getString(R.string.exceptionError));
		}
	};
	/* 获取实时实施相关结论 */
	private HTTPHandler searchBringHandler = new HTTPHandler(MainBringActivity.this) {
		// apiUserEntity is replaced by the parsed reply. Server plans are loaded locally only when
		// the list is non-empty, but initDoPlanValue runs in either case.
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				Gson gson = new Gson();
				apiUserEntity = gson.fromJson(new String(responseBody),
						ApiUserEntity.class);
				if ((apiUserEntity != null)
						&& (apiUserEntity.getErrorCode() == 0)) {
					if (apiUserEntity.getErrorCode() == 0) {
						List<ApiImplementationPlaneEntity> apiSportResultEntityList = apiUserEntity
								.getPlanEntityList();
						if ((apiSportResultEntityList != null)
								&& (apiSportResultEntityList.size() > 0)) {
							LoginTools.initPlaneByUserId(apiUserEntity,
									MainBringActivity.this,
									"D00802");
							String timer = sputil.getValue(
									"doplaneServerPostTime", null);
							// The server post time is stored only when none is stored yet; a
							// stored value is kept.
							if ((timer == null) || ("".equals(timer))) {
								sputil.setValue("doplaneServerPostTime",
										apiUserEntity.getPhonePostTime());
							}
						}
						initDoPlanValue();
					}
				}
			} catch (Exception e) {
				ToastDialog
						.normalToast(MainBringActivity.this, getString(R.string.exceptionError));
			}
		}

		/**
		 * 异常返回结果
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(MainBringActivity.this, getString(R.string.exceptionError));
		}
	};
	/* 结论的处理结果 */
	private HTTPHandler topicHandler = new HTTPHandler(MainBringActivity.this) {
		// Caches the tips reply so that isHashYearstObject skips the request for the rest of
		// today, then continues with the plan search. A reply with a non-zero code stops the chain
		// here.
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				Gson gson = new Gson();
				apiConclusionEntity = gson.fromJson(new String(responseBody), ApiConclusionEntity.class);
				if ((apiConclusionEntity != null)
						&& (apiConclusionEntity.getErrorCode() == 0)) {
					sputil.setObjct("tipsObjectKey", apiConclusionEntity);
					initBringValue();
				}
			} catch (Exception e) {
				ToastDialog
						.normalToast(MainBringActivity.this, getString(R.string.exceptionError));
			}
		}

		/**
		 * 异常返回结果
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(MainBringActivity.this, getString(R.string.exceptionError));
		}
	};

	// 短暂点击返回处理
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// Two back presses within 2000 ms close the screen. For example, presses 1500 ms apart
			// finish it; 2500 ms apart show the hint again and restart the timer. The first press
			// always shows the hint, since exitTime starts at 0.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				ToastDialog.normalToast(getApplicationContext(), "再按一次退出程序");
				exitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// StatService.onResume here and StatService.onPause in onPause are called as a pair around
		// each visible period.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

}
