/*
 * Changes the user's password. save compares the stored password with what the user typed as the
 * current one. Only on a match does it send the new password with the user id to the server; on a
 * mismatch no request is made.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.model.ISetModel;
import com.eltevex.model.SetModel;
import com.eltevex.ui.inter.ISetPassWordView;
import qmw.lib.common.share.SPUtil;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

public class SetPassWordPresenter {

	private ISetPassWordView view;
	private Context context;
	private SPUtil spUtil;
	private ISetModel setModel;

	public SetPassWordPresenter(ISetPassWordView view, Context context) {
		this.view = view;
		this.context = context;
		this.spUtil = new SPUtil(this.context);
		this.setModel = new SetModel(this.context);
	}

	public void save() {
		String currentPwd = spUtil.getValue("userPwd", null);
		String inputCurrentPwd = view.getSetPasswordCurrent();
		if (currentPwd.equals(inputCurrentPwd)) {
			view.startLoading(context.getString(R.string.save_load));
			// Declared final so the callback can store the same value once the server accepts it.
			final String newPwd = view.getSetPasswordNew();
			String userId = spUtil.getValue("userId", "2");
			RequestParams params = new RequestParams();
			params.put("userId", userId);
			params.put("newPassword", newPwd);
			params.put("sign", "phone");
			setModel.modifyUserPassWord(params, new HttpListener() {

				@Override
				public void onSuccess(String s) {
					Gson gson = new Gson();
					ApiUserEntity result = gson.fromJson(s, ApiUserEntity.class);
					view.stopLoading();
					int errorCode = result.getErrorCode();
					// Code 0 stores the new password and then clears the preferences. Code 7 shows
					// saveError, and any other code is treated like a network failure.
					if (errorCode == 0) {
						spUtil.setValue("userPwd", newPwd);
						spUtil.clear();
						view.saveSuccess();
					} else if (errorCode == 7) {
						view.saveError();
					} else {
						view.saveHttpError();
					}
				}

				@Override
				public void onFail(int i, String s) {
					view.stopLoading();
					view.saveHttpError();
				}
			});
		} else {
			view.setPassWordError();
		}
	}

}
