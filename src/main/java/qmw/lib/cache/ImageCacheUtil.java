/*
 * Builds an ImageWorker whose named cache gets one eighth of the app memory class as its byte
 * limit.
 */
package qmw.lib.cache;

import android.content.Context;

import qmw.lib.common.config.QMWLibR;

/**
 * 建图片加载器：缓存名加加载图，内存缓存取应用内存的八分之一。
 */
public class ImageCacheUtil {

	/**
	 * @param loadingResId
	 *            加载中和失败时显示的图片
	 */
	public static ImageWorker getImageCache(Context context, String cacheName, int loadingResId) {
		ImageCache.ImageCacheParams params = new ImageCache.ImageCacheParams();
		params.loadingResId = loadingResId;
		// The memory class is in MB, so a class of 64 gives 1024*1024*64/8 = 8,388,608 bytes; the
		// size only applies if this name's cache does not exist yet.
		params.memCacheSize = 1024 * 1024 * CacheUtils.getMemoryClass(context) / 8;
		ImageWorker worker = ImageWorker.newInstance(context);
		worker.addParams(cacheName, params);
		return worker;
	}

	/**
	 * @param loadingDrawableName
	 *            加载图的名称（drawable）
	 */
	public static ImageWorker getImageCache(Context context, String cacheName, String loadingDrawableName) {
		// A name with no matching drawable gives 0, which shows no loading image.
		return getImageCache(context, cacheName, QMWLibR.getDrawableResIDByName(context, loadingDrawableName));
	}
}
