/*
 * Runs handlerRun on a new thread, then posts handlerSuccess to the main thread, optionally with a
 * waiting dialog shown in between. Each start shows its own dialog and starts its own thread.
 */
package qmw.lib.common.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import qmw.lib.dialog.LibProgressDialog;

/**
 * 后台任务：{@link #start()} 在新线程里执行 {@link #handlerRun()}，完成后在主线程执行
 * {@link #handlerSuccess()}。可多次 start，每次一个新线程。
 */
public abstract class HandlerClient {

	private final Context context;

	private final boolean showDialog;

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * @param showDialog
	 *            执行期间是否显示等待框
	 */
	public HandlerClient(Context context, boolean showDialog) {
		this.context = context;
		this.showDialog = showDialog;
	}

	/**
	 * 后台执行的工作
	 */
	public abstract void handlerRun();

	/**
	 * 后台工作完成后在主线程执行
	 */
	public abstract void handlerSuccess();

	public void start() {
		// start must be called on the main thread when showDialog is true, since it creates and
		// shows a Dialog.
		final LibProgressDialog dialog = showDialog ? new LibProgressDialog(context, "加载中...") : null;
		if (dialog != null) {
			dialog.show();
		}
		new Thread() {
			@Override
			public void run() {
				handlerRun();
				// Posting happens only after handlerRun returns normally; if it throws, neither
				// the dismiss nor handlerSuccess runs.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (dialog != null) {
							dialog.dismiss();
						}
						handlerSuccess();
					}
				});
			}
		}.start();
	}
}
