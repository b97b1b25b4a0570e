/*
 * Holds one user's body measurements at a single moment as plain strings, with a getter and setter
 * for each field, so values pass through without parsing or checks. ShareUtil copies the weight
 * and height from it into settings when a user's data is saved.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:用户健康档案：某一时刻的身高、体重与围度
 *
 */
public class ApiUserHealthEntity extends ApiBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Every measurement is a string, so callers parse numbers themselves, and any field stays null
	 * until its setter is called.
	 */
	private String userId;//用户ID
	private String userHeight;//身高，厘米
	private String userWeight;//体重，公斤
	private String circumference;//腰围
	private String rightArm;//右上臂围
	private String rightForearm;//右前臂围
	private String rightThigh;//右大腿围
	private String healthDate;//记录时间 yyyy-MM-dd HH:mm:ss

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserHeight() {
		return userHeight;
	}

	public void setUserHeight(String userHeight) {
		this.userHeight = userHeight;
	}

	public String getUserWeight() {
		return userWeight;
	}

	public void setUserWeight(String userWeight) {
		this.userWeight = userWeight;
	}

	public String getCircumference() {
		return circumference;
	}

	public void setCircumference(String circumference) {
		this.circumference = circumference;
	}

	public String getRightArm() {
		return rightArm;
	}

	public void setRightArm(String rightArm) {
		this.rightArm = rightArm;
	}

	public String getRightForearm() {
		return rightForearm;
	}

	public void setRightForearm(String rightForearm) {
		this.rightForearm = rightForearm;
	}

	public String getRightThigh() {
		return rightThigh;
	}

	public void setRightThigh(String rightThigh) {
		this.rightThigh = rightThigh;
	}

	public String getHealthDate() {
		return healthDate;
	}

	public void setHealthDate(String healthDate) {
		this.healthDate = healthDate;
	}
}
