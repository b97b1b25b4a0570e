/*
 * Lets the user pick entries from TableSportEntity, one category at a time, and passes the chosen
 * ids on to EverydayLifeListActivity. onStart reads the user, day and meal type from settings and
 * preloads that day's stored selections. It then fills the horizontal menu with categories and
 * shows the grid for the current category. selectGridView is the shared selection state: the grid
 * adapter reads it to mark items, tvCount shows its size, and the next button turns its keys into
 * a comma-separated string. Leaving by back, menu or the exit button opens SurveyViewInfoActivity
 * and closes this screen.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.adapter.FoodSportListAdapter;
import qmw.jf.common.adapter.HorizontalScrollViewAdapter;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import com.eltevex.widget.QmwHorizontalScrollView;
import qmw.jf.entity.TableSportEntity;
import qmw.jf.entity.TableSportTypeEntity;
import qmw.jf.entity.TableSurveyEntity;
import qmw.jf.model.SaveFoodSportDto;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.orm.query.Select;

/**
 * 日常选择
 * 
 */
public class EverydayLifeActivity extends HealthBaseActivity {

	/** 日期 */
	private String day;
	/** 用户ID */
	private String userId;
	/** 对象ID  */
	private String targetId;
	/**  餐类型 */
	private String type;
	/** 食物运动ID  */
	private String everyId;
	/** 保存基本数据 */
	private SaveFoodSportDto saveFoodSportDto;
	/** 标题文字 */
	@InjectView(R.id.top_food_sport_save_titleId)
	TextView tvMessage;
	/** 横向菜单 */
	@InjectView(R.id.food_sport_list_galleryFoodTypeId)
	QmwHorizontalScrollView mHorizontalScrollView;
	/** 食物或运动集合对象  */
	@InjectView(R.id.food_sport_list_gvFoodId)
	GridView gvFoodOrSport;
	/** 界面底部，下一步布局 */
	@InjectView(R.id.liXiayibu)
	LinearLayout liXiayibu;
	/** 下一步按钮 */
	@InjectView(R.id.xiayibu)
	Button xiayibu;
	/** 显示选中条数 */
	@InjectView(R.id.top_food_sport_save_countId)
	TextView tvCount;
	/** 标题栏 */
	@InjectView(R.id.titleId)
	LinearLayout titleId;
	/** 食物或运动列表点击位置 */
	private int checkPosition;
	/** 横向菜单集合类型ID  */
	private String typeId;
	/** 食物或运动集合对象 */
	private List<HashMap<String, String>> food_or_sportList;
	/** 选中项ID集合 */
	private Map<String, String> selectGridView = null;
	/** 食物或运动数据适配器 */
	private FoodSportListAdapter foodSportAdapter;
	/** 横向菜单分类数据集合 */
	ArrayList<HashMap<String, String>> typeList = null;
	/** 横向菜单分类数据适配器 */
	private HorizontalScrollViewAdapter mAdapter;
	/**接口返回路径 */
	private String intentUrl;
	/** 保存所有数据ID */
	private String ids = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to come before setContentView, or Android throws an
		// AndroidRuntimeException. ButterKnife.inject needs the layout already set, so it comes
		// last.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.food_sport_list);
		ButterKnife.inject(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication myApp = (HealthApplication) this.getApplicationContext();
		// When setStartActivityName returns true, the rest of onStart is skipped, so nothing is
		// reloaded and the current selection is left as it is.
		boolean controlLoad = HealthApplication.setStartActivityName(this.getClass().getName());
		if (controlLoad) {
			return;
		}
		
		// If a key is missing, userId and targetId become null, day becomes "1", type becomes
		// "D01801" and intentUrl becomes "intentSurveyList".
		userId = sputil.getValue("userId", null);
		targetId = sputil.getValue("targetIdKey", null);
		day = sputil.getValue("isday","1");
		type = sputil.getValue("isbreakfastlangch", "D01801");
		intentUrl = sputil.getValue("intentUrl", "intentSurveyList");
		
		/**获取对象是否存在*/
		saveFoodSportDto =null;
		// saveFoodSportDto was just set to null, so the else branch always runs. Each pass starts
		// with a new DTO and an empty map, which initDataId then refills from the database.
		if (saveFoodSportDto != null) {
			selectGridView = saveFoodSportDto.getSelectGridView();
		} else {
			saveFoodSportDto = new SaveFoodSportDto();
			selectGridView = new HashMap<String, String>();
		}
		tvMessage.setText("日常选择");
		titleId.setVisibility(View.VISIBLE);
		liXiayibu.setVisibility(View.VISIBLE);
		// The order of these calls matters. initDataId fills the selection before any adapter
		// receives it, and searchTypeByDB sets typeList and typeId, which addTypeAdapter needs.
		// The click listeners only use the adapters when a click happens, so they can be attached
		// first.
		isNetWork();
		initDataId();
		initControllerClick();
		searchTypeByDB();
		addTypeAdapter();
		// The count shows the preloaded rows. For example, three stored rows with distinct ids
		// show "3条".
		tvCount.setText(selectGridView.size() + "条");
	}
	
