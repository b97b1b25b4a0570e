/*
 * Runs the food list screen. init loads the system food list into a horizontal adapter with
 * warning marks. searchData looks foods up by name and either shows the results or opens the
 * add-food screen. Choosing a food stores its id under foodId and swaps in the detail fragment,
 * and FoodDetailPresenter reads that id back from preferences. The meal type stored under question
 * picks the screen title.
 */
package com.eltevex.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.eltevex.adapter.FoodAdapter;
import com.eltevex.adapter.FoodSystemHorizontalScrollViewAdapter;
import com.eltevex.db.entity.TableFoodEntity;
import com.eltevex.db.util.FoodDataBaseUtil;
import com.eltevex.fragment.FoodDetailFragment;
import com.eltevex.ui.AddFoodActivity;
import com.eltevex.ui.entity.WarningEntity;
import com.eltevex.ui.inter.IFoodView;
import qmw.lib.common.share.SPUtil;
import com.eltevex.util.ShareUtil;

import java.util.List;
import java.util.Map;

import qmw.jf.R;

public class FoodPresenter extends BasePresenter {

	private SPUtil spUtil;
	private IFoodView foodView;
	private Context context;
	private List<TableFoodEntity> foodList;
	private List<TableFoodEntity> list;
	private FoodAdapter adapter;
	private String searchText;
	private Map<String, WarningEntity> signMap;
	private String userId;
	private FragmentManager fm;
	private String type;

	public FoodPresenter(IFoodView foodView, Context context, FragmentManager fm) {
		this.context = context;
		this.foodView = foodView;
		this.fm = fm;
		spUtil = new SPUtil(this.context);
	}

	public void init() {
		// signMap must be loaded before the adapter is built, since the adapter gets it for the
		// warning marks. success is reported even when the list is empty.
		userId = spUtil.getValue("userId", "2");
		signMap = ConclusionPresenter.getHighKcalByConclusion(context, userId);
		searchText = spUtil.getValue("isSearText", "");
		list = FoodDataBaseUtil.searchSystemFood();
		if (list != null && list.size() > 0) {
			FoodSystemHorizontalScrollViewAdapter adapter = new FoodSystemHorizontalScrollViewAdapter(
					context, list, signMap);
			foodView.setFoodSystemAdapter(adapter);
		} else {
			foodView.searchNOFoodWarning();
		}
		foodView.success(null);

	}

	public int initTitle() {
		type = this.spUtil.getValue("question", null);
		int title = R.string.title_foodlistdefault;
		// Each of the five listed question codes maps to its own title resource. Null or any other
		// code keeps the default title.
		if (type != null) {
			if (type.equals("D01801")) {
				title = R.string.title_foodlistbreak;
			} else if (type.equals("D01802")) {
				title = R.string.title_foodlistlunch;
			} else if (type.equals("D01803")) {
				title = R.string.title_foodlistsleep;
			} else if (type.equals("D01807")) {
				title = R.string.title_foodlistsock;
			} else if (type != null && type.equals("D01805")) {
				title = R.string.title_foodlistnight;
			}
		} else {
			title = R.string.title_foodlistdefault;
		}
		return title;
	}

	@Override
	public void searchData() {
		searchText = foodView.getFoodSearchText();
		// Blank input, including input of only whitespace, shows a warning and skips the query.
		if (searchText == null || "".equals(searchText)
				|| searchText.length() == 0 || searchText.trim().length() == 0) {
			foodView.searchWarning();
		} else {
			foodView.startLoading(null);
			foodList = FoodDataBaseUtil.searchListByName(searchText, "spareTwo");
			// The search text is kept: init reads it back as the start value, and the add screen
			// opened when nothing is found takes it as the new food's name.
			spUtil.setValue("isSearText", searchText);
			if (foodList == null || foodList.size() == 0) {
				foodView.stopLoading();
				foodView.searchNOFoodWarning();
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
				// Activity.
				context.startActivity(new Intent(context, AddFoodActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			} else {
				signMap = ConclusionPresenter.getHighKcalByConclusion(context,
						userId);
				// The grid is cleared before the new adapter is set. The adapter receives this
				// presenter together with the results and warnings.
				foodView.setFoodGv(null);
				adapter = new FoodAdapter(context, foodList, signMap, this);
				foodView.setFoodGv(adapter);
				foodView.stopLoading();

			}
		}
	}

	public void saveData(TableFoodEntity entity) {
		String foodId = entity.foodId;
		// The fragment gets no arguments and finds the food only through this preference, so the
		// write must come before the commit.
		spUtil.setValue("foodId", foodId);
		// Fragment功能代码
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		transaction.replace(R.id.realtabcontent, new FoodDetailFragment());
		transaction.commit();
	}

	public void saveSystem(int position) {
		// position indexes the list loaded by init, so init must have run and found foods.
		TableFoodEntity foodEntity = list.get(position);
		saveData(foodEntity);
	}

	public void back() {
		// Clears the stored food choice, the same call FoodDetailPresenter makes after a
		// successful save.
		ShareUtil.clearFoodChoose(context);
	}
}
