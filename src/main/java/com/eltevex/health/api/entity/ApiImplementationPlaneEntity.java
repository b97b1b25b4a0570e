/*
 * Describes one food or sport entry in a day's plan as a serializable bean of strings. It records
 * owner and target, timing, the meal or activity, amount and calories, and spare slots reused for
 * icon, favourite code, rating and unit data. It also holds five nutrient status codes. Every
 * accessor stores or returns the value as is; no field is parsed, validated or derived from
 * another.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:实施计划的一条饮食或运动记录
 *
 */
public class ApiImplementationPlaneEntity extends ApiBaseEntity implements Serializable {
	/**
	 * Kept at 1 so objects serialized before a field was added still load, with that field left
	 * null.
	 */
	private static final long serialVersionUID = 1L;
	private String userId;//用户ID
	private String userPlaneId;//目标ID
	/**
	 * Start, end and duration are free text; nothing here checks that they agree with each other
	 * or follow any format.
	 */
	private String startTime;//开始时间
	private String endTime;//结束时间
	private String lastTime;//持续时间
	/**
	 * The type code decides which food or sport fields matter, but the class keeps all of them and
	 * clears none when the type changes.
	 */
	private String planeType;//类型 D02001运动 D02002饮食
	private String question;//餐次或运动 D018xx
	private String content;//名称
	private String weight;//重量（克）或时长（分钟）
	private String foodKcal;//本条总热量
	private String description;//食物ID
	private String active;//运动ID
	/**
	 * The spare slots carry specific data under generic names; the trailing notes on each field
	 * say which.
	 */
	private String spare;//计划种类 D00802
	private String spareTwo;//图标
	private String spareThree;//收藏编码
	private String spareFour;//星级
	private String spareFive;//单位
	/**
	 * spaerSix and spaerSeven keep that spelling in their accessors too, so renaming either
	 * changes the property name seen by anything that maps by name.
	 */
	private String spaerSix;//单位数量
	private String spaerSeven;//计量单位ID
	private String spareEight;//单位热量
	/**
	 * The five nutrient status fields are independent codes with no defaults, so an entry built in
	 * code returns null for each until it is set.
	 */
	private String carbohydrateStatus;//碳水化合物状态
	private String fatStatus;//脂肪状态
	private String proteideStatus;//蛋白质状态
	private String dietaryfiberStatus;//膳食纤维状态
	private String cholesterolStatus;//胆固醇状态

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

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public String getPlaneType() {
		return planeType;
	}

	public void setPlaneType(String planeType) {
		this.planeType = planeType;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getFoodKcal() {
		return foodKcal;
	}

	public void setFoodKcal(String foodKcal) {
		this.foodKcal = foodKcal;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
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

	public String getSpareThree() {
		return spareThree;
	}

	public void setSpareThree(String spareThree) {
		this.spareThree = spareThree;
	}

	public String getSpareFour() {
		return spareFour;
	}

	public void setSpareFour(String spareFour) {
		this.spareFour = spareFour;
	}

	public String getSpareFive() {
		return spareFive;
	}

	public void setSpareFive(String spareFive) {
		this.spareFive = spareFive;
	}

	public String getSpaerSix() {
		return spaerSix;
	}

	public void setSpaerSix(String spaerSix) {
		this.spaerSix = spaerSix;
	}

	public String getSpaerSeven() {
		return spaerSeven;
	}

	public void setSpaerSeven(String spaerSeven) {
		this.spaerSeven = spaerSeven;
	}

	public String getSpareEight() {
		return spareEight;
	}

	public void setSpareEight(String spareEight) {
		this.spareEight = spareEight;
	}

	public String getCarbohydrateStatus() {
		return carbohydrateStatus;
	}

	public void setCarbohydrateStatus(String carbohydrateStatus) {
		this.carbohydrateStatus = carbohydrateStatus;
	}

	public String getFatStatus() {
		return fatStatus;
	}

	public void setFatStatus(String fatStatus) {
		this.fatStatus = fatStatus;
	}

	public String getProteideStatus() {
		return proteideStatus;
	}

	public void setProteideStatus(String proteideStatus) {
		this.proteideStatus = proteideStatus;
	}

	public String getDietaryfiberStatus() {
		return dietaryfiberStatus;
	}

	public void setDietaryfiberStatus(String dietaryfiberStatus) {
		this.dietaryfiberStatus = dietaryfiberStatus;
	}

	public String getCholesterolStatus() {
		return cholesterolStatus;
	}

	public void setCholesterolStatus(String cholesterolStatus) {
		this.cholesterolStatus = cholesterolStatus;
	}
}
