/*
 * Read-only sport type with getters only, so its values arrive through deserialization or
 * reflection, and a new instance returns null for each.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:运动类型
 *
 */
public class ApiSportTypeEntity extends ApiBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 运动类型标识 */
	private String sportTypeId;

	/** 运动类型名称 */
	private String sportTypeName;

	/** 父级类型标识："0" 为运动分类，"1" 为日常生活分类 */
	private String parentId;

	public String getSportTypeId() {
		return sportTypeId;
	}

	public String getSportTypeName() {
		return sportTypeName;
	}

	public String getParentId() {
		return parentId;
	}
}