	private void isNetWork(){
		// When the setting is absent, networkType defaults to true. When it is false, a dialog is
		// shown, but onStart still goes on loading data afterwards.
		boolean netWorkType = sputil.getValue("networkType", true);
		if(!netWorkType){
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
			guideDialog.exitActivity(getString(R.string.insertsurvey_dialog_network_message), 
					getString(R.string.insertsurvey_dialog_success_clean),
					this);
		}
	}
		
		
	/**
	 * 查询数据库中点击了哪些是食物或运动
	 */
	private void initDataId() {
		// Matches the current user, meal type and day. Each surveyFoodSportId is used as both key
		// and value, so duplicate ids collapse into a single entry.
		String where = " surveyUserId = ? and surveyType = ? and surveyDay = ?";
		List<TableSurveyEntity> tableSurveyEntityList = new Select().from(TableSurveyEntity.class).where(where, userId,type,day).execute();
		if (tableSurveyEntityList != null && tableSurveyEntityList.size() > 0) {
			for (int i = 0; i < tableSurveyEntityList.size(); i++) {
				String id = tableSurveyEntityList.get(i).surveyFoodSportId;
				selectGridView.put(id, id);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu both lead to rtnPage. super.onKeyDown still runs afterwards with the same
		// key.
		if ((KeyEvent.KEYCODE_BACK == keyCode) || 
			(KeyEvent.KEYCODE_MENU == keyCode )) {
			rtnPage();

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 返回上一页
	 */
	@OnClick(R.id.top_food_sport_save_btnExitId)
	public void rtnPage() {
		// Opens SurveyViewInfoActivity explicitly rather than relying on the back stack, and
		// finish removes this screen.
		Intent intent = new Intent(EverydayLifeActivity.this, SurveyViewInfoActivity.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * 初始化点击事件
	 */
	private void initControllerClick() {
		mHorizontalScrollView.setOnItemClickListener(new QmwHorizontalScrollView.OnItemClickListener() {
			@Override
			public void onClick(View view, int position) {
				// typeId comes from the tapped position in typeList. The setSeclection call acts
				// on the current adapter, but initDatas then replaces it with a new adapter that
				// also receives selectGridView.
				view.setBackgroundColor(Color.parseColor("#72DAE0"));
				typeId = (String) typeList.get(position).get("id");
				foodSportAdapter.setSeclection(selectGridView);
				initDatas();
			}
		});

		gvFoodOrSport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping an item toggles its id in selectGridView. For example, tapping the same
				// item twice moves the count from 0 to 1 and back to 0. Both branches reattach the
				// adapter and pass it the same map so the grid marks redraw. The add branch's size
				// check always passes, because the map has just received an entry.
				checkPosition = position;
				    everyId = (String) food_or_sportList.get(checkPosition).get("id");
					if (selectGridView.get(everyId) != null) {
						selectGridView.remove(everyId);
						gvFoodOrSport.setAdapter(foodSportAdapter);
						foodSportAdapter.setSeclection(selectGridView);
						foodSportAdapter.notifyDataSetChanged();
						tvCount.setText(selectGridView.size() + "条");
					} else {
						selectGridView.put(everyId, everyId);
						gvFoodOrSport.setAdapter(foodSportAdapter);
						foodSportAdapter.setSeclection(selectGridView);
						if (selectGridView != null && selectGridView.size() != 0) {
							tvCount.setText(selectGridView.size() + "条");
						}
				}
			}
		});
	
		xiayibu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ids is rebuilt from the current selection on every click. With nothing selected,
				// a toast is shown and the screen stays open.
				initDataIds();
				if (selectGridView != null && selectGridView.size() == 0) {
					ToastDialog.normalToast(getApplicationContext(), "亲，还没有选中数据吆！");
				} else {
				Intent intent = new Intent(EverydayLifeActivity.this, EverydayLifeListActivity.class);
				intent.putExtra("everyIds", ids);
				startActivity(intent);
				finish();
				}
			}});			

	}
	
