/*
 * Shows and edits the current day's plan rows (TableDoPlanyEntity) of one type, a meal or sport,
 * for the stored user and target, and lets the user swap them for a saved collection group.
 * onStart reads keys from sputil and applies a weight passed in the intent. It then loads the
 * survey signs and the distinct collection codes, and readDoPlan builds the list shown. Every
 * database change (switching group, clearing, deleting) is followed by readDoPlan, because
 * tableDoPlanEntityList and the adapter's items share positions and the list callbacks index by
 * position. Weight edits are saved at once. Positions left empty are kept in isNullList, which
 * blocks leaving through rtnPage until they are filled.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import java.util.Map;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.adapter.ExpandableListAdapter;
import qmw.jf.common.dialog.CommonAlertDialogHashListener;
import qmw.jf.common.util.ConclusionUtil;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.jf.entity.TableCollectionEntity;
import qmw.jf.entity.TableDoPlanyEntity;
import qmw.jf.entity.TableFoodEntity;
import qmw.jf.entity.TableSportEntity;
import qmw.jf.model.GroupItemModel;
import qmw.jf.model.WarningDto;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Delete;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

/**
 * 饭后准备——吃什么——各个时间点吃什么
 */
public class MainBringInfoActivity extends HealthBaseActivity {

	@InjectView(R.id.top_no_save_titleId)
	TextView title; // 标题

	@InjectView(R.id.main_bringinfo_tvNameId)
	TextView main_bringinfo_tvNameId;

	@InjectView(R.id.change_collection)
	TextView change_collection;

	@InjectView(R.id.bring_info_expandListView)
	ListView listView;

	/**
	 * Both lists are rebuilt together in readDoPlan; item i of groupItemModelList always describes
	 * entity i of tableDoPlanEntityList, which is what the listener's childPosition relies on.
	 */
	private ExpandableListAdapter adapter;
	private List<GroupItemModel> groupItemModelList; // 用于显示食材的list
	private List<TableDoPlanyEntity> tableDoPlanEntityList;

	private String userId;
	/**
	 * Type code read from "isbreakfastlangch": D01801 to D01803 are the three meals and D01804 is
	 * sport; it is also the value matched against the question column in every plan query.
	 */
	private String type;
	private String targetId = null;
	/**
	 * Set as yyyy-MM-dd and compared with strftime('%Y-%m-%d', startTime), so only rows whose
	 * startTime falls on today are read, cleared or replaced.
	 */
	private String currentDate = "";
	private String chooseCode;

	@InjectView(R.id.diyId)
	TextView diyId;

	// 修改 ，权重到数值
	private int modifyPosition;
	// 删除位置
	private int deletePosition;
	// 删除确认弹窗
	private CommonAlertDialogHashListener editDialog;

	// 存放用户输入的值不能为空 --->主要是控件的值是否被填
	private List<String> isNullList = null;

	@InjectView(R.id.top_no_save_btnExitId)
	Button btnBack;// 返回

	// 一键清空
	@InjectView(R.id.collectionClear)
	TextView collectionClear;

	/**
	 * Distinct collection codes for this user and type; index is the position of chooseCode in it,
	 * or -1 when no group is chosen yet.
	 */
	private String[] codeArray;
	private Map<String, WarningDto> signMap;
	// 当前收藏组下标
	private int index = 0;

