/*
 * Checks picked files by extension, shrinks an image file by a power-of-two sample, and compresses
 * it to JPEG, lowering quality until the data is 100 KB or less.
 */
package qmw.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 选取图片时的检查与压缩：按 480x800 缩小，再压成不超过 100KB 的 JPEG。
 */
public class BitmapUtil {

	/**
	 * 取文件扩展名（小写，不含点）；没有扩展名时为空串
	 */
	public static String getFileType(String path) {
		int dot = path.lastIndexOf('.');
		// Takes the text after the last dot, lower-cased; for example "a/b.JPG" gives "jpg".
		return dot < 0 ? "" : path.substring(dot + 1).toLowerCase();
	}

	/**
	 * 扩展名是否为图片格式
	 */
	public static boolean isImage(String fileType) {
		return "jpg".equals(fileType) || "jpeg".equals(fileType) || "png".equals(fileType)
				|| "gif".equals(fileType) || "bmp".equals(fileType);
	}

	/**
	 * 读取图片文件，按比例缩小到 480x800 以内后压缩
	 */
	public static BitmapModel rateBitMap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample while either halved side still reaches its limit; for 1920x1080,
		// sample 2 gives 960x540, 4 gives 480x270, and 8 would give 240x135 with both below, so 4
		// is used.
		while (options.outWidth / (sample * 2) >= 480 || options.outHeight / (sample * 2) >= 800) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return compressImage(BitmapFactory.decodeFile(path, options));
	}

	/**
	 * 压成 JPEG，质量每次降 10，直到不超过 100KB（质量最低 10）
	 */
	public static BitmapModel compressImage(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// Quality steps 100, 90, down to 10, so there are at most ten compress calls; at quality
		// 10 the data is kept even if still over 100 KB.
		while (out.size() > 100 * 1024 && quality > 10) {
			out.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		BitmapModel model = new BitmapModel();
		model.setBitmap(bitmap);
		model.setOutputStream(out);
		return model;
	}
}
