/*
 * Contract for an analysis screen built from four chart-and-text groups: a chart from setData with
 * result text and advice, an input chart with input and consume text, a breakfast chart with
 * standard-rate, user-rate and advice text, and a Nur chart with its text and advice.
 */
package com.eltevex.ui.inter;

import com.lib.charts.XlChartViewEntity;

/**
 * No member here returns a value, so this view only receives data; setCurrentStatus takes a float
 * rather than text.
 */
public interface IAnalyseView extends IBaseView {

	public void setData(XlChartViewEntity chartData);

	public void setAnalyseResultContent(String analyseResultContent);

	public void setAnalyseResultAdvice(String analyseResultAdvice);

	public void setInputData(XlChartViewEntity chartData);

	public void setInputContent(String inputContent);

	public void setConsumeContent(String consumeContent);

	public void setBreakfastData(XlChartViewEntity chartData);

	public void setBreakfastContent(String breakfastContent);

	public void setBreakfastStanderRateContent(
			String breakfastStanderRateContent);

	public void setBreakfastUserRateContent(String breakfastUserRateContent);

	public void setBreakfastAdviceContent(String breakfastAdviceContent);

	public void setNurData(XlChartViewEntity chartData);

	public void setNurContent(String nurContent);

	public void setNurAdvice(String nurAdvice);
	
	public void setCurrentStatus(float currentStatus);

	/**
	 * Both error calls take no argument, so the message shown is chosen by the implementing
	 * screen.
	 */
	void noConsluionError();

	void noHealthConsluionError();
	

}
