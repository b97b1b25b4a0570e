/*
 * Contract for a tool that reads sex radios and age and sets a user label.
 */
package com.eltevex.ui.inter;

public interface IToolDaixieView extends IBaseView {

	public boolean getRdoWomanSexChecked();

	public boolean getRdoManChecked();

	public String getToolDaixieAge();
	
	public void setToolDaixieUser(String user);

}
