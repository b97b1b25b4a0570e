package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:运动类型
 *
 */
public class ApiSportTypeEntity extends ApiBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
}
