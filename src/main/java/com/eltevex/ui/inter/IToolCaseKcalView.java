/*
 * Contract for a kcal tool: reads weight text, sets a result and its visibility.
 */
package com.eltevex.ui.inter;

public interface IToolCaseKcalView extends IBaseView {

	public String getToolBmiWeight();

	public void setResult(String result);

	public void setResultVisible(int id);

}
