/*
 * Binds each view that HealthLocusFragment needs by looking it up by resource id in the given
 * source and casting it into the matching public field; reset clears the same fields again. inject
 * has to run once the layout exists. If any lookup returns null it stops with an
 * IllegalStateException that names the field, and any field bound before that point stays set.
 * reset nulls every field so the fragment keeps no view references once its view is gone.
 */
package com.eltevex.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class HealthLocusFragment$$ViewInjector {
  /**
   * The single local view variable is reused for every lookup, and fields are bound in this fixed
   * order. Each cast assumes the element with that id has the field's type; an element of another
   * type would throw ClassCastException at the cast, not the IllegalStateException below.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltevex.fragment.HealthLocusFragment target, Object source) {
    View view;
    view = finder.findById(source, 2131165311);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165311' for field 'local_weight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.local_weight = (com.lib.charts.LineChart02View) view;
    view = finder.findById(source, 2131165308);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165308' for field 'healthlocus_main_input' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthlocus_main_input = (android.widget.TextView) view;
    view = finder.findById(source, 2131165312);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165312' for field 'local_sheru' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.local_sheru = (com.lib.charts.LineChart02View) view;
    view = finder.findById(source, 2131165307);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165307' for field 'healthlocus_main_weight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthlocus_main_weight = (android.widget.TextView) view;
    view = finder.findById(source, 2131165310);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165310' for field 'healthlocus_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthlocus_content = (android.widget.LinearLayout) view;
    view = finder.findById(source, 2131165547);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165547' for field 'warning' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.warning = (android.widget.LinearLayout) view;
    view = finder.findById(source, 2131165549);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165549' for field 'warning_nodata_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.warning_nodata_content = (android.widget.TextView) view;
    view = finder.findById(source, 2131165548);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165548' for field 'warning_nodata' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.warning_nodata = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls the same eight fields that inject assigns, so any later use of them, such as the
   * setVisibility calls in the fragment's error handlers, would throw NullPointerException until
   * inject runs again.
   */
  public static void reset(com.eltevex.fragment.HealthLocusFragment target) {
    target.local_weight = null;
    target.healthlocus_main_input = null;
    target.local_sheru = null;
    target.healthlocus_main_weight = null;
    target.healthlocus_content = null;
    target.warning = null;
    target.warning_nodata_content = null;
    target.warning_nodata = null;
  }
}
