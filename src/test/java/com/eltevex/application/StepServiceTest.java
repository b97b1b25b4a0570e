package com.eltevex.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.eltevex.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import qmw.lib.common.share.SPUtil;

/**
 * The step service counts the accelerometer's steps and StepThread stores the day's steps (two
 * counted as three), the distance in km and the kcal (weight × km).
 */
@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {

	@Test
	public void sensorStepsBecomeStepsDistanceAndKcal() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SPUtil sp = new SPUtil(app);
		// Sensitivity 7 is the counting level of StepDetectorTest; step length 100 is in cm, as
		// the distance below shows.
		sp.setValue("sensitivity_value", 7);
		sp.setValue("step_length_value", 100);
		sp.setValue("userWeight", "60.00");
		SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The service can only register for a sensor the shadow SensorManager knows, and
		// sendSensorEventToListeners reaches only registered listeners.
		shadowOf(sm).addSensor(sensor);
		ServiceController<StepService> service = Robolectric.buildService(StepService.class).create();
		// the thread starts the day first
		TestServer.await(() -> sp.getValue("step_date", null) != null);
		// 20 s of walking, two steps a second, sampled at 50 Hz: 39 counted (the first swing starts
		// from rest), 19 pairs make 57 steps and the odd one 1
		for (int i = 0; i < 1000; i++) {
			float z = (float) (9.8 + 1.5 * Math.sin(2 * Math.PI * 2 * i * 0.02));
			shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
					.setValues(new float[] { 0.3f, 0.2f, z }).setTimestamp(1000000000L + i * 20000000L).build());
		}
		// Stored values are strings, so these compare text.
		TestServer.await(() -> "58".equals(sp.getValue("totalStep", null)));
		// 58 steps × 100 cm = 0.058 km, stored rounded to 0.06.
		assertEquals("0.06", sp.getValue("distance", null));
		// kcal uses the rounded km: 60 × 0.06 = 3.60, not 60 × 0.058 = 3.48.
		assertEquals("3.60", sp.getValue("totalKcal", null));
		// Destroying the service stops its listener and thread so they do not count into other
		// tests.
		service.destroy();
	}
}
