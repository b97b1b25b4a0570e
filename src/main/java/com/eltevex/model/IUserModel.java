/*
 * Contract for account operations: registration and profile changes submit a user entity, while
 * login and the user and user-health lookups take request parameters; each call carries its own
 * listener.
 */
package com.eltevex.model;

import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

public interface IUserModel {
	public void reg(ApiUserEntity userEntity, HttpListener httpListener);
	public void login(RequestParams params,HttpListener httpListener);
	public void searchUserByUserId(RequestParams params,HttpListener httpListener);
	public void searchUserHealthByUserId(RequestParams params,HttpListener httpListener);
	public void modifyUserInfo(ApiUserEntity userEntity,HttpListener httpListener);
}
