package com.eltevex.ui.inter;

import com.lib.charts.XlChartViewEntity;

/**
 * Three tracks: weight, calorie burn and calorie intake. Each one has a visibility setter and a
 * data setter.
 */
public interface IHealthLocusView extends IBaseView {

	/**
	 * 设置当前体重轨迹的完善状况
	 * 
	 * @param visibility
	 */
	public void setWeightVisible(int visibility);

	/**
	 * 设置体重轨迹的数据
	 * 
	 * @param chartData
	 */
	public void setWeight(XlChartViewEntity chartData);

	/**
	 * 设置当前热量消耗轨迹的完善状况
	 * 
	 * @param visibility
	 */
	public void setXiaohaoVisible(int visibility);

	/**
	 * 设置热量消耗轨迹的数据
	 * 
	 * @param chartData
	 */
	public void setXiahao(XlChartViewEntity chartData);

	/**
	 * 设置当前热量摄入轨迹的完善状况
	 * 
	 * @param visibility
	 */
	public void setSheruVisible(int visibility);

	/**
	 * 设置热量摄入的数据
	 * 
	 * @param chartData
	 */
	public void setSheru(XlChartViewEntity chartData);

	/**
	 * Called when there is no track data to show.
	 */
	void noDataError();

}
