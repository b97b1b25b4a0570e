/*
 * Contract for an age screen whose slider value is read as a float and whose label and default are
 * set.
 */
package com.eltevex.ui.inter;

public interface IAgeView extends IBaseView {
	
	/**
	 * 获取滑动条显示的值
	 * @return
	 */
	public float getChooseValue();
	
	/**
	 * 设置LabelText
	 */
	public void setAge(String text);
	
	/**
	 * 设置默认显示的值
	 */
	public void setDefaultValue(int defaultValue);
	
	
	

}
