/*
 * Cuts a bitmap into an xCount by yCount grid of equal tiles, returned row by row from the top
 * left.
 */
package qmw.lib.util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一张拼图切成等大的小图。
 */
public class SplitBitMap {

	/**
	 * 按列数、行数切分，结果从左到右、从上到下排列
	 */
	public static List<Bitmap> split(Bitmap bitmap, int xCount, int yCount) {
		List<Bitmap> pieces = new ArrayList<Bitmap>(xCount * yCount);
		// Integer division drops remainders, so a 100-pixel width in 3 columns gives 33-pixel
		// tiles and leaves the last pixel column unused.
		int width = bitmap.getWidth() / xCount;
		int height = bitmap.getHeight() / yCount;
		for (int y = 0; y < yCount; y++) {
			for (int x = 0; x < xCount; x++) {
				pieces.add(Bitmap.createBitmap(bitmap, x * width, y * height, width, height));
			}
		}
		return pieces;
	}
}
