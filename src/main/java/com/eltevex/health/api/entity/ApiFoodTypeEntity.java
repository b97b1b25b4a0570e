package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:食物类型
 *
 */
public class ApiFoodTypeEntity extends ApiBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
}
