/*
 * Issues a GET for knowledge entries whose URL template names cityName, startPos, pageSize and
 * sign placeholders, after giving the caller's listener to the base model.
 */
package com.eltevex.model;

import android.content.Context;

import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

public class KnowledgeModel extends BaseModel implements IKnowledgeModel {

	public KnowledgeModel(Context context) {
		super(context);
	}

	@Override
	public void searchKnowledgeByCityName(RequestParams params, HttpListener httpListener) {
		super.setHttpLinstener(httpListener);
		String url = "http://203.0.113.10:8082/server/searchAllKnowledge/{cityName}/{startPos}/{pageSize}/{sign}";
		httpClient.get(url, params);
	}

}