	/**
	 * requestWindowFeature has to come before setContentView, and the layout must be set before
	 * ButterKnife.inject, which throws if a bound id is missing.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 除去Title栏

		setContentView(R.layout.main_bringinfo);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {

		super.onStart();

		HealthApplication app = (HealthApplication) getApplicationContext();
		// When setStartActivityName returns true the whole load below is skipped, so the fields
		// keep whatever values they already had.
		boolean isStartLoad = app.setStartActivityName(getClass().getName());

		if (!isStartLoad) {

			// 存放所有的控件值，不能为空
			isNullList = new ArrayList<String>();
			// 饭别标识
			type = sputil.getValue("isbreakfastlangch", "D01801");
			userId = sputil.getValue("userId", null);
			chooseCode = sputil.getValue("chooseCode", null);
			targetId = sputil.getValue("targetIdKey", null); // 获取他是谁的饮食计划
			currentDate = DateUtil.getCurretDay("yyyy-MM-dd");

			// A type outside the four codes leaves the title and the DIY label at their layout
			// values.
			if (type != null && type.equals("D01801")) {// 早餐
				title.setText("早餐");
				diyId.setText("DIY食谱");
			} else if (type != null && type.equals("D01802")) {// 午餐
				title.setText("午餐");
				diyId.setText("DIY食谱");
			} else if (type != null && type.equals("D01803")) {// 晚餐
				title.setText("晚餐");
				diyId.setText("DIY食谱");
			} else if (type != null && type.equals("D01804")) {// 运动
				title.setText("运动");
				diyId.setText("DIY运动");
			}
			btnBack.setText("完成");

			// 根据量的主键加载主页面普通输入的重量
			changeValueByMon();
			// 根据调查结论获取标识信息
			signMap = ConclusionUtil.getConlcusionBySurvey(this, userId);
			// Order matters: changeValueByMon saves the passed weight before readDoPlan reads the
			// rows, signMap must exist before readDoPlan marks items, and initCollectionCodeArray
			// sets index before the button label below uses it.
			initCollectionCodeArray();
			// 读取数据库 显示数据
			readDoPlan();
			if (codeArray != null && codeArray.length > 0) {
				// 展示
				change_collection.setVisibility(View.VISIBLE);
				if (chooseCode != null && !"".equals(chooseCode)) {
					// Shows the 1-based position: with index 1 and three codes the label reads
					// 换一组(2/3).
					change_collection.setText("换一组(" + (index + 1) + "/" + codeArray.length + ")");
				} else {
					change_collection.setText("点我试试");
					// -1 lets the first tap on the button increment index to 0 and pick the first
					// group.
					index = -1;
				}

			} else {
				// 隐藏
				change_collection.setVisibility(View.GONE);
			}

		}

	}

	/**
	 * Applies a measure chosen elsewhere to one plan row: only when both the "bringId" and
	 * "measureId" extras are non-empty, it loads the row by id, stores the "surveyWeight" extra as
	 * its weight, sets allKcal from spareEight and that weight, records measureId and the unit 克,
	 * then passes the row's foodId and type to SqliteDataBaseUtil. A non-numeric bringId makes
	 * Long.parseLong throw, which is caught and printed, so nothing is saved.
	 */
	private void changeValueByMon() {
		String id = getIntent().getStringExtra("bringId");

		if (id != null && !"".equals(id)) {
			String measureId = this.getIntent().getStringExtra("measureId");
			if (measureId != null && !"".equals(measureId)) {

				String weight = this.getIntent().getStringExtra("surveyWeight");

				try {
					ActiveAndroid.beginTransaction();

					// First do plan Entity
					// 主页面
					TableDoPlanyEntity entity = TableDoPlanyEntity.load(TableDoPlanyEntity.class, Long.parseLong(id));

					String allKcal = CalCommonUtil.doMultipy(entity.spareEight, weight, 2);

					entity.allKcal = allKcal;
					entity.weight = weight;
					entity.spaerSix = measureId;
					entity.spaerSeven = "克";
					entity.save();

					// 刷新对应页面
					String foodOrSportId = entity.foodId;
					SqliteDataBaseUtil.doChangDoPlaneFoodOrSportId(this, foodOrSportId, type);

				} catch (Exception e) {
					e.printStackTrace();

				} finally {
					ActiveAndroid.setTransactionSuccessful();
					ActiveAndroid.endTransaction();
				}
			}

		}
	}

	/**
	 * Cycles through codeArray: with three codes and index 2, the increment gives 3, which is past
	 * the last slot, so index wraps to 0. The chosen code is stored under "chooseCode", so the
	 * next onStart finds it again in initCollectionCodeArray. The button is only visible when
	 * codeArray is non-empty, so the array access has an element.
	 */
	@OnClick(R.id.change_collection)
	public void changeCollection() {
		index++;
		if (index <= codeArray.length - 1) {
			chooseCode = codeArray[index];
		} else {
			index = 0;
			chooseCode = codeArray[index];
		}
		sputil.setValue("chooseCode", chooseCode);
		initCollection();
		change_collection.setVisibility(View.VISIBLE);
		change_collection.setText("换一组(" + (index + 1) + "/" + codeArray.length + ")");
	}

