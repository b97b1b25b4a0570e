/*
 * Binds the three chart views of UserHealthLocusChartActivity by looking up each layout id in the
 * source, casting the view to StudyGraphView and storing it in the matching field. Any id that is
 * not found stops injection with an IllegalStateException, so a layout without one of these charts
 * fails here and not later in the activity. reset nulls the same three fields again.
 */
package qmw.jf.activitys.ui;

import android.view.View;

import butterknife.ButterKnife;

import qmw.jf.R;

public class UserHealthLocusChartActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.UserHealthLocusChartActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.weight_graph);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362271' for field 'weightGraph' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.weightGraph = (qmw.jf.common.view.StudyGraphView) view;
    // The kcal_graph view goes into weightGraphGet, the field the activity fills with intake data,
    // not weight data.
    view = finder.findById(source, R.id.kcal_graph);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362273' for field 'weightGraphGet' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.weightGraphGet = (qmw.jf.common.view.StudyGraphView) view;
    // The rem_graph view goes into weightGraphRem, the field the activity fills with exercise and
    // target-calorie data.
    view = finder.findById(source, R.id.rem_graph);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362277' for field 'weightGraphRem' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.weightGraphRem = (qmw.jf.common.view.StudyGraphView) view;
  }

  public static void reset(qmw.jf.activitys.ui.UserHealthLocusChartActivity target) {
    target.weightGraph = null;
    target.weightGraphGet = null;
    target.weightGraphRem = null;
  }
}
