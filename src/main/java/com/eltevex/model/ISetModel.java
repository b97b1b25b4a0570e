/*
 * Contract for the settings area. It covers updates to step count, version, icon and password;
 * queries for feedback, about-us text, messages, replies and food and sport records; and create,
 * change and delete operations on monitor entries. Each method takes the listener that is to
 * receive its outcome. Methods that change a whole record take an entity, while lookups, the step,
 * version and password changes and the monitor deletion take request parameters instead.
 */
package com.eltevex.model;

import com.eltevex.health.api.entity.ApiFeedBackEntity;
import com.eltevex.health.api.entity.ApiMonitorEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

public interface ISetModel {

	public void modifyUserStep(RequestParams params, HttpListener httpListener);
	public void modifyVison(RequestParams params, HttpListener httpListener);
	public void modifyUserIcon(ApiUserEntity userEntity, HttpListener httpListener);
	public void modifyUserPassWord(RequestParams params, HttpListener httpListener);
	public void searchFeedBackByUserId(RequestParams params, HttpListener httpListener);
	public void searchAboutUs(RequestParams params, HttpListener httpListener);
	public void searchMessage(RequestParams params, HttpListener httpListener);
	/**
	 * 获取运动步数和饮食记录
	 */
	public void searchFoodAndSportData(RequestParams params,HttpListener httpListener);

	/**
	 * 保存意见反馈
	 */
	public void saveFeedBack(ApiFeedBackEntity feedBackEntity, HttpListener httpListener);

	/**
	 * 保存监测
	 */
	public void saveMonitor(ApiMonitorEntity monitorEntity, HttpListener httpListener);

	/**
	 * 删除监测
	 */
	public void deleteMonitor(RequestParams params, HttpListener httpListener);

	/**
	 * 修改标签
	 */
	public void modifyMonitor(ApiMonitorEntity monitorEntity, HttpListener httpListener);

	/**
	 * 查询回复
	 */
	public void searchRepaly(RequestParams params, HttpListener httpListener);
}
