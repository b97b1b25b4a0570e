/*
 * Asks the server for a standard weight for the entered height and shows it in the
 * tool_standweight text. init shows the default_value placeholder in that text. cal sends the
 * height with sign "phone" and shows the loading indicator. On success the JSON string body is
 * parsed and replaces the placeholder. On failure the loading indicator is hidden and an error is
 * shown.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.model.IToolModel;
import com.eltevex.model.ToolModel;
import com.eltevex.ui.inter.IToolStandWeightView;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

public class ToolStandWeightPresenter
{
    private IToolStandWeightView standWeightView;

    private IToolModel toolModel;

    private Context context;

    public ToolStandWeightPresenter(IToolStandWeightView standWeightView, Context context)
    {
        this.context = context;
        this.standWeightView = standWeightView;

        toolModel = new ToolModel(this.context);

    }

    public void init()
    {
        String sAgeFormatString = context.getString(R.string.tool_standweight);
        String value = String.format(sAgeFormatString, context.getString(R.string.default_value));
        standWeightView.setToolStandweight(value);
    }

    public void cal()
    {
        final String height = standWeightView.getToolStandweightHeight();

        standWeightView.startLoading(context.getString(R.string.cal_load));

        // 获取访问的参数
        RequestParams params = new RequestParams();
        params.put("height", height);
        params.put("sign", "phone");

        // The request is asynchronous, so the loading indicator is hidden inside each callback
        // branch rather than after this call.
        toolModel.getStanderWeight(params, new HttpListener() {

            @Override
            public void onSuccess(String json)
            {
                Gson gson = new Gson();
                // The body is a JSON string literal; only its text is shown.
                String result = gson.fromJson(json, String.class);

                String sAgeFormatString = context.getString(R.string.tool_standweight);
                String value = String.format(sAgeFormatString, result);
                standWeightView.setToolStandweight(value);

                standWeightView.stopLoading();
            }

            @Override
            public void onFail(int code, String msg)
            {
                standWeightView.stopLoading();
                standWeightView.failError();
            }
        });

    }

}
