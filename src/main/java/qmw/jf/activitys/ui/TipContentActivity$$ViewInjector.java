/*
 * Binds TipContentActivity's three text fields and its exit button. Each id is looked up through
 * the finder, and a missing view throws IllegalStateException. The exit button gets a click
 * listener that calls rtnPage on the target. reset clears only the three fields, so the listener
 * stays on the view.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class TipContentActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final TipContentActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362219' for field 'page_title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.page_title = (TextView) view;
    view = finder.findById(source, R.id.tip_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362213' for field 'tip_title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip_title = (TextView) view;
    view = finder.findById(source, R.id.tip_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362214' for field 'tip_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip_content = (TextView) view;
    view = finder.findById(source, R.id.top_no_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362218' for method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener holds the target passed to inject, so clicks reach that same activity instance
    // for as long as the view exists.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.rtnPage();
        }
      });
  }

  public static void reset(TipContentActivity target) {
    target.page_title = null;
    target.tip_title = null;
    target.tip_content = null;
  }
}
