/*
 * Shows short Toast messages through one static helper.
 */
package qmw.lib.dialog;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息。
 */
public class ToastDialog {

	/**
	 * 在屏幕上短暂显示一条提示
	 */
	public static void normalToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
