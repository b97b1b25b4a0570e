/*
 * Binds the twenty-two view fields of SchemeFragment. For each field it asks the ButterKnife
 * Finder for an id in the given source, throws IllegalStateException if nothing is found, and
 * casts the result to the field's type. Thirteen fields are TextView, eight are LinearLayout and
 * one is the save Button. The lookups run in an order unrelated to the field declarations, so a
 * layout missing several views reports only the first one met here. reset nulls exactly the same
 * fields, and inject must complete before SchemeFragment.init runs, because init calls methods on
 * these fields directly.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SchemeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SchemeFragment target, Object source) {
    // One local is reused for every lookup. Each value is checked and stored before the next
    // findById overwrites it.
    View view;
    // Every step searches the same source, and the error message repeats the id that was looked
    // up, so a failure names both the id and the field it was meant for.
    view = finder.findById(source, 2131165408);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165408 + "' for field 'scheme_sleep_kcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout declares this id as a TextView or a subclass. Any other view
    // type fails with ClassCastException instead of the IllegalStateException above.
    target.scheme_sleep_kcal = (TextView) view;
    view = finder.findById(source, 2131165407);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165407 + "' for field 'scheme_sleep_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_sleep_content = (TextView) view;
    view = finder.findById(source, 2131165404);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165404 + "' for field 'scheme_lunch_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_lunch_content = (TextView) view;
    view = finder.findById(source, 2131165411);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165411 + "' for field 'scheme_sock_kcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Kcal and content fields come in pairs for each section: breakfast, lunch, sleep, sock, night
    // and sport. The matching setters in SchemeFragment fill each pair.
    target.scheme_sock_kcal = (TextView) view;
    view = finder.findById(source, 2131165418);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165418 + "' for field 'scheme_btnsave' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The only Button bound here is the save button, which SchemeFragment wires to presenter.save.
    target.scheme_btnsave = (Button) view;
    view = finder.findById(source, 2131165406);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165406 + "' for field 'linearyLayoutSleep' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The linearyLayout fields are the clickable rows. SchemeFragment registers itself as their
    // click listener and switches on their ids to choose the next screen.
    target.linearyLayoutSleep = (LinearLayout) view;
    view = finder.findById(source, 2131165402);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165402 + "' for field 'scheme_breakfast_kcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_breakfast_kcal = (TextView) view;
    view = finder.findById(source, 2131165419);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165419 + "' for field 'scheme_analyse_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The analysis view later receives a Spanned through setSchemeAnalyse, so any styled text the
    // presenter builds is kept.
    target.scheme_analyse_content = (TextView) view;
    view = finder.findById(source, 2131165416);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165416 + "' for field 'scheme_sport_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_sport_content = (TextView) view;
    view = finder.findById(source, 2131165405);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165405 + "' for field 'scheme_lunch_kcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_lunch_kcal = (TextView) view;
    view = finder.findById(source, 2131165401);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165401 + "' for field 'scheme_breakfast_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_breakfast_content = (TextView) view;
    view = finder.findById(source, 2131165409);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165409 + "' for field 'linearyLayoutSock' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.linearyLayoutSock = (LinearLayout) view;
    view = finder.findById(source, 2131165412);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165412 + "' for field 'linearyLayoutNight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.linearyLayoutNight = (LinearLayout) view;
    view = finder.findById(source, 2131165403);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165403 + "' for field 'linearyLayoutLunch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.linearyLayoutLunch = (LinearLayout) view;
    view = finder.findById(source, 2131165547);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165547 + "' for field 'warning' was not found. If this view is optional add '@Optional' annotation.");
    }
    // warning and scheme_content are both required even though only one is shown at a time.
    // failError and its retry listener switch visibility between the two.
    target.warning = (LinearLayout) view;
    view = finder.findById(source, 2131165413);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165413 + "' for field 'scheme_night_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_night_content = (TextView) view;
    view = finder.findById(source, 2131165399);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165399 + "' for field 'scheme_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_content = (LinearLayout) view;
    view = finder.findById(source, 2131165417);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165417 + "' for field 'scheme_sport_kcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_sport_kcal = (TextView) view;
    view = finder.findById(source, 2131165400);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165400 + "' for field 'linearyLayoutBreakfast' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The breakfast row is bound this late in the sequence, so if the layout lacks several ids, a
    // missing breakfast row is not the one reported.
    target.linearyLayoutBreakfast = (LinearLayout) view;
    view = finder.findById(source, 2131165415);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165415 + "' for field 'linearyLayoutSport' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.linearyLayoutSport = (LinearLayout) view;
    view = finder.findById(source, 2131165414);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165414 + "' for field 'scheme_night_kcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_night_kcal = (TextView) view;
    view = finder.findById(source, 2131165410);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165410 + "' for field 'scheme_sock_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Once this last cast succeeds, every field is set. An exception at any earlier step leaves
    // the remaining fields as they were, so a partly bound fragment can follow a failure.
    target.scheme_sock_content = (TextView) view;
  }

  /**
   * Writes null into each field that inject assigns, so the fragment drops its references to the
   * view tree. A second call just writes the same nulls again.
   */
  public static void reset(SchemeFragment target) {
    target.scheme_sleep_kcal = null;
    target.scheme_sleep_content = null;
    target.scheme_lunch_content = null;
    target.scheme_sock_kcal = null;
    target.scheme_btnsave = null;
    target.linearyLayoutSleep = null;
    target.scheme_breakfast_kcal = null;
    target.scheme_analyse_content = null;
    target.scheme_sport_content = null;
    target.scheme_lunch_kcal = null;
    target.scheme_breakfast_content = null;
    target.linearyLayoutSock = null;
    target.linearyLayoutNight = null;
    target.linearyLayoutLunch = null;
    target.warning = null;
    target.scheme_night_content = null;
    target.scheme_content = null;
    target.scheme_sport_kcal = null;
    target.linearyLayoutBreakfast = null;
    target.linearyLayoutSport = null;
    target.scheme_night_kcal = null;
    target.scheme_sock_content = null;
  }
}
