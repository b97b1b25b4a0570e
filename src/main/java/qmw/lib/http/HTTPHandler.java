/*
 * Receives HttpClient results: start runs on the calling thread before the request, and sendResult
 * posts the outcome to the main thread, dismissing the progress dialog and choosing onSuccess or
 * onFailure. A status of 0 with a Throwable means the request threw before finishing.
 */
package qmw.lib.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;

import qmw.lib.dialog.LibProgressDialog;

/**
 * 请求回调：HttpClient 在后台线程完成请求后，把结果交到主线程；
 * 2xx 调用 onSuccess，其他状态码或网络异常调用 onFailure（网络异常时状态码为 0）。
 */
public abstract class HTTPHandler {

	Context context;

	/** 请求时是否显示进度框 */
	boolean showDialog;

	private LibProgressDialog dialog;

	public HTTPHandler(Context context) {
		this(context, true);
	}

	public HTTPHandler(Context context, boolean showDialog) {
		this.context = context;
		this.showDialog = showDialog;
	}

	public HTTPHandler(boolean showDialog) {
		// With a null context, start never shows a dialog, whatever showDialog is.
		this(null, showDialog);
	}

	public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	}

	/** 请求开始：需要时在界面上显示进度框 */
	void start() {
		// Only an Activity context can host the dialog; any other context skips it.
		if (showDialog && context instanceof android.app.Activity) {
			dialog = new LibProgressDialog(context, "加载中...");
			dialog.show();
		}
	}

	/** 在主线程上回调结果 */
	void sendResult(final int statusCode, final Header[] headers, final byte[] responseBody,
			final Throwable error) {
		// Posting lets sendResult be called from the request thread while the callbacks run on the
		// main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// Integer division keeps only the hundreds digit; for example 204/100 = 2
				// succeeds, while 404 and 0 go to onFailure.
				if (error == null && statusCode / 100 == 2) {
					onSuccess(statusCode, headers, responseBody);
				} else {
					onFailure(statusCode, headers, responseBody, error);
				}
			}
		});
	}
}
