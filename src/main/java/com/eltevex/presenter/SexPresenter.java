/*
 * Reads and stores the user's sex code in preferences, choosing the matching background on init.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.eltevex.ui.inter.ISexView;
import qmw.lib.common.share.SPUtil;

import qmw.jf.R;

public class SexPresenter {

	private ISexView sexView;
	private Context context;
	private SPUtil spUtil;

	public SexPresenter(ISexView sexView, Context context) {
		this.context = context;
		this.sexView = sexView;
		this.spUtil = new SPUtil(this.context);
	}

	public void init() {
		String sex = spUtil.getValue("userSex", "D01002");
		// D01002 is both the default and the code for the woman background, so a missing value
		// shows that background.
		if ("D01002".equals(sex)) {
			sexView.setDefaultWomanBackground();
		} else {
			sexView.setDefaultManBackground();
		}
	}

	public void save(int id) {
		if (R.id.sex_man == id) {
			spUtil.setValue("userSex", "D01001");
		} else {
			spUtil.setValue("userSex", "D01002");
		}
	}

}
