/*
 * Base view that holds the chart data and one shared Paint for its subclasses' onDraw. text and
 * drawKey reconfigure that Paint, so a caller must set again any paint state it needs after
 * calling them.
 */
package com.lib.charts;

import java.text.DecimalFormat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图表基类：持有 setData 给的图表数据（XlChartViewEntity），画图例和数值文字。
 * 图例：每个系列的名称一行，用该系列的颜色，字号为 warningSize。
 */
abstract class ChartView extends View {

	/**
	 * Up to two decimals with no trailing zeros, e.g. 2.5 prints "2.5", 3.0 prints "3" and 1.2345
	 * prints "1.23".
	 */
	private static final DecimalFormat FORMAT = new DecimalFormat("#.##");

	protected XlChartViewEntity data;
	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	//边距
	protected final float pad;

	ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A padding of 8 dp converted to pixels.
		pad = 8 * getResources().getDisplayMetrics().density;
	}

	/**
	 * 设置图表数据并重画
	 */
	public void setData(XlChartViewEntity data) {
		this.data = data;
		invalidate();
	}

	protected Paint text(int color, float size, Paint.Align align) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		paint.setTextSize(size);
		paint.setTextAlign(align);
		return paint;
	}

	/**
	 * 在 top 处画一行图例，返回下一行的 top
	 */
	protected float drawKey(Canvas canvas, float top, String key, int color) {
		Paint p = text(color, data.getWarningSize(), Paint.Align.LEFT);
		canvas.drawText(key, pad, top - p.ascent(), p);
		// Row height is descent minus ascent (ascent is negative), so stacked rows do not overlap.
		return top + p.descent() - p.ascent();
	}

	protected static String format(double value) {
		return FORMAT.format(value);
	}
}
