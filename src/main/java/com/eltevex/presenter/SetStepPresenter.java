/*
 * Loads and saves the step sensitivity and step length kept in preferences. init fills the seek
 * bars and labels from the stored values and caches the user id. save sends the view's current
 * values and writes them back to preferences only when the server returns code 0.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.model.ISetModel;
import com.eltevex.model.SetModel;
import com.eltevex.ui.inter.ISetStepView;
import qmw.lib.common.share.SPUtil;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

public class SetStepPresenter {

	private ISetStepView view;
	private Context context;
	private SPUtil spUtil;
	private ISetModel setModel;
	private String userId;

	public SetStepPresenter(ISetStepView view, Context context) {
		this.context = context;
		this.view = view;
		this.spUtil = new SPUtil(this.context);
		this.setModel = new SetModel(this.context);
	}

	public void init() {
		int sensitivity = spUtil.getValue("sensitivity_value", 0);
		int step_length = spUtil.getValue("step_length_value", 0);
		view.setSeekBarStepSen(sensitivity);
		view.setStepSen(sensitivity + "");
		// The seek bar position is (length - 40) / 5 in integer arithmetic, so a stored 70 gives
		// position 6 and the default 0 gives -8.
		view.setSeekBarStep((step_length - 40) / 5);
		view.setStep(step_length + context.getString(R.string.cm_dp));
		this.userId = spUtil.getValue("userId", "2");
	}

	public void save() {
		view.startLoading(context.getString(R.string.save_load));
		// Both values are declared final so the callback can store exactly what was sent.
		final int sensitivity = view.getSeekBarStepSen();
		final int stepLength = view.getSeekBarStep();
		RequestParams params = new RequestParams();
		params.put("userSen", sensitivity + "");
		params.put("userStepLength", stepLength + "");
		params.put("userId", userId);
		params.put("sign", "phone");
		setModel.modifyUserStep(params, new HttpListener() {

			@Override
			public void onSuccess(String s) {
				Gson gson = new Gson();
				ApiUserEntity result = gson.fromJson(s, ApiUserEntity.class);
				view.stopLoading();
				int errorCode = result.getErrorCode();
				if (errorCode == 0) {
					spUtil.setValue("sensitivity_value", sensitivity);
					spUtil.setValue("step_length_value", stepLength);
					view.saveSuccess();
				} else if (errorCode == 12) {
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
	}

}
