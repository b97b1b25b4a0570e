package com.eltevex.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.eltevex.TestServer;
import com.eltevex.db.entity.TableFoodEntity;
import com.eltevex.db.util.FoodDataBaseUtil;
import com.eltevex.db.util.SportDataBaseUtil;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.model.UserModel;
import com.eltevex.presenter.HttpListener;
import com.eltevex.ui.MainActivity;
import com.google.gson.Gson;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qmw.lib.common.share.SPUtil;

/**
 * The minute tick that HealthApplication registers: at the full hour the server's messages become
 * notifications; in the hour after midnight the food and sport tables take the server's SQL.
 */
@RunWith(RobolectricTestRunner.class)
public class DataChangeReceiverTest {

	private final TimeZone zone = TimeZone.getDefault();
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void restoreClock() {
		// clockAt changes the default zone for the whole process, so it is restored after each
		// test.
		TimeZone.setDefault(zone);
	}

	/** Makes the local time a few seconds past hour:minute (Calendar reads the default zone). */
	private static void clockAt(int hour, int minute) {
		long day = 86400000L;
		// Target time of day minus the current one, plus 3 s. Example: at 10:00 UTC, target 08:00
		// gives -7,197,000 ms, so the local time reads 08:00:03.
		long offset = ((hour * 60L + minute) * 60000L + 3000L - System.currentTimeMillis() % day) % day;
		// Wraps the offset into plus or minus half a day.
		offset += offset > day / 2 ? -day : offset < -day / 2 ? day : 0;
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "tick"));
	}

	@Test
	public void tickAtTheHourPostsTheServersMessage() throws Exception {
		TestServer.start();
		final String[] userId = new String[1];
		ApiUserEntity reg = new ApiUserEntity();
		reg.setUserName("13800000001");
		reg.setUserPwd("123456");
		reg.setSign("phone");
		new UserModel(app).reg(reg, new HttpListener() {
			public void onSuccess(String s) {
				userId[0] = new Gson().fromJson(s, ApiUserEntity.class).getUserId();
			}

			public void onFail(int i, String s) {
			}
		});
		TestServer.await(() -> userId[0] != null);
		// The tick runs with this user id stored.
		new SPUtil(app).setValue("userId", userId[0]);

		// A full hour, so the tick fetches messages.
		clockAt(8, 0);
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is posted once the server has answered, so wait for it.
		TestServer.await(() -> shadowOf(nm).size() == 1);
		Notification n = shadowOf(nm).getNotification(0);
		assertEquals("欢迎使用健康减肥，记得每天记录饮食和运动哦！",
				n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// a tap opens the tab host
		assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void tickAfterMidnightAppliesTheServersSql() throws Exception {
		TestServer.start();
		// one food older than the server's: the food asset is not loaded, the server sends all
		TableFoodEntity old = new TableFoodEntity();
		old.foodId = "1";
		old.foodName = "旧米饭";
		old.modifyTime = "20140101000000";
		old.save();

		// 00:30 lies in the hour after midnight, so the tick fetches SQL.
		clockAt(0, 30);
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		// Nine rows in each table is what the server's SQL leaves.
		TestServer.await(() -> FoodDataBaseUtil.searchCount() == 9);
		// The older row with id 1 now carries the server's name.
		assertEquals("米饭", FoodDataBaseUtil.searchById("1").foodName);
		assertEquals(9, SportDataBaseUtil.searchCount());
	}
}
