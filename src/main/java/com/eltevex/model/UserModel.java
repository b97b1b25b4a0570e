/*
 * Sends the account requests: login, registration, profile and health lookups, and profile edits.
 * Each method registers the caller's HttpListener through setHttpLinstener on the base class, then
 * sends one request on the inherited httpClient. Lookups and login are GETs on braced URL
 * templates with RequestParams. Registration and profile edits POST an ApiUserEntity.
 */
package com.eltevex.model;

import android.content.Context;

import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

/**
 * @ClassName:UserModel
 * */
public class UserModel extends BaseModel implements IUserModel {
	

	public UserModel(Context context) {
		super(context);
	}


	@Override
	public void login(RequestParams params, HttpListener httpsLinstener) {
		super.setHttpLinstener(httpsLinstener);
		// The path carries, in order, the user name, the password, the client id and the
		// auto-login flag, then sign.
		String url  = "http://203.0.113.1:8082/server/login/{userName}/{pwd}/{clientId}/{isAutoLogin}/{sign}";
		httpClient.get(url, params);
	}

	@Override
	public void reg(ApiUserEntity apiUserEntity, HttpListener httpsLinstener) {
		super.setHttpLinstener(httpsLinstener);
		String url = "http://203.0.113.1:8082/server/reg";
		// Registration posts the full ApiUserEntity rather than path segments.
		httpClient.post(url, apiUserEntity);
	}

	@Override
	public void searchUserByUserId(RequestParams params, HttpListener httpsLinstener) {
		super.setHttpLinstener(httpsLinstener);
		String url  = "http://203.0.113.1:8082/server/searchUserByUserId/{userId}/{sign}";
		httpClient.get(url, params);
	}

	@Override
	public void searchUserHealthByUserId(RequestParams params, HttpListener httpsLinstener) {

		super.setHttpLinstener(httpsLinstener);
		String url =  "http://203.0.113.1:8082/server/searchUserHealthByUserId/{userId}/{sign}";
		httpClient.get(url, params);
	}

	@Override
	public void modifyUserInfo(ApiUserEntity apiUserEntity, HttpListener httpsLinstener) {
		super.setHttpLinstener(httpsLinstener);
		// Uses the same POST shape as reg, only with a different endpoint.
		String url =  "http://203.0.113.1:8082/server/modifyUserInfo";
		httpClient.post(url, apiUserEntity);
	}


}
