/*
 * Contract that repeats the ISchemeDetailView members without extending it, and adds weather
 * fields: city, current temperature, Wendu, PM, advice, weather and windy text.
 */
package com.eltevex.ui.inter;

import com.eltevex.adapter.SchemeDetailAdapter;

public interface ISchemeSportDetailView extends IBaseView {

	public void setAdapter(SchemeDetailAdapter schemeAdapter);

	public void setChangButtonText(String text);

	public void setChangButtonVisible(int visibility);

	void clearSuccess();

	void noNeedClearError();

	void noDataError();

	/**
	 * All weather fields take ready-made strings, so formatting and units are left to the caller.
	 */
	public void setCity(String city);

	public void setSportIngCurrentTemp(String text);

	public void setSportIngWendu(String text);

	public void setSportIngPm(String text);

	public void setSportIngAdvice(String text);

	public void setSportIngWeather(String text);

	public void setSportIngWindy(String text);

}
