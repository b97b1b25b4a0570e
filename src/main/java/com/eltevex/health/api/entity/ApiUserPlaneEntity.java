/*
 * Carries a user's health plan settings as text: owner and plan ids, the goal, start and end dates
 * and cycle length. It also holds a save flag, body measurements, a target BMI, three spare slots,
 * a day index, a personalised-plan marker and a free-form string map. Each field has only a plain
 * getter and setter, so dates and numbers arrive and leave unparsed. The PlanModel in this package
 * posts an instance of this class when saving a target.
 */
package com.eltevex.health.api.entity;

import java.util.Map;

public class ApiUserPlaneEntity extends ApiBaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * 用户ID
	 */
	private String userId;
	/**
	 * 用户健康方案id
	 */
	private String userPlaneId;

	/**
	 * 目标
	 */
	private String target;
	/**
	 * 生效日期
	 */
	private String checkDate;
	/**
	 * 结束时间
	 */
	private String endTime;
	/**
	 * 周期时间
	 */
	private String periodTime;
	/**
	 * 添加特征（1表示已保存，2表示一保存过）char
	 */
	private String isSave;


	/**
	 * Height, target BMI and entered weight are strings, so any arithmetic on them needs parsing
	 * first, and a missing value reads back as null.
	 */
	private String height;
	private String targetBmi;
	private String inputWeight;

	private String spare;
	private String spareTwo;
	private String spareThree;


	/**
	 * Key-value pairs of plan data; the accessors store and return the map reference without
	 * copying, so changes a caller makes through either accessor show up on this object.
	 */
	private Map<String,String> planeMap;

	/**
	 * 第几天
	 */
	private String day;
	/**
	 * 是否是个性化计划
	 */
	private String isDatePlane;

	public String getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public String getIsSave() {
		return isSave;
	}

	public void setIsSave(String isSave) {
		this.isSave = isSave;
	}

	public Map<String, String> getPlaneMap() {
		return planeMap;
	}

	public void setPlaneMap(Map<String, String> planeMap) {
		this.planeMap = planeMap;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getTargetBmi() {
		return targetBmi;
	}

	public void setTargetBmi(String targetBmi) {
		this.targetBmi = targetBmi;
	}

	public String getInputWeight() {
		return inputWeight;
	}

	public void setInputWeight(String inputWeight) {
		this.inputWeight = inputWeight;
	}
	public String getSpareThree() {
		return spareThree;
	}

	public void setSpareThree(String spareThree) {
		this.spareThree = spareThree;
	}
	public String getSpare() {
		return spare;
	}

	public void setSpare(String spare) {
		this.spare = spare;
	}

	public String getSpareTwo() {
		return spareTwo;
	}

	public void setSpareTwo(String spareTwo) {
		this.spareTwo = spareTwo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserPlaneId() {
		return userPlaneId;
	}

	public void setUserPlaneId(String userPlaneId) {
		this.userPlaneId = userPlaneId;
	}


	public String getPeriodTime() {
		return periodTime;
	}

	public void setPeriodTime(String periodTime) {
		this.periodTime = periodTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getIsDatePlane() {
		return isDatePlane;
	}

	public void setIsDatePlane(String isDatePlane) {
		this.isDatePlane = isDatePlane;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
