/*
 * Contract for a health info screen whose only input is the weight text from getWeight; every
 * other member writes a String to a display field or signals save success, a save error or an HTTP
 * save error.
 */
package com.eltevex.ui.inter;

public interface IHealthInfoView extends IBaseView {

	public String getWeight();

	public void setHealthinfoWeight(String weight);

	public void setHealthinfoStatus(String status);

	public void setHealthinfoBmi(String bmi);

	public void setHealthinfoShangbi(String shangbi);

	public void setHealthinfoQianbi(String qianbi);

	public void setHealthinfoDatui(String datui);

	public void setHealthinfoFuwei(String fuwei);

	public void setHealthinfoHeight(String height);

	public void setHealthinfoStanderweight(String standerweight);

	public void setHealthinfoHealthweight(String healthweight);

	public void setHealthinfoStaticKcal(String staticKcal);

	void saveSuccess();

	void saveError();

	void saveHttpError();

}
