/*
 * Binds ToolDaixieFragment's user label, calculate button, woman and man radio buttons and age
 * field. Each lookup is checked for null, throwing an IllegalStateException that names the field,
 * and is then cast to the field's type. reset nulls the same five fields.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class ToolDaixieFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltevex.fragment.ToolDaixieFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.tool_daixie_user);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165519' for field 'tool_daixie_user' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tool_daixie_user = (TextView) view;
    view = finder.findById(source, R.id.tool_daixie_cal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165518' for field 'tool_daixie_cal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tool_daixie_cal = (Button) view;
    // Both sex choices are bound as RadioButton, so the views at these ids must be RadioButton or
    // a subclass, or the cast throws a ClassCastException.
    view = finder.findById(source, R.id.tool_daixie_woman);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165516' for field 'tool_daixie_woman' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tool_daixie_woman = (RadioButton) view;
    view = finder.findById(source, R.id.tool_daixie_age);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165517' for field 'tool_daixie_age' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The age field is the only QMWEditText here, matching the fragment's @NotEmpty check on it.
    target.tool_daixie_age = (QMWEditText) view;
    view = finder.findById(source, R.id.tool_daixie_man);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165515' for field 'tool_daixie_man' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tool_daixie_man = (RadioButton) view;
  }

  /**
   * Once the radio buttons are nulled, getRdoManChecked and getRdoWomanSexChecked throw a
   * NullPointerException until inject runs again.
   */
  public static void reset(com.eltevex.fragment.ToolDaixieFragment target) {
    target.tool_daixie_user = null;
    target.tool_daixie_cal = null;
    target.tool_daixie_woman = null;
    target.tool_daixie_age = null;
    target.tool_daixie_man = null;
  }
}
