/*
 * Asks the server for a body-fat rate from height, weight, age and sex, and shows it in the
 * tool_zhifang_value text. init shows the default_value placeholder in that text. cal reads the
 * four inputs and sends them with sign "phone". On success the parsed JSON string replaces the
 * placeholder. On failure the loading indicator is hidden and an error is shown.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.model.IToolModel;
import com.eltevex.model.ToolModel;
import com.eltevex.ui.inter.IToolZhifangView;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

public class ToolZhifangPresenter
{
    private IToolZhifangView fatView;

    private IToolModel toolModel;

    private Context context;

    public ToolZhifangPresenter(IToolZhifangView fatView, Context context)
    {
        this.context = context;
        this.fatView = fatView;

        toolModel = new ToolModel(this.context);

    }

    public void init()
    {
        String sAgeFormatString = context.getString(R.string.tool_zhifang_value);
        String value = String.format(sAgeFormatString, context.getString(R.string.default_value));
        fatView.setToolZhifangValue(value);
    }

    public void cal()
    {
        final String height = fatView.getToolZhifangHeight();
        final String weight = fatView.getToolZhifangWeight();
        final String age = fatView.getToolZhifangAge();
        // "D01001" is sent when neither radio button reports checked. The man button is tested
        // first, so it wins if both report checked.
        String sex = "D01001";
        if (fatView.getRdoManChecked())
        {
            sex = "D01001";
        } else if (fatView.getRdoWomanSexChecked())
        {
            sex = "D01002";
        }
        fatView.startLoading(context.getString(R.string.cal_load));

        // 获取访问的参数
        RequestParams params = new RequestParams();
        params.put("height", height);
        params.put("weight", weight);
        params.put("age", age);
        params.put("sex", sex);
        params.put("sign", "phone");

        // The response arrives in a callback, so each branch hides the loading indicator itself.
        toolModel.getFatRate(params, new HttpListener() {

            @Override
            public void onSuccess(String json)
            {
                Gson gson = new Gson();
                // The body is a JSON string literal. For example, "\"25.3\"" gives 25.3 in the
                // formatted text.
                String result = gson.fromJson(json, String.class);

                String sAgeFormatString = context.getString(R.string.tool_zhifang_value);
                String value = String.format(sAgeFormatString, result);
                fatView.setToolZhifangValue(value);

                fatView.stopLoading();
            }

            @Override
            public void onFail(int code, String msg)
            {
                fatView.stopLoading();
                fatView.failError();
            }
        });

    }

}
