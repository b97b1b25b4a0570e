/*
 * Contract for a BMI tool: reads height and weight as text, shows a user label, and for each of
 * Slim, Health, Over and Fat sets an int flag and an int value.
 */
package com.eltevex.ui.inter;

public interface IToolBmiView extends IBaseView {

	public String getToolBmiHeight();

	public String getToolBmiWeight();

	public void setToolBmiUser(String user);

	public void setPlanSlim(int flag);

	public void setPlanSlimValue(int value);

	public void setPlanHealth(int flag);

	public void setPlanHealthValue(int value);

	public void setPlanOver(int flag);

	public void setPlanOverValue(int value);

	public void setPlanFat(int flag);

	public void setPlanFatValue(int value);

}
