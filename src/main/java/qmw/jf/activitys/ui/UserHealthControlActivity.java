/*
 * Shows a user's habit and body-sign control results for the current day, plus a scrollable
 * history of daily results. onCreate only inflates the layout and binds views; all loading happens
 * in onStart, and only when HealthApplication.setStartActivityName returns false. In that case
 * onStart reads the user id, the trajectory entity and the activity window from sputil
 * preferences. It then picks between an out-of-window placeholder and the content, and wires a tap
 * on a history item to open UserHealthControListActivity for that date. Finally it fills today's
 * four icons from the trajectory entity, the history from its plan list, and the nutrition and
 * meal-ratio rows from the local database.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltevex.health.api.entity.ApiImplementationPlaneEntity;
import com.eltevex.health.api.entity.ApiUserLocusEntity;
import com.eltevex.health.api.util.CalCommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.adapter.HorizontalControlAdapter;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.jf.common.util.CommonUtil;
import qmw.jf.common.util.ConclusionUtil;
import qmw.jf.common.view.QmwHorizontal;
import qmw.jf.entity.TableConclusionEntity;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

/***
 * 习惯、体征控制执行情况统计界面
 *
 */
public class UserHealthControlActivity extends HealthBaseActivity {
    /**
     * Horizontal history list. Its adapter is rebuilt from listUserData each time initHealthDatas
     * runs.
     */
    @InjectView(R.id.userhealth_control)
    QmwHorizontal mHorizontalScrollView;
    private HorizontalControlAdapter mAdapter;
    @InjectView(R.id.ivbreakfast)
    ImageView ivTodayBreak;// 早餐
    @InjectView(R.id.ivlunch)
    ImageView ivTodayLunch;// 午餐
    @InjectView(R.id.ivsleep)
    ImageView ivTodaySleep;// 晚餐
    @InjectView(R.id.ivsport)
    ImageView ivTodaySport;// 运动
    @InjectView(R.id.ivFirst)
    ImageView ivFirst;// 今天前四项执行情况

    @InjectView(R.id.tvNurContent)
    TextView tvNurContent;// 营养摄入详情

    @InjectView(R.id.ivNur)
    ImageView ivNur;// 营养摄入执行情况

    @InjectView(R.id.tvRate)
    TextView tvRate;// 早午晚餐比率

    @InjectView(R.id.ivRate)
    ImageView ivRate;// 早午晚餐比率执行情况