	// 一键清空
	@OnClick(R.id.collectionClear)
	public void clear() {

		// Clearing is skipped with a toast when the list shows nothing; otherwise it deletes every
		// row of today for this user, target, spare D00802 and type, the same filter readDoPlan
		// reads with.
		if (groupItemModelList.size() > 0) {

			SqliteDataBaseUtil.deletDoPlanShare(this, type);

			// Delete database by date
			try {
				ActiveAndroid.beginTransaction();

				// Delete Entity
				new Delete()
						.from(TableDoPlanyEntity.class)
						.where(" userId = ? and userPlanId = ? and spare = ? and question = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))",
								userId, targetId, "D00802", type, currentDate).execute();

				// The shown list, the unfilled marks and the header are reset only after the
				// delete call returns; if it throws, the screen keeps its rows.
				groupItemModelList.clear();
				isNullList.clear();
				adapter.notifyDataSetChanged();
				main_bringinfo_tvNameId.setText("");
				ToastDialog.normalToast(this, "一键清空成功！");

			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				ActiveAndroid.setTransactionSuccessful();
				ActiveAndroid.endTransaction();
			}

		} else {
			ToastDialog.normalToast(this, "暂无数据，无需一键清空！");
		}

	}

	/**
	 * Reads one row per collectionCode for this user and type, ordered by spareTwo descending. It
	 * copies the codes into codeArray and sets index where a code equals chooseCode. With no
	 * match, index keeps its previous value, 0 on a fresh activity.
	 */
	private void initCollectionCodeArray() {
		List<TableCollectionEntity> tableCollectionEntityListGroupBy = new Select()
				.from(TableCollectionEntity.class)
				.where(" collectionUserId = ? and collectionType = ? ", userId, type)
				.orderBy(" spareTwo desc")
				.groupBy(" collectionCode")
				.execute();

		codeArray = new String[tableCollectionEntityListGroupBy.size()];
		if (tableCollectionEntityListGroupBy != null && tableCollectionEntityListGroupBy.size() > 0) {
			for (int i = 0; i < tableCollectionEntityListGroupBy.size(); i++) {
				String collectionCode = tableCollectionEntityListGroupBy.get(i).collectionCode;
				codeArray[i] = collectionCode;
				if (collectionCode.equals(chooseCode)) {
					index = i;
				}
			}
		}
	}

