/*
 * The process-wide Application keeps a static instance. At start it sets up ActiveAndroid and
 * registers the per-minute DataChangeReceiver. It also holds static state for older screens: the
 * last screen name registered in onStart, and one lazily registered older time receiver. It
 * creates and removes the floating figure view.
 */
package com.eltevex.application;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import qmw.jf.common.view.PersonView;
import qmw.lib.orm.ActiveAndroid;

/** 健康商家application */
public class HealthApplication extends Application {

	// application实例
	private static HealthApplication mInstance = null;

	/** 旧版界面：最近一次在 onStart 中登记的界面类名（界面 setContentView 时清空） */
	public static String mActiveActivityName = "";

	/** 旧版的时间监测器，startService 注册一次 */
	private static qmw.jf.config.DataChangeReceiver olderTimeReceiver = null;

	/** 旧版的悬浮小人 */
	private PersonView personView = null;

	@Override
	public void onCreate() {
		super.onCreate();
		// The instance is stored first, because getInstance and startService read it.
		mInstance = this;
		
		// The ORM is set up before anything else, so later code can use the database.
		ActiveAndroid.initialize(this);
		
		// 注册时间监测器，用于获取分钟的改变
		DataChangeReceiver timeReceiver = new DataChangeReceiver();
		// ACTION_TIME_TICK fires once a minute, and DataChangeReceiver runs on each tick.
		IntentFilter timeFilter = new IntentFilter();
		timeFilter.addAction(Intent.ACTION_TIME_TICK);
		mInstance.registerReceiver(timeReceiver, timeFilter);
		
	}

	/** 获取HealthApplication实例 */
	public static HealthApplication getInstance() {
		return mInstance;
	}
	
	
	/**
	 * 旧版界面在 onStart 中登记自己的类名；与上次登记的相同时返回 true（该界面已加载过，不再重新加载）。
	 */
	public static boolean setStartActivityName(String className) {
		// Calling with "Main" twice in a row returns false, then true; a different name in between
		// resets this.
		boolean same = className.equals(mActiveActivityName);
		mActiveActivityName = className;
		return same;
	}

	/** 旧版：注册旧版的时间监测器（每分钟处理提醒、反馈回复、自动提交和数据更新） */
	public static void startService() {
		// The null check keeps the older receiver from being registered twice. mInstance must
		// already be set by onCreate.
		if (olderTimeReceiver == null) {
			olderTimeReceiver = new qmw.jf.config.DataChangeReceiver();
			mInstance.registerReceiver(olderTimeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
		}
	}

	/** 显示悬浮小人；已显示时重建，以显示最新的提醒数 */
	public void createPerson() {
		if (personView == null) {
			personView = new PersonView(this);
		}
		// Any window already showing is deleted, so createPersonView is only reached with none
		// showing.
		if (personView.isWindowShowing()) {
			personView.deleteView();
		}
		personView.createPersonView();
	}

	/** 隐藏悬浮小人 */
	public void removePerson() {
		if (personView != null && personView.isWindowShowing()) {
			personView.deleteView();
		}
	}
}
