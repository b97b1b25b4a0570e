/*
 * Binds the detail screen's widgets to FoodAndMenuDetailActivity fields and wires its save and
 * exit buttons, resolving each view through the supplied ButterKnife Finder from the given source
 * object. inject looks up fourteen views in turn and casts each into its matching field. When a
 * lookup returns null it stops with an IllegalStateException naming the field or method. It then
 * attaches click listeners that forward to submitData and backUrl. reset clears the same fourteen
 * fields but leaves those two click listeners on their views.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class FoodAndMenuDetailActivity$$ViewInjector {
  /**
   * The first missing view stops injection, so fields before it are already assigned and fields
   * after it stay untouched. The casts are not checked at compile time: if a layout id points at a
   * different widget type, this method throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final FoodAndMenuDetailActivity target, Object source) {
    // A single holder is reused for every lookup, and each block overwrites it before the null
    // check.
    View view;
    view = finder.findById(source, R.id.top_have_save_titleId);
    // No binding here is marked optional, so a null from any lookup aborts the whole injection.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362191' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvTitle = (TextView) view;
    
    view = finder.findById(source, R.id.fooddetail_ivFoodIconId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361935' for field 'ivFoodIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ivFoodIcon = (ImageView) view;
    
    view = finder.findById(source, R.id.fooddetail_tvWarningId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361936' for field 'tvWarning' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvWarning = (TextView) view;
    
    view = finder.findById(source, R.id.fooddetail_tvkcalId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361937' for field 'tvKcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvKcal = (TextView) view;
    
    view = finder.findById(source, R.id.fooddetail_tvCarbohydrateId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361950' for field 'tvCarbohydrate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvCarbohydrate = (TextView) view;
    
    view = finder.findById(source, R.id.fooddetail_tvFatId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361948' for field 'tvFat' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvFat = (TextView) view;
    
    view = finder.findById(source, R.id.fooddetail_tvProteideId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361949' for field 'tvProteide' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvProteide = (TextView) view;
    
    view = finder.findById(source, R.id.fooddetail_btnMonMinuteId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361942' for field 'btnMinute' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnMinute = (Button) view;
    
    view = finder.findById(source, R.id.fooddetail_etWeightId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361943' for field 'etWeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.etWeight = (EditText) view;
    
    view = finder.findById(source, R.id.fooddetail_btnMonAddId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361944' for field 'btnAdd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnAdd = (Button) view;
    
    view = finder.findById(source, R.id.fooddetail_tvAllWeightId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361945' for field 'tvAllWeight' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAllWeight = (TextView) view;
    
    view = finder.findById(source, R.id.fooddetail_tvAllKcalId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361946' for field 'tvAllKcal' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tvAllKcal = (TextView) view;
    
    view = finder.findById(source, R.id.fooddetailId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361947' for field 'fooddetailId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fooddetailId = (Button) view;
    
    // The resource id name differs from the field name, and only the id is used for the lookup.
    view = finder.findById(source, R.id.sprinner);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361908' for field 'spinner' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.spinner = (Spinner) view;
    
    // The save and exit buttons are never stored in fields, only given listeners, so reset has
    // nothing to clear for them.
    view = finder.findById(source, R.id.top_have_save_btnSaveId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362192' for method 'submitData' was not found. If this view is optional add '@Optional' annotation.");
    }
    // target is final so the anonymous listener can capture it, and every click calls submitData
    // on the activity instance that was injected.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.submitData();
        }
      });
    
    // Same pattern as the save button: the exit button's clicks go to backUrl, which navigates
    // away.
    view = finder.findById(source, R.id.top_have_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362190' for method 'backUrl' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.backUrl();
        }
      });
  }

  /**
   * Nulls every injected field so the activity no longer holds these view references. Any later
   * use of one of these fields without another inject throws NullPointerException.
   */
  public static void reset(FoodAndMenuDetailActivity target) {
    target.tvTitle = null;
    target.ivFoodIcon = null;
    target.tvWarning = null;
    target.tvKcal = null;
    target.tvCarbohydrate = null;
    target.tvFat = null;
    target.tvProteide = null;
    target.btnMinute = null;
    target.etWeight = null;
    target.btnAdd = null;
    target.tvAllWeight = null;
    target.tvAllKcal = null;
    target.fooddetailId = null;
    target.spinner = null;
  }
}
