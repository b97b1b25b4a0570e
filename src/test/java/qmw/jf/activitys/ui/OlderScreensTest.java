/*
 * Drives the app's older screens under Robolectric, mostly starting from a user signed up on
 * TestServer and then walking from screen to screen. A click makes a screen start the next one,
 * and next() builds that screen from the started intent, so each step only works if the previous
 * screen really started the expected class. The before-method starts the server, turns off an
 * SDK-sandbox feature flag and lists one running task, so that tab-hosted child screens and the
 * activity base class's teardown can run. Results are checked through widget text and through rows
 * read back from the local database with Select.
 */
package qmw.jf.activitys.ui;

import static com.eltevex.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.eltevex.TestServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import qmw.jf.R;
import qmw.jf.entity.TableConclusionEntity;
import qmw.jf.entity.TableDoPlanyEntity;
import qmw.jf.entity.TableMonetaryunitEntity;
import qmw.jf.entity.TableSurveyEntity;
import qmw.jf.model.GroupItemModel;
import qmw.lib.common.share.SPUtil;
import qmw.lib.util.DateUtil;
import qmw.lib.orm.query.Select;

/**
 * The older screens (qmw.jf.activitys.ui) of a signed-up user (170 cm, 65 kg), each started as its
 * callers start it, against the stand-in server: preload, survey day, a meal's items, the food and
 * sport lists with their details, units and own foods.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

	/**
	 * Shared preferences of the test application; tests set here the keys that a calling screen
	 * would normally have written before opening a screen directly.
	 */
	private SPUtil sp;

	@Before
	public void start() throws Exception {
		// Started first, so that each test's sign-up and every screen built afterwards can reach
		// the server.
		TestServer.start();
		sp = new SPUtil(RuntimeEnvironment.getApplication());
		// Robolectric 的 ActivityThread 没有系统 Context，SDK 35 按此开关查 SDK 沙盒时失败：
		// 关掉它，页签宿主（LocalActivityManager）才能启动子界面
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		// Replacing the static field swaps in the fake flags, so the sandbox flag reads false
		// wherever Flags is consulted.
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
		// 手机上 getRunningTasks 至少列出本应用的任务（HealthBaseActivity 销毁时看它），Robolectric 默认不列
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
		task.numRunning = 1;
		// The shadow then reports one running task, topped by MainActivity, with one activity in
		// it.
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
	}

	/** The screen that from started, built from the intent it was started with. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// Robolectric removes the intent from the started queue, so calling next() twice on the
		// same screen reads two different starts; if nothing was started the intent is null and
		// the test fails with an exception instead of an assertion.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building from the intent hands its extras to the new screen, and setup() takes it
		// through create, start and resume before it is returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The preload screen runs to its end; returns it. */
	private static Activity preload() throws Exception {
		Activity preload = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The preload finishes itself once its work is done, so polling isFinishing is the sign
		// that the next screen has been started.
		await(() -> preload.isFinishing());
		return preload;
	}

	/** A user signed up and through the preload (base data loaded), on the survey home. */
	private static MainSurveyActivity signedIn() throws Exception {
		// The same phone number and password are used again later in the test, when logging back
		// in.
		TestServer.signUp("13800000011", "abc123", "170.00", "65.00");
		return next(preload(), MainSurveyActivity.class);
	}

	/** From the survey home to the workday record, filled from the templates. */
	private static SurveyViewItemActivity surveyDay() throws Exception {
		MainSurveyActivity home = signedIn();
		home.findViewById(R.id.main_toast_sur).performClick();
		SurveyViewItemActivity day = next(home, SurveyViewItemActivity.class);
		// The breakfast name is filled in asynchronously from the templates, so the test waits for
		// the template text before it touches the screen.
		await(() -> "馒头+牛奶".equals(day.tvbeaakfastNameId.getText().toString()));
		return day;
	}

	/** The list page the food host shows. */
	private static BringFoodSportListActivity list(BringFoodListActivity host) {
		// The cast fails if the host is showing some other page, which makes a wrong tab visible
		// as an exception.
		return (BringFoodSportListActivity) host.getLocalActivityManager().getCurrentActivity();
	}

	private static <T extends Activity> T open(Class<T> type, String foodOrSportId) {
		// The foodsportId extra selects which food or sport the detail screen loads, for example
		// "2" for the steamed bun in the detail tests below.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("foodsportId", foodOrSportId);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void preloadWithoutUserOpensLogin() throws Exception {
		Activity preload = preload();
		// The preload's layout has no main_content, so a null here shows that the returned screen
		// is not the home.
		assertNull(preload.findViewById(R.id.main_content)); // 不是首页的界面
		Intent login = shadowOf(preload).getNextStartedActivity();
		assertEquals(com.eltevex.ui.LoginActivity.class.getName(), login.getComponent().getClassName());
	}

	@Test
	public void surveyDayIsSubmittedAndTheHomeFollowsIt() throws Exception {
		SurveyViewItemActivity day = surveyDay();
		assertEquals("米饭+鸡胸肉+西兰花", day.tvlunchNameId.getText().toString());
		day.saveBtn.performClick();
		// Saving asks for confirmation first, and only the dialog's OK button goes on to submit.
		ShadowDialog.getLatestDialog().findViewById(R.id.exitDialog_btnokId).performClick();
		await(() -> day.isFinishing());
		Intent analysis = shadowOf(day).getNextStartedActivity();
		// After submitting, the day screen finishes and opens the analysis with the
		// survey-conclusion key.
		assertEquals("intentSurveyConclusion", analysis.getStringExtra("analyseIntentKey"));
		// 退出后再登录：调查结论从服务器取回，健康档案结论不重复
		Intent exit = new Intent(day, com.eltevex.ui.LoginActivity.class).putExtra("changeAccount", "1");
		// The changeAccount extra of "1" opens the login as a switch of account, after the user
		// has left.
		com.eltevex.ui.LoginActivity login = Robolectric.buildActivity(com.eltevex.ui.LoginActivity.class, exit).setup().get();
		login.login_name.setText("13800000011");
		login.login_password.setText("abc123");
		TestServer.click(login.login_btnlogin);
		await(() -> login.isFinishing());
		assertTrue(new Select().from(TableConclusionEntity.class).where("conclusitionType = ?", "D00602").count() > 0);
		// Exactly one row of this type and key means that logging in again did not add the
		// health-record conclusion a second time.
		assertEquals(1, new Select().from(TableConclusionEntity.class).where("conclusitionType = ? and conclusitionKey = ?", "D00601", "D00723").count());
		// With the survey now submitted, a fresh preload goes to MainBringActivity instead of the
		// survey home.
		assertEquals(MainBringActivity.class.getName(), shadowOf(preload()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void mealListsItsItemsAndAddsOneWithAmountAndUnit() throws Exception {
		SurveyViewItemActivity day = surveyDay();
		day.btnBreakfast.performClick();
		SurveyViewInfoActivity meal = next(day, SurveyViewInfoActivity.class);
		// The breakfast template has two items, matching the two names in "馒头+牛奶".
		assertEquals(2, meal.listView.getAdapter().getCount());
		meal.diyId.performClick();
		BringFoodListActivity host = next(meal, BringFoodListActivity.class);
		BringFoodSportListActivity list = list(host);
		GridView grid = list.gvFoodOrSport;
		// The first food's name is read before the click, so the item added later can be matched
		// against it.
		String name = ((Map<?, ?>) grid.getAdapter().getItem(0)).get("name").toString();
		grid.performItemClick(null, 0, 0);
		FoodAndMenuDetailActivity detail = next(list, FoodAndMenuDetailActivity.class);
		detail.fooddetailId.performClick();
		ListViewActivity units = next(detail, ListViewActivity.class);
		ExpandableListView groups = (ExpandableListView) units.findViewById(R.id.expandableListView);
		groups.expandGroup(0);
		// Once group 0 is expanded, flat position 0 is the group header and 1 is its first child,
		// so this picks the first unit.
		groups.performItemClick(null, 1, 0);
		units.findViewById(R.id.top_have_save_btnSaveId).performClick();
		detail = next(units, FoodAndMenuDetailActivity.class);
		assertEquals("份", detail.spinner.getSelectedItem());
		detail.etWeight.setText("2");
		// Two portions of the chosen unit give 300.00 grams, so that unit weighs 150 g (2 × 150 =
		// 300).
		assertEquals("300.00克", detail.tvAllWeight.getText().toString());
		detail.findViewById(R.id.top_have_save_btnSaveId).performClick();
		host = next(detail, BringFoodListActivity.class);
		// The host's exit button goes back to the meal, which must now list the new item.
		host.findViewById(R.id.top_no_save_btnExitId).performClick();
		meal = next(host, SurveyViewInfoActivity.class);
		assertEquals(3, meal.listView.getAdapter().getCount());
		// The added item comes last: index 2, after the two template items.
		GroupItemModel added = (GroupItemModel) meal.listView.getAdapter().getItem(2);
		assertEquals(name, added.name);
		assertEquals("300.00", added.weight);
		TableSurveyEntity row = new Select().from(TableSurveyEntity.class).where("surveyFoodSportName = ? and surveyType = ?", name, "D01801").executeSingle();
		// The unit name ends up in spareFive and the value 11 in spareFour of the saved survey
		// row.
		assertEquals("份", row.spareFive);
		assertEquals("11", row.spareFour);
	}

	@Test
	public void ownFoodIsSavedAndFoundInTheList() throws Exception {
		signedIn();
		// 问卷一餐的 DIY 所设
		sp.setValue("isbreakfastlangch", "D01801");
		sp.setValue("intentUrl", "intentSurveyList");
		BringFoodListActivity host = Robolectric.buildActivity(BringFoodListActivity.class).setup().get();
		((EditText) host.findViewById(R.id.bring_food_list_etSearch)).setText("荞麦面");
		host.findViewById(R.id.bring_food_list_btnSearch).performClick();
		// The search finds nothing, so the empty-result prompt shows; clicking it opens the add
		// screen with the search text already filled in.
		list(host).nulldatamsgnew.performClick();
		BringFoodOrSportAddActivity add = next(list(host), BringFoodOrSportAddActivity.class);
		assertEquals("荞麦面", add.etFoodName.getText().toString());
		add.etFoodDescription.setText("自己做的");
		add.saveBut.performClick();
		// Saving goes through the server, so the test waits until the add screen finishes before
		// it reads what it started.
		await(() -> add.isFinishing());
		GridView grid = list(next(add, BringFoodListActivity.class)).gvFoodOrSport;
		// The food host reopened after the add lists exactly one food, the one just saved.
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals("荞麦面", ((Map<?, ?>) grid.getAdapter().getItem(0)).get("name"));
	}

	/** Reached without the preload, as the pea mascot opens the older home. */
	@Test
	public void foodListWorksWithoutThePreload() throws Exception {
		// Here the user is only signed up; no preload runs, so nothing has loaded the base data
		// beforehand.
		TestServer.signUp("13800000011", "abc123", "170.00", "65.00");
		sp.setValue("isbreakfastlangch", "D01801");
		sp.setValue("intentUrl", "intentDoPlanList");
		BringFoodListActivity host = Robolectric.buildActivity(BringFoodListActivity.class).setup().get();
		assertTrue(list(host).gvFoodOrSport.getAdapter().getCount() > 0);
		// The unit table is not empty even though the preload never ran.
		assertTrue(new Select().from(TableMonetaryunitEntity.class).count() > 0);
	}

	@Test
	public void foodDetailShowsNutritionAndTotalsTheAmount() throws Exception {
		signedIn();
		FoodAndMenuDetailActivity detail = open(FoodAndMenuDetailActivity.class, "2");
		assertEquals("馒头", detail.tvTitle.getText().toString());
		// Food 2 gives 2.23 kcal per gram, which the totals below are multiplied from.
		assertTrue(detail.tvKcal.getText().toString().contains("2.23"));
		assertEquals("0.070克", detail.tvProteide.getText().toString());
		detail.findViewById(R.id.top_have_save_btnSaveId).performClick();
		// Saving with no amount entered only shows the input-weight toast.
		assertEquals(detail.getString(R.string.toast_inputFoodWeight), ShadowToast.getTextOfLatestToast());
		detail.btnAdd.performClick();
		detail.btnAdd.performClick();
		// Each press of btnAdd adds one gram, so two presses give 2.00 g, and 2 × 2.23 = 4.46
		// kcal.
		assertEquals("2.00克", detail.tvAllWeight.getText().toString());
		assertTrue(detail.tvAllKcal.getText().toString().startsWith("4.46"));
	}

	@Test
	public void unitChosenForAMealItemSetsItsWeight() throws Exception {
		SurveyViewItemActivity day = surveyDay();
		day.btnBreakfast.performClick();
		SurveyViewInfoActivity meal = next(day, SurveyViewInfoActivity.class);
		// A row view for item 0 is built from the adapter so that its unit button can be clicked
		// directly.
		meal.listView.getAdapter().getView(0, null, meal.listView).findViewById(R.id.bring_info_item_btnMonId).performClick();
		ListViewActivity units = next(meal, ListViewActivity.class);
		ExpandableListView groups = (ExpandableListView) units.findViewById(R.id.expandableListView);
		groups.expandGroup(0);
		// Flat position 2 is the second child of the expanded group 0.
		groups.performItemClick(null, 2, 0);
		units.findViewById(R.id.top_have_save_btnSaveId).performClick();
		meal = next(units, SurveyViewInfoActivity.class);
		assertEquals("250", ((GroupItemModel) meal.listView.getAdapter().getItem(0)).weight);
		TableSurveyEntity row = new Select().from(TableSurveyEntity.class).where("surveyFoodSportName = ?", "馒头").executeSingle();
		// 250 g of the steamed bun at 2.23 kcal per gram gives 557.50 kcal in the stored row.
		assertEquals("557.50", row.surveyKcal);
	}

	@Test
	public void everydayActivityIsChosenAndTimed() throws Exception {
		SurveyViewItemActivity day = surveyDay();
		day.btnAddBreak.performClick();
		SurveyViewInfoActivity everyday = next(day, SurveyViewInfoActivity.class);
		everyday.diyId.performClick();
		EverydayLifeActivity life = next(everyday, EverydayLifeActivity.class);
		// Picks the first activity in the grid; xiayibu then moves on to the minutes list.
		life.gvFoodOrSport.performItemClick(null, 0, 0);
		life.xiayibu.performClick();
		EverydayLifeListActivity times = next(life, EverydayLifeListActivity.class);
		((EditText) times.listView.getAdapter().getView(0, null, times.listView)
				.findViewById(R.id.bring_item_tvFoodWarningTextId)).setText("20");
		times.findViewById(R.id.top_have_save_btnSaveId).performClick();
		everyday = next(times, SurveyViewInfoActivity.class);
		GroupItemModel mopping = (GroupItemModel) everyday.listView.getAdapter().getItem(0);
		assertEquals("拖地", mopping.name);
		// The minutes entered for an activity are kept in the item's weight field.
		assertEquals("20", mopping.weight);

		// 再打开：存过的分钟数在；清空后提交只提示，存过的不删；返回键只弹出确认框
		everyday.diyId.performClick();
		life = next(everyday, EverydayLifeActivity.class);
		life.xiayibu.performClick();
		times = next(life, EverydayLifeListActivity.class);
		EditText minutes = (EditText) times.listView.getAdapter().getView(0, null, times.listView)
				.findViewById(R.id.bring_item_tvFoodWarningTextId);
		assertEquals("20", minutes.getText().toString());
		minutes.setText("");
		times.findViewById(R.id.top_have_save_btnSaveId).performClick();
		// Saving with the field cleared leaves the earlier row in place, still one row of this
		// type.
		assertEquals(1, new Select().from(TableSurveyEntity.class).where("surveyType = ?", "D01806").count());
		times.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		times.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The back key, pressed and released, only brings up a confirmation, so the screen stays
		// open.
		assertFalse(times.isFinishing());
	}

	/** NV21 frame of the camera's preview size, all pixels of one red level. */
	private static byte[] frame(Camera.Size size, int v) {
		// NV21 is a full-size luminance plane followed by interleaved chroma at half that size,
		// hence width × height × 3 / 2 bytes.
		byte[] f = new byte[size.width * size.height * 3 / 2];
		// Luminance is fixed at 120, so frames differ only in the chroma bytes filled with v.
		Arrays.fill(f, 0, size.width * size.height, (byte) 120);
		Arrays.fill(f, size.width * size.height, f.length, (byte) v);
		return f;
	}

	/** Instrumented, so that the heart rate's System.currentTimeMillis runs on Robolectric's clock. */
	@Test
	@Config(instrumentedPackages = "qmw.jf.activitys.ui")
	public void sportDetailTimesTheSportAndReadsTheHeartRate() throws Exception {
		signedIn();
		// 实施计划一餐的 DIY（运动）所设；目标及每天要多消耗的热量由首页记下
		sp.setValue("isbreakfastlangch", "D01804");
		sp.setValue("intentUrl", "intentDoPlanList");
		sp.setValue("targetIdKey", "1");
		sp.setValue("targetEveryKey", "300");
		// 今天计划里已有 100 千卡的运动：建议（300 - 100）/ 慢跑每分钟 7.35 千卡
		TableDoPlanyEntity walked = new TableDoPlanyEntity();
		// The row must belong to the signed-up user and be dated today to count towards today's
		// plan.
		walked.userId = sp.getValue("userId", null);
		walked.userPlanId = "1";
		walked.spare = "D00802";
		walked.question = "D01804";
		walked.foodId = "1";
		walked.allKcal = "100";
		walked.startTime = DateUtil.getCurretDay("yyyy-MM-dd");
		walked.save();
		SportDetailActivity sport = open(SportDetailActivity.class, "2");
		// (300 − 100) / 7.35 kcal per minute = 27.21 minutes advised.
		assertEquals("27.21分钟", sport.tvAdvice.getText().toString());
		sport.startBtn.performClick();
		// ten 100 ms ticks a second: after 2 s at most 00:02 can show, however slow the machine
		Thread.sleep(2000);
		// Every label has the same "00:0x分钟" shape, so comparing strings orders them by seconds
		// shown.
		await(() -> sport.shows.getText().toString().compareTo("00:02分钟") >= 0);
		assertEquals("00:02分钟", sport.shows.getText().toString());
		sport.clearBtn.performClick();
		String minutes = sport.etWeight.getText().toString();
		// Two seconds are 2 / 60 = 0.033 minutes, shown as 0.03.
		assertEquals("0.03", minutes); // 2 秒

		// The shadow's fake holder never creates a surface on its own, so its callbacks are called
		// by hand before the camera is opened.
		for (SurfaceHolder.Callback c : shadowOf(sport.preview).getFakeSurfaceHolder().getCallbacks()) {
			c.surfaceCreated(sport.preview.getHolder());
		}
		sport.oprenCamer.performClick();
		// The screen keeps its camera in a private field, read here by reflection.
		Camera camera = ReflectionHelpers.getField(sport, "camera");
		byte[] pulse = frame(camera.getParameters().getPreviewSize(), 200);
		byte[] dip = frame(camera.getParameters().getPreviewSize(), 180);
		// 手机的时钟从 1970 年算起；每 0.8 秒一次脉搏，10 秒 12 次：72 次/分钟
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		// 101 frames 100 ms apart cover 10 s; i % 8 == 7 gives a dip at 7, 15, …, 95, that is 12
		// dips 0.8 s apart, and 12 × 6 = 72 per minute.
		for (int i = 0; i <= 100; i++) {
			shadowOf(camera).invokePreviewCallback(i % 8 == 7 ? dip : pulse);
			ShadowSystemClock.advanceBy(Duration.ofMillis(100));
		}
		assertEquals("你的心率是72", sport.tvHeartRate.getText().toString());
		sport.findViewById(R.id.top_have_save_btnSaveId).performClick();
		TableDoPlanyEntity row = new Select().from(TableDoPlanyEntity.class).where("foodId = ?", "2").executeSingle();
		// The saved plan row keeps the timed minutes in weight and the heart rate in spareFive.
		assertEquals(minutes, row.weight);
		assertEquals("72", row.spareFive);
	}
}
