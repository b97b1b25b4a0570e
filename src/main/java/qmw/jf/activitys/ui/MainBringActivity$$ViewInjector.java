/*
 * Connects MainBringActivity's view fields and click methods to the views of its layout, and fails
 * fast when any of them is absent. inject asks the supplied ButterKnife Finder for each id in
 * turn, casts the result to the field's widget type and stores it on the target. It then attaches
 * listeners that forward taps to the target's submit, breakfastClick, lunchClick, sleepClick and
 * sportClick methods. reset later clears the same view fields, while the listeners stay on the
 * views. inject has to run once the target's content view exists, because every lookup here is
 * mandatory.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

/**
 * Holds only static methods and no state; the target activity is passed into each call, so one
 * class serves every instance of that activity.
 */
public class MainBringActivity$$ViewInjector {
  /**
   * Walks the ids in a fixed order, reusing one local for every lookup. A missing id throws
   * IllegalStateException at that point, so fields bound before it are already set and those after
   * it stay null. source is whatever object the Finder searches, and the Finder alone decides how
   * the lookup is done.
   */
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.MainBringActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.targetEndDateId);
    // Every null check comes just before a cast into a field, so the message names the field that
    // would have stayed empty; the layout must therefore declare each of these ids.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362007' for field 'targetEndDateId' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast relies on the layout: a view of another widget type under this id raises
    // ClassCastException rather than the IllegalStateException above.
    target.targetEndDateId = (TextView) view;
    view = finder.findById(source, R.id.targetEndHourseId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362008' for field 'targetEndHourseId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.targetEndHourseId = (TextView) view;
    view = finder.findById(source, R.id.tvTitleSuccess);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362009' for field 'tvTitleSuccess' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitleSuccess = (TextView) view;
    view = finder.findById(source, R.id.tvneedConsumeKcalTitleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362013' for field 'tvneedConsumeKcalTitleId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvneedConsumeKcalTitleId = (TextView) view;
    view = finder.findById(source, R.id.needConsumeKcalId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362014' for field 'needConsumeKcalId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.needConsumeKcalId = (TextView) view;
    view = finder.findById(source, R.id.tvTargetTitleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362011' for field 'tvTargetTitleId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTargetTitleId = (TextView) view;
    view = finder.findById(source, R.id.main_toast_tvTargetKcal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362012' for field 'main_toast_tvTargetKcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_toast_tvTargetKcal = (TextView) view;
    view = finder.findById(source, R.id.main_toast_tvStanderKcal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362010' for field 'main_toast_tvStanderKcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_toast_tvStanderKcal = (TextView) view;
    view = finder.findById(source, R.id.main_toast_tvMinStanderKcalTitleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362016' for field 'main_toast_tvMinStanderKcalTitleId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_toast_tvMinStanderKcalTitleId = (TextView) view;
    view = finder.findById(source, R.id.main_toast_tvMinStanderKcal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362017' for field 'main_toast_tvMinStanderKcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_toast_tvMinStanderKcal = (TextView) view;
    // The id and the field name differ here (main_toast_bbsId goes into main_toast_bbs), and the
    // error message quotes the field name, not the id name.
    view = finder.findById(source, R.id.main_toast_bbsId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362037' for field 'main_toast_bbs' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_toast_bbs = (LinearLayout) view;
    view = finder.findById(source, R.id.main_toast_infoId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362034' for field 'main_toast_info' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_toast_info = (LinearLayout) view;
    view = finder.findById(source, R.id.tvUserName);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362035' for field 'tvUserName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvUserName = (TextView) view;
    view = finder.findById(source, R.id.main_toast_fenxi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362036' for field 'main_toast_fenxi' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_toast_fenxi = (LinearLayout) view;
    view = finder.findById(source, R.id.main_toast_gengduo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362038' for field 'main_toast_gengduo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.main_toast_gengduo = (LinearLayout) view;
    view = finder.findById(source, R.id.beaakfastNameId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362019' for field 'beaakfastNameId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.beaakfastNameId = (TextView) view;
    view = finder.findById(source, R.id.beaakfastkcal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362020' for field 'beaakfastkcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.beaakfastkcal = (TextView) view;
    view = finder.findById(source, R.id.lunchNameId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362023' for field 'lunchNameId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lunchNameId = (TextView) view;
    view = finder.findById(source, R.id.lunchkcal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362024' for field 'lunchkcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lunchkcal = (TextView) view;
    view = finder.findById(source, R.id.sleepNameId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362027' for field 'sleepNameId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sleepNameId = (TextView) view;
    view = finder.findById(source, R.id.sleepkcal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362028' for field 'sleepkcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sleepkcal = (TextView) view;
    view = finder.findById(source, R.id.sportNameId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362031' for field 'sportNameId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sportNameId = (TextView) view;
    view = finder.findById(source, R.id.sportkcal);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362032' for field 'sportkcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sportkcal = (TextView) view;
    // user_icon is the only ImageView among the bound fields; the activity loads the stored user
    // picture into it after injection.
    view = finder.findById(source, R.id.user_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362006' for field 'user_icon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.user_icon = (ImageView) view;
    // From here on no field is stored: each view is looked up only to receive a click listener,
    // which is why reset has nothing to clear for these ids.
    view = finder.findById(source, R.id.top_food_sport_save_btnSaveId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362005' for method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The anonymous listener keeps the final target parameter, so the view holds a reference to
    // the activity for as long as the listener stays attached.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          // The clicked view p0 is ignored; submit takes no arguments and reads everything it
          // needs from the activity's own fields and preferences.
          target.submit();
        }
      });
    // Two ids lead to breakfastClick: the row layout here and the tran view below. Tapping either
    // one runs the same method, and the lunch, sleep and sport rows follow the same pairing.
    view = finder.findById(source, R.id.layout_breakfast);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362018' for method 'breakfastClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.breakfastClick();
        }
      });
    // Second binding for breakfastClick; removing either id from the layout still aborts inject,
    // even though the method would stay reachable through the other one.
    view = finder.findById(source, R.id.beaakfastTranId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362021' for method 'breakfastClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.breakfastClick();
        }
      });
    // Same two-id pairing as breakfast: layout_lunch and lunchTranId both reach lunchClick.
    view = finder.findById(source, R.id.layout_lunch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362022' for method 'lunchClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.lunchClick();
        }
      });
    view = finder.findById(source, R.id.lunchTranId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362025' for method 'lunchClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.lunchClick();
        }
      });
    // layout_sleep and sleepTranId both reach sleepClick.
    view = finder.findById(source, R.id.layout_sleep);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362026' for method 'sleepClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.sleepClick();
        }
      });
    view = finder.findById(source, R.id.sleepTranId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362029' for method 'sleepClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.sleepClick();
        }
      });
    // layout_sport and sportTranId both reach sportClick.
    view = finder.findById(source, R.id.layout_sport);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362030' for method 'sportClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.sportClick();
        }
      });
    // Last lookup. Only after it succeeds has inject completed, with every field set and all nine
    // click listeners attached (one for submit, two for each of the four row methods).
    view = finder.findById(source, R.id.sportTranId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362033' for method 'sportClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.sportClick();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, so the views are no longer referenced from the
   * activity object. It does not remove the click listeners, which still hold the target through
   * their views.
   */
  public static void reset(qmw.jf.activitys.ui.MainBringActivity target) {
    // The order mirrors inject; any new @InjectView field needs a matching line here, or its view
    // stays referenced after reset.
    target.targetEndDateId = null;
    target.targetEndHourseId = null;
    target.tvTitleSuccess = null;
    target.tvneedConsumeKcalTitleId = null;
    target.needConsumeKcalId = null;
    target.tvTargetTitleId = null;
    target.main_toast_tvTargetKcal = null;
    target.main_toast_tvStanderKcal = null;
    target.main_toast_tvMinStanderKcalTitleId = null;
    target.main_toast_tvMinStanderKcal = null;
    target.main_toast_bbs = null;
    target.main_toast_info = null;
    target.tvUserName = null;
    target.main_toast_fenxi = null;
    target.main_toast_gengduo = null;
    target.beaakfastNameId = null;
    target.beaakfastkcal = null;
    target.lunchNameId = null;
    target.lunchkcal = null;
    target.sleepNameId = null;
    target.sleepkcal = null;
    target.sportNameId = null;
    target.sportkcal = null;
    target.user_icon = null;
  }
}
