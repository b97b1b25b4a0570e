/*
 * Binds the password-change screen's five fields and wires two click targets: the back view calls
 * rtnPage and the save view calls savePwd. Each lookup throws if its view is missing from the
 * layout, and reset clears the fields.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

import qmw.lib.view.widget.QMWPwdEditText;

public class SetUpdatePwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.SetUpdatePwdActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    // The first failed lookup stops injection, so the fields after it stay unset and no listeners
    // are attached.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362219' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (TextView) view;
    view = finder.findById(source, R.id.personpageone_tvUserNameId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362068' for field 'textName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.textName = (TextView) view;
    view = finder.findById(source, R.id.reg_etUserNameId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362111' for field 'edPwd' was not found. If this view is optional add '@Optional' annotation.");
    }
    // edPwd is bound to reg_etUserNameId and edNewPwd to reg_etUserPwdId, as the activity's
    // annotations declare. A view of another type would fail this cast with a ClassCastException.
    target.edPwd = (QMWPwdEditText) view;
    view = finder.findById(source, R.id.reg_etUserPwdId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362113' for field 'edNewPwd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edNewPwd = (QMWPwdEditText) view;
    view = finder.findById(source, R.id.reg_etUserAgainPwdId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362115' for field 'etUserAgainPwd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.etUserAgainPwd = (QMWPwdEditText) view;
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
    // The save lookup comes after the back listener is attached, so a missing save view throws
    // with the back listener already set.
    view = finder.findById(source, R.id.set_update_pwd);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362154' for method 'savePwd' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.savePwd();
        }
      });
  }

  /**
   * Only the five fields are nulled; both click listeners stay on their views.
   */
  public static void reset(qmw.jf.activitys.ui.SetUpdatePwdActivity target) {
    target.tvTitle = null;
    target.textName = null;
    target.edPwd = null;
    target.edNewPwd = null;
    target.etUserAgainPwd = null;
  }
}
