/*
 * Asks the server for a body figure from sex and age and shows it in the tool_daixie_user text.
 * init shows the default_value placeholder in that text. cal reads the age and the sex radio
 * buttons and sends both with sign "phone". On success the JSON string result replaces the
 * placeholder. On failure an error is shown and loading stops.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.model.IToolModel;
import com.eltevex.model.ToolModel;
import com.eltevex.ui.inter.IToolDaixieView;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

public class ToolDaixiePresenter
{
    private IToolDaixieView daixieView;

    private IToolModel toolModel;

    private Context context;

    public ToolDaixiePresenter(IToolDaixieView daixieView, Context context)
    {
        this.context = context;
        this.daixieView = daixieView;

        toolModel = new ToolModel(this.context);

    }

    public void init()
    {
        String sAgeFormatString = context.getString(R.string.tool_daixie_user);
        String value = String.format(sAgeFormatString, context.getString(R.string.default_value));
        daixieView.setToolDaixieUser(value);
    }

    public void cal()
    {
        final String age = daixieView.getToolDaixieAge();
        // "D01001" is the value sent when neither radio button reports checked. The man button is
        // tested first, so it wins if both report checked.
        String sex = "D01001";
        if (daixieView.getRdoManChecked())
        {
            sex = "D01001";
        } else if (daixieView.getRdoWomanSexChecked())
        {
            sex = "D01002";
        }
        daixieView.startLoading(context.getString(R.string.cal_load));

        // 获取访问的参数
        RequestParams params = new RequestParams();
        params.put("sex", sex);
        params.put("age", age);
        params.put("sign", "phone");

        toolModel.getBodyStanderBySexAndAge(params, new HttpListener() {

            @Override
            public void onSuccess(String json)
            {
                Gson gson = new Gson();
                // The body is a JSON string literal; its text is put into the same format string
                // that init used.
                String result = gson.fromJson(json, String.class);

                String sAgeFormatString = context.getString(R.string.tool_daixie_user);
                String value = String.format(sAgeFormatString, result);
                daixieView.setToolDaixieUser(value);

                daixieView.stopLoading();
            }

            @Override
            public void onFail(int code, String msg)
            {
                daixieView.failError();
                daixieView.stopLoading();
            }
        });

    }
}
