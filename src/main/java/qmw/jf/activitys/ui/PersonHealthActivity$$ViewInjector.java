/*
 * Binds each view the health screen needs by looking up its resource id through the supplied
 * finder on the source, casting it to the field's widget type and storing it on the target
 * activity. It then attaches click listeners that forward the exit and add buttons to the
 * activity's rtnPage and saveUserHealth methods. Every lookup is mandatory: a missing id stops
 * binding at once with an IllegalStateException, so fields after the failing one stay unset. reset
 * is the counterpart that nulls the stored view fields afterwards, and it leaves the two click
 * listeners on their views.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.widget.QMWEditText;

/**
 * Holds only static methods and keeps no state of its own, so the pair can be run on any
 * PersonHealthActivity instance; the target's fields are the only place the bound views live.
 */
public class PersonHealthActivity$$ViewInjector {
  /**
   * Runs the lookups in a fixed order and reuses one local view variable. The casts assume the
   * layout declares each id with a compatible widget class; if it does not, a ClassCastException
   * is thrown instead of the IllegalStateException.
   */
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.PersonHealthActivity target, Object source) {
    View view;
    // Title text of the shared top bar; the same top bar supplies the exit button that is bound
    // near the end.
    view = finder.findById(source, R.id.top_no_save_titleId);
    // The null check is what makes the binding required: the message names the target field, so a
    // layout missing this id fails here rather than later with a NullPointerException inside the
    // activity.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362219' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (TextView) view;
    // The six QMWEditText inputs are height, weight and the four body measurements that the
    // activity fills after loading and reads back on save.
    view = finder.findById(source, R.id.personpageone_etHeightId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362080' for field 'edHeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edHeight = (QMWEditText) view;
    view = finder.findById(source, R.id.personpagetwo_etTizongId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362081' for field 'edWeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edWeight = (QMWEditText) view;
    view = finder.findById(source, R.id.personpagetwo_etFuweiId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362082' for field 'edCircumference' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edCircumference = (QMWEditText) view;
    view = finder.findById(source, R.id.personpagetwo_etShangbiId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362085' for field 'edRightArm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edRightArm = (QMWEditText) view;
    view = finder.findById(source, R.id.personpagetwo_etQianbiId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362089' for field 'edRightForearm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edRightForearm = (QMWEditText) view;
    view = finder.findById(source, R.id.personpagetwo_etDatuiId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362092' for field 'edRightThigh' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edRightThigh = (QMWEditText) view;
    // The next four Button fields receive the measurement help buttons. The activity attaches
    // their click listeners itself in initController, so these lines only need the views to exist.
    view = finder.findById(source, R.id.fuweiTi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362083' for field 'circumferenceTi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.circumferenceTi = (Button) view;
    view = finder.findById(source, R.id.shangbiTi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362086' for field 'rightForearmTi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rightForearmTi = (Button) view;
    view = finder.findById(source, R.id.qianbiTi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362090' for field 'RightArmTi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.RightArmTi = (Button) view;
    view = finder.findById(source, R.id.datuiTi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362093' for field 'RightThighTi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.RightThighTi = (Button) view;
    // Result TextViews for standard weight, healthy range, excess weight, target difference, BMI
    // and resting energy; the activity writes into them only after data has been loaded or saved.
    view = finder.findById(source, R.id.tvuserStanderWeight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362096' for field 'tvuserStanderWeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvuserStanderWeight = (TextView) view;
    view = finder.findById(source, R.id.tvuserHealthyWeight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362097' for field 'tvuserHealthyWeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvuserHealthyWeight = (TextView) view;
    view = finder.findById(source, R.id.tvuserWeightChao);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362098' for field 'tvuserWeightChao' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvuserWeightChao = (TextView) view;
    view = finder.findById(source, R.id.tvuserTargetWeight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362100' for field 'tvuserTargetWeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvuserTargetWeight = (TextView) view;
    // The LinearLayout containers here and below are bound so the activity can hide or show whole
    // rows, for example hiding the target-weight row when no target is stored.
    view = finder.findById(source, R.id.liuserTargetWeight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362099' for field 'liuserTargetWeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.liuserTargetWeight = (LinearLayout) view;
    view = finder.findById(source, R.id.tvuserBMI);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362101' for field 'tvuserBMI' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvuserBMI = (TextView) view;
    view = finder.findById(source, R.id.tvuserStaticKcal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362104' for field 'tvuserStaticKcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvuserStaticKcal = (TextView) view;
    // Sex-specific rows and labels: the activity shows either the arm row or the thigh row and
    // relabels these texts according to the stored sex code.
    view = finder.findById(source, R.id.personpagetwo_liArm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362087' for field 'personpagetwo_liArm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.personpagetwo_liArm = (LinearLayout) view;
    view = finder.findById(source, R.id.personpagetwo_tvArm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362088' for field 'personpagetwo_tvArm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.personpagetwo_tvArm = (TextView) view;
    view = finder.findById(source, R.id.personpagetwo_liThigh);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362094' for field 'personpagetwo_liThigh' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.personpagetwo_liThigh = (LinearLayout) view;
    view = finder.findById(source, R.id.personpagetwo_tvThigh);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362095' for field 'personpagetwo_tvThigh' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.personpagetwo_tvThigh = (TextView) view;
    view = finder.findById(source, R.id.personpagetwo_tvCircumference);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362084' for field 'personpagetwo_tvCircumference' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.personpagetwo_tvCircumference = (TextView) view;
    view = finder.findById(source, R.id.personpagetwo_tvForearm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362091' for field 'personpagetwo_tvForearm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.personpagetwo_tvForearm = (TextView) view;
    // Plan period and target rows, which the activity hides when no start and end time, or no
    // target value, is stored.
    view = finder.findById(source, R.id.tvuserCycle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362106' for field 'tvuserCycle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvuserCycle = (TextView) view;
    view = finder.findById(source, R.id.liuserCycle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362105' for field 'liuserCycle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.liuserCycle = (LinearLayout) view;
    view = finder.findById(source, R.id.tvuserTarger);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362108' for field 'tvuserTarger' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvuserTarger = (TextView) view;
    view = finder.findById(source, R.id.liuserTarger);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362107' for field 'liuserTarger' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.liuserTarger = (LinearLayout) view;
    view = finder.findById(source, R.id.tvuserTBMI);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362102' for field 'tvuserTBMI' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvuserTBMI = (TextView) view;
    view = finder.findById(source, R.id.tvuserStatus);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362103' for field 'tvuserStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvuserStatus = (TextView) view;
    // From here views are bound to methods instead of fields. Nothing is stored on the target, so
    // reset has no matching line, and each listener captures the final target reference.
    view = finder.findById(source, R.id.top_no_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362218' for method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Clicking the exit button calls rtnPage, which starts the previous screen and finishes the
    // activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.rtnPage();
        }
      });
    // The add button only starts validation through saveUserHealth; the upload happens later, and
    // only if validation succeeds.
    view = finder.findById(source, R.id.person_health_btnAdd);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362110' for method 'saveUserHealth' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.saveUserHealth();
        }
      });
  }

  /**
   * Clears every field assigned in inject so the activity no longer holds the views. Call it only
   * once the views are no longer used, because any later access to these fields dereferences null.
   */
  public static void reset(qmw.jf.activitys.ui.PersonHealthActivity target) {
    target.tvTitle = null;
    target.edHeight = null;
    target.edWeight = null;
    target.edCircumference = null;
    target.edRightArm = null;
    target.edRightForearm = null;
    target.edRightThigh = null;
    target.circumferenceTi = null;
    target.rightForearmTi = null;
    target.RightArmTi = null;
    target.RightThighTi = null;
    target.tvuserStanderWeight = null;
    target.tvuserHealthyWeight = null;
    target.tvuserWeightChao = null;
    target.tvuserTargetWeight = null;
    target.liuserTargetWeight = null;
    target.tvuserBMI = null;
    target.tvuserStaticKcal = null;
    target.personpagetwo_liArm = null;
    target.personpagetwo_tvArm = null;
    target.personpagetwo_liThigh = null;
    target.personpagetwo_tvThigh = null;
    target.personpagetwo_tvCircumference = null;
    target.personpagetwo_tvForearm = null;
    target.tvuserCycle = null;
    target.liuserCycle = null;
    target.tvuserTarger = null;
    target.liuserTarger = null;
    target.tvuserTBMI = null;
    target.tvuserStatus = null;
  }
}
