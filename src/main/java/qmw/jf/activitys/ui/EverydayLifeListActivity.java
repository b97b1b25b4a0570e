/*
 * Lets the user enter minutes for a chosen set of daily activities and saves them as survey
 * records. On start it reads the user, day and route from shared preferences and the selected ids
 * from the intent, and loads any previously saved minutes into survryMap. It then builds listData
 * rows from the matching sport rows and binds them through EveryAdapter. Typing in a row
 * recomputes its total and writes both values back into listData, which submitData turns into
 * TableSurveyEntity records after deleting the day's old ones. Back, Menu and the exit button all
 * lead to the confirmation dialog, whose submit button calls submitData.
 */
package qmw.jf.activitys.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.eltevex.health.api.entity.ApiSportResultEntity;
import com.eltevex.health.api.util.CalCommonUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.jf.entity.TableSportEntity;
import qmw.jf.entity.TableSurveyEntity;
import qmw.lib.base.activity.BaseDialog;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Delete;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

public class EverydayLifeListActivity extends HealthBaseActivity {
	@InjectView(R.id.plan_main_listviewAddId)
	ListView listView;
	@InjectView(R.id.top_have_save_titleId)
	TextView tvTitle;
	/**
	 * One map per listed activity with the keys id, name, kcal and img, plus editkcal (minutes)
	 * and editAllkcal (total) once they are entered or restored; adapter positions index directly
	 * into this list.
	 */
	private List<HashMap<String, String>> listData;
	private EveryAdapter adapter = null;
	private String userId;
	private String targeId;
	/**
	 * Comma-separated activity ids from the intent extra everyIds; entries may be wrapped in
	 * single quotes, which splitIds strips.
	 */
	private String ids = "";
	private String intentUrl;
	private String day;
	/**
	 * Minutes from earlier submissions for the same user and day, keyed by activity id; initData
	 * uses it to prefill rows.
	 */
	private Map<String, String> survryMap = new HashMap<String, String>();
	/**
	 * Per-activity entities built as the user types, keyed by id; recreated on each reloading
	 * onStart.
	 */
	private HashMap<String, ApiSportResultEntity> everyMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.every_list);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication applicationContext = (HealthApplication) getApplicationContext();
		// The return value gates the reload: only when it is false does the screen re-read
		// preferences and rebuild its list, so any other start keeps the current rows.
		boolean isStartLoad = HealthApplication.setStartActivityName(this.getClass().getName());
		if (!isStartLoad) {
			// 获取userID
			userId = sputil.getValue("userId", null);
			targeId = sputil.getValue("targetIdKey", null);
			ids = getIntent().getStringExtra("everyIds");
			// intentSurveyList is the default and the only value for which submitData saves
			// anything; day defaults to 1.
			intentUrl = sputil.getValue("intentUrl", "intentSurveyList");
			day = sputil.getValue("isday", "1");
			everyMap = new HashMap<String, ApiSportResultEntity>();
			// initDataSurvey must run before initData, because initData prefills rows from the
			// survryMap it builds.
			initDataSurvey();
			initData();
			listView.setSelection(0);
			tvTitle.setText("日常选择");
		}
	}

	// 返回键和菜单键弹出放弃确认框
	@Override
	public boolean onKeyDown(int id, KeyEvent kEvent) {
		// Back and Menu open the discard dialog and consume the key.
		if (KeyEvent.KEYCODE_BACK == id || KeyEvent.KEYCODE_MENU == id) {
			this.rtnPage();
			return true;
		}
		return super.onKeyDown(id, kEvent);
	}

	// 返回按钮功能
	@OnClick(R.id.top_have_save_btnExitId)
	public void rtnPage() {
		CommonAlertDialogEveryDay alertDialogDoctor = new CommonAlertDialogEveryDay(this);
		// The strings map to the buttons crosswise: the fourth one labels btnOk (discard) and the
		// third labels btnCancle (submit).
		alertDialogDoctor.exitActivity(getString(R.string.doplaneadd_dialog_title), "亲，你确定要放弃本次操作吗？", "立即提交", "放弃", this, true);
	}

	// 提交数据功能
	@OnClick(R.id.top_have_save_btnSaveId)
	public void submitData() {
		// When networkType is false the guide dialog is shown and nothing is saved; a missing
		// preference counts as connected.
		boolean isNetWork = sputil.getValue("networkType", true);
		if (!isNetWork) {
			/** 弹出提示框 */
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
			guideDialog.exitActivity(this.getString(R.string.insertsurvey_dialog_network_message), this.getString(R.string.insertsurvey_dialog_success_clean), this);
		} else {
			// Any other intentUrl value falls through without saving or leaving the screen.
			if (intentUrl != null && intentUrl.equals("intentSurveyList")) {
				boolean isSuccess = true;
				// 这边再来提交
				List<TableSurveyEntity> tableSurveyEntityList = new ArrayList<TableSurveyEntity>();
				for (int i = 0; i < listData.size(); i++) {
					// 检验总热量取值
					HashMap<String, String> temp = listData.get(i);
					// 未填写时间则中止提交
					if (temp.get("editAllkcal") == null || "0.00".equals(temp.get("editAllkcal"))) {
						isSuccess = false;
						ToastDialog.normalToast(getApplicationContext(), "亲，一定要填写时间\u5406！");
						break;
					} else {
						TableSurveyEntity tableSurveyEntity = new TableSurveyEntity();
						tableSurveyEntity.surveyDate = DateUtil.getCurretDay("yyyy-MM-dd");
						tableSurveyEntity.surveyTimer = DateUtil.getCurrentDateTimer();
						tableSurveyEntity.surveyMeasure = temp.get("editkcal");
						tableSurveyEntity.surveyFoodSportName = temp.get("name");
						tableSurveyEntity.surveyFoodSportId = temp.get("id");
						// Uses the same CalCommonUtil.doMultipy computation, with 2 as the last
						// argument, that the row's total display uses for kcal and the entered
						// minutes.
						String allKcal = CalCommonUtil.doMultipy(temp.get("kcal"), temp.get("editkcal"), 2);
						tableSurveyEntity.surveyKcal = allKcal;
						tableSurveyEntity.surveyType = "D01806";
						tableSurveyEntity.surveyDay = day;
						tableSurveyEntity.surveyUserId = userId;
						tableSurveyEntity.surveryFoodSportIcon = temp.get("img");
						tableSurveyEntity.foodOrSportKcal = temp.get("kcal");
						tableSurveyEntityList.add(tableSurveyEntity);
					}

				}
				if (isSuccess) {
					try { // 先删
						ActiveAndroid.beginTransaction();
						// The delete filters only on type code and day, and it runs even when the
						// new list is empty, so an empty submission clears the day's records.
						new Delete().from(TableSurveyEntity.class).where(" surveyType = ? and surveyDay = ?", "D01806", day).execute();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// The transaction is marked successful in finally, so whatever ran before
						// an exception is still committed.
						ActiveAndroid.setTransactionSuccessful();
						ActiveAndroid.endTransaction();
					}
					// 集合不为空时保存
					if (tableSurveyEntityList != null && tableSurveyEntityList.size() > 0) {
						try {
							ActiveAndroid.beginTransaction();
							for (int i = 0; i < tableSurveyEntityList.size(); i++) {
								TableSurveyEntity tableSurveyEntity = tableSurveyEntityList.get(i);
								String everySportId = tableSurveyEntity.surveyFoodSportId;
								tableSurveyEntity.save();
								// Each save is followed, inside the same transaction, by
								// doChangSurveyId with the same type code, day and activity id.
								SqliteDataBaseUtil.doChangSurveyId(this, "D01806", day, everySportId);
							}
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							ActiveAndroid.setTransactionSuccessful();
							ActiveAndroid.endTransaction();
						}
					}
					// 跳转到调查信息页面
					Intent intent = new Intent();
					intent.setClass(EverydayLifeListActivity.this, SurveyViewInfoActivity.class);
					startActivity(intent);
					finish();
				}
			}
		}

	}

	// 这边把存入到数据中的找出来
	private void initDataSurvey() {
		// Reads this user's saved records for the day; a later record with the same activity id
		// overwrites an earlier one in survryMap.
		List<TableSurveyEntity> tableSurveyEntityList = new Select().from(TableSurveyEntity.class).where(" surveyUserId = ? and surveyType = ? and surveyDay = ?", userId, "D01806", day).execute();
		survryMap = new HashMap<String, String>();
		if (tableSurveyEntityList != null && tableSurveyEntityList.size() > 0) {
			for (int i = 0; i < tableSurveyEntityList.size(); i++) {
				String id = tableSurveyEntityList.get(i).surveyFoodSportId;
				String weight = tableSurveyEntityList.get(i).surveyMeasure;
				survryMap.put(id, weight);
			}
		}
	}

	// 初始化日常选择的数据
	private void initData() {
		listData = new ArrayList<HashMap<String, String>>();
		// Builds one ? per id and binds the ids positionally, with the status code as the last
		// argument; for ids a and b the clause becomes sportId in (?,?) and status = ? with args
		// {a, b, D01702}.
		List<String> idList = splitIds(ids);
		StringBuilder placeholders = new StringBuilder();
		Object[] whereArgs = new Object[idList.size() + 1];
		for (int i = 0; i < idList.size(); i++) {
			if (i > 0) {
				placeholders.append(",");
			}
			placeholders.append("?");
			whereArgs[i] = idList.get(i);
		}
		whereArgs[idList.size()] = "D01702";
		List<TableSportEntity> tableSportEntityList = new Select().from(TableSportEntity.class).where("   sportId in (" + placeholders + ") and status = ?", whereArgs).execute();
		if (tableSportEntityList != null && tableSportEntityList.size() > 0) {

			for (int i = 0; i < tableSportEntityList.size(); i++) {
				HashMap<String, String> sportMap = new HashMap<String, String>();
				String sportId = tableSportEntityList.get(i).sportId;
				String sportIcon = tableSportEntityList.get(i).sportIcon;
				String sportName = tableSportEntityList.get(i).sportName;
				String sportKcal = tableSportEntityList.get(i).kcal;
				sportMap.put("id", sportId);
				sportMap.put("name", sportName);
				sportMap.put("kcal", sportKcal);
				sportMap.put("img", sportIcon);
				// Only rows with saved minutes get editkcal and editAllkcal; the others lack them,
				// and submitData treats that as unfilled.
				String savedMinutes = survryMap.get(sportId);
				if (savedMinutes != null) {
					sportMap.put("editkcal", savedMinutes);
					sportMap.put("editAllkcal", CalCommonUtil.doMultipy(savedMinutes, sportKcal, 2));
				}
				listData.add(sportMap);
			}
		}
		// A new adapter is created on every load, replacing the one from any earlier onStart.
		adapter = new EveryAdapter(this);
		listView.setAdapter(adapter);
		// 通知数据变化
		adapter.notifyDataSetChanged();
	}

	// 拆分逗号分隔的ID列表
	private List<String> splitIds(String value) {
		List<String> result = new ArrayList<String>();
		if (value == null) {
			return result;
		}
		for (String part : value.split(",")) {
			String item = part.trim();
			// Quotes are stripped only when both ends have one. For example, "'a1' , b2,," yields
			// [a1, b2]: each part is trimmed first, and empty parts are skipped.
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1);
			}
			if (item.length() > 0) {
				result.add(item);
			}
		}
		return result;
	}

	class EveryAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		String id;

		public EveryAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return listData != null && listData.size() > 0 ? listData.size() : 0;
		}

		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int arg0) {
			return 0;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			// Every call inflates a fresh row and ignores convertView, so each row's listeners are
			// attached to a new EditText.
			convertView = mInflater.inflate(R.layout.every_list_item, null);
			final TextView foodName = (TextView) convertView.findViewById(R.id.bring_item_tvFoodNameId);// 名称
			final EditText edit = (EditText) convertView.findViewById(R.id.bring_item_tvFoodWarningTextId);
			final TextView tvstantWeight = (TextView) convertView.findViewById(R.id.bring_item_tvFoodWeightId1);
			final TextView allKacl = (TextView) convertView.findViewById(R.id.bring_item_tvFoodWeightId3);
			id = String.valueOf(listData.get(position).get("id"));
			foodName.setTag(id);
			HashMap<String, String> map = listData.get(position);
			if (map != null) {
				foodName.setText(Html.fromHtml(listData.get(position).get("name")));
				String surveyWight = map.get("editkcal");
				edit.setText(surveyWight);
				String allWeights = map.get("editAllkcal");
				// A row with no stored total shows 0.00.
				if (allWeights == null || "".equals(allWeights)) {
					allWeights = "0.00";
				}
				allKacl.setText("总热量：" + allWeights + "卡路里");
				String weight = String.valueOf(listData.get(position).get("kcal"));
				DecimalFormat df = new DecimalFormat("#.00");
				// kcal is parsed as a double and shown with the pattern #.00, so 3.5 shows as 3.50
				// and 0.5 as .50.
				double tvKcal = Double.parseDouble(weight);
				tvstantWeight.setText("标量：" + df.format(tvKcal) + "卡路里");
				// 编辑框tag
				edit.setTag(String.valueOf(listData.get(position).get("id")));
				// 一般标题
				foodName.setTag(String.valueOf(listData.get(position).get("name")));
				// allKacl's tag carries the per-unit kcal that the text watcher multiplies by the
				// typed minutes.
				allKacl.setTag(String.valueOf(listData.get(position).get("kcal")));
				// 实现点击后，数据区域上滑
				edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View view, boolean hasFocus) {
						if (hasFocus) {
							// On focus, the row is scrolled to sit one below the top, except for
							// the first row and the last three rows; with 10 rows, only positions
							// 1 to 6 scroll.
							if (position != 0 && position < listData.size() - 3) {
								listView.setSelection(position - 1);
							}
						}
					}
				});
				// 监视输入框内容变化
				edit.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						String text = s.toString();
						// 总热量
						String weightOr = CalCommonUtil.doMultipy(text, String.valueOf(allKacl.getTag()), 2);
						allKacl.setText("总热量：" + weightOr + "卡路里");
						// 对象获取
						ApiSportResultEntity sportEntity = everyMap.get(id);
						if (sportEntity == null) {
							sportEntity = new ApiSportResultEntity();
						}
						sportEntity.setActive(id);
						sportEntity.setSpareTwo(String.valueOf(listData.get(position).get("name")));
						// An empty field is stored as 0 minutes in both the entity and the row
						// map.
						if (text == null || "".equals(text)) {
							text = "0";
						}
						sportEntity.setMinutes(text);
						sportEntity.setSportKcal(weightOr);
						everyMap.put(String.valueOf(id), sportEntity);
						// 展现数据记录
						HashMap<String, String> map = listData.get(position);
						// Writing back into listData keeps the typed values when rows are rebound,
						// and submitData reads them from here; the remove and re-add put the same
						// map back at the same position.
						map.put("editkcal", text);
						map.put("editAllkcal", weightOr);
						listData.remove(position);
						listData.add(position, map);
					}
				});
			}
			return convertView;
		}
	}

	// 放弃或提交的确认对话框
	class CommonAlertDialogEveryDay extends BaseDialog {
		private Button btnOk;
		private Button btnCancle;
		private TextView tvTitle;
		private TextView tvContent;

		public CommonAlertDialogEveryDay(Context context) {
			super(context);
		}

		/**
		 * The dialog must be shown before its window content is replaced with the custom layout.
		 * context must be an Activity, because the discard button starts a new screen from it and
		 * then finishes it.
		 */
		public void exitActivity(String title, String message, String but, String closeBtn, Context context, boolean isClose) {
			// 这是调用的对象
			final Activity activity = (Activity) context;
			final AlertDialog dlg = new AlertDialog.Builder(context).create();
			dlg.show();
			// 设置所显示的样式
			Window window = dlg.getWindow();
			super.setContentView(window, R.layout.common_exitdialog);
			// 获取里面控件
			btnOk = (Button) window.findViewById(R.id.exitDialog_btnokId);
			btnCancle = (Button) window.findViewById(R.id.exitDialog_btncancleId);
			tvTitle = (TextView) window.findViewById(R.id.exitDialog_tvTitleId);
			tvContent = (TextView) window.findViewById(R.id.exitDialog_tvContentId);
			// 填写所现在的数据
			tvTitle.setText(title);
			tvContent.setText(message);
			btnOk.setText(closeBtn);
			btnCancle.setText(but);
			// 放弃：回到日常页面
			btnOk.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(activity, EverydayLifeActivity.class);
					activity.startActivity(intent);
					activity.finish();
					dlg.cancel();
				}
			});
			// 立即提交
			btnCancle.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// submitData may finish the activity or show a toast and stay; the dialog is
					// cancelled in either case.
					submitData();
					dlg.cancel();
				}
			});
		}
	}

	/* 统计单个activity start */
	@Override
	protected void onResume() {
		super.onResume();
		// Resume and pause are reported to the statistics service in matching pairs for this
		// screen.
		StatService.onResume(this);// 基础数据
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	/* 统计单个activity end */
}
