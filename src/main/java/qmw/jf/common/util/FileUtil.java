/*
 * Static helpers: a check that a package is installed, a byte copy from assets to a file path, and
 * decoding of a picture stored under ImageConstant.ADDFOODORSPORTICON. Each reports failure by
 * returning false or null instead of throwing.
 */
package qmw.jf.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.FileOutputStream;
import java.io.InputStream;

import qmw.jf.constant.ImageConstant;

/**
 * 文件工具：检查应用是否已安装、从 assets 拷出安装包、读取用户添加的食物和运动图片。
 */
public class FileUtil {

	/**
	 * 包名为 packageName 的应用是否已安装
	 */
	public static boolean checkAPP(Context context, String packageName) {
		try {
			// Only existence matters; flags 0 asks for no extra package details.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 把 assets 中的文件拷到 destPath，成功返回 true
	 */
	public static boolean copyApkFromAssets(Context context, String fileName, String destPath) {
		try {
			InputStream in = context.getAssets().open(fileName);
			FileOutputStream out = new FileOutputStream(destPath);
			byte[] buffer = new byte[8192];
			// Copies in 8 KB chunks until read returns -1 or 0; any exception, such as a missing
			// asset or a path that cannot be written, returns false.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 用户添加的食物或运动图片（SD卡 ImageConstant.ADDFOODORSPORTICON 下），没有时为 null
	 */
	public static BitmapDrawable getImageFromSdCard(String fileName) {
		// The file name is appended directly to the directory constant. A missing or undecodable
		// file gives null, and FoodSportListAdapter then shows its default icon.
		android.graphics.Bitmap bitmap = BitmapFactory.decodeFile(ImageConstant.ADDFOODORSPORTICON + fileName);
		return bitmap == null ? null : new BitmapDrawable(bitmap);
	}
}
