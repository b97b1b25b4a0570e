/*
 * Draws each series as a polyline through its values, one point per slot, with optional dots and
 * value labels read from the chart data and the series.
 */
package com.lib.charts;

import java.util.List;

import org.xclcharts.chart.LineData;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 曲线图：mDataset 为 LineData 列表，第 i 个值画在第 i 个标签处，点之间连线；
 * dotStyle 不为空时画圆点，labelVisible 的系列在点上方写数值。
 */
public class LineChart02View extends AxisChartView {

	public LineChart02View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected List<Double> values(Object series) {
		return ((LineData) series).getDataSet();
	}

	@Override
	protected int color(Object series) {
		return ((LineData) series).getColor();
	}

	@Override
	protected String key(Object series) {
		return ((LineData) series).getKey();
	}

	@Override
	protected void drawSeries(Canvas canvas, Object series, int index, int count) {
		List<Double> values = values(series);
		float radius = pad / 2;
		for (int i = 0; i < values.size(); i++) {
			float x = xOf(i);
			float y = yOf(values.get(i));
			paint.setColor(color(series));
			// Colour and width are set again at every point because drawValue reconfigures the
			// shared paint for text.
			paint.setStrokeWidth(radius / 2);
			if (i > 0) {
				// Each segment joins the previous point to this one, so a series with a single
				// value draws no line.
				canvas.drawLine(xOf(i - 1), yOf(values.get(i - 1)), x, y, paint);
			}
			if (data.getDotStyle() != null) {
				canvas.drawCircle(x, y, radius, paint);
			}
			if (((LineData) series).isLabelVisible()) {
				drawValue(canvas, values.get(i), x, y - radius);
			}
		}
	}
}
