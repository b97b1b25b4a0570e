/*
 * Binds SetStepActivity's five view fields (two labels, two seek bars and the save button) and
 * clears them. inject looks up each id through the Finder and throws an IllegalStateException
 * naming the field if the view is absent. Otherwise it casts the view to the field's declared
 * type. reset nulls the same five fields.
 */
package com.eltevex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class SetStepActivity$$ViewInjector {
  /**
   * The order is the sensitivity label, sensitivity bar, stride bar, save button, then stride
   * label. A failure midway leaves the earlier fields assigned and the later ones unchanged. A
   * view of the wrong class fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltevex.ui.SetStepActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165475);
    // Throwing here, rather than leaving the field null, keeps init from hitting a
    // NullPointerException when it attaches listeners to these views.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165475"
          + "' for field 'set_step_sensitivity' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.set_step_sensitivity = (android.widget.TextView) view;
    view = finder.findById(source, 2131165477);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165477"
          + "' for field 'set_step_sen' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.set_step_sen = (android.widget.SeekBar) view;
    view = finder.findById(source, 2131165481);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165481"
          + "' for field 'set_step_cm_setvalue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.set_step_cm_setvalue = (android.widget.SeekBar) view;
    view = finder.findById(source, 2131165483);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165483"
          + "' for field 'set_step_save' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.set_step_save = (android.widget.Button) view;
    view = finder.findById(source, 2131165479);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165479"
          + "' for field 'set_step_cm_value' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.set_step_cm_value = (android.widget.TextView) view;
  }

  /**
   * After reset, every setter, getter and listener in the activity that touches these fields would
   * dereference null until inject runs again.
   */
  public static void reset(com.eltevex.ui.SetStepActivity target) {
    target.set_step_sensitivity = null;
    target.set_step_sen = null;
    target.set_step_cm_setvalue = null;
    target.set_step_save = null;
    target.set_step_cm_value = null;
  }
}
