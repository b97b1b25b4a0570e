/*
 * Lets a user review and submit a diet and exercise survey for a working day ("1") or a rest day
 * ("2"), stored in local tables. onStart restores day, slot and origin from preferences and counts
 * local rows. setListener then requests the user's nourishing and sport records, plus shared
 * collections when none are cached. After all three handlers report, initData seeds empty meals
 * from a shared template and readSurvey fills the five slots. Tapping a slot hands over to
 * SurveyViewInfoActivity. Submitting runs searchData, then setListener (with isLoad now false)
 * posts the survey, and doResult stores the returned conclusions. isLoad and the three
 * LoadComplete flags sequence these steps.
 */
package qmw.jf.activitys.ui;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiAddSurveyEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiNourishingEntity;
import com.eltevex.health.api.entity.ApiSportResultEntity;
import com.eltevex.health.api.entity.ApiUserCollectionEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.util.CalCommonUtil;
import com.eltevex.ui.SetActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.jf.common.dialog.CommonAlertDialogHashListener;
import qmw.jf.common.util.ConclusionUtil;
import qmw.jf.common.util.LoginTools;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.jf.entity.TableCollectionEntity;
import qmw.jf.entity.TableConclusionEntity;
import qmw.jf.entity.TableFoodEntity;
import qmw.jf.entity.TableSportEntity;
import qmw.jf.entity.TableSurveyEntity;
import qmw.lib.base.activity.BaseDialog;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

@TargetApi(11)
public class SurveyViewItemActivity extends HealthBaseActivity {
    // 早餐
    @InjectView(R.id.survey_detail_listview_btnAddBreakfast)
    LinearLayout btnBreakfast;
    // 中餐
    @InjectView(R.id.survey_detail_listview_btnAddLunch)
    LinearLayout btnLunch;
    // 晚餐
    @InjectView(R.id.survey_detail_listview_btnAddSleep)
    LinearLayout btnSleep;
    // 加餐
    @InjectView(R.id.survey_detail_listview_btnAddBreak)
    LinearLayout btnAddBreak;
    // 运动
    @InjectView(R.id.survey_detail_listview_btnAddSport)
    LinearLayout btnSport;

    // 早餐名称
    @InjectView(R.id.beaakfastNameId)
    TextView tvbeaakfastNameId;
    // 早餐热量
    @InjectView(R.id.beaakfastkcal)
    TextView tvbeaakfastkcal;
    // 中餐名称
    @InjectView(R.id.lunchNameId)
    TextView tvlunchNameId;
    // 中餐热量
    @InjectView(R.id.lunchkcal)
    TextView tvlunchkcal;

    // 晚餐名称
    @InjectView(R.id.sleepNameId)
    TextView tvsleepNameId;
    // 晚餐热量
    @InjectView(R.id.sleepkcal)
    TextView tvsleepkcal;

    // 运动名称
    @InjectView(R.id.sportNameId)
    TextView tvsportNameId;
    // 运动热量
    @InjectView(R.id.sportkcal)
    TextView tvsportkcal;
    // 加餐名称
    @InjectView(R.id.tvAddBreakId)
    TextView tvaddNameId;
    // 加餐热量
    @InjectView(R.id.TvAddBreakKcal)
    TextView tvaddKcal;
    // 提交
    @InjectView(R.id.top_have_save_btnSaveId)
    Button saveBtn;
    // 标题
    @InjectView(R.id.top_have_save_titleId)
    TextView titleTv;
    // 结论
    @InjectView(R.id.main_toast_bbsId)
    LinearLayout main_toast_bbs;
    // 设置
    @InjectView(R.id.main_toast_setId)
    LinearLayout main_toast_set;

    /**
     * Opens PersonMainActivity in a new task when tapped.
     */
    @InjectView(R.id.main_toast_infoId)
    LinearLayout main_toast_info;
    // 用户名
    @InjectView(R.id.tvUserName)
    TextView tvUserName;
    
    /**
     * Shows the two-point HTML intro set in onStart.
     */
    @InjectView(R.id.text)
    TextView text;



    /**
     * readSurvey overwrites each name/kcal pair with a slot's joined names and summed kcal. The
     * defaults describe an empty slot: an empty name and "0.00".
     */
    private String breakfastName = "";
    private String breakfastKcal = "0.00";
    private String lunchName = "";
    private String lunchKcal = "0.00";
    private String sleepName = "";
    private String sleepKcal = "0.00";
    private String sportName = "";
    private String sportKcal = "0.00";

    /**
     * 加餐名称
     */
    private String addName = "";
    /**
     * 加餐热量
     */
    private String addKcal = "0.00";

    /**
     * Shared template collections (user "0") stored locally, counted by initDataOne; setListener
     * requests the collection list only while there are none.
     */
    private int collCount;
    /**
     * onedayCount and twodayCount are read to decide between "no data" toasts and submission, and
     * they pick which count initData checks. initDataOne counts them from the user's survey rows.
     */
    private int onedayCount;
    private int twodayCount;

    /**
     * The page being edited: "1" is the working day and "2" the rest day. It is restored from
     * "isday" with "1" as default and switched by doNext and by the continue button. It keys
     * idsMap and every per-day survey query.
     */
    private String day;
    /**
     * Slot code of the last slot tapped, as the click handlers assign it: D01801 breakfast, D01802
     * lunch, D01803 dinner, D01804 sport and D01806 extra meal.
     */
    private String type;
    // 用户ID
    private String userId;
    /**
     * Number of survey rows per day, built by searchData, e.g. {"1"=5, "2"=3}. It is null until
     * searchData runs, so surSetListener and saveSurveyToService must come after it.
     */
    private Map<String, Integer> map = null;
    /**
     * While true, setListener downloads. Each search handler that processes its reply sets it
     * false, so the next setListener call posts the survey instead.
     */
    private boolean isLoad = true;
    // 营养
    private HttpClient foodhttpClient;
    // 运动
    private HttpClient sporthttpClient;
    // 收藏
    private HttpClient collentionhttpClient;
    // 基本提交
    private HttpClient addhttpClient;

    // 运动
    private ApiUserEntity sportApiUserEntity;
    // 营养
    private ApiUserEntity foodApiUserEntity;
    // 收藏
    private ApiUserEntity collectoinApiUserEntity;
    // 调查
    private ApiAddSurveyEntity apiAddSurveyEntity;
    /**
     * Parsed saveSurvey reply; doResult does nothing while it is null.
     */
    private ApiConclusionEntity apiConclusionEntity;

    /**
     * Each flag is set when its request succeeds or fails. initData runs only in the handler that
     * finds all three flags true. collectionLoadComplete is set at once when the collection
     * request is skipped.
     */
    private boolean foodLoadComplete = false;
    private boolean sportLoadComplete = false;
    private boolean collectionLoadComplete = false;
    /**
     * Chosen ids per slot, keyed day + "_" + type; for example, "2_D01803" maps to a TreeMap of
     * food ids mapped to themselves. It is rebuilt by initData and is null before its first run,
     * which is why the click handlers test for null.
     */
    private Map<String, TreeMap<String, String>> idsMap = null;
    /**
     * Collection entities that searchData builds from working-day and rest-day rows, grouped per
     * type through ConclusionUtil.createCollectionMap.
     */
    private List<ApiUserCollectionEntity> apiUserMoreCollectionEntityList;
    private List<ApiUserCollectionEntity> apiTwoUserMoreCollectionEntityList;

