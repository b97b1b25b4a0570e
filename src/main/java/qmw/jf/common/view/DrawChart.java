/*
 * Each onDraw appends the current static SportDetailActivity.heartRate, keeps only the newest 60
 * samples, and draws them from left to right as one polyline above a gray base line. One sample is
 * added per draw, so the caller's redraw rate sets the time scale.
 */
package qmw.jf.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.LinkedList;

import qmw.jf.activitys.ui.SportDetailActivity;

/**
 * 心率曲线：运动详情界面每秒重画一次，每次记下当时测得的心率（SportDetailActivity.heartRate），
 * 画出最近一分钟的折线；测到脉搏跳动（红）时线为红色，否则为绿色。
 */
public class DrawChart extends View {

	/** 显示的点数（秒） */
	private static final int POINTS = 60;

	/** 纵轴的最大心率 */
	private static final int MAXRATE = 200;

	private final LinkedList<Integer> rates = new LinkedList<Integer>();

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DrawChart(Context context) {
		super(context);
		paint.setStrokeWidth(3);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		rates.add(SportDetailActivity.heartRate);
		if (rates.size() > POINTS) {
			rates.removeFirst();
		}
		int w = getWidth();
		int h = getHeight();
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(0, h - 1, w, h - 1, paint);
		// The whole line takes one color, from the pulse state at the moment of drawing.
		paint.setColor(SportDetailActivity.getCurrent() == SportDetailActivity.TYPE.RED ? Color.RED : Color.GREEN);
		// 60 points span the width in 59 gaps; for example, a width of 590 px gives 10 px per
		// step. Until 60 samples exist, the line covers only the left part of the view.
		float step = (float) w / (POINTS - 1);
		for (int i = 1; i < rates.size(); i++) {
			canvas.drawLine((i - 1) * step, y(rates.get(i - 1), h), i * step, y(rates.get(i), h), paint);
		}
	}

	private static float y(int rate, int h) {
		// Rates above 200 are drawn at the top edge; for example, a rate of 100 at a height of 300
		// gives y = 150.
		return h - (float) Math.min(rate, MAXRATE) * h / MAXRATE;
	}
}
