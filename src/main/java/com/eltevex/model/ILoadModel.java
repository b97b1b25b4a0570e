/*
 * Contract for loading the food type, sport type and currency unit reference lists, each call
 * reporting through its listener.
 */
package com.eltevex.model;

import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

public interface ILoadModel {
	public void searchAllFoodType(RequestParams params, HttpListener httpListener);
	public void searchAllSportType(RequestParams params, HttpListener httpListener);
	public void searchAllMon(RequestParams params, HttpListener httpListener);
}
