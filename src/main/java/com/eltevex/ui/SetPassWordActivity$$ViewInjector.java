/*
 * Binds the four view fields of SetPassWordActivity through ButterKnife's Finder and clears them
 * again. inject looks up each id in the source and stops with an IllegalStateException naming the
 * field if a view is missing. Otherwise it casts the view to the field's declared widget type.
 * reset sets the same four fields back to null.
 */
package com.eltevex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class SetPassWordActivity$$ViewInjector {
  /**
   * Fields are filled in a fixed order: save, new, newagain, then current. If a lookup fails
   * partway, the fields assigned before it stay set and the later ones keep their previous values.
   * A found view of a different class fails at its cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltevex.ui.SetPassWordActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131165472);
    // A null lookup means the layout lacks this view. Throwing here stops the activity early,
    // before init and the text getters dereference a null field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165472"
          + "' for field 'set_password_save' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.set_password_save = (android.widget.Button) view;
    view = finder.findById(source, 2131165470);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165470"
          + "' for field 'set_password_new' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.set_password_new = (qmw.lib.view.QMWEditText) view;
    view = finder.findById(source, 2131165471);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165471"
          + "' for field 'set_password_newagain' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.set_password_newagain = (qmw.lib.view.QMWEditText) view;
    view = finder.findById(source, 2131165469);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131165469"
          + "' for field 'set_password_current' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.set_password_current = (qmw.lib.view.QMWEditText) view;
  }

  /**
   * reset nulls every field that inject binds, so the activity's listeners and getters cannot
   * touch these views again until inject runs once more.
   */
  public static void reset(com.eltevex.ui.SetPassWordActivity target) {
    target.set_password_save = null;
    target.set_password_new = null;
    target.set_password_newagain = null;
    target.set_password_current = null;
  }
}
