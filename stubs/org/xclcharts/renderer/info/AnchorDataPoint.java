package org.xclcharts.renderer.info;

/** Stand-in for the chart library's anchor on one data point (a marked point of a series). */
public class AnchorDataPoint {
}
