/*
 * Connects MainSurveyActivity to its layout: it looks up four views by resource id and stores them
 * in the activity's fields, and it makes the main_toast_sur view call addSurvey when clicked. Each
 * lookup throws IllegalStateException if its view is missing, so a layout without any one of these
 * ids stops inject at that point. reset later clears the four fields again.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class MainSurveyActivity$$ViewInjector {
  /**
   * Must run after the activity has set its content view, because finder searches source for each
   * id; the activity's onCreate calls ButterKnife.inject right after setContentView for that
   * reason.
   */
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.MainSurveyActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.main_toast_bbsId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362037' for field 'main_toast_bbs' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_toast_bbs = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.main_toast_setId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362049' for field 'main_toast_set' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_toast_set = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.main_toast_infoId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362034' for field 'main_toast_info' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_toast_info = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.tvUserName);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362035' for field 'tvUserName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvUserName = (android.widget.TextView) view;
    // This view is only given a listener and is not stored in a field, so reset has nothing to
    // clear for it.
    view = finder.findById(source, R.id.main_toast_sur);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362048' for method 'addSurvey' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.addSurvey();
        }
      }
    );
  }

  /**
   * Nulls only the four field references; the click listener set on main_toast_sur stays attached
   * to that view.
   */
  public static void reset(qmw.jf.activitys.ui.MainSurveyActivity target) {
    target.main_toast_bbs = null;
    target.main_toast_set = null;
    target.main_toast_info = null;
    target.tvUserName = null;
  }
}
