/*
 * Sends an access record to the server by posting the entity to a fixed save endpoint, using the
 * HTTP client and listener slot inherited from BaseModel.
 */
package com.eltevex.model;

import android.content.Context;

import com.eltevex.health.api.entity.ApiAccessEntity;
import com.eltevex.presenter.HttpListener;

public class AccessModel extends BaseModel implements IAccessModel {

    public AccessModel(Context context) {
        super(context);
    }

    @Override
    public void saveAccessEntity(ApiAccessEntity accessEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = "http://203.0.113.10:8082/server/saveAccess";
        httpClient.post(url, accessEntity);
    }

}
