/*
 * Contract for a scheme detail list: takes a SchemeDetailAdapter, sets a change button's text and
 * visibility, reports clear results and missing data.
 */
package com.eltevex.ui.inter;

import com.eltevex.adapter.SchemeDetailAdapter;

public interface ISchemeDetailView extends IBaseView {

	public void setAdapter(SchemeDetailAdapter schemeAdapter);

	public void setChangButtonText(String text);

	public void setChangButtonVisible(int visibility);

	void clearSuccess();

	void noNeedClearError();

	void noDataError();

}
