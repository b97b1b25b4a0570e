/*
 * Registers one receiver for ACTION_CLOSE_SYSTEM_DIALOGS on the given context and maps the
 * broadcast's reason extra to the listener. startListen and stopListen are paired on the same
 * context, and a second startListen keeps the first receiver.
 */
package qmw.lib.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听 Home 键：系统关闭对话框的广播里 reason 为 homekey 是按下，recentapps 是长按。
 */
public class HomeKeyObserver {

	/**
	 * Home 键的回调
	 */
	public interface OnHomeKeyListener {
		void onHomeKeyPressed();

		void onHomeKeyLongPressed();
	}

	private final Context mContext;

	private OnHomeKeyListener mListener;

	private BroadcastReceiver mReceiver;

	public HomeKeyObserver(Context context) {
		mContext = context;
	}

	public void setHomeKeyListener(OnHomeKeyListener listener) {
		mListener = listener;
	}

	/**
	 * 开始监听
	 */
	public void startListen() {
		// Returning here keeps exactly one receiver registered; a second registration would report
		// each key press twice.
		if (mReceiver != null) {
			return;
		}
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String reason = intent.getStringExtra("reason");
				// The listener is read on each broadcast, so it can be set or changed after
				// startListen. Reasons other than homekey and recentapps are ignored.
				if (mListener == null || reason == null) {
					return;
				}
				if ("homekey".equals(reason)) {
					mListener.onHomeKeyPressed();
				} else if ("recentapps".equals(reason)) {
					mListener.onHomeKeyLongPressed();
				}
			}
		};
		mContext.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

	/**
	 * 停止监听
	 */
	public void stopListen() {
		if (mReceiver != null) {
			// Clearing the field lets startListen register again and makes a second stopListen do
			// nothing.
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}
}
