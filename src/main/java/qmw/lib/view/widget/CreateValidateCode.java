/*
 * Generates a four-digit image captcha. The digits are kept in code so that getCode returns the
 * most recent ones; code is null before the first createBitmap call.
 */
package qmw.lib.view.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图片验证码：每次 {@link #createBitmap()} 随机生成 4 位数字并画成图片（带干扰线），
 * {@link #getCode()} 返回最近一次画出的数字，供与用户的输入比对。
 */
public class CreateValidateCode {

	private static final int WIDTH = 100;

	private static final int HEIGHT = 40;

	private static final int LENGTH = 4;

	private final Random random = new Random();

	private String code;

	public Bitmap createBitmap() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			// Each digit is 0 to 9, so codes range from "0000" to "9999" and may begin with zero.
			sb.append(random.nextInt(10));
		}
		code = sb.toString();

		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(28);
		paint.setFakeBoldText(true);
		for (int i = 0; i < LENGTH; i++) {
			paint.setColor(randomColor());
			// Digits are drawn at x = 10, 32, 54 and 76, with a baseline jittered between 28 and
			// 35, inside the 100x40 image.
			canvas.drawText(code.substring(i, i + 1), 10 + i * 22, 28 + random.nextInt(8), paint);
		}
		paint.setStrokeWidth(2);
		// Three lines in random colours, with random endpoints inside the image, cross the digits.
		for (int i = 0; i < 3; i++) {
			paint.setColor(randomColor());
			canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH),
					random.nextInt(HEIGHT), paint);
		}
		return bitmap;
	}

	public String getCode() {
		return code;
	}

	private int randomColor() {
		// Keeping each channel below 160 keeps the colours dark against the white background.
		return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
	}
}
