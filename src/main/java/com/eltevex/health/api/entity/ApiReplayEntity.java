/*
 * Holds one reply to user feedback: its text and when it was sent, both as strings.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:意见反馈的回复
 *
 */
public class ApiReplayEntity extends ApiBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String replayContent;//回复内容
	/**
	 * Kept as text exactly as received; nothing here parses it.
	 */
	private String replayDate;//回复时间

	public String getReplayContent() {
		return replayContent;
	}

	public void setReplayContent(String replayContent) {
		this.replayContent = replayContent;
	}

	public String getReplayDate() {
		return replayDate;
	}

	public void setReplayDate(String replayDate) {
		this.replayDate = replayDate;
	}
}
