/*
 * Sends the plan-related requests to the server. Each method hands the caller's HttpListener to
 * the base class through setHttpLinstener and then issues one request on the inherited httpClient.
 * Lookups are GETs on a URL template with braced segments such as {userId} and {sign}, sent
 * together with the given RequestParams. Saves POST an entity object. Nothing is returned, so a
 * caller sees the outcome only through its listener.
 */
package com.eltevex.model;

import android.content.Context;

import com.eltevex.health.api.entity.ApiAddPlanEntity;
import com.eltevex.health.api.entity.ApiFoodEntity;
import com.eltevex.health.api.entity.ApiSportEntity;
import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

/**
 * @ClassName 计划方案相关的数据相关操作实现类
 * */
public class SchemeModel extends BaseModel implements ISchemeModel {

    public SchemeModel(Context context) {
        super(context);
    }

    @Override
    public void searchApiImpByUserId(RequestParams params, HttpListener httpsLinstener) {
        //监听接口回调的数据
        super.setHttpLinstener(httpsLinstener);
        // The listener is registered before the request goes out, and new endpoints should keep
        // that order.
        String url = "http://203.0.113.1:8082/server/searchApiImpByUserId/{userId}/{sign}";
        httpClient.get(url, params);
    }

    @Override
    public void searchApiConclusionByUserIdAndDate(RequestParams params, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        // The endpoint path is searchApiConclusionByUserId, not the method name, and the template
        // has no date segment even though the method name mentions one.
        String url  = "http://203.0.113.1:8082/server/searchApiConclusionByUserId/{userId}/{sign}";
        httpClient.get(url,params);
    }

    @Override
    public void saveImplement(ApiAddPlanEntity apiAddPlanEntity, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        String url = "http://203.0.113.1:8082/server/saveImp";
        // POST methods pass the entity object itself to httpClient.post instead of RequestParams.
        httpClient.post(url,apiAddPlanEntity);
    }

    @Override
    public void saveFood(ApiFoodEntity apiFoodEntity, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        String url = "http://203.0.113.1:8082/server/saveFood";
        httpClient.post(url,apiFoodEntity);
    }

    @Override
    public void saveSport(ApiSportEntity apiSportEntity, HttpListener httpsLinstener) {
        super.setHttpLinstener(httpsLinstener);
        String url = "http://203.0.113.1:8082/server/saveSport";
        httpClient.post(url,apiSportEntity);
    }


}
