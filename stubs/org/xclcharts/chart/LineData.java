package org.xclcharts.chart;

import java.util.List;

/** Stand-in for the chart library's line series: a key, its values and its colour. */
public class LineData {

	private final String key;
	private final List<Double> dataSet;
	private final int color;
	private boolean labelVisible;

	public LineData(String key, List<Double> dataSet, int color) {
		this.key = key;
		this.dataSet = dataSet;
		this.color = color;
	}

	public String getKey() {
		return key;
	}

	public List<Double> getDataSet() {
		return dataSet;
	}

	public int getColor() {
		return color;
	}

	public boolean isLabelVisible() {
		return labelVisible;
	}

	public void setLabelVisible(boolean labelVisible) {
		this.labelVisible = labelVisible;
	}
}
