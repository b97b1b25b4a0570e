/*
 * Stores the six registration views in RegActivity's public fields, each fetched with
 * LoginActivity's required lookup, so a missing id throws IllegalStateException naming the field.
 * reset nulls the same six fields.
 */
package com.eltevex.ui;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

/**
 * Binds the registration views by resource id; each one is required.
 */
public class RegActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltevex.ui.RegActivity target, Object source) {
    target.reg_name = (QMWEditText) LoginActivity$$ViewInjector.required(finder, source, R.id.reg_name, "reg_name");
    target.reg_password = (QMWEditText) LoginActivity$$ViewInjector.required(finder, source, R.id.reg_password, "reg_password");
    target.reg_passwordagain = (QMWEditText) LoginActivity$$ViewInjector.required(finder, source, R.id.reg_passwordagain, "reg_passwordagain");
    target.reg_validatecode = (QMWEditText) LoginActivity$$ViewInjector.required(finder, source, R.id.reg_validatecode, "reg_validatecode");
    // The picture-code view is cast to ImageView, so the layout must use that view type under this
    // id.
    target.reg_btnvalidatecode = (ImageView) LoginActivity$$ViewInjector.required(finder, source, R.id.reg_btnvalidatecode, "reg_btnvalidatecode");
    target.reg_btnreg = (Button) LoginActivity$$ViewInjector.required(finder, source, R.id.reg_btnreg, "reg_btnreg");
  }

  /**
   * Clears each field that inject sets, so the activity drops its view references.
   */
  public static void reset(com.eltevex.ui.RegActivity target) {
    target.reg_name = null;
    target.reg_password = null;
    target.reg_passwordagain = null;
    target.reg_validatecode = null;
    target.reg_btnvalidatecode = null;
    target.reg_btnreg = null;
  }
}
