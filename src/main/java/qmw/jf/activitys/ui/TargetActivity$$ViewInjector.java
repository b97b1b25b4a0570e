/*
 * Binds TargetActivity's seven view fields from a layout source and clears them again. inject
 * looks each id up through the finder, throws IllegalStateException when a required view is
 * absent, and casts the result to the field's declared type. A layout holding a different widget
 * class under one of these ids therefore fails with ClassCastException. reset nulls the same seven
 * fields, for use once the injected views are no longer needed.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.widget.QMWEditText;

public class TargetActivity$$ViewInjector {
  /**
   * Each lookup reuses the single view variable, and the null check comes before the cast and
   * assignment. A missing view stops injection at that field and leaves every later field unset.
   */
  public static void inject(final ButterKnife.Finder finder, final TargetActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.target_btnStartDateId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362208' for field 'startDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.startDate = (TextView) view;
    view = finder.findById(source, R.id.top_have_save_btnSaveId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362192' for field 'btn_ok' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btn_ok = (Button) view;
    view = finder.findById(source, R.id.top_have_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362190' for field 'btn_cancle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btn_cancle = (Button) view;
    view = finder.findById(source, R.id.target_btnEndDateId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362209' for field 'endDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.endDate = (TextView) view;
    view = finder.findById(source, R.id.target_etTargetId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362211' for field 'etTarget' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.etTarget = (QMWEditText) view;
    view = finder.findById(source, R.id.fanwei);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362212' for field 'fanwei' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fanwei = (TextView) view;
    view = finder.findById(source, R.id.target_btnEnd);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362210' for field 'target_btnEnd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.target_btnEnd = (Button) view;
  }

  /**
   * Only fields are cleared here, because inject attaches no listeners that would need undoing.
   */
  public static void reset(TargetActivity target) {
    target.startDate = null;
    target.btn_ok = null;
    target.btn_cancle = null;
    target.endDate = null;
    target.etTarget = null;
    target.fanwei = null;
    target.target_btnEnd = null;
  }
}
