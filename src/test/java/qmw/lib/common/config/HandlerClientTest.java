package qmw.lib.common.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * handlerRun off the main thread, then handlerSuccess on it; the same client starts again on each
 * onStart of its activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandlerClientTest {

	@Test
	public void runsInBackgroundThenSucceedsOnMainThreadEachStart() throws Exception {
		final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
		HandlerClient client = new HandlerClient(RuntimeEnvironment.getApplication(), false) {
			@Override
			public void handlerRun() {
				calls.add("run main=" + (Looper.myLooper() == Looper.getMainLooper()));
			}

			@Override
			public void handlerSuccess() {
				calls.add("success main=" + (Looper.myLooper() == Looper.getMainLooper()));
			}
		};
		client.start();
		awaitMainPost();
		client.start();
		awaitMainPost();
		assertEquals("[run main=false, success main=true, run main=false, success main=true]", calls.toString());
	}

	private static void awaitMainPost() throws InterruptedException {
		for (int i = 0; i < 3000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
