/*
 * Requests a user's health track records with a GET whose URL template names userId, schDateType
 * and sign placeholders, after handing the caller's listener to the base model.
 */
package com.eltevex.model;

import android.content.Context;

import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

public class HealthLocusModel extends BaseModel implements IHealthLocusModel {

	public HealthLocusModel(Context context) {
		super(context);
	}

	@Override
	public void searchHealthLocusByUserId(RequestParams params, HttpListener httpListener) {
		super.setHttpLinstener(httpListener);
		String url = "http://203.0.113.10:8082/server/searchAllLocus/{userId}/{schDateType}/{sign}";
		httpClient.get(url, params);
	}

}
