/*
 * Loads one image through ImageCacheUtil's worker from a local HttpServer on whatever port it
 * bound. The image URL names another host, yet the server counts the request, so the request
 * follows the health.server setting. The served PNG is the app's loading_1 drawable. The pixel at
 * (24, 24) tells it (GREEN) from the bgno placeholder (0xFFDDDDDD). A second worker of the same
 * cache name reuses the loaded bitmap. A 404 leaves the placeholder in place.
 */
package qmw.lib.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qmw.jf.R;

/**
 * Image loading through the health.server setting: placeholder while loading and on failure,
 * the memory cache shared by workers of one cache name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageWorkerTest {

	/**
	 * The colour at (24, 24) of the served loading_1.png, as the test expects once the bitmap is
	 * shown.
	 */
	private static final int GREEN = 0xFF2E9E5B;

	private HttpServer server;

	/**
	 * An AtomicInteger, because the handler runs on the server's thread while the test reads the
	 * count on its own thread.
	 */
	private final AtomicInteger requests = new AtomicInteger();

	@Before
	public void startServer() throws Exception {
		final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/loading_1.png"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			// Only this path returns the PNG. Any other path gets a 404 with length -1, which for
			// HttpServer means no response body.
			boolean found = exchange.getRequestURI().getPath().equals("/hm/foodOrSportImg/a.png");
			exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
			if (found) {
				exchange.getResponseBody().write(png);
			}
			exchange.close();
		});
		server.start();
		// Set after start, since the port is known only once the server has bound.
		System.setProperty("health.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		System.clearProperty("health.server");
		server.stop(0);
	}

	@Test
	public void loadsOnceThenServesFromCacheAndKeepsPlaceholderOnFailure() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		String url = "http://203.0.113.10:8082/hm/foodOrSportImg/a.png";
		ImageView first = new ImageView(context);
		ImageCacheUtil.getImageCache(context, "FoodSportImg", R.drawable.bgno).loadBitmap(url, first, false);
		// Right after loadBitmap, the view shows the placeholder. The loaded bitmap appears only
		// once the worker's post to the main looper is run by awaitMainPost.
		assertEquals(0xFFDDDDDD, pixel(first));
		awaitMainPost();
		assertEquals(GREEN, pixel(first));

		ImageView second = new ImageView(context);
		// A second worker of cache name "FoodSportImg" takes the placeholder by name instead of by
		// id, and uses the two-argument loadBitmap. It gets the very same Bitmap instance without
		// waiting on the looper, and the request count stays at 1, so the memory cache answered.
		ImageCacheUtil.getImageCache(context, "FoodSportImg", "bgno").loadBitmap(url, second);
		assertSame(bitmap(first), bitmap(second));
		assertEquals(1, requests.get());

		ImageView missing = new ImageView(context);
		ImageCacheUtil.getImageCache(context, "FoodSportImg", R.drawable.bgno)
				.loadBitmap("http://203.0.113.10:8082/hm/foodOrSportImg/none.png", missing, false);
		awaitMainPost();
		// The 404 still counts as a request, which makes two. The view keeps the placeholder.
		assertEquals(2, requests.get());
		assertEquals(0xFFDDDDDD, pixel(missing));
	}

	private static Bitmap bitmap(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private static int pixel(ImageView view) {
		return bitmap(view).getPixel(24, 24);
	}

	/** Waits for the worker's result to reach the main looper, then runs it. */
	static void awaitMainPost() throws InterruptedException {
		// Sleeps in 10 ms steps, up to 3000 times (about 30 s), while the main looper has nothing
		// queued. idle then runs whatever was posted. If nothing came, idle runs nothing and the
		// caller's assertion fails.
		for (int i = 0; i < 3000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
