/*
 * Looks up the four login views through the finder and stores them in LoginActivity's public
 * fields, stopping at once if one is missing. reset nulls the same fields again. RegActivity's
 * injector reuses the required lookup defined here.
 */
package com.eltevex.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

/**
 * Binds the login views by resource id; each one is required.
 */
public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltevex.ui.LoginActivity target, Object source) {
    target.login_name = (QMWEditText) required(finder, source, R.id.login_name, "login_name");
    target.login_password = (QMWEditText) required(finder, source, R.id.login_password, "login_password");
    target.login_btnlogin = (Button) required(finder, source, R.id.login_btnlogin, "login_btnlogin");
    target.login_btnreg = (Button) required(finder, source, R.id.login_btnreg, "login_btnreg");
  }

  /**
   * Returns the view for the id, or throws IllegalStateException naming both the id and the field.
   * A layout without the view therefore fails during inject instead of later through a null field.
   */
  static View required(ButterKnife.Finder finder, Object source, int id, String field) {
    View view = finder.findById(source, id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + id + "' for field '" + field
          + "' was not found. If this view is optional add '@Optional' annotation.");
    }
    return view;
  }

  /**
   * Undoes inject so the activity no longer holds the views.
   */
  public static void reset(com.eltevex.ui.LoginActivity target) {
    target.login_name = null;
    target.login_password = null;
    target.login_btnlogin = null;
    target.login_btnreg = null;
  }
}
