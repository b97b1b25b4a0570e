/*
 * Contract for an add-food screen: read and write its name and description, show a picture, supply
 * its BitmapModel and flag a name error.
 */
package com.eltevex.ui.inter;

import android.graphics.Bitmap;

import qmw.lib.util.BitmapModel;

public interface IAddFoodView extends IBaseView {

	public BitmapModel getBitmapModel();

	public void setAddFoodName(String addFoodName);

	public String getAddFoodName();

	public void setAddFoodDesc(String addFoodDesc);

	public String getAddFoodDesc();

	public void setAddFoodPic(Bitmap bitmap);

	void setNameError();

}
