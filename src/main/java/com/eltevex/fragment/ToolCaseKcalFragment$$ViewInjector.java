/*
 * Binds ToolCaseKcalFragment's result label, calculate button and weight field in that order,
 * throwing an IllegalStateException for the first id with no view; reset nulls all three fields.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class ToolCaseKcalFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltevex.fragment.ToolCaseKcalFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.tool_casekcal_result);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165514' for field 'tool_casekcal_result' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The result label is assigned before the other lookups, so it stays set even if a later id is
    // missing.
    target.tool_casekcal_result = (TextView) view;
    view = finder.findById(source, R.id.tool_casekcal_btncal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165513' for field 'tool_casekcal_btncal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tool_casekcal_btncal = (Button) view;
    view = finder.findById(source, R.id.tool_casekcal_weight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165512' for field 'tool_casekcal_weight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tool_casekcal_weight = (QMWEditText) view;
  }

  /**
   * After this, setResult and setResultVisible throw a NullPointerException until inject runs
   * again.
   */
  public static void reset(com.eltevex.fragment.ToolCaseKcalFragment target) {
    target.tool_casekcal_result = null;
    target.tool_casekcal_btncal = null;
    target.tool_casekcal_weight = null;
  }
}
