/*
 * Shows a paged grid of foods or sports read from the local database, with a horizontal strip of
 * categories above it. onStart reads saved preferences, seeds the tables if needed, builds the
 * category list and then loads the first page. Choosing a category or scrolling to the end of the
 * grid goes through searchSportOrFood, which fills loadEntity and queries twenty rows at a time.
 * The fields typeId, startPos, food_or_sportList and loadEntity are shared by these steps, so
 * initDatas must reset the list and position before a new category loads. Tapping an item checks
 * the survey or plan table for a duplicate entry and otherwise opens the matching detail screen.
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
import qmw.jf.common.util.LoadTools;
import qmw.jf.common.util.SqliteDataBaseUtil;
import com.eltevex.widget.QmwHorizontalScrollView;
import qmw.jf.entity.TableDoPlanyEntity;
import qmw.jf.entity.TableFoodEntity;
import qmw.jf.entity.TableFoodTypeEntity;
import qmw.jf.entity.TableMonetaryunitEntity;
import qmw.jf.entity.TableSportEntity;
import qmw.jf.entity.TableSportTypeEntity;
import qmw.jf.entity.TableSurveyEntity;
import qmw.jf.model.SaveFoodSportDto;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

/**
 * 享食,享动列表
 * 
 */
public class BringFoodSportListActivity extends HealthBaseActivity {

	// 食物或运动列表数据
	private List<HashMap<String, String>> food_or_sportList = new ArrayList<HashMap<String, String>>();

	@InjectView(R.id.food_sport_list_galleryFoodTypeId)
	QmwHorizontalScrollView mHorizontalScrollView;

	@InjectView(R.id.food_sport_list_gvFoodId)
	GridView gvFoodOrSport;
	// 分类列表数据
	private List<HashMap<String, String>> typeList;
	
	@InjectView(R.id.nulldatamsgnew)
	TextView nulldatamsgnew;
	

	// 定义一个适配器
	private FoodSportListAdapter foodSportAdapter;

	// 单击的是食物还是运动
	private String breakfast_type;
	// 运动类型或者食物类型
	private String typeId;
	// 运动或者食物ID
	private String foodId;

	/**
	 * Holds the query built by searchSportOrFood: search name or category, start position, page
	 * size "20" and sort order. It also holds the total row count from the count query, which
	 * onScroll compares against to stop paging.
	 */
	private ApiLoadEntity loadEntity;

	// ListView开始查询位置
	private int startPos = 0;
	// 是否到底
	private boolean isScroller = true;

	// 判断是从问卷过来的还是APP的主列表过来的
	private String intentUrl;

	// 问卷的时间
	private String day;
	// 用户的ID
	private String userId;
	// 执行计划的userId
	private String targetId;
	// 用户的体重
	private String userWeight;

	// 判断点击的是哪一行
	private int checkPosition;

	/**
	 * Adapter of the category strip. It is created in addTypeAdapter and must exist before
	 * initDatas runs, because initDatas marks the selected category on it.
	 */
	private HorizontalScrollViewAdapter mAdapter;

	/**
	 * Selection map taken from the saved SaveFoodSportDto, or an empty map when none is stored;
	 * every grid adapter receives it through setSeclection.
	 */
	private Map<String, String> selectGridView = null;

	private SaveFoodSportDto saveFoodSportDto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, and ButterKnife.inject
		// must follow setContentView so the injected views already exist.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.food_sport_list);
		ButterKnife.inject(this);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// 当前页面必须放到这里，不要放到oncreate,否则每次回到主页面再跳转到当前页面不执行
		HealthApplication hApp = (HealthApplication) getApplicationContext();
		// When setStartActivityName returns true, the rest of onStart is skipped, including every
		// database load.
		boolean isStartLoad = hApp.setStartActivityName(this.getClass()
				.getName());
		if (isStartLoad) {
			return;
		}
		// 获取用户的ID
		userId = sputil.getValue("userId", null);
		// 获取用户目标的ID
		targetId = sputil.getValue("targetIdKey", null);
		// A stored networkType of false shows the network dialog, but onStart still goes on to
		// load the screen.
		Boolean isNetWork = sputil.getValue("networkType", true);
		if (!isNetWork) {
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
			guideDialog.exitActivity(getString(R.string.insertsurvey_dialog_network_message),
					getString(R.string.insertsurvey_dialog_success_clean),
					BringFoodSportListActivity.this);
		}

