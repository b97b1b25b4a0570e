/*
 * Contract for an add-sport screen: read and write its name and description, show a picture,
 * supply its BitmapModel and flag a name error.
 */
package com.eltevex.ui.inter;

import android.graphics.Bitmap;

import qmw.lib.util.BitmapModel;

public interface IAddSportView extends IBaseView {

	public BitmapModel getBitmapModel();

	public void setAddSportName(String addSportName);

	public String getAddSportName();

	public void setAddSportDesc(String addSportDesc);

	public String getAddSportDesc();

	public void setAddSportPic(Bitmap bitmap);

	void setNameError();

}
