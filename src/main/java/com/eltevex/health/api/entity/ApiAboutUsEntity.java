/*
 * Holds the contact details for the about-us page as five strings behind plain accessors, with
 * nothing validated or converted.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:关于我们
 *
 */
public class ApiAboutUsEntity extends ApiBaseEntity implements Serializable {
	/**
	 * Fixed at 1, so serialized copies stay readable after fields are added, with the new fields
	 * coming back null.
	 */
	private static final long serialVersionUID = 1L;
	private String userName;//联系人
	private String email;//邮箱
	private String telephone;//电话
	private String weixin;//微信
	private String weiboNumber;//微博

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public String getWeiboNumber() {
		return weiboNumber;
	}

	public void setWeiboNumber(String weiboNumber) {
		this.weiboNumber = weiboNumber;
	}
}
