/*
 * Contract for a food detail screen that shows a name, kcal, total kcal, total number, Pro, Car,
 * Fat and Mon values, an icon, a warning image and an exists text.
 */
package com.eltevex.ui.inter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface IFoodDetailView extends IBaseView {

	public void setFoodDetailName(String foodDetailName);

	public void setFoodDetailKcal(String foodDetailKcal);

	public void setFoodDetailInput(String foodDetailInput);

	/**
	 * The only user input read here, returned as raw text; numberError lets a caller flag a value
	 * it cannot use.
	 */
	public String getFoodDetailInput();

	public void setFoodDetailAllKcal(String foodDetailAllKcal);

	public void setFoodDetailIcon(Drawable foodDetailIcon);

	public void setFoodDetailAllNumber(String foodDetailAllNumber);

	/**
	 * Exposes the ImageView itself, next to the Drawable setter, so an image can be loaded
	 * straight into it.
	 */
	public ImageView getFoodIconImage();

	public void setFoodDetailPro(String foodDetailPro);

	public void setFoodDetailCar(String foodDetailCar);

	public void setFoodDetailFat(String foodDetailFat);

	public void setFoodDetailMon(String foodDetailMon);

	public void setFoodDetailWarningimage(Drawable foodDetailWarningimage);

	public void setFoodDetailIsExists(String foodDetailIsExists);

	void numberError();

}
