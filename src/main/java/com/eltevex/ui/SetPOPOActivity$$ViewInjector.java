/*
 * Binds the status TextView and save Button of the set_pop layout to SetPOPOActivity's public
 * fields, throwing IllegalStateException if either view is missing, and reset clears both fields.
 */
package com.eltevex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class SetPOPOActivity$$ViewInjector
{
  /**
   * The status field is bound first, so if only the save button is missing, set_pop_status stays
   * set when the exception is thrown.
   */
  public static void inject(ButterKnife.Finder finder, SetPOPOActivity target, Object source)
  {
    View view1 = finder.findById(source, R.id.set_pop_status);
    if (view1 == null)
      throw new IllegalStateException("Required view with id '2131165473' for field 'set_pop_status' was not found. If this view is optional add '@Optional' annotation.");
    target.set_pop_status = ((TextView)view1);
    View view2 = finder.findById(source, R.id.set_pop_save);
    if (view2 == null)
      throw new IllegalStateException("Required view with id '2131165474' for field 'set_pop_save' was not found. If this view is optional add '@Optional' annotation.");
    target.set_pop_save = ((Button)view2);
  }

  public static void reset(SetPOPOActivity target)
  {
    target.set_pop_status = null;
    target.set_pop_save = null;
  }
}
