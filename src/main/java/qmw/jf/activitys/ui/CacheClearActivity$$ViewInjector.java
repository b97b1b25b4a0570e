/*
 * Binds CacheClearActivity's views when ButterKnife.inject runs from the activity's onCreate.
 * inject finds the title TextView and two buttons in order, stores the TextView in tvTitle, and
 * attaches click listeners that call clearCache and rtnPage. The first view that is not found
 * throws IllegalStateException, and no later view is bound.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class CacheClearActivity$$ViewInjector {
  /**
   * Must run after setContentView, because findById searches the source's current views. The title
   * is checked first, so a layout without it fails before any listener is attached.
   */
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.CacheClearActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362219' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (TextView) view;
    view = finder.findById(source, R.id.btn_cacheClear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362120' for method 'clearCache' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.clearCache();
        }
      });
    view = finder.findById(source, R.id.top_no_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362218' for method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.rtnPage();
        }
      });
  }

  /**
   * Clears only the field reference; the click listeners set in inject stay on their views.
   */
  public static void reset(qmw.jf.activitys.ui.CacheClearActivity target) {
    target.tvTitle = null;
  }
}
