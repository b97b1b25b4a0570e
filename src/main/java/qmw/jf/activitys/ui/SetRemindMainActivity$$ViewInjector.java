/*
 * Binds the reminder list screen's three view fields and wires the back button's click to rtnPage.
 * inject has to run after the layout is set so the ids can be found, and reset clears the bound
 * fields.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class SetRemindMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.SetRemindMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.remind_add_btn);
    // A missing required view throws at once, so a layout without any of these ids fails during
    // inject rather than with a later null dereference. The first failure stops binding, so later
    // fields stay unset.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362145' for field 'btnAdd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnAdd = (Button) view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362219' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (TextView) view;
    view = finder.findById(source, R.id.set_lvSetRemindShowId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362144' for field 'lvShowData' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lvShowData = (ListView) view;
    view = finder.findById(source, R.id.top_no_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362218' for method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.rtnPage();
        }
      });
  }

  /**
   * Only the three fields are nulled; the click listener attached to the back view stays in place.
   */
  public static void reset(qmw.jf.activitys.ui.SetRemindMainActivity target) {
    target.btnAdd = null;
    target.tvTitle = null;
    target.lvShowData = null;
  }
}
