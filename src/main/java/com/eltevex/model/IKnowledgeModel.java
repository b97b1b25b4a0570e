/*
 * Contract for a knowledge lookup keyed by city name, answered through the listener passed in.
 */
package com.eltevex.model;

import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

public interface IKnowledgeModel {
	public void searchKnowledgeByCityName(RequestParams params, HttpListener httpListener);
}
