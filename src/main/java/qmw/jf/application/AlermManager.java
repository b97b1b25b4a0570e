/*
 * Reads and writes the reminder table, stored as a MonitorModel under "monitor" and keyed by
 * "HH:mm". Each reminder is paired with an AlarmManager broadcast whose request code is that time
 * as an integer. openSurveyAlerm adds the survey reminder and schedules its daily alarm. delAlerm
 * and deleteAllAlerm look alarms up with FLAG_NO_CREATE, so they cancel only alarms that were
 * already set. The two check methods read the user id and the profile values from the same
 * preferences.
 */
package qmw.jf.application;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import com.eltevex.health.api.util.CalCommonUtil;

import qmw.jf.R;
import qmw.jf.constant.AlermManagerConstant;
import qmw.jf.entity.TableConclusionEntity;
import qmw.jf.model.MonitorEntity;
import qmw.jf.model.MonitorModel;
import qmw.lib.common.share.SPUtil;
import qmw.lib.orm.query.Select;

/**
 * 提醒闹钟：提醒记在配置 "monitor"（MonitorModel，按 "HH:mm" 存放）里，由旧版的时间监测器
 * qmw.jf.config.DataChangeReceiver 每分钟查看。只有健康调查提醒另设一个每天重复的闹钟：到点发出
 * ALERMACTION 广播，由同一监测器处理当时的提醒（应用未运行、每分钟的监测收不到时也能提醒）；
 * 闹钟编号为提醒时间的 HHmm。
 */
public class AlermManager {

	/** 闹钟广播 */
	public static final String ALERMACTION = "qmw.jf.action.ALERM";

	/** 健康调查提醒的时间 */
	public static final String SURVEYTIME = "10:30";

	private Context mContext;

	private SPUtil sputil;

	public AlermManager(Context context) {
		mContext = context;
		sputil = new SPUtil(context);
	}

	/**
	 * 当前用户是否已有该类型的结论（D00602：已完成首次健康调查）
	 */
	public boolean isValidateConclusion(String type) {
		String userId = sputil.getValue("userId", null);
		// Counts conclusion rows of this type for the stored user id, and any match counts as
		// present.
		return new Select().from(TableConclusionEntity.class)
				.where("conclusitionType = ? and conclusitionUserId = ?", type, userId).count() > 0;
	}

	/**
	 * 个人信息是否完整：性别已选，年龄、身高、体重大于0
	 */
	public boolean validateUserHealth() {
		String sex = sputil.getValue("userSex", null);
		if (sex == null || "".equals(sex) || "0".equals(sex)) {
			return false;
		}
		for (String key : new String[] { "userAge", "userHeight", "userWeight" }) {
			String value = sputil.getValue(key, null);
			// A missing or empty value fails before the comparison; otherwise only a result of 1
			// from doCompare against "0" passes.
			if (value == null || "".equals(value) || CalCommonUtil.doCompare(value, "0") != 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 开启健康调查提醒：未完成健康调查时，每天 SURVEYTIME 提醒去做调查
	 */
	public void openSurveyAlerm() {
		// Once the first survey conclusion exists, neither the reminder nor the alarm is added.
		if (isValidateConclusion("D00602")) {
			return;
		}
		MonitorModel model = model();
		// The entry is keyed by time, so calling this again replaces the 10:30 entry instead of
		// adding a second one.
		model.allMonitors.put(SURVEYTIME, new MonitorEntity(SURVEYTIME,
				mContext.getString(R.string.alerm_survey_content), AlermManagerConstant.MONITORSURVEY, null));
		sputil.setObjct("monitor", model);
		AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		// FLAG_UPDATE_CURRENT and the same request code reuse one PendingIntent, so calling this
		// again replaces the alarm rather than adding another. nextTime keeps a time already past
		// today from firing at once.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextTime(SURVEYTIME), AlarmManager.INTERVAL_DAY,
				alerm(SURVEYTIME, PendingIntent.FLAG_UPDATE_CURRENT));
	}

	/**
	 * 删除该类型的提醒及其闹钟（"1"：健康调查提醒）
	 */
	public void delAlerm(String type) {
		MonitorModel model = model();
		// Iterating over a copy allows entries to be removed from allMonitors inside the loop
		// without a ConcurrentModificationException.
		for (Map.Entry<String, MonitorEntity> e : new ArrayList<Map.Entry<String, MonitorEntity>>(
				model.allMonitors.entrySet())) {
			if (type.equals(e.getValue().type)) {
				cancel(e.getKey());
				model.allMonitors.remove(e.getKey());
			}
		}
		sputil.setObjct("monitor", model);
	}

	/**
	 * 删除所有提醒的闹钟
	 */
	public void deleteAllAlerm() {
		// Only the alarms are cancelled; the stored reminders stay in "monitor".
		for (String time : model().allMonitors.keySet()) {
			cancel(time);
		}
	}

	private MonitorModel model() {
		MonitorModel model = sputil.getObject("monitor", MonitorModel.class);
		return model != null ? model : new MonitorModel();
	}

	/** 某时间的闹钟广播；flags 为 FLAG_NO_CREATE 时没有设过则为 null */
	private PendingIntent alerm(String time, int flags) {
		Intent intent = new Intent(ALERMACTION);
		intent.setPackage(mContext.getPackageName());
		// The request code is HHmm as a number, e.g. "10:30" becomes 1030 and "08:05" becomes 805,
		// so each minute of the day has its own PendingIntent. setPackage keeps the broadcast
		// inside this app.
		return PendingIntent.getBroadcast(mContext, Integer.parseInt(time.replace(":", "")), intent,
				flags | PendingIntent.FLAG_IMMUTABLE);
	}

	private void cancel(String time) {
		PendingIntent alerm = alerm(time, PendingIntent.FLAG_NO_CREATE);
		if (alerm != null) {
			((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE)).cancel(alerm);
			// Cancelling the PendingIntent as well means a later FLAG_NO_CREATE lookup for this
			// time returns null.
			alerm.cancel();
		}
	}

	/** 下一次到 "HH:mm" 的时刻（今天已过则为明天） */
	private static long nextTime(String time) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.split(":")[0]));
		c.set(Calendar.MINUTE, Integer.parseInt(time.split(":")[1]));
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// At 11:00, "10:30" has already passed today, so the result is 10:30 tomorrow; a call at
		// exactly 10:30:00.000 also moves to tomorrow.
		if (c.getTimeInMillis() <= System.currentTimeMillis()) {
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		return c.getTimeInMillis();
	}
}
