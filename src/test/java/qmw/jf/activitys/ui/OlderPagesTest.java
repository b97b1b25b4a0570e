/*
 * Drives the older screens against TestServer. The @Before method registers a user, and helpers
 * rebuild each next screen from the intent its predecessor started. Several tests need the
 * target() then recordDay() order, because recordDay reads the plan id that target stores. Server
 * state is checked by sending a request through the app's own HTTP client (ask, serverUser). The
 * helpers share app, sputil, userId and today.
 */
package qmw.jf.activitys.ui;

import static com.eltevex.TestServer.await;
import static com.eltevex.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltevex.TestServer;
import com.eltevex.application.StepDetector;
import com.eltevex.health.api.entity.ApiAddPlanEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.ui.LoginActivity;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import org.apache.http.Header;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import qmw.jf.R;
import qmw.jf.application.AlermManager;
import qmw.jf.common.util.ConclusionUtil;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.jf.entity.TableConclusionEntity;
import qmw.jf.entity.TableDoPlanyEntity;
import qmw.jf.entity.TableMonitorEntity;
import qmw.jf.model.MonitorEntity;
import qmw.jf.model.MonitorModel;
import qmw.lib.common.share.SPUtil;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.http.RequestParams;
import qmw.lib.orm.query.Delete;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

