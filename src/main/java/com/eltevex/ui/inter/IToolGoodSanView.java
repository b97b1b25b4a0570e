/*
 * Contract for a tool that reads sex radios and height and writes bust, waistline and hip values
 * as text.
 */
package com.eltevex.ui.inter;

public interface IToolGoodSanView extends IBaseView {

	public boolean getRdoWomanSexChecked();

	public boolean getRdoManChecked();

	public String getToolGoodsanHeight();

	public void setToolGoodsanBust(String toolGoodsanBust);

	public void setToolGoodsanWaistline(String toolGoodsanWaistline);

	public void setToolGoodsanHip(String toolGoodsanHip);

}
