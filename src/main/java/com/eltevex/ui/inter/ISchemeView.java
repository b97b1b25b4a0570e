/*
 * Contract for a scheme screen made of paired kcal and content setters for breakfast, lunch,
 * Nigh/Night, sport, Sock and sleep, plus Spanned analysis text, save outcomes and a no-data
 * signal.
 */
package com.eltevex.ui.inter;

import android.text.Spanned;

public interface ISchemeView extends IBaseView {

	void saveSuccess();

	void saveError();

	void saveHttpError();

	public void setBreakfastKcal(String date);

	public void setBreakfastContent(String date);

	public void setLunchKcal(String date);

	public void setLunchContent(String date);

	public void setNighKcal(String date);

	public void setNightContent(String date);

	public void setSportKcal(String date);

	public void setSportContent(String date);

	public void setSockKcal(String date);

	public void setSockContent(String date);

	public void setSleepKcal(String date);

	public void setSleepContent(String date);

	/**
	 * Takes a Spanned so the analysis can arrive with its styling already applied.
	 */
	public void setSchemeAnalyse(Spanned spannedAnalyze);

	void noDataError();

}
