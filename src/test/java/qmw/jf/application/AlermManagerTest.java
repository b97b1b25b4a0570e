/*
 * Tests AlermManager against Robolectric's AlarmManager shadow and the shared preferences.
 * openSurveyAlerm schedules a daily 10:30 alarm and records it in the "monitor" model; delAlerm
 * removes the alarm and its entry by type, and deleteAllAlerm cancels everything. The reminder is
 * not scheduled once the current user, set to "u1" in setup, has a stored survey conclusion.
 * validateUserHealth needs a sex code and positive age, height and weight.
 */
package qmw.jf.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import qmw.jf.entity.TableConclusionEntity;
import qmw.jf.model.MonitorEntity;
import qmw.jf.model.MonitorModel;
import qmw.lib.common.share.SPUtil;
import qmw.lib.orm.ActiveAndroid;

/**
 * The survey reminder: a daily alarm with its entry in the stored reminders while the user's
 * survey conclusion is missing, deleted by type; and the personal-information check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlermManagerTest {

	private Context context;
	private SPUtil sputil;

	@Before
	public void user() {
		context = RuntimeEnvironment.getApplication();
		// The database must be initialised before any entity can be saved or any Select can run.
		ActiveAndroid.initialize(context);
		sputil = new SPUtil(context);
		sputil.setValue("userId", "u1");
	}

	/**
	 * Lists the alarms still scheduled according to the shadow, so that cancelled alarms drop out
	 * of it.
	 */
	private List<ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	@Test
	public void surveyReminderRingsDailyUntilDeletedByTypeAndOtherRemindersStay() {
		MonitorModel model = new MonitorModel();
		// An existing 08:00 reminder of a different type, used to show that deleting by type
		// leaves it in place.
		model.allMonitors.put("08:00", new MonitorEntity("08:00", "早餐", null, "D01801"));
		sputil.setObjct("monitor", model);
		AlermManager manager = new AlermManager(context);

		manager.openSurveyAlerm();
		assertEquals(1, alarms().size());
		ScheduledAlarm alarm = alarms().get(0);
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));
		long now = System.currentTimeMillis();
		// The first trigger is the next 10:30, so it falls within one day from now.
		assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
		assertEquals(AlermManager.ALERMACTION, shadowOf(alarm.operation).getSavedIntent().getAction());
		// The new reminder is stored under "10:30" with type "1".
		assertEquals("1", sputil.getObject("monitor", MonitorModel.class).allMonitors.get("10:30").type);

		manager.delAlerm("1");
		assertTrue(alarms().isEmpty());
		model = sputil.getObject("monitor", MonitorModel.class);
		assertNull(model.allMonitors.get("10:30"));
		assertNotNull(model.allMonitors.get("08:00"));

		manager.openSurveyAlerm();
		// deleteAllAlerm also cancels a reminder that was scheduled again after the deletion.
		manager.deleteAllAlerm();
		assertTrue(alarms().isEmpty());
	}

	@Test
	public void noSurveyReminderOnceTheUsersSurveyConclusionIsStored() {
		TableConclusionEntity other = new TableConclusionEntity();
		other.conclusitionType = "D00602";
		other.conclusitionUserId = "u2";
		other.save();
		AlermManager manager = new AlermManager(context);
		// A conclusion belonging to another user does not count for the current one.
		assertFalse(manager.isValidateConclusion("D00602"));

		TableConclusionEntity mine = new TableConclusionEntity();
		mine.conclusitionType = "D00602";
		mine.conclusitionUserId = "u1";
		mine.save();
		manager.openSurveyAlerm();
		assertTrue(alarms().isEmpty());
		// With the user's own conclusion stored, nothing is scheduled and no monitor model is ever
		// written.
		assertNull(sputil.getObject("monitor", MonitorModel.class));
	}

	@Test
	public void personalInformationNeedsSexAndPositiveAgeHeightWeight() {
		AlermManager manager = new AlermManager(context);
		sputil.setValue("userSex", "D01002");
		sputil.setValue("userAge", "30");
		// A height of "0.00" is not positive, so the check fails even though every other value is
		// set.
		sputil.setValue("userHeight", "0.00");
		sputil.setValue("userWeight", "60");
		assertFalse(manager.validateUserHealth());
		sputil.setValue("userHeight", "165");
		assertTrue(manager.validateUserHealth());
		// A sex of "0" fails the check even with valid numbers.
		sputil.setValue("userSex", "0");
		assertFalse(manager.validateUserHealth());
	}
}
