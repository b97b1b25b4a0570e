/*
 * Binds twenty view fields of a HealthInfoFragment to the views found by their resource ids, and
 * later clears them. inject asks the ButterKnife Finder for each id in turn and casts the result
 * to the widget type of the field it fills. It stops with an IllegalStateException that names the
 * field as soon as any lookup returns null. reset sets the same twenty fields back to null, so the
 * fragment no longer references views from a layout that has gone away. inject needs a source
 * whose view tree already contains every id listed here.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class HealthInfoFragment$$ViewInjector {
  /**
   * Fills target's fields one at a time in a fixed order. If a lookup fails partway, the fields
   * assigned before it stay set and the later ones are left as they were. source is whatever
   * object the Finder searches for the ids.
   */
  public static void inject(ButterKnife.Finder finder, final HealthInfoFragment target, Object source) {
    // One local is reused for every lookup. Each value is assigned to its field before the next
    // findById overwrites it.
    View view;
    view = finder.findById(source, R.id.healthinfo_healthweight);
    // Every binding here is required, so a single missing id aborts the whole injection. The
    // message points to the @Optional annotation as the way to allow a missing view.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165302' for field 'healthinfo_healthweight' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast trusts the layout. If this id belongs to a widget that is not a TextView, a
    // ClassCastException is thrown here instead of the IllegalStateException above.
    target.healthinfo_healthweight = (TextView) view;
    view = finder.findById(source, R.id.healthinfo_lHeight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165289' for field 'healthinfo_lHeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This LinearLayout is one of the six rows the fragment registers as click targets. Each row
    // opens a value dialog.
    target.healthinfo_lHeight = (LinearLayout) view;
    view = finder.findById(source, R.id.healthinfo_datui);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165300' for field 'healthinfo_datui' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_datui = (TextView) view;
    view = finder.findById(source, R.id.healthinfo_staticKcal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165305' for field 'healthinfo_staticKcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_staticKcal = (TextView) view;
    view = finder.findById(source, R.id.healthinfo_ldatui);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165299' for field 'healthinfo_ldatui' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_ldatui = (LinearLayout) view;
    view = finder.findById(source, R.id.healthinfo_lshangbi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165295' for field 'healthinfo_lshangbi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_lshangbi = (LinearLayout) view;
    // The save Button is bound like the others, but no handler is attached to it in the code
    // shown.
    view = finder.findById(source, R.id.healthinfo_save);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165306' for field 'healthinfo_save' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_save = (Button) view;
    view = finder.findById(source, R.id.healthinfo_shangbi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165296' for field 'healthinfo_shangbi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_shangbi = (TextView) view;
    view = finder.findById(source, R.id.healthinfo_qianbi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165298' for field 'healthinfo_qianbi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_qianbi = (TextView) view;
    // This id lacks the healthinfo_ prefix the other ids share. The panel it names is the one
    // failError shows in place of the content.
    view = finder.findById(source, R.id.warning);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165547' for field 'warning' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.warning = (LinearLayout) view;
    view = finder.findById(source, R.id.healthinfo_lfuwei);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165293' for field 'healthinfo_lfuwei' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_lfuwei = (LinearLayout) view;
    view = finder.findById(source, R.id.healthinfo_bmi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165303' for field 'healthinfo_bmi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_bmi = (TextView) view;
    view = finder.findById(source, R.id.healthinfo_height);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165290' for field 'healthinfo_height' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_height = (TextView) view;
    view = finder.findById(source, R.id.healthinfo_lWeight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165291' for field 'healthinfo_lWeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_lWeight = (LinearLayout) view;
    view = finder.findById(source, R.id.healthinfo_weight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165292' for field 'healthinfo_weight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_weight = (TextView) view;
    view = finder.findById(source, R.id.healthinfo_lqianbi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165297' for field 'healthinfo_lqianbi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_lqianbi = (LinearLayout) view;
    // The content container is hidden and shown opposite the warning panel when loading fails and
    // is retried.
    view = finder.findById(source, R.id.healthinfo_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165288' for field 'healthinfo_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_content = (LinearLayout) view;
    view = finder.findById(source, R.id.healthinfo_fuwei);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165294' for field 'healthinfo_fuwei' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_fuwei = (TextView) view;
    view = finder.findById(source, R.id.healthinfo_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165304' for field 'healthinfo_status' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The status TextView receives text from setHealthinfoStatus.
    target.healthinfo_status = (TextView) view;
    view = finder.findById(source, R.id.healthinfo_standerweight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165301' for field 'healthinfo_standerweight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.healthinfo_standerweight = (TextView) view;
  }

  /**
   * Undoes inject field by field so the fragment drops its view references. It does not detach the
   * click listeners that init set on these views. After this call, any setter or listener that
   * touches a field would hit a null.
   */
  public static void reset(HealthInfoFragment target) {
    target.healthinfo_healthweight = null;
    target.healthinfo_lHeight = null;
    target.healthinfo_datui = null;
    target.healthinfo_staticKcal = null;
    target.healthinfo_ldatui = null;
    target.healthinfo_lshangbi = null;
    target.healthinfo_save = null;
    target.healthinfo_shangbi = null;
    target.healthinfo_qianbi = null;
    target.warning = null;
    target.healthinfo_lfuwei = null;
    target.healthinfo_bmi = null;
    target.healthinfo_height = null;
    target.healthinfo_lWeight = null;
    target.healthinfo_weight = null;
    target.healthinfo_lqianbi = null;
    target.healthinfo_content = null;
    target.healthinfo_fuwei = null;
    target.healthinfo_status = null;
    target.healthinfo_standerweight = null;
  }
}
