/*
 * Small helpers: one reads this app's version name from the package manager, the other puts plain
 * text on the clipboard.
 */
package com.eltevex.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 手机相关：版本号、剪贴板
 */
public class CommonPhoneUtil {

	/**
	 * 当前安装的版本名称(与服务器的 versionCode 比较)
	 */
	public static String getVison(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package gives an empty string instead of an exception.
			return "";
		}
	}

	/**
	 * 复制文字到剪贴板
	 */
	public static void copy(String content, Context context) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The same text is used as both the clip's label and its content.
		clipboard.setPrimaryClip(ClipData.newPlainText(content, content));
	}
}
