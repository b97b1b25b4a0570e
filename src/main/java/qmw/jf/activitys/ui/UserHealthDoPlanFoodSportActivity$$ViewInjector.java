/*
 * Binds the activity's nine view fields from a layout source, looking each id up through the
 * ButterKnife finder and casting the view to the field's type. inject must run after the layout is
 * set, because a missing view makes it throw IllegalStateException before the remaining fields are
 * filled. reset clears the same nine fields back to null.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class UserHealthDoPlanFoodSportActivity$$ViewInjector {
  /**
   * ButterKnife.inject(this) calls this with the activity as both target and source. Lookups run
   * in field order, so a failure leaves the earlier fields set and the later ones untouched.
   */
  public static void inject(ButterKnife.Finder finder, final UserHealthDoPlanFoodSportActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.plan_main_listviewAddId);
    // Every view here is required, so a null lookup stops injection with a message naming the
    // field, rather than leaving a null field to fail later.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361900' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout declares this id as a ListView, and another widget type would
    // fail here with ClassCastException.
    target.listView = (ListView) view;
    view = finder.findById(source, R.id.plan_main_btnAddBreakfastId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362263' for field 'btnBreakfast' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnBreakfast = (Button) view;
    view = finder.findById(source, R.id.plan_main_btnAddLunchId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362264' for field 'btnLunch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnLunch = (Button) view;
    view = finder.findById(source, R.id.plan_main_btnAddSleepId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362265' for field 'btnSleep' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSleep = (Button) view;
    view = finder.findById(source, R.id.plan_main_btnAddId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362267' for field 'btnAddBreak' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnAddBreak = (Button) view;
    view = finder.findById(source, R.id.plan_main_btnAddSportId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362266' for field 'btnSport' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSport = (Button) view;
    view = finder.findById(source, R.id.plan_main_btnAddPlanId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362269' for field 'btnAddPlan' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnAddPlan = (Button) view;
    view = finder.findById(source, R.id.top_have_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362191' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (TextView) view;
    view = finder.findById(source, R.id.planTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362262' for field 'planTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.planTitle = (LinearLayout) view;
  }

  /**
   * Only the references are nulled, so the views can be released; listeners or adapters already
   * set on them are not touched.
   */
  public static void reset(UserHealthDoPlanFoodSportActivity target) {
    target.listView = null;
    target.btnBreakfast = null;
    target.btnLunch = null;
    target.btnSleep = null;
    target.btnAddBreak = null;
    target.btnSport = null;
    target.btnAddPlan = null;
    target.tvTitle = null;
    target.planTitle = null;
  }
}
