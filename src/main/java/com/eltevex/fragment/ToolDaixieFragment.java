/*
 * Metabolism screen that takes an age and a sex choice and delegates the calculation to a
 * ToolDaixiePresenter. init wires the button, then creates the presenter with this fragment as its
 * IToolDaixieView and initialises it. A click animates, validates the @NotEmpty age field and, on
 * success, onValidationSucceeded calls pre.cal(). The view methods expose the age text and the two
 * radio states, and fill the user label.
 */
package com.eltevex.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.ToolDaixiePresenter;
import com.eltevex.ui.inter.IToolDaixieView;

import qmw.jf.R;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.QMWEditText;

/**
 * 代谢计算器<br/>
 */
public class ToolDaixieFragment extends BackHandledFragment implements View.OnClickListener, IToolDaixieView {

    @InjectView(R.id.tool_daixie_user)
    public TextView tool_daixie_user;
    @InjectView(R.id.tool_daixie_cal)
    public Button tool_daixie_cal;
    @InjectView(R.id.tool_daixie_woman)
    public RadioButton tool_daixie_woman;
    /**
     * Only emptiness is checked, so text such as "abc" or "0" passes and reaches the caller
     * unchanged through getToolDaixieAge.
     */
    @NotEmpty(messageResId = R.string.ageemptyError)
    @InjectView(R.id.tool_daixie_age)
    public QMWEditText tool_daixie_age;
    @InjectView(R.id.tool_daixie_man)
    public RadioButton tool_daixie_man;
    private ToolDaixiePresenter pre;

    @Override
    public int getContentViewLayoutResId() {
        return R.layout.tool_daixie;
    }

    @Override
    public int getPageTitleContent() {
        return R.string.title_tooldaixie;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root= super.onCreateView(inflater, container, savedInstanceState);

        return root;
    }

    @Override
    public void init() {
        // The listener comes before pre exists, but pre is assigned and initialised within this
        // same call, before any click can be handled.
        tool_daixie_cal.setOnClickListener(this);
        pre = new ToolDaixiePresenter(this, getActivity()
                .getApplicationContext());
        pre.init();
    }

    @Override
    public void onClick(View v) {
        animateClickView(v, new ClickAnimation() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tool_daixie_cal:
                        // 验证表单
                        validator.validate();
                        break;
                }
            }
        });
    }

    @Override
    public void success(String datas) {

    }

    /**
     * Runs only after the age field holds text. The sex choice is not part of this check and is
     * read separately through the radio getters.
     */
    @Override
    public void onValidationSucceeded() {
        // 验证通过后，计算
        pre.cal();
    }

    @Override
    public void startLoading(String msg) {
        super.startLoading(msg);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    public void failError() {
        Toast.makeText(getActivity().getApplicationContext(),
                getString(R.string.server_exception), Toast.LENGTH_LONG).show();
    }

    /**
     * Puts a new ToolMainFragment into realtabcontent under a close transition. commit schedules
     * the swap, and true is returned at once.
     */
    @Override
    public boolean onBackPressed() {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        ft.replace(R.id.realtabcontent,
                new ToolMainFragment());
        ft.commit();
        return true;
    }

    @Override
    public String getToolDaixieAge() {
        return tool_daixie_age.getText().toString();
    }

    //个人信息
    @Override
    public void setToolDaixieUser(String msg) {
        tool_daixie_user.setText(msg);
    }

    /**
     * Each radio button is queried on its own, so the two results are independent reads of the
     * current widget state.
     */
    @Override
    public boolean getRdoManChecked() {
        return tool_daixie_man.isChecked();
    }

    @Override
    public boolean getRdoWomanSexChecked() {
        return tool_daixie_woman.isChecked();
    }

}
