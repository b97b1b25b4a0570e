/*
 * Sends the settings-screen requests: feedback, replies and messages, user icon, password, step
 * data, monitors, version, about-us and food and sport data. Every method follows the same two
 * steps: register the caller's HttpListener through setHttpLinstener on the base class, then send
 * a single GET or POST on the inherited httpClient. GET methods take RequestParams alongside a URL
 * template whose braced segments name the values involved. POST methods send an entity object as
 * the body. Results arrive only through the listener; no method returns or keeps any data.
 */
package com.eltevex.model;

import android.content.Context;

import com.eltevex.health.api.entity.ApiFeedBackEntity;
import com.eltevex.health.api.entity.ApiMonitorEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

/**
 * @ClassName 设置相关的数据处理实现类
 * */
public class SetModel extends BaseModel implements ISetModel {

    public SetModel(Context context) {
        super(context);
    }

    @Override
    public void searchFeedBackByUserId(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // The only template values are the user id and the sign segment.
        String url = "http://203.0.113.1:8082/server/searchFeedBackByUserId/{userId}/{sign}";
        httpClient.get(url, params);

    }

    @Override
    public void saveFeedBack(ApiFeedBackEntity feedBackEntity, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        String url = "http://203.0.113.1:8082/server/saveFeedBack";
        // Unlike the search methods, this sends the whole feedback entity as the POST body rather
        // than path segments.
        httpClient.post(url, feedBackEntity);
    }

    @Override
    public void searchRepaly(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // The template uses the same {userId}/{sign} shape as searchFeedBackByUserId; only the
        // endpoint name differs.
        String url = "http://203.0.113.1:8082/server/searchRepaly/{userId}/{sign}";
        httpClient.get(url, params);
    }

    @Override
    public void searchMessage(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        String url = "http://203.0.113.1:8082/server/searchMessage/{userId}/{sign}";
        httpClient.get(url, params);
    }

    @Override
    public void modifyUserIcon(ApiUserEntity apiUserEntity, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // This posts a full ApiUserEntity, so whatever fields the caller has filled on that entity
        // are what the server receives.
        String url = "http://203.0.113.1:8082/server/modifyUserIcon";
        httpClient.post(url, apiUserEntity);
    }

    @Override
    public void modifyUserPassWord(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // The new password is a path segment of this GET template, placed between {userId} and
        // {sign}.
        String url =  "http://203.0.113.1:8082/server/modifyUserPassWord/{userId}/{newPassword}/{sign}";
        httpClient.get(url, params);
    }

    @Override
    public void saveMonitor(ApiMonitorEntity apiMonitorEntity,HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // saveMonitor and modifyMonitor post the same entity type and differ only in endpoint.
        String url = "http://203.0.113.1:8082/server/saveMonitor";
        httpClient.post(url, apiMonitorEntity);
    }

    @Override
    public void deleteMonitor(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // The template is keyed by {monitorId}, not {userId}, so the caller must supply the
        // monitor's id.
        String url = "http://203.0.113.1:8082/server/deleteMonitor/{monitorId}/{sign}";
        httpClient.get(url, params);
    }

    @Override
    public void modifyMonitor(ApiMonitorEntity apiMonitorEntity,HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        String url = "http://203.0.113.1:8082/server/modifyMonitor";
        httpClient.post(url, apiMonitorEntity);
    }

    @Override
    public void modifyUserStep(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // The three values sit in the order userId, userSen, userStepLength, followed by sign.
        String url = "http://203.0.113.1:8082/server/modifyUserStep/{userId}/{userSen}/{userStepLength}/{sign}";
        httpClient.get(url, params);
    }

    @Override
    public void modifyVison(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // The server path is modifyVisonUser, which does not match the method name.
        String url = "http://203.0.113.1:8082/server/modifyVisonUser/{userId}/{sign}";
        httpClient.get(url, params);
    }

    @Override
    public void searchAboutUs(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // The template carries only {sign}, so no user value is needed.
        String url = "http://203.0.113.1:8082/server/aboutUs/{sign}";
        httpClient.get(url, params);
    }

    @Override
    public void searchFoodAndSportData(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // Both {foodMaxTime} and {sportMaxTime} come before {sign} in the path.
        String url = "http://203.0.113.1:8082/server/searchFoodAndSportData/{foodMaxTime}/{sportMaxTime}/{sign}";
        httpClient.get(url, params);
    }
}
