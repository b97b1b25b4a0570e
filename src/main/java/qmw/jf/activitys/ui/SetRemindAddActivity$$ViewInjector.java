/*
 * Binds the views of the add-reminder screen to the fields of SetRemindAddActivity and attaches
 * its two click handlers. inject looks up each view by resource id through the given Finder, fails
 * fast when one is absent, casts it to the field's type and stores it on the target. reset nulls
 * those same fields again. inject must run after the activity's layout is set, because the lookups
 * search the source for views that are already inflated, and the activity calls ButterKnife.inject
 * right after setContentView in onCreate.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import qmw.jf.R;

import qmw.lib.view.widget.QMWEditText;

public class SetRemindAddActivity$$ViewInjector {
  /**
   * Every lookup follows the same pattern: find, null-check, cast, assign, reusing the single view
   * variable. Every view is required, so the first missing id aborts with an IllegalStateException
   * that names the field or method. Fields assigned before that point stay set and later ones stay
   * null.
   */
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.SetRemindAddActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.set_remind_add_rdobreakfast);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362134' for field 'rdoBreakfast' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The type is only checked at runtime. If the layout puts a different widget type under this
    // id, a ClassCastException is thrown here instead of the IllegalStateException above.
    target.rdoBreakfast = (RadioButton) view;
    view = finder.findById(source, R.id.set_remind_add_rdolunch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362135' for field 'rdoLunch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rdoLunch = (RadioButton) view;
    view = finder.findById(source, R.id.set_remind_add_rdosleep);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362136' for field 'rdoSleep' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rdoSleep = (RadioButton) view;
    view = finder.findById(source, R.id.set_remind_add_rdosport);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362137' for field 'rdoSport' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rdoSport = (RadioButton) view;
    view = finder.findById(source, R.id.set_remind_add_other);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362138' for field 'rdoOther' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rdoOther = (RadioButton) view;
    view = finder.findById(source, R.id.set_remind_add_linearyOther);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362139' for field 'linearyOther' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.linearyOther = (LinearLayout) view;
    view = finder.findById(source, R.id.set_remind_add_etOtherContentId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362140' for field 'etOtherContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The field is the custom QMWEditText, whose setShakeAnimation the activity uses for its
    // empty-content hint. The layout must therefore declare that class rather than a plain
    // EditText.
    target.etOtherContent = (QMWEditText) view;
    view = finder.findById(source, R.id.set_remind_add_timer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362141' for field 'tvTimer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTimer = (TextView) view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362219' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (TextView) view;
    view = finder.findById(source, R.id.set_remind_add_tbIsOpen);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362142' for field 'mTogBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTogBtn = (ToggleButton) view;
    // The exit and save buttons are not kept in fields; only a listener is attached. reset
    // therefore has nothing to clear for them, and their listeners keep a reference to target.
    view = finder.findById(source, R.id.top_no_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362218' for method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.rtnPage();
        }
      });
    // Clicks here call saveToDataBase, which starts the network save or update for the reminder.
    view = finder.findById(source, R.id.set_remind_add);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362143' for method 'saveToDataBase' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.saveToDataBase();
        }
      });
  }

  /**
   * Clears exactly the ten view fields that inject sets, so the activity stops holding them. The
   * click listeners on the two buttons are left in place.
   */
  public static void reset(qmw.jf.activitys.ui.SetRemindAddActivity target) {
    target.rdoBreakfast = null;
    target.rdoLunch = null;
    target.rdoSleep = null;
    target.rdoSport = null;
    target.rdoOther = null;
    target.linearyOther = null;
    target.etOtherContent = null;
    target.tvTimer = null;
    target.tvTitle = null;
    target.mTogBtn = null;
  }
}
