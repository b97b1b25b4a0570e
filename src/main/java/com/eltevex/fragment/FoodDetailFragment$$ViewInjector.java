/*
 * Binds the fourteen views of a food detail screen to the matching public fields of
 * FoodDetailFragment, and clears them again. inject asks the ButterKnife Finder to resolve each
 * resource id against source. It stops with IllegalStateException at the first id it cannot find.
 * reset sets the same fourteen fields back to null, so the fragment stops holding the views. The
 * target's fields must stay non-private, because they are assigned directly from here.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class FoodDetailFragment$$ViewInjector {
  /**
   * Every lookup follows the same three steps: find by id, fail if null, then cast and store.
   * Lookups run in a fixed order, so when one throws, the fields assigned before it stay set and
   * the rest keep their old values. A view whose widget type differs from the field's type fails
   * at the cast with ClassCastException instead of with the message.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltevex.fragment.FoodDetailFragment target, Object source) {
    // One local is reused for every lookup; it only carries the result from findById to the cast.
    View view;
    view = finder.findById(source, R.id.food_detail_ismodify);
    // A null here means the inflated layout has no view with this id; the message names the field
    // so the failing binding can be traced.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165250' for field 'food_detail_ismodify' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_detail_ismodify = (TextView) view;
    view = finder.findById(source, R.id.food_detail_mon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165252' for field 'food_detail_mon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_detail_mon = (TextView) view;
    view = finder.findById(source, R.id.food_detail_allKcal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165255' for field 'food_detail_allKcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_detail_allKcal = (TextView) view;
    view = finder.findById(source, R.id.food_detail_warningimage);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165248' for field 'food_detail_warningimage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_detail_warningimage = (ImageView) view;
    view = finder.findById(source, R.id.food_detail_fat);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165257' for field 'food_detail_fat' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_detail_fat = (TextView) view;
    view = finder.findById(source, R.id.food_detail_allNumber);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165254' for field 'food_detail_allNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_detail_allNumber = (TextView) view;
    view = finder.findById(source, R.id.food_detail_car);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165256' for field 'food_detail_car' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_detail_car = (TextView) view;
    view = finder.findById(source, R.id.food_detail_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165247' for field 'food_detail_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_detail_name = (TextView) view;
    view = finder.findById(source, R.id.food_detail_linearyChoose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165251' for field 'food_detail_linearyChoose' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The choose row is bound as a LinearLayout, like any other view; the fragment later registers
    // a click listener on it.
    target.food_detail_linearyChoose = (LinearLayout) view;
    view = finder.findById(source, R.id.food_detail_input);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165253' for field 'food_detail_input' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The input must be a QMWEditText or a subclass at this id, or the cast fails.
    target.food_detail_input = (QMWEditText) view;
    view = finder.findById(source, R.id.food_detail_pro);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165258' for field 'food_detail_pro' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_detail_pro = (TextView) view;
    view = finder.findById(source, R.id.food_detail_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165246' for field 'food_detail_icon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_detail_icon = (ImageView) view;
    view = finder.findById(source, R.id.food_detail_kcal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165249' for field 'food_detail_kcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food_detail_kcal = (TextView) view;
    view = finder.findById(source, R.id.food_detail_save);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165259' for field 'food_detail_save' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Last binding; only once it succeeds are all fourteen fields non-null.
    target.food_detail_save = (Button) view;
  }

  /**
   * Clears every field that inject sets, in the same order, without touching the views themselves.
   * After this, any use of these fields in the fragment throws NullPointerException until inject
   * runs again.
   */
  public static void reset(com.eltevex.fragment.FoodDetailFragment target) {
    target.food_detail_ismodify = null;
    target.food_detail_mon = null;
    target.food_detail_allKcal = null;
    target.food_detail_warningimage = null;
    target.food_detail_fat = null;
    target.food_detail_allNumber = null;
    target.food_detail_car = null;
    target.food_detail_name = null;
    target.food_detail_linearyChoose = null;
    target.food_detail_input = null;
    target.food_detail_pro = null;
    target.food_detail_icon = null;
    target.food_detail_kcal = null;
    target.food_detail_save = null;
  }
}
