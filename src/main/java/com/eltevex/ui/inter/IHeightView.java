package com.eltevex.ui.inter;

/**
 * Unlike the age picker, the height value is read and set as a String.
 */
public interface IHeightView extends IBaseView {

	public String getChooseValue();

	/**
	 * 设置显示身高
	 * 
	 * @param text
	 */
	public void setHeight(String text);

	/**
	 * 设置滑动条 默认 高度
	 * 
	 * @param defaultValue
	 */
	public void setDefaultValue(String defaultValue);

}
