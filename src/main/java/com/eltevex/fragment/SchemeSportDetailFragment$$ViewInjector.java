/*
 * Binds the eleven annotated view fields of SchemeSportDetailFragment, and clears them again.
 * inject looks up each id through a ButterKnife Finder on the given source, checks that the view
 * exists, casts it and stores it in the matching public field. reset is the counterpart and nulls
 * the same fields. The two methods share no state; everything lives in the target fragment's
 * fields.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class SchemeSportDetailFragment$$ViewInjector {
  /**
   * Fills the fields one id at a time. The first missing id throws IllegalStateException at that
   * point, so fields bound before it stay set and the later ones stay untouched.
   */
  public static void inject(ButterKnife.Finder finder, final SchemeSportDetailFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.scheme_sport_detail_lv);
    // A null lookup means the layout lacks this id. Every field here is required, so there is no
    // path that skips a missing view.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165434' for field 'scheme_sport_detail_lv' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view under this id is not a ListView, so the
    // layout's widget type must match the field type.
    target.scheme_sport_detail_lv = (ListView) view;
    view = finder.findById(source, R.id.scheme_sport_detail_btnclear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165435' for field 'scheme_sport_detail_btnclear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_sport_detail_btnclear = (Button) view;
    view = finder.findById(source, R.id.scheme_sport_detail_btnchange);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165436' for field 'scheme_sport_detail_btnchange' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_sport_detail_btnchange = (Button) view;
    // The lookup order differs from the order the fields are declared in the fragment. It only
    // decides which missing id is reported first.
    view = finder.findById(source, R.id.sport_ing_wendu);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165431' for field 'sport_ing_wendu' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sport_ing_wendu = (TextView) view;
    view = finder.findById(source, R.id.sport_ing_windy);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165432' for field 'sport_ing_windy' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sport_ing_windy = (TextView) view;
    view = finder.findById(source, R.id.sport_in_city);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165428' for field 'sport_in_city' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sport_in_city = (TextView) view;
    view = finder.findById(source, R.id.sport_ing_weather);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165429' for field 'sport_ing_weather' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sport_ing_weather = (TextView) view;
    view = finder.findById(source, R.id.sport_ing_pm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165430' for field 'sport_ing_pm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sport_ing_pm = (TextView) view;
    view = finder.findById(source, R.id.sport_ing_currentTemp);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165427' for field 'sport_ing_currentTemp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sport_ing_currentTemp = (TextView) view;
    view = finder.findById(source, R.id.scheme_sport_detail_btndiy);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165437' for field 'scheme_sport_detail_btndiy' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_sport_detail_btndiy = (Button) view;
    view = finder.findById(source, R.id.sport_ing_advice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165433' for field 'sport_ing_advice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sport_ing_advice = (TextView) view;
  }

  /**
   * Nulls the same eleven fields that inject sets, so the fragment keeps no view references. It
   * does no lookups, so a missing view cannot make it throw.
   */
  public static void reset(SchemeSportDetailFragment target) {
    target.scheme_sport_detail_lv = null;
    target.scheme_sport_detail_btnclear = null;
    target.scheme_sport_detail_btnchange = null;
    target.sport_ing_wendu = null;
    target.sport_ing_windy = null;
    target.sport_in_city = null;
    target.sport_ing_weather = null;
    target.sport_ing_pm = null;
    target.sport_ing_currentTemp = null;
    target.scheme_sport_detail_btndiy = null;
    target.sport_ing_advice = null;
  }
}
