/*
 * Draws each value of a series as a 3D bar. The front rectangle runs from the value down to the
 * plot bottom, and a top face and a right side face are offset by depth up and to the right in
 * darker shades of the series colour. The value is written above the bar. The bars in one slot
 * share 70% of the slot width, and each series takes the share given by its index.
 */
package com.lib.charts;

import java.util.List;

import org.xclcharts.chart.BarData;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * 立体柱图：mDataset 为 BarData 列表，每个标签一组，组内每个系列一根柱，
 * 柱从 Y 轴最小值起，顶面和侧面用深一些的颜色，柱顶写数值。
 */
public class BarChart3D01View extends AxisChartView {

	private final Path face = new Path();

	public BarChart3D01View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected List<Double> values(Object series) {
		return ((BarData) series).getDataSet();
	}

	@Override
	protected int color(Object series) {
		return ((BarData) series).getColor();
	}

	@Override
	protected String key(Object series) {
		return ((BarData) series).getKey();
	}

	@Override
	protected void drawSeries(Canvas canvas, Object series, int index, int count) {
		List<Double> values = values(series);
		int color = color(series);
		// With a 60px slot and 3 series, width is 14 and depth 3.5; the front is width minus depth
		// so the side face stays inside each bar's share.
		float width = slotWidth() * 0.7f / count;
		float depth = width / 4;
		for (int i = 0; i < values.size(); i++) {
			// Starts at the left edge of the middle 70% of slot i and moves right one share per
			// series index.
			float left = xOf(i) - slotWidth() * 0.35f + index * width;
			float right = left + width - depth;
			float top = yOf(values.get(i));
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(color);
			canvas.drawRect(left, top, right, plot.bottom, paint);
			// 顶面
			face.reset();
			face.moveTo(left, top);
			face.lineTo(left + depth, top - depth);
			face.lineTo(right + depth, top - depth);
			face.lineTo(right, top);
			face.close();
			paint.setColor(shade(color, 0.85f));
			canvas.drawPath(face, paint);
			// 侧面
			face.reset();
			face.moveTo(right, top);
			face.lineTo(right + depth, top - depth);
			face.lineTo(right + depth, plot.bottom - depth);
			face.lineTo(right, plot.bottom);
			face.close();
			paint.setColor(shade(color, 0.65f));
			canvas.drawPath(face, paint);
			drawValue(canvas, values.get(i), (left + right + depth) / 2, top - depth);
		}
	}

	private static int shade(int color, float f) {
		// Scales each RGB channel and drops alpha, e.g. shade(rgb(200,100,50), 0.5f) gives
		// rgb(100,50,25).
		return Color.rgb((int) (Color.red(color) * f), (int) (Color.green(color) * f), (int) (Color.blue(color) * f));
	}
}
