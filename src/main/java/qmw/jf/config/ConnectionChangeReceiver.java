/*
 * On each connectivity broadcast, stores under "networkType" whether a connected active network
 * exists, and shows a toast when none does.
 */
package qmw.jf.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import qmw.lib.common.share.SPUtil;
import qmw.lib.dialog.ToastDialog;

/**
 * 处理网络链接改变的广播
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {
	SPUtil spUtil = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		spUtil = new SPUtil(context);
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

		// Mobile and Wi-Fi both store true. Any other connected type leaves the stored value as it
		// was.
		if (null != activeNetwork && activeNetwork.isConnected()) {
			if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
				spUtil.setValue("networkType", true);
			} else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
				spUtil.setValue("networkType", true);
			}
		} else {
			ToastDialog.normalToast(context, "网络连接失败,请稍后重试！");
			spUtil.setValue("networkType", false);
		}
	}

}
