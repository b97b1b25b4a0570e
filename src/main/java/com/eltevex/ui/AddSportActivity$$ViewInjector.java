/*
 * Binds the four widget fields of AddSportActivity to views found through a ButterKnife finder,
 * and clears them again. inject looks up each id in the given source. If a view is absent it
 * throws IllegalStateException naming the field, otherwise it casts the view to the field's type.
 * reset nulls the same four fields so the activity stops holding view references.
 */
package com.eltevex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class AddSportActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order and stop at the first missing view. Fields bound before the
   * failure stay set, while later ones keep their previous values.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltevex.ui.AddSportActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.btnAddSportSave);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165202' for field 'btnAddSportSave' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnAddSportSave = (Button) view;
    view = finder.findById(source, R.id.add_sport_pic);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165201' for field 'add_sport_pic' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add_sport_pic = (ImageView) view;
    view = finder.findById(source, R.id.add_sport_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165199' for field 'add_sport_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add_sport_name = (QMWEditText) view;
    view = finder.findById(source, R.id.add_sport_name_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165200' for field 'add_sport_name_desc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.add_sport_name_desc = (QMWEditText) view;
  }

  public static void reset(com.eltevex.ui.AddSportActivity target) {
    target.btnAddSportSave = null;
    target.add_sport_pic = null;
    target.add_sport_name = null;
    target.add_sport_name_desc = null;
  }
}
