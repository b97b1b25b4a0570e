/*
 * Loads the about-us contact details from the server and shows them, then lets the user copy any
 * one of them to the clipboard. init sends the request with sign=phone and, on success, parses the
 * reply with Gson into result. clickToClip later reads that field, so copying does nothing until a
 * successful reply has arrived.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiAboutUsEntity;
import com.eltevex.model.ISetModel;
import com.eltevex.model.SetModel;
import com.eltevex.ui.inter.ISetAboutView;
import com.eltevex.util.CommonPhoneUtil;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

public class SetAboutUsPresenter {

	private ISetAboutView view;
	private ISetModel setModel;
	private Context context;
	/**
	 * Last parsed reply. It stays null until the success callback in init runs and is replaced by
	 * each later init.
	 */
	private ApiAboutUsEntity result;

	public SetAboutUsPresenter(ISetAboutView view, Context context) {
		this.view = view;
		this.context = context;
		this.setModel = new SetModel(this.context);
	}

	public void init() {
		view.startLoading(null);
		RequestParams params = new RequestParams();
		params.put("sign", "phone");
		setModel.searchAboutUs(params, new HttpListener() {

			@Override
			public void onSuccess(String s) {
				Gson gson = new Gson();
				result = gson.fromJson(s, ApiAboutUsEntity.class);
				view.stopLoading();
				// An error code of 7 shows the failure state instead of filling the fields, even
				// though the HTTP call itself succeeded.
				if (result.getErrorCode() == 7) {
					view.failError();
				} else {
					view.success(s);
					view.setSetAboutContact(result.getUserName());
					view.setSetAboutEmail(result.getEmail());
					view.setSetAboutTel(result.getTelephone());
					view.setSetAboutWeixin(result.getWeixin());
					view.setSetAboutXinlang(result.getWeiboNumber());
				}
			}

			@Override
			public void onFail(int i, String s) {
				view.stopLoading();
				view.failError();
			}
		});
	}

	public void clickToClip(int id) {
		// Ignores clicks that arrive before the first reply or after a failed one.
		if (result == null) {
			return;
		}
		switch (id) {
		case R.id.set_about_weixin_lin:
			CommonPhoneUtil.copy(result.getWeixin(), context);
			break;
		case R.id.set_about_tel_lin:
			CommonPhoneUtil.copy(result.getTelephone(), context);
			break;
		case R.id.set_about_email_lin:
			CommonPhoneUtil.copy(result.getEmail(), context);
			break;
		case R.id.set_about_xinlang_lin:
			CommonPhoneUtil.copy(result.getWeiboNumber(), context);
			break;
		case R.id.set_about_contact_lin:
			CommonPhoneUtil.copy(result.getUserName(), context);
			break;
		}
		view.setCopySuccess();
	}
}
