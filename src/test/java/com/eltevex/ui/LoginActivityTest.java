/*
 * Exercises LoginActivity against TestServer. registerAndOpen registers a fixed phone user through
 * UserModel, waits for the success callback and builds the activity. logIn types name and
 * password, clicks, waits until the loading dialog has been created and hidden again, and returns
 * the next activity started, or null when none was. Tests cover the home opening on the right
 * password, what a login stores locally, the field errors for refusals and the toast for an empty
 * name.
 */
package com.eltevex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.eltevex.TestServer;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.model.UserModel;
import com.eltevex.presenter.HttpListener;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import qmw.jf.application.AlermManager;
import qmw.jf.entity.TableConclusionEntity;
import qmw.jf.model.MonitorModel;
import qmw.lib.common.share.SPUtil;
import qmw.lib.orm.query.Select;

/**
 * The launcher: logging in against the stand-in server, its refusals and the empty field.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private LoginActivity login;

	@Before
	public void registerAndOpen() throws Exception {
		TestServer.start();
		ApiUserEntity user = new ApiUserEntity();
		user.setUserName("13800000000");
		user.setUserPwd("secret1");
		user.setSign("phone");
		final boolean[] done = { false };
		new UserModel(RuntimeEnvironment.getApplication()).reg(user, new HttpListener() {
			public void onSuccess(String json) {
				done[0] = true;
			}

			// A refused registration leaves the flag false, so the await below does not pass.
			public void onFail(int code, String message) {
			}
		});
		TestServer.await(() -> done[0]);
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/** Clicks through the grow-and-fade the screens play before acting. */
	static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private Intent logIn(String name, String pwd) throws Exception {
		login.login_name.setText(name);
		login.login_password.setText(pwd);
		click(login.login_btnlogin);
		// Requiring a non-null loadingDialog keeps the await from passing before the request has
		// even started.
		TestServer.await(() -> login.loadingDialog != null && !login.loadingDialog.isShowing());
		return shadowOf(login).getNextStartedActivity();
	}

	@Test
	public void rightPasswordOpensTheHome() throws Exception {
		Intent next = logIn("13800000000", "secret1");
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	/** What the older login set up: the older screens' conclusions, reminders and survey reminder. */
	@Test
	public void loginSetsUpWhatTheOlderScreensRead() throws Exception {
		// A second user signed up with height and weight, unlike the one registered in setup.
		TestServer.signUp("13800000012", "abc1234", "170.00", "65.00");
		logIn("13800000012", "abc1234");
		String userId = new SPUtil(login).getValue("userId", null);
		// The login stores exactly one conclusion row for this user under the given type and key,
		// the survey reminder in the stored monitor object, and today's date under datetime.
		assertEquals(1, new Select().from(TableConclusionEntity.class).where(
				"conclusitionUserId = ? and conclusitionType = ? and conclusitionKey = ?", userId, "D00601", "D00723").count());
		assertNotNull(new SPUtil(login).getObject("monitor", MonitorModel.class).allMonitors.get(AlermManager.SURVEYTIME));
		assertEquals(java.time.LocalDate.now().toString(), new SPUtil(login).getValue("datetime", null));
	}

	@Test
	public void wrongPasswordAndUnknownUserAreShownOnTheirFields() throws Exception {
		assertNull(logIn("13800000000", "secret2"));
		assertEquals("密码错误", String.valueOf(login.login_password.getError()));
		// An unknown user name gets its error on the name field instead of the password field.
		assertNull(logIn("13900000000", "secret1"));
		assertEquals("用户名不存在", String.valueOf(login.login_name.getError()));
	}

	@Test
	public void emptyNameIsRefusedBeforeAnyRequest() {
		login.login_password.setText("secret1");
		click(login.login_btnlogin);
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		// loadingDialog is still null, showing the empty name stopped the login before any request
		// began.
		assertNull(login.loadingDialog);
	}
}
