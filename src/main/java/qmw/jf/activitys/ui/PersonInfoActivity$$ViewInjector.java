/*
 * Binds PersonInfoActivity's views to its fields and wires its buttons to its methods. inject asks
 * the ButterKnife finder for each view in the given source, stores the view in the matching
 * package-visible field of the target, and attaches click listeners that call choosePicture,
 * rtnPage and saveUserInfo. reset is the counterpart that nulls the stored fields.
 * PersonInfoActivity.onCreate reaches this class through ButterKnife.inject(this) after
 * setContentView, so the layout is already inflated when these lookups run.
 */
package qmw.jf.activitys.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import qmw.jf.R;
import qmw.lib.view.widget.QMWAutoCompleteTextView;
import qmw.lib.view.widget.QMWEditText;

public class PersonInfoActivity$$ViewInjector
{
    /**
     * Lookups run one at a time in field order, and the first missing view throws. Fields assigned
     * before that point stay set and later ones stay null. target is final so the anonymous
     * listeners can call it.
     */
    public static void inject(ButterKnife.Finder finder, final PersonInfoActivity target, Object source) 
    {
        // One local is reused for every lookup, and each block overwrites it before use.
        View view;
        view = finder.findById(source, R.id.top_no_save_titleId);
        // Every view here is required: a null lookup ends injection with an IllegalStateException
        // naming the field, so each id must exist in the layout the source holds.
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131362219' for field 'etTitle' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the layout declares a view of another type under
        // this id.
        target.etTitle = ((TextView) (view));
        
        view = finder.findById(source, R.id.personpageone_tvUserNameId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131362068' for field 'tvName' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tvName = ((TextView) (view));
        
        view = finder.findById(source, R.id.personpageone_ivUserIconId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131362067' for field 'ivUserIcon' and method 'choosePicture' was not found."
                + " If this view is optional add '@Optional' annotation.");
        }
        target.ivUserIcon = ((ImageView) (view));
        // The icon is both stored and clickable; each click calls choosePicture on the target.
        view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view)
            {
                target.choosePicture();
            }

        });
        
        view = finder.findById(source, R.id.personpageone_tvNickNameId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131362069' for field 'tvNickName' was not found. If this view is optional add '@Optional' annotation.");
        } 
        // Nickname, age, QQ, Weibo and address are cast to the library edit-text widget, so the
        // layout must declare that class for these ids.
        target.tvNickName = ((QMWEditText) (view));
        
        view = finder.findById(source, R.id.personpageone_etUserAgeId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131362070' for field 'etAge' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.etAge = ((QMWEditText) (view));

        view = finder.findById(source, R.id.personpageone_rbManId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131362071' for field 'rdoSexMan' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.rdoSexMan = ((RadioButton) (view));

        view = finder.findById(source, R.id.personpageone_rbWomanId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131362072' for field 'rdoSexWoMan' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.rdoSexWoMan = ((RadioButton) (view));

        view = finder.findById(source, R.id.personpageone_etEmailId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131362074' for field 'autovEmail' was not found. If this view is optional add '@Optional' annotation.");
        } 
        // Email is cast to the library auto-complete widget, which PersonInfoActivity later feeds
        // its own suggestion adapter.
        target.autovEmail = ((QMWAutoCompleteTextView) (view));
        
        view = finder.findById(source, R.id.personpagetwo_etQQId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131362075' for field 'etQq' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.etQq = ((QMWEditText) (view));

        view = finder.findById(source, R.id.personpagetwo_etWeiboId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131362076' for field 'etWeibo' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.etWeibo = ((QMWEditText) (view));

        view = finder.findById(source, R.id.personpageone_etAddressId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131362077' for field 'etAddress' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.etAddress = ((QMWEditText) (view));
        
        view = finder.findById(source, R.id.personpagetwo_spannerCountryId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131362073' for field 'spinnerCountry' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.spinnerCountry = ((Spinner) (view));

        // The exit button has no field. Only its click listener is attached, and it forwards to
        // rtnPage.
        view = finder.findById(source, R.id.top_no_save_btnExitId);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131362218' for method 'rtnPage' was not found. If this view is optional add '@Optional' annotation.");
        }
        
        view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View clickedView)
            {
                target.rtnPage();
            }

        });
        
        view = finder.findById(source, R.id.person_info_btnAdd);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131362078' for method 'saveUserInfo' was not found. If this view is optional add '@Optional' annotation.");
        }
        
        // The save button also only forwards clicks, here to saveUserInfo, which starts
        // validation.
        view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View clickedView)
            {
                target.saveUserInfo();
            }

        });
    }

    /**
     * Nulls the twelve view fields so the target no longer references them. Listeners already set
     * on the views stay in place, and the two field-less buttons need no clearing.
     */
    public static void reset(PersonInfoActivity target)
    {
        target.etTitle = null;
        target.tvName = null;
        target.ivUserIcon = null;
        target.tvNickName = null;
        target.etAge = null;
        target.rdoSexMan = null;
        target.rdoSexWoMan = null;
        target.autovEmail = null;
        target.etQq = null;
        target.etWeibo = null;
        target.etAddress = null;
        target.spinnerCountry = null;
    }
}
