/*
 * Binds the views of SurveyViewInfoActivity's layout to its fields and attaches click listeners
 * that call its handler methods. inject looks up each id through the ButterKnife Finder on the
 * given source and casts the view to the field's type. It throws IllegalStateException naming the
 * field or method whenever a required view is absent. reset later drops the field references.
 * inject can only succeed once the layout holding these ids is on the source, which is why the
 * activity calls ButterKnife.inject after setContentView.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;

public class SurveyViewInfoActivity$$ViewInjector {
  /**
   * Views are looked up one after another, so a missing id stops binding there: fields assigned
   * earlier stay set and later ones stay unset. A view of another type at an id makes the cast
   * throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final SurveyViewInfoActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.top_no_save_titleId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131362219"
          + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.survey_detail_info_expandListView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131362203"
          + "' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (ListView) view;
    view = finder.findById(source, R.id.survey_detail_info_diyId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131362206"
          + "' for field 'diyId' and method 'diy' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.diyId = (TextView) view;
    // The anonymous listener captures the final target, so every click calls diy on the same
    // activity instance that was injected here.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.diy();
        }
      });
    view = finder.findById(source, R.id.top_no_save_btnExitId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131362218"
          + "' for field 'btnBack' and method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnBack = (Button) view;
    // Binds both the btnBack field and the rtnPage handler to one view, so the on-screen back
    // button and the hardware back key end in the same method.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.rtnPage();
        }
      });
    view = finder.findById(source, R.id.survey_detail_info_change_collection);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131362205"
          + "' for field 'change_collection' and method 'changeCollection' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.change_collection = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.changeCollection();
        }
      });
    view = finder.findById(source, R.id.survey_detail_info_tvNameId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131362202"
          + "' for field 'survey_detail_info_tvNameId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.survey_detail_info_tvNameId = (TextView) view;
    view = finder.findById(source, R.id.evyText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131362207"
          + "' for field 'evyText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.evyText = (LinearLayout) view;
    // This view is bound only to the clear handler and has no field, so it gets a listener but is
    // never stored and reset does not touch it.
    view = finder.findById(source, R.id.survey_detail_info_collectionClear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131362204"
          + "' for method 'clear' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clear();
        }
      });
  }

  /**
   * Only the seven view fields are nulled; the click listeners set in inject stay on the views and
   * still point at the target.
   */
  public static void reset(SurveyViewInfoActivity target) {
    target.title = null;
    target.listView = null;
    target.diyId = null;
    target.btnBack = null;
    target.change_collection = null;
    target.survey_detail_info_tvNameId = null;
    target.evyText = null;
  }
}
