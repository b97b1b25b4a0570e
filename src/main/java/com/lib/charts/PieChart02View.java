/*
 * Draws one legend row per slice, then a circle centred in the space below the legend. Each slice
 * is a thick arc stroked along the middle radius, so a subclass makes a ring just by returning a
 * larger innerRatio. drawCenter is called last for anything drawn in the middle.
 */
package com.lib.charts;

import java.util.List;

import org.xclcharts.chart.PieData;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 饼图：mDataset 为 PieData 列表，每块占圆周的 percentage%，从正上方顺时针排；
 * 块内写 label（颜色 color、字号 size），上方为各块 key 的图例。
 */
public class PieChart02View extends ChartView {

	private final RectF oval = new RectF();

	public PieChart02View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 中间空心部分的半径占外半径的比例，饼图为 0
	 */
	protected float innerRatio() {
		return 0f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (data == null) {
			return;
		}
		List<?> slices = data.getmDataset();
		float top = pad;
		for (Object o : slices) {
			PieData slice = (PieData) o;
			top = drawKey(canvas, top, slice.getKey(), slice.getColor());
		}
		float cx = getWidth() / 2f;
		float cy = (top + getHeight()) / 2f;
		// The radius fits the smaller of the width and the height left below the legend, less one
		// pad.
		float r = Math.min(getWidth(), getHeight() - top) / 2f - pad;
		if (r <= 0) {
			return;
		}
		float inner = r * innerRatio();
		// 每块画成粗的圆弧：线宽覆盖内外半径之间
		float mid = (r + inner) / 2;
		oval.set(cx - mid, cy - mid, cx + mid, cy + mid);
		// -90 degrees is 12 o'clock; slices follow clockwise, and each percentage point is 3.6
		// degrees.
		float start = -90;
		for (Object o : slices) {
			PieData slice = (PieData) o;
			float sweep = (float) slice.getPercentage() * 3.6f;
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(r - inner);
			paint.setColor(slice.getColor());
			canvas.drawArc(oval, start, sweep, false, paint);

			// The label sits on the middle radius at the slice's mid angle.
			double angle = Math.toRadians(start + sweep / 2);
			Paint p = text(data.getColor(), data.getSize(), Paint.Align.CENTER);
			canvas.drawText(slice.getLabel(), cx + mid * (float) Math.cos(angle),
					cy + mid * (float) Math.sin(angle) - (p.ascent() + p.descent()) / 2, p);
			start += sweep;
		}
		drawCenter(canvas, cx, cy);
	}

	/**
	 * 圆心处的内容，饼图没有
	 */
	protected void drawCenter(Canvas canvas, float cx, float cy) {
	}
}
