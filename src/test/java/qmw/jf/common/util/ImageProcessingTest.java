package qmw.jf.common.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * The red average of a camera frame: 0 for a dark frame and 255 for an overexposed one, the two
 * values the heart-rate reading drops (OlderScreensTest takes the reading's own path).
 */
public class ImageProcessingTest {

	/** 4×2 的 NV21 帧：亮度 y，色度 v（红色只看 v） */
	private static byte[] frame(int y, int v) {
		// 8 luma bytes for the 4×2 pixels, then half as many chroma bytes: 12 in all.
		byte[] f = new byte[12];
		Arrays.fill(f, 0, 8, (byte) y);
		Arrays.fill(f, 8, 12, (byte) v);
		return f;
	}

	@Test
	public void darkFrameIsZeroAndOverexposedFrame255() {
		assertEquals(0, ImageProcessing.decodeYUV420SPtoRedAvg(frame(16, 128), 2, 4));
		assertEquals(255, ImageProcessing.decodeYUV420SPtoRedAvg(frame(235, 240), 2, 4));
	}
}
