package com.eltevex.standin;

import java.util.Calendar;

/**
 * Stand-in for the online weather service behind com.eltevex.util.MapUtil (Baidu's weather
 * query), which can't be had here; the app's own server serves no weather. It derives a plain
 * report from the date alone: a seasonal temperature (coldest in mid-January, 4 to 28 °C over
 * the year), the day's range 4 °C either side of it, the present temperature along that range by
 * the hour, and sport advice from that temperature. Sky, wind and air quality it can't know, so
 * it says 未知 and gives the PM2.5 index as -1.
 */
public class WeatherClient {

	/** One day's report for a city. */
	public static class Report {
		public String weather = "未知";
		public String wind = "未知";
		public String temperatureNow;
		public String temperatureOfDay;
		public int pm25 = -1;
		public String sportsAdvice;
	}

	public static Report query(String cityName, Calendar now) {
		double mean = 16 - 12 * Math.cos(2 * Math.PI * (now.get(Calendar.DAY_OF_YEAR) - 15) / 365.0);
		long low = Math.round(mean - 4), high = Math.round(mean + 4);
		// 早上五点最低，下午三点最高
		int h = now.get(Calendar.HOUR_OF_DAY);
		double f = h >= 5 && h <= 15 ? (h - 5) / 10.0 : 1 - ((h + 9) % 24) / 14.0;
		long current = Math.round(low + (high - low) * f);
		Report report = new Report();
		report.temperatureNow = current + "℃";
		report.temperatureOfDay = high + " ~ " + low + "℃";
		report.sportsAdvice = current < 5 ? "天冷，宜室内运动" : current > 30 ? "天热，宜早晚运动" : "适宜户外运动";
		return report;
	}
}
