/*
 * Connects PersonMainActivity to its layout: it stores the title text in etTitle and makes three
 * buttons call addPersonInfo, addPersonHealth and rtnPage. Each lookup throws
 * IllegalStateException when its id is missing from the content view, so inject must follow
 * setContentView. reset clears the only stored field.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class PersonMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.PersonMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362219' for field 'etTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The title id is the same one POPOActivity binds, so both layouts share this header view id.
    target.etTitle = (android.widget.TextView) view;
    view = finder.findById(source, R.id.person_info_but);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362061' for method 'addPersonInfo' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Only listeners are attached for the three buttons; they are never stored, so reset does not
    // touch them.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.addPersonInfo();
        }
      }
    );
    view = finder.findById(source, R.id.health_info_but);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362064' for method 'addPersonHealth' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.addPersonHealth();
        }
      }
    );
    view = finder.findById(source, R.id.top_no_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362218' for method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.rtnPage();
        }
      }
    );
  }

  /**
   * Clears etTitle only; the three listeners stay on their views.
   */
  public static void reset(qmw.jf.activitys.ui.PersonMainActivity target) {
    target.etTitle = null;
  }
}
