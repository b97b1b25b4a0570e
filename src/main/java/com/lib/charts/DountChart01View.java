/*
 * Turns the pie chart into a ring by making the hole 60% of the outer radius, and writes the
 * centre text inside it.
 */
package com.lib.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 环形图：同饼图，中间空心，写 centerText（颜色 centerColor、字号 centerSize）。
 */
public class DountChart01View extends PieChart02View {

	public DountChart01View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected float innerRatio() {
		return 0.6f;
	}

	@Override
	protected void drawCenter(Canvas canvas, float cx, float cy) {
		if (data.getCenterText() != null) {
			Paint p = text(data.getCenterColor(), data.getCenterSize(), Paint.Align.CENTER);
			// Shifting by half of ascent plus descent centres the text vertically on cy.
			canvas.drawText(data.getCenterText(), cx, cy - (p.ascent() + p.descent()) / 2, p);
		}
	}
}
