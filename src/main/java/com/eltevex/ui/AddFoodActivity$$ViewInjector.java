/*
 * Binds the four annotated view fields of AddFoodActivity by looking up each id through
 * ButterKnife's Finder and casting the view to the field's type, and clears the fields again in
 * reset.
 */
package com.eltevex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class AddFoodActivity$$ViewInjector {
  /**
   * Every lookup is required: a missing view throws IllegalStateException naming the field, so a
   * layout that drops one of these ids fails at bind time instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltevex.ui.AddFoodActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.add_food_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165189' for field 'add_food_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add_food_name = (QMWEditText) view;
    view = finder.findById(source, R.id.btnAddFoodSave);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165192' for field 'btnAddFoodSave' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnAddFoodSave = (Button) view;
    view = finder.findById(source, R.id.add_food_pic);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165191' for field 'add_food_pic' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add_food_pic = (ImageView) view;
    view = finder.findById(source, R.id.add_food_name_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165190' for field 'add_food_name_desc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add_food_name_desc = (QMWEditText) view;
  }

  /**
   * Nulls each field set by inject, so the activity drops its references to the bound views.
   */
  public static void reset(com.eltevex.ui.AddFoodActivity target) {
    target.add_food_name = null;
    target.btnAddFoodSave = null;
    target.add_food_pic = null;
    target.add_food_name_desc = null;
  }
}
