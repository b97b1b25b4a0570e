/*
 * Draws a half-ring of three coloured 60-degree bands running from the left end over the top to
 * the right end, centred at the bottom of the view. A needle runs from the centre at an angle set
 * by setCurrentStatus, and XChartCalc supplies its tip point. All sizes scale with the smaller
 * view dimension.
 */
package com.lib.charts;

import com.eltevex.widget.XChartCalc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 仪表盘：上半圆分三段（左：摄入偏低，中：成功，右：失败），
 * 指针指向 setCurrentStatus 给的位置（0 为最左，1 为最右）。
 */
public class DialChart06View extends View {

	private static final int[] COLORS = { Color.rgb(40, 160, 223), Color.rgb(159, 202, 60), Color.rgb(234, 23, 140) };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final XChartCalc calc = new XChartCalc();
	private float current;

	public DialChart06View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置指针位置（0~1）并重画
	 */
	public void setCurrentStatus(float current) {
		this.current = current;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float ring = Math.min(getWidth(), getHeight()) / 10f;
		float cx = getWidth() / 2f;
		float cy = getHeight() - ring;
		// The radius must fit both half the width and the height above the centre, each less the
		// ring thickness, so the whole arc stays inside the view.
		float r = Math.min(getWidth() / 2f - ring, getHeight() - 2 * ring);
		if (r <= 0) {
			return;
		}
		oval.set(cx - r, cy - r, cx + r, cy + r);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ring);
		for (int i = 0; i < COLORS.length; i++) {
			paint.setColor(COLORS[i]);
			canvas.drawArc(oval, 180 + 60 * i, 60, false, paint);
		}
		// 指针：从圆心指向 180°（左）到 360°（右）之间
		calc.CalcArcEndPointXY(cx, cy, r - ring, 180 + 180 * current);
		paint.setColor(Color.DKGRAY);
		paint.setStrokeWidth(ring / 3);
		canvas.drawLine(cx, cy, calc.getPosX(), calc.getPosY(), paint);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(cx, cy, ring / 2, paint);
	}
}
