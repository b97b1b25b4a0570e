/*
 * Binds the eight views of the food search screen to the public fields of FoodFragment, and clears
 * them again. inject resolves each resource id through the ButterKnife Finder. It throws
 * IllegalStateException naming the field at the first id not found; otherwise it casts and stores
 * the view. Fields bound before a failing lookup keep their new values. reset nulls the same eight
 * fields.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltevex.widget.QmwHorizontalScrollView;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class FoodFragment$$ViewInjector {
  /**
   * A view whose class does not match the field's type fails at its cast with ClassCastException
   * rather than with the not-found message.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltevex.fragment.FoodFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.food_searchText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165237' for field 'food_searchText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_searchText = (LinearLayout) view;
    view = finder.findById(source, R.id.food_system_scrollview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165244' for field 'food_system_scrollview' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Must be a QmwHorizontalScrollView, because the fragment later hands its adapter to this
    // widget's initDatas.
    target.food_system_scrollview = (QmwHorizontalScrollView) view;
    // The R.id.food_warning view is stored in mStatusView, so the error message names that field
    // rather than the id.
    view = finder.findById(source, R.id.food_warning);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165240' for field 'mStatusView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mStatusView = (TextView) view;
    view = finder.findById(source, R.id.food_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165238' for field 'food_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_name = (QMWEditText) view;
    view = finder.findById(source, R.id.food_search_again_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165243' for field 'food_search_again_button' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_search_again_button = (Button) view;
    view = finder.findById(source, R.id.food_search_again);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165242' for field 'food_search_again' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_search_again = (LinearLayout) view;
    view = finder.findById(source, R.id.food_gv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165241' for field 'food_gv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_gv = (GridView) view;
    view = finder.findById(source, R.id.foodSearch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165239' for field 'foodSearch' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Last binding; only once it succeeds are all eight fields non-null.
    target.foodSearch = (Button) view;
  }

  /**
   * Clears all eight fields set by inject; the views themselves are not changed.
   */
  public static void reset(com.eltevex.fragment.FoodFragment target) {
    target.food_searchText = null;
    target.food_system_scrollview = null;
    target.mStatusView = null;
    target.food_name = null;
    target.food_search_again_button = null;
    target.food_search_again = null;
    target.food_gv = null;
    target.foodSearch = null;
  }
}
