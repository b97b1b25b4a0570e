/*
 * Shows and toggles the floating-window setting kept under windowStatus in preferences. init reads
 * the value into status and formats the label. doSet reads that field, so init must run first.
 * doSet then flips the value, stores it and calls init again to refresh the label.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.eltevex.application.HealthApplication;
import com.eltevex.ui.inter.ISetPOPOView;
import qmw.lib.common.share.SPUtil;

import qmw.jf.R;

/**
 * 设置悬浮窗逻辑交互类
 */
public class SetPOPOPresenter {

	private ISetPOPOView view;
	private Context context;
	private SPUtil spUtil;
	private String status;

	public SetPOPOPresenter(ISetPOPOView view, Context context) {
		this.context = context;
		this.view = view;
		this.spUtil = new SPUtil(this.context);
	}

	public void init() {
		String sAgeFormatString = context.getString(R.string.set_pop_status);
		// Any stored value other than "show" is shown with the hidden label.
		status = spUtil.getValue("windowStatus", "show");
		String statusName;
		if (status.equals("show")) {
			statusName = context.getString(R.string.set_pop_show);
		} else {
			statusName = context.getString(R.string.set_pop_none);
		}
		String result = String.format(sAgeFormatString, statusName);
		view.setStatus(result);
	}

	public void doSet() {
		// 旧版界面按 isChange 显示或隐藏豌豆宝宝（"1" 显示，"0" 隐藏），小人显示前要先存好
		if (status.equals("show")) {
			status = "none";
			spUtil.setValue("isChange", "0");
			HealthApplication.getInstance().removePerson();
		} else {
			status = "show";
			spUtil.setValue("isChange", "1");
			HealthApplication.getInstance().createPerson();
		}
		// windowStatus is written only after the person has been created or removed and isChange
		// has been stored.
		spUtil.setValue("windowStatus", status);
		view.success(null);
		init();
	}

}
