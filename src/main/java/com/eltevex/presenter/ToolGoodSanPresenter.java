/*
 * Asks the server for bust, waist and hip values for a height and sex, and shows them in three
 * formatted texts. init fills all three with the default_value placeholder. cal sends height and
 * sex together in the single "height" parameter. On success the body is parsed into
 * ApiBwhOutEntity and its three values go through setValue. On failure loading stops and an error
 * is shown.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiBwhOutEntity;
import com.eltevex.model.IToolModel;
import com.eltevex.model.ToolModel;
import com.eltevex.ui.inter.IToolGoodSanView;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

public class ToolGoodSanPresenter
{
    private IToolGoodSanView goodSanView;

    private IToolModel toolModel;

    private Context context;

    public ToolGoodSanPresenter(IToolGoodSanView goodSanView, Context context)
    {
        this.context = context;
        this.goodSanView = goodSanView;

        toolModel = new ToolModel(this.context);

    }

    public void init()
    {
        setValue(context.getString(R.string.default_value), context.getString(R.string.default_value), context.getString(R.string.default_value));
    }

    public void cal()
    {
        String height = goodSanView.getToolGoodsanHeight();
        // sex stays empty when neither radio button reports checked. The woman check runs second,
        // so it wins if both report checked.
        String sex = "";
        if (goodSanView.getRdoManChecked())
        {
            sex = "D01001";
        }
        if (goodSanView.getRdoWomanSexChecked())
        {
            sex = "D01002";
        }
        // Height and sex travel as one comma-joined value. For example, "165" with woman checked
        // becomes "165,D01002", and with neither checked it becomes "165,".
        height = height + "," + sex;
        goodSanView.startLoading(context.getString(R.string.cal_load));
        // 获取访问的参数
        RequestParams params = new RequestParams();
        params.put("height", height);
        params.put("sign", "phone");

        toolModel.getBWHByHeight(params, new HttpListener() {

            @Override
            public void onSuccess(String json)
            {
                Gson gson = new Gson();
                // The response is a JSON object, unlike the plain string bodies of the other tool
                // presenters.
                ApiBwhOutEntity result = gson.fromJson(json, ApiBwhOutEntity.class);
                setValue(result.getBust(), result.getWaistline(), result.getHip());
                goodSanView.stopLoading();
            }

            @Override
            public void onFail(int code, String msg)
            {
                goodSanView.stopLoading();
                goodSanView.failError();
            }
        });

    }

    /**
     * Each value is put into its own format string, so the placeholder and the real values share
     * one display path.
     */
    private void setValue(String bustValue, String waisValue, String hipValue)
    {
        String sAgeFormatString = context.getString(R.string.tool_goodsan_bust);
        String value = String.format(sAgeFormatString, bustValue);
        goodSanView.setToolGoodsanBust(value);

        String waistlineString = context.getString(R.string.tool_goodsan_waistline);
        String waistline = String.format(waistlineString, waisValue);
        goodSanView.setToolGoodsanWaistline(waistline);

        String hipString = context.getString(R.string.tool_goodsan_hip);
        String hip = String.format(hipString, hipValue);
        goodSanView.setToolGoodsanHip(hip);
    }
}
