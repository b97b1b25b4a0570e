package org.xclcharts.renderer;

/** Stand-in for the chart library's style enums: the constants the app sets. */
public class XEnum {

	public enum DotStyle {
		DOT
	}

	public enum SliceLabelStyle {
		INSIDE
	}
}
