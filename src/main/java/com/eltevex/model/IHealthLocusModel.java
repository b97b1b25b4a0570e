/*
 * Contract for fetching a user's health track data, reporting through the listener passed in.
 */
package com.eltevex.model;

import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

public interface IHealthLocusModel {
	public void searchHealthLocusByUserId(RequestParams params, HttpListener httpListener);
}
