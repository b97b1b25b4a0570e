/*
 * Binds SetFeedbackFragment's five view fields by id through a ButterKnife Finder, and wires the
 * save button's click to the fragment's submitToService method. A missing id throws
 * IllegalStateException at that point, and any fields bound before it stay set. reset nulls the
 * five fields only.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class SetFeedbackFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SetFeedbackFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.set_feedback_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165463' for field 'set_feedback_list' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.set_feedback_list = (ListView) view;
    view = finder.findById(source, R.id.set_feedback_content);
    if (view == null) {
      // The message names the field feedback_content, while the id looked up is
      // set_feedback_content.
      throw new IllegalStateException("Required view with id '2131165461' for field 'feedback_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.feedback_content = (LinearLayout) view;
    view = finder.findById(source, R.id.set_feedback_user);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165462' for field 'set_feedback_user' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.set_feedback_user = (TextView) view;
    view = finder.findById(source, R.id.set_feedback_etContentId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165464' for field 'set_feedback_etContentId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.set_feedback_etContentId = (QMWEditText) view;
    view = finder.findById(source, R.id.warning);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165547' for field 'warning' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.warning = (LinearLayout) view;
    // The save button is looked up only to attach a listener; no field keeps it.
    view = finder.findById(source, R.id.set_feedback_save);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165465' for method 'submitToService' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener holds target, so each click calls submitToService on this injected fragment and
    // ignores the clicked view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.submitToService();
        }
      });
  }

  /**
   * Clears the stored fields but leaves the save button's click listener in place.
   */
  public static void reset(SetFeedbackFragment target) {
    target.set_feedback_list = null;
    target.feedback_content = null;
    target.set_feedback_user = null;
    target.set_feedback_etContentId = null;
    target.warning = null;
  }
}
