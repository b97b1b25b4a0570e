/*
 * Contract for a food list screen: a horizontal-scroll adapter, a FoodAdapter grid, search text in
 * both directions and two search warnings.
 */
package com.eltevex.ui.inter;

import com.eltevex.adapter.FoodAdapter;
import com.eltevex.adapter.FoodSystemHorizontalScrollViewAdapter;

public interface IFoodView extends IBaseView {
	public void setFoodSystemAdapter(
			FoodSystemHorizontalScrollViewAdapter adapter);

	public String getFoodSearchText();

	public void setFoodGv(FoodAdapter adapter);

	public void setFoodSearchText(String searchText);

	public void searchWarning();

	void searchNOFoodWarning();

}
