/*
 * Binds the analysis screen's views into an AnalyseFragment and clears them again. inject looks up
 * each view id in a source through the ButterKnife finder. It throws if any view is missing, and
 * otherwise casts the view and stores it in the matching public field of the target. reset sets
 * those same 22 fields back to null. The two methods must therefore stay in step with the fields
 * declared in AnalyseFragment.
 */
package com.eltevex.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lib.charts.BarChart3D01View;
import com.lib.charts.DialChart06View;
import com.lib.charts.DountChart01View;
import com.lib.charts.PieChart02View;

import qmw.jf.R;

/**
 * Helper class with only static methods. ButterKnife.inject(this, view) in
 * BackHandledFragment.frameInit reaches it for AnalyseFragment, which is why every field it writes
 * must be public or package-visible.
 */
public class AnalyseFragment$$ViewInjector {
  /**
   * Assigns fields one at a time, in no particular order. If a lookup fails partway through, the
   * fields already assigned stay set and the rest stay null when the exception propagates. Each
   * cast also throws ClassCastException if the layout declares a different widget type for that
   * id.
   */
  public static void inject(ButterKnife.Finder finder, final com.eltevex.fragment.AnalyseFragment target, Object source) {
    View view;
    // The finder decides how source is searched, here the inflated root view passed by frameInit.
    // A null result means the id is absent from the inflated layout.
    view = finder.findById(source, R.id.analyse_yy_content);
    if (view == null) {
      // Every binding is required, so a layout without one of these ids fails at injection time.
      // It does not fail later with a NullPointerException inside a setter.
      throw new IllegalStateException("Required view with id '2131165226' for field 'analyse_yy_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each remaining block repeats this lookup, null check, cast and assign pattern for one field.
    target.analyse_yy_content = (TextView) view;
    view = finder.findById(source, R.id.analyse_sc_standerrate);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165220' for field 'analyse_sc_standerrate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.analyse_sc_standerrate = (TextView) view;
    view = finder.findById(source, R.id.analyse_sr_lineary);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165216' for field 'analyse_sr_lineary' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.analyse_sr_lineary = (TextView) view;
    view = finder.findById(source, R.id.analyse_yy_advice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165227' for field 'analyse_yy_advice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.analyse_yy_advice = (TextView) view;
    view = finder.findById(source, R.id.analyse_sc_advice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165223' for field 'analyse_sc_advice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.analyse_sc_advice = (TextView) view;
    view = finder.findById(source, R.id.analyse_yy_lineary);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165225' for field 'analyse_yy_lineary' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.analyse_yy_lineary = (TextView) view;
    view = finder.findById(source, R.id.analyse_result_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165210' for field 'analyse_result_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.analyse_result_content = (TextView) view;
    view = finder.findById(source, R.id.analyse_xh_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165214' for field 'analyse_xh_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.analyse_xh_content = (TextView) view;
    view = finder.findById(source, R.id.analyse_sc_lineary);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165219' for field 'analyse_sc_lineary' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.analyse_sc_lineary = (TextView) view;
    // The id analyse_yy feeds the field yingy. The field name differs from the id, so the error
    // message quotes the field name.
    view = finder.findById(source, R.id.analyse_yy);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165224' for field 'yingy' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The same chart class, BarChart3D01View, also backs sheru further down.
    target.yingy = (BarChart3D01View) view;
    view = finder.findById(source, R.id.analyse_sr_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165217' for field 'analyse_sr_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.analyse_sr_content = (TextView) view;
    view = finder.findById(source, R.id.analyse_sc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165218' for field 'sancan' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The pie chart field sancan is bound from id analyse_sc.
    target.sancan = (PieChart02View) view;
    view = finder.findById(source, R.id.analyse_result_lineary);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165209' for field 'analyse_result_lineary' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.analyse_result_lineary = (TextView) view;
    view = finder.findById(source, R.id.analyse_xh);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165212' for field 'xiaohao' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The donut chart field xiaohao is bound from id analyse_xh.
    target.xiaohao = (DountChart01View) view;
    view = finder.findById(source, R.id.analyse_result_advice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165211' for field 'analyse_result_advice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.analyse_result_advice = (TextView) view;
    view = finder.findById(source, R.id.warning);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165547' for field 'warning' was not found. If this view is optional add '@Optional' annotation.");
    }
    // warning is the layout that failError shows in place of analyse_content.
    target.warning = (LinearLayout) view;
    view = finder.findById(source, R.id.analyse_result);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165208' for field 'result' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The dial chart field result is bound from id analyse_result. setCurrentStatus drives it.
    target.result = (DialChart06View) view;
    view = finder.findById(source, R.id.analyse_sr);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165215' for field 'sheru' was not found. If this view is optional add '@Optional' annotation.");
    }
    // sheru reuses the BarChart3D01View type bound to yingy, but for the analyse_sr id.
    target.sheru = (BarChart3D01View) view;
    view = finder.findById(source, R.id.analyse_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165207' for field 'analyse_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    // analyse_content is the container that failError hides and the retry click shows again.
    target.analyse_content = (LinearLayout) view;
    view = finder.findById(source, R.id.analyse_xh_lineary);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165213' for field 'analyse_xh_lineary' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.analyse_xh_lineary = (TextView) view;
    view = finder.findById(source, R.id.analyse_sc_userrate);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165221' for field 'analyse_sc_userrate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.analyse_sc_userrate = (TextView) view;
    view = finder.findById(source, R.id.analyse_sc_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131165222' for field 'analyse_sc_content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.analyse_sc_content = (TextView) view;
  }

  /**
   * Drops every view reference that inject set, so the fragment no longer points at its old views.
   * After this call any setter on the target would hit a null field until inject runs again.
   */
  public static void reset(com.eltevex.fragment.AnalyseFragment target) {
    target.analyse_yy_content = null;
    target.analyse_sc_standerrate = null;
    target.analyse_sr_lineary = null;
    target.analyse_yy_advice = null;
    target.analyse_sc_advice = null;
    target.analyse_yy_lineary = null;
    target.analyse_result_content = null;
    target.analyse_xh_content = null;
    target.analyse_sc_lineary = null;
    target.yingy = null;
    target.analyse_sr_content = null;
    target.sancan = null;
    target.analyse_result_lineary = null;
    target.xiaohao = null;
    target.analyse_result_advice = null;
    target.warning = null;
    target.result = null;
    target.sheru = null;
    target.analyse_content = null;
    target.analyse_xh_lineary = null;
    target.analyse_sc_userrate = null;
    target.analyse_sc_content = null;
  }
}
