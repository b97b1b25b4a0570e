/*
 * Binds the title TextView and the save Button of a UserHealthControListActivity and wires its
 * exit button. inject throws IllegalStateException as soon as any of the three ids is missing,
 * then casts and stores the two fields and routes exit clicks to rtnPage. reset clears only
 * tvTitle and btn_save, leaving the click listener on the exit button.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class UserHealthControListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserHealthControListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_have_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362191' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The field named tvTitle receives the view with id top_have_save_titleId.
    target.tvTitle = (TextView) view;
    view = finder.findById(source, R.id.top_have_save_btnSaveId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362192' for field 'btn_save' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btn_save = (Button) view;
    view = finder.findById(source, R.id.top_have_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362190' for method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
android.view.View p0) {
          target.rtnPage();
        }
      });
  }

  public static void reset(UserHealthControListActivity target) {
    target.tvTitle = null;
    target.btn_save = null;
  }
}
