/*
 * Holds one feedback entry (id, author id, content, date, delete flag and a spare field) along
 * with its list of ApiReplayEntity replies. It has only getters and setters and inherits the
 * paging, sort and error fields from ApiBaseEntity.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 　　* @description:意见反馈数据
 *
 */
public class ApiFeedBackEntity extends ApiBaseEntity implements Serializable{
	private static final long serialVersionUID = 1L;
    private String feedBackId;//意见反馈ID
	private String feedBackUserId;//反馈人ID
	private String feedBackContent;//反馈意见
	private String feedBackDate;//反馈时间
    /**
     * The delete flag is free text; this class does not fix or check which values it takes.
     */
    private String isDelete;//是否删除
	private String spare;//备用
	/**
	 * The replies list is held by reference and stays null until it is set, so callers must handle
	 * null as well as an empty list.
	 */
	private List<ApiReplayEntity> apiReplayEntityList;

    public String getSpare() {
        return spare;
    }

    public void setSpare(String spare) {
        this.spare = spare;
    }

    public String getFeedBackId() {
        return feedBackId;
    }

    public void setFeedBackId(String feedBackId) {
        this.feedBackId = feedBackId;
    }

    public List<ApiReplayEntity> getApiReplayEntityList() {
        return apiReplayEntityList;
    }

    public void setApiReplayEntityList(List<ApiReplayEntity> apiReplayEntityList) {
        this.apiReplayEntityList = apiReplayEntityList;
    }

    public String getFeedBackDate() {
		return feedBackDate;
	}

	/**
	 * Stores the date as text without parsing it.
	 */
	public void setFeedBackDate(String feedBackDate) {
		this.feedBackDate = feedBackDate;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public String getFeedBackUserId() {
		return feedBackUserId;
	}

	public void setFeedBackUserId(String feedBackUserId) {
		this.feedBackUserId = feedBackUserId;
	}

	public String getFeedBackContent() {
		return feedBackContent;
	}

	public void setFeedBackContent(String feedBackContent) {
		this.feedBackContent = feedBackContent;
	}


    
}
