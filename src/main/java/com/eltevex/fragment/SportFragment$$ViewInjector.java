/*
 * Binds the eight views of the search layout to the public fields of a SportFragment, and nulls
 * them again in reset. inject looks up each id through the ButterKnife finder on the given source
 * and fails with an IllegalStateException at the first missing view. Otherwise it casts the view
 * to the field's type.
 */
package com.eltevex.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class SportFragment$$ViewInjector {
  /**
   * Assignment follows a fixed order. If the layout is missing a view, every field bound before it
   * stays set and every field after it stays null.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltevex.fragment.SportFragment target, Object source) {
    View view;
    view = finder.findById(source, qmw.jf.R.id.food_searchText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165237' for field 'food_searchText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_searchText = (android.widget.LinearLayout) view;
    view = finder.findById(source, qmw.jf.R.id.food_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165238' for field 'food_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_name = (qmw.lib.view.QMWEditText) view;
    view = finder.findById(source, qmw.jf.R.id.food_search_again_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165243' for field 'food_search_again_button' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_search_again_button = (android.widget.Button) view;
    // The food_warning id is bound to the field mStatusView, so the field name does not match the
    // id name. The error message names the field.
    view = finder.findById(source, qmw.jf.R.id.food_warning);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165240' for field 'mStatusView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mStatusView = (android.widget.TextView) view;
    view = finder.findById(source, qmw.jf.R.id.foodSearch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165239' for field 'foodSearch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.foodSearch = (android.widget.Button) view;
    view = finder.findById(source, qmw.jf.R.id.food_gv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165241' for field 'food_gv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_gv = (android.widget.GridView) view;
    view = finder.findById(source, qmw.jf.R.id.food_search_again);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165242' for field 'food_search_again' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_search_again = (android.widget.LinearLayout) view;
    view = finder.findById(source, qmw.jf.R.id.food_system_scrollview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165244' for field 'food_system_scrollview' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is to the app's own horizontal scroll widget. A plain HorizontalScrollView under
    // this id would fail the cast.
    target.food_system_scrollview = (com.eltevex.widget.QmwHorizontalScrollView) view;
  }

  /**
   * Clears exactly the fields that inject sets, so the fragment keeps no references to discarded
   * views.
   */
  public static void reset(com.eltevex.fragment.SportFragment target) {
    target.food_searchText = null;
    target.food_name = null;
    target.food_search_again_button = null;
    target.mStatusView = null;
    target.foodSearch = null;
    target.food_gv = null;
    target.food_search_again = null;
    target.food_system_scrollview = null;
  }
}
