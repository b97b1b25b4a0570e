/*
 * Binds ToolMainFragment's six LinearLayout fields to views found by ButterKnife's Finder in
 * source, and nulls them in reset. Every id is required: a missing view raises
 * IllegalStateException naming the field, and a view that is not a LinearLayout fails the cast.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import qmw.jf.R;

public class ToolMainFragment$$ViewInjector {
  /**
   * Order is goodsan, castkacl, standerweight, zhifang, daixie, bmi. A failure part way leaves the
   * fields already assigned in place, so a missing tool_bmi still leaves the other five bound.
   */
  public static void inject(ButterKnife.Finder finder, final ToolMainFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.tool_goodsan);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165499"
          + "' for field 'tool_goodsan' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_goodsan = (LinearLayout) view;
    view = finder.findById(source, R.id.tool_castkacl);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165497"
          + "' for field 'tool_castkacl' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_castkacl = (LinearLayout) view;
    view = finder.findById(source, R.id.tool_standerweight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165498"
          + "' for field 'tool_standerweight' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_standerweight = (LinearLayout) view;
    view = finder.findById(source, R.id.tool_zhifang);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165495"
          + "' for field 'tool_zhifang' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_zhifang = (LinearLayout) view;
    view = finder.findById(source, R.id.tool_daixie);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165496"
          + "' for field 'tool_daixie' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_daixie = (LinearLayout) view;
    view = finder.findById(source, R.id.tool_bmi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165494"
          + "' for field 'tool_bmi' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_bmi = (LinearLayout) view;
  }

  /**
   * Clears the same six fields; ToolMainFragment.init dereferences them, so calling it between
   * reset and the next inject throws NullPointerException.
   */
  public static void reset(ToolMainFragment target) {
    target.tool_goodsan = null;
    target.tool_castkacl = null;
    target.tool_standerweight = null;
    target.tool_zhifang = null;
    target.tool_daixie = null;
    target.tool_bmi = null;
  }
}
