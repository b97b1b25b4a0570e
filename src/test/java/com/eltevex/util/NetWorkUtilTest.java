/*
 * Checks that NetWorkUtil.getNetWork writes the connectivity flag into the shared preferences
 * under "networkType", for both the offline case and the connected case.
 */
package com.eltevex.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import qmw.lib.common.share.SPUtil;

/**
 * The connectivity state is stored where the screens read it, which counts a missing value as
 * online.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetWorkUtilTest {

	@Test
	public void storesWhetherANetworkIsConnected() {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
		SPUtil sp = new SPUtil(app);
		// A null active network means no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		NetWorkUtil.getNetWork(app);
		// The read defaults to true, so false here proves that a value was written.
		assertFalse(sp.getValue("networkType", true));
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		NetWorkUtil.getNetWork(app);
		// This time the default is false, so true proves the connected state was written.
		assertTrue(sp.getValue("networkType", false));
	}
}
