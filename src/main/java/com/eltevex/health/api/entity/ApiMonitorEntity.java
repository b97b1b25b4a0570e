/*
 * Describes one reminder: its id, owner, time of day, text, on/off switch, kind and deleted flag,
 * each as a code or text string behind plain accessors.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:提醒设置
 *
 */
public class ApiMonitorEntity extends ApiBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String monitorId;//提醒ID
	private String monitorUserId;//用户ID
	/**
	 * Kept as text; this class neither parses nor checks the time form.
	 */
	private String monitorTime;//提醒时间 HH:mm
	private String monitorContent;//提醒内容
	/**
	 * The switch and the delete flag are separate codes, so a reminder can be on yet marked
	 * deleted, and callers must check both.
	 */
	private String status;//开关 D01101开 D01102关
	private String spare;//类型 D01801-D01805
	private String isDelete;//删除 D01301已删除 D01302未删除

	public String getMonitorId() {
		return monitorId;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public String getMonitorUserId() {
		return monitorUserId;
	}

	public void setMonitorUserId(String monitorUserId) {
		this.monitorUserId = monitorUserId;
	}

	public String getMonitorTime() {
		return monitorTime;
	}

	public void setMonitorTime(String monitorTime) {
		this.monitorTime = monitorTime;
	}

	public String getMonitorContent() {
		return monitorContent;
	}

	public void setMonitorContent(String monitorContent) {
		this.monitorContent = monitorContent;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSpare() {
		return spare;
	}

	public void setSpare(String spare) {
		this.spare = spare;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}
}
