package com.eltevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.eltevex.fragment.MainFragment;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.server.HealthServer;
import com.eltevex.model.UserModel;
import com.eltevex.presenter.HttpListener;
import com.eltevex.ui.MainActivity;
import com.eltevex.ui.WeightActivity;
import com.eltevex.util.ShareUtil;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import qmw.jf.R;
import qmw.lib.common.share.SPUtil;

/**
 * Test support: the stand-in server on a free port with health.server pointing at it, and a wait
 * that runs the main looper until the app's callbacks have done their work.
 */
public final class TestServer {

	private TestServer() {
	}

	/** Starts a fresh server (empty state) and points the app at it. */
	public static int start() throws Exception {
		// Port 0 lets the server choose any free port; the real one is returned.
		int port = HealthServer.start(0);
		// Set before any request, since the app reads its server address from this property.
		System.setProperty("health.server", "http://127.0.0.1:" + port);
		return port;
	}

	/** Runs the main looper until done holds, at most thirty seconds (a slow machine). */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// 3000 rounds of 10 ms make the thirty seconds. Idling runs callbacks that background work
		// has posted to the main looper.
		for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checked once more so a condition met in the last round is not reported as a timeout.
		if (!done.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}

	/** Waits for the home's answer (it lays the guide over the home), so a tab opened next is not overlaid by it. */
	public static void awaitHome(MainActivity main) throws InterruptedException {
		MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
		await(() -> home.getWeight() != null);
	}

	/** A click, then the click animation (BaseActivity/BackHandledFragment.animateClickView) runs out. */
	public static void click(View view) {
		view.performClick();
		// Advances the looper clock so delayed animation steps run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/**
	 * A user as the app signs one up: registered through UserModel and kept by ShareUtil (as
	 * RegPresenter does), then the last onboarding screen saves sex, age, height and weight.
	 */
	public static void signUp(String name, String pwd, String height, String weight) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ApiUserEntity user = new ApiUserEntity();
		user.setUserName(name);
		user.setUserPwd(pwd);
		user.setAge("23");
		user.setSign("phone");
		// One-element array because the anonymous listener cannot assign a local variable.
		final String[] reply = new String[1];
		new UserModel(app).reg(user, new HttpListener() {
			public void onSuccess(String json) {
				reply[0] = json;
			}

			public void onFail(int code, String message) {
				// Filling the slot on failure ends the wait instead of running into the timeout.
				reply[0] = "fail " + code;
			}
		});
		await(() -> reply[0] != null);
		ShareUtil.initData(new Gson().fromJson(reply[0], ApiUserEntity.class), app);
		// Stored before the onboarding screen starts, so it can read the height and weight from
		// preferences.
		new SPUtil(app).setValue("userHeight", height);
		new SPUtil(app).setValue("userWeight", weight);
		Activity onboarding = Robolectric.buildActivity(WeightActivity.class).setup().get();
		click(onboarding.findViewById(R.id.weight_btn_next));
		await(() -> onboarding.isFinishing());
		// Takes the started activity off the queue so later checks do not see it.
		shadowOf(onboarding).getNextStartedActivity();
	}
}
