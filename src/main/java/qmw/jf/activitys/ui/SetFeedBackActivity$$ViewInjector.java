/*
 * Binds the feedback screen's views into SetFeedBackActivity fields and attaches two click
 * handlers. inject looks up each id in source through the finder, casts the view and assigns it,
 * or throws IllegalStateException naming the field or method when the view is missing. Handlers
 * call rtnPage and submitToService on the same target. reset nulls the four view fields. inject
 * must run after the layout is in place, because every lookup happens at once.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.widget.QMWEditText;

public class SetFeedBackActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final SetFeedBackActivity target, Object source)
    {
        // The one view variable is reused for every lookup, so each null check has to stay
        // directly after its own findById.
        View view;
        view = finder.findById(source, R.id.top_no_save_titleId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.top_no_save_titleId
                    + "' for field 'tvTitle' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the view under this id in the layout is not a
        // TextView; each later cast has the same requirement.
        target.tvTitle = (TextView) view;
        view = finder.findById(source, R.id.feedback_etContentId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.feedback_etContentId
                    + "' for field 'etContent' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.etContent = (QMWEditText) view;
        view = finder.findById(source, R.id.feedback_user);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.feedback_user
                    + "' for field 'feedback_user' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.feedback_user = (TextView) view;
        view = finder.findById(source, R.id.feedback_list);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.feedback_list
                    + "' for field 'feedback_list' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.feedback_list = (ListView) view;
        view = finder.findById(source, R.id.top_no_save_btnExitId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.top_no_save_btnExitId
                    + "' for method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The anonymous listener captures the final target, so a click always calls back into the
        // activity that was injected; the clicked view p0 is ignored.
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(
                    android.view.View p0)
            {
                target.rtnPage();
            }
        });
        view = finder.findById(source, R.id.feedback_save);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.feedback_save
                    + "' for method 'submitToService' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(
                    android.view.View p0)
            {
                target.submitToService();
            }
        });
    }

    /**
     * Only the four fields are cleared; the click listeners stay attached to their views.
     */
    public static void reset(SetFeedBackActivity target)
    {
        target.tvTitle = null;
        target.etContent = null;
        target.feedback_user = null;
        target.feedback_list = null;
    }
}
