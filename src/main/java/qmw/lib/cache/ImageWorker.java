/*
 * Loads images for ImageViews, first from the in-memory ImageCache, otherwise on a three-thread
 * pool that downloads, decodes and caches the bitmap, then posts the result to the main thread. A
 * static weak map records the latest URL asked for each view, so a reused list cell shows only its
 * newest request and stale results are dropped. addParams must be called before loadBitmap,
 * because it supplies the cache and the loading image. loadBitmap must run on the main thread,
 * since it sets the view and PENDING is read without locking in main-thread callbacks.
 */
package qmw.lib.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qmw.lib.http.HttpClient;

/**
 * 异步加载网络图片：内存缓存里有就直接显示；否则先显示加载图，在后台线程下载（地址经
 * {@link HttpClient#serverUrl(String)}），成功后存入缓存并在主线程显示，失败则保留加载图。
 * 列表复用的 ImageView 只显示最后一次请求的图片。
 */
public class ImageWorker {

	/**
	 * At most three downloads run at once; further requests wait in the pool's queue.
	 */
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

	/** 各 ImageView 最后一次请求的地址（只在主线程读写） */
	private static final Map<ImageView, String> PENDING = new WeakHashMap<ImageView, String>();

	private final Context context;

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Null until addParams is called, so loadBitmap fails before that.
	 */
	private ImageCache imageCache;

	/**
	 * Defaults to no scaling and no loading image until addParams replaces it.
	 */
	private ImageCache.ImageCacheParams params = new ImageCache.ImageCacheParams();

	private ImageWorker(Context context) {
		this.context = context;
	}

	public static ImageWorker newInstance(Context context) {
		return new ImageWorker(context);
	}

	/**
	 * 使用名为 tag 的缓存，按 params 加载
	 */
	public void addParams(String tag, ImageCache.ImageCacheParams params) {
		this.params = params;
		imageCache = ImageCache.findOrCreateCache(tag, params);
	}

	public void loadBitmap(String url, ImageView imageView) {
		loadBitmap(url, imageView, false);
	}

	/**
	 * @param fadeIn
	 *            下载的图片是否从加载图渐变显示
	 */
	public void loadBitmap(final String url, final ImageView imageView, final boolean fadeIn) {
		// On a hit the view is updated at once, and the PENDING entry is cleared so any download
		// still running for this view is ignored when it finishes.
		Bitmap bitmap = imageCache.getBitmapFromMemCache(url);
		if (bitmap != null) {
			PENDING.remove(imageView);
			imageView.setImageBitmap(bitmap);
			return;
		}
		PENDING.put(imageView, url);
		showLoading(imageView);
		// The cache and params are captured now, so a later addParams does not change a download
		// already queued.
		final ImageCache cache = imageCache;
		final ImageCache.ImageCacheParams loadParams = params;
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap loaded = download(url, loadParams);
				if (loaded != null) {
					// The bitmap is cached even if the view has since asked for another URL, so a
					// later request for this URL hits memory.
					cache.addBitmapToCache(url, loaded);
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Only the latest request for this view may update it; for example, if a
						// cell asked for A then B, A's result is dropped here.
						if (!url.equals(PENDING.get(imageView))) {
							return;
						}
						PENDING.remove(imageView);
						if (loaded == null) {
							// On failure the loading image stays, using the worker's current
							// params.
							showLoading(imageView);
						} else if (fadeIn) {
							// The fade starts from the current drawable, normally the loading
							// image, or from transparent when the view has none, and reaches the
							// new bitmap in 200 ms.
							Drawable start = imageView.getDrawable() == null ? new ColorDrawable(0) : imageView.getDrawable();
							TransitionDrawable td = new TransitionDrawable(new Drawable[] { start,
									new BitmapDrawable(context.getResources(), loaded) });
							imageView.setImageDrawable(td);
							td.startTransition(200);
						} else {
							imageView.setImageBitmap(loaded);
						}
					}
				});
			}
		});
	}

	private void showLoading(ImageView imageView) {
		if (params.loadingResId != 0) {
			imageView.setImageResource(params.loadingResId);
		}
	}

	/** 下载并解码，失败返回 null */
	private static Bitmap download(String url, ImageCache.ImageCacheParams params) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(HttpClient.serverUrl(url)).openConnection();
			// Connect waits up to 10 s and reads wait up to 15 s; a timeout throws and ends in the
			// catch, returning null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(15000);
			// Any status other than 200, including other 2xx codes, is treated as a failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			// The whole body is buffered because it is decoded twice: once for bounds only, then
			// for pixels.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			InputStream in = conn.getInputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			byte[] data = out.toByteArray();
			BitmapFactory.Options options = new BitmapFactory.Options();
			if (params.reqWidth > 0 && params.reqHeight > 0) {
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(data, 0, data.length, options);
				int sample = 1;
				// Doubles the sample while both halved sides still reach the request; for
				// 2000x1500 and 300x300, sample 2 gives 1000x750, 4 gives 500x375, and 8 would
				// give 250 < 300, so 4 is used.
				while (options.outWidth / (sample * 2) >= params.reqWidth
						&& options.outHeight / (sample * 2) >= params.reqHeight) {
					sample *= 2;
				}
				options.inJustDecodeBounds = false;
				options.inSampleSize = sample;
			}
			// Returns null when the bytes are not a decodable image.
			return BitmapFactory.decodeByteArray(data, 0, data.length, options);
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
