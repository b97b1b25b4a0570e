/*
 * Sends GET and POST requests on daemon threads from a shared cached pool, using
 * HttpURLConnection. It turns the response status, headers and body into a call to the bound
 * HTTPHandler's sendResult; any exception becomes status 0. serverUrl completes relative paths and
 * can point every host at the health.server system property, and ImageWorker also uses it for
 * image URLs.
 */
package qmw.lib.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import qmw.lib.util.HTTPUtil;

/**
 * 访问服务器的客户端：请求在后台线程执行，结果经绑定的 HTTPHandler 回到主线程。
 */
public class HttpClient {

	/**
	 * Daemon threads do not keep the process alive; the cached pool starts a new thread whenever
	 * none is idle.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "HttpClient");
			t.setDaemon(true);
			return t;
		}
	});

	private final HTTPHandler handler;

	private HttpClient(HTTPHandler handler) {
		this.handler = handler;
	}

	/** 每次调用返回绑定该回调的新客户端 */
	public static HttpClient getHttpClient(HTTPHandler handler, Context context) {
		return new HttpClient(handler);
	}

	/** GET：地址中的每个 {键名} 换成参数值（按路径段编码） */
	public void get(String url, RequestParams params) {
		for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
			try {
				// URLEncoder turns a space into "+", which is replaced with %20 for a path; for
				// example "a b/c" becomes "a%20b%2Fc".
				url = url.replace("{" + e.getKey() + "}",
						URLEncoder.encode(e.getValue(), "UTF-8").replace("+", "%20"));
			} catch (java.io.UnsupportedEncodingException ex) {
				throw new IllegalStateException(ex);
			}
		}
		send("GET", url, null);
	}

	/** POST：对象用 Gson 转成 JSON 作请求体，null 时请求体为空 */
	public void post(String url, Object body) {
		send("POST", url, body);
	}

	private void send(final String method, final String url, final Object body) {
		// Runs on the caller's thread before the request starts, so the dialog appears at once.
		handler.start();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
					conn.setRequestMethod(method);
					if ("POST".equals(method)) {
						conn.setDoOutput(true);
						// The body, if any, is written as JSON through HTTPUtil.getStringEntity,
						// and the stream is closed so the request can complete.
						conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
						OutputStream out = conn.getOutputStream();
						if (body != null) {
							HTTPUtil.getStringEntity(body).writeTo(out);
						}
						out.close();
					}
					int status = conn.getResponseCode();
					List<Header> headers = new ArrayList<Header>();
					for (Map.Entry<String, List<String>> h : conn.getHeaderFields().entrySet()) {
						// HttpURLConnection reports the status line under a null key; an empty
						// list skips it so each Header has a name.
						for (String v : h.getKey() == null ? new ArrayList<String>() : h.getValue()) {
							headers.add(new BasicHeader(h.getKey(), v));
						}
					}
					// Statuses of 400 and above have their body in the error stream, which can be
					// null; the body then stays empty.
					InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
					ByteArrayOutputStream data = new ByteArrayOutputStream();
					if (in != null) {
						byte[] buf = new byte[8192];
						for (int n; (n = in.read(buf)) > 0;) {
							data.write(buf, 0, n);
						}
						in.close();
					}
					handler.sendResult(status, headers.toArray(new Header[0]), data.toByteArray(), null);
				} catch (Exception e) {
					// Any failure, including a malformed URL, is reported as status 0 with null
					// headers and body.
					handler.sendResult(0, null, null, e);
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		});
	}

	/** 旧版代码使用相对路径时的服务器根地址 */
	static final String BASE_URL = "http://203.0.113.10:8082/server/";

	/**
	 * 补全相对路径；系统属性 health.server（如 http://127.0.0.1:8082）设置时，
	 * 代码写明的主机一律换成该地址，路径保持不变。
	 */
	public static String serverUrl(String url) {
		// Relative paths are appended to BASE_URL as they are, for example "api/x" becomes
		// BASE_URL plus "api/x".
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = BASE_URL + url;
		}
		String server = System.getProperty("health.server");
		if (server == null || server.length() == 0) {
			return url;
		}
		int path = url.indexOf('/', url.indexOf("//") + 2);
		return server + (path < 0 ? "/" : url.substring(path));
	}
}
