/*
 * Contract for a host screen that only signals plan-ended and no-plan states.
 */
package com.eltevex.ui.inter;

public interface IMainActivityView extends IBaseView {

	void setPlanEndError();

	void setNoPlanError();

}
