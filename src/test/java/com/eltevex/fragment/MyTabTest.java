/*
 * Drives the Me tab of MainActivity against TestServer for a freshly signed-up user, opening each
 * row's page, editing it and checking what the server stores and what the page reads back. Each
 * test begins in signUp, which starts TestServer, signs up a 170 cm, 65 kg user and builds the
 * activity on tab 3. The helpers open a row and cast whatever fragment fills the tab's content
 * area, wait for a toast text, and press back with the main looper idled so the page change
 * finishes before the next view lookup.
 */
package com.eltevex.fragment;

import static com.eltevex.TestServer.await;
import static com.eltevex.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.eltevex.TestServer;
import com.eltevex.health.api.entity.ApiFeedBackEntity;
import com.eltevex.health.api.util.DateUtil;
import com.eltevex.ui.MainActivity;
import com.lib.charts.XlChartViewEntity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xclcharts.chart.LineData;

import qmw.jf.R;
import qmw.lib.view.NumberPicker;

/**
 * The Me tab (MainActivity tab 3) of a signed-up user (170 cm, 65 kg) against the stand-in
 * server: profile, health data, plan target, health locus and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

	private MainActivity tab;

	@Before
	public void signUp() throws Exception {
		TestServer.start();
		TestServer.signUp("13800000001", "abc123", "170.00", "65.00");
		// The tab is chosen before the activity is built, so it comes up on the Me page.
		MainActivity.setCurrentTab(3);
		tab = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Opens a row of the Me page (or a row of the page shown) and returns the page shown. */
	@SuppressWarnings("unchecked")
	private <T> T open(int row) {
		// The cast is unchecked: if the click opened a different page, the ClassCastException
		// shows up at the caller's assignment, not here.
		click(tab.findViewById(row));
		return (T) tab.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
	}

	private void toast(int text) throws Exception {
		await(() -> tab.getString(text).equals(ShadowToast.getTextOfLatestToast()));
	}

	private void back() {
		tab.onBackPressed();
		// Idling runs the queued back navigation, so the Me page's views are attached again before
		// the next findViewById.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(TextView view) {
		return view.getText().toString();
	}

	@Test
	public void profileIsSavedAndReadBack() throws Exception {
		UserInfoFragment info = open(R.id.my_userinfo);
		// The nickname starts out as the phone number used to sign up; waiting for it shows the
		// profile has loaded before any field is edited.
		await(() -> "13800000001".equals(info.getNickeName()));
		info.userinfo_nickename.setText("小李");
		info.userinfo_age.setText("30");
		info.userinfo_email.setText("li@example.com");
		info.userinfo_sex_man.setChecked(true);
		// Index 1 of the country spinner is what reads back as 欧洲 at the end of the test.
		info.userinfo_country.setSelection(1);
		click(info.userinfo_save);
		toast(R.string.userinfo_saveSuccess);
		back();
		assertEquals("小李", text((TextView) tab.findViewById(R.id.my_username)));
		// A new page is opened so the values asserted come from a fresh load, not from the fields
		// just edited.
		UserInfoFragment again = open(R.id.my_userinfo);
		await(() -> "小李".equals(again.getNickeName()));
		assertEquals("30", again.getAge());
		assertTrue(again.getRdoManChecked());
		assertEquals("li@example.com", again.getEmail());
		assertEquals("欧洲", again.getCountry());
	}

	@Test
	public void healthDataEditIsSavedWithItsConclusions() throws Exception {
		HealthInfoFragment health = open(R.id.my_healthinfo);
		await(() -> "65.00".equals(text(health.healthinfo_weight)));
		// 22.49 is 65 / 1.70² = 65 / 2.89, rounded to two places.
		assertEquals("22.49", text(health.healthinfo_bmi));
		click(health.healthinfo_lWeight);
		// The two pickers give the whole and the fractional part of the weight: 60 and 50 make
		// 60.50 kg.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((NumberPicker) dialog.findViewById(R.id.hourpicker)).setValue(60);
		((NumberPicker) dialog.findViewById(R.id.minuteicker)).setValue(50);
		dialog.findViewById(R.id.health_dialog_ok).performClick();
		await(() -> "60.50".equals(text(health.healthinfo_weight)));
		// 60.50 / 2.89 = 20.93; the standard weight 63.58 matches 22 × 2.89 and does not follow
		// the weight.
		assertEquals("20.93", text(health.healthinfo_bmi));
		assertEquals("63.58", text(health.healthinfo_standerweight));
	}

	private static void pickTarget(PlanFragment plan, int kg) {
		// Opens the target dialog, sets only the whole kilograms and confirms.
		click(plan.plan_content_target);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((NumberPicker) dialog.findViewById(R.id.hourpicker)).setValue(kg);
		dialog.findViewById(R.id.new_weight_ok).performClick();
	}

	@Test
	public void planTargetIsCheckedAndSaved() throws Exception {
		PlanFragment plan = open(R.id.my_userplane);
		await(() -> "65.00".equals(plan.getTarget()));
		pickTarget(plan, 58);
		// From 65 kg, a 58 kg target is 7 kg in a plan that reads back as 30 days, more than a
		// kilogram a week, so it is refused with this toast.
		await(() -> "计划不合理：每周增减体重不宜超过1公斤".equals(ShadowToast.getTextOfLatestToast()));
		pickTarget(plan, 62);
		// 62 kg is accepted and shown as a target BMI of 62 / 2.89 = 21.45.
		await(() -> "21.45".equals(text(plan.plan_content_targetbmi)));
		click(plan.plan_content_btntarget);
		toast(R.string.plan_saveRight);
		back();
		PlanFragment again = open(R.id.my_userplane);
		await(() -> "62.00".equals(again.getTarget()));
		// The period reads back as 30 days although only the weight was picked.
		assertEquals("30", again.getDay());
	}

	@Test
	public void locusChartsTheServersWeights() throws Exception {
		HealthLocusFragment locus = open(R.id.my_userlocus);
		// The chart's data field is read by reflection; the await polls until the locus page has
		// handed data to the weight chart.
		Field data = Class.forName("com.lib.charts.ChartView").getDeclaredField("data");
		data.setAccessible(true);
		await(() -> {
			try {
				return data.get(locus.local_weight) != null;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		XlChartViewEntity chart = (XlChartViewEntity) data.get(locus.local_weight);
		// A single label, today's date, since the account holds only the sign-up weighing; series
		// 0 is the weights and series 1 the standard weight 63.58.
		assertEquals("[" + DateUtil.getCurretDay("MM-dd") + "]", chart.getmLabels().toString());
		assertEquals("[65.0]", ((LineData) chart.getmDataset().get(0)).getDataSet().toString());
		assertEquals("[63.58]", ((LineData) chart.getmDataset().get(1)).getDataSet().toString());
	}

	@Test
	public void feedbackIsPostedAndListed() throws Exception {
		SetFeedbackFragment feedback = open(R.id.my_feedback);
		// Waiting for the list adapter shows the page has finished its first load before anything
		// is posted.
		await(() -> feedback.set_feedback_list.getAdapter() != null);
		feedback.set_feedback_etContentId.setText("希望增加早餐推荐");
		feedback.getView().findViewById(R.id.set_feedback_save).performClick();
		toast(R.string.set_feedback_success);
		back();
		SetFeedbackFragment again = open(R.id.my_feedback);
		// The adapter check comes first because getCount cannot be called on a list that has no
		// adapter yet.
		await(() -> again.set_feedback_list.getAdapter() != null && again.set_feedback_list.getAdapter().getCount() == 1);
		ApiFeedBackEntity posted = (ApiFeedBackEntity) again.set_feedback_list.getAdapter().getItem(0);
		assertEquals("希望增加早餐推荐", posted.getFeedBackContent());
		// The listed feedback is expected to carry exactly one reply entry as returned by the
		// server.
		assertEquals(1, posted.getApiReplayEntityList().size());
	}
}
