/*
 * Contract for health calculator queries: BMI from height and weight, calories from a weight
 * value, body measurements from height, fat rate, standard weight, and body standards by sex and
 * age, all given as request parameters with a listener.
 */
package com.eltevex.model;

import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

public interface IToolModel {
	public void getBmiByHeightAndWeight(RequestParams params, HttpListener httpListener);
	public void getKcalByKgValue(RequestParams params, HttpListener httpListener);
	public void getBWHByHeight(RequestParams params, HttpListener httpListener);
	public void getFatRate(RequestParams params, HttpListener httpListener);
	public void getStanderWeight(RequestParams params, HttpListener httpListener);
	public void getBodyStanderBySexAndAge(RequestParams params, HttpListener httpListener);
}
