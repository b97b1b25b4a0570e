/*
 * Sends the boot broadcast to BootBroadcastReceiver and watches the Robolectric service queue to
 * see when StepService is started and when a direct startService call adds nothing.
 */
package com.eltevex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.eltevex.application.BootBroadcastReceiver;
import com.eltevex.application.StepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Boot starts the step service; while it runs it is not started again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneServiceUtilTest {

	@Test
	public void bootStartsTheStepServiceOnce() {
		Application app = RuntimeEnvironment.getApplication();
		// The shadow keeps started services in a queue, and each getNextStartedService call
		// removes one.
		new BootBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		PhoneServiceUtil.startService(app);
		// The direct start right after the boot start queues nothing.
		assertNull(shadowOf(app).getNextStartedService());
		new BootBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		// A second boot broadcast queues a start again.
		assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
