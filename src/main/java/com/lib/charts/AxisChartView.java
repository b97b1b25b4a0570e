/*
 * Lays out and draws the common frame of the axis charts, then hands each series to the subclass's
 * drawSeries. onDraw works downward from the top: the title, one legend row per series, then a
 * plot rectangle. The plot is inset by the widest Y label on the left and by one text line above
 * and below. It stores that rectangle in plot and the slot count in slots, which xOf, yOf and
 * slotWidth read. Those helpers therefore give valid positions only during or after onDraw.
 */
package com.lib.charts;

import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 带坐标轴的图表（柱图、曲线图）的基类：标题、图例、Y 轴 min 到 max 每 step 一格，
 * X 轴为 mLabels，每个标签占一格，数据点在格子中间。
 * 标题和轴上文字用 labelColor/labelSize，轴线用 warningColor，数值用 color/size。
 */
abstract class AxisChartView extends ChartView {

	//绘图区
	protected final RectF plot = new RectF();
	//格子数
	private int slots;

	AxisChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 系列的数值 */
	protected abstract List<Double> values(Object series);

	/** 系列的颜色 */
	protected abstract int color(Object series);

	/** 系列的名称 */
	protected abstract String key(Object series);

	/**
	 * 画第 index 个系列（共 count 个）
	 */
	protected abstract void drawSeries(Canvas canvas, Object series, int index, int count);

	@Override
	protected void onDraw(Canvas canvas) {
		if (data == null) {
			return;
		}
		List<?> dataset = data.getmDataset();
		List<?> labels = data.getmLabels();
		float top = pad;
		Paint p = text(data.getLabelColor(), data.getLabelSize(), Paint.Align.CENTER);
		if (data.getTitle() != null) {
			canvas.drawText(data.getTitle(), getWidth() / 2f, top - p.ascent(), p);
			top += p.descent() - p.ascent();
		}
		// The slot count is the larger of the label count and the longest series, so values
		// without a label still get a slot.
		slots = labels.size();
		for (Object series : dataset) {
			top = drawKey(canvas, top, key(series), color(series));
			slots = Math.max(slots, values(series).size());
		}

		// Y 轴文字宽度和一行文字高度决定绘图区
		double min = data.getMin(), max = data.getMax(), step = data.getStep();
		p = text(data.getLabelColor(), data.getLabelSize(), Paint.Align.RIGHT);
		float line = p.descent() - p.ascent();
		float left = 2 * pad + Math.max(p.measureText(format(min)), p.measureText(format(max)));
		plot.set(left, top + line, getWidth() - pad, getHeight() - 2 * pad - line);
		// If the plot has no room, or the Y range is empty or inverted, only the title and legend
		// are drawn; this also keeps yOf from dividing by zero.
		if (plot.width() <= 0 || plot.height() <= 0 || max <= min) {
			return;
		}

		// 刻度：文字放不下时隔几格写一个
		int every = step > 0 ? (int) Math.ceil(1.2 * line * (max - min) / step / plot.height()) : 1;
		// The step/1000 tolerance lets the top value be reached despite floating-point drift in
		// min + k * step.
		for (int k = 0; step > 0 && min + k * step <= max + step / 1000; k += Math.max(every, 1)) {
			float y = yOf(min + k * step);
			paint.setColor(Color.LTGRAY);
			paint.setStrokeWidth(1);
			canvas.drawLine(plot.left, y, plot.right, y, paint);
			p = text(data.getLabelColor(), data.getLabelSize(), Paint.Align.RIGHT);
			canvas.drawText(format(min + k * step), plot.left - pad, y - (p.ascent() + p.descent()) / 2, p);
		}
		float width = 0;
		for (Object label : labels) {
			width = Math.max(width, p.measureText(String.valueOf(label)));
		}
		// X label stride that leaves room for the widest label plus a pad. A 40px label, 8px pad
		// and 12 slots in 300px give ceil(48*12/300) = 2.
		every = (int) Math.ceil((width + pad) * slots / plot.width());
		p = text(data.getLabelColor(), data.getLabelSize(), Paint.Align.CENTER);
		for (int i = 0; i < labels.size(); i += Math.max(every, 1)) {
			canvas.drawText(String.valueOf(labels.get(i)), xOf(i), plot.bottom + pad - p.ascent(), p);
		}
		paint.setColor(data.getWarningColor());
		paint.setStrokeWidth(2);
		canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
		canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);

		for (int s = 0; s < dataset.size(); s++) {
			drawSeries(canvas, dataset.get(s), s, dataset.size());
		}
	}

	/** 第 i 格中间的 x */
	protected float xOf(float i) {
		// With the plot from 100 to 400 and 6 slots, slot 0 centres at 125 and slot 5 at 375.
		return plot.left + (i + 0.5f) * plot.width() / slots;
	}

	/** 数值在 Y 轴上的 y */
	protected float yOf(double value) {
		// A linear map with min on the bottom edge and max on the top edge; values outside the
		// range land outside the plot.
		return plot.bottom - (float) ((value - data.getMin()) / (data.getMax() - data.getMin())) * plot.height();
	}

	/** 格子宽度 */
	protected float slotWidth() {
		return plot.width() / slots;
	}

	/**
	 * 在 (x, y) 上方写数值
	 */
	protected void drawValue(Canvas canvas, double value, float x, float y) {
		Paint p = text(data.getColor(), data.getSize(), Paint.Align.CENTER);
		canvas.drawText(format(value), x, y - pad / 2, p);
	}
}
