package com.eltevex.application;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.hardware.Sensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import qmw.lib.common.share.SPUtil;

/**
 * Steps are counted from accelerometer swings above the sensitivity's threshold, at most one
 * per 250 ms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StepDetectorTest {

	/**
	 * The detector is fed events directly, so this sensor only tags them and is never registered
	 * with a SensorManager.
	 */
	private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	/** seconds of swinging by amplitude around gravity at hz swings a second, sampled at 50 Hz */
	private void shake(StepDetector detector, int seconds, double hz, float amplitude) {
		// 50 samples a second: timestamps start at 1 s and step by 20,000,000 ns (20 ms), the same
		// clock as the 0.02 s in the sine.
		for (int i = 0; i < seconds * 50; i++) {
			float z = (float) (9.8 + amplitude * Math.sin(2 * Math.PI * hz * i * 0.02));
			detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor)
					.setValues(new float[] { 0.3f, 0.2f, z }).setTimestamp(1000000000L + i * 20000000L).build());
		}
	}

	@Test
	public void theSensitivitySetsTheThresholdAndStepsAreAtLeast250msApart() {
		Application app = RuntimeEnvironment.getApplication();
		// The count is static and outlives each detector, so it is zeroed before anything is
		// counted.
		StepDetector.current_setp = 0;
		// sensitivity 0: a swing of 3 m/s² is below the threshold of 10 (StepServiceTest walks at 7)
		new SPUtil(app).setValue("sensitivity_value", 0);
		// A fresh detector per phase, so the second phase starts without a last step time.
		shake(new StepDetector(app), 4, 2, 1.5f);
		assertEquals(0, StepDetector.current_setp);
		// sensitivity 7, ten swings in a second: after each step the next peak past 250 ms is 300 ms on
		new SPUtil(app).setValue("sensitivity_value", 7);
		// Ten peaks 100 ms apart: the 250 ms gap lets at most one peak in three count, hence 3.
		shake(new StepDetector(app), 1, 10, 3f);
		assertEquals(3, StepDetector.current_setp);
	}
}
