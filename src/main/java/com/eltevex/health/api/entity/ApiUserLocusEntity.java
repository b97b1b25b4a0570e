/*
 * Carries a user's tally fields as strings together with plan and health entity collections on top
 * of ApiBaseEntity, with each getter returning exactly the reference its setter stored.
 */
package com.eltevex.health.api.entity;

import java.util.List;
import java.util.Map;

public class ApiUserLocusEntity extends ApiBaseEntity{
	private static final long serialVersionUID = 1L;
	/**
	 * The counts are held as strings, so callers must parse them before doing arithmetic, and each
	 * stays null until it is set.
	 */
	private String breakfastcount;
	private String lunchcount;
	private String sleepcount;
	private String addcount;
	private String sportcount;
	private List<ApiImplementationPlaneEntity> planEntityList;
	/**
	 * Plan entities grouped under string keys; nothing here keeps this map in step with
	 * planEntityList, since each is set on its own.
	 */
	private Map<String, List<ApiImplementationPlaneEntity>> planEntityListByDate;
	private List<ApiUserHealthEntity> userHealthEntityList;
	/**
	 * Returns the stored map itself rather than a copy, so a caller's changes show up in this
	 * object.
	 */
	public Map<String, List<ApiImplementationPlaneEntity>> getPlanEntityListByDate() {
		return planEntityListByDate;
	}
	public void setPlanEntityListByDate(
			Map<String, List<ApiImplementationPlaneEntity>> planEntityListByDate) {
		this.planEntityListByDate = planEntityListByDate;
	}
	
	public String getBreakfastcount() {
		return breakfastcount;
	}
	public void setBreakfastcount(String breakfastcount) {
		this.breakfastcount = breakfastcount;
	}
	public String getLunchcount() {
		return lunchcount;
	}
	public void setLunchcount(String lunchcount) {
		this.lunchcount = lunchcount;
	}
	public String getSleepcount() {
		return sleepcount;
	}
	public void setSleepcount(String sleepcount) {
		this.sleepcount = sleepcount;
	}
	public String getAddcount() {
		return addcount;
	}
	public void setAddcount(String addcount) {
		this.addcount = addcount;
	}
	public String getSportcount() {
		return sportcount;
	}
	public void setSportcount(String sportcount) {
		this.sportcount = sportcount;
	}
	public List<ApiImplementationPlaneEntity> getPlanEntityList() {
		return planEntityList;
	}
	public void setPlanEntityList(List<ApiImplementationPlaneEntity> planEntityList) {
		this.planEntityList = planEntityList;
	}
	/**
	 * A static accessor for the serialization constant, which is 1 for every instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public List<ApiUserHealthEntity> getUserHealthEntityList() {
		return userHealthEntityList;
	}
	public void setUserHealthEntityList(
			List<ApiUserHealthEntity> userHealthEntityList) {
		this.userHealthEntityList = userHealthEntityList;
	}

	
	
	
}
