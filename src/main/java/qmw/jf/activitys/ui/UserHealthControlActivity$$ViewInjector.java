/*
 * Binds the ten view fields of UserHealthControlActivity to views found by resource id in a source
 * object, and clears them again. inject looks up each id in turn through the finder, throws
 * IllegalStateException naming the field when a view is absent, and casts the view to the field's
 * type. reset nulls the same ten fields. The activity's onCreate calls ButterKnife.inject(this)
 * right after setContentView, so the layout must already be inflated when inject runs.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.jf.common.view.QmwHorizontal;

public class UserHealthControlActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order, and the first missing view throws. Fields assigned before that
   * point keep their views, and every later field stays untouched.
   */
  public static void inject(ButterKnife.Finder finder, final UserHealthControlActivity target, Object source) {
    // The one local is reused for every lookup, so each cast must directly follow its own
    // findById.
    View view;
    view = finder.findById(source, R.id.userhealth_control);
    // Every view here is required: a null result stops binding at once instead of leaving a null
    // field to fail later inside the activity.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362226' for field 'mHorizontalScrollView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast matches the declared field type, so a view of another class under this id throws
    // ClassCastException here.
    target.mHorizontalScrollView = (QmwHorizontal) view;
    // The four day icons for breakfast, lunch, sleep and sport bind in the same way as the scroll
    // view.
    view = finder.findById(source, R.id.ivbreakfast);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362228' for field 'ivTodayBreak' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivTodayBreak = (ImageView) view;
    view = finder.findById(source, R.id.ivlunch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362229' for field 'ivTodayLunch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivTodayLunch = (ImageView) view;
    view = finder.findById(source, R.id.ivsleep);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362230' for field 'ivTodaySleep' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivTodaySleep = (ImageView) view;
    view = finder.findById(source, R.id.ivsport);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362232' for field 'ivTodaySport' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivTodaySport = (ImageView) view;
    view = finder.findById(source, R.id.ivFirst);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362233' for field 'ivFirst' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivFirst = (ImageView) view;
    view = finder.findById(source, R.id.tvNurContent);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362234' for field 'tvNurContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvNurContent = (TextView) view;
    view = finder.findById(source, R.id.ivNur);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362235' for field 'ivNur' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivNur = (ImageView) view;
    view = finder.findById(source, R.id.tvRate);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362236' for field 'tvRate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvRate = (TextView) view;
    view = finder.findById(source, R.id.ivRate);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362237' for field 'ivRate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivRate = (ImageView) view;
  }

  /**
   * Nulls exactly the fields that inject set, so the target holds no views afterwards. It leaves
   * mAdapter and the activity's data fields as they are.
   */
  public static void reset(UserHealthControlActivity target) {
    target.mHorizontalScrollView = null;
    target.ivTodayBreak = null;
    target.ivTodayLunch = null;
    target.ivTodaySleep = null;
    target.ivTodaySport = null;
    target.ivFirst = null;
    target.tvNurContent = null;
    target.ivNur = null;
    target.tvRate = null;
    target.ivRate = null;
  }
}