	/**
	 * Stores the current type and the return key "intentDoPlanList" for the next screen, then
	 * opens BringFoodListActivity and finishes this one.
	 */
	@OnClick(R.id.diyId)
	public void diy() {
		sputil.setValue("isbreakfastlangch", type);
		sputil.setValue("intentUrl", "intentDoPlanList");
		Intent intent = new Intent(this, BringFoodListActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 按所选收藏组重建当天的计划
	 */
	public void initCollection() {
		// Does nothing when no group is chosen. Otherwise the group's rows are read, today's plan
		// rows of this type are deleted, the group's rows are saved as the new plan by
		// saveCollectionToImplement, and readDoPlan reloads so the list and positions match the
		// new rows.
		if (chooseCode != null && !"".equals(chooseCode)) {
			// 拉去收藏的食材
			List<TableCollectionEntity> tableCollectionEntityList = new Select()
					.from(TableCollectionEntity.class)
					.where(" collectionUserId = ? and collectionType = ?  and collectionCode = ? ", userId, type,
							chooseCode)
					.execute();

			try {
				ActiveAndroid.beginTransaction();

				// Delete
				new Delete()
						.from(TableDoPlanyEntity.class)
						.where(" userId = ? and userPlanId = ? and spare = ? and question = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))",
								userId, targetId, "D00802", type, currentDate).execute();

			} catch (Exception e) {

				e.printStackTrace();

			} finally {
				ActiveAndroid.setTransactionSuccessful();
				ActiveAndroid.endTransaction();
			}
			SqliteDataBaseUtil.saveCollectionToImplement(tableCollectionEntityList, targetId, this, type);
			readDoPlan();
		}
	}

	// 查询饮食计划
	private void readDoPlan() {

		tableDoPlanEntityList = new ArrayList<TableDoPlanyEntity>();

		// 从数据库中获取集合中的数据
		tableDoPlanEntityList = new Select()
				.from(TableDoPlanyEntity.class)
				.where(" userId = ? and userPlanId = ? and spare = ? and question = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))",
						userId, targetId, "D00802", type, currentDate).execute();

		// The screen width in pixels is handed to the adapter.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm); // 拿到手机屏幕的宽高
		groupItemModelList = new ArrayList<GroupItemModel>();

		// 从集合中拿出来显示在listview里
		if (tableDoPlanEntityList != null && tableDoPlanEntityList.size() > 0) {

			String collectionName = "";
			for (int i = 0; i < tableDoPlanEntityList.size(); i++) {
				TableDoPlanyEntity entity = tableDoPlanEntityList.get(i);

				String foodId = entity.foodId;
				String chooseName = entity.content;
				String changeName = chooseName;
				boolean update = false;

				// Food rows whose foodId has a sign are wrapped in red font markup with the sign's
				// icon appended; sport rows are never marked, and the header keeps the unmarked
				// name.
				if (!"D01804".equals(type) && signMap != null && signMap.get(foodId) != null) {
					changeName = "<font color='red'>" + changeName + "</font>";
					changeName += signMap.get(foodId).getIcon();
				}

				// 添加千卡值
				if (entity.spareEight == null || "".equals(entity.spareEight)) {
					if (!"D01804".equals(type)) {
						// The sport lookup below uses the same foodId field as sportId, since plan
						// rows store either kind of id there.
						TableFoodEntity foodEntity = new Select()
								.from(TableFoodEntity.class)
								.where(" foodId = ?", foodId)
								.executeSingle();
						entity.spareEight = foodEntity.foodKcal;
					} else {
						TableSportEntity sportEntity = new Select()
								.from(TableSportEntity.class)
								.where(" sportId = ?", foodId)
								.executeSingle();
						entity.spareEight = sportEntity.kcal;
					}
					update = true;
				}

				// 添加重量值
				if (entity.weight == null || "".equals(entity.weight)) {
					entity.weight = "0.00";
					update = true;
				}
				if (update) {
					entity.save();
				}

				collectionName += "+" + chooseName;
				GroupItemModel itemModel = new GroupItemModel();
				itemModel.kcal = entity.spareEight + "卡路里";
				itemModel.name = changeName;
				itemModel.weight = entity.weight;
				itemModel.id = entity.getId() + "";
				groupItemModelList.add(itemModel);
			}

			// Non-empty whenever at least one row was read, and then it always starts with the
			// extra "+".
			if (collectionName != null && !"".equals(collectionName)) {
				collectionName = collectionName.substring(1);
			}
			main_bringinfo_tvNameId.setText(Html.fromHtml(collectionName));

			adapter = new ExpandableListAdapter(getApplicationContext(), groupItemModelList, linstener, dm.widthPixels,
					type);
			listView.setAdapter(adapter);

		} else {
			main_bringinfo_tvNameId.setText("");
			adapter = new ExpandableListAdapter(getApplicationContext(), groupItemModelList, linstener, dm.widthPixels,
					type);
			listView.setAdapter(adapter);
		}

	}

	// 监听列表点击事件
	private ExpandableListAdapter.ExpandableLinstener linstener = new ExpandableListAdapter.ExpandableLinstener() {
		@Override
		public void chooseMon(final int childPosition) {

			sputil.setValue("intentUrl", "intentDoPlanList");
			Intent intent = new Intent(MainBringInfoActivity.this, ListViewActivity.class);
			intent.putExtra("bringId", "" + tableDoPlanEntityList.get(childPosition).getId());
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

			if (weight != null && !"".equals(weight) && !"0".equals(weight)) {
				// The argument is a String, so remove(Object) drops the matching mark rather than
				// the element at that index.
				isNullList.remove("" + childPosition);

			} else {

				if (type.equals("D01804")) {
					ToastDialog.normalToast(MainBringInfoActivity.this,
							getString(R.string.toast_inputSportMinute));
				} else {
					ToastDialog.normalToast(MainBringInfoActivity.this,
							getString(R.string.toast_inputFoodWeight));
				}

				if (!isNullList.contains("" + childPosition)) {
					isNullList.add("" + childPosition);
				}
				weight = "0";

			}
			updateWeight(weight);
		}
	};

	// 修改权重修改修改KCAL数值
	private void updateWeight(String weight) {

		TableDoPlanyEntity entity = tableDoPlanEntityList.get(modifyPosition);
		String foodOrSportId = entity.foodId;
		String spareEight = entity.spareEight;

		String allKcal = null;

		try {
			ActiveAndroid.beginTransaction();

			DecimalFormat decimalFormat = new DecimalFormat("######0.00");
			String doubleValueString = decimalFormat.format(Double.parseDouble(weight));

			allKcal = CalCommonUtil.doMultipy(spareEight, doubleValueString, 2);

			entity.weight = doubleValueString;
			entity.allKcal = allKcal;

			entity.save();

			// 更新数据库里的量
			SqliteDataBaseUtil.doChangDoPlaneFoodOrSportId(this, foodOrSportId, type);

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
		}

	}

	// 自定义删除弹窗
	private void del() {

		editDialog = new CommonAlertDialogHashListener(this, getString(R.string.deletebring_dialog_title),
				getString(R.string.deletebring_dialog_message), getString(R.string.deletebring_dialog_btn_cancle),
				getString(R.string.deletebring_dialog_btn_ok), new CommonAlertDialogHashListener.LeaveMyDialogListener() {
					@Override
					public void onClick(View v) {
						// Cancel only closes the dialog; OK closes it and deletes the row at
						// deletePosition.
						switch (v.getId()) {
							case R.id.exitDialog_btncancleId:
								editDialog.cancel();
								break;
							case R.id.exitDialog_btnokId:
								editDialog.cancel();
								// deleteDB must run before readDoPlan replaces
								// tableDoPlanEntityList, and shiftNullList before the reload, so
								// the marks line up with the new positions.
								deleteDB();
								shiftNullList(deletePosition);
								readDoPlan();
								break;
							default:
								break;
						}
					}
				});
		editDialog.show();

	}

	// 删除某行后，同步未填位置
	private void shiftNullList(int position) {
		// Marks below the deleted position stay, marks above it move down one, and the deleted
		// row's own mark is dropped: ["1","4"] with position 2 becomes ["1","3"].
		List<String> shifted = new ArrayList<String>();
		for (String item : isNullList) {
			int p = Integer.parseInt(item);
			if (p < position) {
				shifted.add(item);
			} else if (p > position) {
				shifted.add("" + (p - 1));
			}
		}
		isNullList = shifted;
	}

	// 删除数据库记录
	private void deleteDB() {
		// Deletes the plan row by its Id, then passes its foodId and type to SqliteDataBaseUtil.
		TableDoPlanyEntity entity = tableDoPlanEntityList.get(deletePosition);

		String deleteOrEditId = "" + entity.getId();
		String foodOrSportId = entity.foodId;
		try {
			ActiveAndroid.beginTransaction();

			// Delete Entity
			new Delete().from(TableDoPlanyEntity.class).where(" Id = ?", deleteOrEditId).execute();

			// 更新食物to食物吃里的食物量
			SqliteDataBaseUtil.doChangDoPlaneFoodOrSportId(this, foodOrSportId, type);

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * 检查有无未填内容，然后返回
	 * */
	@OnClick(R.id.top_no_save_btnExitId)
	public void rtnPage() {

		// 如果有控件的值没有值，就提示输入
		if (isNullList.size() > 0) {
			// Leaving is refused while any row is marked unfilled; otherwise it opens
			// MainBringActivity and finishes.
			ToastDialog.normalToast(MainBringInfoActivity.this, "豌豆宝宝检测到有未填入的内容，请填写！");
		} else {
			// 否则返回到吃什么主页面
			Intent intent = new Intent(this, MainBringActivity.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * 按下返回键的处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key on ACTION_DOWN goes through the same check as the exit button and is
		// consumed; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

			rtnPage();
			return true;

		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// StatService.onResume and onPause are paired so the service sees when this page is shown
		// and hidden.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
