package qmw.jf.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The red average of a camera frame that the heart-rate reading follows: 0 for a dark frame (the
 * reading's "unusable"), higher for a redder frame of the same brightness.
 */
public class ImageProcessingTest {

	/** 4×2 的 NV21 帧：亮度 y，色度 v、u */
	private static byte[] frame(int y, int v, int u) {
		byte[] f = new byte[4 * 2 * 3 / 2];
		Arrays.fill(f, 0, 8, (byte) y);
		for (int i = 8; i < f.length; i += 2) {
			f[i] = (byte) v;
			f[i + 1] = (byte) u;
		}
		return f;
	}

	@Test
	public void darkFrameIsZeroAndRedderFrameAveragesHigher() {
		assertEquals(0, ImageProcessing.decodeYUV420SPtoRedAvg(frame(16, 128, 128), 2, 4));
		int grey = ImageProcessing.decodeYUV420SPtoRedAvg(frame(120, 128, 128), 2, 4);
		int red = ImageProcessing.decodeYUV420SPtoRedAvg(frame(120, 200, 100), 2, 4);
		assertEquals(121, grey);
		assertTrue(red > grey);
		assertEquals(255, ImageProcessing.decodeYUV420SPtoRedAvg(frame(235, 240, 90), 2, 4));
	}
}
