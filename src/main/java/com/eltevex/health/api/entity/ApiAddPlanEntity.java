/*
 * Carries one day's plan submission and the server's reply in a single serializable bean. Food and
 * sport entries travel both as object lists and as comma-separated id and amount strings, along
 * with pedometer totals. On the way back it carries a conclusion and the user's favourites. All
 * numbers are strings, and the accessors store and return references without copying or checking
 * them.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 　　* @description:提交一天的实施计划；回复时带回结论与收藏
 *
 */
public class ApiAddPlanEntity extends ApiBaseEntity implements Serializable {
	/**
	 * Kept at 1 so that adding fields stays compatible with already serialized objects, which read
	 * the new fields as null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The foodImpl/sportImpl lists and the foodPlanEntities/sportPlanEntities lists exist side by
	 * side; nothing here copies one pair into the other, so each pair must be set on its own.
	 */
	private List<ApiImplementationPlaneEntity> foodImpl;//饮食记录
	private List<ApiImplementationPlaneEntity> sportImpl;//运动记录
	private List<ApiImplementationPlaneEntity> foodPlanEntities;//饮食记录（旧版）
	private List<ApiImplementationPlaneEntity> sportPlanEntities;//运动记录（旧版）
	/**
	 * The id and amount strings are never split or checked here, so keeping their element counts
	 * in step is left to whoever builds them.
	 */
	private String foodIds;//食物ID，逗号分隔
	private String foodWeightValues;//食物重量，逗号分隔
	private String sportIds;//运动ID，逗号分隔
	private String sportWeightValues;//运动时长，逗号分隔
	private String day;//天数
	private String userId;//用户ID
	private String userPlaneId;//目标ID
	/**
	 * The grouped map and the four per-meal lists are separate fields, and this class never
	 * derives one from the other.
	 */
	private Map<String, List<ApiUserCollectionEntity>> collectionList;//按类型分组的收藏
	private List<ApiUserCollectionEntity> breakfastCollectionEntityList;//早餐收藏
	private List<ApiUserCollectionEntity> lunchCollectionEntityList;//午餐收藏
	private List<ApiUserCollectionEntity> sleepCollectionEntityList;//晚餐收藏
	private List<ApiUserCollectionEntity> sportCollectionEntityList;//运动收藏
	private String phonePostTime;//手机提交时间
	/**
	 * Step count, step calories and distance are text, so callers parse them and must handle null
	 * or non-numeric values.
	 */
	private String step;//步数
	private String stepKcal;//计步热量
	private String distance;//距离
	private ApiConclusionEntity conclusionEntity;//结论

	/**
	 * List getters return the stored list itself, so edits made through them change this object.
	 */
	public List<ApiImplementationPlaneEntity> getFoodImpl() {
		return foodImpl;
	}

	public void setFoodImpl(List<ApiImplementationPlaneEntity> foodImpl) {
		this.foodImpl = foodImpl;
	}

	public List<ApiImplementationPlaneEntity> getSportImpl() {
		return sportImpl;
	}

	public void setSportImpl(List<ApiImplementationPlaneEntity> sportImpl) {
		this.sportImpl = sportImpl;
	}

	public List<ApiImplementationPlaneEntity> getFoodPlanEntities() {
		return foodPlanEntities;
	}

	public void setFoodPlanEntities(List<ApiImplementationPlaneEntity> foodPlanEntities) {
		this.foodPlanEntities = foodPlanEntities;
	}

	public List<ApiImplementationPlaneEntity> getSportPlanEntities() {
		return sportPlanEntities;
	}

	public void setSportPlanEntities(List<ApiImplementationPlaneEntity> sportPlanEntities) {
		this.sportPlanEntities = sportPlanEntities;
	}

	public String getFoodIds() {
		return foodIds;
	}

	public void setFoodIds(String foodIds) {
		this.foodIds = foodIds;
	}

	public String getFoodWeightValues() {
		return foodWeightValues;
	}

	public void setFoodWeightValues(String foodWeightValues) {
		this.foodWeightValues = foodWeightValues;
	}

	public String getSportIds() {
		return sportIds;
	}

	public void setSportIds(String sportIds) {
		this.sportIds = sportIds;
	}

	public String getSportWeightValues() {
		return sportWeightValues;
	}

	public void setSportWeightValues(String sportWeightValues) {
		this.sportWeightValues = sportWeightValues;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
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

	public Map<String, List<ApiUserCollectionEntity>> getCollectionList() {
		return collectionList;
	}

	public void setCollectionList(Map<String, List<ApiUserCollectionEntity>> collectionList) {
		this.collectionList = collectionList;
	}

	public List<ApiUserCollectionEntity> getBreakfastCollectionEntityList() {
		return breakfastCollectionEntityList;
	}

	public void setBreakfastCollectionEntityList(List<ApiUserCollectionEntity> breakfastCollectionEntityList) {
		this.breakfastCollectionEntityList = breakfastCollectionEntityList;
	}

	public List<ApiUserCollectionEntity> getLunchCollectionEntityList() {
		return lunchCollectionEntityList;
	}

	public void setLunchCollectionEntityList(List<ApiUserCollectionEntity> lunchCollectionEntityList) {
		this.lunchCollectionEntityList = lunchCollectionEntityList;
	}

	public List<ApiUserCollectionEntity> getSleepCollectionEntityList() {
		return sleepCollectionEntityList;
	}

	public void setSleepCollectionEntityList(List<ApiUserCollectionEntity> sleepCollectionEntityList) {
		this.sleepCollectionEntityList = sleepCollectionEntityList;
	}

	public List<ApiUserCollectionEntity> getSportCollectionEntityList() {
		return sportCollectionEntityList;
	}

	public void setSportCollectionEntityList(List<ApiUserCollectionEntity> sportCollectionEntityList) {
		this.sportCollectionEntityList = sportCollectionEntityList;
	}

	public String getPhonePostTime() {
		return phonePostTime;
	}

	public void setPhonePostTime(String phonePostTime) {
		this.phonePostTime = phonePostTime;
	}

	public String getStep() {
		return step;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public String getStepKcal() {
		return stepKcal;
	}

	public void setStepKcal(String stepKcal) {
		this.stepKcal = stepKcal;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public ApiConclusionEntity getConclusionEntity() {
		return conclusionEntity;
	}

	public void setConclusionEntity(ApiConclusionEntity conclusionEntity) {
		this.conclusionEntity = conclusionEntity;
	}

	/** 旧版的写法，与 setUserPlaneId 相同 */
	public void setUserplaneId(String userPlaneId) {
		// Writes the same field as setUserPlaneId, so whichever of the two runs last decides the
		// value.
		this.userPlaneId = userPlaneId;
	}
}
