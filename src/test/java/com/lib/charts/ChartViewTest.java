package com.lib.charts;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.xclcharts.chart.LineData;
import org.xclcharts.chart.PieData;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * The chart views draw the presenters' data: slices in proportion, values at their place on the axis.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartViewTest {

	private static Bitmap draw(View view, XlChartViewEntity entity) {
		((ChartView) view).setData(entity);
		view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 200, 300);
		Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void pieSlicesTakeTheirShare() {
		LinkedList<PieData> slices = new LinkedList<PieData>();
		slices.add(new PieData("", "", 25, Color.RED));
		slices.add(new PieData("", "", 75, Color.BLUE));
		XlChartViewEntity entity = new XlChartViewEntity();
		entity.setmDataset(slices);
		Bitmap bitmap = draw(new PieChart02View(RuntimeEnvironment.getApplication(), null), entity);

		int red = 0, blue = 0;
		for (int x = 0; x < 200; x++) {
			for (int y = 0; y < 300; y++) {
				red += bitmap.getPixel(x, y) == Color.RED ? 1 : 0;
				blue += bitmap.getPixel(x, y) == Color.BLUE ? 1 : 0;
			}
		}
		assertEquals(3.0, (double) blue / red, 0.1);
	}

	@Test
	public void lineValuesSitInTheAxisRange() {
		LinkedList<LineData> lines = new LinkedList<LineData>();
		lines.add(new LineData("", Arrays.asList(45d, 45d), Color.RED));
		lines.add(new LineData("", Arrays.asList(120d, 120d), Color.BLUE));
		XlChartViewEntity entity = new XlChartViewEntity();
		entity.setmLabels(new LinkedList<String>(Arrays.asList("", "")));
		entity.setmDataset(lines);
		entity.setMin(20);
		entity.setMax(120);
		entity.setStep(10);
		entity.setWarningColor(Color.BLACK);
		Bitmap bitmap = draw(new LineChart02View(RuntimeEnvironment.getApplication(), null), entity);

		// in the middle column: the x axis (the minimum), the 45 line and the 120 (maximum) line
		float axis = row(bitmap, Color.BLACK), low = row(bitmap, Color.RED), high = row(bitmap, Color.BLUE);
		assertEquals(0.25, (axis - low) / (axis - high), 0.02);
	}

	/** mean row of the pixels of that colour in the middle column */
	private static float row(Bitmap bitmap, int color) {
		float sum = 0, count = 0;
		for (int y = 0; y < bitmap.getHeight(); y++) {
			if (bitmap.getPixel(100, y) == color) {
				sum += y;
				count++;
			}
		}
		return sum / count;
	}
}
