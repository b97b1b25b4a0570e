/*
 * Backs the plan flow with three requests on the shared HTTP client. A GET asks whether a user has
 * a target, a GET fetches initial plan data with userId, weight, height and sign placeholders, and
 * a POST saves an ApiUserPlaneEntity as the target.
 */
package com.eltevex.model;

import android.content.Context;

import com.eltevex.health.api.entity.ApiUserPlaneEntity;
import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

public class PlanModel extends BaseModel implements IPlanModel {

	public PlanModel(Context context) {
		super(context);
	}

	@Override
	public void isHasPlan(RequestParams params, HttpListener httpListener) {
		super.setHttpLinstener(httpListener);
		String url = "http://203.0.113.10:8082/server/searchUserHasTarget/{userId}/{sign}";
		httpClient.get(url, params);
	}

	@Override
	public void initData(RequestParams params, HttpListener httpListener) {
		super.setHttpLinstener(httpListener);
		String url = "http://203.0.113.10:8082/server/initPlane/{userId}/{weight}/{height}/{sign}";
		httpClient.get(url, params);
	}

	@Override
	public void saveTarget(ApiUserPlaneEntity targetEntity,HttpListener httpListener) {
		super.setHttpLinstener(httpListener);
		String url = "http://203.0.113.10:8082/server/saveTarget";
		httpClient.post(url, targetEntity);
	}
}
