/*
 * Runs a local HttpServer that serves an APK's bytes and points the health.server property at it.
 * It then accepts UpdateManager's offer dialog and polls until the installer intent appears. The
 * test compares the downloaded file with the served bytes, and restores the property and stops the
 * server in every case.
 */
package com.eltevex.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Accepting the update downloads the APK from the server (health.server) and opens the installer
 * on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateManagerTest {

	@Test
	public void acceptedUpdateDownloadsAndInstalls() throws Exception {
		// 50000 bytes from a fixed seed give repeatable content that is large enough for the
		// comparison to mean something.
		final byte[] apk = new byte[50000];
		new Random(1).nextBytes(apk);
		// Port 0 lets the system pick a free port; it is read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Only this path is served, with the exact length as the content length.
		server.createContext("/hm/health.apk", exchange -> {
			exchange.sendResponseHeaders(200, apk.length);
			exchange.getResponseBody().write(apk);
			exchange.close();
		});
		server.start();
		// The URL passed below names another host, but the bytes can only come from here, so the
		// download takes its host from this property and keeps the path.
		System.setProperty("health.server", "http://127.0.0.1:" + server.getAddress().getPort());
		try {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			new UpdateManager(activity).checkUpdate("http://203.0.113.10:8082/hm/health.apk", "health.apk", "修复问题");
			AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("修复问题", shadowOf(offer).getMessage());
			offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Intent install = null;
			// Polls for up to 600 × 50 ms = 30 s, idling the main looper each time so callbacks
			// posted from the download thread can run.
			for (int i = 0; i < 600 && install == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
				install = shadowOf(activity).getNextStartedActivity();
			}
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			// The intent's data path names the saved file, which must match the served bytes
			// exactly.
			assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		} finally {
			// Clearing the property in finally keeps it from leaking into other tests.
			System.clearProperty("health.server");
			server.stop(0);
		}
	}
}
