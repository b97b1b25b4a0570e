/*
 * Draws a ring-shaped progress view: a full background circle, an arc from the top whose sweep is
 * progress over max, a large centre text and, if enabled, a percentage below it. Colours and sizes
 * come from XML attributes, with defaults scaled by screen density. The setters clamp or default
 * their input and then request a redraw.
 */
package com.eltevex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import qmw.jf.R;

/**
 * 
 * description 主页圆形进度：圆环上画出进度，中间显示文字(如体重)，其下可显示百分比。
 * 属性见 attrs 中的 MainRadView。
 */
public class MainRadView extends View {

	/**
	 * Values of the style attribute: an open arc, or a filled pie slice.
	 */
	private static final int STROKE = 0;
	private static final int FILL = 1;

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF oval = new RectF();
	private int roundColor;
	private int roundProgressColor;
	private float roundWidth;
	private int textColor;
	private float textSize;
	private float textMaxSize;
	private int max;
	private boolean textIsDisplayable;
	private int style;
	private int progress;
	private String info = "";

	public MainRadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Default sizes are in dp converted to pixels; for example, at density 2 the ring is 10px
		// wide.
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainRadView);
		roundColor = a.getColor(R.styleable.MainRadView_roundColor, Color.LTGRAY);
		roundProgressColor = a.getColor(R.styleable.MainRadView_roundProgressColor, Color.GREEN);
		roundWidth = a.getDimension(R.styleable.MainRadView_roundWidth, 5 * density);
		textColor = a.getColor(R.styleable.MainRadView_textColor, Color.DKGRAY);
		textSize = a.getDimension(R.styleable.MainRadView_textSize, 14 * density);
		textMaxSize = a.getDimension(R.styleable.MainRadView_textMaxSize, 24 * density);
		max = a.getInteger(R.styleable.MainRadView_max, 100);
		textIsDisplayable = a.getBoolean(R.styleable.MainRadView_textIsDisplayable, true);
		style = a.getInt(R.styleable.MainRadView_style, STROKE);
		a.recycle();
	}

	/** 进度，0 到 max */
	public void setProgress(int progress) {
		// Clamps to the range 0 to max: with max 100, 150 becomes 100 and -5 becomes 0.
		// postInvalidate can be called from any thread.
		this.progress = Math.max(0, Math.min(max, progress));
		postInvalidate();
	}

	/** 中间显示的文字 */
	public void setInfo(String info) {
		this.info = info == null ? "" : info;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float center = getWidth() / 2f;
		// Half the stroke is subtracted so the ring stays inside the view: a 200px square with a
		// 10px stroke gives a radius of 95.
		float radius = Math.min(getWidth(), getHeight()) / 2f - roundWidth / 2;
		// 底环
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		paint.setColor(roundColor);
		canvas.drawCircle(center, getHeight() / 2f, radius, paint);
		// 进度
		paint.setColor(roundProgressColor);
		oval.set(center - radius, getHeight() / 2f - radius, center + radius, getHeight() / 2f + radius);
		// For example, progress 25 of 100 sweeps 90 degrees; max 0 gives no sweep and avoids
		// dividing by zero.
		float sweep = max > 0 ? 360f * progress / max : 0;
		if (style == FILL) {
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			// -90 starts the arc at twelve o'clock, and useCenter true closes it into a pie wedge.
			canvas.drawArc(oval, -90, sweep, true, paint);
		} else {
			canvas.drawArc(oval, -90, sweep, false, paint);
		}
		// 文字
		paint.setStyle(Paint.Style.FILL);
		// Reset so the text is not drawn with the ring's stroke width.
		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(textMaxSize);
		canvas.drawText(info, center, getHeight() / 2f, paint);
		if (textIsDisplayable && max > 0) {
			paint.setTextSize(textSize);
			// Integer division truncates, so 1 of 3 shows 33%. The percentage sits 1.5 text sizes
			// below the centre.
			canvas.drawText(progress * 100 / max + "%", center, getHeight() / 2f + textSize * 1.5f, paint);
		}
	}
}
