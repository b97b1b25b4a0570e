package com.eltevex.health.api.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * String-based date helpers. A parse failure is only printed, so the string methods return null,
 * the boolean methods return false, and getDate returns 0.
 */
public class DateUtil {
	/**
	 * @Title: getEndTimeByMinute
	 * @Description: 根据传入分钟，算出获取结束时间
	 * @param @param _startTime
	 * @param @param formate
	 * @param @param addMinute
	 * @return String
	 * @throws
	 */
	public static String getEndTimeByMinute(String _startTime, String formate, int addMinute) {
		SimpleDateFormat sdf = new SimpleDateFormat(formate);
		String _endTime = null;
		try {
			Date date = sdf.parse(_startTime);
			Calendar cal = Calendar.getInstance();
			// 设置
			cal.setTime(date);
			// Calendar.add rolls over hours and days, so "23:50" plus 20 minutes in an "HH:mm"
			// format gives "00:10".
			cal.add(Calendar.MINUTE, addMinute);
			SimpleDateFormat df = new SimpleDateFormat(formate);
			_endTime = df.format(cal.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return _endTime;
	}

	/**
	 * @Title: getEndTimeByDay
	 * @Description: 返回开始时间以后的时间 参数：天
	 * @param @param _startDateTime
	 * @param @param _day
	 * @param @return
	 * @return String
	 * @throws
	 */
	public static String getEndTimeByDay(String _startDateTime, int _day) {
		String str = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(str);
		String _endTime = null;
		try {
			Date date = sdf.parse(_startDateTime);
			Calendar cal = Calendar.getInstance();
			// 设置
			cal.setTime(date);
			cal.add(Calendar.DAY_OF_MONTH, _day);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			_endTime = df.format(cal.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return _endTime;
	}

	/**
	 * @Title: getEndTimeByDay
	 * @Description: 返回开始日期加上_day天后的日期，读写都用_formate格式
	 * @param @param _startDateTime
	 * @param @param _day
	 * @param @param _formate
	 * @return String
	 * @throws
	 */
	public static String getEndTimeByDay(String _startDateTime, int _day, String _formate) {
		SimpleDateFormat sdf = new SimpleDateFormat(_formate);
		String _endTime = null;
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(sdf.parse(_startDateTime));
			cal.add(Calendar.DAY_OF_MONTH, _day);
			_endTime = sdf.format(cal.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return _endTime;
	}

	/**
	 * @Title: changeTime
	 * @Description: 修改日期格式
	 * @param @param offday
	 * @param @param _formate
	 * @param @return
	 * @return String
	 * @throws
	 */
	public static String changeTime(String offday, String _formate) {
		SimpleDateFormat sdf = new SimpleDateFormat(_formate);
		String _endTime = null;
		try {
			Date date = sdf.parse(offday);
			Calendar cal = Calendar.getInstance();
			// 设置时间
			cal.setTime(date);
			SimpleDateFormat df = new SimpleDateFormat(_formate);
			_endTime = df.format(cal.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return _endTime;
	}

	/**
	 * @Title: getCurrentDateTimer
	 * @Description: 获取系统当前的时分（HH:mm）
	 * @param @return
	 * @return String
	 * @throws
	 */
	public static String getCurrentDateTimer() {
		String intTimer = "";
		Calendar cal = Calendar.getInstance();
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		if (hour < 10) {
			intTimer += "0" + hour;
		} else {
			intTimer += hour;
		}
		int minute = cal.get(Calendar.MINUTE);
		if (minute < 10) {
			intTimer += ":" + "0" + minute;
		} else {
			intTimer += ":" + minute;
		}
		return intTimer;
	}

	/**
	 * @Title: getCurretDay
	 * @Description: 获取当前日期
	 * @param @param formate
	 * @param @return
	 * @return String
	 * @throws
	 */
	public static String getCurretDay(String formate) {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat(formate);
		String str = df.format(cal.getTime());
		return str;
	}

	/**
	 * @Title: getDate
	 * @Description: 起止日期查询天数
	 * @param @param date1 开始时间
	 * @param @param data2 结束时间
	 * @param @return
	 * @return int
	 * @throws
	 */
	public static int getDate(String date1, String data2) {
		int day = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Date smdate;
		try {
			smdate = sdf.parse(date1);
			java.util.Date bdate = sdf.parse(data2);
			Calendar cal = Calendar.getInstance();
			cal.setTime(smdate);
			long time1 = cal.getTimeInMillis();
			cal.setTime(bdate);
			long time2 = cal.getTimeInMillis();
			// The count includes both ends: 2024-01-01 to 2024-01-03 gives 3, and the same day
			// gives 1. The division is rounded, so a 23-hour day across a daylight-saving change
			// still counts.
			long between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24)) + 1;
			// The day count always fits in an int; going through a String adds nothing beyond a
			// cast.
			day = Integer.parseInt(String.valueOf(between_days));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return day;
	}

	/**
	 * @Title: compareToEquesDate
	 * @Description: 比较日期大小 结束日期大于或等于开始日期时为true 否则为false
	 * @param @param ksDate
	 * @param @param jsdate
	 * @param @param format
	 * @param @return
	 * @return boolean
	 * @throws
	 */
	public static boolean compareToEquesDate(String ksDate, String jsdate, String format) {
		boolean flag = false;
		SimpleDateFormat f = new SimpleDateFormat(format);
		Calendar momentB = Calendar.getInstance();
		Calendar momentA = Calendar.getInstance();
		try {
			Date beginDate = f.parse(ksDate);
			Date endDate = f.parse(jsdate);
			momentA.setTime(endDate);// 结束
			momentB.setTime(beginDate);// 开始
			// A result of zero or more includes equal dates, so this returns true when the end
			// date equals the start date. compareToDate below uses strictly greater than.
			if (momentA.compareTo(momentB) >= 0) {
				flag = true;
			} else {
				flag = false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * @Title: compareToEquesTimer
	 * @Description: 比较时间点是否在区间中
	 * @param @param ksDate
	 * @param @param jsdate
	 * @param @param centDate
	 * @param @return
	 * @return boolean
	 * @throws
	 */
	public static boolean compareToEquesTimer(String ksDate, String jsdate, String centDate) {
		boolean flag = false;
		// Only the hour before the first colon is compared, so minutes are ignored: "08:59" falls
		// within "08:00"-"08:30". The range does not wrap past midnight. Input without a number
		// before the colon throws.
		int ksInt = Integer.valueOf(ksDate.split(":")[0]);
		int jsInt = Integer.valueOf(jsdate.split(":")[0]);
		int centInt = Integer.valueOf(centDate.split(":")[0]);
		if (ksInt <= centInt && centInt <= jsInt) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

	/**
	 * @Title: compareToDate
	 * @Description: 比较日期大小
	 * @param @param ksDate
	 * @param @param jsdate
	 * @param @param format
	 * @param @return
	 * @return boolean
	 * @throws
	 */
	public static boolean compareToDate(String ksDate, String jsdate, String format) {
		boolean flag = false;
		SimpleDateFormat f = new SimpleDateFormat(format);
		Calendar momentB = Calendar.getInstance();
		Calendar momentA = Calendar.getInstance();
		try {
			Date beginDate = f.parse(ksDate);
			Date endDate = f.parse(jsdate);
			momentA.setTime(endDate);// 结束
			momentB.setTime(beginDate);// 开始
			if (momentA.compareTo(momentB) > 0) {
				flag = true;
			} else {
				flag = false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return flag;
	}

	// 返回星期几：周一为1，周日为7
	public static int dayForWeek(String pTime) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(format.parse(pTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int dayForWeek = 0;
		// Calendar numbers Sunday as 1, so Sunday is mapped to 7 and the other days are shifted
		// down by one. If parsing fails, the result is today's weekday.
		if (c.get(Calendar.DAY_OF_WEEK) == 1) {
			dayForWeek = 7;
		} else {
			dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
		}
		return dayForWeek;
	}
}
