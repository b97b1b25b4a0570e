/*
 * Contract for a password change form: reads and writes current, new and confirm fields, and
 * reports save outcomes and a password error.
 */
package com.eltevex.ui.inter;

public interface ISetPassWordView extends IBaseView {

	public String getSetPasswordCurrent();

	public String getSetPasswordNew();

	public String getSetPasswordNewconfirm();

	void saveSuccess();

	void saveError();

	void saveHttpError();

	public void setSetPasswordCurrent(String username);

	public void setSetPasswordNew(String addressTelnumber);

	public void setSetPasswordNewconfirm(String phonecontactUsername);

	void setPassWordError();

}
