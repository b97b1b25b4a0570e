/*
 * Screen helpers: a width ratio that is also saved to preferences, and dp or sp to pixel
 * conversions.
 */
package qmw.lib.util;

import android.content.Context;
import android.util.DisplayMetrics;

import qmw.lib.common.share.SPUtil;

/**
 * 屏幕适配与单位换算。
 */
public class Utils {

	/**
	 * 屏幕系数：屏幕宽度（dp）与 320dp 之比，320dp 宽的屏幕为 1；同时存为 apk_rate，
	 * 供各控件读取
	 */
	public static float getRate(DisplayMetrics displayMetrics, SPUtil sputil) {
		// A 1080-pixel-wide screen at density 3 is 360dp wide, so the ratio is 360 / 320 = 1.125.
		float rate = displayMetrics.widthPixels / displayMetrics.density / 320f;
		sputil.setValue("apk_rate", rate);
		return rate;
	}

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before truncating rounds non-negative results to the nearest pixel, for
		// example 3dp at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int sp2px(Context context, float sp) {
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}
}
