/*
 * Checks whether an active network is connected, stores the result as a boolean under
 * "networkType" and returns it.
 */
package com.eltevex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import qmw.lib.common.share.SPUtil;

/**
 * 网络状态：是否连上网络保存在 "networkType"(QMWDeitCommonConstant.NETWORKCONNECTION)，读者以 true 为有网络。
 */
public class NetWorkUtil {

	/**
	 * 读取当前网络是否连接并保存
	 */
	public static boolean getNetWork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// Having no active network counts as not connected.
		boolean connected = activeNetwork != null && activeNetwork.isConnected();
		new SPUtil(context).setValue("networkType", connected);
		return connected;
	}
}
