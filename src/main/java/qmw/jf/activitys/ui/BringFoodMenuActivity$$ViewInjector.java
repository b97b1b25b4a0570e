/*
 * Binds three views of BringFoodMenuActivity by id, in the form ButterKnife's generated injectors
 * use. inject looks each id up through the Finder on source and casts the result into the matching
 * package-visible field. It throws IllegalStateException if any view is absent. reset nulls the
 * same three fields.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import com.eltevex.widget.QmwHorizontalScrollView;

public class BringFoodMenuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.BringFoodMenuActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.food_sport_list_galleryFoodTypeId);
    // Lookups run in field order, so a missing view stops injection and leaves the later fields
    // unassigned.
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

  /**
   * Only the activity's references are cleared; the views themselves are not touched.
   */
  public static void reset(qmw.jf.activitys.ui.BringFoodMenuActivity target) {
    target.mHorizontalScrollView = null;
    target.gvFoodOrSport = null;
    target.nulldatamsgnew = null;
  }
}
