/*
 * Binds every @InjectView field of PlanFragment by looking each id up in source through
 * ButterKnife's Finder, checking it was found and casting it into the matching field. reset undoes
 * this by setting those same eighteen fields back to null. inject must run after the layout
 * holding these ids exists in source. If it runs earlier, the first missing id stops the binding
 * with an IllegalStateException. The fields are assigned directly, which relies on PlanFragment
 * declaring them public in this package.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

/**
 * Has only static methods and no state, so a single class serves every PlanFragment instance.
 */
public class PlanFragment$$ViewInjector {
  /**
   * Looks up eighteen views in a fixed order, reusing the one local view for each. The binding is
   * not all-or-nothing: if a later id is missing, the fields bound before it stay set and the rest
   * keep their previous values. source is handed unchanged to finder, which decides how it is
   * searched.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltevex.fragment.PlanFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.plan_userfatbmi);
    // A null result means the id is absent from source. Every view here is required, so binding
    // stops at once rather than leaving a null field that init or a setter would dereference
    // later.
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165377" + "' for field 'plan_userfatbmi' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout declares this id as a TextView or a subclass of it; any other
    // view type throws ClassCastException here.
    target.plan_userfatbmi = (TextView) view;
    view = finder.findById(source, R.id.plan_ivfat);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165378" + "' for field 'plan_ivfat' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_ivfat = (ImageView) view;
    view = finder.findById(source, R.id.plan_userslimbmi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165371" + "' for field 'plan_userslimbmi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_userslimbmi = (TextView) view;
    view = finder.findById(source, R.id.plan_ivslim);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165372" + "' for field 'plan_ivslim' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_ivslim = (ImageView) view;
    view = finder.findById(source, R.id.warning);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165547" + "' for field 'warning' was not found. If this view is optional add '@Optional' annotation.");
    }
    // warning is bound as a LinearLayout because PlanFragment shows it and makes it clickable as
    // the retry panel in failError.
    target.warning = (LinearLayout) view;
    view = finder.findById(source, R.id.plan_userinfo_age);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165380" + "' for field 'plan_userinfo_age' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_userinfo_age = (TextView) view;
    view = finder.findById(source, R.id.plan_userinfo_sex);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165379" + "' for field 'plan_userinfo_sex' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_userinfo_sex = (TextView) view;
    view = finder.findById(source, R.id.plan_ivover);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165376" + "' for field 'plan_ivover' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_ivover = (ImageView) view;
    view = finder.findById(source, R.id.plan_ivhealth);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165374" + "' for field 'plan_ivhealth' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_ivhealth = (ImageView) view;
    view = finder.findById(source, R.id.plan_useroverbmi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165375" + "' for field 'plan_useroverbmi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_useroverbmi = (TextView) view;
    view = finder.findById(source, R.id.plan_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165370" + "' for field 'plan_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    // plan_content is the panel that failError hides while warning is shown, so both must be bound
    // for that swap to work.
    target.plan_content = (LinearLayout) view;
    view = finder.findById(source, R.id.plan_userinfo_weight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165382" + "' for field 'plan_userinfo_weight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_userinfo_weight = (TextView) view;
    view = finder.findById(source, R.id.plan_userinfo_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165381" + "' for field 'plan_userinfo_height' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_userinfo_height = (TextView) view;
    // The id looked up is plan_content_day while the field is plan_content_targetday, matching the
    // field's @InjectView declaration. The error message names the field, so searching for the id
    // name will not find it in the message.
    view = finder.findById(source, R.id.plan_content_day);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165384" + "' for field 'plan_content_targetday' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_content_targetday = (TextView) view;
    view = finder.findById(source, R.id.plan_content_targetbmi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165385" + "' for field 'plan_content_targetbmi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_content_targetbmi = (TextView) view;
    view = finder.findById(source, R.id.plan_content_btntarget);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165386" + "' for field 'plan_content_btntarget' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Cast to Button; PlanFragment attaches its click listener to this view in init, and tapping
    // it starts validation.
    target.plan_content_btntarget = (Button) view;
    view = finder.findById(source, R.id.plan_userhealthbmi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165373" + "' for field 'plan_userhealthbmi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_userhealthbmi = (TextView) view;
    // Last lookup. plan_content_target also carries @NotEmpty, so the validator can only check it
    // once this assignment has run.
    view = finder.findById(source, R.id.plan_content_target);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165383" + "' for field 'plan_content_target' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_content_target = (TextView) view;
  }

  /**
   * Nulls exactly the eighteen fields that inject assigns. After this, any PlanFragment setter or
   * click path that touches a view throws NullPointerException until inject runs again.
   */
  public static void reset(com.eltevex.fragment.PlanFragment target) {
    target.plan_userfatbmi = null;
    target.plan_ivfat = null;
    target.plan_userslimbmi = null;
    target.plan_ivslim = null;
    target.warning = null;
    target.plan_userinfo_age = null;
    target.plan_userinfo_sex = null;
    target.plan_ivover = null;
    target.plan_ivhealth = null;
    target.plan_useroverbmi = null;
    target.plan_content = null;
    target.plan_userinfo_weight = null;
    target.plan_userinfo_height = null;
    target.plan_content_targetday = null;
    target.plan_content_targetbmi = null;
    target.plan_content_btntarget = null;
    target.plan_userhealthbmi = null;
    target.plan_content_target = null;
  }
}