		// Order matters here. Preferences fill breakfast_type and typeId first, then listeners are
		// attached, then the category list is built (which may default typeId), and only then does
		// addTypeAdapter trigger the first page load.
		getValueByShare();

		initControllerClick();

		// 搜索二级分类数据
		searchTypeByDB();
		addTypeAdapter();

	}

	// 获取分享对象里的值
	private void getValueByShare() {
		// Defaults when nothing is stored are day "1", breakfast_type "D01801" and intentUrl
		// "intentSurveyList". Every check in this class singles out only "D01804", so the default
		// takes the food branch.
		day =sputil.getValue("isday", "1");
		breakfast_type =sputil.getValue("isbreakfastlangch", "D01801");
		// 根据单击类型判断展示类型
		intentUrl = sputil.getValue("intentUrl","intentSurveyList");
		// 获取用户的体重
		userWeight =  sputil.getValue("userWeight",null);
		// The category is restored from the key that the grid click writes for the current branch,
		// so reopening the screen returns to the last category used. A null here lets the type
		// loaders pick the first category.
		if (!"D01804".equals(breakfast_type)) {
			typeId =   sputil.getValue("foodtype_id",null);;
		} else {
			typeId =   sputil.getValue("sporttype_id", null);
		}

		saveFoodSportDto =  sputil.getObject("foodSportObject", SaveFoodSportDto.class);

		// 当用户点击搜索按钮的时候，因为启动当前的Activity是默认启动，这个时候sharePeference里面还没有值，所以从获得SaveFoodSportDto对象里面的值
		if (saveFoodSportDto != null) {
			selectGridView = saveFoodSportDto.getSelectGridView();
		} else {
			saveFoodSportDto = new SaveFoodSportDto();
			selectGridView = new HashMap<String, String>();
		}

	}

	/**
	 * 页面的处理事件
	 */
	private void initControllerClick() {

		// 初始化左右滚动控件
		mHorizontalScrollView
				.setOnItemClickListener(new QmwHorizontalScrollView.OnItemClickListener() {
					@Override
					public void onClick(View view, int position) {
						// Highlights the tapped category, then replaces typeId and reloads the
						// grid from the first page.
						view.setBackgroundColor(Color.parseColor("#72DAE0"));
						typeId = typeList.get(position).get("id");
						initDatas();
					}
				});

		// 食物或者运动GridView的点击事件
		gvFoodOrSport
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						
						// Remembers the current category under the food or sport key before
						// leaving; getValueByShare reads it back next time.
						if (!"D01804".equals(breakfast_type)) {
							sputil.setValue("foodtype_id", typeId);
						} else {
							sputil.setValue("sporttype_id", typeId);
						}


						checkPosition = position;
						HashMap<String, String> fsMap = food_or_sportList
								.get(checkPosition);
						// checkPosition indexes food_or_sportList, which holds every row loaded so
						// far in grid order, so a position on a later page still finds its row.
						foodId = fsMap.get("id");
						Intent detailsIntent = new Intent();
						Boolean isNetWork = sputil.getValue("networkType", true);
						// With networkType false, the dialog is shown and nothing else happens.
						// Otherwise intentUrl chooses which table is checked for a duplicate; for
						// any value other than the three handled names, the tap does nothing.
						if (!isNetWork) {
							CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(
							        BringFoodSportListActivity.this);
							guideDialog
									.exitActivity(getString(R.string.insertsurvey_dialog_network_message),
											getString(R.string.insertsurvey_dialog_success_clean),
											BringFoodSportListActivity.this);
						} else {
							// 判断用户是要添加问卷还是加看执行计划
							if (intentUrl != null
									&& intentUrl.equals("intentSurveyList")) {
								// 先查询数据表，看用户是否加过本条数据
								TableSurveyEntity surveyEntity = new Select()
										.from(TableSurveyEntity.class)
										.where(" surveyFoodSportId = ? and surveyUserId = ? and surveyType = ? and surveyDay = ?",
												foodId, userId, breakfast_type,day).executeSingle();
								// 当前记录存在
								if (surveyEntity != null) {
									// An entry already exists for this item, user, type and day,
									// so only a toast naming it is shown and the screen stays
									// open.
									String surveyName = surveyEntity.surveyFoodSportName;
									ToastDialog
											.normalToast(
													BringFoodSportListActivity.this,
													"亲，"
															+ surveyName
															+ "已经添加过啦，可直接在列表中进行修改！");
								} else {
								
									// The sport detail screen is chosen only for "D01804"; every
									// other type opens the food detail screen.
									if (!"D01804".equals(breakfast_type)) {
										detailsIntent.setClass(
												BringFoodSportListActivity.this,
												FoodAndMenuDetailActivity.class);
									} else {
										detailsIntent
												.setClass(
														BringFoodSportListActivity.this,
														SportDetailActivity.class);
									}
									// 当前记录为空，进行插入操作
									// 当一行数据点击进去的时候，把食物或者运动的ID传过去
									detailsIntent.putExtra("foodsportId",
											foodId);
									startActivity(detailsIntent);
									// The list finishes after opening the detail screen, so back
									// navigation does not return to it.
									finish();

								}
								
							} else if (intentUrl != null
									&& (intentUrl.equals("intentDoPlanList") || intentUrl
											.equals("intentBringMain"))) {
								
								// Compares only the date part of startTime with today's date, both
								// formatted as yyyy-MM-dd through strftime. It also matches the
								// item, the user, the stored plan target, the type and the fixed
								// spare value "D00802".
								TableDoPlanyEntity doPlanyEntity = new Select()
										.from(TableDoPlanyEntity.class)
										.where(" foodId = ? and userId = ? and userPlanId = ? and spare = ? and question = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))",
												foodId, userId, targetId, "D00802",
												breakfast_type,DateUtil.getCurretDay("yyyy-MM-dd")).orderBy(" spareThree")
										.executeSingle();
								// 当前记录存在
								if (doPlanyEntity != null) {
									String planName = doPlanyEntity.content;
									ToastDialog
											.normalToast(
													BringFoodSportListActivity.this,
													"亲，"
															+ planName
															+ "已经添加过啦，可直接在列表中进行修改！");
								} else {
									if (!"D01804".equals(breakfast_type)) {
										detailsIntent.setClass(
												BringFoodSportListActivity.this,
												FoodAndMenuDetailActivity.class);
									} else {
										detailsIntent
												.setClass(
														BringFoodSportListActivity.this,
														SportDetailActivity.class);
									}
									// 当前记录为空，进行插入操作
									// 当一行数据点击进去的时候，把食物或者运动的ID传过去
									detailsIntent.putExtra("foodsportId",
											foodId);
									startActivity(detailsIntent);
									finish();
								}
							}
						}
					}
				});

		// 滚动监听事件
		gvFoodOrSport.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// 如果totalItemCount = 0则正在加载。
				// >loadEntity.getAllCount() 如果当前个数已经大于总个数则不在加载了
				if (totalItemCount != 0
						&& (firstVisibleItem + visibleItemCount == totalItemCount && isScroller && totalItemCount < loadEntity
								.getAllCount())) {
					// Advances by the same page size of twenty that searchSportOrFood requests.
					// Example with allCount 45: the first page gives 20 rows; reaching row 20
					// loads from offset 20 (40 rows), then from offset 40 (45 rows); then 45 < 45
					// fails and paging stops.
					startPos = startPos + Integer.valueOf("20");
					// 加载下一页数据
					searchSportOrFood();
				}
			}

		});

		// 失败提示连接事件
		nulldatamsgnew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The empty-state link leads to the screen for adding a new food or sport, and
				// closes this list.
				Intent intent = new Intent(BringFoodSportListActivity.this,
						BringFoodOrSportAddActivity.class);
				startActivity(intent);
				finish();
			}

		});
	}

	/**
	 * 开始搜索
	 */
	private void searchTypeByDB() {
		// 未经预加载界面进来时（如豌豆宝宝直接打开的首页），补上它所加载的分类、单位和食物、运动
		if (new Select().from(TableFoodTypeEntity.class).count() == 0) {
			// Categories and units are seeded only when their tables are empty. initFoodSportData
			// for the food and sport tables runs on every pass.
			LoadTools.initData(this);
		}
		if (new Select().from(TableMonetaryunitEntity.class).count() == 0) {
			LoadTools.initMonData(this);
		}
		SqliteDataBaseUtil.initFoodSportData(this, "t_food.sql", TableFoodEntity.class);
		SqliteDataBaseUtil.initFoodSportData(this, "t_sport.sql", TableSportEntity.class);
		// 当单击事进来的时根据点击的顶部头判断事遍历运动还是食物
		if (!"D01804".equals(breakfast_type)) {

			// 初始化二级分类数据
			initFoodTypeDataBase();

		} else {
			// 初始化运动的二级分类数据
			initSportTypeDataBase();

		}
	}

	/**
	 * 初始化食物二级分类数据
	 */
	private void initFoodTypeDataBase() {
		typeList = new ArrayList<HashMap<String, String>>();
		// Only categories with status "D02101" are listed, ordered by the summed spareTwo of their
		// foods, highest first; spareTwo is also the sort key of the item pages.
		List<TableFoodTypeEntity> foodTypeEntityList = new Select()
				.from(TableFoodTypeEntity.class).where(" status = ?", "D02101").orderBy(" (SELECT SUM(t_food.spareTwo) from t_food where t_food.foodTypeId = t_foodtype.foodTypeId) desc")
				.execute();
		if (foodTypeEntityList != null && foodTypeEntityList.size() > 0) {
			for (int i = 0; i < foodTypeEntityList.size(); i++) {
				HashMap<String, String> typeMap = new HashMap<String, String>();
				TableFoodTypeEntity foodTypeEntity = foodTypeEntityList.get(i);
				String foodTypeId = foodTypeEntity.foodTypeId;
				String foodTypeName = foodTypeEntity.foodTypeName;
				typeMap.put("id", foodTypeId);
				typeMap.put("name", foodTypeName);
				typeList.add(typeMap);
				// Without a stored category, the first row wins: it sets typeId, and every later
				// row sees it non-null. For example, rows A, B, C with no stored id give typeId A.
				if (this.typeId == null || "".equals(this.typeId)) {
					typeId = foodTypeId;
				}
			}
		}
	}

	/**
	 * 初始化运动二级分类数据
	 */
	private void initSportTypeDataBase() {
		typeList = new ArrayList<HashMap<String, String>>();
		// Only sport categories with parentId "0" are listed, ordered in the same way by the
		// summed spareTwo of their sports.
		List<TableSportTypeEntity> tableSportTypeEntityList = new Select()
				.from(TableSportTypeEntity.class)
				.where(" parentId = ?", "0")
				.orderBy(" (SELECT SUM(spareTwo) from t_sport where t_sport.sportTypeId = t_sporttype.sportTypeId) DESC")
				.execute();
		if (tableSportTypeEntityList != null
				&& tableSportTypeEntityList.size() > 0) {
			for (int i = 0; i < tableSportTypeEntityList.size(); i++) {
				HashMap<String, String> typeMap = new HashMap<String, String>();
				TableSportTypeEntity sportTypeEntity = tableSportTypeEntityList
						.get(i);
				String sportTypeId = sportTypeEntity.sportTypeId;
				String sportTypeName = sportTypeEntity.sportTypeName;
				typeMap.put("id", sportTypeId);
				typeMap.put("name", sportTypeName);
				typeList.add(typeMap);
				// 初始化
				if (this.typeId == null || "".equals(this.typeId)) {
					typeId = sportTypeId;
				}
			}
		}
	}

	/**
	 * 搜索食物或者运动数据
	 */
	private void searchSportOrFood() {
		// Cleared here and set again after the grid updates, so onScroll does not request another
		// page while one is loading.
		isScroller = false;
		// 当是搜索时，获取搜索的内容
		String name = sputil.getValue("isSearText",null);

		loadEntity = new ApiLoadEntity();

		// A stored search text takes over: the query matches by name across all categories and the
		// type id is blanked. Otherwise the query filters by the current typeId.
		if (name != null && !"".equals(name)) {
			loadEntity.setSearchName(name);
			loadEntity.setTypeId("");
		} else {
			loadEntity.setSearchName("");
			loadEntity.setTypeId(typeId);
		}

		// startPos is read here, so callers must update it before the call: initDatas sets 0 and
		// onScroll adds 20.
		loadEntity.setStartPos(startPos + "");
		loadEntity.setPageSize("20");
		// 增加当前用户的体重来保证运动的数据
		if ("D01804".equals(breakfast_type)) {
			// User weight is sent only for sports, where initSportDataBase uses it to filter rows
			// by their weight range.
			loadEntity.setUserWeight(userWeight);
		}
		// 按照搜索次数的大小排序
		loadEntity.setOrderBy("spareTwo" + " desc");
		Boolean isNetWork = sputil.getValue("networkType", true);
		if (!isNetWork) {
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
			guideDialog.exitActivity(getString(R.string.insertsurvey_dialog_network_message),
					getString(R.string.insertsurvey_dialog_success_clean), this);
			return;
		}
		setFanListener();
	}

	/**
	 * 根据类型加载食物或运动数据
	 */
	private void setFanListener() {
		// 当单击事进来的时根据点击的顶部头判断事遍历运动还是食物
		if (!"D01804".equals(breakfast_type)) {
			// 初始化食物数据
			initFoodDataBase();

		} else {
			// 初始化运动数据
			initSportDataBase();
		}

	}

	/**
	 * 初始化食物数据
	 */
	private void initFoodDataBase() {
		List<TableFoodEntity> tableFoodEntityList = null;
		String name = loadEntity.getSearchName();
		// This local startPos is the string copy from loadEntity and shadows the field;
		// addFoodOrSportAdapter still reads the field.
		String startPos = loadEntity.getStartPos();
		String pageSize = loadEntity.getPageSize();
		String orderBy = loadEntity.getOrderBy();
		if (name != null && !"".equals(name)) {
			
			// The count uses the same filter as the page query but without the limit, giving the
			// total that onScroll pages against.
			int totalCount = new Select()
			.from(TableFoodEntity.class)
			.where("  (foodName like ?  or  spare like ?) and (status = ? or status = ?)","%" + name + "%", "%" + name + "%", "D01602", "D01601").orderBy(" " + orderBy).count();
			loadEntity.setAllCount(totalCount);

			// The name search looks in both foodName and spare, with the text wrapped in % for a
			// substring match. It keeps only rows with status "D01602" or "D01601".
			tableFoodEntityList = new Select()
					.from(TableFoodEntity.class)
					.where(" (foodName like ?  or  spare like ?) and (status = ? or status = ?)",
							"%" + name + "%", "%" + name + "%", "D01602", "D01601")
					.orderBy(" " + orderBy).limit(startPos, pageSize).execute();

		} else {

			int totalCount = new Select()
			.from(TableFoodEntity.class)
			.where("  foodTypeId = ? and (status = ? or status = ?) ", typeId,
					"D01602", "D01601").orderBy(" " + orderBy).count();
			loadEntity.setAllCount(totalCount);
			
			tableFoodEntityList = new Select()
					.from(TableFoodEntity.class)
					.where("  foodTypeId = ? and (status = ? or status = ?)",
							typeId, "D01602", "D01601")
					.orderBy(" " + orderBy).limit(startPos, pageSize).execute();

		}

		if (tableFoodEntityList != null && tableFoodEntityList.size() > 0) {
			for (int i = 0; i < tableFoodEntityList.size(); i++) {
				TableFoodEntity foodEntity = tableFoodEntityList.get(i);
				HashMap<String, String> foodMap = new HashMap<String, String>();
				String foodId = foodEntity.foodId;
				String foodName = foodEntity.foodName;
				String foodIcon = foodEntity.foodIcon;
				String foodKcal = foodEntity.foodKcal;
				foodMap.put("id", foodId);
				foodMap.put("name", foodName);
				foodMap.put("kcal", foodKcal);
				foodMap.put("img", foodIcon);
				// Rows are appended, so each page extends the list already shown; only initDatas
				// starts a fresh list.
				food_or_sportList.add(foodMap);
			}
		}

		addFoodOrSportAdapter();
		isScroller = true;
	}

	/**
	 * 初始化运动数据
	 */
	private void initSportDataBase() {

		List<TableSportEntity> tableSportEntityList = null;

		String name = loadEntity.getSearchName();
		String startPos = loadEntity.getStartPos();
		String pageSize = loadEntity.getPageSize();
		String orderBy = loadEntity.getOrderBy();
		// 当前用重向上取整
		double weight = Double.parseDouble(userWeight);
		// Rounds the weight up to a whole number, then strips the decimals from its string form.
		// For example, "72.3" becomes 73.0, then the string "73.0", then "73"; "70" stays "70".
		weight = (int) Math.ceil(weight);
		userWeight = weight + "";
		userWeight = userWeight.substring(0, userWeight.indexOf("."));
		if (name != null && !"".equals(name)) {
			
			// Sports are kept only when the rounded weight falls between startWeight and
			// endWeight, in both the count and the page query.
			int totalCount = new Select()
			.from(TableSportEntity.class)
			.where(" sportName like ?  and startWeight <= ? and endWeight >= ?","%" + name + "%", userWeight, userWeight).orderBy(" " + orderBy).count();
			loadEntity.setAllCount(totalCount);

			tableSportEntityList = new Select()
					.from(TableSportEntity.class)
					.where(" sportName like ?  and startWeight <= ? and endWeight >= ?",
							"%" + name + "%", userWeight, userWeight)
					.orderBy(" " + orderBy).limit(startPos, pageSize).execute();

		} else {

			int totalCount = new Select()
			.from(TableSportEntity.class)
			.where(" sportTypeId = ?  and startWeight <= ? and endWeight >= ?",typeId, userWeight, userWeight).orderBy(" " + orderBy).count();
			loadEntity.setAllCount(totalCount);
			
			tableSportEntityList = new Select()
					.from(TableSportEntity.class)
					.where(" sportTypeId = ?  and startWeight <= ? and endWeight >= ?",
							typeId, userWeight, userWeight)
					.orderBy(" " + orderBy).limit(startPos, pageSize).execute();

		}
		if (tableSportEntityList != null && tableSportEntityList.size() > 0) {
			for (int i = 0; i < tableSportEntityList.size(); i++) {
				// Each sport row gets the same id, name, kcal and img keys as a food row, so one
				// adapter serves both branches.
				TableSportEntity sportEntity = tableSportEntityList.get(i);
				HashMap<String, String> sportMap = new HashMap<String, String>();
				String sportId = sportEntity.sportId;
				String sportIcon = sportEntity.sportIcon;
				String sportName = sportEntity.sportName;
				String sportKcal = sportEntity.kcal;
				String endWeight = sportEntity.endWeight;
				sportMap.put("id", sportId);
				sportMap.put("name", sportName);
				sportMap.put("kcal", sportKcal);
				sportMap.put("img", sportIcon);
				food_or_sportList.add(sportMap);
			}
		}

		addFoodOrSportAdapter();

		isScroller = true;
	}

	/**
	 * 添加食物类型列表适配器
	 */
	private void addTypeAdapter() {
		// The current typeId is both passed in and set as the selected item, so the strip
		// highlights the category being loaded.
		mAdapter = new HorizontalScrollViewAdapter(this, typeList, typeId);
		mAdapter.setSelectItem(typeId);
		mHorizontalScrollView.initDatas(mAdapter);
		initDatas();

	}

	/**
	 * 初始化获取上的数据
	 */
	public void initDatas() {
		// 当用户每次单击都要清空列表数据，重新开始查询
		food_or_sportList = new ArrayList<HashMap<String, String>>();
		// 第一次页面加载时加载第一个， 此后点击事件，把里面的数据进行替换
		mAdapter.setSelectItem(typeId);
		mAdapter.notifyDataSetChanged();
		// startPos must be 0 before the search, both for the query offset and so that
		// addFoodOrSportAdapter builds a new adapter on the new list instead of refreshing the old
		// one.
		startPos = 0;
		searchSportOrFood();

	}

	/**
	 * 加载食物或者运动适配器
	 */
	private void addFoodOrSportAdapter() {
		// Hides the empty-state layout and shows the grid up front; the count check below sets the
		// final visibility.
		LinearLayout nulldata = (LinearLayout) findViewById(R.id.nulldata);
		nulldata.setVisibility(View.GONE);
		gvFoodOrSport.setVisibility(View.VISIBLE);
		// For later pages, the rows were appended to the same list instance that was passed to the
		// existing adapter, so only a refresh is needed. On the first page, a new adapter is made
		// over the new list.
		if (this.startPos > 0) {
			foodSportAdapter.setSeclection(selectGridView);
			foodSportAdapter.notifyDataSetChanged();
		} else {
			foodSportAdapter = new FoodSportListAdapter(this, food_or_sportList);
			foodSportAdapter.setSeclection(selectGridView);
			gvFoodOrSport.setAdapter(foodSportAdapter);
		}

		// With no rows, the grid is hidden and the empty-state layout is shown. Its texts are
		// replaced only for sport, so the food case keeps the layout's own text.
		if (foodSportAdapter.getCount() == 0) {
			TextView txtView = (TextView) findViewById(R.id.nulldatamsg);
			TextView txtViewnew = (TextView) findViewById(R.id.nulldatamsgnew);
			if ("D01804".equals(breakfast_type)) {
				txtView.setText("哎呀！运动库找不到运动，没关系，自己动手加入！");
				txtViewnew.setText("立即加入运动库");
			}
			nulldata.setVisibility(View.VISIBLE);
			gvFoodOrSport.setVisibility(View.GONE);

		} else {
			nulldata.setVisibility(View.GONE);
			gvFoodOrSport.setVisibility(View.VISIBLE);
		}
	}
}
