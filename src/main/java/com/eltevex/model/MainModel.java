/*
 * Serves the main screen with two calls: a GET for main data whose template names userId, cityName
 * and sign, and a POST that sends a health entity to the weight update endpoint. Both store the
 * listener on the base model before starting the request.
 */
package com.eltevex.model;

import android.content.Context;

import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

public class MainModel extends BaseModel implements IMainModel {

	public MainModel(Context context) {
		super(context);
	}

	@Override
	public void searchMain(RequestParams params, HttpListener httpListener) {
		super.setHttpLinstener(httpListener);
		String url = "http://203.0.113.10:8082/server/main/{userId}/{cityName}/{sign}";
		httpClient.get(url, params);
	}

	@Override
	public void modifyUserWeight(ApiUserHealthEntity entity, HttpListener httpListener) {
		super.setHttpLinstener(httpListener);
		String url = "http://203.0.113.10:8082/server/mainmodifyUserWeight";
		httpClient.post(url, entity);
	}
}
