/*
 * Starts the step service only when a settings flag does not already record it as started.
 */
package com.eltevex.util;

import android.content.Context;
import android.content.Intent;

import com.eltevex.application.StepService;

import qmw.lib.common.share.SPUtil;

/**
 * 后台服务的启动
 */
public class PhoneServiceUtil {

	/**
	 * 启动计步服务；"stepServiceStatus" 为 start 时服务已在运行，不再启动(开机时清除)
	 */
	public static void startService(Context context) {
		SPUtil sp = new SPUtil(context);
		if (!"start".equals(sp.getValue("stepServiceStatus", null))) {
			context.startService(new Intent(context, StepService.class));
			// The flag is set after the start call. While it stays "start", later calls do
			// nothing, whether or not the service is still running.
			sp.setValue("stepServiceStatus", "start");
		}
	}
}
