/*
 * Sends the body-measurement tool requests: BMI, body measurements, fat rate, body standard, kcal
 * per kg and standard weight. Each method registers the caller's HttpListener through
 * setHttpLinstener on the base class, then sends one GET on the inherited httpClient. The URL
 * template's braced segments list the inputs in path order, and the RequestParams go along with
 * it. Nothing is computed locally; every result comes back through the listener.
 */
package com.eltevex.model;

import android.content.Context;

import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

/**
 * @ClassName:ToolModel
 * */
public class ToolModel extends BaseModel implements IToolModel {

    public ToolModel(Context context) {
        super(context);
    }

    @Override
    public void getBmiByHeightAndWeight(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // Height comes before weight in the path, then sign.
        String url = "http://203.0.113.1:8082/server/getBmiByHeightAndWeight/{height}/{weight}/{sign}";
        httpClient.get(url, params);
    }



    @Override
    public void getBWHByHeight(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        String url = "http://203.0.113.1:8082/server/getBWHByHeight/{height}/{sign}";
        httpClient.get(url, params);
    }



    @Override
    public void getFatRate(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // Five inputs in the order height, weight, age, sex, followed by sign.
        String url =  "http://203.0.113.1:8082/server/getFatRate/{height}/{weight}/{age}/{sex}/{sign}";
        httpClient.get(url, params);
    }



    @Override
    public void getBodyStanderBySexAndAge(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // This endpoint puts sex before age, the reverse of the order in getFatRate.
        String url  = "http://203.0.113.1:8082/server/getBodyStanderBySexAndAge/{sex}/{age}/{sign}";
        httpClient.get(url, params);
    }



    @Override
    public void getKcalByKgValue(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // Takes a single {kg} value plus {sign}.
        String url = "http://203.0.113.1:8082/server/getKcalByKgValue/{kg}/{sign}";
        httpClient.get(url, params);
    }

    @Override
    public void getStanderWeight(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        String url =  "http://203.0.113.1:8082/server/getStanderWeight/{height}/{sign}";
        httpClient.get(url, params);
    }
}
