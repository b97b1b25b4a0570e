/*
 * Holds one currency unit record as plain strings: a deletion flag, an identifier, an icon, a unit
 * size, a display name and a parent identifier, each with a getter and setter. Nothing is parsed
 * or validated here, so readers compare the deletion flag as text, and any unset field returns
 * null.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

public class ApiMonetaryunitEntity extends ApiBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 状态 1为已删除 0为未删除
	 */
	private String isDelete;
	/**
	 * 国家货币标识ID
	 */
	private String monetaryUnitId;
	/**
	 * 国家货币标识
	 */
	private String monetaryUnitIcon;
	/**
	 * 单位
	 */
	private String monetaryUnitSize;
	/**
	 * 国家单位名称
	 */
	private String monetaryUnitName;
	/**
	 *货币Id
	 */
	private String parentId;

	public String getIsDelete() {
		return isDelete;
	}
	/**
	 * Stores the flag text as given; nothing here limits it to the two values documented on the
	 * field.
	 */
	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}
	public String getMonetaryUnitId() {
		return monetaryUnitId;
	}
	public void setMonetaryUnitId(String monetaryUnitId) {
		this.monetaryUnitId = monetaryUnitId;
	}
	public String getMonetaryUnitIcon() {
		return monetaryUnitIcon;
	}
	public void setMonetaryUnitIcon(String monetaryUnitIcon) {
		this.monetaryUnitIcon = monetaryUnitIcon;
	}
	public String getMonetaryUnitSize() {
		return monetaryUnitSize;
	}
	public void setMonetaryUnitSize(String monetaryUnitSize) {
		this.monetaryUnitSize = monetaryUnitSize;
	}
	public String getMonetaryUnitName() {
		return monetaryUnitName;
	}
	public void setMonetaryUnitName(String monetaryUnitName) {
		this.monetaryUnitName = monetaryUnitName;
	}
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
