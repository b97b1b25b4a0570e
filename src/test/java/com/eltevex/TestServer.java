package com.eltevex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eltevex.health.server.HealthServer;

import java.util.function.BooleanSupplier;

/**
 * Test support: the stand-in server on a free port with health.server pointing at it, and a wait
 * that runs the main looper until the app's callbacks have done their work.
 */
public final class TestServer {

	private TestServer() {
	}

	/** Starts a fresh server (empty state) and points the app at it. */
	public static int start() throws Exception {
		int port = HealthServer.start(0);
		System.setProperty("health.server", "http://127.0.0.1:" + port);
		return port;
	}

	/** Runs the main looper until done holds, at most five seconds. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (!done.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}
}
