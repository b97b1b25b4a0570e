/*
 * Binds the views of a SettingsStepActivity to its fields and click handlers, looking each one up
 * by resource id through the given finder and source. inject casts five found views into the
 * target's text and seek bar fields, then attaches click listeners that forward to setListener and
 * intentUrl. reset clears the five view fields again. A missing view stops binding with an
 * IllegalStateException, and any fields set before that point stay assigned.
 */
package qmw.jf.activitys.ui;

import android.view.View;

import butterknife.ButterKnife;

import qmw.jf.R;

public class SettingsStepActivity$$ViewInjector {
  /**
   * The source is whatever the finder searches, such as the activity itself when called through
   * ButterKnife.inject(this). The single view local is reused for every lookup.
   */
  public static void inject(ButterKnife.Finder finder, final SettingsStepActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    // Every lookup is required: a null result aborts here, before the cast, so no later field or
    // listener gets set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362219' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout holds a different widget type under this
    // id.
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findById(source, R.id.sensitivity_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362155' for field 'tv_sensitivity_vlaue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tv_sensitivity_vlaue = (android.widget.TextView) view;
    view = finder.findById(source, R.id.step_lenth_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362160' for field 'tv_step_length_vlaue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tv_step_length_vlaue = (android.widget.TextView) view;
    view = finder.findById(source, R.id.sensitivity);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362157' for field 'sb_sensitivity' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sb_sensitivity = (android.widget.SeekBar) view;
    view = finder.findById(source, R.id.step_lenth);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362162' for field 'sb_step_length' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sb_step_length = (android.widget.SeekBar) view;
    view = finder.findById(source, R.id.set_userstep_save);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362164' for method 'setListener' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The anonymous listener captures target, so each click on the save button calls setListener
    // on that same activity.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.setListener();
        }
      });
    view = finder.findById(source, R.id.top_no_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362218' for method 'intentUrl' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.intentUrl();
        }
      });
  }

  /**
   * Only the five view fields are nulled; the two click listeners stay attached to their views.
   */
  public static void reset(SettingsStepActivity target) {
    target.tvTitle = null;
    target.tv_sensitivity_vlaue = null;
    target.tv_step_length_vlaue = null;
    target.sb_sensitivity = null;
    target.sb_step_length = null;
  }
}
