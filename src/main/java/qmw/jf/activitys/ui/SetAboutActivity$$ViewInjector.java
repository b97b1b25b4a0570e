/*
 * Binds the about screen's title TextView to SetAboutActivity and attaches the exit button's click
 * to intentUrl, looking both up through the finder. Either id missing from the layout throws
 * IllegalStateException at injection time, and reset clears only the title field.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class SetAboutActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final SetAboutActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362219' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (TextView) view;
    view = finder.findById(source, R.id.top_no_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362218' for method 'intentUrl' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.intentUrl();
        }
      });
  }

  /**
   * The exit button's listener stays attached after reset.
   */
  public static void reset(SetAboutActivity target) {
    target.tvTitle = null;
  }
}
