/*
 * Contract for a sport list screen: a horizontal-scroll adapter, a SportAdapter grid, search text
 * in both directions and two search warnings.
 */
package com.eltevex.ui.inter;

import com.eltevex.adapter.SportAdapter;
import com.eltevex.adapter.SportSystemHorizontalScrollViewAdapter;

public interface ISportView extends IBaseView {

	public void setSportSystemAdapter(
			SportSystemHorizontalScrollViewAdapter adapter);

	public String getSportSearchText();

	public void setSportGv(SportAdapter adapter);

	public void setSportSearchText(String searchText);

	public void searchWarning();

	void searchNOWarning();

}
