package com.eltevex.standin;

import android.content.Context;

import qmw.lib.common.share.SPUtil;

/**
 * Stand-in for the map SDK's location service behind com.eltevex.util.MapUtil (Baidu LBS), which
 * can't be had here. It has no position fix: it reports the city the app last stored under
 * "cityName", else 南京市, the city the app's readers fall back on.
 */
public class LocationClient {

	/** Receives the city of a location request. */
	public interface Listener {
		void onReceiveLocation(String cityName);
	}

	private final Context context;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void requestLocation(Listener listener) {
		listener.onReceiveLocation(new SPUtil(context).getValue("cityName", "南京市"));
	}
}
