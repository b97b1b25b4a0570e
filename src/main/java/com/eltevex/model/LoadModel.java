/*
 * Loads reference data: food types, sport types and currency units, each through its own GET on a
 * fixed URL template that carries only a sign placeholder. All three methods share one shape,
 * storing the caller's listener on the base model first and then issuing the request with the
 * caller's parameters.
 */
package com.eltevex.model;

import android.content.Context;

import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

public class LoadModel extends BaseModel implements ILoadModel {

	public LoadModel(Context context) {
		super(context);
	}

	@Override
	public void searchAllFoodType(RequestParams params, HttpListener httpListener) {
		super.setHttpLinstener(httpListener);
		String url = "http://203.0.113.10:8082/server/foodType/{sign}";
		httpClient.get(url, params);
	}

	@Override
	public void searchAllSportType(RequestParams params, HttpListener httpListener) {
		super.setHttpLinstener(httpListener);
		String url = "http://203.0.113.10:8082/server/sportType/{sign}";
		httpClient.get(url, params);
	}

	@Override
	public void searchAllMon(RequestParams params,
			HttpListener httpListener) {
		super.setHttpLinstener(httpListener);
		String url = "http://203.0.113.10:8082/server/monetaryunit/{sign}";
		httpClient.get(url, params);
	}

}
