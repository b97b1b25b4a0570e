/*
 * Drives a detail screen that lists the day's plan rows of one type, reading the user, date, type,
 * chosen collection code and city from shared preferences. initData shows the city, starts a
 * weather request whose result arrives in the handler, builds the list of collection codes, and
 * then passes this presenter to FoodAndSportDataPresenter. The user can cycle through stored
 * collection codes: each switch replaces that type's plan rows with the chosen collection and
 * reloads the list. delete and clear remove rows from both the database and the in-memory list the
 * adapter displays.
 */
package com.eltevex.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eltevex.adapter.SchemeDetailAdapter;
import com.eltevex.db.entity.TableDoPlanEntity;
import com.eltevex.db.util.UserDoPlaneDataBaseUtil;
import com.eltevex.ui.entity.WeatherDetailEntity;
import com.eltevex.ui.entity.WeatherEntity;
import com.eltevex.ui.inter.ISchemeSportDetailView;
import com.eltevex.util.MapUtil;
import qmw.lib.common.share.SPUtil;
import com.eltevex.util.ShareUtil;

import java.util.List;

import qmw.jf.R;

/**
 * 逻辑处理层
 */
public class SchemeSportDetailPresenter extends BasePresenter {

    private ISchemeSportDetailView schemeView = null;
    private Context context = null;
    private SPUtil sputil = null;
    private WeatherEntity weatherEntity;
    private String userId = null;
    private String postTime = null;
    private String type = null;
    private String chooseCode = null;
    /**
     * Position of chooseCode in codeArray; -1 means no code has been chosen yet, so the first
     * change moves to 0.
     */
    private int index = 0;
    /**
     * The collection codes for this type, after the trailing index element from SchemeService has
     * been removed.
     */
    private List<String> codeArray;
    private SchemeDetailAdapter adapter = null;
    /**
     * The same list object the adapter displays, so delete and clear change it in place and then
     * notify the adapter.
     */
    private List<TableDoPlanEntity> tableDoPlanEntityList = null;
    private String cityname;

    public SchemeSportDetailPresenter(ISchemeSportDetailView schemeView, Context context) {
        this.context = context;
        this.schemeView = schemeView;
        sputil = new SPUtil(this.context);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        chooseCode = sputil.getValue("chooseCode", null);
        userId = sputil.getValue("userId", "2");
        postTime = sputil.getValue("postTime", null);
        // 食物还是运动
        type = sputil.getValue("question", null);
        cityname = sputil.getValue("cityName", "南京市");
        schemeView.setCity(context.getString(R.string.sport_ing_city) + cityname);
        // The weather arrives later through the handler below, so the rest of the setup runs
        // without waiting for it.
        MapUtil.getWeatherInform(cityname , handler);
        initCollectionCodeArray();
        FoodAndSportDataPresenter.initFoodAndSportData(schemeView,context,this);

    }


    @Override
    public void doLoadBasicData() {
        // Reloads from the database every time, so the screen reflects any rows initCollection has
        // just written.
        tableDoPlanEntityList = UserDoPlaneDataBaseUtil.searchDoPlanByUserIdAndDateType(userId,
                postTime, type);
        if (tableDoPlanEntityList != null && tableDoPlanEntityList.size() > 0) {
            schemeView.setAdapter(null);
            adapter = new SchemeDetailAdapter(context, tableDoPlanEntityList, null);
            schemeView.setAdapter(adapter);
            schemeView.success(null);
        } else {
            schemeView.noDataError();
        }
    }

    /**
     * 清空运动实施计划
     */
    public void clear() {
        // Clearing needs loaded rows, and in that case the adapter exists because doLoadBasicData
        // created it. The database rows go first, then the shared list is emptied so the adapter
        // shows nothing without a reload.
        if (tableDoPlanEntityList != null && tableDoPlanEntityList.size() > 0) {
            UserDoPlaneDataBaseUtil.deleteImByDateAndUserIdType(postTime, userId, type);
            tableDoPlanEntityList.clear();
            adapter.notifyDataSetChanged();
            schemeView.clearSuccess();
        } else {
            schemeView.noNeedClearError();
        }
    }

