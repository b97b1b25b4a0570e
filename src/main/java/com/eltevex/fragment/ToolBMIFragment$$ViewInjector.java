/*
 * Binds twelve views of ToolBMIFragment to its public fields, and reset clears them again. inject
 * looks up each view by id in source through the ButterKnife Finder. It throws an
 * IllegalStateException at the first id that finds nothing, and otherwise casts the view to the
 * field's declared type. reset sets the same twelve fields back to null. inject must run before
 * any fragment code reads these fields.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class ToolBMIFragment$$ViewInjector {
  /**
   * source is whatever the Finder knows how to search, such as the fragment's root view. The
   * lookups run in a fixed order, and each one overwrites the single local view before its null
   * check.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltevex.fragment.ToolBMIFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.plan_over);
    // A null result means the searched hierarchy has no view with this id. Throwing here, before
    // the assignment, leaves the fields bound so far set and every later field untouched.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165509' for field 'plan_over' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is only checked at run time, so a view of an unrelated class under this id fails
    // with a ClassCastException instead of the IllegalStateException above.
    target.plan_over = (TextView) view;
    view = finder.findById(source, R.id.plan_fat);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165511' for field 'plan_fat' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_fat = (TextView) view;
    view = finder.findById(source, R.id.plan_slim_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165504' for field 'plan_slim_value' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_slim_value = (TextView) view;
    view = finder.findById(source, R.id.tool_bmi_cal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165502' for field 'tool_bmi_cal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tool_bmi_cal = (Button) view;
    view = finder.findById(source, R.id.plan_fat_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165510' for field 'plan_fat_value' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_fat_value = (TextView) view;
    view = finder.findById(source, R.id.plan_health_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165506' for field 'plan_health_value' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_health_value = (TextView) view;
    view = finder.findById(source, R.id.plan_slim);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165505' for field 'plan_slim' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_slim = (TextView) view;
    view = finder.findById(source, R.id.plan_health);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165507' for field 'plan_health' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_health = (TextView) view;
    view = finder.findById(source, R.id.plan_over_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165508' for field 'plan_over_value' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.plan_over_value = (TextView) view;
    view = finder.findById(source, R.id.tool_bmi_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165500' for field 'tool_bmi_height' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Height and weight are bound as QMWEditText, the type the fragment's @NotEmpty checks and
    // text getters work on; a view that is not a QMWEditText at these ids fails the cast.
    target.tool_bmi_height = (QMWEditText) view;
    view = finder.findById(source, R.id.tool_bmi_weight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165501' for field 'tool_bmi_weight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tool_bmi_weight = (QMWEditText) view;
    view = finder.findById(source, R.id.tool_bmi_user);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165503' for field 'tool_bmi_user' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tool_bmi_user = (TextView) view;
  }

  /**
   * Nulls exactly the fields inject assigns. After this, any fragment method that touches a view,
   * such as the plan color setters, throws a NullPointerException until inject runs again.
   */
  public static void reset(com.eltevex.fragment.ToolBMIFragment target) {
    target.plan_over = null;
    target.plan_fat = null;
    target.plan_slim_value = null;
    target.tool_bmi_cal = null;
    target.plan_fat_value = null;
    target.plan_health_value = null;
    target.plan_slim = null;
    target.plan_health = null;
    target.plan_over_value = null;
    target.tool_bmi_height = null;
    target.tool_bmi_weight = null;
    target.tool_bmi_user = null;
  }
}
