/*
 * Binds each view the sport detail screen uses to the matching field of a SportDetailActivity and
 * wires its two title-bar buttons; reset later drops those field references. inject looks each id
 * up through the Finder, which works the same whether the source is an Activity, a View or a
 * Dialog. It casts the result to the field's declared type and stores it. A missing id stops the
 * process with an IllegalStateException. After reset the activity must not read its view fields
 * until it is bound again.
 */
package qmw.jf.activitys.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.widget.QMWEditText;

public class SportDetailActivity$$ViewInjector {
  /**
   * Lookups run in field order and stop at the first missing view, so after a failure the fields
   * before it are already set and the later ones are unchanged. If the layout puts a different
   * widget type under an id, the cast throws a ClassCastException here instead of the state
   * exception. SportDetailActivity.onCreate calls this through ButterKnife.inject right after
   * setContentView, so every id must exist in the sportdetail layout.
   */
  public static void inject(ButterKnife.Finder finder, final SportDetailActivity target, Object source) {
    View view;
    // The one local view is reused for every lookup; its value only matters between a findById and
    // the assignment that follows it.
    view = finder.findById(source, R.id.top_have_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.top_have_save_titleId + "' " +
          "for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (TextView) view;
    view = finder.findById(source, R.id.sportdetail_ivSportIconId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sportdetail_ivSportIconId + "' " +
          "for field 'ivSportIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivSportIcon = (ImageView) view;
    view = finder.findById(source, R.id.sportdetail_tvWarningId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sportdetail_tvWarningId + "' " +
          "for field 'tvAdvice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAdvice = (TextView) view;
    view = finder.findById(source, R.id.sportdetail_tvKcalId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sportdetail_tvKcalId + "' " +
          "for field 'tvKcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvKcal = (TextView) view;
    view = finder.findById(source, R.id.sportdetail_linearyWaringId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sportdetail_linearyWaringId + "' " +
          "for field 'linearyWaringId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.linearyWaringId = (LinearLayout) view;
    view = finder.findById(source, R.id.sportdetail_linearyNoSportKcalId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sportdetail_linearyNoSportKcalId + "' " +
          "for field 'linearySportNoKcalId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.linearySportNoKcalId = (LinearLayout) view;
    view = finder.findById(source, R.id.sportdetail_btnMonMinuteId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sportdetail_btnMonMinuteId + "' " +
          "for field 'btnMinute' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnMinute = (Button) view;
    // etWeight is the custom QMWEditText, so this id must point at that widget class and not at a
    // plain EditText, or the cast fails.
    view = finder.findById(source, R.id.sportdetail_etWeightId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sportdetail_etWeightId + "' " +
          "for field 'etWeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.etWeight = (QMWEditText) view;
    view = finder.findById(source, R.id.sportdetail_btnMonAddId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sportdetail_btnMonAddId + "' " +
          "for field 'btnAdd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnAdd = (Button) view;
    view = finder.findById(source, R.id.sportdetail_tvAllWeightId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sportdetail_tvAllWeightId + "' " +
          "for field 'tvAllWeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAllWeight = (TextView) view;
    view = finder.findById(source, R.id.sportdetail_tvAllKcalId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sportdetail_tvAllKcalId + "' " +
          "for field 'tvAllKcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAllKcal = (TextView) view;
    view = finder.findById(source, R.id.sportdetail_tvAllKcalId2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sportdetail_tvAllKcalId2 + "' " +
          "for field 'tvAllKcal2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAllKcal2 = (TextView) view;
    view = finder.findById(source, R.id.main_tv_show);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.main_tv_show + "' " +
          "for field 'shows' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.shows = (TextView) view;
    view = finder.findById(source, R.id.startBtn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.startBtn + "' " +
          "for field 'startBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.startBtn = (Button) view;
    view = finder.findById(source, R.id.clearBtn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.clearBtn + "' " +
          "for field 'clearBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.clearBtn = (Button) view;
    view = finder.findById(source, R.id.sportLi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sportLi + "' " +
          "for field 'sportLi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sportLi = (LinearLayout) view;
    view = finder.findById(source, R.id.oprenCamer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.oprenCamer + "' " +
          "for field 'oprenCamer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.oprenCamer = (Button) view;
    view = finder.findById(source, R.id.closeCamer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.closeCamer + "' " +
          "for field 'closeCamer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.closeCamer = (Button) view;
    view = finder.findById(source, R.id.tvHeartRate);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tvHeartRate + "' " +
          "for field 'tvHeartRate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvHeartRate = (TextView) view;
    // The preview field is bound to the id root, not an id named after the field. That view must
    // be a SurfaceView, because the activity registers its camera surface callback on its holder.
    view = finder.findById(source, R.id.root);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.root + "' " +
          "for field 'preview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.preview = (SurfaceView) view;
    view = finder.findById(source, R.id.drawChart);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.drawChart + "' " +
          "for field 'drawChartLinearyLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.drawChartLinearyLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.liSportTime);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.liSportTime + "' " +
          "for field 'liSportTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.liSportTime = (LinearLayout) view;
    view = finder.findById(source, R.id.liSport);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.liSport + "' " +
          "for field 'liSport' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.liSport = (LinearLayout) view;
    view = finder.findById(source, R.id.jishiName);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.jishiName + "' " +
          "for field 'jishiName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.jishiName = (TextView) view;
    // The save and exit buttons are not kept in fields. Only their listeners are attached, and
    // each one forwards to an activity method through the final target that the anonymous class
    // captures.
    view = finder.findById(source, R.id.top_have_save_btnSaveId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.top_have_save_btnSaveId + "' " +
          "for method 'submitData' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          // Starts the activity's field validation, which continues in onValidationSucceeded when
          // the entered amount passes.
          target.submitData();
        }
      });
    view = finder.findById(source, R.id.top_have_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.top_have_save_btnExitId + "' " +
          "for method 'backUrl' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          // Leaves the screen by the same path the confirmation dialog uses: the cached selection
          // is stored and the camera is released first.
          target.backUrl();
        }
      });
  }

  /**
   * Clears only the view fields. The listeners set in inject stay on the save and exit buttons,
   * and the activity's other state is not touched, so a later inject call can bind the fields
   * again.
   */
  public static void reset(SportDetailActivity target) {
    target.tvTitle = null;
    target.ivSportIcon = null;
    target.tvAdvice = null;
    target.tvKcal = null;
    target.linearyWaringId = null;
    target.linearySportNoKcalId = null;
    target.btnMinute = null;
    target.etWeight = null;
    target.btnAdd = null;
    target.tvAllWeight = null;
    target.tvAllKcal = null;
    target.tvAllKcal2 = null;
    target.shows = null;
    target.startBtn = null;
    target.clearBtn = null;
    target.sportLi = null;
    target.oprenCamer = null;
    target.closeCamer = null;
    target.tvHeartRate = null;
    target.preview = null;
    target.drawChartLinearyLayout = null;
    target.liSportTime = null;
    target.liSport = null;
    target.jishiName = null;
  }
}
