/*
 * Contract for a tool that reads sex radios, age, height and weight as text and writes one result
 * string.
 */
package com.eltevex.ui.inter;

public interface IToolZhifangView extends IBaseView {

	public boolean getRdoWomanSexChecked();

	public boolean getRdoManChecked();

	public String getToolZhifangAge();

	public String getToolZhifangHeight();

	public String getToolZhifangWeight();

	public void setToolZhifangValue(String toolZhifangValue);

}
