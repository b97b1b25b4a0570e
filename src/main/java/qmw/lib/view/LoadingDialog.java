/*
 * Loading dialog that touches outside do not close; instances come from createDialog.
 */
package qmw.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import qmw.lib.R;

/**
 * 页面的加载框（布局 loading_dialog）：转动的图标加一行文字。
 */
public class LoadingDialog extends Dialog {

	private LoadingDialog(Context context) {
		super(context, R.style.CustomProgressDialog);
		setContentView(R.layout.loading_dialog);
		setCanceledOnTouchOutside(false);
	}

	public static LoadingDialog createDialog(Context context) {
		return new LoadingDialog(context);
	}

	/**
	 * 设置加载时显示的文字
	 */
	public void setLoadingText(String text) {
		((TextView) findViewById(R.id.id_tv_loadingmsg)).setText(text);
	}

	/**
	 * 显示加载框，图标开始转动
	 */
	public void showLoading() {
		// The dialog is shown only when hidden, but the spinner animation is started on every
		// call; the image's background must be an AnimationDrawable.
		if (!isShowing()) {
			show();
		}
		((AnimationDrawable) ((ImageView) findViewById(R.id.loadingImageView)).getBackground()).start();
	}

	/**
	 * 关闭加载框
	 */
	public void hideLoading() {
		// Dismisses only when showing, so calling this on a hidden dialog does nothing.
		if (isShowing()) {
			dismiss();
		}
	}
}
