/*
 * Posts one status-bar notification whose tap launches the given activity class as a launcher
 * entry in a new task. The notification has the default sound and is cancelled automatically when
 * tapped. Every call uses notification id 0, so each new notification replaces the one before it,
 * and each call builds a fresh PendingIntent with request code 1.
 */
package com.eltevex.application;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import qmw.jf.R;

public class NotificactionService {
	private Context mContext;

	public NotificactionService(Context context) {
		mContext = context;
	}

	/**
	 * 获取通知
	 * 
	 * @param title
	 * @param text
	 * @param ticker
	 * @param intentClass
	 */
	@SuppressLint("InlinedApi")
	public void addNotificaction(String title, String text,
			String ticker, Class<?> intentClass) {
		// MAIN plus LAUNCHER, together with RESET_TASK_IF_NEEDED, makes the tap act like opening
		// the app from the launcher.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setClass(mContext, intentClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		
		// With flags 0, an existing PendingIntent that matches this intent is returned as it is.
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 1,
				intent, 0);
		// 获取默认的NotificationManager
		NotificationManager mNotificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// 定义状态栏显示的通知Title,并为Notification添加默认属性
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				mContext);
		mBuilder.setContentTitle(title)
				.setContentText(text)
				.setContentIntent(pendingIntent)
				// 设置PendingIntent
				.setTicker(ticker).setWhen(System.currentTimeMillis())
				// 设置当该通知显示给用户时，该通知应该距离现在有多久
				.setPriority(Notification.PRIORITY_DEFAULT)
				// 设置该通知优先级
				.setAutoCancel(true)
				// 设置这个标志当用户单击面板就可以让通知将自动取消
				.setOngoing(false)
				// ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待
				.setDefaults(Notification.DEFAULT_SOUND) // 打开默认声音
				.setSmallIcon(R.drawable.ic_launcher);
		// The fixed id 0 makes each call replace the previous notification instead of adding
		// another.
		mNotificationManager.notify(0, mBuilder.build());
	}
}
