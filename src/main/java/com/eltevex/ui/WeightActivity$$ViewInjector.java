/*
 * Binds WeightActivity's weight label, previous and next buttons, and two NumberPickers, and
 * clears them again. Each id goes through the Finder. A missing view throws an
 * IllegalStateException naming the field, and a found view is cast to the field's declared class.
 */
package com.eltevex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class WeightActivity$$ViewInjector {
  /**
   * The order is weight_text, pre, weight_none, weight_two, then next. A failure leaves the
   * earlier fields set. The field named pre is the previous button; the presenter lives in
   * weightPre.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltevex.ui.WeightActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165550);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165550"
          + "' for field 'weight_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.weight_text = (android.widget.TextView) view;
    view = finder.findById(source, 2131165553);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165553"
          + "' for field 'pre' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pre = (android.widget.Button) view;
    view = finder.findById(source, 2131165551);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165551"
          + "' for field 'weight_none' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.weight_none = (qmw.lib.view.NumberPicker) view;
    view = finder.findById(source, 2131165552);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165552"
          + "' for field 'weight_two' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.weight_two = (qmw.lib.view.NumberPicker) view;
    view = finder.findById(source, 2131165554);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165554"
          + "' for field 'next' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.next = (android.widget.Button) view;
  }

  /**
   * reset nulls all five fields. After that, init's listener setup and the picker getters would
   * dereference null until inject runs again.
   */
  public static void reset(com.eltevex.ui.WeightActivity target) {
    target.weight_text = null;
    target.pre = null;
    target.weight_none = null;
    target.weight_two = null;
    target.next = null;
  }
}
