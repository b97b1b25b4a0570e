/*
 * When the broadcast arrives, it clears the saved running-state flags of the main and step
 * services and then starts the phone services through PhoneServiceUtil.
 */
package com.eltevex.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eltevex.util.PhoneServiceUtil;
import qmw.lib.common.share.SPUtil;

public class BootBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 启动service
		SPUtil spUtil = new SPUtil(context);
		// The service start runs whenever getValue returns non-null; the default here is "2".
		String userId = spUtil.getValue("userId", "2");
		if (userId != null) {
			// Both status values are cleared first, so the start does not see values left from
			// before the broadcast.
			spUtil.setValue("mainServiceStatus", null);
			spUtil.setValue("stepServiceStatus", null);
			PhoneServiceUtil.startService(context);
		}
	}
}
