/*
 * Binds the seven view fields of ToolGoodSanFragment to views in an inflated hierarchy through
 * ButterKnife's Finder, and clears them again. inject looks up each id in source and throws an
 * IllegalStateException as soon as a view is missing. Otherwise it casts the view to the field's
 * declared widget type. reset sets every one of those fields back to null. Both methods write the
 * fragment's fields directly, so those fields must stay accessible from this class.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class ToolGoodSanFragment$$ViewInjector {
  /**
   * Lookups run in a fixed order: height, woman, man, waistline, bust, cal, hip. A missing id
   * stops the method at that point, so fields bound earlier stay set. For example, if
   * tool_goodsan_hip is absent, the first six are assigned and the exception names
   * tool_goodsan_hip. Each cast throws ClassCastException if the layout uses an incompatible
   * widget for that id.
   */
  public static void inject(ButterKnife.Finder finder, final ToolGoodSanFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.tool_goodsan_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165520"
          + "' for field 'tool_goodsan_height' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_goodsan_height = (QMWEditText) view;
    view = finder.findById(source, R.id.tool_good_sex_woman);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165521"
          + "' for field 'tool_good_sex_woman' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_good_sex_woman = (RadioButton) view;
    view = finder.findById(source, R.id.tool_good_sex_man);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165522"
          + "' for field 'tool_good_sex_man' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_good_sex_man = (RadioButton) view;
    view = finder.findById(source, R.id.tool_goodsan_waistline);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165525"
          + "' for field 'tool_goodsan_waistline' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_goodsan_waistline = (TextView) view;
    view = finder.findById(source, R.id.tool_goodsan_bust);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165524"
          + "' for field 'tool_goodsan_bust' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_goodsan_bust = (TextView) view;
    view = finder.findById(source, R.id.tool_goodsan_cal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165523"
          + "' for field 'tool_goodsan_cal' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_goodsan_cal = (Button) view;
    view = finder.findById(source, R.id.tool_goodsan_hip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165526"
          + "' for field 'tool_goodsan_hip' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_goodsan_hip = (TextView) view;
  }

  /**
   * Drops all seven view references; any use of these fields afterwards sees null until inject
   * runs again.
   */
  public static void reset(ToolGoodSanFragment target) {
    target.tool_goodsan_height = null;
    target.tool_good_sex_woman = null;
    target.tool_good_sex_man = null;
    target.tool_goodsan_waistline = null;
    target.tool_goodsan_bust = null;
    target.tool_goodsan_cal = null;
    target.tool_goodsan_hip = null;
  }
}
