/*
 * Binds the registration screen's views to the fields of a RegActivity and attaches click handlers
 * to its exit and save buttons, finding each view by id through the supplied finder. Every lookup
 * is required: a missing id throws IllegalStateException that names the field or method it was
 * meant for, so a layout lacking any of these views fails here rather than later with a null
 * field. inject needs the layout holding these ids to be in place already, and reset undoes only
 * the field bindings.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.widget.QMWEditText;
import qmw.lib.view.widget.QMWPwdEditText;
import qmw.lib.view.widget.QMWUserEditText;

public class RegActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final RegActivity target, Object source) {
    // One local is reused for each lookup; every value is null-checked and cast before the next
    // findById replaces it.
    View view;
    view = finder.findById(source, R.id.reg_etUserNameId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362111' for field 'etuserName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.etuserName = (QMWUserEditText) view;
    view = finder.findById(source, R.id.reg_etUserPwdId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362113' for field 'etuserPwd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.etuserPwd = (QMWPwdEditText) view;
    view = finder.findById(source, R.id.reg_etUserAgainPwdId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362115' for field 'etAgainuserPwd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.etAgainuserPwd = (QMWPwdEditText) view;
    view = finder.findById(source, R.id.reg_etValidateCodeId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362116' for field 'etvaludate_num' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.etvaludate_num = (QMWEditText) view;
    view = finder.findById(source, R.id.reg_ivSendVersionCodeId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362117' for field 'iv_validate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.iv_validate = (ImageView) view;
    view = finder.findById(source, R.id.reg_tvDefaultPwdId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362114' for field 'tv_checkPwd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tv_checkPwd = (TextView) view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362219' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (TextView) view;
    view = finder.findById(source, R.id.top_no_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362218' for method 'createDailog' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The title bar's exit button leads to the same createDailog that the hardware back and menu
    // keys call.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.createDailog();
        }
      });
    view = finder.findById(source, R.id.reg_save_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362118' for method 'checkRegInfo' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The save button only starts validation; the registration request is sent later, from the
    // validation success callback.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.checkRegInfo();
        }
      });
  }

  /**
   * Clears the seven view fields; the two click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(RegActivity target) {
    target.etuserName = null;
    target.etuserPwd = null;
    target.etAgainuserPwd = null;
    target.etvaludate_num = null;
    target.iv_validate = null;
    target.tv_checkPwd = null;
    target.tvTitle = null;
  }
}
