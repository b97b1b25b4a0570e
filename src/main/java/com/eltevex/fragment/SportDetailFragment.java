/*
 * Shows the detail screen for one sport, where the user types an amount and saves it, and acts as
 * the passive view for SportDetailPresenter. init wires the save button and a text watcher, then
 * creates the presenter and lets it fill the screen through the setSportDetail setters. Every edit
 * of the input asks the presenter to recompute totals. Save goes through a click animation to the
 * presenter, which reports back through success, failError or numberError. After a successful
 * save, and on back press, the fragment replaces itself in realtabcontent with a
 * SchemeSportDetailFragment.
 */
package com.eltevex.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.SportDetailPresenter;
import com.eltevex.ui.inter.ISportDetailView;

import qmw.jf.R;
import qmw.lib.view.QMWEditText;

public class SportDetailFragment extends BackHandledFragment implements  View.OnClickListener,ISportDetailView {
    @InjectView(R.id.sport_detail_kcal)
    public TextView sport_detail_kcal;
    @InjectView(R.id.sport_detail_name)
    public TextView sport_detail_name;
    @InjectView(R.id.sport_detail_input)
    public QMWEditText sport_detail_input;
    @InjectView(R.id.sport_detail_allNumber)
    public TextView sport_detail_allNumber;
    @InjectView(R.id.sport_detail_allKcal)
    public TextView sport_detail_allKcal;
    @InjectView(R.id.sport_detail_ismodify)
    public TextView sport_detail_ismodify;
    @InjectView(R.id.sport_detail_icon)
    public ImageView sport_detail_icon;
    @InjectView(R.id.sport_detail_save)
    public Button sport_detail_save;
    /**
     * pre stays null until init assigns it. Every listener below calls it, so none of them may
     * fire before init finishes.
     */
    private SportDetailPresenter pre;
    @Override
    public int getContentViewLayoutResId() {
        return R.layout.sport_detail;
    }

    @Override
    public int getPageTitleContent() {
        return R.string.title_sportdetial;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }
    @Override
    public void startLoading(String content) {
        super.startLoading(content);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }
    @Override
    public void init() {
        // Gives the amount field focus as soon as the screen is set up, so the user can type
        // straight away.
        sport_detail_input.requestFocus();//文本框获取焦点
        sport_detail_save.setOnClickListener(this);
        sport_detail_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every change, including text set in code through
                // setSportDetailInput. The totals therefore track the input on each keystroke,
                // with no separate refresh step.
                pre.setAllInputKcal();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // pre is assigned before pre.init runs. If init sets the input text, the watcher above
        // fires at once and already needs pre.
        pre=new SportDetailPresenter(this, getActivity().getApplicationContext());
        pre.init();
    }
    @Override
    public void onClick(View v) {
        // The id switch runs inside the ClickAnimation callback passed to animateClickView, not
        // directly in this handler. Only the save button is registered, so the default branch does
        // nothing.
        animateClickView(v, new ClickAnimation() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.sport_detail_save:
                        pre.save();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    @Override
    public void backHome() {
        // Only tells the presenter to go back. Unlike onBackPressed, it does not navigate.
        pre.back();
    }

    @Override
    public boolean onBackPressed() {
        // Lets the presenter handle going back, then switches to the scheme detail screen.
        // Returning true consumes the back press so no other handler acts on it.
        pre.back();
        intentToScheDetail();
        return true;
    }

    @Override
    public void success(String message) {
        // Shows the fixed save-success string from resources rather than the message argument,
        // then leaves the screen.
        Toast.makeText(getActivity().getApplicationContext(), getString(R.string.sport_detail_saveSuccess), Toast.LENGTH_LONG).show();
        intentToScheDetail();
    }

    /**
     * Swaps a new SchemeSportDetailFragment into realtabcontent using the base class's fm. Nothing
     * is added to the back stack, so a later back press does not return here.
     */
    private void intentToScheDetail(){
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        ft.replace(R.id.realtabcontent, new SchemeSportDetailFragment());
        ft.commit();
    }

    @Override
    public void failError() {
        Toast.makeText(getActivity().getApplicationContext(),  getString(R.string.sport_detail_saveError), Toast.LENGTH_LONG).show();
    }

    @Override
    public void setSportDetailIcon(Drawable imageId) {
        // Sets the drawable as the view's background, not as its image content.
        sport_detail_icon.setBackgroundDrawable(imageId);
    }

    @Override
    public void setSportDetailName(String value) {
        sport_detail_name.setText(value);
    }

    @Override
    public void setSportDetailKcal(String value) {
        sport_detail_kcal.setText(value);
    }

    @Override
    public void setSportDetailInput(String value) {
        sport_detail_input.setText(value);
    }

    @Override
    public String getSportDetailInput() {
        // Returns the raw text, which can be empty or non-numeric. Checking it is left to the
        // caller, which can report a bad value through numberError.
        return sport_detail_input.getText().toString();
    }

    @Override
    public void setSportDetailAllNumber(String value) {
        sport_detail_allNumber.setText(value);
    }

    @Override
    public void setSportDetailAllKcal(String value) {
        sport_detail_allKcal.setText(value);
    }

    /**
     * Exposes the ImageView itself so the presenter can work on it directly instead of only
     * through setSportDetailIcon.
     */
    @Override
    public ImageView getSportIconImage() {
        return sport_detail_icon;
    }

    @Override
    public void setSportDetailIsExists(String value) {
        sport_detail_ismodify.setText(value);
    }

    @Override
    public void numberError() {
        Toast.makeText(getActivity().getApplicationContext(),  getString(R.string.sport_detail_numberError), Toast.LENGTH_LONG).show();
    }
}
