/*
 * Binds DataClearActivity's views when ButterKnife.inject runs from that activity's onCreate.
 * inject finds the title TextView and two buttons in order, stores the TextView in tvTitle, and
 * attaches click listeners that call setListener and rtnPage. The first view that is not found
 * throws IllegalStateException, and later views stay unbound.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class DataClearActivity$$ViewInjector {
  /**
   * Must run after setContentView, because findById searches the source's current views.
   */
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.DataClearActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362219' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (TextView) view;
    view = finder.findById(source, R.id.btn_dataClear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362121' for method 'setListener' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.setListener();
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
   * Clears only tvTitle; the click listeners set in inject remain attached.
   */
  public static void reset(qmw.jf.activitys.ui.DataClearActivity target) {
    target.tvTitle = null;
  }
}
