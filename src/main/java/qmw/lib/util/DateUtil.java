/*
 * Date helpers built on Calendar and SimpleDateFormat. Some format a day of the current month or
 * week; others parse date strings, shift them by minutes or days, count the days between them, or
 * compare them. Parsing methods catch ParseException, print its stack trace and fall back to null,
 * 0 or false. Several methods hard-code the yyyy-MM-dd pattern, which limits the inputs they
 * accept.
 */
package qmw.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	/**
	 * The day is set to 1 before a month is added so that a long month cannot roll past the next
	 * month. Stepping one day back from the next month's first day then always lands on the
	 * current month's last day, including 29 in a leap-year February.
	 */
	public static String getMonthLastDay(String dateFormat) {

		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

		Calendar lastDate = Calendar.getInstance();

		lastDate.set(Calendar.DAY_OF_MONTH, 1); // 设为当前月的1号

		lastDate.add(Calendar.MONTH, 1); // 加一个月，变为下月的1号

		lastDate.add(Calendar.DATE, -1); // 减去一天，变为当月最后一天

		return sdf.format(lastDate.getTime());
	}
	
	public static String getFirstDayOfMonth(String dateFormat) {

		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

		Calendar lastDate = Calendar.getInstance();

		lastDate.set(Calendar.DAY_OF_MONTH, 1); // 设为当前月的1号

		return sdf.format(lastDate.getTime());
	}


	public static String getMondayOFWeek(String dateFormat){

		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		Calendar lastDate = Calendar.getInstance();
		// Picks Monday within the current week as the default locale's first day of week defines
		// it. Where weeks start on Sunday and today is Sunday, the result is the next day.
		lastDate.set(Calendar.DAY_OF_WEEK,lastDate.MONDAY); //设为星期一
		String preMonday = sdf.format(lastDate.getTime());
		return preMonday;
	}

	public static String getSundyOFWeek(String dateFormat){

		// Adds six days to the Monday string, which getEndTimeByDay parses as yyyy-MM-dd.
		// dateFormat must therefore produce text that pattern can parse, or the result is null.
		String preMonday = getEndTimeByDay(getMondayOFWeek(dateFormat),6);
		return preMonday;
	}

	public static String getEndTimeByMinute(String startTime,String formate,int addMinute) {
		SimpleDateFormat sdf = new SimpleDateFormat(formate);
		String s = null;
		try {
			Date date = sdf.parse(startTime);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// Calendar carries the change into hours and days. For example, "23:50" with pattern
			// "HH:mm" plus 15 gives "00:05", and a negative addMinute moves backwards.
			calendar.add(Calendar.MINUTE, addMinute);
			SimpleDateFormat df = new SimpleDateFormat(formate);
			s = df.format(calendar.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return s;
	}
	public static String getEndTimeByDay(String startTime,int day) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String s = null;
		try {
			Date date = sdf.parse(startTime);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// Negative day values move backwards, and month and year boundaries are carried by
			// Calendar.
			calendar.add(calendar.DAY_OF_MONTH, day);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			s = df.format(calendar.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * 将给的时间按给定格式解析后重新格式化
	 *
	 * @param time
	 * @param formate
	 */
	public static String changeTime(String time,String formate) {
		String s = null;
		SimpleDateFormat sdf = new SimpleDateFormat(formate);
		try {
			// Parsing and reformatting with the same pattern normalises the text. For example,
			// "9:5" with "HH:mm" becomes "09:05", and lenient parsing turns "25:00" into "01:00".
			Date date = sdf.parse(time);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			SimpleDateFormat df = new SimpleDateFormat(formate);
			s = df.format(calendar.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return s;
	}


	/**
	 * 获取现在时间
	 *
	 * @return 返回时间类型 HH:mm
	 */
	public static String getCurrentDateTimer() {
		String currentStr = "";
		Calendar c = Calendar.getInstance();
		//获取当前小时数
		int currentHour = c.get(Calendar.HOUR_OF_DAY);
		//拼接返回
		if(currentHour < 10){
			// Hours and minutes below 10 get a leading zero, so 9 hours and 5 minutes give
			// "09:05".
			currentStr = currentStr+"0"+currentHour;
		}else{
			currentStr = currentStr+currentHour;
		}

		//获取当前分钟数
		int currentMinute = c.get(Calendar.MINUTE);
		//拼接返回
		if(currentMinute < 10){
			currentStr = currentStr+":0"+currentMinute ;
		}else{
			currentStr = currentStr+":"+currentMinute ;
		}
		return currentStr;
	}
	
	/**
	 * 获取现在时间
	 *
	 * @return 按给定格式返回的当前时间
	 */
	public static String getCurretDay(String i) {
		String currentStr = "";
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sf = new SimpleDateFormat(i);
		currentStr = sf.format(c.getTime());
		return currentStr;
	}
	/**
	 * 计算两个日期之间相差的天数
	 *
	 * @param smdate
	 *            较小的时间
	 * @param bdate
	 *            较大的时间
	 * @return 相差天数
	 */
	public static int getDate(String smdate,String bdate){
		int num = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date1 = sdf.parse(smdate);
			Date date2 = sdf.parse(bdate);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date1);
			long time1 = cal.getTimeInMillis();
			cal.setTime(date2);
			long time2 = cal.getTimeInMillis();
			// Divides the millisecond gap by one day and rounds, so a 23- or 25-hour day at a
			// daylight-saving change still counts as one. Adding 1 then counts both ends: equal
			// dates give 1 and consecutive dates give 2. If parsing fails, 0 is returned.
			long between_days=Math.round((time2-time1)/(1000.0*3600*24));
			long r = Long.valueOf(between_days+"")+1;

			num = Integer.parseInt(String.valueOf(r));

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return  num;
	}


	//输入两个时间进行时间比较，返回布尔值
	public static boolean compareToEquesDate(String starTime,String endTime,String formate){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formate);
		Calendar beginTime = Calendar.getInstance();
		Calendar endTimer = Calendar.getInstance();
		try {
			Date dateBegin = simpleDateFormat.parse(starTime);
			Date dateEnd = simpleDateFormat.parse(endTime);
			endTimer.setTime(dateEnd);
			beginTime.setTime(dateBegin);
			// True when end equals or follows start. compareToDate below differs only in requiring
			// end to be strictly later.
			int result  = endTimer.compareTo(beginTime);
			if(result >=0){
				return true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 输入两个时间进行时间比较，返回布尔值
	 * @param starTime
	 * @param endTime
	 * @param currTime 当前时间
	 * @return 当前小时是否在开始与结束小时之间
	 */
	public static boolean compareToEquesTimer(String starTime,String endTime,String currTime){
		// Only the number before the first colon is compared, inclusive at both ends, so a 08 to
		// 10 range accepts "10:59". A range that wraps past midnight, such as 22 to 2, never
		// matches.
		int startHour = Integer.valueOf(starTime.split(":")[0]);
		int endHour = Integer.valueOf(endTime.split(":")[0]);
		int hour = Integer.valueOf(currTime.split(":")[0]);
		if(startHour<=hour&&hour<=endHour){
			return true;
		}
		return false;
	}

	/**
	 * 输入两个时间进行时间比较，返回布尔值
	 * @param starTime
	 * @param currTime 当前时间
	 * @return 小时和分钟是否都相同
	 */
	public static boolean compareToEquesTimer(String starTime,String currTime){
		// Both strings need H:m form. A missing colon throws ArrayIndexOutOfBoundsException, and a
		// non-numeric part throws NumberFormatException.
		int startHour = Integer.valueOf(starTime.split(":")[0]);
		int startMinute = Integer.valueOf(starTime.split(":")[1]);
		int hour = Integer.valueOf(currTime.split(":")[0]);
		int minute = Integer.valueOf(currTime.split(":")[1]);
		if(startHour==hour&&startMinute==minute){
			return true;
		}
		return false;
	}


	/**
	 * 输入两个时间进行时间比较，返回布尔值
	 * @param starTime
	 * @param endTime
	 * @param formate
	 */
	public static boolean compareToDate(String starTime,String endTime,String formate){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formate);
		Calendar beginTime = Calendar.getInstance();
		Calendar endTimer = Calendar.getInstance();
		try {
			Date dateBegin = simpleDateFormat.parse(starTime);
			Date dateEnd = simpleDateFormat.parse(endTime);
			endTimer.setTime(dateEnd);
			beginTime.setTime(dateBegin);
			int result  = endTimer.compareTo(beginTime);
			if(result >0){
				return true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static int dayForWeek(String pTime) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(format.parse(pTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int dayForWeek = 0;
		// Converts Calendar's numbering, where Sunday is 1 and Saturday is 7, to Monday 1 through
		// Sunday 7. If pTime fails to parse, c keeps the current time and today's weekday is
		// returned.
		if(c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
			dayForWeek = 7;
		}else{
			dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
		}
		return dayForWeek;
	}


}
