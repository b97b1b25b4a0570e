/*
 * Contract for a step settings screen: two seek bars read and set as ints, with matching label
 * setters and save outcome calls.
 */
package com.eltevex.ui.inter;

public interface ISetStepView extends IBaseView {

	public void setStep(String text);

	public void setStepSen(String text);

	public int getSeekBarStep();

	public int getSeekBarStepSen();

	public void setSeekBarStep(int sbStep);

	public void setSeekBarStepSen(int sbStepSen);

	void saveSuccess();

	void saveError();

	void saveHttpError();

}
