/*
 * Contract for a login form: reads user name and password, flags either one.
 */
package com.eltevex.ui.inter;

public interface ILoginView extends IBaseView {

	public String getUserName();

	public String getPassword();

	public void userNameError();

	public void passwordError();

}
