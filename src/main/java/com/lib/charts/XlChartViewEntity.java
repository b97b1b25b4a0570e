/*
 * Holds the settings for one chart in mutable form. These cover raw LinkedLists of labels,
 * datasets, custom line points and anchors, plus the scale (max, min, step), sizes, colors, texts
 * and XCL-Charts enum styles. Each property is a plain getter and setter pair, except setStep.
 * When setStep is given 0, it derives a step from max, so setMax must be called before setStep.
 */
package com.lib.charts;

import java.util.LinkedList;
import java.util.List;

import org.xclcharts.renderer.XEnum;

public class XlChartViewEntity {
	//维度标签
	private LinkedList mLabels = new LinkedList();
	//维度数据集
	private LinkedList mDataset = new LinkedList();
	//图表点标签区域
	private LinkedList mCustomLineDataset = new LinkedList();
	//锚对象
	private LinkedList mAnchorSet = new LinkedList();
	//大小
	private int size;
	private int color;
	//最大值
	private double max;
	//最小值
	private double min;
	//步长
	private double step;
	//描述步长
	private double detailStep;
	//标题
	private String title;
	//描述标题
	private String detailTitle;
	//本次交互字符串
	private String touch;
	//中间的文字
	private String centerText;
	//面积图样式
	private XEnum.SliceLabelStyle style;
	//面积图标签大小
	private int labelSize;
	//面积图标签颜色
	private int labelColor;
	//雷达图中间文字大小
	private int centerSize;
	//雷达图中间文字颜色
	private int centerColor;
	//分界线大小
	private int warningSize;
	//分界线颜色
	private int warningColor;
	//点类型
	private XEnum.DotStyle dotStyle;


	/**
	 * dotStyle and style hold library enum values and stay null until set.
	 */
	public XEnum.DotStyle getDotStyle() {
		return dotStyle;
	}

	public void setDotStyle(XEnum.DotStyle dotStyle) {
		this.dotStyle = dotStyle;
	}

	public int getWarningSize() {
		return warningSize;
	}
	public void setWarningSize(int warningSize) {
		this.warningSize = warningSize;
	}
	public int getWarningColor() {
		return warningColor;
	}
	public void setWarningColor(int warningColor) {
		this.warningColor = warningColor;
	}
	public int getCenterSize() {
		return centerSize;
	}
	public void setCenterSize(int centerSize) {
		this.centerSize = centerSize;
	}
	public int getLabelSize() {
		return labelSize;
	}
	public void setLabelSize(int labelSize) {
		this.labelSize = labelSize;
	}
	public int getLabelColor() {
		return labelColor;
	}
	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
	}
	public XEnum.SliceLabelStyle getStyle() {
		return style;
	}
	public void setStyle(XEnum.SliceLabelStyle style) {
		this.style = style;
	}
	public String getCenterText() {
		return centerText;
	}
	public void setCenterText(String centerText) {
		this.centerText = centerText;
	}
	public int getCenterColor() {
		return centerColor;
	}
	public void setCenterColor(int centerColor) {
		this.centerColor = centerColor;
	}
	/**
	 * The getters return the stored list objects themselves, so callers can fill them in place.
	 * The setters replace the lists outright.
	 */
	public LinkedList getmLabels() {
		return mLabels;
	}
	public void setmLabels(LinkedList mLabels) {
		this.mLabels = mLabels;
	}
	public LinkedList getmDataset() {
		return mDataset;
	}
	public void setmDataset(LinkedList mDataset) {
		this.mDataset = mDataset;
	}
	/**
	 * This getter and getmAnchorSet return List, while their setters require a LinkedList.
	 */
	public List getmCustomLineDataset() {
		return mCustomLineDataset;
	}
	public void setmCustomLineDataset(LinkedList mCustomLineDataset) {
		this.mCustomLineDataset = mCustomLineDataset;
	}
	public List getmAnchorSet() {
		return mAnchorSet;
	}
	public void setmAnchorSet(LinkedList mAnchorSet) {
		this.mAnchorSet = mAnchorSet;
	}
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public int getColor() {
		return color;
	}
	public void setColor(int color) {
		this.color = color;
	}
	/**
	 * max and min start at 0 until set.
	 */
	public double getMax() {
		return max;
	}
	public void setMax(double max) {
		this.max = max;
	}
	public double getMin() {
		return min;
	}
	public void setMin(double min) {
		this.min = min;
	}
	public double getStep() {
		return step;
	}
	public void setStep(double inputStep) {
		// A nonzero input is stored as given, including a negative one. Only exactly 0 triggers
		// the derived step.
		if(inputStep!=0){
			this.step=inputStep;
		}else{
			// For 0 < max <= 3000 the step is max/20, so max 2000 gives 100. Any other max gives
			// max/40, so 4000 gives 100, and the default max of 0 gives a step of 0.
			this.step = 0<max && max<=3000 ? max/20 : max/40;
		}

	}
	public double getDetailStep() {
		return detailStep;
	}
	/**
	 * detailStep is stored exactly as given, with no derivation from max.
	 */
	public void setDetailStep(double detailStep) {
		this.detailStep = detailStep;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDetailTitle() {
		return detailTitle;
	}
	public void setDetailTitle(String detailTitle) {
		this.detailTitle = detailTitle;
	}
	public String getTouch() {
		return touch;
	}
	public void setTouch(String touch) {
		this.touch = touch;
	}
}
