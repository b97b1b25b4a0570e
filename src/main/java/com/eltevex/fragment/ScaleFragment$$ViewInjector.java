/*
 * Binds ScaleFragment's warning and expandableListView fields from source through ButterKnife's
 * Finder, throwing IllegalStateException if either id is missing, and reset nulls both again.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import qmw.jf.R;

public class ScaleFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltevex.fragment.ScaleFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.warning);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165547" + "' for field 'warning' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.warning = (LinearLayout) view;
    // The field expandableListView is bound from the id scaleList, and the error message names the
    // field rather than the id.
    view = finder.findById(source, R.id.scaleList);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131165393" + "' for field 'expandableListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.expandableListView = (ExpandableListView) view;
  }

  public static void reset(com.eltevex.fragment.ScaleFragment target) {
    target.warning = null;
    target.expandableListView = null;
  }
}
