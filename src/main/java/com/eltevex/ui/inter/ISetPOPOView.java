/*
 * Contract for a screen that only receives one status string.
 */
package com.eltevex.ui.inter;

public interface ISetPOPOView extends IBaseView {

	public void setStatus(String status);

}