    /**
     * Per-slot collection lists sent with saveSurvey, filled only through
     * addCollectionEntityToList; extra meals have no list.
     */
    private List<ApiUserCollectionEntity> apiBreakfastPostList;
    private List<ApiUserCollectionEntity> apiLunchPostList;
    private List<ApiUserCollectionEntity> apiSleepPostList;
    private List<ApiUserCollectionEntity> apiSportPostList;

    /**
     * Request entities for every local row of the user; the sport list also takes the extra-meal
     * (D01806) rows.
     */
    private List<ApiNourishingEntity> apiNourishingEntityList;
    private List<ApiSportResultEntity> apiSportResultEntityList;
    // 是否已经提交过了
    private String isShow;
    
    /**
     * Where the screen was entered from. getDialog picks the back destination from it, treating
     * null like the survey origins.
     */
    private String intentUrl;
    /**
     * Kept in a field so the confirm listener, which is created before the dialog exists, can
     * cancel it when clicked.
     */
    private CommonAlertDialogHashListener dlg;

    /**
     * Only inflates the layout and binds views; requestWindowFeature must come before
     * setContentView. Loading is left to onStart so it repeats each time the screen becomes
     * visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.survey_detail);
        ButterKnife.inject(this);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The rest of onStart runs only when setStartActivityName returns false for this class
        // name.
        HealthApplication applicationContext = (HealthApplication) getApplicationContext();
        boolean isStartLoad = applicationContext
                .setStartActivityName(getClass().getName());
        if (!isStartLoad) {
            // userId filters every local query and request below; userName is shown in the header.
            userId = sputil.getValue("userId", null);
            String userName = sputil.getValue("userName", null);
            tvUserName.setText(userName);
            // Request entities are rebuilt on each start. The two search entities get their post
            // time later, in setListener.
            apiAddSurveyEntity = new ApiAddSurveyEntity();
            foodApiUserEntity = new ApiUserEntity();
            foodApiUserEntity.setUserId(userId);
            sportApiUserEntity = new ApiUserEntity();
            sportApiUserEntity.setUserId(userId);

            isShow = sputil.getValue("submitToInterface", null);
            // When nothing was saved, the defaults are the breakfast slot and the working day.
            type = sputil.getValue("isbreakfastlangch", "D01801");
            day = sputil.getValue("isday", "1");
            intentUrl = sputil.getValue("intentUrl", null);
            // Html.fromHtml turns the <br/> into a line break between the two points.
            String source = "1、问卷的调查更加有利于得到您的饮食习惯，我们才可以帮您分析饮食状况。" +
            		"<br/>2、问卷输入越完整，我们得到您的习惯越完整，这样才能推荐更加符合您习惯的营养搭配。";
            text.setText(Html.fromHtml(source));
            
            changeTitle();

            // Order matters. Listeners are attached first, then initDataOne runs so collCount is
            // current for setListener. The flags are reset so initData waits for all three new
            // replies.
            initControlEvent();
            initDataOne();
            isLoad = true;
            foodLoadComplete = false;
            sportLoadComplete = false;
            collectionLoadComplete = false;
            setListener();

        }
    }

    /**
     * Changes labels only; a day other than "1" or "2" keeps the layout's texts.
     */
    private void changeTitle() {
        if (day.equals("1")) {
            saveBtn.setText("完成");
            titleTv.setText("工作日录入");
        } else if (day.equals("2")) {
            saveBtn.setText("完成");
            titleTv.setText("休息日录入");
        }

    }

    /**
     * 统计工作日、休息日已录入的条数和本地的公用收藏条数
     */
    private void initDataOne() {
        // The first two counts feed the save checks and initData. The third, over shared rows,
        // decides in setListener whether collections are downloaded.
        String where = " surveyUserId = ? and surveyDay = ?";
        onedayCount = new Select().from(TableSurveyEntity.class).where(where, userId, "1").count();
        twodayCount = new Select().from(TableSurveyEntity.class).where(where, userId, "2").count();
        collCount = new Select().from(TableCollectionEntity.class).where(" collectionUserId = ?", "0").count();
    }

