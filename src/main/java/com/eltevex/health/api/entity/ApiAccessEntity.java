/*
 * Holds one user access record as plain string fields, each with a getter and setter. It inherits
 * the sign, paging, sort and error fields of ApiBaseEntity, so one object can carry both query
 * input and result rows.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:API用户访问记录
 *
 */
public class ApiAccessEntity extends ApiBaseEntity implements Serializable{
	/**
	 * Kept fixed at 1 so that already serialized instances stay readable while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
    private String access_id;//行为ID
    /**
     * The date is held as text, so nothing here parses or checks it, and sorting on it follows the
     * text format.
     */
    private String access_date;//访问时间
    private String access_page_id;//页面ID
    private String access_page_activity;//页面活动
    private String access_user;//操作用户
    private String access_remark;//操作内容
    private String access_user_name;//用户姓名
	/**
	 * Unlike the int allCount in the base class, this count is carried as a String.
	 */
	private String accessCount;//计数

    public String getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(String accessCount) {
        this.accessCount = accessCount;
    }

    public String getAccess_user_name() {
        return access_user_name;
    }

    public void setAccess_user_name(String access_user_name) {
        this.access_user_name = access_user_name;
    }

    public String getAccess_id() {
        return access_id;
    }

    public void setAccess_id(String access_id) {
        this.access_id = access_id;
    }

    public String getAccess_date() {
        return access_date;
    }

    public void setAccess_date(String access_date) {
        this.access_date = access_date;
    }

    public String getAccess_page_id() {
        return access_page_id;
    }

    public void setAccess_page_id(String access_page_id) {
        this.access_page_id = access_page_id;
    }

    public String getAccess_page_activity() {
        return access_page_activity;
    }

    public void setAccess_page_activity(String access_page_activity) {
        this.access_page_activity = access_page_activity;
    }

    public String getAccess_user() {
        return access_user;
    }

    public void setAccess_user(String access_user) {
        this.access_user = access_user;
    }

    public String getAccess_remark() {
        return access_remark;
    }

    public void setAccess_remark(String access_remark) {
        this.access_remark = access_remark;
    }

}
