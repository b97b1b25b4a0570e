/*
 * Describes one sport or activity entry. It holds the type, icon, calories per minute, the
 * body-weight range the entry applies to, the creator and times, and the user's weight. Every
 * value is a string, stored and returned unchanged.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:运动
 *
 */
public class ApiSportEntity extends ApiBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String sportId;//运动ID
	private String sportName;//运动名称
	private String sportTypeId;//运动类型ID
	private String sportIcon;//图标
	/**
	 * Multiply by minutes for a total once both are parsed; for example, "8" for 30 minutes gives
	 * 240.
	 */
	private String kcal;//每分钟热量
	/**
	 * The range bounds are two separate strings; this class does not decide whether either end is
	 * inclusive.
	 */
	private String startWeight;//适用体重下限
	private String endWeight;//适用体重上限
	private String spare;//描述
	private String spareTwo;//备用
	private String status;//状态 D01701用户 D01702系统
	private String isDelete;//是否删除
	private String postUserId;//创建人
	private String postTime;//创建时间
	/**
	 * Only this time has its format noted; the format of postTime is not fixed by this class.
	 */
	private String modifyTime;//修改时间 yyyyMMddHHmmss
	private String userWeight;//用户体重

	public String getSportId() {
		return sportId;
	}

	public void setSportId(String sportId) {
		this.sportId = sportId;
	}

	public String getSportName() {
		return sportName;
	}

	public void setSportName(String sportName) {
		this.sportName = sportName;
	}

	public String getSportTypeId() {
		return sportTypeId;
	}

	public void setSportTypeId(String sportTypeId) {
		this.sportTypeId = sportTypeId;
	}

	public String getSportIcon() {
		return sportIcon;
	}

	public void setSportIcon(String sportIcon) {
		this.sportIcon = sportIcon;
	}

	public String getKcal() {
		return kcal;
	}

	public void setKcal(String kcal) {
		this.kcal = kcal;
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

	public String getSpare() {
		return spare;
	}

	public void setSpare(String spare) {
		this.spare = spare;
	}

	public String getSpareTwo() {
		return spareTwo;
	}

	public void setSpareTwo(String spareTwo) {
		this.spareTwo = spareTwo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public String getPostUserId() {
		return postUserId;
	}

	public void setPostUserId(String postUserId) {
		this.postUserId = postUserId;
	}

	public String getPostTime() {
		return postTime;
	}

	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getUserWeight() {
		return userWeight;
	}

	public void setUserWeight(String userWeight) {
		this.userWeight = userWeight;
	}
}
