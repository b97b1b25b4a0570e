/*
 * Describes one item a user has collected, which is either a food or a sport depending on the type
 * code. With it go a weight, a name, an icon, a computed energy figure and five nutrient status
 * strings. Every value is kept as a String and passed through unchanged by its getter and setter,
 * so callers must parse numbers such as the weight or the energy figure themselves. The meaning of
 * the id, name and icon fields switches with the type, so readers should check the type before
 * interpreting them.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

public class ApiUserCollectionEntity extends ApiBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 删除特征，1表示已删除，0表示仍在收藏列表
	 */
	private String isDelete;

	/**
	 * 类型 ，1表示饮食计划，2表示运动计划
	 */
	private String collectionType;

	/**
	 * 食物计划或者运动计划重量
	 */
	private String foodOrSportWegiht;
	/**
	 * 用户ID号
	 */
	private String collectionUserId;
	/**
	 * 用户收藏ID
	 */
	private String userCollectionId;
	/**
	 * 收藏食物或者运动（视收藏类型而定）的Id（对应配置数据中的foodId或者sportId）
	 */
	private String collectionFoodOrSportId;
	/**
	 * 收藏食物或者运动（视收藏类型而定）的名字（对应配置数据中的foodName或者sportName）
	 */
	private String collectionFoodNameOrSportName;
	/**
	 * 收藏食物（对应配置数据中的foodIcon）
	 */
	private String collectionFoodNameOrSportIcon;
	/**
	 * 根据类型，收藏的食物和运动的热量计算结果，
	 */
	private String collectionCode;

	/**
	 * Three untyped spare slots with no documented meaning; nothing in this class reads or fills
	 * them beyond their accessors.
	 */
	private String spare;
	private String spareTwo;
	private String spareThree;
	public String getSpareThree() {
		return spareThree;
	}

	public void setSpareThree(String spareThree) {
		this.spareThree = spareThree;
	}

	public String getSpareTwo() {
		return spareTwo;
	}

	public void setSpareTwo(String spareTwo) {
		this.spareTwo = spareTwo;
	}

	public String getSpare() {
		return spare;
	}

	public void setSpare(String spare) {
		this.spare = spare;
	}

	public String getUserCollectionId() {
		return userCollectionId;
	}

	public void setUserCollectionId(String userCollectionId) {
		this.userCollectionId = userCollectionId;
	}

	public String getCollectionFoodOrSportId() {
		return collectionFoodOrSportId;
	}

	/**
	 * This id points at either a food or a sport entry, so it is only meaningful together with the
	 * collection type set on the same object.
	 */
	public void setCollectionFoodOrSportId(String collectionFoodOrSportId) {
		this.collectionFoodOrSportId = collectionFoodOrSportId;
	}

	public String getCollectionUserId() {
		return collectionUserId;
	}

	public void setCollectionUserId(String collectionUserId) {
		this.collectionUserId = collectionUserId;
	}

	public String getCollectionFoodNameOrSportName() {
		return collectionFoodNameOrSportName;
	}
	public void setCollectionFoodNameOrSportName(String collectionFoodNameOrSportName) {
		this.collectionFoodNameOrSportName = collectionFoodNameOrSportName;
	}
	public String getCollectionFoodNameOrSportIcon() {
		return collectionFoodNameOrSportIcon;
	}
	public void setCollectionFoodNameOrSportIcon(String collectionFoodNameOrSportIcon) {
		this.collectionFoodNameOrSportIcon = collectionFoodNameOrSportIcon;
	}
	public String getCollectionCode() {
		return collectionCode;
	}
	public void setCollectionCode(String collectionCode) {
		this.collectionCode = collectionCode;
	}
	public String getFoodOrSportWegiht() {
		return foodOrSportWegiht;
	}

	public void setFoodOrSportWegiht(String foodOrSportWegiht) {
		this.foodOrSportWegiht = foodOrSportWegiht;
	}

	public String getCollectionType() {
		return collectionType;
	}

	/**
	 * The type code stays text, and values outside the documented pair are accepted here without
	 * complaint.
	 */
	public void setCollectionType(String collectionType) {
		this.collectionType = collectionType;
	}

	public String getIsDelete() {
		return isDelete;
	}
	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}
	
	/**
	 * Static accessor for the serialization version constant, which must stay fixed for instances
	 * that were already serialized to load.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/** 碳水化合物状态 */
	private String carbohydrateStatus;
	/** 脂肪状态 */
	private String fatStatus;
	/** 蛋白质状态 */
	private String proteideStatus;
	/** 膳食纤维状态 */
	private String dietaryfiberStatus;
	/** 胆固醇状态 */
	private String cholesterolStatus;

	/**
	 * These five nutrient status fields are declared after the other accessors but belong to the
	 * same instance state; nothing here constrains their values, and an unset status reads back as
	 * null.
	 */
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
