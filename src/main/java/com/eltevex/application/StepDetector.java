/*
 * Counts steps from accelerometer events. It follows the rise and fall of the acceleration
 * magnitude and adds one to the shared static counter when a peak clears the threshold above the
 * lowest valley since the last step. Both statics are shared by every instance, and each new
 * instance reloads the saved sensitivity for all of them.
 */
package com.eltevex.application;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import qmw.lib.common.share.SPUtil;

/**
 * 
 * description 计步：监听加速度，合加速度由谷底升到波峰的幅度超过阈值记一步，两步至少相隔 250 毫秒。
 * 阈值为 10/(1+灵敏度) m/s²，灵敏度越高阈值越低。
 */
public class StepDetector implements SensorEventListener {

	/** 已走的步数 */
	public static int current_setp = 0;
	/** 灵敏度，设置页保存为 sensitivity_value */
	public static int sensitivity = 7;

	/** 两步的最短间隔(纳秒) */
	private static final long MIN_STEP_INTERVAL = 250000000L;

	/**
	 * Last magnitude and the sign of the last non-zero change; both start at 0, so the first event
	 * cannot register a turn.
	 */
	private float lastValue;
	private float lastDirection;
	/** 上一步以来的最低谷 */
	private float valley = Float.MAX_VALUE;
	/**
	 * Sensor timestamp of the last counted step in nanoseconds; starting at 0 lets the first peak
	 * pass the interval test.
	 */
	private long lastStepTime;

	public StepDetector(Context context) {
		sensitivity = new SPUtil(context).getValue("sensitivity_value", 7);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] v = event.values;
		float value = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
		// 1 while rising, -1 while falling, 0 when flat.
		float direction = Math.signum(value - lastValue);
		// A sign flip means the previous sample was a turning point; with the default sensitivity
		// 7 a peak must be more than 10/8 = 1.25 above the valley.
		if (direction != 0 && direction == -lastDirection) {
			if (direction > 0) {
				// 上一个值是谷
				valley = Math.min(valley, lastValue);
			} else if (lastValue - valley > 10f / (1 + sensitivity)
					&& event.timestamp - lastStepTime >= MIN_STEP_INTERVAL) {
				// 上一个值是峰
				current_setp++;
				lastStepTime = event.timestamp;
				// Forces the next step to rise from a fresh valley.
				valley = Float.MAX_VALUE;
			}
		}
		// Flat samples keep the old direction, so a plateau between a rise and a fall still counts
		// as a single turn.
		if (direction != 0) {
			lastDirection = direction;
		}
		lastValue = value;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
