/*
 * Turns gallery picks and camera results into BitmapModel objects, and saves and loads PNG files
 * in an image directory on external storage. Gallery images are decoded in two passes so that
 * large ones are downsampled. All results go through the library's compressImage. createFile and
 * getImageBitmapFromSdCard share the directory through imageDir, so a name returned by one can be
 * read by the other.
 */
package com.eltevex.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.eltevex.constant.QMWDeitCommonConstant;
import com.eltevex.health.api.util.DateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import qmw.lib.util.BitmapModel;

/**
 * 图片处理：相册和拍照的结果、本地图片文件(QMWDeitCommonConstant.ImageFileUrl.ADDFOODORSPORTICON)
 */
public class BitmapUtil {

	/** 图片的最长边，大图按它缩小 **/
	private static final int MAXSIZE = 480;

	/**
	 * 相册选择的图片；读不出图片时为 null
	 */
	public static BitmapModel handlePicure(Intent data, Context context) {
		Uri uri = data.getData();
		if (uri == null) {
			return null;
		}
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the image size and allocates no pixels.
			options.inJustDecodeBounds = true;
			InputStream in = context.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			options.inSampleSize = 1;
			// Doubles the sample size until the longest side fits within 480. For example, a
			// 2000x1500 image gives 2000, 1000, 500 and then 250, so inSampleSize ends at 8.
			while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAXSIZE) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			in = context.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return toModel(bitmap);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 拍照的图片(返回的 "data" 缩略图)；没有时为 null
	 */
	public static BitmapModel handleCremare(Intent data) {
		Bundle extras = data.getExtras();
		// A camera result with no extras or no "data" bitmap gives null.
		return toModel(extras == null ? null : (Bitmap) extras.get("data"));
	}

	/**
	 * 图片存为本地 PNG 文件，返回文件名(yyyyMMddHHmmss.png)
	 */
	public static String createFile(Bitmap bitmap) {
		// Names have one-second precision, so two saves in the same second write to the same file.
		String fileName = DateUtil.getCurretDay("yyyyMMddHHmmss") + ".png";
		File dir = imageDir();
		dir.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, fileName));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			// Write failures are only printed, and the file name is still returned.
			e.printStackTrace();
		}
		return fileName;
	}

	/**
	 * 读 createFile 保存的图片；没有这个文件时为 null
	 */
	public static Bitmap getImageBitmapFromSdCard(String fileName) {
		File file = new File(imageDir(), fileName);
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	/** 图片目录：/sdcard 即外部存储 **/
	private static File imageDir() {
		// Replaces the literal /sdcard prefix in the configured path with the device's real
		// external storage path.
		return new File(QMWDeitCommonConstant.ImageFileUrl.ADDFOODORSPORTICON.replace("/sdcard",
				Environment.getExternalStorageDirectory().getPath()));
	}

	/** 图片和它的 JPEG 数据(上传用) **/
	private static BitmapModel toModel(Bitmap bitmap) {
		return bitmap == null ? null : qmw.lib.util.BitmapUtil.compressImage(bitmap);
	}
}
