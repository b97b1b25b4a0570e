/*
 * Binds the three views of the food-and-sport list screen into the activity's fields, and clears
 * them again. inject looks up each view by its resource id through the given finder and source,
 * casts it to the field's type and assigns it. reset sets the same three fields back to null.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import com.eltevex.widget.QmwHorizontalScrollView;

// Generated code from Butter Knife. Do not modify!
public class BringFoodSportListActivity$$ViewInjector {
  /**
   * Each lookup is checked before the cast, so a layout that lacks one of these ids stops with an
   * IllegalStateException instead of leaving a null field behind.
   */
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.BringFoodSportListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.food_sport_list_galleryFoodTypeId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361915' for field 'mHorizontalScrollView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mHorizontalScrollView = (QmwHorizontalScrollView) view;
    view = finder.findById(source, R.id.food_sport_list_gvFoodId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361917' for field 'gvFoodOrSport' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gvFoodOrSport = (GridView) view;
    view = finder.findById(source, R.id.nulldatamsgnew);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361919' for field 'nulldatamsgnew' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nulldatamsgnew = (TextView) view;
  }

  public static void reset(qmw.jf.activitys.ui.BringFoodSportListActivity target) {
    target.mHorizontalScrollView = null;
    target.gvFoodOrSport = null;
    target.nulldatamsgnew = null;
  }
}
