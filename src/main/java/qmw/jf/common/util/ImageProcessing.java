/*
 * One static method that turns a camera preview frame into a single average red value, one number
 * per frame, for pulse detection.
 */
package qmw.jf.common.util;

/**
 * 测心率的图像处理：手指盖住摄像头时，预览帧的平均红色随脉搏起伏。
 */
public class ImageProcessing {

	/**
	 * 摄像头预览帧（YUV420SP/NV21：先是 width×height 个亮度字节，再是每 2×2 个像素共用的一对 V、U 字节）
	 * 换成 RGB 后红色分量（0~255）的平均值；帧为空时为 0。
	 */
	public static int decodeYUV420SPtoRedAvg(byte[] yuv420sp, int height, int width) {
		if (yuv420sp == null) {
			return 0;
		}
		int frameSize = width * height;
		long sum = 0;
		for (int row = 0; row < height; row++) {
			// Each pair of rows shares one chroma row, so rows 0 and 1 both start at frameSize,
			// and rows 2 and 3 at frameSize + width.
			int uvp = frameSize + (row >> 1) * width;
			int v = 0;
			for (int col = 0; col < width; col++) {
				int y = (0xff & yuv420sp[row * width + col]) - 16;
				if (y < 0) {
					y = 0;
				}
				// V is read at even columns only; stepping by 2 skips the U byte that follows it.
				if ((col & 1) == 0) {
					v = (0xff & yuv420sp[uvp]) - 128;
					uvp += 2;
				}
				// R = 1.164(Y-16) + 1.596(V-128)，以 1024 为单位的整数运算
				int r = 1192 * y + 1634 * v;
				// Clamped to 0..262143, which is 0..255 after the shift by 10. For example, a Y
				// byte of 200 and a V byte of 128 give 1192*184 = 219328, which shifts to 214.
				r = Math.max(0, Math.min(262143, r));
				sum += r >> 10;
			}
		}
		return frameSize == 0 ? 0 : (int) (sum / frameSize);
	}
}
