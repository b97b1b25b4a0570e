/*
 * Screen that collects height and weight, validates them and hands the calculation to a
 * ToolBMIPresenter. init creates the presenter with this fragment as its IToolBmiView and wires
 * the calculate button. A click plays the click animation and then runs the validator; when the
 * @NotEmpty checks pass, onValidationSucceeded calls pre.cal(). The remaining methods form the
 * view side of that presenter: getters return the raw input text, and setters fill the user line
 * or recolor the plan labels. Back replaces this screen with ToolMainFragment.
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
import com.eltevex.presenter.ToolBMIPresenter;
import com.eltevex.ui.inter.IToolBmiView;

import qmw.jf.R;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.QMWEditText;

/**
 * BMI工具<br/>
 */
public class ToolBMIFragment extends BackHandledFragment implements
        View.OnClickListener, IToolBmiView {

    @InjectView(R.id.plan_over)
    public TextView plan_over;
    @InjectView(R.id.plan_fat)
    public TextView plan_fat;
    @InjectView(R.id.plan_slim_value)
    public TextView plan_slim_value;
    @InjectView(R.id.tool_bmi_cal)
    public Button tool_bmi_cal;
    @InjectView(R.id.plan_fat_value)
    public TextView plan_fat_value;
    @InjectView(R.id.plan_health_value)
    public TextView plan_health_value;
    @InjectView(R.id.plan_slim)
    public TextView plan_slim;
    @InjectView(R.id.plan_health)
    public TextView plan_health;
    @InjectView(R.id.plan_over_value)
    public TextView plan_over_value;
    @NotEmpty(messageResId = R.string.tool_bmi_heightError)
    @InjectView(R.id.tool_bmi_height)
    public QMWEditText tool_bmi_height;
    @NotEmpty(messageResId = R.string.tool_bmi_weightError)
    @InjectView(R.id.tool_bmi_weight)
    public QMWEditText tool_bmi_weight;
    @InjectView(R.id.tool_bmi_user)
    public TextView tool_bmi_user;
    /**
     * Created in init, so it stays null until init runs; onValidationSucceeded depends on it.
     */
    private ToolBMIPresenter pre;

    @Override
    public int getContentViewLayoutResId() {
        return R.layout.tool_bmi;
    }

    @Override
    public int getPageTitleContent() {
        return R.string.title_toolbmi;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root=super.onCreateView(inflater, container, savedInstanceState);
        return root;
    }

    /**
     * Reads tool_bmi_cal and calls getActivity(), so the views must already be injected and the
     * fragment attached; otherwise this throws a NullPointerException.
     */
    @Override
    public void init() {
        pre = new ToolBMIPresenter(this, getActivity().getApplicationContext());
        pre.init();
        tool_bmi_cal.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        animateClickView(v, new ClickAnimation() {
            @Override
            public void onClick(View v) {
                // The animation callback receives the clicked view, and only the calculate
                // button's id leads anywhere; any other id falls through the switch.
                switch (v.getId()) {
                    // Validation covers the @NotEmpty height and weight fields. A failure leaves
                    // pre.cal() uncalled, and a success continues in onValidationSucceeded.
                    case R.id.tool_bmi_cal:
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
        // Uses the application context and a long duration, and shows the same server_exception
        // message whatever the failure was.
        Toast.makeText(getActivity().getApplicationContext(),
                getString(R.string.server_exception), Toast.LENGTH_LONG).show();
    }

    /**
     * Does not pop the back stack; it commits a new ToolMainFragment into realtabcontent with a
     * close transition. commit schedules the change rather than running it at once.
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

    /*
     * 以下是页面元素操作......
     */
    // 身高
    @Override
    public String getToolBmiHeight() {
        // Returns the text exactly as typed, so it may contain spaces or non-digits, or be empty
        // when read without validation.
        return tool_bmi_height.getText().toString();
    }

    // 体重
    @Override
    public String getToolBmiWeight() {
        return tool_bmi_weight.getText().toString();
    }

    //个人信息
    @Override
    public void setToolBmiUser(String msg) {
        tool_bmi_user.setText(msg);
    }

    // 适合计划
    @Override
    public void setPlanSlimValue(int id) {
        // The argument goes to setTextColor, so despite its name it is a color value such as
        // 0xFF00AA00, not a resource id. The same holds for the other seven plan setters.
        plan_slim_value.setTextColor(id);
    }

    @Override
    public void setPlanSlim(int id) {
        plan_slim.setTextColor(id);
    }

    @Override
    public void setPlanHealthValue(int id) {
        plan_health_value.setTextColor(id);
    }

    @Override
    public void setPlanHealth(int id) {
        plan_health.setTextColor(id);
    }

    @Override
    public void setPlanOverValue(int id) {
        plan_over_value.setTextColor(id);
    }

    @Override
    public void setPlanOver(int id) {
        plan_over.setTextColor(id);
    }

    @Override
    public void setPlanFatValue(int id) {
        plan_fat_value.setTextColor(id);
    }

    @Override
    public void setPlanFat(int id) {
        plan_fat.setTextColor(id);
    }

}
