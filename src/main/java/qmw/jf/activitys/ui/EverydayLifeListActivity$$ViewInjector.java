/*
 * Binds the activity's annotated views and click handlers to views found in the given source.
 * inject looks up each id through the finder and throws IllegalStateException as soon as one is
 * missing, so views later in the sequence are then left unbound. It stores the list and title
 * views in the target's fields and wires the exit and save buttons to rtnPage and submitData;
 * reset clears only the two stored fields, because the listeners live on the views themselves.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class EverydayLifeListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EverydayLifeListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.plan_main_listviewAddId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361900' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (ListView) view;
    view = finder.findById(source, R.id.top_have_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362191' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (TextView) view;
    view = finder.findById(source, R.id.top_have_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362190' for method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener captures the final target, so a tap on the exit button calls rtnPage, which
    // opens the discard-or-submit dialog.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
          target.rtnPage();
        }
      });
    view = finder.findById(source, R.id.top_have_save_btnSaveId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362192' for method 'submitData' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
          target.submitData();
        }
      });
  }

  public static void reset(EverydayLifeListActivity target) {
    target.listView = null;
    target.tvTitle = null;
  }
}
