/*
 * Starts HealthServer on a free port, registers a user through an HTTP POST and points the app at
 * the server through the health.server system property. The test then fills in HealthDialog's
 * inner HealthSexDialog: a weight of 0 only shows a toast and keeps the dialog open, while a valid
 * weight is saved, closes the dialog and stores the values locally. After that, AlermManager's
 * personal-information check passes. The property is cleared after each test.
 */
package qmw.jf.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.server.HealthServer;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import qmw.jf.R;
import qmw.jf.application.AlermManager;
import qmw.lib.common.share.SPUtil;

/**
 * The prompt for missing personal information: checked input, saved on the server, then kept
 * locally so the survey home's check passes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HealthDialogTest {

	@After
	public void clearServer() {
		// Clearing the property keeps other tests from reaching a server that is no longer
		// running.
		System.clearProperty("health.server");
	}

	private void text(Dialog d, int id, String value) {
		((EditText) d.findViewById(id)).setText(value);
	}

	private void waitFor(Dialog d) throws InterruptedException {
		// Polls for up to 3000 × 10 ms = 30 s and stops as soon as the dialog closes or any toast
		// appears.
		for (int i = 0; i < 3000 && d.isShowing() && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(10);
			// Idling the main looper runs whatever the dialog has posted back after its server
			// call.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void filledInformationIsSavedAndThenPassesTheCheck() throws Exception {
		// A port of 0 lets the server pick a free one; its return value becomes part of the base
		// URL.
		String server = "http://127.0.0.1:" + HealthServer.start(0);
		System.setProperty("health.server", server);
		HttpURLConnection reg = (HttpURLConnection) new URL(server + "/server/reg").openConnection();
		reg.setRequestMethod("POST");
		reg.setDoOutput(true);
		reg.getOutputStream().write("{\"userName\":\"13800000000\",\"userPwd\":\"abc\"}".getBytes("UTF-8"));
		InputStream in = reg.getInputStream();
		String userId = new Gson().fromJson(new String(in.readAllBytes(), "UTF-8"), ApiUserEntity.class).getUserId();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SPUtil sputil = new SPUtil(activity);
		sputil.setValue("userId", userId);
		// HealthSexDialog is an inner class, so it is created through an instance of HealthDialog.
		Dialog d = new HealthDialog().new HealthSexDialog(activity, R.style.healthDialog, sputil, "personToastInfoKey");
		d.show();

		text(d, R.id.health_info_dialog_etAgeId, "30");
		text(d, R.id.health_info_dialog_etHeightId, "165");
		text(d, R.id.health_info_dialog_etWeightId, "0");
		((RadioButton) d.findViewById(R.id.health_info_dialog_rbWomanId)).setChecked(true);
		d.findViewById(R.id.health_info_dialog_btnOkId).performClick();
		assertEquals(activity.getString(R.string.health_info_toast_number), ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());
		// The rejected input leaves nothing stored locally.
		assertNull(sputil.getValue("userWeight", null));

		// The earlier toast is cleared so that waitFor does not stop on it straight away.
		ShadowToast.reset();
		text(d, R.id.health_info_dialog_etWeightId, "60.5");
		d.findViewById(R.id.health_info_dialog_btnOkId).performClick();
		waitFor(d);
		assertFalse(d.isShowing());
		assertEquals("D01002", sputil.getValue("userSex", null));
		assertEquals("60.5", sputil.getValue("userWeight", null));
		// The locally stored sex, age, height and weight now satisfy AlermManager's check.
		assertTrue(new AlermManager(activity).validateUserHealth());
	}
}
