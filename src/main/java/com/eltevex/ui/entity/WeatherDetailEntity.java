/*
 * Holds one day's weather as text ready for display. MapUtil fills it from a weather report and
 * turns the PM2.5 number into a level text before storing it.
 */
package com.eltevex.ui.entity;

/**
 * 一天的天气
 */
public class WeatherDetailEntity {

	/** 实时温度 **/
	private String tempertureNow;
	/** 天气 **/
	private String weather;
	/** 风力 **/
	private String wind;
	/** 当天温度范围 **/
	private String tempertureOfDay;
	/** 空气质量(PM2.5等级) **/
	private String pmTwoPointFiveDesc;

	/**
	 * Values are stored and returned exactly as given; nothing is parsed or checked.
	 */
	public String getTempertureNow() {
		return tempertureNow;
	}

	public void setTempertureNow(String tempertureNow) {
		this.tempertureNow = tempertureNow;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getWind() {
		return wind;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public String getTempertureOfDay() {
		return tempertureOfDay;
	}

	public void setTempertureOfDay(String tempertureOfDay) {
		this.tempertureOfDay = tempertureOfDay;
	}

	public String getPmTwoPointFiveDesc() {
		return pmTwoPointFiveDesc;
	}

	public void setPmTwoPointFiveDesc(String pmTwoPointFiveDesc) {
		this.pmTwoPointFiveDesc = pmTwoPointFiveDesc;
	}
}