    /**
     * Read from preferences in onStart. Both initTodayDatas and initHealthDatas dereference it, so
     * it must be loaded before either runs.
     */
    private ApiUserLocusEntity apiUserLocusEntity;
    private String userId;// 用户ID
    /**
     * Holds one map per plan entry, with keys "imgId" and "date". The adapter is built from this
     * same list, so a click position indexes it directly.
     */
    private List<HashMap<String, String>> listUserData = null;// 发送给水平listview数据集合
    /**
     * Today's date as yyyy-MM-dd, used to match conclusion rows by calendar day.
     */
    private String planDateStr; // 计划时间;
    private String startTime = null;// 开始时间,用来判断当前是不是在活动时间内
    private String endTime = null;// 结束时间,用来判断当前是不是在活动时间内

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject, because inject finds every field's
        // view in the inflated layout and throws if any is missing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userhealth_control);
        ButterKnife.inject(this);
    }

    /**
     * onStart runs each time the screen becomes visible, so the data is read again from
     * preferences and the database, not just once.
     */
    protected void onStart() {
        super.onStart();
        HealthApplication applicationContext = (HealthApplication) getApplicationContext();
        // A true result skips all loading below, and the views keep their layout defaults.
        boolean isStartLoad = applicationContext.setStartActivityName(this.getClass().getName());
        if (!isStartLoad) {
            // The default is true, so the exit dialog appears only when "networkType" is stored as
            // false.
            boolean isNetWork = sputil.getValue("networkType", true);
            if (!isNetWork) {// networkType为false时弹出提示窗口，并退出当前界面
                CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(
                        UserHealthControlActivity.this);
                guideDialog.exitActivity(
                        getString(R.string.insertsurvey_dialog_network_message),
                        getString(R.string.insertsurvey_dialog_success_clean),
                        UserHealthControlActivity.this);
            }
            userId = sputil.getValue("userId", null);
            planDateStr = DateUtil.getCurretDay("yyyy-MM-dd");
            apiUserLocusEntity = sputil.getObject("userLocusObjectKey", ApiUserLocusEntity.class);// 从本地读取轨迹实体
            startTime = sputil.getValue("targetStartTime", null);
            endTime = sputil.getValue("targetEndTime", null);
            String currentDate = DateUtil.getCurretDay("yyyy-MM-dd");// 得到当前时间

            LinearLayout nulldata1 = (LinearLayout) findViewById(R.id.nulldata1);
            LinearLayout controshow = (LinearLayout) findViewById(R.id.controshow);
            // Today's date is checked against the stored start and end times. The three init calls
            // below still run whether or not the date is inside the window.
            boolean isInputDoPlane = CommonUtil.canInputDoPlan(currentDate, UserHealthControlActivity.this, startTime, endTime);
            if (isInputDoPlane) {// 在活动时间内
                nulldata1.setVisibility(View.GONE);
                controshow.setVisibility(View.VISIBLE);
            } else {// 在活动时间外
                nulldata1.setVisibility(View.VISIBLE);
                controshow.setVisibility(View.GONE);
            }

            // 监听水平ListView条目的点击事件
            mHorizontalScrollView.setOnItemClickListener(new QmwHorizontal.OnItemClickListener() {

                        public void onClick(View view, int position) {// 单击事件
                            Intent intent = new Intent();
                            // The value under "date" is the plan entry's start time. It is passed
                            // to UserHealthControListActivity through the "controData" preference,
                            // since the intent carries no extras.
                            String controData = listUserData.get(position).get("date");// 得到点击条目的时间
                            sputil.setValue("controData", controData); // 将时间保存进本地
                            intent.setClass(UserHealthControlActivity.this, UserHealthControListActivity.class);
                            startActivity(intent);
                            // Finishing here means Back from the list screen does not return to
                            // this instance.
                            UserHealthControlActivity.this.finish();
                        }
                    }
            );
            // initHealthDatas must run before any tap, because it builds the listUserData that the
            // click handler reads.
            initTodayDatas();
            initHealthDatas();
            initNurAndRate();
        }
    }

    /**
     * 功 能：初始化今日执行情况数据
     */
    private void initTodayDatas() {
        String breakfastcount = apiUserLocusEntity.getBreakfastcount();
        String lunchcount = apiUserLocusEntity.getLunchcount();
        String sleepcount = apiUserLocusEntity.getSleepcount();
        String sportcount = apiUserLocusEntity.getSportcount();
        CommonUtil.validateTodayValue(ivTodayBreak, breakfastcount);
        CommonUtil.validateTodayValue(ivTodayLunch, lunchcount);
        CommonUtil.validateTodayValue(ivTodaySleep, sleepcount);
        CommonUtil.validateTodayValue(ivTodaySport, sportcount);
        // The first star is lit only when doCompare returns 1 for all four counts against "0". For
        // example, counts "1", "2", "0", "1" fail on sleep, so the icon turns grey.
        if (CalCommonUtil.doCompare(breakfastcount, "0") == 1
                && CalCommonUtil.doCompare(lunchcount, "0") == 1
                && CalCommonUtil.doCompare(sleepcount, "0") == 1
                && CalCommonUtil.doCompare(sportcount, "0") == 1) {
            ivFirst.setBackgroundResource(R.drawable.yikexing);
        } else {
            ivFirst.setBackgroundResource(R.drawable.yikexinghuise);
        }
    }

    /**
     * 功 能：营养及早、午、晚餐比例数据
     */
    private void initNurAndRate() {
        // Selects rows of type "D00604" for this user whose conclusitonDate falls on the same day
        // as planDateStr. Wrapping both sides in strftime('%Y-%m-%d') lets a timestamp with a time
        // of day still match.
        List<TableConclusionEntity> tableConclusionEntityList = new Select().from(TableConclusionEntity.class)
                .where(" conclusitionType = ? and conclusitionUserId = ? and (strftime('%Y-%m-%d',conclusitonDate) = strftime('%Y-%m-%d',?)) ",
                        "D00604", userId, planDateStr).execute();
        String foodAnlyse = "";// 饮食营养分析
        String breakfastRate = "";// 早餐摄取率
        String lunchRate = "";// 午餐摄取率
        String sleepRate = "";// 晚餐摄取率
        // If several rows share a key, the last one wins. A key with no row keeps "", and that ""
        // then flows into calGram and doMultipy.
        if (tableConclusionEntityList != null && tableConclusionEntityList.size() > 0) {
            for (int i = 0; i < tableConclusionEntityList.size(); i++) {
                TableConclusionEntity tableConclusionEntity = tableConclusionEntityList.get(i);
                String conclusitionKey = tableConclusionEntity.conclusitionKey;
                String conclusionValue = tableConclusionEntity.conclusitionValue;
                if (conclusitionKey.equals("D00706")) {// 早餐摄取率
                    breakfastRate = conclusionValue;
                } else if (conclusitionKey.equals("D00707")) {// 午餐摄取率
                    lunchRate = conclusionValue;
                } else if (conclusitionKey.equals("D00708")) {//晚餐摄取率
                    sleepRate = conclusionValue;
                } else if (conclusitionKey.equals("D00726")) {// 饮食营养分析
                    foodAnlyse = conclusionValue;
                }
            }
            // An empty analysis means nothing was flagged, so a praise message and the lit icon
            // are shown. Otherwise the analysis text is shown with the grey icon.
            if (foodAnlyse == null || "".equals(foodAnlyse)) {

                tvNurContent.setText("你今天的营养结构很好哦！");
                ivNur.setBackgroundResource(R.drawable.yikexing);
            } else {
                // Full-width commas become <br/>, so Html.fromHtml shows each item on its own
                // line. For example, "A，B" becomes "A<br/>B".
                foodAnlyse = ConclusionUtil.initFoodAnalyse(foodAnlyse).replaceAll("，", "<br/>");
                tvNurContent.setText(Html.fromHtml(foodAnlyse));
                ivNur.setBackgroundResource(R.drawable.yikexinghuise);
            }
            // Each meal's rate goes to calGram with a pair of bounds. Lunch uses a different pair
            // from breakfast and dinner.
            String breakfast = CalCommonUtil.calGram("0.27", "0.33", breakfastRate);
            String lunch = CalCommonUtil.calGram("0.36", "0.44", lunchRate);
            String sleep = CalCommonUtil.calGram("0.27", "0.33", sleepRate);
            // The ratio icon is lit only when all three calGram results compare equal to "0".
            if (CalCommonUtil.doCompare(breakfast, "0") == 0
                    && CalCommonUtil.doCompare(lunch, "0") == 0
                    && CalCommonUtil.doCompare(sleep, "0") == 0) {
                ivRate.setBackgroundResource(R.drawable.yikexing);
            } else {
                ivRate.setBackgroundResource(R.drawable.yikexinghuise);
            }
            // For display, each rate is multiplied by "100" with 2 as the last argument, after the
            // calGram checks have used the raw values.
            breakfastRate = CalCommonUtil.doMultipy(breakfastRate, "100", 2);
            lunchRate = CalCommonUtil.doMultipy(lunchRate, "100", 2);
            sleepRate = CalCommonUtil.doMultipy(sleepRate, "100", 2);
            tvRate.setText("早午晚比率：" + breakfastRate + "：" + lunchRate + "：" + sleepRate);
        } else {
            // With no rows for today, both texts show the not-entered message and both icons turn
            // grey.
            tvNurContent.setText("你今天没有录入实施哦！");
            tvRate.setText("你今天没有录入实施哦！");
            ivNur.setBackgroundResource(R.drawable.yikexinghuise);
            ivRate.setBackgroundResource(R.drawable.yikexinghuise);
        }

    }

    /**
     * 初始化底部水平ListView数据
     */
    private void initHealthDatas() {
        // The list is shown and its placeholder hidden first. This is reversed below when the plan
        // list is null or empty.
        LinearLayout nulldata = (LinearLayout) findViewById(R.id.nulldata);
        nulldata.setVisibility(View.GONE);
        mHorizontalScrollView.setVisibility(View.VISIBLE);
        List<ApiImplementationPlaneEntity> userPlanEntityList = apiUserLocusEntity.getPlanEntityList();
        if (userPlanEntityList != null && userPlanEntityList.size() > 0) {
            listUserData = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < userPlanEntityList.size(); i++) {// 循环遍历出客户端需要的数据集合保存到参数中
                ApiImplementationPlaneEntity planeEntity = userPlanEntityList.get(i);
                // This local shadows the startTime field. It is the plan entry's own time, stored
                // under "date" for the click handler.
                String startTime = planeEntity.getStartTime();// 得到时间
                String starcount = planeEntity.getSpareFour();// 得到打了几颗星
                // Maps the star count to a drawable id. The id is stored as a string because the
                // map holds only strings.
                int imgId = CommonUtil.getStartByValue(starcount);
                HashMap<String, String> hashData = new HashMap<String, String>(); //声明一个hashmap值
                hashData.put("imgId", "" + imgId);   // 设置hashData的值
                hashData.put("date", startTime);  // 设置hashData的时间
                listUserData.add(hashData);  // 将时间值放入集合参数中
            }
            // A new adapter replaces any earlier one on every onStart load.
            mAdapter = new HorizontalControlAdapter(this, listUserData);
            mHorizontalScrollView.initDatas(mAdapter);// 设置数据值
        } else {
            // With no plan entries, listUserData is not rebuilt, and the placeholder replaces the
            // list.
            nulldata.setVisibility(View.VISIBLE);
            mHorizontalScrollView.setVisibility(View.GONE);
        }
    }
}
