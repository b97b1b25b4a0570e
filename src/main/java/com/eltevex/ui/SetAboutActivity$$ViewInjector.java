/*
 * Binds the views of the about screen's layout to the public fields of SetAboutActivity, and later
 * clears them. inject asks the finder for each id in the source, and stops with an
 * IllegalStateException that names the field if a lookup returns null. Each view found is cast to
 * TextView or LinearLayout and stored on the target. reset sets the same twelve fields back to
 * null, so code that reads them must run after inject has succeeded and before reset.
 */
package com.eltevex.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class SetAboutActivity$$ViewInjector
{
  /**
   * Lookups run in the order written, and the first missing view throws at once, so the fields
   * bound before it keep their values while the later ones stay unset. A view of the wrong class
   * fails the cast with a ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, SetAboutActivity target, Object source)
  {
    View view1 = finder.findById(source, R.id.set_about_weixin);
    // A null from the finder means the id is not in the inflated layout. The message gives the
    // numeric id and the field name, and points to @Optional for views allowed to be absent.
    if (view1 == null)
      throw new IllegalStateException("Required view with id '2131165452' for field 'set_about_weixin' was not found. If this view is optional add '@Optional' annotation.");
    // The TextView fields hold the value labels, and the LinearLayout fields hold the clickable
    // rows around them.
    target.set_about_weixin = ((TextView)view1);
    View view2 = finder.findById(source, R.id.set_about_xinlang_lin);
    if (view2 == null)
      throw new IllegalStateException("Required view with id '2131165459' for field 'set_about_xinlang_lin' was not found. If this view is optional add '@Optional' annotation.");
    target.set_about_xinlang_lin = ((LinearLayout)view2);
    View view3 = finder.findById(source, R.id.set_about_xinlang);
    if (view3 == null)
      throw new IllegalStateException("Required view with id '2131165460' for field 'set_about_xinlang' was not found. If this view is optional add '@Optional' annotation.");
    target.set_about_xinlang = ((TextView)view3);
    View view4 = finder.findById(source, R.id.set_about_email_lin);
    if (view4 == null)
      throw new IllegalStateException("Required view with id '2131165457' for field 'set_about_email_lin' was not found. If this view is optional add '@Optional' annotation.");
    target.set_about_email_lin = ((LinearLayout)view4);
    View view5 = finder.findById(source, R.id.set_about_email);
    if (view5 == null)
      throw new IllegalStateException("Required view with id '2131165458' for field 'set_about_email' was not found. If this view is optional add '@Optional' annotation.");
    target.set_about_email = ((TextView)view5);
    View view6 = finder.findById(source, R.id.set_about_contact);
    if (view6 == null)
      throw new IllegalStateException("Required view with id '2131165454' for field 'set_about_contact' was not found. If this view is optional add '@Optional' annotation.");
    target.set_about_contact = ((TextView)view6);
    View view7 = finder.findById(source, R.id.set_about_contact_lin);
    if (view7 == null)
      throw new IllegalStateException("Required view with id '2131165453' for field 'set_about_contact_lin' was not found. If this view is optional add '@Optional' annotation.");
    target.set_about_contact_lin = ((LinearLayout)view7);
    View view8 = finder.findById(source, R.id.set_about_weixin_lin);
    if (view8 == null)
      throw new IllegalStateException("Required view with id '2131165451' for field 'set_about_weixin_lin' was not found. If this view is optional add '@Optional' annotation.");
    target.set_about_weixin_lin = ((LinearLayout)view8);
    View view9 = finder.findById(source, R.id.set_about_content);
    if (view9 == null)
      throw new IllegalStateException("Required view with id '2131165450' for field 'set_about_content' was not found. If this view is optional add '@Optional' annotation.");
    target.set_about_content = ((LinearLayout)view9);
    // This is the error panel that the activity's failError shows in place of set_about_content.
    // It is required like every other view here.
    View view10 = finder.findById(source, R.id.warning);
    if (view10 == null)
      throw new IllegalStateException("Required view with id '2131165547' for field 'warning' was not found. If this view is optional add '@Optional' annotation.");
    target.warning = ((LinearLayout)view10);
    View view11 = finder.findById(source, R.id.set_about_tel);
    if (view11 == null)
      throw new IllegalStateException("Required view with id '2131165456' for field 'set_about_tel' was not found. If this view is optional add '@Optional' annotation.");
    target.set_about_tel = ((TextView)view11);
    View view12 = finder.findById(source, R.id.set_about_tel_lin);
    if (view12 == null)
      throw new IllegalStateException("Required view with id '2131165455' for field 'set_about_tel_lin' was not found. If this view is optional add '@Optional' annotation.");
    target.set_about_tel_lin = ((LinearLayout)view12);
  }

  /**
   * Only the field references are cleared; the views themselves and their listeners are left as
   * they are.
   */
  public static void reset(SetAboutActivity target)
  {
    target.set_about_weixin = null;
    target.set_about_xinlang_lin = null;
    target.set_about_xinlang = null;
    target.set_about_email_lin = null;
    target.set_about_email = null;
    target.set_about_contact = null;
    target.set_about_contact_lin = null;
    target.set_about_weixin_lin = null;
    target.set_about_content = null;
    target.warning = null;
    target.set_about_tel = null;
    target.set_about_tel_lin = null;
  }
}
