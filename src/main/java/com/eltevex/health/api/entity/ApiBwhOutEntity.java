/*
 * Holds standard bust, waist and hip values as three strings with plain accessors.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:标准三围
 *
 */
public class ApiBwhOutEntity extends ApiBaseEntity implements Serializable {
	/**
	 * Fixed so serialized copies survive later field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String bust;//胸围
	private String waistline;//腰围
	private String hip;//臀围

	public String getBust() {
		return bust;
	}

	public void setBust(String bust) {
		this.bust = bust;
	}

	public String getWaistline() {
		return waistline;
	}

	public void setWaistline(String waistline) {
		this.waistline = waistline;
	}

	public String getHip() {
		return hip;
	}

	public void setHip(String hip) {
		this.hip = hip;
	}
}
