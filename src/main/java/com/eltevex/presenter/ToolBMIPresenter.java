/*
 * Gets a BMI value from the server for the entered height and weight, shows it in the
 * tool_bmi_user text, and highlights the matching weight category in red. init shows the
 * default_value placeholder. cal sends the request with sign "phone" and shows a loading
 * indicator. On success the JSON string is parsed and passed to doResult, which first resets all
 * category colours and then colours one category. On failure the loading indicator is hidden and
 * an error is shown.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.model.IToolModel;
import com.eltevex.model.ToolModel;
import com.eltevex.ui.inter.IToolBmiView;
import com.eltevex.health.api.util.CalCommonUtil;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

public class ToolBMIPresenter
{
    private IToolBmiView bmiView;

    private IToolModel toolModel;

    private Context context;

    public ToolBMIPresenter(IToolBmiView bmiView, Context context)
    {
        this.context = context;
        this.bmiView = bmiView;

        toolModel = new ToolModel(this.context);

    }

    public void init()
    {
        String sAgeFormatString = context.getString(R.string.tool_bmi_user);
        // The placeholder fills the same format string that later holds the result.
        String value = String.format(sAgeFormatString, context.getString(R.string.default_value));
        bmiView.setToolBmiUser(value);
    }

    public void cal()
    {
        final String height = bmiView.getToolBmiHeight();
        final String weight = bmiView.getToolBmiWeight();

        bmiView.startLoading(context.getString(R.string.cal_load));

        // 获取访问的参数
        RequestParams params = new RequestParams();
        params.put("height", height);
        params.put("weight", weight);
        params.put("sign", "phone");

        // The callback runs later, so both branches hide the loading indicator.
        toolModel.getBmiByHeightAndWeight(params, new HttpListener() {

            @Override
            public void onSuccess(String json)
            {
                Gson gson = new Gson();
                // The body is a JSON string literal. For example, "\"22.5\"" parses to 22.5.
                String result = gson.fromJson(json, String.class);

                doResult(result);

                bmiView.stopLoading();
            }

            @Override
            public void onFail(int code, String msg)
            {
                bmiView.stopLoading();
                bmiView.failError();
            }
        });

    }

    private void doResult(String result)
    {

        String sAgeFormatString = context.getString(R.string.tool_bmi_user);
        String value = String.format(sAgeFormatString, result);
        bmiView.setToolBmiUser(value);

        // Resetting first means only one category stays red after repeated calculations.
        initColor();

        int color = context.getResources().getColor(R.color.red);
        String slimValue = context.getString(R.string.plan_slim_value_compare);
        // The thresholds come from string resources. Below the slim value the result is slim; up
        // to and including healthMax it is health; up to and including overMax it is over;
        // anything above is fat. A result equal to healthMax gets 0 from doCompare, not 1, so it
        // counts as health.
        if (CalCommonUtil.doCompare(result, slimValue) == -1)
        {
            bmiView.setPlanSlim(color);
            bmiView.setPlanSlimValue(color);
        } else
        {
            String healthMax = context.getString(R.string.plan_health_value_compare_max);
            if (CalCommonUtil.doCompare(result, healthMax) != 1)
            {
                bmiView.setPlanHealth(color);
                bmiView.setPlanHealthValue(color);
            } else
            {
                String overMax = context.getString(R.string.plan_over_compare_max);
                if (CalCommonUtil.doCompare(result, overMax) != 1)
                {
                    bmiView.setPlanOver(color);
                    bmiView.setPlanOverValue(color);
                } else
                {
                    bmiView.setPlanFat(color);
                    bmiView.setPlanFatValue(color);
                }
            }
        }
    }

    private void initColor()
    {
        // edit_title is the neutral colour that every category returns to before one is
        // highlighted.
        int orgColor = context.getResources().getColor(R.color.edit_title);

        bmiView.setPlanSlim(orgColor);
        bmiView.setPlanSlimValue(orgColor);
        bmiView.setPlanHealth(orgColor);
        bmiView.setPlanHealthValue(orgColor);
        bmiView.setPlanHealth(orgColor);
        bmiView.setPlanHealthValue(orgColor);
        bmiView.setPlanOver(orgColor);
        bmiView.setPlanOverValue(orgColor);

        bmiView.setPlanFat(orgColor);
        bmiView.setPlanFatValue(orgColor);

    }

}
