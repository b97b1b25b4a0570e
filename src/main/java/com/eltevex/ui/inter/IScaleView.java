/*
 * Contract for a screen that only receives a ScaleAdapter.
 */
package com.eltevex.ui.inter;

import com.eltevex.adapter.ScaleAdapter;

public interface IScaleView extends IBaseView {

	public void setAdapter(ScaleAdapter scaleAdapter);

}
