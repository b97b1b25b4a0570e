/*
 * Binds views found in a SetActivity's layout to its list and tvTitle fields, and makes the exit
 * button call its rtnPage method; reset later clears those fields.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class SetActivity$$ViewInjector {
  /**
   * Looks up each required view in turn through the finder; a missing one throws
   * IllegalStateException, and fields assigned before it stay set.
   */
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.SetActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.set_lvSetShowId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362119' for field 'list' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list = (ListView) view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362219' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (TextView) view;
    view = finder.findById(source, R.id.top_no_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362218' for method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener holds target, so each click calls rtnPage on that instance.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.rtnPage();
        }
      });
  }

  /**
   * Clears only the two view fields; the button's listener stays attached.
   */
  public static void reset(qmw.jf.activitys.ui.SetActivity target) {
    target.list = null;
    target.tvTitle = null;
  }
}
