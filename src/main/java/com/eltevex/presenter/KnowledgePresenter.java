/*
 * Loads the knowledge entries for the user's city and gives them to the view as a list adapter.
 * init reads the saved city name, starts the loading indicator and asks the model for matching
 * entries. On success the JSON array is parsed into the list field, and initKnowledge wraps it in
 * a KnowledgeAdapter. On failure the loading indicator stops and the view is told of the error.
 */
package com.eltevex.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.KnowledgeAdapter;
import com.eltevex.health.api.entity.ApiKnowledgeEntity;
import com.eltevex.model.IKnowledgeModel;
import com.eltevex.model.KnowledgeModel;
import com.eltevex.ui.inter.IKnowledgeView;
import qmw.lib.common.share.SPUtil;

import java.util.List;

import qmw.lib.http.RequestParams;

public class KnowledgePresenter {

	private Context context = null;
	private FragmentManager fm = null;
	private IKnowledgeView knowView = null;
	private IKnowledgeModel knowModel = null;
	private SPUtil sputil = null;
	/**
	 * Filled by the success callback of init and read by initKnowledge, so it stays null until the
	 * first response arrives.
	 */
	private List<ApiKnowledgeEntity> list = null;

	public KnowledgePresenter(IKnowledgeView mainView, Context context, FragmentManager fm) {
		this.context = context;
		this.fm = fm;
		this.knowView = mainView;
		knowModel = new KnowledgeModel(this.context);
		sputil = new SPUtil(this.context);
	}

	public void init() {
		// Uses a fixed default city when no city name has been saved.
		String cityname = sputil.getValue("cityName", "南京市");
		knowView.startLoading(null);
		// 设置传入的参数
		RequestParams params = new RequestParams();
		params.put("cityName", cityname);
		params.put("startPos", "0");
		params.put("pageSize", "0");
		params.put("sign", "phone");
		knowModel.searchKnowledgeByCityName(params, new HttpListener() {

			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
				// ApiKnowledgeEntity objects rather than untyped maps.
				list = gson.fromJson(json, new TypeToken<List<ApiKnowledgeEntity>>() {
				}.getType());
				initKnowledge();
				knowView.stopLoading();
			}

			@Override
			public void onFail(int code, String message) {
				knowView.stopLoading();
				knowView.failError();
			}

		});
	}

	private void initKnowledge() {
		// The view gets null before the new adapter, the same order MainPresenter uses; the last
		// adapter argument is a key string that differs between the two screens.
		knowView.setListView(null);
		KnowledgeAdapter adapter = new KnowledgeAdapter(context, list, fm, "knowDetailUrl_list");
		knowView.setListView(adapter);
	}
}
