/*
 * Wires UserHealthMainActivity's title bar: it stores the title TextView in tvTitle and makes the
 * exit button call backUrl. Either view being absent throws IllegalStateException.
 */
package qmw.jf.activitys.ui;

import android.view.View;

import butterknife.ButterKnife;

import qmw.jf.R;

public class UserHealthMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.UserHealthMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362219' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findById(source, R.id.top_no_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362218' for method 'backUrl' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener keeps the final target, so every click on the exit button runs the activity's
    // backUrl.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.backUrl();
        }
      });
  }

  /**
   * Only tvTitle is cleared; the click listener stays attached to the exit button.
   */
  public static void reset(qmw.jf.activitys.ui.UserHealthMainActivity target) {
    target.tvTitle = null;
  }
}
