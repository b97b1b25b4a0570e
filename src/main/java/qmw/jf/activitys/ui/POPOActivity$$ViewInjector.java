/*
 * Connects POPOActivity to its layout: it stores the title text, the status text and the toggle
 * button in the activity's fields. It also makes the toggle call pop_show and the exit button call
 * rtnPage. A missing id throws IllegalStateException at that lookup, so the later views stay
 * unbound. reset clears the three fields.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class POPOActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.POPOActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362219' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findById(source, R.id.pop_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362130' for field 'pop_status' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pop_status = (android.widget.TextView) view;
    view = finder.findById(source, R.id.btn_popShow);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362131' for field 'btn_popShow' and method 'pop_show' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The same view object is stored in the field and given the pop_show listener, so btn_popShow
    // and the clickable toggle are one widget.
    target.btn_popShow = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.pop_show();
        }
      }
    );
    // The exit button only receives a listener and has no field, so reset does not touch it.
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
   * Clears the field references only; both click listeners remain on their views.
   */
  public static void reset(qmw.jf.activitys.ui.POPOActivity target) {
    target.tvTitle = null;
    target.pop_status = null;
    target.btn_popShow = null;
  }
}
