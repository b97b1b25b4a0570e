/*
 * Contract for a weight picker: two sliders read as text and each seeded with a default and min
 * and max bounds, a label setter and a save error signal.
 */
package com.eltevex.ui.inter;

public interface IWeightView extends IBaseView {

	/**
	 * 获取滑动条显示的值
	 * 
	 * @return
	 */
	public String getChooseOneValue();

	public String getChooseTwoValue();

	/**
	 * 设置LabelText
	 */
	public void setText(String text);

	/**
	 * 设置默认显示的值
	 */
	public void setDefaultOneValue(int defaultOneValue, int min, int max);

	public void setDefaultTwoValue(int defaultTwoValue, int min, int max);

	void OnSaveError();

}
