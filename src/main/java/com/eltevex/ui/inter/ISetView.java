/*
 * Contract for a settings screen reporting update, share and no-update results.
 */
package com.eltevex.ui.inter;

public interface ISetView extends IBaseView {

	void setUpdateSuccess();

	void setUpdateError();

	void setShareSuccess();

	void setShareError();

	void noUpdateError();

}
