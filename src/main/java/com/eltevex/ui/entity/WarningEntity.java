/*
 * Carries three String values for one food entry (code, ID and icon path) as a Serializable bean
 * with plain accessors and no checks, each null until set.
 */
package com.eltevex.ui.entity;

import java.io.Serializable;

public class WarningEntity implements Serializable {
	
	/**
	 * An explicit version keeps the serialized form readable across compatible field changes and
	 * has to change when a change breaks that form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 食物编码
	 */
	private String code;
	/**
	 * 食物ID
	 */
	private String foodId;
	/**
	 * 图标
	 */
	private String icon;
	/**
	 * 食物编码
	 * @return
	 */
	public String getCode() {
		return code;
	}
	/**
	 * 食物编码
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * 食物ID
	 * @return
	 */
	public String getFoodId() {
		return foodId;
	}
	/**
	 * 食物ID
	 */
	public void setFoodId(String foodId) {
		this.foodId = foodId;
	}
	/**
	 * 图标网路路径
	 * @return
	 */
	public String getIcon() {
		return icon;
	}
	/**
	 * 图标网路路径
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	
	
	
	

}
