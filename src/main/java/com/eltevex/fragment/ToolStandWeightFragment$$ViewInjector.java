/*
 * Binds ToolStandWeightFragment's three view fields through ButterKnife's Finder and clears them
 * in reset. A missing id throws IllegalStateException naming the field, and a wrong widget type
 * fails the cast.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class ToolStandWeightFragment$$ViewInjector {
  /**
   * Lookups go cal button, result text, then height input; if the height view is missing, the
   * first two fields are already set when the exception is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final ToolStandWeightFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.tool_standweight_cal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165528"
          + "' for field 'tool_standweight_cal' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_standweight_cal = (Button) view;
    view = finder.findById(source, R.id.tool_standweight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165529"
          + "' for field 'tool_standweight' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_standweight = (TextView) view;
    view = finder.findById(source, R.id.tool_standweight_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165527"
          + "' for field 'tool_standweight_height' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_standweight_height = (QMWEditText) view;
  }

  /**
   * Nulls all three fields, after which the fragment's getters and setters would fail until inject
   * runs again.
   */
  public static void reset(ToolStandWeightFragment target) {
    target.tool_standweight_cal = null;
    target.tool_standweight = null;
    target.tool_standweight_height = null;
  }
}
