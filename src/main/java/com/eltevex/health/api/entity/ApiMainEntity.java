/*
 * Bundles the home-screen figures returned in one response. It carries today's calorie intake and
 * burn, latest and standard weight, a ranking percentage, plan progress and a list of knowledge
 * articles. All values are strings and are passed through unchanged.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 　　* @description:首页数据
 *
 */
public class ApiMainEntity extends ApiBaseEntity implements Serializable {
	/**
	 * Fixed so cached copies still deserialize after fields are added.
	 */
	private static final long serialVersionUID = 1L;
	private String allInputKcal;//今日摄入热量
	private String allConsumeKcal;//今日消耗热量
	private String userNewHealth;//最新体重
	private String userStanderHealth;//标准体重
	/**
	 * Held as text, so callers parse it before any comparison or arithmetic.
	 */
	private String rate;//减重超过的用户百分比
	private String day;//计划第几天
	private String planDay;//计划剩余天数
	/**
	 * The sign carries meaning, so display code must keep the minus rather than strip it, or a
	 * gain would read as a loss.
	 */
	private String weight;//已减体重，负数为增加
	/**
	 * Null until set; the getter returns the stored list itself, not a copy.
	 */
	private List<ApiKnowledgeEntity> knowledgeEntityList;//健康知识

	public String getAllInputKcal() {
		return allInputKcal;
	}

	public void setAllInputKcal(String allInputKcal) {
		this.allInputKcal = allInputKcal;
	}

	public String getAllConsumeKcal() {
		return allConsumeKcal;
	}

	public void setAllConsumeKcal(String allConsumeKcal) {
		this.allConsumeKcal = allConsumeKcal;
	}

	public String getUserNewHealth() {
		return userNewHealth;
	}

	public void setUserNewHealth(String userNewHealth) {
		this.userNewHealth = userNewHealth;
	}

	public String getUserStanderHealth() {
		return userStanderHealth;
	}

	public void setUserStanderHealth(String userStanderHealth) {
		this.userStanderHealth = userStanderHealth;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getPlanDay() {
		return planDay;
	}

	public void setPlanDay(String planDay) {
		this.planDay = planDay;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public List<ApiKnowledgeEntity> getKnowledgeEntityList() {
		return knowledgeEntityList;
	}

	public void setKnowledgeEntityList(List<ApiKnowledgeEntity> knowledgeEntityList) {
		this.knowledgeEntityList = knowledgeEntityList;
	}
}
