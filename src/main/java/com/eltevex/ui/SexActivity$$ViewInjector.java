/*
 * Binds SexActivity's two LinearLayout fields for the male and female choices and clears them.
 * Each lookup throws an IllegalStateException naming the field if the view is missing, then casts
 * the view.
 */
package com.eltevex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class SexActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltevex.ui.SexActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165484);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165484"
          + "' for field 'sex_man' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sex_man = (android.widget.LinearLayout) view;
    view = finder.findById(source, 2131165485);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165485"
          + "' for field 'sex_woman' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sex_woman = (android.widget.LinearLayout) view;
  }

  /**
   * After reset both choices are null, so the setOnClickListener calls in init would fail until
   * inject runs again.
   */
  public static void reset(com.eltevex.ui.SexActivity target) {
    target.sex_man = null;
    target.sex_woman = null;
  }
}
