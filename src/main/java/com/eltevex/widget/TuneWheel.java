/*
 * A horizontal ruler whose integer value moves one step per LINE_DIVIDER dp of travel.
 * onTouchEvent feeds drag distances and computeScroll feeds fling offsets into the same moveBy.
 * moveBy turns the accumulated distance into whole steps, clamps the value to [minValue, maxValue]
 * and notifies the listener. The leftover fraction in move shifts the drawn ticks, so the ruler
 * slides smoothly between steps. move is reset to zero when a slow release or a fling ends, which
 * snaps the ruler to the current tick.
 */
package com.eltevex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * 
 * description 刻度尺选择控件：左右拖动或快速滑动刻度改变数值，数值限定在最小值和最大值之间，
 * 每次改变都通知监听。
 */
public class TuneWheel extends View {

	/** 数值改变的监听 */
	public interface OnValueChangeListener {
		public void onValueChange(float value);
	}

	/** 相邻刻度的间距(dp)，一格为 1 */
	private static final int LINE_DIVIDER = 10;

	private float density;
	private int value;
	private int minValue;
	private int maxValue = 100;
	private int modType = 10;
	/** 不足一格的拖动距离 */
	private float move;
	private float lastX;
	private int flingLastX;
	private int minVelocity;
	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnValueChangeListener listener;

	public TuneWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		scroller = new Scroller(context);
		minVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
	}

	/**
	 * @param defaultValue 初始值
	 * @param min 最小值
	 * @param max 最大值
	 * @param modType 每隔多少格画一条带数字的长刻度
	 */
	public void initViewParam(int defaultValue, int min, int max, int modType) {
		this.minValue = min;
		this.maxValue = max;
		this.modType = modType;
		// Clamps the start value, e.g. initViewParam(150, 0, 100, 10) starts at 100; the listener
		// is not called here.
		this.value = Math.max(min, Math.min(max, defaultValue));
		move = 0;
		invalidate();
	}

	public float getValue() {
		return value;
	}

	public void setValueChangeListener(OnValueChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch stops any running fling, so the finger takes over at once.
			scroller.forceFinished(true);
			lastX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// 手指左移数值变大
			moveBy(lastX - event.getX());
			lastX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Velocity is in pixels per second; the tracker is released on up or cancel and
			// obtained again on the next event.
			velocityTracker.computeCurrentVelocity(1000);
			int xVelocity = (int) velocityTracker.getXVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			if (Math.abs(xVelocity) > minVelocity) {
				flingLastX = 0;
				// The fling starts at 0 with no bounds. computeScroll turns each position change
				// into a moveBy call, and moveBy ends the fling early when a bound is reached.
				scroller.fling(0, 0, xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
			} else {
				// A slow release drops the partial step, so the ruler settles exactly on the
				// current value.
				move = 0;
			}
			invalidate();
			break;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int x = scroller.getCurrX();
			// The delta is flingLastX - x, the same sign as a drag, so a leftward fling raises the
			// value just as dragging left does.
			moveBy(flingLastX - x);
			flingLastX = x;
			if (scroller.isFinished()) {
				move = 0;
			}
			invalidate();
		}
	}

	/** 按拖动距离移动整格，超出范围时停在边界 */
	private void moveBy(float dx) {
		float divider = LINE_DIVIDER * density;
		move += dx;
		// The cast truncates toward zero, so the remainder keeps its sign. With density 2 the
		// divider is 20px: move 45 gives 2 steps and leaves 5, and move -45 gives -2 steps and
		// leaves -5.
		int steps = (int) (move / divider);
		if (steps != 0) {
			move -= steps * divider;
			int newValue = value + steps;
			// Reaching or passing either bound clamps the value, drops the remainder and stops any
			// fling, so the ruler cannot travel past its ends.
			if (newValue <= minValue || newValue >= maxValue) {
				newValue = Math.max(minValue, Math.min(maxValue, newValue));
				move = 0;
				scroller.forceFinished(true);
			}
			if (newValue != value) {
				value = newValue;
				if (listener != null) {
					listener.onValueChange(value);
				}
			}
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float divider = LINE_DIVIDER * density;
		float center = getWidth() / 2f;
		int height = getHeight();
		// Covers half the width on each side plus one extra tick, so ticks sliding in at the edges
		// are drawn.
		int half = (int) (center / divider) + 1;
		paint.setStrokeWidth(density);
		paint.setTextSize(14 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.GRAY);
		for (int i = -half; i <= half; i++) {
			int v = value + i;
			if (v < minValue || v > maxValue) {
				continue;
			}
			// Tick i sits i dividers from the centre and is shifted back by the partial drag, so a
			// positive move slides the ruler left.
			float x = center + i * divider - move;
			// A modType of 0 or less turns off long ticks and also avoids a modulo by zero.
			boolean isLong = modType > 0 && v % modType == 0;
			canvas.drawLine(x, 0, x, isLong ? height / 2f : height / 4f, paint);
			if (isLong) {
				canvas.drawText(String.valueOf(v), x, height * 3 / 4f, paint);
			}
		}
		paint.setColor(Color.RED);
		paint.setStrokeWidth(2 * density);
		canvas.drawLine(center, 0, center, height * 0.6f, paint);
	}
}
