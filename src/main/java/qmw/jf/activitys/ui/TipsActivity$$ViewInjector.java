/*
 * Binds a TipsActivity's views and its exit button. inject looks up each required id through the
 * ButterKnife finder and throws IllegalStateException as soon as one is missing. Found views are
 * cast and stored in the title and list fields, and clicks on the exit button are routed to
 * rtnPage. reset nulls only the two fields and leaves the click listener attached.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class TipsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TipsActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362219' for field 'top_no_save_titleId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.top_no_save_titleId = (TextView) view;
    view = finder.findById(source, R.id.tips_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362215' for field 'tips_list' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tips_list = (ListView) view;
    view = finder.findById(source, R.id.top_no_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362218' for method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The anonymous listener captures the final target parameter, so each click calls rtnPage on
    // the activity that was passed to inject.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0) {
          target.rtnPage();
        }
      });
  }

  public static void reset(TipsActivity target) {
    target.top_no_save_titleId = null;
    target.tips_list = null;
  }
}