    /**
     * 更换，点换一个，按钮显示当前第几个吃法
     */
    public void changeCollection() {
        index++;
        // Wraps around: with three codes, moving from index 2 goes back to 0, and moving from -1
        // gives 0. codeArray must hold at least one code, which is the only case where the button
        // is shown.
        if (index <= codeArray.size() - 1) {
            chooseCode = codeArray.get(index);
        } else {
            index = 0;
            chooseCode = codeArray.get(0);
        }
        // Saved so the next initData starts from this code.
        sputil.setValue("chooseCode", chooseCode);
        schemeView.setChangButtonVisible(View.VISIBLE);
        setChangButtonValue();
        // 使用新的code加载实施计划
        initCollection();
    }

    /**
     * 初始化code
     */
    private void initCollectionCodeArray() {
        codeArray = SchemeService.initCollectionCodeArray(chooseCode, userId, type);
        // More than one element means at least one code besides the appended index.
        if (codeArray != null && 1 < codeArray.size()) {
            // Takes the index SchemeService appended, then removes it so that codeArray holds only
            // codes.
            index = Integer.valueOf(codeArray.get(codeArray
                    .size() - 1));
            codeArray.remove(codeArray.size() - 1);
            schemeView.setChangButtonVisible(View.VISIBLE);

            if (chooseCode == null || "".equals(chooseCode)) {
                schemeView.setChangButtonText(context.getString(R.string.scheme_detail_btnchangtry));
                //如果没有选择code的话，数组下标都要自增++，因此初始值为-1；
                index = -1;
            } else {
                setChangButtonValue();
            }
        } else {// 没有收藏就直接隐藏按钮
            schemeView.setChangButtonVisible(View.GONE);
        }
    }

    /**
     * 给按钮设置值
     */
    private void setChangButtonValue() {
        String sAgeFormatString = context.getString(R.string.scheme_detail_btnchange);
        // Shows a 1-based position; index 0 of three codes is passed to the format as 1 and 3.
        String marquee = String.format(sAgeFormatString, index + 1, codeArray.size());
        schemeView.setChangButtonText(marquee);
    }

    /**
     * 初始化收藏
     */
    public void initCollection() {
        // 按照code去获取数据库数据
        if (chooseCode != null && !"".equals(chooseCode)) {
            tableDoPlanEntityList = UserDoPlaneDataBaseUtil.searchDoPlanByUserIdAndDateType(userId,
                    postTime, type);
            // The type's rows for the date are deleted before the chosen collection is written, so
            // the two sets are not mixed; doLoadBasicData then reloads the list.
            UserDoPlaneDataBaseUtil.deleteImByDateAndUserIdType(postTime, userId, type);
            UserDoPlaneDataBaseUtil.saveCollectionToImplement(chooseCode, userId, type, postTime);
            doLoadBasicData();
        }
    }

    /**
     * 删除
     *
     * @param position
     */
    public void delete(int position) {
        // position must be valid in the current list; the database row is deleted by id before the
        // entry is removed from the list, keeping both in step.
        long id = tableDoPlanEntityList.get(position).getId();
        UserDoPlaneDataBaseUtil.deleteImById(id);
        tableDoPlanEntityList.remove(position);
        adapter.notifyDataSetChanged();
    }

    public void saveChooseSport(int position){
        // Saves the selected row's foodId under "sportPlane".
        String id = tableDoPlanEntityList.get(position).foodId;
        sputil.setValue("sportPlane",id);
    }

    public void back() {
        ShareUtil.clearScheme(context);
    }

    @SuppressLint("HandlerLeak")
    // 展示天气信息
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // Only a message with what equal to 1 and a non-null obj is read as weather. Only the
            // first detail entry is shown, and the sports advice is set even when that entry is
            // null.
            if (1 == what && null != msg.obj) {
                weatherEntity = (WeatherEntity) msg.obj;
                if (null != weatherEntity && null != weatherEntity.getWeatherInfs()) {
                    WeatherDetailEntity detailEntity = weatherEntity.getWeatherInfs()[0];
                    if (detailEntity != null) {
                        schemeView.setSportIngCurrentTemp(detailEntity.getTempertureNow());
                        schemeView.setSportIngWeather(context.getString(R.string.sport_ing_weather) + detailEntity.getWeather());
                        schemeView.setSportIngWindy(context.getString(R.string.sport_ing_windy) + detailEntity.getWind());
                        schemeView.setSportIngWendu(context.getString(R.string.sport_ing_wendu) + detailEntity.getTempertureOfDay());
                        schemeView.setSportIngPm(context.getString(R.string.sport_ing_pm) + detailEntity.getPmTwoPointFiveDesc());
                    }
                    schemeView.setSportIngAdvice(context.getString(R.string.sport_ing_advice) + weatherEntity.getSportsAdvise());
                }
            }
        }
    };

}
