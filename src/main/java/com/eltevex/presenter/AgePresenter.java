/*
 * Loads the stored user age into an age picker and writes the picked value back to shared
 * preferences as a whole number.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.eltevex.ui.inter.IAgeView;
import qmw.lib.common.share.SPUtil;

import qmw.jf.R;

/**
 * @ClassName 选择年龄逻辑处理类
 * */
public class AgePresenter {


    private Context context;
    private SPUtil spUtil;
    private IAgeView ageView;


    public AgePresenter(IAgeView ageView,Context context){
        this.context = context;
        this.ageView = ageView;
        spUtil = new SPUtil(this.context);
    }

    public void init(){

        // "23" is used when no age is stored. Integer.valueOf throws NumberFormatException if the
        // stored string is not an integer.
        String age = spUtil.getValue("userAge","23");
        ageView.setDefaultValue(Integer.valueOf(age));
        ageView.setAge(age+context.getString(R.string.age_dp));

    }

    public void save(){
        float value = ageView.getChooseValue();
        // The cast truncates toward zero, so a picked 23.9 is saved as "23".
        int newValue = (int)value;
        spUtil.setValue("userAge",newValue+"");
    }



}
