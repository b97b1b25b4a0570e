/*
 * Contract for the plan flow: checking whether a user already has a plan, fetching initial plan
 * data, and saving a plan entity as the target.
 */
package com.eltevex.model;

import com.eltevex.health.api.entity.ApiUserPlaneEntity;
import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

public interface IPlanModel {
	public void isHasPlan(RequestParams params,HttpListener httpListener);

	public void initData(RequestParams params,HttpListener httpListener);

	public void saveTarget(ApiUserPlaneEntity targetEntity,HttpListener httpListener);
}
