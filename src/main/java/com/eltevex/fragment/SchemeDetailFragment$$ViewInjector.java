/*
 * Binds the three Buttons and one ListView of SchemeDetailFragment by looking up each id in the
 * given source through the ButterKnife Finder, checking it for null and casting it into the
 * matching public field, and reset undoes this by nulling the same four fields.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

public class SchemeDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SchemeDetailFragment target, Object source) {
    View view;
    view = finder.findById(source, 2131165423);
    // A missing view stops binding with IllegalStateException. Fields bound before it keep their
    // views and the later fields are left as they were.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165423 + "' for field 'scheme_detail_btndiy' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_detail_btndiy = (Button) view;
    view = finder.findById(source, 2131165420);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165420 + "' for field 'scheme_detail_lv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_detail_lv = (ListView) view;
    view = finder.findById(source, 2131165421);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165421 + "' for field 'scheme_detail_btnclear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_detail_btnclear = (Button) view;
    view = finder.findById(source, 2131165422);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + 2131165422 + "' for field 'scheme_detail_btnchange' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scheme_detail_btnchange = (Button) view;
  }

  /**
   * Sets back to null each field that inject assigns, so the fragment holds no references to the
   * old view tree.
   */
  public static void reset(SchemeDetailFragment target) {
    target.scheme_detail_btndiy = null;
    target.scheme_detail_lv = null;
    target.scheme_detail_btnclear = null;
    target.scheme_detail_btnchange = null;
  }
}
