/*
 * Drives the settings screens reached from the Me tab through Robolectric, against a local test
 * server, and checks both what the UI shows and what the server then holds. Each test starts from
 * a freshly signed-up account and a built MainActivity. The next helper follows a clicked row to
 * the activity it starts. The ask and into helpers turn the model's callback replies into JSON
 * that parses as ApiUserEntity, so a test can read server state back after using the UI. Waits go
 * through await, because replies and toasts arrive asynchronously.
 */
package com.eltevex.ui;

import static com.eltevex.TestServer.await;
import static com.eltevex.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.WindowManager;

import com.eltevex.TestServer;
import com.eltevex.db.entity.TableFoodEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.model.UserModel;
import com.eltevex.presenter.HttpListener;
import com.google.gson.Gson;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import qmw.jf.R;
import qmw.lib.common.share.SPUtil;
import qmw.lib.http.RequestParams;
import qmw.lib.orm.query.Select;

/**
 * The settings reached from the Me tab of a signed-up user, against the stand-in server: password,
 * step settings, about us, version check and change of account.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Main activity built in signUp; the settings screens are reached from it, and its system
	 * services are shared with them.
	 */
	private MainActivity tab;
	/**
	 * Model used to query the server directly, bypassing the UI, so tests can verify what was
	 * saved.
	 */
	private UserModel users;

	/**
	 * Runs before every test, so each test gets a newly signed-up user with password abc123;
	 * login() reuses the same phone number.
	 */
	@Before
	public void signUp() throws Exception {
		TestServer.start();
		TestServer.signUp("13800000002", "abc123", "170.00", "65.00");
		// Set before the activity is built, so setup opens on that tab and its rows such as my_set
		// and my_modifypwd can be found.
		MainActivity.setCurrentTab(3);
		tab = Robolectric.buildActivity(MainActivity.class).setup().get();
		users = new UserModel(tab);
	}

	/** Clicks row and builds the activity it starts. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T next(Activity from, int row) throws Exception {
		// If the click starts no activity, getNextStartedActivity returns null and the next line
		// throws a NullPointerException, which fails the test.
		click(from.findViewById(row));
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The activity class is looked up from the intent's component name, and the same intent is
		// passed on so its extras reach the new activity. A wrong T only fails later, with a
		// ClassCastException at the caller's assignment.
		return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	private SetActivity settings() throws Exception {
		return next(tab, R.id.my_set);
	}

	/** The server's answer to a model request. */
	private ApiUserEntity ask(Consumer<HttpListener> request) throws Exception {
		// One-element array, because the anonymous listener can only capture effectively final
		// locals.
		final String[] reply = new String[1];
		request.accept(new HttpListener() {
			public void onSuccess(String json) {
				reply[0] = json;
			}

			public void onFail(int code, String message) {
				// Failures are turned into JSON too, so both outcomes parse as ApiUserEntity. For
				// example, onFail(401, ...) becomes {"errorCode":401}, and getErrorCode() then
				// returns 401.
				reply[0] = "{\"errorCode\":" + code + "}";
			}
		});
		// Polls until either callback has run; a request that never answers leaves the test
		// waiting in await.
		await(() -> reply[0] != null);
		return new Gson().fromJson(reply[0], ApiUserEntity.class);
	}

	private void toast(int text) throws Exception {
		// Compares only the latest toast, so a later toast with other text keeps this waiting.
		await(() -> tab.getString(text).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void passwordChangesOnlyWithTheOldOne() throws Exception {
		SetPassWordActivity pwd = next(tab, R.id.my_modifypwd);
		pwd.set_password_current.setText("abc124");
		pwd.set_password_new.setText("abcdef");
		pwd.set_password_newagain.setText("abcdef");
		click(pwd.set_password_save);
		// The wrong-password error is checked straight after the click, with no wait.
		assertEquals(pwd.getString(R.string.set_password_error), ShadowToast.getTextOfLatestToast());
		pwd.set_password_current.setText("abc123");
		click(pwd.set_password_save);
		// Only the second save, with the correct old password, is awaited, because its result
		// comes from the server.
		toast(R.string.set_password_save_success);
		assertEquals(LoginActivity.class.getName(), shadowOf(pwd).getNextStartedActivity().getComponent().getClassName());
		// Proves the server stored the new password: logging in with abcdef must return errorCode
		// 0.
		assertEquals(0, ask(l -> users.login(login("abcdef"), l)).getErrorCode());
	}

	/** The login request of the signed-up user with the given password. */
	private RequestParams login(String pwd) {
		// Fields of a login request; the user name must match the one given to signUp.
		RequestParams params = new RequestParams();
		params.put("userName", "13800000002");
		params.put("pwd", pwd);
		params.put("clientId", "0");
		params.put("isAutoLogin", "D00901");
		params.put("sign", "phone");
		return params;
	}

	@Test
	public void stepSettingsAreSent() throws Exception {
		SetStepActivity step = next(settings(), R.id.set_step);
		step.set_step_sen.setProgress(7);
		// The test expects this slider at 6 to be stored as "70", so the saved value is not the
		// raw progress.
		step.set_step_cm_setvalue.setProgress(6);
		click(step.set_step_save);
		toast(R.string.set_step_save_success);
		RequestParams params = new RequestParams();
		// The userId saved in preferences at sign-up selects whose record is read back.
		params.put("userId", new SPUtil(tab).getValue("userId", null));
		params.put("sign", "phone");
		ApiUserEntity user = ask(l -> users.searchUserByUserId(params, l));
		assertEquals("7", user.getSpareThree());
		assertEquals("70", user.getSpareFour());
	}

	@Test
	public void aboutUsShowsTheServersTextAndCopiesIt() throws Exception {
		SetAboutActivity about = next(settings(), R.id.set_aboutus);
		// Waits because the phone text is filled in only after the server replies.
		await(() -> "025-00000000".equals(about.set_about_tel.getText().toString()));
		assertEquals("健康减肥客服", about.set_about_contact.getText().toString());
		click(about.set_about_tel_lin);
		ClipboardManager clipboard = about.getSystemService(ClipboardManager.class);
		assertEquals("025-00000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		click(about.set_about_contact_lin);
		// Each click replaces the primary clip, so item 0 now holds the contact text, not the
		// phone number.
		assertEquals("健康减肥客服", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	private boolean mascotShown() {
		// Views shown as floating windows are added through WindowManager, so its shadow lists
		// them; the mascot is the one that contains ivPersonView.
		ShadowWindowManagerImpl windows = Shadow.extract(tab.getSystemService(WindowManager.class));
		return windows.getViews().stream().anyMatch(v -> v.findViewById(R.id.ivPersonView) != null);
	}

	@Test
	public void floatingWindowSwitchShowsAndRemovesTheMascot() throws Exception {
		// 手机上 getRunningTasks 至少列出本应用的任务（悬浮小人显示时看它），Robolectric 默认不列
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// Makes the main activity the top of the single listed task.
		task.topActivity = tab.getComponentName();
		shadowOf(tab.getSystemService(ActivityManager.class)).setTasks(List.of(task));
		SetPOPOActivity popo = next(settings(), R.id.set_wandou);
		click(popo.set_pop_save);
		click(popo.set_pop_save);
		// The status is checked only after the second click; the third click must remove the view
		// again.
		assertEquals("悬浮窗：显示", popo.set_pop_status.getText().toString());
		assertTrue(mascotShown());
		click(popo.set_pop_save);
		assertFalse(mascotShown());
		// 旧版界面关闭时不再把它显示出来
		Robolectric.buildActivity(qmw.jf.activitys.ui.SoftHelpActivity.class).setup().destroy();
		assertFalse(mascotShown());
	}

	@Test
	public void useHelpOpensTheHelpPageAndItsBackTheSettings() throws Exception {
		Activity help = next(settings(), R.id.set_usehelp);
		// performClick runs the exit handler directly, without the click helper.
		help.findViewById(R.id.top_no_save_btnExitId).performClick();
		assertEquals(SetActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void updateIsOfferedWhenTheServerIsNewer() throws Exception {
		// Set before the settings screen is built, so the version check sees an installed version
		// below the server's.
		shadowOf(tab.getPackageManager()).getInternalMutablePackageInfo(tab.getPackageName()).versionName = "0.9";
		SetActivity set = settings();
		click(set.set_updatepro);
		// The dialog appears only once the version reply arrives.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("健康减肥第一版：饮食运动记录、每日分析和健康工具。", shadowOf(offer).getMessage().toString());
	}

	@Test
	public void restoreDataReloadsTheFoodAndSportCatalogue() throws Exception {
		TableFoodEntity spoilt = new TableFoodEntity();
		// Shares foodId 1 with the catalogue's rice row, so the later assertion passes only if
		// restore replaces this local row.
		spoilt.foodId = "1";
		spoilt.foodName = "坏数据";
		spoilt.save();
		click(settings().set_redata);
		toast(R.string.set_data_update_success);
		TableFoodEntity rice = new Select().from(TableFoodEntity.class).where("foodId = ?", "1").executeSingle();
		assertEquals("米饭", rice.foodName);
	}

	/** A listener that keeps the server's answer in replies[n]. */
	private HttpListener into(String[] replies, int n) {
		// Unlike ask, the slot index lets several requests in flight share one array without
		// overwriting each other's answers.
		return new HttpListener() {
			public void onSuccess(String json) {
				replies[n] = json;
			}

			public void onFail(int code, String message) {
				replies[n] = "{\"errorCode\":" + code + "}";
			}
		};
	}

	@Test
	public void twoRequestsOnOneModelEachReachTheirOwnListener() throws Exception {
		RequestParams byId = new RequestParams();
		byId.put("userId", new SPUtil(tab).getValue("userId", null));
		byId.put("sign", "phone");
		String[] replies = new String[2];
		// Both requests are issued before any waiting, so replies may arrive in either order; each
		// one must land in its own slot.
		users.searchUserByUserId(byId, into(replies, 0));
		users.login(login("wrong1"), into(replies, 1));
		await(() -> replies[0] != null && replies[1] != null);
		assertEquals("13800000002", new Gson().fromJson(replies[0], ApiUserEntity.class).getUserName());
		// A wrong password only needs some nonzero errorCode.
		assertTrue(new Gson().fromJson(replies[1], ApiUserEntity.class).getErrorCode() != 0);
	}

	@Test
	public void changeAccountGoesBackToLogin() throws Exception {
		LoginActivity login = next(settings(), R.id.set_changaccount);
		// The extra marks an account change for the login screen.
		assertEquals("1", login.getIntent().getStringExtra("changeAccount"));
		// Login must neither redirect at once nor close itself.
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
	}
}
