/*
 * Contract for a sport detail screen that mirrors IFoodDetailView without the Pro, Car, Fat, Mon
 * and warning fields: name, kcal, total kcal, total number, icon and exists text, plus the typed
 * input and icon ImageView.
 */
package com.eltevex.ui.inter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ISportDetailView extends IBaseView {

	public void setSportDetailName(String sportDetailName);

	public void setSportDetailKcal(String sportDetailKcal);

	public void setSportDetailInput(String sportDetailInput);

	public String getSportDetailInput();

	public void setSportDetailAllKcal(String sportDetailAllKcal);

	public void setSportDetailIcon(Drawable sportDetailIcon);

	public void setSportDetailAllNumber(String sportDetailAllNumber);

	public ImageView getSportIconImage();

	public void setSportDetailIsExists(String sportDetailIsExists);

	void numberError();

}
