/*
 * Wires ListViewActivity to its layout. inject looks up the title text view and the save and exit
 * buttons in the given source, stores the title on the activity and makes both buttons call
 * intentUrl. reset drops the stored title reference. inject must run after the layout is set,
 * since every lookup is required.
 */
package qmw.jf.activitys.ui;

import android.view.View;

import butterknife.ButterKnife;

import qmw.jf.R;

/**
 * Binds the title view and the click listeners for ListViewActivity.
 */
public class ListViewActivity$$ViewInjector {
    /**
     * Any required view that findById cannot find aborts injection with an IllegalStateException,
     * so a layout lacking any of the three ids fails at injection time rather than later.
     */
    public static void inject(ButterKnife.Finder finder, final qmw.jf.activitys.ui.ListViewActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.top_have_save_titleId);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362191' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.title = (android.widget.TextView) view;
        view = finder.findById(source, R.id.top_have_save_btnSaveId);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362192' for method 'intentUrl' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.intentUrl();
            }
        });
        view = finder.findById(source, R.id.top_have_save_btnExitId);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362190' for method 'intentUrl' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.intentUrl();
            }
        });
    }

    public static void reset(qmw.jf.activitys.ui.ListViewActivity target) {
        target.title = null;
    }
}