    private void initControlEvent() {
        // 添加早餐
        btnBreakfast.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passes on the ids already chosen for this day and slot from idsMap; with none,
                // the stored code is empty.
                type = "D01801";
                TreeMap<String, String> treeMap = idsMap == null ? null : idsMap.get(day + "_" + type);
                String breakfastCode = "";
                if(treeMap != null){
                    // A TreeMap's keySet prints as "[a, b]" in sorted string order. Stripping the
                    // brackets leaves a comma-and-space list, e.g. ids "3" and "12" give "12, 3".
                    breakfastCode = treeMap.keySet().toString().replaceAll("\\[", "").replaceAll("\\]","");
                }
                sputil.setValue("chooseCode", breakfastCode);
                sputil.setValue("isbreakfastlangch", type);
                sputil.setValue("isday", day);

                Intent intent = new Intent(SurveyViewItemActivity.this,
                        SurveyViewInfoActivity.class);
                startActivity(intent);
                // The screen finishes, so coming back creates it anew and onStart reloads from the
                // stored day and slot.
                finish();
            }
        });

        // 添加中餐
        btnLunch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                type = "D01802";
                TreeMap<String, String> treeMap = idsMap == null ? null : idsMap.get(day + "_" + type);
                String lunchCode = "";
                if(treeMap != null){
                    lunchCode = treeMap.keySet().toString().replaceAll("\\[", "").replaceAll("\\]","");
                }
                sputil.setValue("chooseCode", lunchCode);
                sputil.setValue("isbreakfastlangch", type);
                sputil.setValue("isday", day);
                Intent intent = new Intent(SurveyViewItemActivity.this,
                        SurveyViewInfoActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // 添加晚餐
        btnSleep.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                type = "D01803";
                TreeMap<String, String> treeMap = idsMap == null ? null : idsMap.get(day + "_" + type);
                String sleepCode = "";
                if(treeMap != null){
                    sleepCode = treeMap.keySet().toString().replaceAll("\\[", "").replaceAll("\\]","");
                }
                sputil.setValue("chooseCode", sleepCode);
                sputil.setValue("isbreakfastlangch", type);
                sputil.setValue("isday", day);
                Intent intent = new Intent(SurveyViewItemActivity.this,
                        SurveyViewInfoActivity.class);
                startActivity(intent);
                finish();

            }
        });

        // 添加加餐
        btnAddBreak.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Extra-meal and sport taps store no chooseCode, so whatever value an earlier tap
                // saved stays in the store.
                type = "D01806";
                sputil.setValue("isbreakfastlangch", type);
                sputil.setValue("isday", day);
                Intent intent = new Intent();
                intent.setClass(SurveyViewItemActivity.this, SurveyViewInfoActivity.class);
                startActivity(intent);
                finish();

            }
        });

        // 添加运动
        btnSport.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                type = "D01804";
                sputil.setValue("isbreakfastlangch", type);
                sputil.setValue("isday", day);
                Intent intent = new Intent(SurveyViewItemActivity.this,
                        SurveyViewInfoActivity.class);
                startActivity(intent);
                finish();

            }
        });

        // 提交
        saveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Working day: counts are re-read first, since rows may have changed since
                // onStart. With at least one row, the dialog offers submitting or continuing to
                // the rest day.
                if("1".equals(day)){
                    initDataOne();
                    if (onedayCount == 0) {
                        ToastDialog.normalToast(getBaseContext(), "亲，你还没录入工作日的数据！");
                    } else {
                        CommonAlertDialogSave alertDialogDoctor = new CommonAlertDialogSave(SurveyViewItemActivity.this);
                        alertDialogDoctor.exitActivity(getString(R.string.surveyadd_dialog_title), "亲，要继续录入休息日吗？", "提交", "继续录入", SurveyViewItemActivity.this, true);
                    }
                }else if("2".equals(day)){
                    // Rest day: a confirmation dialog. Its OK button runs searchData before
                    // saveSurveyToService, because the latter reads map and the lists the former
                    // builds.
                    dlg = new CommonAlertDialogHashListener(SurveyViewItemActivity.this, getString(R.string.surveyadd_dialog_title), "亲，您确认要提交吗？提交过后就不能修改了！", "提交", "继续录入", new CommonAlertDialogHashListener.LeaveMyDialogListener() {
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.exitDialog_btncancleId:
                                    dlg.cancel();
                                    break;
                                case R.id.exitDialog_btnokId:
                                    searchData();
                                    saveSurveyToService();
                                    dlg.cancel();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    dlg.show();
                }
            }
        });

        // 结论
        main_toast_bbs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The counts are those of the last initDataOne.
                if (onedayCount == 0&&twodayCount == 0) {
                    ToastDialog.normalToast(getBaseContext(), "亲，你还没录入数据，无法模拟结论！");
                } else {
                 // 模拟结论
                    surSetListener();
                }
            }

        });

        // 设置
        main_toast_set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The origin key is stored before SetActivity starts, and this screen then closes.
                sputil.setValue("setUrlKey", "setintentMenuListMainList");
                Intent setIntent = new Intent(SurveyViewItemActivity.this,
                        SetActivity.class);
                startActivity(setIntent);
                finish();

            }

        });

        // 个人资料
        main_toast_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SurveyViewItemActivity.this,
                        PersonMainActivity.class);
                intent.putExtra("personInfoUrlKey", "intentMenuListMainList");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * Reached from getDialog only while day is "2", so back from the rest-day page returns to the
     * working day, resets the slot to breakfast, relabels and reloads the slots. The working-day
     * branch repeats the save button's check and also hides saveBtn once isShow is "1".
     */
    private void doNext() {
        if ("1".equals(day)) {
            initDataOne();
            if (onedayCount == 0) {
                ToastDialog.normalToast(getBaseContext(), "亲，你还没录入工作日的数据！");
            } else {
                CommonAlertDialogSave alertDialogDoctor = new CommonAlertDialogSave(
                        SurveyViewItemActivity.this);
                alertDialogDoctor.exitActivity(
                        getString(R.string.surveyadd_dialog_title), "亲，要继续录入休息日吗？", "提交",
                        "继续录入", SurveyViewItemActivity.this, true);
            }
            if ("1".equals(isShow)) {
                saveBtn.setVisibility(View.GONE);
            }

        } else if ("2".equals(day)) {
            sputil.setValue("isbreakfastlangch", "D01801");
            day = "1";
            changeTitle();
            initData();
        }
        // Saved after either branch so the stored day matches the page shown.
        sputil.setValue("isday", day);

    }

    // 模拟结论
    private void surSetListener() {
        // searchData runs first because map and the lists read below come from it. Unlike
        // saveSurveyToService, no collection lists are attached here.
        searchData();
        String addDay = "1";
        // Any rest-day row makes the day "2": {"1"=4} gives "1", while {"1"=4, "2"=2} gives "2".
        if (map.get("2") != null && map.get("2") > 0) {
            addDay = "2";
        }
        apiAddSurveyEntity.setDay(addDay);
        apiAddSurveyEntity.setSurveryNouringEntities(apiNourishingEntityList);
        apiAddSurveyEntity.setSurveySportEntities(apiSportResultEntityList);
        // The entity is kept in the preference store under "doSurveyObject", and MainActivity
        // opens with the simulated-conclusion key.
        sputil.setObjct("doSurveyObject", apiAddSurveyEntity);
        intentconclusionUrl("intentSurveySimoConclusion");

    }

    // 保存服务器
    private HTTPHandler postObjectHandler = new HTTPHandler(this) {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // A nonzero errorCode shows the server's message. Otherwise doResult runs, including
            // when the parse gives null. Any exception from parsing or from doResult ends in the
            // generic error toast.
            try {
                Gson gson = new Gson();
                apiConclusionEntity = gson.fromJson(new String(responseBody), ApiConclusionEntity.class);
                if (apiConclusionEntity != null && apiConclusionEntity.getErrorCode() != 0) {
                    ToastDialog.normalToast(SurveyViewItemActivity.this, apiConclusionEntity.getErrorMessage());
                } else {
                    doResult();
                }
            } catch (Exception e) {
                ToastDialog.normalToast(SurveyViewItemActivity.this, getString(R.string.exceptionError));
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            ToastDialog.normalToast(SurveyViewItemActivity.this, getString(R.string.exceptionError));
        }
    };

    /**
     * Back and menu both go to getDialog. super.onKeyDown is never called, and every key returns
     * false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK
                || KeyEvent.KEYCODE_MENU == keyCode) {
            getDialog();
        }
        return false;
    }

    // 拦截back
    @OnClick(R.id.top_have_save_btnExitId)
    public void getDialog() {
        // If already submitted: clears day, slot and origin and opens MainBringActivity. Working
        // day: a null or survey origin opens MainSurveyActivity, and "intentDoPlanList" opens
        // MainBringActivity. Any other origin opens nothing and leaves the screen up, though the
        // three keys are cleared in every case. Rest day: doNext.
        if ("1".equals(isShow)) {
            sputil.setValue("isbreakfastlangch", null);
            sputil.setValue("intentUrl", null);
            sputil.setValue("isday", null);
            Intent intent =new Intent(SurveyViewItemActivity.this, MainBringActivity.class);
            startActivity(intent);
            finish();
        } else {
            if ("1".equals(day)) {
            	
            	if(intentUrl == null || (intentUrl.equals("intentSurveyMain") || intentUrl.equals("intentSurveyList") || intentUrl.equals("intentSurvey"))){
            		Intent intent = new Intent(SurveyViewItemActivity.this,
                            MainSurveyActivity.class);
            		startActivity(intent);
                    finish();
            	}else if(intentUrl != null && intentUrl.equals("intentDoPlanList")){
            		  Intent intent =new Intent(SurveyViewItemActivity.this, MainBringActivity.class);
            		startActivity(intent);
                    finish();
            	}
            	sputil.setValue("isbreakfastlangch", null);
            	sputil.setValue("intentUrl", null);
            	sputil.setValue("isday", null);
            } else if ("2".equals(day)) {
                doNext();
            }
        }

    }

    /**
     * Meals are seeded only for a day with no rows, and only when "currentDate" is unset or not
     * today. Today is stored first, so seeding happens at most once per date until doResult or the
     * continue button clears the key. Then idsMap is rebuilt and all five slots are redrawn.
     */
    private void initData() {
        String changeDate = sputil.getValue("currentDate", null);
        String currentDate = DateUtil.getCurretDay("yyyy-MM-dd");
        int count;
        // Any day other than "2" uses the working-day count; both counts are those of the last
        // initDataOne.
        if ("2".equals(day)) {
            count = twodayCount;
        } else {
            count = onedayCount;
        }
        if (count == 0 && (changeDate == null || "".equals(changeDate) || (!changeDate
                .equals(currentDate)))) {
            sputil.setValue("currentDate", currentDate);
            // Only breakfast, lunch and dinner are seeded; sport and extra meals never are.
            initDataByType("D01801");
            initDataByType("D01802");
            initDataByType("D01803");
        }
        idsMap = new HashMap<String, TreeMap<String, String>>();
        readSurvey("D01801", tvbeaakfastNameId, tvbeaakfastkcal, "早餐内容");
        readSurvey("D01802", tvlunchNameId, tvlunchkcal, "午餐内容");
        readSurvey("D01803", tvsleepNameId, tvsleepkcal, "晚餐内容");
        readSurvey("D01804", tvsportNameId, tvsportkcal, "运动内容");
        readSurvey("D01806", tvaddNameId, tvaddKcal, "日常内容");

    }

    /**
     * Seeds a slot only when the user has no row of this type on this day. deletSurveyShare runs
     * first. Then the first shared (user "0") collection of the type that the query returns, with
     * no ordering given, supplies a collectionCode whose rows become survey rows.
     */
    private void initDataByType(String type) {
        List<TableSurveyEntity> tableSurveyEntityList = new Select().from(TableSurveyEntity.class)
                .where(" surveyUserId = ? and surveyType = ? and surveyDay = ?", userId, type, day)
                .execute();
        if (tableSurveyEntityList == null || tableSurveyEntityList.size() <= 0) {
            SqliteDataBaseUtil.deletSurveyShare(this, day, type);
            TableCollectionEntity tableCollectionEntity = new Select().from(TableCollectionEntity.class)
                    .where(" collectionUserId = ? and collectionType = ?", "0", type)
                    .limit(1)
                    .executeSingle();
            if (tableCollectionEntity != null) {
                String maxCode = tableCollectionEntity.collectionCode;
                // Every row with that code and type is copied; this query does not restrict the
                // user.
                List<TableCollectionEntity> tableCollectionEntityList = new Select().from(TableCollectionEntity.class)
                        .where(" collectionCode = ? and  collectionType = ?", maxCode, type)
                        .execute();
                if (tableCollectionEntityList != null && tableCollectionEntityList.size() > 0) {
                    try {
                        ActiveAndroid.beginTransaction();
                        for (int i = 0; i < tableCollectionEntityList.size(); i++) {
                            TableSurveyEntity surveyEntity = new TableSurveyEntity();
                            TableCollectionEntity collectionEntity = tableCollectionEntityList.get(i);
                            // Collection spare becomes surveyKcal, the value readSurvey totals,
                            // and spareThree becomes foodOrSportKcal. The nutrient status flags,
                            // spareFour and spareFive start at "0", and the date and time are
                            // stamped now.
                            surveyEntity.surveyFoodSportId = collectionEntity.collectionFoodOrSportId;
                            surveyEntity.surveyDate = DateUtil.getCurretDay("yyyy-MM-dd");
                            surveyEntity.surveyTimer = DateUtil.getCurrentDateTimer();
                            surveyEntity.surveyMeasure = collectionEntity.foodOrSportWegiht;
                            surveyEntity.surveyFoodSportName = collectionEntity.collectionFoodNameOrSportName;
                            surveyEntity.surveyKcal = collectionEntity.spare;
                            surveyEntity.surveyType = collectionEntity.collectionType;
                            surveyEntity.surveyDay = day;
                            surveyEntity.surveyUserId = userId;
                            surveyEntity.surveryFoodSportIcon = collectionEntity.collectionFoodNameOrSportIcon;
                            surveyEntity.spareFour = "0";
                            surveyEntity.spareFive = "0";
                            surveyEntity.foodOrSportKcal = collectionEntity.spareThree;
                            surveyEntity.carbohydrateStatus = "0";
                            surveyEntity.fatStatus = "0";
                            surveyEntity.proteideStatus = "0";
                            surveyEntity.dietaryfiberStatus = "0";
                            surveyEntity.cholesterolStatus = "0";
                            surveyEntity.save();
                            // Called for each copied row with its type, the current day and the
                            // food or sport id.
                            SqliteDataBaseUtil.doChangSurveyId(this, collectionEntity.collectionType, day, collectionEntity.collectionFoodOrSportId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block marks the transaction successful even after an
                        // exception, so rows saved before it are kept.
                        ActiveAndroid.setTransactionSuccessful();
                        ActiveAndroid.endTransaction();
                    }
                }
            }
        }
    }

    /**
     * Draws one slot from the current day's rows of this type and records their distinct ids in
     * idsMap under day + "_" + type.
     */
    private void readSurvey(String type, TextView tvfoodName, TextView tvkcal, String warningContent) {

        // initData has just recreated idsMap, so for each slot the map starts empty.
        TreeMap<String, String> treeMap = idsMap.get(day + "_" + type);
        if (treeMap == null) {
            treeMap = new TreeMap<String, String>();
        }

        List<TableSurveyEntity> tableSurveyEntityList = new Select()
                .from(TableSurveyEntity.class)
                .where(" surveyUserId = ? and surveyType = ? and surveyDay = ?", userId, type, day)
                .execute();

        // With no rows, the warning text replaces the name and the kcal view is hidden.
        if (tableSurveyEntityList.size() != 0) {
            String typename = "";
            String typekcal = "0.00";
            for (int i = 0; i < tableSurveyEntityList.size(); i++) {
                TableSurveyEntity surveyEntity = tableSurveyEntityList.get(i);
                String id = surveyEntity.surveyFoodSportId;
                String name = surveyEntity.surveyFoodSportName;
                String kcal = surveyEntity.surveyKcal;
                // Names join with "+", and kcal accumulates from "0.00" through
                // CalCommonUtil.doAdd with 2 as its last argument. Rows "rice" and "egg" give
                // "+rice+egg", which is cut below to "rice+egg".
                typename = typename + "+" + name;
                typekcal = CalCommonUtil.doAdd(typekcal, kcal, 2);

                // Each id is both key and value, so a food appearing in two rows is listed once.
                if (treeMap.get(id) == null || "".equals(treeMap.get(id))) {
                    treeMap.put(id, id);
                }
                idsMap.put(day + "_" + type, treeMap);

            }

            // When rows exist, typename always starts with "+", so substring(1) only drops that
            // leading sign.
            if (typename != null && !"".equals(typename)) {
                typename = typename.substring(1);
                // Breakfast and sport also set their views inside the branch; the lines after the
                // branch set them for every type anyway.
                if ("D01801".equals(type)) {
                    breakfastName = typename;
                    breakfastKcal = typekcal;
                    tvfoodName.setText(typename);
                    tvkcal.setText(typekcal + "卡路里");
                } else if ("D01802".equals(type)) {
                    lunchName = typename;
                    lunchKcal = typekcal;
                } else if ("D01803".equals(type)) {
                    sleepName = typename;
                    sleepKcal = typekcal;
                } else if ("D01804".equals(type)) {
                    sportName = typename;
                    sportKcal = typekcal;

                    tvfoodName.setText(typename);
                    tvkcal.setText(typekcal + "卡路里");
                } else if ("D01806".equals(type)) {
                    addName = typename;
                    addKcal = typekcal;
                }

                tvfoodName.setText(typename);
                tvkcal.setText(typekcal + "卡路里");
                // The kcal view is shown again because an earlier empty state may have hidden it.
                tvkcal.setVisibility(View.VISIBLE);
            }
        } else {
            tvfoodName.setText(warningContent);
            tvkcal.setText("");
            tvkcal.setVisibility(View.GONE);
        }
    }

    /**
     * Every list and map is rebuilt from scratch on each call. The local idsMap hides the field of
     * the same name, so the slot ids drawn by readSurvey are left alone.
     */
    private void searchData() {
        map = new HashMap<String, Integer>();
        Map<String, TreeMap<String, String>> idsMap = new HashMap<String, TreeMap<String, String>>();
        Map<String, TreeMap<String, String>> twoIdsMap = new HashMap<String, TreeMap<String, String>>();

        apiSportResultEntityList = new ArrayList<ApiSportResultEntity>();
        apiNourishingEntityList = new ArrayList<ApiNourishingEntity>();
        apiUserMoreCollectionEntityList = new ArrayList<ApiUserCollectionEntity>();
        apiTwoUserMoreCollectionEntityList = new ArrayList<ApiUserCollectionEntity>();

        apiBreakfastPostList = new ArrayList<ApiUserCollectionEntity>();
        apiLunchPostList = new ArrayList<ApiUserCollectionEntity>();
        apiSleepPostList = new ArrayList<ApiUserCollectionEntity>();
        apiSportPostList = new ArrayList<ApiUserCollectionEntity>();

        // Rows of both days are read at once; each row's own surveyDay sorts it later.
        List<TableSurveyEntity> tableSurveyEntityList = new Select()
                .from(TableSurveyEntity.class)
                .where("  surveyUserId = ?", userId)
                .execute();
        if (tableSurveyEntityList != null && tableSurveyEntityList.size() > 0) {

            for (int i = 0; i < tableSurveyEntityList.size(); i++) {
                TableSurveyEntity tableSurveyEntity = tableSurveyEntityList.get(i);
                ApiUserCollectionEntity apiMoreCollectionEntity = new ApiUserCollectionEntity();
                apiMoreCollectionEntity.setCollectionUserId(userId);
                apiMoreCollectionEntity.setSpareTwo("0");

                String surveyDate = tableSurveyEntity.surveyDate;
                String timer = tableSurveyEntity.surveyTimer;
                // Start time is surveyDate and surveyTimer joined by one space, the "yyyy-MM-dd
                // HH:mm" form parsed below.
                String startTime = surveyDate + " " + timer;
                String weight = tableSurveyEntity.surveyMeasure;
                apiMoreCollectionEntity.setFoodOrSportWegiht(weight);

                String name = tableSurveyEntity.surveyFoodSportName;
                apiMoreCollectionEntity.setCollectionFoodNameOrSportName(name);

                String id = tableSurveyEntity.surveyFoodSportId;
                apiMoreCollectionEntity.setCollectionFoodOrSportId(id);

                String foodIcon = tableSurveyEntity.surveryFoodSportIcon;
                // A missing icon, including the literal text "null", falls back to "friend.png".
                if ("null".equals(foodIcon) || "".equals(foodIcon) || foodIcon == null) {
                    foodIcon = "friend.png";
                }
                apiMoreCollectionEntity.setCollectionFoodNameOrSportIcon(foodIcon);
                String foodOrSportType = tableSurveyEntity.surveyType;
                apiMoreCollectionEntity.setCollectionType(foodOrSportType);
                String allKcal = tableSurveyEntity.surveyKcal;
                apiMoreCollectionEntity.setSpare(allKcal);
                
                String carbohydrateStatusFood = tableSurveyEntity.carbohydrateStatus;
                apiMoreCollectionEntity.setCarbohydrateStatus(carbohydrateStatusFood);
                
                String fatStatusFood = tableSurveyEntity.fatStatus;
                apiMoreCollectionEntity.setFatStatus(fatStatusFood);
                
                String proteideStatusFood = tableSurveyEntity.proteideStatus;
                apiMoreCollectionEntity.setProteideStatus(proteideStatusFood);
                
                String dietaryfiberStatusFood = tableSurveyEntity.dietaryfiberStatus;
                apiMoreCollectionEntity.setDietaryfiberStatus(dietaryfiberStatusFood);
                
                String cholesterolStatusFood = tableSurveyEntity.cholesterolStatus;
                apiMoreCollectionEntity.setCholesterolStatus(cholesterolStatusFood);
                
                // This local day is the row's own day and hides the field. map counts rows per
                // day, e.g. a third day-"1" row raises 2 to 3.
                String day = tableSurveyEntity.surveyDay;
                int count = 1;
                if (map.get(day) != null) {
                    count = map.get(day) + 1;
                }
                map.put(day, count);

                String measureId = tableSurveyEntity.spareFour;
                String untis = tableSurveyEntity.spareFive;

                // Sport and extra-meal rows both go to the sport list. surveyMeasure is read as
                // minutes, and the end time is the start plus its whole minutes, so "30.5" adds
                // 30.
                if ("D01804".equals(foodOrSportType) || "D01806".equals(foodOrSportType)) {
                    ApiSportResultEntity sportResultEntity = new ApiSportResultEntity();
                    double lastTimer = Double.valueOf(weight);
                    String endTime = DateUtil.getEndTimeByMinute(startTime, "yyyy-MM-dd HH:mm", (int) lastTimer);
                    sportResultEntity.setSportEndTime(endTime);
                    sportResultEntity.setSportStartTime(startTime);
                    sportResultEntity.setMinutes(weight);
                    sportResultEntity.setActive(id);
                    sportResultEntity.setSpareTwo(name);
                    sportResultEntity.setSpare(day);
                    sportResultEntity.setSpareThree(foodIcon);
                    sportResultEntity.setSpareSex(foodOrSportType);
                    sportResultEntity.setUserInfoId(userId);
                    String foodOrSportKcal = tableSurveyEntity.foodOrSportKcal;
                    // An empty stored kcal falls back to the sport table's kcal for this id; food
                    // rows below do the same with foodKcal.
                    if (foodOrSportKcal == null || "".equals(foodOrSportKcal)) {
                        TableSportEntity tableSportEntity = new Select()
                                .from(TableSportEntity.class)
                                .where(" sportId = ?", id)
                                .executeSingle();
                        foodOrSportKcal = tableSportEntity.kcal;
                    }
                    sportResultEntity.setSpareFour(foodOrSportKcal);
                    apiSportResultEntityList.add(sportResultEntity);
                } else {
                    ApiNourishingEntity nourishingEntity = new ApiNourishingEntity();

                    nourishingEntity.setTimer(startTime);
                    nourishingEntity.setWeight(weight);
                    // The food id goes into description and the slot code into question; these are
                    // the fields the request entity offers.
                    nourishingEntity.setDescription(id);

                    nourishingEntity.setSpareTwo(name);
                    nourishingEntity.setQuestion(foodOrSportType);
                    nourishingEntity.setSpare(day);
                    nourishingEntity.setSpareThree(foodIcon);

                    nourishingEntity.setUserInfoId(userId);
                    nourishingEntity.setSpareFour(measureId);
                    nourishingEntity.setSpareFive(untis);
                    String foodOrSportKcal = tableSurveyEntity.foodOrSportKcal;
                    if (foodOrSportKcal == null || "".equals(foodOrSportKcal)) {
                        TableFoodEntity tableFoodEntity = new Select()
                                .from(TableFoodEntity.class)
                                .where(" foodId = ?", id)
                                .executeSingle();
                        foodOrSportKcal = tableFoodEntity.foodKcal;
                    }
                    nourishingEntity.setSpareSex(foodOrSportKcal);
                    apiNourishingEntityList.add(nourishingEntity);
                }

                // spareThree keeps the row's stored kcal as it is, without the table fallback used
                // above.
                apiMoreCollectionEntity.setSpareThree(tableSurveyEntity.foodOrSportKcal);
                // Extra-meal rows join no collection. Other rows are grouped by their own day: day
                // "1" into the working-day structures and any other day into the rest-day ones.
                if (!"D01806".equals(foodOrSportType)) {
                    if (day.equals("1")) {
                        ConclusionUtil.createCollectionMap(foodOrSportType, idsMap, id,apiUserMoreCollectionEntityList, apiMoreCollectionEntity);
                    } else {
                        ConclusionUtil.createCollectionMap(foodOrSportType, twoIdsMap, id, apiTwoUserMoreCollectionEntityList, apiMoreCollectionEntity);
                    }
                }
            }

            // Each working-day collection whose type has grouped ids goes to its slot list.
            if (apiUserMoreCollectionEntityList != null && apiUserMoreCollectionEntityList.size() > 0) {
                for (int i = 0; i < apiUserMoreCollectionEntityList.size(); i++) {
                    ApiUserCollectionEntity apiUserCollectionEntity = apiUserMoreCollectionEntityList.get(i);
                    String type = apiUserCollectionEntity.getCollectionType();
                    TreeMap<String, String> oneMap = idsMap.get(type);
                    if (oneMap != null) {
                        addCollectionEntityToList(oneMap, apiUserCollectionEntity,
                                type);
                    }
                }
            }
            // A rest-day collection is added only when its type's id list differs from the working
            // day's. For example, "3, 7" against "3, 7" is skipped, while against "3, 8", or
            // against no working-day ids, it is added.
            if (apiTwoUserMoreCollectionEntityList != null
                    && apiTwoUserMoreCollectionEntityList.size() > 0) {
                for (int i = 0; i < apiTwoUserMoreCollectionEntityList.size(); i++) {
                    ApiUserCollectionEntity apiUserCollectionEntity = apiTwoUserMoreCollectionEntityList
                            .get(i);
                    String type = apiUserCollectionEntity.getCollectionType();
                    // oneMap comes from the working-day map and is used only for the comparison.
                    TreeMap<String, String> oneMap = idsMap.get(type);
                    TreeMap<String, String> twoMap = twoIdsMap.get(type);

                    if (twoMap != null) {
                        String onekeyset = "";
                        if (oneMap != null) {
                            onekeyset = oneMap.keySet().toString()
                                    .replaceAll("\\[", "")
                                    .replaceAll("\\]", "");
                        }
                        String keySet = twoMap.keySet().toString()
                                .replaceAll("\\[", "").replaceAll("\\]", "");

                        if (!onekeyset.equals(keySet)) {
                            addCollectionEntityToList(twoMap,
                                    apiUserCollectionEntity, type);
                        }
                    }
                }
            }

        }

    }

    /**
     * Sets collectionCode to the sorted id list, e.g. "12, 3", and files the entity under its
     * slot. A code other than the four listed matches no branch, so nothing is added.
     */
    private void addCollectionEntityToList(
            TreeMap<String, String> oneMap,
            ApiUserCollectionEntity apiUserCollectionEntity, String type) {
        String keySet = oneMap.keySet().toString().replaceAll("\\[", "")
                .replaceAll("\\]", "");
        apiUserCollectionEntity.setCollectionCode(keySet);
        if ("D01801".equals(type)) {
            apiBreakfastPostList.add(apiUserCollectionEntity);
        }
        if ("D01802".equals(type)) {
            apiLunchPostList.add(apiUserCollectionEntity);
        }

        if ("D01803".equals(type)) {
            apiSleepPostList.add(apiUserCollectionEntity);
        }
        if ("D01804".equals(type)) {
            apiSportPostList.add(apiUserCollectionEntity);
        }
    }

    /**
     * Needs searchData to have run. Without working-day rows, only the error toast shows.
     * Otherwise the day is "2" if any rest-day row exists and the entity is filled. With
     * "networkType" false (default true), a guide dialog shows instead of posting.
     */
    private void saveSurveyToService() {
        if ((map.get("1") == null || map.get("1") == 0)) {
            ToastDialog.normalToast(this, this.getString(R.string.surveyView_toast_addError_oneday));
        } else {
            String addDay = "1";
            if (map.get("2") != null && map.get("2") > 0) {
                addDay = "2";
            }
            apiAddSurveyEntity.setDay(addDay);
            apiAddSurveyEntity.setSurveryNouringEntities(apiNourishingEntityList);
            apiAddSurveyEntity.setSurveySportEntities(apiSportResultEntityList);
            apiAddSurveyEntity.setBreakfastCollectionEntityList(apiBreakfastPostList);
            apiAddSurveyEntity.setLunchCollectionEntityList(apiLunchPostList);
            apiAddSurveyEntity.setSleepCollectionEntityList(apiSleepPostList);
            apiAddSurveyEntity.setSportCollectionEntityList(apiSportPostList);
            boolean isNetWork = sputil.getValue("networkType", true);
            if(!isNetWork){
                CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
                guideDialog.exitActivity(getString(R.string.insertsurvey_dialog_network_message), getString(R.string.insertsurvey_dialog_success_clean), this);
            }else{
                // setListener posts only once isLoad is false, that is, after a search reply was
                // processed; otherwise it downloads again.
                setListener();
            }
            
        }
    }

    /**
     * Has two roles, chosen by isLoad. While true, it sends the searches with the stored server
     * post time; once false, it posts the filled survey.
     */
    private void setListener() {
        if (isLoad) {

            String surveyServerPostTime = sputil.getValue("surveyServerPostTime", null);
            foodApiUserEntity.setPhonePostTime(surveyServerPostTime);
            sportApiUserEntity.setPhonePostTime(surveyServerPostTime);

            foodhttpClient = HttpClient.getHttpClient(searchNurObjectHandler, this);
            foodhttpClient.post("searchNourishingByUserId", foodApiUserEntity);

            sporthttpClient = HttpClient.getHttpClient(searchSportObjectHandler, this);
            sporthttpClient.post("searchSportResultByUserId", sportApiUserEntity);
            // Shared collections are fetched only if none are stored locally. Otherwise their flag
            // is marked done so the other two handlers can start initData.
            if (collCount == 0) {
                collentionhttpClient = HttpClient.getHttpClient(searchCollentionObjectHandler, this);
                collectoinApiUserEntity = new ApiUserEntity();
                collectoinApiUserEntity.setUserId("0");
                collentionhttpClient.post("searchUserCollectionByUserId", collectoinApiUserEntity);

            } else {
                collectionLoadComplete = true;
            }
        } else {
            
            // The post time is stamped just before sending.
            apiAddSurveyEntity.setPhonePostTime(DateUtil.getCurretDay("yyyy-MM-dd HH:mm:ss"));
            addhttpClient = HttpClient.getHttpClient(postObjectHandler, this);
            addhttpClient.post("saveSurvey", apiAddSurveyEntity);

        }
    }

    // 自定义异步消息处理器：列出运动
    private HTTPHandler searchSportObjectHandler = new HTTPHandler(this) {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Steps run in order: parse, apply the data, clear isLoad, mark done. Only the handler
            // that finds all three flags set continues. The server time is stored only if none is
            // stored yet. An empty sport time falls back to the food reply's, so sport "" and food
            // T stores T.
            try {
                Gson gson = new Gson();
                sportApiUserEntity = gson.fromJson(new String(responseBody), ApiUserEntity.class);
                doSportSearchResult();
                isLoad = false;
                sportLoadComplete = true;
                if (foodLoadComplete && sportLoadComplete && collectionLoadComplete) {
                    String serverTimer = sportApiUserEntity.getPhonePostTime();
                    String timer = sputil.getValue("surveyServerPostTime", null);
                    if (timer == null || "".equals(timer)) {
                        if ((serverTimer == null || "".equals(serverTimer))
                                && foodApiUserEntity != null) {
                            serverTimer = foodApiUserEntity.getPhonePostTime();
                        }
                        sputil.setValue("surveyServerPostTime", serverTimer);
                    }
                    initData();
                }

            } catch (Exception e) {
                ToastDialog.normalToast(SurveyViewItemActivity.this, getString(R.string.exceptionError));
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A failure still marks the request done, so initData runs on local data once the
            // others finish; isLoad keeps its value.
            super.onFailure(statusCode, headers, responseBody, error);
            ToastDialog.normalToast(SurveyViewItemActivity.this, getString(R.string.exceptionError));
            sportLoadComplete = true;
            if (foodLoadComplete && sportLoadComplete && collectionLoadComplete) {
                initData();
            }
        }
    };

    // 自定义异步消息处理器：列出营养
    private HTTPHandler searchNurObjectHandler = new HTTPHandler(this) {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Mirrors the sport handler, falling back to the sport reply's time instead.
            try {
                Gson gson = new Gson();
                foodApiUserEntity = gson.fromJson(new String(responseBody), ApiUserEntity.class);
                doFoodSearchResult();
                isLoad = false;
                foodLoadComplete = true;
                if (foodLoadComplete && sportLoadComplete && collectionLoadComplete) {
                    String serverTimer = foodApiUserEntity.getPhonePostTime();
                    String timer = sputil.getValue("surveyServerPostTime", null);
                    if (timer == null || "".equals(timer)) {
                        if ((serverTimer == null || "".equals(serverTimer))
                                && sportApiUserEntity != null) {
                            serverTimer = sportApiUserEntity.getPhonePostTime();
                        }
                        sputil.setValue("surveyServerPostTime", serverTimer);
                    }
                    initData();
                }
            } catch (Exception e) {
                ToastDialog.normalToast(SurveyViewItemActivity.this, getString(R.string.exceptionError));
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            ToastDialog.normalToast(SurveyViewItemActivity.this, getString(R.string.exceptionError));
            foodLoadComplete = true;
            if (foodLoadComplete && sportLoadComplete && collectionLoadComplete) {
                initData();
            }
        }
    };

    /**
     * A nonzero errorCode only shows a toast. Otherwise any nourishing records are passed, as the
     * whole entity, to LoginTools.initSurveyFoodData.
     */
    private void doFoodSearchResult() {
        if (foodApiUserEntity != null && foodApiUserEntity.getErrorCode() != 0) {
            ToastDialog.normalToast(this, foodApiUserEntity.getErrorMessage());
        } else {
            List<ApiNourishingEntity> apiNouResultEntityList = foodApiUserEntity.getSurveyNouringEntityList();
            if (apiNouResultEntityList != null && apiNouResultEntityList.size() > 0) {
                LoginTools.initSurveyFoodData(foodApiUserEntity, this);
            }

        }
    }

    /**
     * Sport counterpart of doFoodSearchResult: records go to LoginTools.initSurveySportData.
     */
    private void doSportSearchResult() {
        if (sportApiUserEntity != null && sportApiUserEntity.getErrorCode() != 0) {
            ToastDialog.normalToast(this, sportApiUserEntity.getErrorMessage());
        } else {
            List<ApiSportResultEntity> apiSportResultEntityList = sportApiUserEntity.getSurveySportEntityList();
            if (apiSportResultEntityList != null && apiSportResultEntityList.size() > 0) {
                LoginTools.initSurveySportData(sportApiUserEntity, this);
            }

        }
    }

    /**
     * After a stored reply, steps run in order: mark the survey submitted, save the conclusions,
     * and pass the reply to ConclusionUtil.addCollection. Then call deletSurveyShare for all days
     * and types and clear "currentDate" so seeding may run again. Finally, update food and sport
     * counts from the survey table and open the conclusion.
     */
    private void doResult() {
        if (apiConclusionEntity != null) {
            isShow = "1";
            sputil.setValue("submitToInterface", isShow);
            addConclusion();
            ConclusionUtil.addCollection(apiConclusionEntity);
            SqliteDataBaseUtil.deletSurveyShare(this, null, null);
            sputil.setValue("currentDate", null);
            updateFoodCount();
            updateSportCount();
            intentconclusionUrl("intentSurveyConclusion");
        }

    }

    private void updateFoodCount() {
        // GROUP_CONCAT joins the ids of all matching rows into one comma-separated text. It is
        // read back into surveyFoodSportId of a single entity together with its Id. Food here
        // means any type except D01804 and D01806.
        Select.Column column = new Select.Column("GROUP_CONCAT(surveyFoodSportId)", "surveyFoodSportId");
        Select.Column columnKey = new Select.Column("Id", "Id");
        TableSurveyEntity tableSurveyEntity = new Select(column, columnKey)
                .from(TableSurveyEntity.class)
                .where("  surveyUserId = ? and (surveyType != ?  and surveyType != ?)", userId, "D01804", "D01806")
                .executeSingle();
        if (tableSurveyEntity != null) {
            String surveyFoodSportId = tableSurveyEntity.surveyFoodSportId;
            SqliteDataBaseUtil.updateFoodCount(surveyFoodSportId);
        }
    }

    private void updateSportCount() {
        // Same as updateFoodCount, restricted to sport rows (D01804).
        Select.Column column = new Select.Column("GROUP_CONCAT(surveyFoodSportId)", "surveyFoodSportId");
        Select.Column columnKey = new Select.Column("Id", "Id");
        TableSurveyEntity tableSurveyEntity = new Select(column, columnKey)
                .from(TableSurveyEntity.class)
                .where("  surveyUserId = ? and surveyType = ? ", userId, "D01804")
                .executeSingle();
        if (tableSurveyEntity != null) {
            String surveyFoodSportId = tableSurveyEntity.surveyFoodSportId;
            SqliteDataBaseUtil.updateSportCount(surveyFoodSportId);
        }


    }

    /**
     * Each map entry becomes one conclusion row of type D00602, all sharing one timestamp, inside
     * one transaction. The reply's server post time then replaces the stored one.
     */
    private void addConclusion() {
        Map<String, String> conclusionMap = apiConclusionEntity
                .getConclusionMap();
        String conclusionType = "D00602";
        String conclusitonDate = DateUtil.getCurretDay("yyyy-MM-dd HH:mm:ss");
        if (conclusionMap.entrySet() != null) {
            try {
                ActiveAndroid.beginTransaction();
                for (Map.Entry<String, String> entry : conclusionMap
                        .entrySet()) {
                    TableConclusionEntity tableConclusionEntity = new TableConclusionEntity();
                    tableConclusionEntity.conclusitonDate = conclusitonDate;
                    tableConclusionEntity.conclusitionType = conclusionType;
                    tableConclusionEntity.conclusitionUserId = userId;
                    tableConclusionEntity.conclusitionKey = entry.getKey();
                    tableConclusionEntity.conclusitionValue = entry.getValue();
                    tableConclusionEntity.save();
                }
                String serverPostTime = apiConclusionEntity
                        .getServerPostTime();
                sputil.setValue("surveyServerPostTime", serverPostTime);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // As in initDataByType, the transaction is marked successful in finally.
                ActiveAndroid.setTransactionSuccessful();
                ActiveAndroid.endTransaction();
            }
        }

    }

    // 收藏
    private HTTPHandler searchCollentionObjectHandler = new HTTPHandler(this) {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // On success, the collection list goes to LoginTools.initUserCollectionByUserId; an
            // empty reply time falls back to the food reply's.
            try {
                Gson gson = new Gson();
                collectoinApiUserEntity = gson.fromJson(new String(responseBody), ApiUserEntity.class);
                doCollectionSearchResult();
                isLoad = false;
                collectionLoadComplete = true;
                if (foodLoadComplete && sportLoadComplete && collectionLoadComplete) {
                    String serverTimer = collectoinApiUserEntity.getPhonePostTime();
                    String timer = sputil.getValue("surveyServerPostTime", null);
                    if (timer == null || "".equals(timer)) {
                        if ((serverTimer == null || "".equals(serverTimer))
                                && foodApiUserEntity != null) {
                            serverTimer = foodApiUserEntity.getPhonePostTime();
                        }
                        sputil.setValue("surveyServerPostTime", serverTimer);
                    }
                    initData();
                }

            } catch (Exception e) {
                ToastDialog.normalToast(SurveyViewItemActivity.this,  getString(R.string.exceptionError));
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            ToastDialog.normalToast(SurveyViewItemActivity.this, getString(R.string.exceptionError));
            collectionLoadComplete = true;
            if (foodLoadComplete && sportLoadComplete && collectionLoadComplete) {
                initData();
            }
        }
    };

    private void doCollectionSearchResult() {
        if (collectoinApiUserEntity != null
                && collectoinApiUserEntity.getErrorCode() != 0) {
            ToastDialog.normalToast(this, collectoinApiUserEntity.getErrorMessage());
        } else {
            List<ApiUserCollectionEntity> apiCollectionResultEntityList = collectoinApiUserEntity.getUserCollectionEntityList();
            if (apiCollectionResultEntityList != null
                    && apiCollectionResultEntityList.size() > 0) {
                LoginTools.initUserCollectionByUserId(collectoinApiUserEntity);
            }
        }
    }

    /**
     * An inner class, so its buttons can call the activity's searchData, saveSurveyToService,
     * changeTitle and initData and change its day.
     */
    class CommonAlertDialogSave extends BaseDialog {

        private Button btnOk;
        private Button btnCancle;
        private TextView tvTitle;
        private TextView tvContent;

        public CommonAlertDialogSave(Context context) {
            super(context);
        }

        public void exitActivity(String title, String message, String but,
                                 String closeBtn, Context context, boolean isClose) {

            // show() comes before the layout is set, so the custom content goes into the window of
            // the dialog already shown.
            final AlertDialog dlg = new AlertDialog.Builder(context).create();
            dlg.show();
            Window window = dlg.getWindow();
            super.setContentView(window, R.layout.common_exitdialog);

            btnOk = (Button) window.findViewById(R.id.exitDialog_btnokId);
            btnCancle = (Button) window.findViewById(R.id.exitDialog_btncancleId);

            tvTitle = (TextView) window.findViewById(R.id.exitDialog_tvTitleId);
            tvContent = (TextView) window.findViewById(R.id.exitDialog_tvContentId);

            tvTitle.setText(title);
            tvContent.setText(message);
            btnOk.setText(but);
            btnCancle.setText(closeBtn);

            // 确定按钮
            btnOk.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Submit: same order as the rest-day confirmation, searchData before
                    // saveSurveyToService.
                    searchData();
                    saveSurveyToService();
                    dlg.cancel();
                }
            });

            btnCancle.setOnClickListener(new View.OnClickListener() {
                // 继续录入休息日

                public void onClick(View arg0) {
                    // Continue: switches to the rest day and clears "currentDate", so initData may
                    // seed rest-day meals even if working-day meals were seeded today.
                    sputil.setValue("isbreakfastlangch", "D01801");
                    day = "2";
                    sputil.setValue("isday", "2");
                    sputil.setValue("currentDate", null);
                    changeTitle();
                    initData();
                    dlg.cancel();
                }
            });

        }

    }
    
    //意图
    private void intentconclusionUrl(String url){
    	// The current slot and day are saved and back navigation is pointed at the survey list. The
    	// older AnalyseActivity's counterpart, the analysis tab of the main version, does not read
    	// url (simulated or real conclusion).
    	sputil.setValue("isbreakfastlangch", type);
    	// The back origin is set to the survey list whichever url is passed.
    	sputil.setValue("intentUrl", "intentSurveyList");
    	sputil.setValue("isday", day);
    	// The tab index is set before startActivity, so it is in place when MainActivity is
    	// created; url travels as the "analyseIntentKey" extra.
    	com.eltevex.ui.MainActivity.setCurrentTab(0);
    	Intent intent = new Intent(this, com.eltevex.ui.MainActivity.class);
    	intent.putExtra("analyseIntentKey", url);
    	startActivity(intent);
    	finish();
    }

}
