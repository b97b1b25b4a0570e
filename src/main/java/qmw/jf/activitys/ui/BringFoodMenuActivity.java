/*
 * Screen for picking a food to add. A horizontal strip lists food types from the local table, and
 * a grid shows foods of the selected type, or foods matching a stored search text, loaded 20 at a
 * time from the local database. onStart reads the saved context (user, target, day, meal type,
 * caller key and last type) and builds the strip, which loads the first page; scrolling to the
 * grid's end appends the next page. Tapping a food checks whether it was already recorded for that
 * context, then either shows a toast or opens FoodAndMenuDetailActivity and finishes. While the
 * stored networkType flag is false, a dialog is shown instead of loading or navigating.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltevex.health.api.entity.ApiLoadEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.adapter.FoodSportListAdapter;
import qmw.jf.common.adapter.HorizontalScrollViewAdapter;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import com.eltevex.widget.QmwHorizontalScrollView;
import qmw.jf.entity.TableDoPlanyEntity;
import qmw.jf.entity.TableFoodEntity;
import qmw.jf.entity.TableFoodTypeEntity;
import qmw.jf.entity.TableSurveyEntity;
import qmw.jf.model.SaveFoodSportDto;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

/**
 * 描述：营养餐添加界面<br/>
 */
public class BringFoodMenuActivity extends HealthBaseActivity {
    @InjectView(R.id.food_sport_list_galleryFoodTypeId)
    QmwHorizontalScrollView mHorizontalScrollView;

    @InjectView(R.id.food_sport_list_gvFoodId)
    GridView gvFoodOrSport;

    @InjectView(R.id.nulldatamsgnew)
    TextView nulldatamsgnew;

    private FoodSportListAdapter foodSportAdapter;

    /**
     * Type entries, each a map with "id" and "name" in table Id order; strip positions index into
     * this list.
     */
    private List<HashMap<String, String>> typeList;
    /**
     * Selected food type id; saved under foodmenutype_id when a food is tapped, so a later onStart
     * reselects it.
     */
    private String typeId;

    /**
     * Grid rows with keys id, name, kcal and img; replaced by a new list on each type change and
     * appended to for later pages.
     */
    private List<HashMap<String, String>> foodMenuList = new ArrayList<>();

    /**
     * Selection map handed to the grid adapter; taken from the saved SaveFoodSportDto, or empty
     * when none is stored.
     */
    private Map<String, String> selectGridView = null;

    private HorizontalScrollViewAdapter mAdapter;

    private String foodId;
    /**
     * Offset of the page being loaded: 0 means a fresh list, and any positive value means the page
     * is appended.
     */
    private int startPos = 0;
    /**
     * Query parameters and total count of the latest load; onScroll compares the grid's row count
     * with this total.
     */
    private ApiLoadEntity loadEntity;
    /**
     * False while a page is loading, so onScroll does not request another page.
     */
    private boolean isScroller = true;
    private String userId;
    private String targetId;
    private String day;
    private String type;
    /**
     * Key of the screen that led here; it picks which table the duplicate check queries.
     */
    private String intentUrl;

    public BringFoodMenuActivity() {
        this.typeId = null;
        this.selectGridView = null;
    }

