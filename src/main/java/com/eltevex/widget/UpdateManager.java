/*
 * Asks the user to confirm an update, then shows a progress dialog that cannot be cancelled while
 * a background thread downloads the package. The file goes into the external cache directory, or
 * the internal cache if there is none, and the system installer is then started on it. The
 * download thread touches the UI only by posting to the main-looper handler. cancelUpdate is the
 * one flag shared with the dialog's cancel button, and it is volatile so the thread sees the
 * change between reads.
 */
package com.eltevex.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import qmw.jf.R;
import qmw.lib.http.HttpClient;

/**
 * 
 * description 软件更新：提示有新版本，确认后在后台下载安装包并显示进度，下载完成后打开安装界面。
 */
public class UpdateManager {

	private Context mContext;
	private Handler handler = new Handler(Looper.getMainLooper());
	private Dialog downloadDialog;
	private ProgressBar progressBar;
	/** 点了取消后停止下载 */
	private volatile boolean cancelUpdate;

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	/**
	 * 提示有新版本
	 * 
	 * @param apkUrl 安装包地址
	 * @param fileName 保存的文件名
	 * @param updateContent 更新内容
	 */
	public void checkUpdate(final String apkUrl, final String fileName, String updateContent) {
		new AlertDialog.Builder(mContext)
				.setTitle(R.string.soft_update_dialog_info)
				.setMessage(updateContent)
				.setPositiveButton(R.string.soft_update_dialog_updatebtn, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						showDownloadDialog(apkUrl, fileName);
					}
				})
				.setNegativeButton(R.string.soft_update_dialog_later, null)
				.show();
	}

	private void showDownloadDialog(String apkUrl, String fileName) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
		progressBar = (ProgressBar) v.findViewById(R.id.softupdate_progress_progressId);
		v.findViewById(R.id.dialog_update_cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The download loop checks this flag before each read, so cancelling stops after
				// at most the current buffer and skips installation.
				cancelUpdate = true;
				downloadDialog.dismiss();
			}
		});
		downloadDialog = new AlertDialog.Builder(mContext)
				.setTitle(R.string.soft_updating_dialog_title)
				.setView(v)
				.setCancelable(false)
				.show();
		download(apkUrl, fileName);
	}

	/** 后台下载安装包，完成后打开安装界面 */
	private void download(final String apkUrl, final String fileName) {
		File dir = mContext.getExternalCacheDir();
		// getExternalCacheDir returns null when shared storage is unavailable, hence the fallback
		// to the internal cache.
		final File apkFile = new File(dir != null ? dir : mContext.getCacheDir(), fileName);
		new Thread() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(HttpClient.serverUrl(apkUrl)).openConnection();
					// This is -1 when the server sends no length, and progress then stays at 0.
					int length = conn.getContentLength();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(apkFile);
					byte[] buf = new byte[8192];
					int count = 0;
					for (int n; !cancelUpdate && (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
						count += n;
						// Multiplying as a long before dividing avoids int overflow on large
						// files, e.g. 3,000,000 of 6,000,000 bytes gives 50.
						final int progress = length > 0 ? (int) (count * 100L / length) : 0;
						handler.post(new Runnable() {
							public void run() {
								progressBar.setProgress(progress);
							}
						});
					}
					out.close();
					in.close();
					// After a cancel nothing is posted, because the cancel button has already
					// dismissed the dialog.
					if (!cancelUpdate) {
						handler.post(new Runnable() {
							public void run() {
								downloadDialog.dismiss();
								installApk(apkFile);
							}
						});
					}
				} catch (Exception e) {
					// Any failure while connecting, reading or writing dismisses the dialog and
					// shows the failure toast on the main thread.
					handler.post(new Runnable() {
						public void run() {
							downloadDialog.dismiss();
							Toast.makeText(mContext, R.string.soft_update_fail, Toast.LENGTH_SHORT).show();
						}
					});
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		}.start();
	}

	private void installApk(File apkFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// FLAG_ACTIVITY_NEW_TASK is required when mContext is not an activity; the package-archive
		// MIME type routes the view intent to the installer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