/**
 * The older pages against the stand-in server, each started as its callers start it:
 * target, health tracking tabs and charts, person pages, tips, reminder message, reminders,
 * password, step settings, cache and data clearing.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderPagesTest {

	private Application app;
	private SPUtil sputil;
	private String today;
	private String userId;

	@Before
	public void signUp() throws Exception {
		TestServer.start();
		// Registers a user with a height of 170 and a weight of 65; the user id is then read back
		// from the preferences it was stored in.
		TestServer.signUp("13800000012", "abc1234", "170.00", "65.00");
		app = RuntimeEnvironment.getApplication();
		sputil = new SPUtil(app);
		sputil.setValue("userSex", "D01001"); // the onboarding's first page
		userId = sputil.getValue("userId", null);
		// The same yyyy-MM-dd form that the screens store, so dates compare as strings.
		today = DateUtil.getCurretDay("yyyy-MM-dd");
		// the system lists the app's task (PersonView asks for the screen on top)
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, MainBringActivity.class);
		shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
	}

	private <T extends Activity> T start(Class<T> type, Intent intent) {
		// A null intent becomes a plain explicit intent for the class.
		return Robolectric.buildActivity(type, intent == null ? new Intent(app, type) : intent).setup().get();
	}

	/** The activity that from started, built from its intent. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T next(Activity from) throws Exception {
		// Takes the next started intent off the queue and builds that class with it, so extras
		// reach the new screen; each call consumes one intent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return (T) start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	private String nextName(Activity from) {
		// Also consumes the queued intent, so it cannot be combined with next for the same start.
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	/** A target of 2 kg set on the target screen, as the home opens it for a user without one. */
	private TargetActivity target() throws Exception {
		TargetActivity target = start(TargetActivity.class, null);
		// With 65 kg and a target of 2, the saved target value is 63.00, as targetIsSaved checks.
		target.etTarget.setText("2");
		click(target.btn_ok);
		// Saving goes through the server, so the screen finishes only after the reply.
		await(() -> target.isFinishing());
		return target;
	}

	/** Today's breakfast of 200 g rice, kept locally and posted as the home's save does. */
	private void recordDay() throws Exception {
		// The plan id is stored by target(), so this must run after it.
		String planId = sputil.getValue("targetIdKey", null);
		TableDoPlanyEntity row = new TableDoPlanyEntity();
		row.userId = userId;
		row.userPlanId = planId;
		row.spare = "D00802";
		row.planeType = "D02002";
		row.question = "D01801";
		row.foodId = "1";
		row.content = "米饭";
		row.weight = "200";
		row.allKcal = "232.00";
		row.startTime = DateUtil.getCurretDay("yyyy-MM-dd HH:mm:ss");
		row.save();
		// Reads today's local rows back into the entity that is submitted, the same way the home
		// does.
		ApiAddPlanEntity day = SqliteDataBaseUtil.doSubmitReadDoPlan(userId, planId, today,
				SqliteDataBaseUtil.doGetUserCollection(userId, planId, today, null, false, app));
		ApiConclusionEntity saved = ask(ApiConclusionEntity.class, c -> c.post("saveImplementPlane", day));
		// The server's conclusion is applied locally, as after a real save.
		ConclusionUtil.doBringResult(app, saved, null, day);
	}

	/** The server's answer to a request made through the app's HTTP client. */
	private <T> T ask(Class<T> type, Consumer<HttpClient> request) throws Exception {
		final String[] reply = new String[1];
		// Only onSuccess is overridden, so a failed request leaves reply null and the await is
		// never satisfied.
		request.accept(HttpClient.getHttpClient(new HTTPHandler(app, false) {
			public void onSuccess(int status, Header[] headers, byte[] body) {
				reply[0] = new String(body);
			}
		}, app));
		await(() -> reply[0] != null);
		return new Gson().fromJson(reply[0], type);
	}

	/** The user as the server holds it. */
	private ApiUserEntity serverUser() throws Exception {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		// The path carries a {userId} placeholder whose value comes from params.
		return ask(ApiUserEntity.class, c -> c.get("searchUserByUserId/{userId}", params));
	}

	/** A person page opened from the home (MainBringActivity's person button). */
	private Intent fromPerson(Class<? extends Activity> type) {
		// This extra marks the home as the caller; personInfoAndHealthAreEdited checks that it
		// survives a round trip.
		return new Intent(app, type).putExtra("personInfoUrlKey", "intentBringMain");
	}

	/** The tab host's child screen, started as BaseTabActivity.setContainerView starts it. */
	private <T extends Activity> T tab(Class<T> type) {
		return start(type, new Intent(app, type).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

	@Test
	public void targetIsSaved() throws Exception {
		TargetActivity target = target();
		// 65 − 2 = 63, shown with two decimals.
		assertEquals("63.00", sputil.getValue("targetValue", null));
		assertEquals(today, sputil.getValue("targetStartTime", null));
		assertNotNull(sputil.getValue("targetIdKey", null));
		assertEquals(MainBringActivity.class.getName(), nextName(target));
		assertNotNull(serverUser().getTargetEntity());
	}

	@Test
	public void healthTabsShowTheServersRecords() throws Exception {
		target();
		recordDay();
		// Setting up the main health screen loads the track into userLocusObjectKey, which the
		// child tabs read.
		Robolectric.buildActivity(UserHealthMainActivity.class).setup();
		await(() -> sputil.getValue("userLocusObjectKey", (String) null) != null);
		UserHealthControlActivity control = tab(UserHealthControlActivity.class);
		assertEquals(View.VISIBLE, control.findViewById(R.id.controshow).getVisibility());
		// Breakfast was recorded, so its dot uses the full drawable while lunch stays grey.
		assertEquals(R.drawable.yuandian, shadowOf(control.ivTodayBreak.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.yuandianhuise, shadowOf(control.ivTodayLunch.getBackground()).getCreatedFromResId());
		ViewGroup days = (ViewGroup) control.mHorizontalScrollView.getChildAt(0);
		// Only today has records, so the strip holds a single day.
		assertEquals(1, days.getChildCount());
		click(days.getChildAt(0));
		assertEquals(UserHealthControListActivity.class.getName(), nextName(control));
		assertEquals(today, sputil.getValue("controData", null));
		// another phone: the day's rows are only on the server
		new Delete().from(TableDoPlanyEntity.class).execute();
		UserHealthDoPlanFoodSportActivity plan = tab(UserHealthDoPlanFoodSportActivity.class);
		await(() -> plan.listView.getAdapter() != null && plan.listView.getAdapter().getCount() == 1);
		View item = plan.listView.getAdapter().getView(0, null, plan.listView);
		assertEquals("米饭", ((TextView) item.findViewById(R.id.plan_item_tvFoodNameId)).getText().toString());
		click(plan.btnLunch);
		// The only record is a breakfast, so the lunch filter shows nothing.
		assertEquals(0, plan.listView.getAdapter().getCount());
	}

	@Test
	public void locusChartsShowTheDaysIntakeAndWeight() throws Exception {
		target();
		recordDay();
		// Saving the health page with its loaded 65 kg adds the weight point for the chart.
		PersonHealthActivity health = start(PersonHealthActivity.class, fromPerson(PersonHealthActivity.class));
		await(() -> "65.00".equals(health.edWeight.getText().toString()));
		click(health.findViewById(R.id.person_health_btnAdd));
		await(() -> health.isFinishing());
		Robolectric.buildActivity(UserHealthMainActivity.class).setup();
		await(() -> sputil.getValue("userLocusObjectKey", (String) null) != null);
		UserHealthLocusChartActivity charts = tab(UserHealthLocusChartActivity.class);
		// Dropping the first five characters turns yyyy-MM-dd into the MM-dd form used by the
		// chart items.
		String day = today.substring(5);
		assertEquals(day, charts.weightGraph.getStudyGraphItems().get(0).date);
		assertEquals(day, charts.weightGraphGet.getStudyGraphItems().get(0).date);
		assertEquals(View.VISIBLE, charts.weightGraphRem.getVisibility());
	}

	@Test
	public void personInfoAndHealthAreEdited() throws Exception {
		PersonMainActivity person = start(PersonMainActivity.class, fromPerson(PersonMainActivity.class));
		click(person.findViewById(R.id.person_info_but));
		PersonInfoActivity info = next(person);
		// Waiting for the loaded age shows the form is filled before it is edited.
		await(() -> info.etAge.getText().toString().equals("23"));
		info.tvNickName.setText("小林");
		info.etAge.setText("30");
		info.autovEmail.setText("xl@qq.com");
		click(info.findViewById(R.id.person_info_btnAdd));
		await(() -> info.isFinishing());
		assertEquals("小林", sputil.getValue("userName", null));
		assertEquals("小林", serverUser().getNickName());
		// After saving, the info screen reopens the person page with the caller extra intact.
		person = next(info);
		assertEquals("intentBringMain", person.getIntent().getStringExtra("personInfoUrlKey"));
		click(person.findViewById(R.id.health_info_but));
		PersonHealthActivity health = next(person);
		await(() -> "65.00".equals(health.edWeight.getText().toString()));
		health.edWeight.setText("60");
		click(health.findViewById(R.id.person_health_btnAdd));
		await(() -> health.isFinishing());
		assertEquals("60", sputil.getValue("userWeight", null));
		// BMI = 60 / 1.70² = 60 / 2.89 ≈ 20.76.
		assertEquals("20.76", health.tvuserBMI.getText().toString());
		assertEquals("60", serverUser().getUserHealthEntity().getUserWeight());
		assertEquals(PersonMainActivity.class.getName(), nextName(health));
		// Saving health also writes local conclusion rows under this key.
		assertTrue(new Select().from(TableConclusionEntity.class).where("conclusitionKey = ?", "D00779").count() > 0);
	}

	@Test
	public void tipsListOpensATipsContent() throws Exception {
		TipsActivity tips = start(TipsActivity.class, null);
		await(() -> tips.tips_list.getAdapter() != null);
		// The row for position 1 is built from the adapter and clicked with that position.
		View row = tips.tips_list.getAdapter().getView(1, null, tips.tips_list);
		tips.tips_list.performItemClick(row, 1, 0);
		TipContentActivity content = next(tips);
		await(() -> content.tip_title.getText().length() > 0);
		assertEquals(((TextView) row.findViewById(R.id.tips_item_tvTitleId)).getText(), content.tip_title.getText());
		assertTrue(content.tip_content.getText().toString().contains("七分饱"));
		click(content.findViewById(R.id.top_no_save_btnExitId));
		// Exiting the content screen reopens the list with the position it came from.
		assertEquals(1, next(content).getIntent().getIntExtra("position", 0));
		// 返回键只打开一次上一页
		tips.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tips.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNotNull(shadowOf(tips).getNextStartedActivity());
		assertNull(shadowOf(tips).getNextStartedActivity());
	}

	@Test
	public void reminderDueShowsItsMessage() throws Exception {
		MonitorModel model = new MonitorModel();
		int second = Calendar.getInstance().get(Calendar.SECOND);
		// Past second 50 the test waits into the next minute; for example, at second 55 it sleeps
		// 6 s and resumes at second 1.
		if (second >= 50) {
			Thread.sleep((61 - second) * 1000L); // the reminder's minute is still the current one when it rings
		}
		String now = DateUtil.getCurrentDateTimer();
		// The reminder is keyed by the current time string, with the count "1" that the floating
		// view shows.
		model.allMonitors.put(now, new MonitorEntity(now, "该做健康调查了", "1", null));
		sputil.setObjct("monitor", model);
		// Sending the broadcast to the app's own package reaches the alarm receiver registered by
		// the app.
		app.sendBroadcast(new Intent(AlermManager.ALERMACTION).setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		// The floating view is added through the WindowManager, so it is found among the shadow's
		// views by its tvNumber child.
		ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
		View person = windows.getViews().stream().filter(v -> v.findViewById(R.id.tvNumber) != null).findFirst().get();
		assertEquals("1", ((TextView) person.findViewById(R.id.tvNumber)).getText().toString());
		person.performClick();
		Intent open = shadowOf(app).getNextStartedActivity();
		// The intent names the screen to return to in its className extra.
		assertEquals(MainBringActivity.class.getName(), open.getStringExtra("className"));
		MessageActivity message = start(MessageActivity.class, open);
		assertEquals("该做健康调查了", ((TextView) message.findViewById(R.id.nurse_alerm_dialog_tvContentId)).getText().toString());
		assertEquals(View.GONE, message.findViewById(R.id.nurse_alerm_dialog_btnOKId).getVisibility());
		// Showing the message empties the pending times in the stored model.
		assertTrue(sputil.getObject("monitor", MonitorModel.class).times.isEmpty());
		click(message.findViewById(R.id.nurse_alerm_dialog_btnPushId));
		assertTrue(message.isFinishing());
	}

	@Test
	public void reminderIsAddedWithItsAlarmAndRemoved() throws Exception {
		// The survey alarm is added first, so the test can check that deleting the lunch reminder
		// leaves it in place.
		new AlermManager(app).openSurveyAlerm();
		SetRemindMainActivity list = start(SetRemindMainActivity.class, null);
		click(list.btnAdd);
		SetRemindAddActivity add = next(list);
		click(add.rdoLunch);
		click(add.findViewById(R.id.set_remind_add));
		await(() -> add.isFinishing());
		// The lunch choice is stored under 12:00 with its meal name as the content.
		assertEquals("午餐", sputil.getObject("monitor", MonitorModel.class).allMonitors.get("12:00").content);
		list = next(add);
		assertEquals(1, list.lvShowData.getAdapter().getCount());
		View row = list.lvShowData.getAdapter().getView(0, null, list.lvShowData);
		assertEquals("12:00", ((TextView) row.findViewById(R.id.set_remind_main_item_ivTimer)).getText().toString());
		click(row.findViewById(R.id.set_remind_main_item_btnDelete));
		// Deleting asks for confirmation first; the OK button of the latest dialog confirms it.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.exitDialog_btnokId));
		// An effectively final copy, because list is reassigned and the lambda needs a fixed
		// reference.
		SetRemindMainActivity shown = list;
		await(() -> shown.lvShowData.getAdapter().getCount() == 0);
		// Deleting removes the reminder's database row as well as its model entry.
		assertEquals(0, new Select().from(TableMonitorEntity.class).count());
		MonitorModel model = sputil.getObject("monitor", MonitorModel.class);
		assertNull(model.allMonitors.get("12:00"));
		assertNotNull(model.allMonitors.get(AlermManager.SURVEYTIME));
	}

	@Test
	public void passwordIsChanged() throws Exception {
		SetUpdatePwdActivity pwd = start(SetUpdatePwdActivity.class, null);
		pwd.edPwd.setText("abc1234");
		pwd.edNewPwd.setText("abcdefg");
		pwd.etUserAgainPwd.setText("abcdefg");
		click(pwd.findViewById(R.id.set_update_pwd));
		await(() -> pwd.isFinishing());
		assertEquals("abcdefg", sputil.getValue("userPwd", null));
		// The server holds the new password, not only the preferences.
		assertEquals("abcdefg", serverUser().getUserPwd());
		assertEquals(LoginActivity.class.getName(), nextName(pwd));
	}

	@Test
	public void stepSettingsAreSaved() throws Exception {
		SettingsStepActivity step = start(SettingsStepActivity.class, null);
		// Progress 5 gives sensitivity 5, and progress 4 gives a step length of 60.
		step.sb_sensitivity.setProgress(5);
		step.sb_step_length.setProgress(4);
		click(step.findViewById(R.id.set_userstep_save));
		await(() -> step.isFinishing());
		assertEquals(5, sputil.getValue("sensitivity_value", 0));
		assertEquals(60, sputil.getValue("step_length_value", 0));
		// The detector's static sensitivity changes at once, without a restart.
		assertEquals(5.0, StepDetector.sensitivity, 0);
		ApiUserEntity user = serverUser();
		// The server keeps these two settings in spareThree and spareFour.
		assertEquals("5", user.getSpareThree());
		assertEquals("60", user.getSpareFour());
	}

	@Test
	public void cacheAndDataAreCleared() throws Exception {
		target();
		recordDay();
		CacheClearActivity cache = start(CacheClearActivity.class, null);
		click(cache.findViewById(R.id.btn_cacheClear));
		// Clearing the cache empties the local rows and the stored user but leaves the server's
		// target.
		assertEquals(0, new Select().from(TableDoPlanyEntity.class).count());
		assertNull(sputil.getValue("userId", null));
		assertEquals(LoginActivity.class.getName(), nextName(cache));
		assertNotNull(serverUser().getTargetEntity());

		// The user id is restored so the data-clear screen knows whose data to remove.
		sputil.setValue("userId", userId);
		DataClearActivity data = start(DataClearActivity.class, null);
		click(data.findViewById(R.id.btn_dataClear));
		await(() -> data.isFinishing());
		assertNull(sputil.getValue("userId", null));
		assertEquals(LoginActivity.class.getName(), nextName(data));
		// Clearing the data also removes the target on the server.
		assertNull(serverUser().getTargetEntity());
	}
}
