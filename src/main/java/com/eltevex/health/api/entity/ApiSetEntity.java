/*
 * Carries settings data: where to fetch the install package, its version and notes, and how many
 * replies are unread.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:设置：版本信息与回复数
 *
 */
public class ApiSetEntity extends ApiBaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String url;//安装包地址
	/**
	 * A string, so comparing it with the installed version needs parsing first.
	 */
	private String versionCode;//版本号
	private String content;//版本说明
	/**
	 * The only int field, so it reads 0 rather than null when never set.
	 */
	private int replayCount;//未读回复数

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getReplayCount() {
		return replayCount;
	}

	public void setReplayCount(int replayCount) {
		this.replayCount = replayCount;
	}
}
