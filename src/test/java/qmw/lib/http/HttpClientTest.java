/*
 * Starts an HttpServer on a free local port. It records each request as "method raw-path body" and
 * always answers {"errorCode":0}, with status 500 when the path contains "broken". Requests go out
 * two ways: through the models (ToolModel, AccessModel) with an HttpListener, and through
 * HttpClient.getHttpClient with an HTTPHandler. Both kinds of callback append to results, and
 * awaitResults polls results while running the main looper. Each request is awaited before the
 * next is sent, so the index of an entry in seen matches the order of the calls.
 */
package qmw.lib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.eltevex.health.api.entity.ApiAccessEntity;
import com.eltevex.model.AccessModel;
import com.eltevex.model.ToolModel;
import com.eltevex.presenter.HttpListener;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Requests of the models and the older code reach a server started here through health.server;
 * results come back on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {

	private HttpServer server;
	/** "METHOD raw-path body" of each request the server saw */
	private final List<String> seen = new ArrayList<String>();
	/** what the callbacks got, with whether they ran on the main looper */
	private final List<String> results = new ArrayList<String>();

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// A GET has an empty body, which is why the expected GET line ends in a space.
			String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			// Locked because the handler runs on the server's threads while the test reads the
			// list.
			synchronized (seen) {
				seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath() + " " + body);
			}
			byte[] answer = "{\"errorCode\":0}".getBytes("UTF-8");
			// Only the status depends on the path. A failed request still carries the body, which
			// onFail receives as its message.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().contains("broken") ? 500 : 200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		System.setProperty("health.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		System.clearProperty("health.server");
		server.stop(0);
	}

	/**
	 * Each entry starts with whether the callback ran on the main looper. The expected "true ..."
	 * lines depend on this.
	 */
	private final HttpListener listener = new HttpListener() {
		public void onSuccess(String response) {
			results.add((Looper.myLooper() == Looper.getMainLooper()) + " ok " + response);
		}

		public void onFail(int errorNo, String errorMsg) {
			results.add((Looper.myLooper() == Looper.getMainLooper()) + " fail " + errorNo + " " + errorMsg);
		}
	};

	private final HTTPHandler handler = new HTTPHandler(false) {
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			results.add("ok " + statusCode);
		}

		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// Calls the base onFailure first, then records the status and whether an error object
			// came with it.
			super.onFailure(statusCode, headers, responseBody, error);
			results.add("fail " + statusCode + " " + (error != null));
		}
	};

	/**
	 * Sleeps 10 ms and idles the main looper up to 3000 times, so that callbacks posted there run.
	 * It then asserts the exact count, so an extra callback fails the test as well.
	 */
	private void awaitResults(int count) throws InterruptedException {
		for (int i = 0; i < 3000 && results.size() < count; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(count, results.size());
	}

	@Test
	public void getFillsEachPlaceholderWithTheEncodedValueAndAnswersOnTheMainLooper() throws Exception {
		RequestParams params = new RequestParams();
		params.put("height", "165,D01002");
		params.put("weight", "6 5/中");
		params.put("sign", "phone");
		new ToolModel(RuntimeEnvironment.getApplication()).getBmiByHeightAndWeight(params, listener);
		awaitResults(1);
		// Each value appears percent-encoded as UTF-8 in its own path segment. For example, "6
		// 5/中" becomes 6%205%2F%E4%B8%AD: the space is %20 rather than +, and the slash is %2F, so
		// it cannot split the path.
		assertEquals("GET /server/getBmiByHeightAndWeight/165%2CD01002/6%205%2F%E4%B8%AD/phone ", seen.get(0));
		assertEquals("true ok {\"errorCode\":0}", results.get(0));
	}

	@Test
	public void postSendsTheObjectAsJsonAStringAsAJsonStringAndNullAsNothing() throws Exception {
		ApiAccessEntity access = new ApiAccessEntity();
		access.setAccess_page_id("登录");
		new AccessModel(RuntimeEnvironment.getApplication()).saveAccessEntity(access, listener);
		awaitResults(1);
		HttpClient.getHttpClient(handler, null).post("modifyVisonUser", "123");
		awaitResults(2);
		HttpClient.getHttpClient(handler, null).post("saveNote", null);
		awaitResults(3);
		// The entity is posted as a JSON object. Only one field is checked, because the other
		// fields and their order are not pinned down.
		assertTrue(seen.get(0), seen.get(0).startsWith("POST /server/saveAccess {"));
		assertTrue(seen.get(0), seen.get(0).contains("\"access_page_id\":\"登录\""));
		// A String body is sent as a JSON string, with quotes, and a null body sends nothing.
		assertEquals("POST /server/modifyVisonUser \"123\"", seen.get(1));
		assertEquals("POST /server/saveNote ", seen.get(2));
	}

	@Test
	public void errorStatusAndUnreachableServerGoToOnFailure() throws Exception {
		new ToolModel(RuntimeEnvironment.getApplication()).getKcalByKgValue(new RequestParams() {
			{
				put("kg", "broken");
				put("sign", "phone");
			}
		}, listener);
		awaitResults(1);
		// A 500 reaches onFail on the main looper with the status as errorNo and the response body
		// as errorMsg.
		assertEquals("true fail 500 {\"errorCode\":0}", results.get(0));
		// With the server stopped, there is no HTTP status, so onFailure gets 0 together with a
		// non-null error.
		server.stop(0);
		HttpClient.getHttpClient(handler, null).get("searchRepaly/{userId}", new RequestParams());
		awaitResults(2);
		assertEquals("fail 0 true", results.get(1));
	}

	@Test
	public void aScreensRequestShowsTheProgressDialogUntilItsAnswer() throws Exception {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		HttpClient.getHttpClient(new HTTPHandler(screen) {
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				results.add("ok " + statusCode);
			}
		}, screen).post("saveNote", null);
		// The screen's dialog is already showing when post returns, before any answer. It is gone
		// once onSuccess has run.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		awaitResults(1);
		assertTrue(!dialog.isShowing());
	}
}
