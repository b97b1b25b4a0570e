/*
 * Contract for a registration form: reads name and password, flags name or registration errors.
 */
package com.eltevex.ui.inter;

public interface IRegView extends IBaseView {

	public String getUserName();

	public String getPassword();

	public void userNameError();

	public void regError();

}
