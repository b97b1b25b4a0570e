/*
 * Drives TuneWheel with synthetic touch events and checks its value and its listener after each
 * drag. The drags show movement in one direction and clamping at both ends of the range.
 */
package com.eltevex.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Dragging the ruler moves its value one unit per 10 dp, held within min..max, and each change
 * is reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TuneWheelTest {

	/** a slow drag (no fling) by dx pixels */
	private static void drag(TuneWheel wheel, float dx) {
		// The touch goes down at x = 300, moves after 100000 ms and lifts after 200000 ms; the
		// long gaps keep the speed low, so no fling follows.
		wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 50, 0));
		wheel.onTouchEvent(MotionEvent.obtain(0, 100000, MotionEvent.ACTION_MOVE, 300 + dx, 50, 0));
		wheel.onTouchEvent(MotionEvent.obtain(0, 200000, MotionEvent.ACTION_UP, 300 + dx, 50, 0));
	}

	@Test
	public void dragMovesTheValueWithinItsRange() {
		TuneWheel wheel = new TuneWheel(RuntimeEnvironment.getApplication(), null);
		wheel.initViewParam(30, 10, 80, 10);
		final List<Float> seen = new ArrayList<Float>();
		wheel.setValueChangeListener(new TuneWheel.OnValueChangeListener() {
			public void onValueChange(float value) {
				seen.add(value);
			}
		});
		// Dragging 200 px to the left raises the value from 30 to 50.
		drag(wheel, -200);
		assertEquals(50f, wheel.getValue(), 0);
		// A 1000 px drag would pass the top of the range, so the value stops at 80.
		drag(wheel, -1000);
		assertEquals(80f, wheel.getValue(), 0);
		// A 2000 px drag the other way stops at the low end, 10.
		drag(wheel, 2000);
		assertEquals(10f, wheel.getValue(), 0);
		// Exactly three reports, one final value per drag, with nothing in between.
		assertEquals(Arrays.asList(50f, 80f, 10f), seen);
	}
}
