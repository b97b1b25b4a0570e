/*
 * Binds HeightActivity's height label, previous and next buttons and number picker to views
 * through a ButterKnife finder, in that order, and reset nulls all four. A missing view throws
 * IllegalStateException naming the field, so the buttons appear as pre and next rather than by
 * their height_btn ids.
 */
package com.eltevex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.NumberPicker;

public class HeightActivity$$ViewInjector {
  /**
   * Each found view is cast to the field type, so a layout entry of another class fails here with
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltevex.ui.HeightActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.height_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165314' for field 'height_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.height_text = (TextView) view;
    view = finder.findById(source, R.id.height_btn_pre);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165316' for field 'pre' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pre = (Button) view;
    view = finder.findById(source, R.id.height_btn_next);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165317' for field 'next' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.next = (Button) view;
    view = finder.findById(source, R.id.number_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165315' for field 'number_height' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.number_height = (NumberPicker) view;
  }

  public static void reset(com.eltevex.ui.HeightActivity target) {
    target.height_text = null;
    target.pre = null;
    target.next = null;
    target.number_height = null;
  }
}
