/*
 * Binds the views of MainBringInfoActivity's layout to its fields and wires four of them to its
 * click handlers. inject looks up each id through the Finder on source, casts the found view to
 * the field's type and assigns it. It throws IllegalStateException as soon as a required view is
 * missing. reset later drops those seven field references. inject must run after the activity's
 * content view is set, or every lookup fails and the first one throws.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class MainBringInfoActivity$$ViewInjector {
  /**
   * Lookups run strictly in sequence, so a missing view stops the method at that point: fields
   * bound earlier stay assigned, and later ones and their listeners are never set. A view of a
   * different class makes the cast throw ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.MainBringInfoActivity target, Object source) {
    // One local is reused for every lookup; each listener is attached right after its field is
    // assigned, to the view just found.
    View view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131362219"
          + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.main_bringinfo_tvNameId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131362039"
          + "' for field 'main_bringinfo_tvNameId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_bringinfo_tvNameId = (TextView) view;
    view = finder.findById(source, R.id.change_collection);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131362042"
          + "' for field 'change_collection' and method 'changeCollection' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.change_collection = (TextView) view;
    // The anonymous listener captures the final target, so a click on this view calls
    // target.changeCollection() on the same activity instance that was injected.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
          target.changeCollection();
        }
      });
    view = finder.findById(source, R.id.bring_info_expandListView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131362040"
          + "' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (ListView) view;
    view = finder.findById(source, R.id.diyId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131362043"
          + "' for field 'diyId' and method 'diy' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.diyId = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
          target.diy();
        }
      });
    view = finder.findById(source, R.id.collectionClear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131362041"
          + "' for field 'collectionClear' and method 'clear' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.collectionClear = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
          target.clear();
        }
      });
    view = finder.findById(source, R.id.top_no_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131362218"
          + "' for field 'btnBack' and method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnBack = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
          target.rtnPage();
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners set in inject stay on the views and
   * still call into target.
   */
  public static void reset(qmw.jf.activitys.ui.MainBringInfoActivity target) {
    target.title = null;
    target.main_bringinfo_tvNameId = null;
    target.change_collection = null;
    target.listView = null;
    target.diyId = null;
    target.collectionClear = null;
    target.btnBack = null;
  }
}
