/*
 * Shows a dialog from the loading_dialog layout with a message and an animated image that starts
 * whenever the dialog is shown.
 */
package qmw.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import qmw.lib.R;

/**
 * 带转动图标和文字的等待框（布局 loading_dialog）。
 */
public class LibProgressDialog extends Dialog {

	/**
	 * @param message
	 *            显示的文字
	 */
	public LibProgressDialog(Context context, String message) {
		super(context, R.style.CustomProgressDialog);
		setContentView(R.layout.loading_dialog);
		((TextView) findViewById(R.id.id_tv_loadingmsg)).setText(message);
	}

	@Override
	public void show() {
		// The animation starts after super.show; the cast requires the loadingImageView background
		// to be an AnimationDrawable.
		super.show();
		((AnimationDrawable) ((ImageView) findViewById(R.id.loadingImageView)).getBackground()).start();
	}
}
