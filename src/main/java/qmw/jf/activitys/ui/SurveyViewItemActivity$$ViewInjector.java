/*
 * Binds the survey screen's views to the activity's fields. inject looks up each id through the
 * Finder on source. When a required view is absent it throws IllegalStateException; otherwise it
 * casts the view to the field's widget type. It also routes the exit button's click to
 * target.getDialog(). reset nulls every field that inject assigned, so the activity stops holding
 * its views.
 */
package qmw.jf.activitys.ui;

import android.view.View;

import butterknife.ButterKnife;

import qmw.jf.R;

/**
 * Has only static members and keeps no state of its own; every bound value lives in the target's
 * fields.
 */
public class SurveyViewItemActivity$$ViewInjector {
  /**
   * The Finder hides whether source is an Activity, View or Dialog, so the same lookups serve
   * each. target is final because the anonymous click listener below captures it and calls it
   * after inject has returned.
   */
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.SurveyViewItemActivity target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites the last. A value is read
    // only between its own lookup and the next one.
    View view;
    view = finder.findById(source, R.id.survey_detail_listview_btnAddBreakfast);
    // Every binding here is required. A null lookup throws at once, so the remaining fields stay
    // unassigned while those set earlier keep their views. The message names the field whose view
    // is missing.
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362193" + "' for field 'btnBreakfast' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast follows the field's declared type. A view of another class under this id fails with
    // ClassCastException rather than the message above.
    target.btnBreakfast = (android.widget.LinearLayout) view;
    // Each block below repeats the same pattern for the next field; only the id, the target field
    // and the cast differ.
    view = finder.findById(source, R.id.survey_detail_listview_btnAddLunch);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362194" + "' for field 'btnLunch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnLunch = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.survey_detail_listview_btnAddSleep);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362195" + "' for field 'btnSleep' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSleep = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.survey_detail_listview_btnAddBreak);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362197" + "' for field 'btnAddBreak' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnAddBreak = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.survey_detail_listview_btnAddSport);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362196" + "' for field 'btnSport' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnSport = (android.widget.LinearLayout) view;
    // The text views come in name and kcal pairs per slot, and the activity always fills or clears
    // each pair together.
    view = finder.findById(source, R.id.beaakfastNameId);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362019" + "' for field 'tvbeaakfastNameId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvbeaakfastNameId = (android.widget.TextView) view;
    view = finder.findById(source, R.id.beaakfastkcal);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362020" + "' for field 'tvbeaakfastkcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvbeaakfastkcal = (android.widget.TextView) view;
    view = finder.findById(source, R.id.lunchNameId);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362023" + "' for field 'tvlunchNameId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvlunchNameId = (android.widget.TextView) view;
    view = finder.findById(source, R.id.lunchkcal);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362024" + "' for field 'tvlunchkcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvlunchkcal = (android.widget.TextView) view;
    view = finder.findById(source, R.id.sleepNameId);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362027" + "' for field 'tvsleepNameId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvsleepNameId = (android.widget.TextView) view;
    view = finder.findById(source, R.id.sleepkcal);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362028" + "' for field 'tvsleepkcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvsleepkcal = (android.widget.TextView) view;
    view = finder.findById(source, R.id.sportNameId);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362031" + "' for field 'tvsportNameId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvsportNameId = (android.widget.TextView) view;
    view = finder.findById(source, R.id.sportkcal);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362032" + "' for field 'tvsportkcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvsportkcal = (android.widget.TextView) view;
    view = finder.findById(source, R.id.tvAddBreakId);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362198" + "' for field 'tvaddNameId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvaddNameId = (android.widget.TextView) view;
    view = finder.findById(source, R.id.TvAddBreakKcal);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362199" + "' for field 'tvaddKcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvaddKcal = (android.widget.TextView) view;
    // saveBtn is the only field cast to Button; the activity replaces its label depending on the
    // day being edited.
    view = finder.findById(source, R.id.top_have_save_btnSaveId);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362192" + "' for field 'saveBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.saveBtn = (android.widget.Button) view;
    view = finder.findById(source, R.id.top_have_save_titleId);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362191" + "' for field 'titleTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.titleTv = (android.widget.TextView) view;
    view = finder.findById(source, R.id.main_toast_bbsId);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362037" + "' for field 'main_toast_bbs' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_toast_bbs = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.main_toast_setId);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362049" + "' for field 'main_toast_set' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_toast_set = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.main_toast_infoId);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362034" + "' for field 'main_toast_info' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_toast_info = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.tvUserName);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362035" + "' for field 'tvUserName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvUserName = (android.widget.TextView) view;
    // Bound by the plain id text; the activity later puts HTML content into it.
    view = finder.findById(source, R.id.text);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362201" + "' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (android.widget.TextView) view;
    // The exit view is looked up but stored in no field. It is needed here only to receive the
    // click handler, which is why the message names the method getDialog rather than a field.
    view = finder.findById(source, R.id.top_have_save_btnExitId);
    if (view == null) {
        throw new IllegalStateException("Required view with id '" 
            + "2131362190" + "' for method 'getDialog' was not found. If this view is optional add '@Optional' annotation.");
    }
    // setOnClickListener replaces any listener the view already had, so running inject twice still
    // leaves a single handler.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Routes to the same method the activity's back and menu keys call, so all three ways
          // out share one navigation decision.
          target.getDialog();
        }
      });
  }

  /**
   * Nulls exactly the fields inject assigned, in the same order, so the activity keeps no views
   * after teardown. The exit view's click listener stays attached because no field refers to it.
   */
  public static void reset(qmw.jf.activitys.ui.SurveyViewItemActivity target) {
    target.btnBreakfast = null;
    target.btnLunch = null;
    target.btnSleep = null;
    target.btnAddBreak = null;
    target.btnSport = null;
    target.tvbeaakfastNameId = null;
    target.tvbeaakfastkcal = null;
    target.tvlunchNameId = null;
    target.tvlunchkcal = null;
    target.tvsleepNameId = null;
    target.tvsleepkcal = null;
    target.tvsportNameId = null;
    target.tvsportkcal = null;
    target.tvaddNameId = null;
    target.tvaddKcal = null;
    target.saveBtn = null;
    target.titleTv = null;
    target.main_toast_bbs = null;
    target.main_toast_set = null;
    target.main_toast_info = null;
    target.tvUserName = null;
    target.text = null;
  }
}
