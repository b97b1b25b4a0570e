/*
 * Reads this app's memory class, in megabytes, from ActivityManager; ImageCacheUtil uses it to
 * size the image memory cache.
 */
package qmw.lib.cache;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 缓存大小的依据。
 */
public class CacheUtils {

	/**
	 * 本应用可用的内存（MB）
	 */
	public static int getMemoryClass(Context context) {
		return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
	}
}
