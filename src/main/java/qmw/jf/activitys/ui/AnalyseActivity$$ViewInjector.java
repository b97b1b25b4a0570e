/*
 * Binds AnalyseActivity's view fields to views found by id in a source object, and clears those
 * fields again. inject asks the ButterKnife finder for each id in a fixed order, casts the view to
 * the field's declared type and stores it on the target. A null lookup throws
 * IllegalStateException naming the id and the field. When every id is found, inject ends by
 * routing clicks on the exit button to target.intentUrl(). reset later nulls the same fields so
 * the target drops its references to the views. inject needs the layout holding all these ids to
 * be in place in source first.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.widget.ChartView;

/**
 * Both members are static, and each field they write is a package-private member of
 * AnalyseActivity, which is why this class sits in the same package.
 */
public class AnalyseActivity$$ViewInjector {
    /**
     * Writes each found view into the matching field of target. A failing lookup stops the method
     * with an exception, so fields bound before that id stay assigned and later ones are left
     * untouched. target is final because the anonymous listener created at the end keeps a
     * reference to it.
     */
    public static void inject(ButterKnife.Finder finder, final AnalyseActivity target, Object source) {
        // One local is reused for every lookup; each result is checked, cast and stored before the
        // next lookup overwrites it.
        View view;
        // This is the header container, which AnalyseActivity shows or hides depending on the
        // entry key it was started with.
        view = finder.findById(source, R.id.analyse_linearyId);
        // The same null check repeats for every id below, and none is treated as optional, so each
        // id must exist in the layout attached to source.
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.analyse_linearyId + "' for field 'topLinearyLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast is checked only at run time: a view of another class under this id throws
        // ClassCastException here, not the IllegalStateException above.
        target.topLinearyLayout = (LinearLayout) view;
        // This is the header title, whose text AnalyseActivity picks from string resources
        // according to the entry key.
        view = finder.findById(source, R.id.top_no_save_titleId);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.top_no_save_titleId + "' for field 'pageTitle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.pageTitle = (TextView) view;
        // This is the tips text view, which the tips toggle row shows, fills, hides and empties.
        view = finder.findById(source, R.id.analyse_tvTips);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.analyse_tvTips + "' for field 'tvTips' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvTips = (TextView) view;
        // From here to the consumption pair, ids come in pairs: a *_value text view that holds the
        // number and a second text view whose pixel height AnalyseActivity sets to draw a bar.
        view = finder.findById(source, R.id.tv_userstatic_kcal_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_userstatic_kcal_value + "' for field 'tv_userstatic_kcal_value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_userstatic_kcal_value = (TextView) view;
        view = finder.findById(source, R.id.tv_userstatic_kcal);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_userstatic_kcal + "' for field 'tv_userstatic_kcal' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_userstatic_kcal = (TextView) view;
        view = finder.findById(source, R.id.tv_usereveryconsume_kcal_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_usereveryconsume_kcal_value + "' for field 'tv_usereveryconsume_kcal_value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_usereveryconsume_kcal_value = (TextView) view;
        view = finder.findById(source, R.id.tv_usereveryconsume_kcals);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_usereveryconsume_kcals + "' for field 'tv_usereveryconsume_kcals' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_usereveryconsume_kcals = (TextView) view;
        view = finder.findById(source, R.id.tv_usereat_kcal_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_usereat_kcal_value + "' for field 'tv_usereat_kcal_value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_usereat_kcal_value = (TextView) view;
        view = finder.findById(source, R.id.tv_usereat_kcal);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_usereat_kcal + "' for field 'tv_usereat_kcal' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_usereat_kcal = (TextView) view;
        view = finder.findById(source, R.id.tv_usersport_kcal_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_usersport_kcal_value + "' for field 'tv_usersport_kcal_value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_usersport_kcal_value = (TextView) view;
        view = finder.findById(source, R.id.tv_usersport_kcal);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_usersport_kcal + "' for field 'tv_usersport_kcal' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_usersport_kcal = (TextView) view;
        view = finder.findById(source, R.id.tv_user_kcal_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_user_kcal_value + "' for field 'tv_user_kcal_value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_user_kcal_value = (TextView) view;
        // The id ends in kcals but the field is tv_user_kcal; the message names the field, so a
        // missing id is reported under tv_user_kcal.
        view = finder.findById(source, R.id.tv_user_kcals);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_user_kcals + "' for field 'tv_user_kcal' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_user_kcal = (TextView) view;
        view = finder.findById(source, R.id.tv_stander_kcal_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_stander_kcal_value + "' for field 'tv_stander_kcal_value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_stander_kcal_value = (TextView) view;
        view = finder.findById(source, R.id.tv_stander_kcal);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_stander_kcal + "' for field 'tv_stander_kcal' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_stander_kcal = (TextView) view;
        view = finder.findById(source, R.id.tv_target_kcal_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_target_kcal_value + "' for field 'tv_target_kcal_value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_target_kcal_value = (TextView) view;
        view = finder.findById(source, R.id.tv_target_kcal);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_target_kcal + "' for field 'tv_target_kcal' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_target_kcal = (TextView) view;
        view = finder.findById(source, R.id.tv_user_consumekcal_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_user_consumekcal_value + "' for field 'tv_user_consumekcal_value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_user_consumekcal_value = (TextView) view;
        view = finder.findById(source, R.id.tv_user_consumekcal);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_user_consumekcal + "' for field 'tv_user_consumekcal' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_user_consumekcal = (TextView) view;
        // These result and advice text views receive HTML text from the kcal conclusion.
        view = finder.findById(source, R.id.tv_user_kcal_result);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_user_kcal_result + "' for field 'tvUserKcalResult' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvUserKcalResult = (TextView) view;
        view = finder.findById(source, R.id.tv_user_kcal_advice);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_user_kcal_advice + "' for field 'tvUserKcalAdvice' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvUserKcalAdvice = (TextView) view;
        view = finder.findById(source, R.id.analyse_tvKcalOtherInfo);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.analyse_tvKcalOtherInfo + "' for field 'tvUserKcalInfo' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvUserKcalInfo = (TextView) view;
        // These three are whole section containers that AnalyseActivity toggles by visibility
        // rather than removing, so every layout used must contain them.
        view = finder.findById(source, R.id.linearyKcalInfo);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.linearyKcalInfo + "' for field 'linearyKcalInfo' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.linearyKcalInfo = (LinearLayout) view;
        view = finder.findById(source, R.id.linearyouttargetkcal);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.linearyouttargetkcal + "' for field 'targetconsumeLineary' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.targetconsumeLineary = (LinearLayout) view;
        view = finder.findById(source, R.id.linearyoutuserkcal);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.linearyoutuserkcal + "' for field 'userconsumeLineary' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.userconsumeLineary = (LinearLayout) view;
        // The nutrient group starts here: the value and standard texts plus the image for
        // carbohydrate, followed by fat and protein pairs.
        view = finder.findById(source, R.id.tv_user_car_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_user_car_value + "' for field 'tv_user_car_value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_user_car_value = (TextView) view;
        view = finder.findById(source, R.id.tv_stander_car_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_stander_car_value + "' for field 'tv_stander_car_value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_stander_car_value = (TextView) view;
        view = finder.findById(source, R.id.analyse_ivcar);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.analyse_ivcar + "' for field 'analyse_ivcar' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.analyse_ivcar = (ImageView) view;
        view = finder.findById(source, R.id.tv_user_fat_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_user_fat_value + "' for field 'tv_user_fat_value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_user_fat_value = (TextView) view;
        view = finder.findById(source, R.id.tv_stander_fat_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_stander_fat_value + "' for field 'tv_stander_fat_value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_stander_fat_value = (TextView) view;
        view = finder.findById(source, R.id.tv_user_pro_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_user_pro_value + "' for field 'tv_user_pro_value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_user_pro_value = (TextView) view;
        view = finder.findById(source, R.id.tv_stander_pro_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tv_stander_pro_value + "' for field 'tv_stander_pro_value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tv_stander_pro_value = (TextView) view;
        // These hold the nutrient conclusion and advice, which AnalyseActivity fills only for some
        // response types.
        view = finder.findById(source, R.id.tvnur_stander_advice);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tvnur_stander_advice + "' for field 'tvnur_stander_advice' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvnur_stander_advice = (TextView) view;
        view = finder.findById(source, R.id.tvnur_stander_result);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tvnur_stander_result + "' for field 'tvnur_stander_result' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvnur_stander_result = (TextView) view;
        view = finder.findById(source, R.id.linearynurInfo);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.linearynurInfo + "' for field 'linearynurInfo' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.linearynurInfo = (LinearLayout) view;
        // Both meal-split charts are ChartView instances: this one shows the user's split and
        // food_ate shows the standard split. Each is configured only after data arrives.
        view = finder.findById(source, R.id.person_food_ate);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.person_food_ate + "' for field 'pFoodAte' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.pFoodAte = (ChartView) view;
        view = finder.findById(source, R.id.food_ate);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.food_ate + "' for field 'foodAte' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.foodAte = (ChartView) view;
        // These text views show the user's meal percentages, the standard ranges, and the meal
        // conclusion and advice.
        view = finder.findById(source, R.id.tvShowUser);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tvShowUser + "' for field 'tvShowUser' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvShowUser = (TextView) view;
        view = finder.findById(source, R.id.tvShowUserB);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tvShowUserB + "' for field 'tvShowUserB' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvShowUserB = (TextView) view;
        view = finder.findById(source, R.id.tvShowUserResult);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tvShowUserResult + "' for field 'tvShowUserResult' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvShowUserResult = (TextView) view;
        view = finder.findById(source, R.id.tvShowBreakAdvice);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tvShowBreakAdvice + "' for field 'tvShowBreakAdvice' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvShowBreakAdvice = (TextView) view;
        view = finder.findById(source, R.id.linearyBreakInfo);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.linearyBreakInfo + "' for field 'linearyBreakInfo' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.linearyBreakInfo = (LinearLayout) view;
        // The row, arrow image and label together form the tips toggle; AnalyseActivity reads the
        // label's current text as the toggle state.
        view = finder.findById(source, R.id.liTvcear);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.liTvcear + "' for field 'liTvcear' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.liTvcear = (LinearLayout) view;
        view = finder.findById(source, R.id.imgClear);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.imgClear + "' for field 'imgClear' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.imgClear = (ImageView) view;
        view = finder.findById(source, R.id.tvclear);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tvclear + "' for field 'tvclear' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvclear = (TextView) view;
        // The exit button is not stored in a field; it is looked up only to attach the listener,
        // so its id must still exist in the layout.
        view = finder.findById(source, R.id.top_no_save_btnExitId);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.top_no_save_btnExitId + "' for method 'intentUrl' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The anonymous listener forwards each click to target.intentUrl(), which starts the next
        // screen and finishes target.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        // The clicked View argument is ignored; only the fact of a click matters.
                        target.intentUrl();
                    }
                });
    }

    /**
     * Nulls every field set by inject, in the same order, so target no longer references those
     * views. The exit button's listener is not removed, so that view still refers to target until
     * the view itself is released.
     */
    public static void reset(AnalyseActivity target) {
        // AnalyseActivity code that touches these fields after reset will find null, so reset
        // belongs after any such code can no longer run.
        target.topLinearyLayout = null;
        target.pageTitle = null;
        target.tvTips = null;
        target.tv_userstatic_kcal_value = null;
        target.tv_userstatic_kcal = null;
        target.tv_usereveryconsume_kcal_value = null;
        target.tv_usereveryconsume_kcals = null;
        target.tv_usereat_kcal_value = null;
        target.tv_usereat_kcal = null;
        target.tv_usersport_kcal_value = null;
        target.tv_usersport_kcal = null;
        target.tv_user_kcal_value = null;
        target.tv_user_kcal = null;
        target.tv_stander_kcal_value = null;
        target.tv_stander_kcal = null;
        target.tv_target_kcal_value = null;
        target.tv_target_kcal = null;
        target.tv_user_consumekcal_value = null;
        target.tv_user_consumekcal = null;
        target.tvUserKcalResult = null;
        target.tvUserKcalAdvice = null;
        target.tvUserKcalInfo = null;
        target.linearyKcalInfo = null;
        target.targetconsumeLineary = null;
        target.userconsumeLineary = null;
        target.tv_user_car_value = null;
        target.tv_stander_car_value = null;
        target.analyse_ivcar = null;
        target.tv_user_fat_value = null;
        target.tv_stander_fat_value = null;
        target.tv_user_pro_value = null;
        target.tv_stander_pro_value = null;
        target.tvnur_stander_advice = null;
        target.tvnur_stander_result = null;
        target.linearynurInfo = null;
        // Clearing the chart fields drops only the references; reset does not change the charts'
        // configured slices.
        target.pFoodAte = null;
        target.foodAte = null;
        target.tvShowUser = null;
        target.tvShowUserB = null;
        target.tvShowUserResult = null;
        target.tvShowBreakAdvice = null;
        target.linearyBreakInfo = null;
        target.liTvcear = null;
        target.imgClear = null;
        target.tvclear = null;
    }
}
