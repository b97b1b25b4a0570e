/*
 * A background service that counts steps. On create, it attaches a StepDetector to the
 * accelerometer at the fastest rate, holds a partial wake lock, and starts a StepThread that turns
 * the detector's count into saved totals. On destroy, it undoes each of these, resets the static
 * step counter and removes the saved step values.
 */
package com.eltevex.application;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.PowerManager;

import qmw.lib.common.share.SPUtil;

public class StepService extends Service {
	private SPUtil sputil = null;
	private StepDetector detector;
	private SensorManager mSensorManager;
	private PowerManager mPowerManager;
	private PowerManager.WakeLock mWakeLock;
	private StepThread stepThread;
	/**
	 * StepThread reads this flag and posts updates only while the service is alive.
	 */
	public static Boolean FLAG = false;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		FLAG = true;
		sputil = new SPUtil(this);
		detector = new StepDetector(this);
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mSensorManager.registerListener(detector,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_FASTEST);
		mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A partial wake lock keeps the CPU running with the screen off, so sensor events keep
		// arriving.
		mWakeLock = mPowerManager.newWakeLock(
				PowerManager.PARTIAL_WAKE_LOCK, "Jackie");
		mWakeLock.acquire();
		
		stepThread = new StepThread();
		// The thread is started after the sensor and wake lock are in place.
		stepThread.initThread(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		FLAG = false;
		if (detector != null) {
			mSensorManager.unregisterListener(detector);
		}
		if (mWakeLock != null) {
			mWakeLock.release();
		}
		// The interrupt ends the thread's loop at its next sleep.
		stepThread.stopThread();
		// The static counter is shared with StepDetector, so it must be reset by hand for the next
		// start.
		StepDetector.current_setp = 0;
		// Removing step_date makes the next run treat the day as new and zero the totals.
		sputil.remove("step_date");
		sputil.remove("totalStep");
		sputil.remove("totalKcal");
		sputil.remove("distance");
		
	}
}
