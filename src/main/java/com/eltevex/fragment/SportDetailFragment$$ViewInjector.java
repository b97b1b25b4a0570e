/*
 * Binds the eight views of the sport detail layout to the public fields of a SportDetailFragment,
 * and clears those fields again. inject looks up each view by its resource id through the
 * ButterKnife finder on the given source. It stops at the first missing view with an
 * IllegalStateException, and otherwise casts the view to the field's widget type. reset nulls the
 * same eight fields, so that inject and reset cover exactly the same set.
 */
package com.eltevex.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class SportDetailFragment$$ViewInjector {
  /**
   * Fields are filled one at a time in a fixed order. If a view is missing partway through, the
   * fields before it are already assigned and the ones after it stay untouched.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltevex.fragment.SportDetailFragment target, Object source) {
    View view;
    view = finder.findById(source, qmw.jf.R.id.sport_detail_kcal);
    // A null from the finder means the layout lacks this id. Every field here is required, so the
    // lookup fails loudly instead of leaving a null for the fragment to hit later.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165488' for field 'sport_detail_kcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sport_detail_kcal = (android.widget.TextView) view;
    view = finder.findById(source, qmw.jf.R.id.sport_detail_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165487' for field 'sport_detail_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sport_detail_name = (android.widget.TextView) view;
    view = finder.findById(source, qmw.jf.R.id.sport_detail_input);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165490' for field 'sport_detail_input' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is unchecked against the layout. If the view under this id is not a QMWEditText, a
    // ClassCastException is thrown here rather than the IllegalStateException above.
    target.sport_detail_input = (qmw.lib.view.QMWEditText) view;
    view = finder.findById(source, qmw.jf.R.id.sport_detail_allNumber);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165491' for field 'sport_detail_allNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sport_detail_allNumber = (android.widget.TextView) view;
    view = finder.findById(source, qmw.jf.R.id.sport_detail_allKcal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165492' for field 'sport_detail_allKcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sport_detail_allKcal = (android.widget.TextView) view;
    view = finder.findById(source, qmw.jf.R.id.sport_detail_ismodify);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165489' for field 'sport_detail_ismodify' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sport_detail_ismodify = (android.widget.TextView) view;
    view = finder.findById(source, qmw.jf.R.id.sport_detail_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165486' for field 'sport_detail_icon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sport_detail_icon = (android.widget.ImageView) view;
    view = finder.findById(source, qmw.jf.R.id.sport_detail_save);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165493' for field 'sport_detail_save' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sport_detail_save = (android.widget.Button) view;
  }

  /**
   * Drops every reference that inject set, so the fragment does not keep views alive after its
   * layout is discarded. It does no lookups and never throws for missing views.
   */
  public static void reset(com.eltevex.fragment.SportDetailFragment target) {
    target.sport_detail_kcal = null;
    target.sport_detail_name = null;
    target.sport_detail_input = null;
    target.sport_detail_allNumber = null;
    target.sport_detail_allKcal = null;
    target.sport_detail_ismodify = null;
    target.sport_detail_icon = null;
    target.sport_detail_save = null;
  }
}
