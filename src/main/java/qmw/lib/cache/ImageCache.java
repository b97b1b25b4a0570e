/*
 * Keeps decoded bitmaps in an LruCache keyed by image URL, one instance per cache name, shared
 * through a static map. The first findOrCreateCache call for a name sets that cache's byte limit,
 * and later calls with the same name get the existing cache unchanged.
 */
package qmw.lib.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片的内存缓存，按图片地址存取；同一名称的缓存在应用内只建一个。
 */
public class ImageCache {

	/**
	 * 缓存与加载的参数
	 */
	public static class ImageCacheParams {

		/** 解码时缩小到不小于此宽高，0 为不缩小 */
		public int reqWidth;

		/**
		 * Works with reqWidth; download scales only when both are above 0.
		 */
		public int reqHeight;

		/** 加载中和加载失败时显示的图片，0 为不显示 */
		public int loadingResId;

		/** 内存缓存的字节数 */
		public int memCacheSize = 5 * 1024 * 1024;
	}

	/**
	 * Guarded by the synchronized findOrCreateCache; entries are never removed.
	 */
	private static final Map<String, ImageCache> CACHES = new HashMap<String, ImageCache>();

	private final LruCache<String, Bitmap> memoryCache;

	private ImageCache(ImageCacheParams params) {
		memoryCache = new LruCache<String, Bitmap>(params.memCacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Counts each entry by its pixel bytes, so the limit is in bytes; a 100x100
				// ARGB_8888 bitmap counts 40,000.
				return bitmap.getByteCount();
			}
		};
	}

	/**
	 * 取名为 name 的缓存，没有就按参数新建
	 */
	static synchronized ImageCache findOrCreateCache(String name, ImageCacheParams params) {
		ImageCache cache = CACHES.get(name);
		if (cache == null) {
			cache = new ImageCache(params);
			CACHES.put(name, cache);
		}
		return cache;
	}

	Bitmap getBitmapFromMemCache(String url) {
		return memoryCache.get(url);
	}

	void addBitmapToCache(String url, Bitmap bitmap) {
		memoryCache.put(url, bitmap);
	}
}