	/**
	 * 保存数据Id
	 */
	private void initDataIds() {
		// Resetting ids first keeps repeated clicks from appending to the previous string. For
		// example, keys a and b give "a,b," and then "a,b". The size check avoids calling
		// substring(0, -1) on an empty string. The order follows HashMap iteration, not the order
		// of the taps.
		this.ids = "";
		Iterator<Map.Entry<String, String>> it = selectGridView.entrySet().iterator();
		if (selectGridView.size() != 0) {
			while (it.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
				Object key = entry.getKey();
				ids += key + ",";
			}
			ids = ids.substring(0, ids.length() - 1);
		}
	}
	
	/**
	 * 初始化数据
	 */
	private void initDatas() {
		// A fresh list is built for each category, and mAdapter is told which category to
		// highlight before the grid reloads.
		food_or_sportList = new ArrayList<HashMap<String, String>>();
		mAdapter.setSelectItem(typeId);
		mAdapter.notifyDataSetChanged();
		searchInitData();
	}
	
	/**
	 * 从数据库中获取数据 食物列表 运动列表
	 */
	private void searchInitData() {
		String where = " sportTypeId = ? and status = ?";
		// Only rows for the current typeId with status "D01702" are read. Each row becomes a map
		// with the keys id, name, kcal and img for FoodSportListAdapter. If no rows match, the
		// grid is shown empty.
		List<TableSportEntity> tableSportEntityList = new Select().from(TableSportEntity.class).where(where, typeId,"D01702").execute();
		if (tableSportEntityList != null && tableSportEntityList.size() > 0) {
			for (int i = 0; i < tableSportEntityList.size(); i++) {
				TableSportEntity tableSportEntity = (TableSportEntity) tableSportEntityList.get(i);
				HashMap<String, String> sportMap = new HashMap<String, String>();
				String sportId = tableSportEntity.sportId;
				String sportIcon = tableSportEntity.sportIcon;
				String sportName = tableSportEntity.sportName;
				String sportKcal = tableSportEntity.kcal;
				sportMap.put("id", sportId);
				sportMap.put("name", sportName);
				sportMap.put("kcal", sportKcal);
				sportMap.put("img", sportIcon);
				food_or_sportList.add(sportMap);
			}
		}
		addFoodOrSportAdapter();
	}
	
	/**
	 * 食物或运动适配器
	 */
	private void addFoodOrSportAdapter() {
		// A new adapter is created on every load, but it gets the same selectGridView. Items
		// chosen under other categories therefore stay selected and counted.
		foodSportAdapter = new FoodSportListAdapter(this, food_or_sportList);
		foodSportAdapter.setSeclection(selectGridView);
		gvFoodOrSport.setAdapter(foodSportAdapter);
	}

	/**
	 * 查询分类数据
	 */
	private void searchTypeByDB() {
		typeList = new ArrayList<HashMap<String, String>>();
		String where = "  parentId = ?";
		// Only categories whose parentId is "1" are read. typeId takes the first row's id only
		// while it is null or empty, so a category chosen earlier survives a later onStart on the
		// same instance.
		List<TableSportTypeEntity> tableSportTypeEntityList = new Select().from(TableSportTypeEntity.class).where(where, "1").execute();
		if (tableSportTypeEntityList != null && tableSportTypeEntityList.size() > 0) {
			for (int i = 0; i < tableSportTypeEntityList.size(); i++) {
				TableSportTypeEntity tableSportTypeEntity = (TableSportTypeEntity) tableSportTypeEntityList.get(i);
				HashMap<String, String> typeMap = new HashMap<String, String>();
				String sportTypeId = tableSportTypeEntity.sportTypeId;
				String sportTypeName = tableSportTypeEntity.sportTypeName;
				typeMap.put("id", sportTypeId);
				typeMap.put("name", sportTypeName);
				typeList.add(typeMap);
				
					if(typeId == null || "".equals(typeId)){
						typeId = sportTypeId;
					}
			}
		}
	}

	/**
	 * 加载分类控件
	 */
	private void addTypeAdapter() {
		// The adapter gets typeId so the initial category is highlighted. initDatas then loads the
		// grid. With no categories, typeId stays null and the item query runs with null.
		mAdapter = new HorizontalScrollViewAdapter(this, typeList,typeId);
		mHorizontalScrollView.initDatas(mAdapter);
		initDatas();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// StatService.onResume here and StatService.onPause in onPause are called as a pair for
		// each visible session of this screen.
		StatService.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
}
