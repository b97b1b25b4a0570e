/*
 * Binds ToolZhifangFragment's seven view fields, three of them QMWEditText inputs, through
 * ButterKnife's Finder, and clears them in reset. inject requires every id: a null lookup throws
 * IllegalStateException naming the field, and each view is cast to the type its field declares.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class ToolZhifangFragment$$ViewInjector {
  /**
   * Lookups run woman, value, cal, height, man, age, weight, which is not the order the fields are
   * declared in the fragment. A failure leaves earlier assignments in place. For example, a
   * missing tool_zhifang_age view leaves woman, value, cal, height and man bound, and age and
   * weight untouched.
   */
  public static void inject(ButterKnife.Finder finder, final ToolZhifangFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.tool_zhifang_woman);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165531"
          + "' for field 'tool_zhifang_woman' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    // A view of another type under tool_zhifang_woman fails here with ClassCastException rather
    // than with the IllegalStateException above.
    target.tool_zhifang_woman = (RadioButton) view;
    view = finder.findById(source, R.id.tool_zhifang_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165536"
          + "' for field 'tool_zhifang_value' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_zhifang_value = (TextView) view;
    view = finder.findById(source, R.id.tool_zhifang_cal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165535"
          + "' for field 'tool_zhifang_cal' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_zhifang_cal = (Button) view;
    view = finder.findById(source, R.id.tool_zhifang_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165533"
          + "' for field 'tool_zhifang_height' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_zhifang_height = (QMWEditText) view;
    view = finder.findById(source, R.id.tool_zhifang_man);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165530"
          + "' for field 'tool_zhifang_man' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_zhifang_man = (RadioButton) view;
    view = finder.findById(source, R.id.tool_zhifang_age);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165532"
          + "' for field 'tool_zhifang_age' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_zhifang_age = (QMWEditText) view;
    view = finder.findById(source, R.id.tool_zhifang_weight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165534"
          + "' for field 'tool_zhifang_weight' was not found. If this view is optional add '@Optional'"
          + " annotation.");
    }
    target.tool_zhifang_weight = (QMWEditText) view;
  }

  /**
   * Sets all seven fields to null; the fragment's getters such as getToolZhifangAge dereference
   * them, so they would throw NullPointerException if called before inject runs again.
   */
  public static void reset(ToolZhifangFragment target) {
    target.tool_zhifang_woman = null;
    target.tool_zhifang_value = null;
    target.tool_zhifang_cal = null;
    target.tool_zhifang_height = null;
    target.tool_zhifang_man = null;
    target.tool_zhifang_age = null;
    target.tool_zhifang_weight = null;
  }
}
