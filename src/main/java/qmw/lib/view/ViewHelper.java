/*
 * Static wrappers that set scale and alpha directly on a view, with no animation; the private
 * constructor prevents instances.
 */
package qmw.lib.view;

import android.view.View;

/**
 * 直接设置控件的缩放与透明度。
 */
public final class ViewHelper {

	private ViewHelper() {
	}

	public static void setScaleX(View view, float scaleX) {
		view.setScaleX(scaleX);
	}

	public static void setScaleY(View view, float scaleY) {
		view.setScaleY(scaleY);
	}

	public static void setAlpha(View view, float alpha) {
		view.setAlpha(alpha);
	}
}
