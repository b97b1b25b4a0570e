/*
 * Binds the add-food-or-sport screen's views to the activity's fields and attaches its click
 * handlers. It uses a ButterKnife finder that looks up each id in source. inject handles the ids
 * in a fixed order, and any lookup that returns null throws IllegalStateException, so the layout
 * must contain every one of them. Four views forward their clicks to activity methods: save,
 * intentUrl, doCremare and doPicture. reset clears the ten field references and leaves the
 * listeners where they are.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.widget.QMWEditText;

public class BringFoodOrSportAddActivity$$ViewInjector {
  /**
   * A single view variable is reused for every lookup. Each cast assumes the layout's view has
   * that type; a mismatch throws ClassCastException. target is final because the anonymous
   * listeners below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.BringFoodOrSportAddActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_have_save_titleId);
    if (view == null) {
      // The message names the field as well as the id, so a failed lookup points straight to the
      // binding that needs the view.
      throw new IllegalStateException("Required view with id '2131362191' for field 'textTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.textTitle = (TextView) view;
    view = finder.findById(source, R.id.food_sport_add_etAddFoodNameId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361904' for field 'etFoodName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.etFoodName = (QMWEditText) view;
    view = finder.findById(source, R.id.food_sport_add_etAddFoodDescriptionId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361909' for field 'etFoodDescription' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.etFoodDescription = (QMWEditText) view;
    view = finder.findById(source, R.id.food_sport_add_ivFoodPhotoId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361912' for field 'ivIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivIcon = (ImageView) view;
    view = finder.findById(source, R.id.top_have_save_btnSaveId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362192' for field 'saveButton' and method 'save' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The header save button is both stored and wired to save(). The lower saveBut reaches the
    // same method through a listener that the activity sets in initControllClick.
    target.saveButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
          target.save();
        }
      });
    view = finder.findById(source, R.id.saveId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361913' for field 'saveBut' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.saveBut = (Button) view;
    view = finder.findById(source, R.id.foodtype);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361905' for field 'foodtype' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.foodtype = (LinearLayout) view;
    view = finder.findById(source, R.id.food);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361906' for field 'food' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food = (RadioButton) view;
    view = finder.findById(source, R.id.food2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361907' for field 'food2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.food2 = (RadioButton) view;
    // The id is sprinner while the field is spinner. The lookup goes by the id alone.
    view = finder.findById(source, R.id.sprinner);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361908' for field 'spinner' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.spinner = (Spinner) view;
    // The exit button is not kept in a field. Only its click is bound, and it forwards to
    // intentUrl.
    view = finder.findById(source, R.id.top_have_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362190' for method 'intentUrl' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
          target.intentUrl();
        }
      });
    // The camera and gallery images are bound the same way, with a click and no field. Their
    // handlers start activities for a result.
    view = finder.findById(source, R.id.food_sport_add_ivCamareId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361910' for method 'doCremare' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
          target.doCremare();
        }
      });
    view = finder.findById(source, R.id.food_sport_add_ivPhotoId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361911' for method 'doPicture' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
          target.doPicture();
        }
      });
  }

  /**
   * Only the ten stored fields are cleared. Listeners attached in inject stay on their views, and
   * the three click-only views have no field to clear.
   */
  public static void reset(qmw.jf.activitys.ui.BringFoodOrSportAddActivity target) {
    target.textTitle = null;
    target.etFoodName = null;
    target.etFoodDescription = null;
    target.ivIcon = null;
    target.saveButton = null;
    target.saveBut = null;
    target.foodtype = null;
    target.food = null;
    target.food2 = null;
    target.spinner = null;
  }
}
