/*
 * Binds AgeActivity's age label, wheel and two navigation buttons to their views through a
 * ButterKnife finder, and nulls them again on reset. Each lookup throws IllegalStateException
 * naming the field if the view is missing, then casts the view to the field's type. The messages
 * name the fields next and pre rather than the ids age_btn_next and age_btn_pre.
 */
package com.eltevex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltevex.widget.TuneWheel;

import qmw.jf.R;

public class AgeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltevex.ui.AgeActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.age_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165203' for field 'age_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.age_text = (TextView) view;
    view = finder.findById(source, R.id.age_btn_next);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165206' for field 'next' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.next = (Button) view;
    view = finder.findById(source, R.id.wheel_age);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165204' for field 'wheel_age' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.wheel_age = (TuneWheel) view;
    view = finder.findById(source, R.id.age_btn_pre);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165205' for field 'pre' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pre = (Button) view;
  }

  /**
   * Clears the same four fields that inject sets, releasing the view references.
   */
  public static void reset(com.eltevex.ui.AgeActivity target) {
    target.age_text = null;
    target.next = null;
    target.wheel_age = null;
    target.pre = null;
  }
}
