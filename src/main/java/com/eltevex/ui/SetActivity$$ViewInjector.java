/*
 * Binds the eleven menu rows of the settings layout to the public LinearLayout fields of
 * SetActivity, and clears them again. inject asks the finder for each id in the source, throws an
 * IllegalStateException that names the field when a lookup returns null, and casts the view to
 * LinearLayout. reset sets the same eleven fields to null, so SetActivity.init must only run while
 * the fields are bound.
 */
package com.eltevex.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import qmw.jf.R;

public class SetActivity$$ViewInjector
{
  /**
   * Lookups run in the order written. The first missing row stops the binding, leaving the rows
   * before it set and the rest still unset, and a row that is not a LinearLayout fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, SetActivity target, Object source)
  {
    View view1 = finder.findById(source, R.id.set_updatepro);
    // The message gives the numeric id and the field name, and suggests @Optional for a row that
    // may be absent from the layout.
    if (view1 == null)
      throw new IllegalStateException("Required view with id '2131165442' for field 'set_updatepro' was not found. If this view is optional add '@Optional' annotation.");
    target.set_updatepro = ((LinearLayout)view1);
    View view2 = finder.findById(source, R.id.set_wandou);
    if (view2 == null)
      throw new IllegalStateException("Required view with id '2131165440' for field 'set_wandou' was not found. If this view is optional add '@Optional' annotation.");
    target.set_wandou = ((LinearLayout)view2);
    View view3 = finder.findById(source, R.id.set_usehelp);
    if (view3 == null)
      throw new IllegalStateException("Required view with id '2131165445' for field 'set_usehelp' was not found. If this view is optional add '@Optional' annotation.");
    target.set_usehelp = ((LinearLayout)view3);
    View view4 = finder.findById(source, R.id.set_updatedata);
    if (view4 == null)
      throw new IllegalStateException("Required view with id '2131165443' for field 'set_updatedata' was not found. If this view is optional add '@Optional' annotation.");
    target.set_updatedata = ((LinearLayout)view4);
    View view5 = finder.findById(source, R.id.set_redata);
    if (view5 == null)
      throw new IllegalStateException("Required view with id '2131165444' for field 'set_redata' was not found. If this view is optional add '@Optional' annotation.");
    target.set_redata = ((LinearLayout)view5);
    View view6 = finder.findById(source, R.id.set_changaccount);
    if (view6 == null)
      throw new IllegalStateException("Required view with id '2131165447' for field 'set_changaccount' was not found. If this view is optional add '@Optional' annotation.");
    target.set_changaccount = ((LinearLayout)view6);
    // This row is bound and required even though SetActivity.init hides it, so the layout must
    // still contain it.
    View view7 = finder.findById(source, R.id.set_monitor);
    if (view7 == null)
      throw new IllegalStateException("Required view with id '2131165439' for field 'set_monitor' was not found. If this view is optional add '@Optional' annotation.");
    target.set_monitor = ((LinearLayout)view7);
    View view8 = finder.findById(source, R.id.set_exit);
    if (view8 == null)
      throw new IllegalStateException("Required view with id '2131165449' for field 'set_exit' was not found. If this view is optional add '@Optional' annotation.");
    target.set_exit = ((LinearLayout)view8);
    View view9 = finder.findById(source, R.id.set_step);
    if (view9 == null)
      throw new IllegalStateException("Required view with id '2131165441' for field 'set_step' was not found. If this view is optional add '@Optional' annotation.");
    target.set_step = ((LinearLayout)view9);
    View view10 = finder.findById(source, R.id.set_share);
    if (view10 == null)
      throw new IllegalStateException("Required view with id '2131165448' for field 'set_share' was not found. If this view is optional add '@Optional' annotation.");
    target.set_share = ((LinearLayout)view10);
    // This is the row whose click opens SetAboutActivity.
    View view11 = finder.findById(source, R.id.set_aboutus);
    if (view11 == null)
      throw new IllegalStateException("Required view with id '2131165446' for field 'set_aboutus' was not found. If this view is optional add '@Optional' annotation.");
    target.set_aboutus = ((LinearLayout)view11);
  }

  /**
   * Clears every field that inject sets and nothing else; the views and their click listeners are
   * not touched.
   */
  public static void reset(SetActivity target)
  {
    target.set_updatepro = null;
    target.set_wandou = null;
    target.set_usehelp = null;
    target.set_updatedata = null;
    target.set_redata = null;
    target.set_changaccount = null;
    target.set_monitor = null;
    target.set_exit = null;
    target.set_step = null;
    target.set_share = null;
    target.set_aboutus = null;
  }
}
