/*
 * Groups daily weather entries with one piece of sports advice; MapUtil builds it with a single
 * entry for today.
 */
package com.eltevex.ui.entity;

/**
 * 城市天气
 */
public class WeatherEntity {

	/**
	 * 逐日天气，[0] 为今天
	 */
	private WeatherDetailEntity[] weatherInfs;
	/**
	 * 运动建议
	 */
	private String sportsAdvise;

	public WeatherDetailEntity[] getWeatherInfs() {
		return weatherInfs;
	}

	public void setWeatherInfs(WeatherDetailEntity[] weatherInfs) {
		this.weatherInfs = weatherInfs;
	}

	public String getSportsAdvise() {
		return sportsAdvise;
	}

	public void setSportsAdvise(String sportsAdvise) {
		this.sportsAdvise = sportsAdvise;
	}
}
