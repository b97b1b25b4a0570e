package com.eltevex.application;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import qmw.lib.orm.ActiveAndroid;

/** 健康商家application */
public class HealthApplication extends Application {

	// application实例
	private static HealthApplication mInstance = null;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else so getInstance() works for code run during startup.
		mInstance = this;
		
		// The database is initialized before the receiver is registered, because the tick handler
		// may use local data.
		ActiveAndroid.initialize(this);
		
		// 注册时间监测器，用于获取分钟的改变
		DataChangeReceiver timeReceiver = new DataChangeReceiver();
		IntentFilter timeFilter = new IntentFilter();
		timeFilter.addAction(Intent.ACTION_TIME_TICK);
		// ACTION_TIME_TICK is only delivered to receivers registered in code. This one lives as
		// long as the process.
		mInstance.registerReceiver(timeReceiver, timeFilter);
		
	}

	/** 获取HealthApplication实例 */
	public static HealthApplication getInstance() {
		// Returns null before Application.onCreate has run.
		return mInstance;
	}
	
	
}
