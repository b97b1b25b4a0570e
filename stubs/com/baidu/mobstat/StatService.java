package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for the statistics SDK's page-visit service: the app reports resumes and pauses of
 * its screens here; this stand-in keeps no statistics and sends nothing.
 */
public class StatService {

	/**
	 * Records nothing, unlike Baidu's SDK, which starts timing a page visit.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void setAppChannel(Context context, String channel, boolean withManifest) {
	}

	public static void setDebugOn(boolean debugOn) {
	}
}
