/*
 * Read-only food type with getters only, so its values arrive through deserialization or
 * reflection, and a plainly constructed instance returns null from all three.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:食物类型
 *
 */
public class ApiFoodTypeEntity extends ApiBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 食物类型标识 */
	private String foodTypeId;

	/** 食物类型名称 */
	private String foodTypeName;

	/** D02101 食物分类，D02102 菜谱分类 */
	private String status;

	public String getFoodTypeId() {
		return foodTypeId;
	}

	public String getFoodTypeName() {
		return foodTypeName;
	}

	public String getStatus() {
		return status;
	}
}
