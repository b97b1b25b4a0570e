/*
 * Holds one health knowledge article: title, body, picture names and the city it targets, all as
 * strings with plain accessors.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:健康知识
 *
 */
public class ApiKnowledgeEntity extends ApiBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String generalKnowledgeTitle;//标题
	private String generalKnowledgeContent;//内容
	/**
	 * Kept as one comma-separated string; splitting it into single names is up to the reader.
	 */
	private String pictureUrl;//图片名，逗号分隔
	/**
	 * Code filtering by city has to handle the empty case before comparing names.
	 */
	private String cityName;//城市，空为所有城市

	public String getGeneralKnowledgeTitle() {
		return generalKnowledgeTitle;
	}

	public void setGeneralKnowledgeTitle(String generalKnowledgeTitle) {
		this.generalKnowledgeTitle = generalKnowledgeTitle;
	}

	public String getGeneralKnowledgeContent() {
		return generalKnowledgeContent;
	}

	public void setGeneralKnowledgeContent(String generalKnowledgeContent) {
		this.generalKnowledgeContent = generalKnowledgeContent;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
