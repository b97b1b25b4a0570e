/*
 * Shows the stored height with its unit and writes the value chosen in the view back to
 * preferences under userHeight, using 155.00 when none is stored.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.eltevex.ui.inter.IHeightView;
import qmw.lib.common.share.SPUtil;

import qmw.jf.R;

public class HeightPresenter {
	private Context context;
	private SPUtil spUtil;
	private IHeightView heightView;

	public HeightPresenter(IHeightView heightView, Context context) {
		this.context = context;
		this.heightView = heightView;

		spUtil = new SPUtil(this.context);
	}

	/**
	 * 初始化数据,传递到View
	 */
	public void init() {
		String height = spUtil.getValue("userHeight", "155.00");
		heightView.setDefaultValue(height);
		heightView.setHeight(height+context.getString(R.string.cm_dp));
	}

	/**
	 * 保存数据
	 */
	public void save() {
		String value = heightView.getChooseValue();
		spUtil.setValue("userHeight", value);
	}
}
