/*
 * Contract for fetching main screen data by parameters and for submitting a health entity that
 * updates the user's weight.
 */
package com.eltevex.model;

import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

public interface IMainModel {
	public void searchMain(RequestParams params, HttpListener httpListener);

	public void modifyUserWeight(ApiUserHealthEntity entity, HttpListener httpListener);
}
