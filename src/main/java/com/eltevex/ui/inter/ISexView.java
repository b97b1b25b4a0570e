/*
 * Contract for a sex choice screen: set the man or woman default background.
 */
package com.eltevex.ui.inter;

public interface ISexView extends IBaseView {
	/**
	 * 设置默认男的状态
	 */
	public void setDefaultManBackground();

	/**
	 * 设置默认女的状态
	 */
	public void setDefaultWomanBackground();

}
