/*
 * Asks the server for a kcal figure for the entered weight in kg and shows it in the
 * tool_casekcal_result format. cal sends "kg" with sign "phone". On success the JSON string is
 * parsed, the result area is made visible, and it is filled with the weight and the returned
 * value. On failure only the loading indicator and an error are shown.
 */
package com.eltevex.presenter;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.eltevex.model.IToolModel;
import com.eltevex.model.ToolModel;
import com.eltevex.ui.inter.IToolCaseKcalView;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

public class ToolCaseKcalPresenter
{
    private IToolCaseKcalView caseKcalView;

    private IToolModel toolModel;

    private Context context;

    public ToolCaseKcalPresenter(IToolCaseKcalView caseKcalView, Context context)
    {
        this.context = context;
        this.caseKcalView = caseKcalView;

        toolModel = new ToolModel(this.context);

    }

    public void cal()
    {
        // The weight is final because the callback uses it again in the result text.
        final String weight = caseKcalView.getToolBmiWeight();

        caseKcalView.startLoading(context.getString(R.string.cal_load));

        // 获取访问的参数
        RequestParams params = new RequestParams();
        params.put("kg", weight);
        params.put("sign", "phone");

        toolModel.getKcalByKgValue(params, new HttpListener() {

            @Override
            public void onSuccess(String json)
            {
                Gson gson = new Gson();
                String result = gson.fromJson(json, String.class);

                // The result area is made visible only after a successful response.
                caseKcalView.setResultVisible(View.VISIBLE);
                String sAgeFormatString = context.getString(R.string.tool_casekcal_result);
                // The weight goes into the first slot and the server value into the second.
                String value = String.format(sAgeFormatString, weight, result);
                caseKcalView.setResult(value);
                caseKcalView.stopLoading();
            }

            @Override
            public void onFail(int code, String msg)
            {
                caseKcalView.stopLoading();
                caseKcalView.failError();
            }
        });
    }
}
