/*
 * Contract for a user profile form whose nickname, sex radios, age, address, email and job are
 * both set and read, while country is set as an ArrayAdapter plus a selected index but read back
 * as a String.
 */
package com.eltevex.ui.inter;

import android.widget.ArrayAdapter;

public interface IUserInfoView extends IBaseView {

	public void setNickeName(String nickeName);

	public void setRdoManChecked(boolean rdoManChecked);

	public void setRdoWomanChecked(boolean rdoWomanChecked);

	public void setAge(String age);

	public void setCountryAdapter(ArrayAdapter<String> countryAdapter);

	public void setSelectionCountry(int selectionCountry);

	public void setAddress(String address);

	public void setEmail(String email);

	public void setJob(String job);

	public String getNickeName();

	public boolean getRdoManChecked();

	public boolean getRdoWomanSexChecked();

	public String getAge();

	public String getCountry();

	public String getAddress();

	public String getEmail();

	public String getJob();

	void saveSuccess();

	void saveError();

	void saveHttpError();

}
