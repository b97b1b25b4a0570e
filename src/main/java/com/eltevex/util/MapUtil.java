/*
 * Finds the device's city and stores it in settings, and turns a weather report into a
 * WeatherEntity that is sent to a handler. getWeatherInform runs in the caller's thread and
 * reaches the handler only through a message, so the handler's looper decides where the result is
 * handled.
 */
package com.eltevex.util;

import android.content.Context;
import android.os.Handler;

import com.eltevex.constant.QMWDeitCommonConstant.WeatherPm;
import com.eltevex.standin.LocationClient;
import com.eltevex.standin.WeatherClient;
import com.eltevex.ui.entity.WeatherDetailEntity;
import com.eltevex.ui.entity.WeatherEntity;

import java.util.Calendar;

import qmw.lib.common.share.SPUtil;

/**
 * 地图服务：定位所在城市，查询城市天气
 */
public class MapUtil {

	/**
	 * 定位，所在城市存入 "cityName"
	 */
	public static void initEngineManager(Context context) {
		final SPUtil sp = new SPUtil(context);
		new LocationClient(context).requestLocation(new LocationClient.Listener() {
			@Override
			public void onReceiveLocation(String cityName) {
				// A null or empty city leaves any earlier stored city unchanged.
				if (cityName != null && !"".equals(cityName)) {
					sp.setValue("cityName", cityName);
				}
			}
		});
	}

	/**
	 * 查询城市今天的天气，以 what 为 1、obj 为 WeatherEntity 发给 handler
	 */
	public static void getWeatherInform(String cityName, Handler handler) {
		WeatherClient.Report report = WeatherClient.query(cityName, Calendar.getInstance());
		WeatherDetailEntity today = new WeatherDetailEntity();
		today.setTempertureNow(report.temperatureNow);
		today.setWeather(report.weather);
		today.setWind(report.wind);
		today.setTempertureOfDay(report.temperatureOfDay);
		today.setPmTwoPointFiveDesc(getPmDesc(report.pm25));
		WeatherEntity entity = new WeatherEntity();
		// A one-element array: only today is filled, at index 0.
		entity.setWeatherInfs(new WeatherDetailEntity[] { today });
		entity.setSportsAdvise(report.sportsAdvice);
		// Sent with what = 1 and the entity as obj, so the receiving handler must match on what 1.
		handler.obtainMessage(1, entity).sendToTarget();
	}

	/**
	 * PM2.5 指数的空气质量等级；负数为未知
	 */
	private static String getPmDesc(int pm) {
		// Thresholds are checked in rising order, and the first band whose upper end is at or
		// above pm wins. Values below ONESTART give the unknown text, and anything above FIVEEND
		// gives the sixth level.
		if (pm < WeatherPm.ONESTART) {
			return "未知";
		} else if (pm <= WeatherPm.ONEEND) {
			return WeatherPm.ONERESULT;
		} else if (pm <= WeatherPm.TWOEND) {
			return WeatherPm.TWORESULT;
		} else if (pm <= WeatherPm.THREEEND) {
			return WeatherPm.THREERESULT;
		} else if (pm <= WeatherPm.FOUREND) {
			return WeatherPm.FOURERESULT;
		} else if (pm <= WeatherPm.FIVEEND) {
			return WeatherPm.FIVERESULT;
		}
		return WeatherPm.SIXRESULT;
	}
}
