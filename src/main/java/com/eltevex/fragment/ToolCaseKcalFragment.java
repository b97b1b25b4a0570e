/*
 * Calorie screen with one weight field. A click on the button plays the click animation and runs
 * the validator; once the @NotEmpty weight check passes, onValidationSucceeded calls pre.cal() on
 * a ToolCaseKcalPresenter. The presenter is given this fragment as its IToolCaseKcalView, whose
 * methods read the weight and show, hide or fill the result label. Back returns to a new
 * ToolMainFragment.
 */
package com.eltevex.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.ToolCaseKcalPresenter;
import com.eltevex.ui.inter.IToolCaseKcalView;

import qmw.jf.R;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.QMWEditText;

/**
 * 卡洛里计算器<br/>
 */
public class ToolCaseKcalFragment extends BackHandledFragment implements
        View.OnClickListener, IToolCaseKcalView {

    @InjectView(R.id.tool_casekcal_result)
    public TextView tool_casekcal_result;
    @InjectView(R.id.tool_casekcal_btncal)
    public Button tool_casekcal_btncal;
    /**
     * Reuses the BMI screen's weight error text as the empty-field message.
     */
    @NotEmpty(messageResId = R.string.tool_bmi_weightError)
    @InjectView(R.id.tool_casekcal_weight)
    public QMWEditText tool_casekcal_weight;
    private ToolCaseKcalPresenter pre;

    @Override
    public int getContentViewLayoutResId() {
        return R.layout.tool_casekcal;
    }

    @Override
    public int getPageTitleContent() {
        return R.string.title_toolcastkcal;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        return root;
    }

    @Override
    public void init() {
        // The listener is attached before the presenter exists. A click still reaches pre.cal()
        // only after validation, by which time this method has returned.
        tool_casekcal_btncal.setOnClickListener(this);
        pre = new ToolCaseKcalPresenter(this, getActivity()
                .getApplicationContext());
    }

    @Override
    public void success(String datas) {

    }

    @Override
    public void onClick(View v) {
        animateClickView(v, new ClickAnimation() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tool_casekcal_btncal:
                        // 验证
                        validator.validate();
                        break;
                }
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        // 验证通过后，计算
        pre.cal();
    }

    /**
     * Named as on the BMI screen, but reads tool_casekcal_weight and returns its raw text.
     */
    @Override
    public String getToolBmiWeight() {
        return tool_casekcal_weight.getText().toString();
    }

    /**
     * v is passed straight to setVisibility, so it must be View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    @Override
    public void setResultVisible(int v) {
        tool_casekcal_result.setVisibility(v);
    }

    @Override
    public void setResult(String msg) {
        tool_casekcal_result.setText(msg);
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
     * Same navigation as the other tool screens: a fresh ToolMainFragment replaces realtabcontent
     * under a close transition, and true is returned right after commit.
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
}
