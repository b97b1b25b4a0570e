/*
 * Holds one post or health tip: id, title, HTML body, author, city, circle type and a category,
 * all as strings behind plain accessors.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:帖子与健康贴士
 *
 */
public class ApiNoteEntity extends ApiBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String noteId;//帖子ID
	private String noteTitle;//标题
	/**
	 * Stored as raw HTML; rendering or escaping it is left to whatever displays it.
	 */
	private String noteContent;//内容（HTML）
	private String noteUserId;//发帖人
	private String cityName;//城市
	private String circleType;//圈子类型 D02501贴士 D02502分享
	/**
	 * The underscore carries into getS_spare and setS_spare, so anything that matches by property
	 * name sees that spelling.
	 */
	private String s_spare;//分类

	public String getNoteId() {
		return noteId;
	}

	public void setNoteId(String noteId) {
		this.noteId = noteId;
	}

	public String getNoteTitle() {
		return noteTitle;
	}

	public void setNoteTitle(String noteTitle) {
		this.noteTitle = noteTitle;
	}

	public String getNoteContent() {
		return noteContent;
	}

	public void setNoteContent(String noteContent) {
		this.noteContent = noteContent;
	}

	public String getNoteUserId() {
		return noteUserId;
	}

	public void setNoteUserId(String noteUserId) {
		this.noteUserId = noteUserId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCircleType() {
		return circleType;
	}

	public void setCircleType(String circleType) {
		this.circleType = circleType;
	}

	public String getS_spare() {
		return s_spare;
	}

	public void setS_spare(String s_spare) {
		this.s_spare = s_spare;
	}
}
