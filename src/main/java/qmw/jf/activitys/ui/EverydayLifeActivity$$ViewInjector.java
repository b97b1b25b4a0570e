/*
 * Binds the views of an EverydayLifeActivity to its fields and routes the exit button's clicks to
 * its rtnPage method. inject looks up each id through the finder in source, so it only works once
 * that layout is in place: onCreate calls it right after setContentView. reset clears the same
 * seven fields that inject assigns.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import com.eltevex.widget.QmwHorizontalScrollView;

/**
 * 由ButterKnife动态生成
 * 
 */
public class EverydayLifeActivity$$ViewInjector {
  
	/**
	 * Each lookup follows the same pattern: find by id, throw IllegalStateException naming the
	 * field if the view is absent, then cast and assign. A view of another type would fail at the
	 * cast with ClassCastException instead. target is final because the anonymous click listener
	 * below captures it.
	 */
	public static void inject(ButterKnife.Finder finder, final EverydayLifeActivity target, Object source) {
		View view;
		view = finder.findById(source, R.id.top_food_sport_save_titleId);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" 
		+ R.id.top_food_sport_save_titleId + "' for field 'tvMessage' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.tvMessage = (TextView) view;

		view = finder.findById(source, R.id.food_sport_list_galleryFoodTypeId);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" 
		+ R.id.food_sport_list_galleryFoodTypeId + "' for field 'mHorizontalScrollView' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mHorizontalScrollView = (QmwHorizontalScrollView) view;

		view = finder.findById(source, R.id.food_sport_list_gvFoodId);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" 
		+ R.id.food_sport_list_gvFoodId + "' for field 'gvFoodOrSport' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.gvFoodOrSport = (GridView) view;

		view = finder.findById(source, R.id.liXiayibu);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" 
		+ R.id.liXiayibu + "' for field 'liXiayibu' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.liXiayibu = (LinearLayout) view;

		view = finder.findById(source, R.id.xiayibu);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" 
		+ R.id.xiayibu + "' for field 'xiayibu' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.xiayibu = (Button) view;

		view = finder.findById(source, R.id.top_food_sport_save_countId);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" 
		+ R.id.top_food_sport_save_countId + "' for field 'tvCount' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.tvCount = (TextView) view;

		view = finder.findById(source, R.id.titleId);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" 
		+ R.id.titleId + "' for field 'titleId' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.titleId = (LinearLayout) view;

		// The exit button is never kept in a field. Only its listener is attached, so reset has
		// nothing of it to clear.
		view = finder.findById(source, R.id.top_food_sport_save_btnExitId);
		if (view == null) {
			throw new IllegalStateException("Required view with id '" 
		+ R.id.top_food_sport_save_btnExitId + "' for method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
		}

		// Each click on the exit button calls target.rtnPage. This is the same method the
		// activity's back and menu keys call.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				target.rtnPage();
			}
		});
 
	}

	/**
	 * Nulls exactly the fields inject assigned. The listener already set on the exit button stays
	 * attached to that view.
	 */
	@SuppressWarnings("UnusedParameters")
	public static void reset(EverydayLifeActivity target) {
		target.tvMessage = null;
		target.mHorizontalScrollView = null;
		target.gvFoodOrSport = null;
		target.liXiayibu = null;
		target.xiayibu = null;
		target.tvCount = null;
		target.titleId = null;
	}
}
