/*
 * Shows and edits one user's recorded food, exercise or daily entries for a single type and day,
 * stored as TableSurveyEntity rows. onStart reads the type, day, user and chosen collection code
 * from sputil, sets titles, applies a weight passed in the intent, loads the distinct collection
 * codes and builds the list through initDate. Button handlers clear every row, swap in another
 * saved collection group, open the DIY screen or go back. Adapter callbacks edit a weight, delete
 * a row or open a picker. Database changes go through ActiveAndroid transactions and are followed
 * by SqliteDataBaseUtil.doChangSurveyId or deletSurveyShare.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.eltevex.health.api.util.CalCommonUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.adapter.ExpandableListAdapter;
import qmw.jf.common.dialog.CommonAlertDialogHashListener;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.jf.entity.TableCollectionEntity;
import qmw.jf.entity.TableSurveyEntity;
import qmw.jf.model.GroupItemModel;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Delete;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

/**
 * 点击每组的详细
 * 
 * @ClassName: SurveyViewInfoActivity
 */
public class SurveyViewInfoActivity extends HealthBaseActivity {
	@InjectView(R.id.top_no_save_titleId)
	TextView title;
	@InjectView(R.id.survey_detail_info_expandListView)
	ListView listView;
	@InjectView(R.id.survey_detail_info_diyId)
	TextView diyId;
	@InjectView(R.id.top_no_save_btnExitId)
	Button btnBack;
	@InjectView(R.id.survey_detail_info_change_collection)
	TextView change_collection;
	@InjectView(R.id.survey_detail_info_tvNameId)
	TextView survey_detail_info_tvNameId;
	@InjectView(R.id.evyText)
	LinearLayout evyText;
	/**
	 * Rows for the current user, type and day, in the same order as groupItemModelList, so an
	 * adapter child position indexes both lists.
	 */
	private List<TableSurveyEntity> tableSurveyEntityList;
	private List<GroupItemModel> groupItemModelList;
	private ExpandableListAdapter adapter;
	/**
	 * Type code read in onStart; it selects the titles, the DIY target screen and the collection
	 * query.
	 */
	private String type;
	private String day;
	private String userId;
	private int deletePosition; // 删除的子项position
	private CommonAlertDialogHashListener editDialog;
	/**
	 * Set by changeEdit just before updateWeight reads it to pick the row.
	 */
	private int modifyPosition;
	/**
	 * Position of chooseCode in codeArray; -1 when nothing is chosen, so the first
	 * changeCollection call moves to 0.
	 */
	private int index = 0;
	/**
	 * Positions, as strings, of rows whose weight was entered as empty or zero; rtnPage refuses to
	 * leave while it is not empty.
	 */
	private List<String> isNullList = null;
	/**
	 * Distinct collection codes saved for the current type, in query order.
	 */
	private String[] codeArray;
	private String chooseCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, and inject must follow it so
		// the ids can be found.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.survey_detail_info);
		ButterKnife.inject(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication app = (HealthApplication) getApplicationContext();
		// Setup below runs only when setStartActivityName returns false; otherwise the fields keep
		// whatever values they already have.
		boolean isStartLoad = app.setStartActivityName(getClass().getName());
		if(!isStartLoad){
			isNullList = new ArrayList<String>();
			// type defaults to D01801 and day to "1"; userId and chooseCode default to null.
			type = sputil.getValue("isbreakfastlangch", "D01801");
			day = sputil.getValue("isday", "1");
			userId = sputil.getValue("userId", null);
			chooseCode = sputil.getValue("chooseCode",null);
			// A type outside these five keeps the layout's own title and DIY text.
			if (type != null && type.equals("D01801")) {
				title.setText("早餐");
				diyId.setText("DIY食谱");
			} else if (type != null && type.equals("D01802")) {
				title.setText("午餐");
				diyId.setText("DIY食谱");
			} else if (type != null && type.equals("D01803")) {
				title.setText("晚餐");
				diyId.setText("DIY食谱");
			} else if (type != null && type.equals("D01804")) {
				title.setText("运动");
				diyId.setText("DIY运动");
				change_collection.setVisibility(View.GONE);
			}else if (type != null && type.equals("D01806")) {
				title.setText("日常");
				diyId.setText("DIY日常");
				change_collection.setVisibility(View.GONE);
				evyText.setVisibility(View.VISIBLE);
			}
			btnBack.setText("完成");
			// changeValueByMon must save the edited row before initDate reads the rows, and
			// initCollectionCodeArray sets index before the label below is built.
			changeValueByMon();
			initCollectionCodeArray();
			initDate();
			// Example: three codes with chooseCode matching the second gives index 1 and the label
			// "换一组(2/3)"; with no chooseCode the label is "点我试试" and index is -1. This also makes
			// the button visible again for types that hid it above.
			if(codeArray!= null && codeArray.length > 0){
				change_collection.setVisibility(View.VISIBLE);
				if(chooseCode!= null && !"".equals(chooseCode)){
					change_collection.setText("换一组("+(index+1)+"/"+codeArray.length+")");
				}else{
					change_collection.setText("点我试试");
					index = -1;
				}
					
			}else{
				change_collection.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 通过分量推荐食品，转换热量和分量
	 */
	private void changeValueByMon() {
		String id = getIntent().getStringExtra("surveyId");
		// Without both a surveyId and a measureId extra nothing is changed.
		if (id == null || "".equals(id))
			return;
		String measureId = getIntent().getStringExtra("measureId");
		if (measureId == null || "".equals(measureId))
			return;
		String weight = getIntent().getStringExtra("surveyWeight");

		try {
			ActiveAndroid.beginTransaction();
			// A non-numeric id makes Long.parseLong throw; the exception is caught below and only
			// printed.
			TableSurveyEntity dbUtil = TableSurveyEntity.load(TableSurveyEntity.class, Long.parseLong(id));
			// The total kcal comes from CalCommonUtil.doMultipy applied to the row's per-unit kcal
			// and the passed weight.
			String allKcal = CalCommonUtil.doMultipy(dbUtil.foodOrSportKcal, weight, 2);
			dbUtil.surveyKcal = allKcal;
			dbUtil.surveyMeasure = weight;
			dbUtil.spareFour = measureId;
			dbUtil.spareFive = "克";
			dbUtil.save();
			String foodOrSportId = dbUtil.surveyFoodSportId;
			// Called after the save so the stored row already carries the new measure.
			SqliteDataBaseUtil.doChangSurveyId(SurveyViewInfoActivity.this, type, day, foodOrSportId);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * 一键清空
	 */
	@OnClick(R.id.survey_detail_info_collectionClear)
	public void clear() {
		// groupItemModelList is filled by initDate, so it reflects the rows last loaded.
		int size = groupItemModelList.size();
		if (size > 0) {
			SqliteDataBaseUtil.deletSurveyShare(SurveyViewInfoActivity.this, day, type);
			try {
				ActiveAndroid.beginTransaction();
				// Uses the same user, type and day filter as initDate, so it removes exactly the
				// rows shown.
				new Delete().from(TableSurveyEntity.class).where(" surveyUserId = ? and surveyType = ? and surveyDay = ?", userId, type, day).execute();
				// The adapter holds this same list, so clearing it and notifying empties the
				// screen without a new query. Clearing isNullList stops rtnPage from blocking on
				// rows that no longer exist.
				groupItemModelList.clear();
				isNullList.clear();
				adapter.notifyDataSetChanged();
				survey_detail_info_tvNameId.setText("");
				ToastDialog.normalToast(SurveyViewInfoActivity.this, "一键清空成功！");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				ActiveAndroid.setTransactionSuccessful();
				ActiveAndroid.endTransaction();
			}
		} else {
			ToastDialog.normalToast(SurveyViewInfoActivity.this, "暂无数据，无需一键清空！");
		}
	}

	/**
	 * 跳转到diy食谱
	 */
	@OnClick(R.id.survey_detail_info_diyId)
	public void diy() {
		Intent intent = new Intent();
		// The daily type opens EverydayLifeActivity; every other type opens BringFoodListActivity.
		if ("D01806".equals(type)) {
			intent.setClass(SurveyViewInfoActivity.this, EverydayLifeActivity.class);
		} else {
			intent.setClass(SurveyViewInfoActivity.this, BringFoodListActivity.class);
		}
		// Stores the type, day and return route so the next screen can read them, then this screen
		// closes.
		sputil.setValue("isSearText", null);
		sputil.setValue("isbreakfastlangch", type);
		sputil.setValue("intentUrl", "intentSurveyList");
		sputil.setValue("isday", day);
		startActivity(intent);
		finish();
	}
	/**
	 * 换一组
	 */
	@OnClick(R.id.survey_detail_info_change_collection)
	public void changeCollection(){
		// Cycles through codeArray: with three codes and index 2, index becomes 3, which is past
		// the end, so it wraps to 0.
		index++;
		if(index <= codeArray.length-1){
			chooseCode = codeArray[index];
		}else{
			index = 0;
			chooseCode = codeArray[0];
		}
		// Saved so the same group is found again by initCollectionCodeArray the next time onStart
		// runs.
		sputil.setValue("chooseCode", chooseCode);
		initCollection();
		change_collection.setText("换一组("+(index+1)+"/"+codeArray.length+")");
	}


	/**
	 * 初始化收藏组别编号
	 */
	private void initCollectionCodeArray() {
		try {
			// Grouping by collectionCode gives one row per distinct code, taken from rows whose
			// collectionUserId is "0".
			List<TableCollectionEntity> tableCollectionEntityListGroupBy = new Select().from(TableCollectionEntity.class)
					.where(" collectionUserId = ? and collectionType = ? ", "0", type).groupBy(" collectionCode").execute();
			codeArray = new String[tableCollectionEntityListGroupBy.size()];
			if (tableCollectionEntityListGroupBy != null && tableCollectionEntityListGroupBy.size() > 0) {
				for (int i = 0; i < tableCollectionEntityListGroupBy.size(); i++) {
					String collectionCode = tableCollectionEntityListGroupBy.get(i).collectionCode;
					codeArray[i] = collectionCode;
					// index moves to the matching code; if no code matches, index keeps its
					// previous value.
					if (collectionCode.equals(chooseCode)) {
						index = i;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 一键导入(每一组的代码)
	 */
	public void initCollection() {
		// Does nothing until a group code has been chosen.
		if(chooseCode== null || "".equals(chooseCode)){
			return;
		}
		// The group's items are read before the current rows are deleted.
		List<TableCollectionEntity> tableCollectionEntityList = new Select().from(TableCollectionEntity.class)
				.where(" collectionUserId = ? and collectionType = ?  and collectionCode = ? ", "0", type, chooseCode).execute();
		try {
			ActiveAndroid.beginTransaction();
			// Deleting the day's rows first means the group replaces the list instead of adding to
			// it.
			new Delete().from(TableSurveyEntity.class).where(" surveyUserId = ? and surveyType = ? and surveyDay = ?", userId, type, day).execute();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
		}
		SqliteDataBaseUtil.deletSurveyShare(SurveyViewInfoActivity.this, day, type);
		if (tableCollectionEntityList != null && tableCollectionEntityList.size() > 0) {
			for (int i = 0; i < tableCollectionEntityList.size(); i++) {
				TableSurveyEntity surveyEntity = new TableSurveyEntity();
				TableCollectionEntity collectionEntity = tableCollectionEntityList.get(i);
				// Each collection item becomes a new row: weight from foodOrSportWegiht, total
				// kcal from spare, per-unit kcal from spareThree, and every nutrient status
				// starting at "0".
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
				SqliteDataBaseUtil.doChangSurveyId(SurveyViewInfoActivity.this, collectionEntity.collectionType, day, collectionEntity.collectionFoodOrSportId);
			}
		}
		// Reloads rows, names and adapter so the screen shows the imported group.
		initDate();
	}

	/**
	 * 初始化数据
	 */
	private void initDate() {
		// Each call rebuilds both lists and creates a new adapter; earlier list references are
		// replaced.
		tableSurveyEntityList = new Select().from(TableSurveyEntity.class).where(" surveyUserId = ? and surveyType = ? and surveyDay = ?", userId, type, day).execute();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		groupItemModelList = new ArrayList<GroupItemModel>();
		String tv_name = "";
		if (tableSurveyEntityList != null && tableSurveyEntityList.size() > 0) {
			for (int i = 0; i < tableSurveyEntityList.size(); i++) {
				TableSurveyEntity surveyEntity = tableSurveyEntityList.get(i);
				String kcal = surveyEntity.foodOrSportKcal;
				GroupItemModel groupItemModel = new GroupItemModel();
				// The label uses the per-unit foodOrSportKcal, not the stored total surveyKcal.
				groupItemModel.kcal = kcal + "卡路里";
				groupItemModel.name = surveyEntity.surveyFoodSportName;
				groupItemModel.weight = surveyEntity.surveyMeasure;
				groupItemModel.id = surveyEntity.getId() + "";
				// Names are joined with a leading "+" that is cut off below: rows A and B give
				// "+A+B", then "A+B". With no rows the text stays empty.
				tv_name = tv_name + "+" + surveyEntity.surveyFoodSportName;
				groupItemModelList.add(groupItemModel);
			}
		}
		if(tv_name.length() > 1){
			tv_name = tv_name.substring(1);
		}
		survey_detail_info_tvNameId.setText(tv_name);
		// The screen width measured above is passed to the adapter.
		adapter = new ExpandableListAdapter(getApplicationContext(), groupItemModelList, linstener, dm.widthPixels, type);
		listView.setAdapter(adapter);
	}

	/**
	 * Callbacks from the adapter; every childPosition indexes tableSurveyEntityList.
	 */
	private ExpandableListAdapter.ExpandableLinstener linstener = new ExpandableListAdapter.ExpandableLinstener() {

		@Override
		public void chooseMon(int childPosition) {
			sputil.setValue("intentUrl", "intentSurveyList");
			Intent intent = new Intent(SurveyViewInfoActivity.this, ListViewActivity.class);
			// Passes the row id under the surveyId key, the same key changeValueByMon reads in
			// onStart.
			intent.putExtra("surveyId", tableSurveyEntityList.get(childPosition).getId() + "");
			startActivity(intent);
			finish();
		}

		@Override
		public void delete(int childPosition) {
			deletePosition = childPosition;
			del();
		}

		@Override
		public void changeEdit(int childPosition, String weight) {
			modifyPosition = childPosition;
			// An empty or "0" weight shows a prompt (minutes for D01804 and D01806, food weight
			// otherwise), records the position once and saves the row with weight "0". A valid
			// weight removes the position from the list.
			if (weight == null || "".equals(weight) || "0".equals(weight)) {
				if ("D01804".equals(type) || "D01806".equals(type)) {
					ToastDialog.normalToast(SurveyViewInfoActivity.this, getString(R.string.toast_inputSportMinute));
				} else {
					ToastDialog.normalToast(SurveyViewInfoActivity.this, getString(R.string.toast_inputFoodWeight));
				}
				if (!isNullList.contains(childPosition + "")) {
					isNullList.add(childPosition + "");
				}
				weight = "0";
			} else {
				isNullList.remove(childPosition + "");
			}
			updateWeight(weight);
		}
	};

	private void updateWeight(String weight) {
		TableSurveyEntity tableSurveyEntity = tableSurveyEntityList.get(modifyPosition);
		String foodOrSportId = tableSurveyEntity.surveyFoodSportId;
		try {
			ActiveAndroid.beginTransaction();
			// The total kcal is recomputed from the per-unit kcal; the measure is stored with two
			// decimals, e.g. "12.5" becomes "12.50". A non-numeric weight makes parseDouble throw,
			// and the exception is only printed.
			String allKcal = CalCommonUtil.doMultipy(tableSurveyEntity.foodOrSportKcal, weight, 2);
			DecimalFormat df = new DecimalFormat("######0.00");
			tableSurveyEntity.surveyMeasure = df.format(Double.parseDouble(weight));
			tableSurveyEntity.surveyKcal = allKcal;
			tableSurveyEntity.save();
			SqliteDataBaseUtil.doChangSurveyId(SurveyViewInfoActivity.this, type, day, foodOrSportId);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
		}
	}

	private void del() {
		editDialog = new CommonAlertDialogHashListener(this, getString(R.string.deletebring_dialog_title), getString(R.string.deletebring_dialog_message),
				getString(R.string.deletebring_dialog_btn_cancle), getString(R.string.deletebring_dialog_btn_ok), new CommonAlertDialogHashListener.LeaveMyDialogListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						case R.id.exitDialog_btncancleId:
							editDialog.cancel();
							break;
						case R.id.exitDialog_btnokId:
							editDialog.cancel();
							deleteDB();
							// After a deletion, later rows move up one place, so stored positions
							// above it drop by one: ["1","4"] with position 2 deleted becomes
							// ["1","3"].
							isNullList.remove(deletePosition + "");
							for (int i = 0; i < isNullList.size(); i++) {
								int p = Integer.parseInt(isNullList.get(i));
								if (p > deletePosition) {
									isNullList.set(i, (p - 1) + "");
								}
							}
							// Reload so both lists and positions match the database again.
							initDate();
							break;
						default:
							break;
						}
					}
				});
		editDialog.show();
	}

	private void deleteDB() {
		TableSurveyEntity tableSurveyEntity = tableSurveyEntityList.get(deletePosition);
		String deleteOrEditId = tableSurveyEntity.getId() + "";
		String foodOrSportId = tableSurveyEntity.surveyFoodSportId;
		try {
			ActiveAndroid.beginTransaction();
			// Removes the single row by its primary id, taken before the lists are rebuilt.
			new Delete().from(TableSurveyEntity.class).where(" Id = ?", deleteOrEditId).execute();
			SqliteDataBaseUtil.doChangSurveyId(SurveyViewInfoActivity.this, type, day, foodOrSportId);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * 注册返回按钮
	 */
	@OnClick(R.id.top_no_save_btnExitId)
	public void rtnPage() {
		// Leaving is refused while any row has an empty or zero weight.
		if (isNullList.size() > 0) {
			ToastDialog.normalToast(SurveyViewInfoActivity.this, "豌豆宝宝检测到有未填入的内容，请填写！");
		} else {
			Intent intent = new Intent(SurveyViewInfoActivity.this, SurveyViewItemActivity.class);
			startActivity(intent);
			finish();
		}
	}

	// 点击手机返回按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Routes the back key through rtnPage so the same check applies; returning true consumes
		// the event.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			rtnPage();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// StatService.onResume and onPause are called as a pair in the matching lifecycle methods.
		StatService.onResume(SurveyViewInfoActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(SurveyViewInfoActivity.this);
	}
}