    private SaveFoodSportDto saveFoodSportDto;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, and ButterKnife.inject after it,
        // because the views exist only once the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.food_sport_list);
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        boolean isNetWork = sputil.getValue("networkType", true);
        if (!isNetWork) {
            // 短线情况下，弹出警告
            CommonAlertDialogGuide commonDialog = new CommonAlertDialogGuide(this);
            commonDialog.exitActivity(this.getString(R.string.insertsurvey_dialog_network_message), this.getString(R.string.insertsurvey_dialog_success_clean), this);
        }
        HealthApplication hApplication = (HealthApplication) getApplicationContext();
        // Setup below runs only when setStartActivityName returns false for this class name;
        // otherwise nothing is reloaded here.
        boolean isStartLoad = HealthApplication.setStartActivityName(this.getClass().getName());
        if (!isStartLoad) {
            userId = sputil.getValue("userId", null);
            targetId = sputil.getValue("targetIdKey", null);
            // Defaults when nothing is stored: day "1", meal type "D01801" and caller
            // "intentSurveyList".
            day = sputil.getValue("isday", "1");
            type = sputil.getValue("isbreakfastlangch", "D01801");
            intentUrl = sputil.getValue("intentUrl", "intentSurveyList");
            typeId = sputil.getValue("foodmenutype_id", null);
            // 获取选中的食物集合
            saveFoodSportDto = sputil.getObject("foodSportObject", SaveFoodSportDto.class);
            if (null != saveFoodSportDto) {
                selectGridView = saveFoodSportDto.getSelectGridView();
            } else {
                saveFoodSportDto = new SaveFoodSportDto();
                selectGridView = new HashMap<>();
            }

            // Order matters: listeners first, then the types (which picks the first type when none
            // is saved), then the strip adapter and the first page.
            initControllerClick();
            initFoodMenuType();
            addTypeAdapter();
        }
    }

    /**
     * Rebuilds the strip adapter with the typeId that initFoodMenuType settled on, then loads the
     * first page.
     */
    private void addTypeAdapter() {
        mAdapter = new HorizontalScrollViewAdapter(this, typeList, typeId);
        mHorizontalScrollView.initDatas(mAdapter);
        initDatas();
    }

    private void initControllerClick() {
        mHorizontalScrollView.setOnItemClickListener(new QmwHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                view.setBackgroundColor(Color.parseColor("#72DAE0"));
                // position indexes typeList, so the strip's item order must match typeList.
                typeId = typeList.get(position).get("id");
                initDatas();
            }
        });

        gvFoodOrSport.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Saves the current type before leaving, so a later onStart reselects it.
                sputil.setValue("foodmenutype_id", typeId);
                // 获取当前选中食物信息
                foodId = foodMenuList.get(position).get("id");
                Intent intent = new Intent();
                boolean isNetWork = sputil.getValue("networkType", true);
                if (!isNetWork) {// 网络中断，弹出框
                    // 短线情况下，弹出警告
                    CommonAlertDialogGuide commonDialog = new CommonAlertDialogGuide(BringFoodMenuActivity.this);
                    commonDialog.exitActivity(BringFoodMenuActivity.this.getString(R.string.insertsurvey_dialog_network_message), BringFoodMenuActivity.this.getString(R.string.insertsurvey_dialog_success_clean), BringFoodMenuActivity.this);
                } else {
                    // 判断是从什么地方跳转到这里
                    if (null != intentUrl && intentUrl.equals("intentSurveyList")) {
                        //判断是否已经添加过，重复数据
                        TableSurveyEntity tableSurveyEntity = new Select().from(TableSurveyEntity.class).where(" surveyFoodSportId = ? and surveyUserId = ? and surveyType = ? and surveyDay = ?", foodId, userId, type, day).executeSingle();
                        // A survey row with the same food, user, meal type and day counts as a
                        // duplicate.
                        if (null != tableSurveyEntity) {
                            String surveyName = tableSurveyEntity.surveyFoodSportName;
                            ToastDialog.normalToast(BringFoodMenuActivity.this, "亲，" + surveyName + "已经添加过啦，可直接在列表中进行修改！");
                        } else {
                            intent = new Intent(BringFoodMenuActivity.this, FoodAndMenuDetailActivity.class);
                            intent.putExtra("foodsportId", foodId);
                            startActivity(intent);
                            //销毁该Activity
                            finish();
                        }
                    } else if (null != intentUrl && (intentUrl.equals("intentDoPlanList") || intentUrl.equals("intentBringMain"))) {
                        //判断是否重复添加
                        TableDoPlanyEntity tableDoPlanyEntity = new Select().from(TableDoPlanyEntity.class).where(" foodId = ? and userId = ? and userPlanId = ? and spare = ? and question = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))", foodId, userId, targetId, "D00802", type, DateUtil.getCurretDay("yyyy-MM-dd")).orderBy(" spareThree").executeSingle();
                        //如果不为空说明已经添加过
                        if (null != tableDoPlanyEntity) {
                            // Reached when a plan row matches the food, user, target, spare
                            // "D00802" and meal type, and its startTime has today's date (only the
                            // yyyy-MM-dd part is compared).
                            String planName = tableDoPlanyEntity.content;
                            ToastDialog.normalToast(BringFoodMenuActivity.this, "亲，" + planName + "已经添加过啦，可直接在列表中进行修改！");
                        } else {
                            intent = new Intent(BringFoodMenuActivity.this, FoodAndMenuDetailActivity.class);
                            intent.putExtra("foodsportId", foodId);
                            startActivity(intent);
                            //销毁该Activity
                            finish();
                        }
                    }
                }

            }
        });

        // 滚动事件
        gvFoodOrSport.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //滚动到列表尾部时加载下一页
                if (totalItemCount != 0 && firstVisibleItem + visibleItemCount == totalItemCount && isScroller) {
                    // Example: with 20 rows all visible, 0 + 20 equals 20; if the total is 45,
                    // startPos goes from 0 to 20 and another page is appended. At 40 rows it goes
                    // to 40, and at 45 rows nothing more loads.
                    if (totalItemCount < loadEntity.getAllCount()) {
                        // The step equals the page size of 20 set in searchFood.
                        startPos = startPos + Integer.valueOf("20");
                        searchFood();
                    }
                }
            }
        });

        nulldatamsgnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty-state link that sends the user to BringFoodOrSportAddActivity to add the
                // missing dish.
                Intent intent = new Intent(BringFoodMenuActivity.this, BringFoodOrSportAddActivity.class);
                startActivity(intent);
                //销毁该Activity
                finish();
            }
        });
    }

    /**
     * Starts a fresh list for the current typeId; resetting startPos to 0 makes addFoodAdapter
     * build a new grid adapter instead of refreshing the old one.
     */
    public void initDatas() {
        foodMenuList = new ArrayList<>();
        mAdapter.setSelectItem(typeId);
        mAdapter.notifyDataSetChanged();
        startPos = 0;
        searchFood();
    }

    // 查本地数据库食物信息数据
    private void searchFood() {
        //正在查找数据，这时候进行滚动不查询下一页
        isScroller = false;

        // A non-empty stored search text overrides the type filter: the type id is cleared and
        // foods are matched by name or spare instead.
        String name = sputil.getValue("isSearText", null);

        loadEntity = new ApiLoadEntity();
        // 判断是否有搜索操作
        if (null != name && !"".equals(name)) {
            loadEntity.setSearchName(name);
            loadEntity.setTypeId("");
        } else {
            loadEntity.setSearchName("");
            loadEntity.setTypeId(typeId);
        }

        // Offset and page size travel as strings and are passed straight to the query's limit.
        loadEntity.setStartPos(startPos + "");
        loadEntity.setPageSize("20");
        loadEntity.setOrderBy("spareTwo desc");
        boolean isNetWork = sputil.getValue("networkType", true);
        if (!isNetWork) {
            // 短线情况下，弹出警告
            CommonAlertDialogGuide commonDialog = new CommonAlertDialogGuide(this);
            commonDialog.exitActivity(this.getString(R.string.insertsurvey_dialog_network_message), this.getString(R.string.insertsurvey_dialog_success_clean), this);
        } else {
            initFoodDataBase();
        }
    }

    /**
     * Runs a count and then a paged select with the same filter, accepting both statuses D01604
     * and D01603; the local startPos is the string copy from loadEntity and shadows the field.
     */
    private void initFoodDataBase() {
        List<TableFoodEntity> tableFoodEntityList;
        String name = loadEntity.getSearchName();
        String startPos = loadEntity.getStartPos();
        String pageSize = loadEntity.getPageSize();
        String orderBy = loadEntity.getOrderBy();
        if (null != name && !"".equals(name)) {// 根据搜索的字段进行查询
            // 数组长度事先获取起来
            int totalCount = new Select().from(TableFoodEntity.class).where("  (foodName like ?  or  spare like ?) and (status = ? or status = ?) ", "%" + name + "%", "%" + name + "%", "D01604", "D01603").orderBy(" " + orderBy).count();
            // This total decides whether onScroll asks for more pages.
            loadEntity.setAllCount(totalCount);
            tableFoodEntityList = new Select().from(TableFoodEntity.class).where(" (foodName like ?  or  spare like ?) and (status = ? or status = ?) ", "%" + name + "%", "%" + name + "%", "D01604", "D01603").orderBy(" " + orderBy).limit(startPos, pageSize).execute();
        } else {
            // 数组长度事先获取起来
            int totalCount = new Select().from(TableFoodEntity.class).where("  foodTypeId = ? and (status = ? or status = ?)", typeId, "D01604", "D01603").orderBy(" " + orderBy).count();
            loadEntity.setAllCount(totalCount);
            // 数组添加数据
            tableFoodEntityList = new Select().from(TableFoodEntity.class).where("  foodTypeId = ? and (status = ? or status = ?) ", typeId, "D01604", "D01603").orderBy(" " + orderBy).limit(startPos, pageSize).execute();
        }
        if (null != tableFoodEntityList && tableFoodEntityList.size() > 0) {
            for (int i = 0; i < tableFoodEntityList.size(); i++) {
                TableFoodEntity tableFoodEntity = tableFoodEntityList.get(i);
                HashMap<String, String> foodMap = new HashMap<>();
                String foodId = tableFoodEntity.foodId;
                String foodName = tableFoodEntity.foodName;
                String foodIcon = tableFoodEntity.foodIcon;
                String foodKcal = tableFoodEntity.foodKcal;
                // A missing calorie value is shown as "0.00".
                if (null == foodKcal || "".equals(foodKcal)) {
                    foodKcal = "0.00";
                }
                foodMap.put("id", foodId);
                foodMap.put("name", foodName);
                foodMap.put("kcal", foodKcal);
                foodMap.put("img", foodIcon);
                foodMenuList.add(foodMap);
            }
        }
        addFoodAdapter();
        // Paging is re-enabled only after the rows are in the adapter.
        isScroller = true;
    }

    private void addFoodAdapter() {
        // 无数据时显示的视图
        LinearLayout nulldata = (LinearLayout) findViewById(R.id.nulldata);
        nulldata.setVisibility(View.GONE);

        // For later pages the existing adapter is only refreshed; page 0 builds a new adapter over
        // the list that initDatas just replaced.
        if (startPos > 0) {
            foodSportAdapter.setSeclection(selectGridView);
            foodSportAdapter.notifyDataSetChanged();
        } else {
            // 把 foodList 填充到GridView中
            foodSportAdapter = new FoodSportListAdapter(BringFoodMenuActivity.this, foodMenuList);
            foodSportAdapter.setSeclection(selectGridView);
            // 添加并且显示
            gvFoodOrSport.setAdapter(foodSportAdapter);
        }

        // 列表显示处理
        if (foodSportAdapter.getCount() == 0) {
            TextView txtView = (TextView) findViewById(R.id.nulldatamsg);
            TextView txtViewnew = (TextView) findViewById(R.id.nulldatamsgnew);
            txtView.setText("哎呀！菜谱库找不到这道菜，没关系，自己动手加入！");
            txtViewnew.setText("立即加入菜谱库");
            nulldata.setVisibility(View.VISIBLE);
            gvFoodOrSport.setVisibility(View.GONE);
        } else {
            nulldata.setVisibility(View.GONE);
            gvFoodOrSport.setVisibility(View.VISIBLE);
        }
    }

    // 初始化食物类型
    private void initFoodMenuType() {
        typeList = new ArrayList<>();
        // 正常的类型才会获取到
        List<TableFoodTypeEntity> foodTypeEntityList = new Select().from(TableFoodTypeEntity.class).where(" status = ?", "D02102").orderBy(" Id").execute();
        if (null != foodTypeEntityList && foodTypeEntityList.size() > 0) {
            for (int i = 0; i < foodTypeEntityList.size(); i++) {
                TableFoodTypeEntity tableFoodTypeEntity = foodTypeEntityList.get(i);
                HashMap<String, String> typeMap = new HashMap<>();
                String foodTypeId = tableFoodTypeEntity.foodTypeId;
                String foodTypeName = tableFoodTypeEntity.foodTypeName;
                typeMap.put("id", foodTypeId);
                typeMap.put("name", foodTypeName.trim());
                typeList.add(typeMap);
                // When no type id was saved, the first type in Id order (status D02102 only)
                // becomes the selection.
                if (null == typeId || "".equals(typeId)) {
                    typeId = foodTypeId;
                }
            }
        }
        // Builds a first strip adapter; addTypeAdapter replaces it right after.
        mAdapter = new HorizontalScrollViewAdapter(this, typeList, typeId);
        mHorizontalScrollView.initDatas(mAdapter);
    }
}
