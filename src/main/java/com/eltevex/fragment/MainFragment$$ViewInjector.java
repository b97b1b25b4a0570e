/*
 * Binds the home screen's views to MainFragment's public fields and makes the weight widget call
 * changeWeight when tapped. inject looks up each id in source through the ButterKnife Finder,
 * checks it for null, then casts it and stores it in its field. reset sets the same nine fields
 * back to null. inject must run after the layout is inflated and before any code reads these
 * fields.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltevex.widget.MainRadView;

import qmw.jf.R;

public class MainFragment$$ViewInjector {
  /**
   * The first id that cannot be found throws an IllegalStateException that names the field, and
   * inject stops there. Fields assigned before that point stay set; later ones keep their old
   * values. A view of the wrong type is not caught by the null check and fails at the cast with a
   * ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, final MainFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.warning);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165547' for field 'warning' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.warning = (LinearLayout) view;
    view = finder.findById(source, R.id.mainshow_newWeight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165336' for field 'mainshow_newWeight' and method 'changeWeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mainshow_newWeight = (MainRadView) view;
    // target is final so the anonymous listener can capture it; every click on this view calls
    // changeWeight on that same fragment instance.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.changeWeight();
        }
      });
    view = finder.findById(source, R.id.main_video);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165334' for field 'main_video' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_video = (LinearLayout) view;
    view = finder.findById(source, R.id.main_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165333' for field 'main_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_content = (LinearLayout) view;
    view = finder.findById(source, R.id.mainshow_marquee);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165338' for field 'mainshow_marquee' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mainshow_marquee = (TextView) view;
    view = finder.findById(source, R.id.mainshow_lvKnowledge);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165340' for field 'mainshow_lvKnowledge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mainshow_lvKnowledge = (ListView) view;
    view = finder.findById(source, R.id.mainshow_today_inputKcal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165335' for field 'mainshow_today_inputKcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mainshow_today_inputKcal = (TextView) view;
    view = finder.findById(source, R.id.main_know_more);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165339' for field 'main_know_more' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_know_more = (TextView) view;
    view = finder.findById(source, R.id.mainshow_today_consumeKcal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165337' for field 'mainshow_today_consumeKcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mainshow_today_consumeKcal = (TextView) view;
  }

  /**
   * Clears exactly the nine fields that inject assigns. It does not remove the click listener set
   * on the weight view, so that view still calls changeWeight if it is clicked later.
   */
  public static void reset(MainFragment target) {
    target.warning = null;
    target.mainshow_newWeight = null;
    target.main_video = null;
    target.main_content = null;
    target.mainshow_marquee = null;
    target.mainshow_lvKnowledge = null;
    target.mainshow_today_inputKcal = null;
    target.main_know_more = null;
    target.mainshow_today_consumeKcal = null;
  }
}
