/*
 * Holds the figures loaded for a plan screen as text: the user's BMI, starting and ending weight,
 * target BMI and a health conclusion, each with a plain getter and setter. No value is parsed,
 * derived or checked, so an unset field returns null.
 */
package com.eltevex.health.api.entity;

public class ApiUserPlaneLoadEntity extends ApiBaseEntity {
	private static final long serialVersionUID = 1L;
	private String userBmi;
	private String startWeight;
	private String endWeight;
	private String targetBmi;
	private String userHealthConclusion;

	public String getUserBmi() {
		return userBmi;
	}

	public void setUserBmi(String userBmi) {
		this.userBmi = userBmi;
	}

	public String getStartWeight() {
		return startWeight;
	}

	public void setStartWeight(String startWeight) {
		this.startWeight = startWeight;
	}

	public String getEndWeight() {
		return endWeight;
	}

	public void setEndWeight(String endWeight) {
		this.endWeight = endWeight;
	}

	public String getTargetBmi() {
		return targetBmi;
	}

	public void setTargetBmi(String targetBmi) {
		this.targetBmi = targetBmi;
	}

	public String getUserHealthConclusion() {
		return userHealthConclusion;
	}

	public void setUserHealthConclusion(String userHealthConclusion) {
		this.userHealthConclusion = userHealthConclusion;
	}

	/**
	 * Static accessor for the fixed serialization version.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
