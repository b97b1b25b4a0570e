/*
 * Contract for a plan screen: reads and writes the day and target, shows sex, age, weight, height
 * and the Slim, Health, Over and Fat BMI values with images, and reports save outcomes.
 */
package com.eltevex.ui.inter;

public interface IPlanView extends IBaseView {

	public void savePlaneSuccess();

	public void savePlaneError();

	public void savePlaneHttpError();

	public String getDay();

	public void setDay(String day);

	public String getTarget();

	/**
	 * The target arrives together with two status strings, so all three are set in one call.
	 */
	public void setTarget(String target, String status, String status2);

	public void setTargetBmi(String bmi);

	public void setSex(String sex);

	public void setAge(String age);

	public void setWeight(String weight);

	public void setHeight(String height);

	public void setSlimBmi(String bmi);

	public void setHealthBmi(String bmi);

	public void setOverBmi(String bmi);

	public void setFatBmi(String bmi);

	public void setSlimImage(int image);

	public void setHealthImage(int image);

	public void setOverImage(int image);

	public void setFatImage(int image);

	/**
	 * Unlike the other save calls this one carries a message, so the text shown comes from the
	 * caller.
	 */
	void savePlaneNOGood(String message);

}
