/*
 * Draws the image as a centred circle crop with an optional stroked ring. onDraw turns each new
 * drawable into a bitmap and wraps it in a clamped BitmapShader. Every draw then recomputes a
 * matrix that scales the bitmap to cover the inner circle and centres it. Border width and colour
 * are read once from the layout attributes.
 */
package qmw.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import qmw.lib.R;

/**
 * 圆形图片：图片居中裁成圆形，外加一圈边框（属性 border_width、border_color）。
 */
public class CircleImageView extends ImageView {

	private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Matrix mShaderMatrix = new Matrix();

	private final int mBorderWidth;

	private Drawable mShaderDrawable;

	private Bitmap mBitmap;

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
		mBorderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK));
		a.recycle();
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBorderPaint.setStrokeWidth(mBorderWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// The shader is rebuilt only when the drawable object changes; assigning the same object
		// again keeps the old bitmap.
		if (drawable != mShaderDrawable) {
			mShaderDrawable = drawable;
			mBitmap = toBitmap(drawable);
			mBitmapPaint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		}
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy);
		float inner = radius - mBorderWidth;
		// For a 200x100 view with a 4px border: radius 50, inner 46; a 300x200 bitmap gets scale
		// max(92/300, 92/200) = 0.46, becomes 138x92, and shifts by (31, 4) so it covers the
		// circle.
		float scale = Math.max(2 * inner / mBitmap.getWidth(), 2 * inner / mBitmap.getHeight());
		mShaderMatrix.setScale(scale, scale);
		mShaderMatrix.postTranslate(cx - mBitmap.getWidth() * scale / 2, cy - mBitmap.getHeight() * scale / 2);
		mBitmapPaint.getShader().setLocalMatrix(mShaderMatrix);
		canvas.drawCircle(cx, cy, inner, mBitmapPaint);
		if (mBorderWidth > 0) {
			// The stroke is centred at radius minus half its width, so it runs from the inner
			// circle out to the view edge.
			canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
		}
	}

	private static Bitmap toBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Some drawables report no intrinsic size (-1), so each side is at least 1 pixel.
		int width = Math.max(drawable.getIntrinsicWidth(), 1);
		int height = Math.max(drawable.getIntrinsicHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}
}
