/*
 * Shows one food's nutrition details and lets the user set an intake amount in grams (克) or
 * servings (份), then saves it as a changed or new survey record or as a new plan record. onStart
 * reads intent extras and shared preferences, loads the food row, fills the views and installs
 * listeners, in a fixed order: initMon and the spinner setup read measureId, units and
 * chooseWeightValue set by initControllerStatus, and initDataValue needs the food row. Typed
 * edits, the plus and minus buttons and serving changes in the spinner all end in
 * changeWeightKcal, which recomputes the gram total and chooseAllKcal that the save paths read
 * back. submitData picks modifySurvey or the insert path depending on whether surveyId is set.
 * backUrl stores saveFoodSportDto in preferences and chooses the next screen from intentUrl.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.eltevex.health.api.util.CalCommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.jf.common.dialog.CommonAlertDialogHashListener;
import qmw.jf.common.util.ConclusionUtil;
import qmw.jf.common.util.FileUtil;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.jf.entity.TableDoPlanyEntity;
import qmw.jf.entity.TableFoodEntity;
import qmw.jf.entity.TableMonetaryunitEntity;
import qmw.jf.entity.TableSurveyEntity;
import qmw.jf.model.SaveFoodSportDto;
import qmw.jf.model.WarningDto;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;
import qmw.lib.util.StringUtil;

/**
 * 膳食详情页
 */
public class FoodAndMenuDetailActivity extends HealthBaseActivity {
	@InjectView(R.id.top_have_save_titleId)
	TextView tvTitle;
	@InjectView(R.id.fooddetail_ivFoodIconId)
	ImageView ivFoodIcon;
	@InjectView(R.id.fooddetail_tvWarningId)
	TextView tvWarning;
	@InjectView(R.id.fooddetail_tvkcalId)
	TextView tvKcal;
	@InjectView(R.id.fooddetail_tvCarbohydrateId)
	TextView tvCarbohydrate;
	@InjectView(R.id.fooddetail_tvFatId)
	TextView tvFat;
	@InjectView(R.id.fooddetail_tvProteideId)
	TextView tvProteide;
	@InjectView(R.id.fooddetail_btnMonMinuteId)
	Button btnMinute;
	@InjectView(R.id.fooddetail_etWeightId)
	EditText etWeight;
	@InjectView(R.id.fooddetail_btnMonAddId)
	Button btnAdd;
	@InjectView(R.id.fooddetail_tvAllWeightId)
	TextView tvAllWeight;
	@InjectView(R.id.fooddetail_tvAllKcalId)
	TextView tvAllKcal;
	@InjectView(R.id.fooddetailId)
	Button fooddetailId;
	@InjectView(R.id.sprinner)
	Spinner spinner;
	/**
	 * The food row loaded in booleanListener; every kcal computation dereferences it, so it must
	 * be loaded before changeWeightKcal runs.
	 */
	private TableFoodEntity foodEntity;
	private String foodId, surveyId;

	private String type;

	private String day;

	private CommonAlertDialogHashListener dlg;
	private Map<String, WarningDto> signMap;// 险点标记集合
	private SaveFoodSportDto saveFoodSportDto;
	/**
	 * Serving unit id from the intent; when it is empty, choosing 份 in the spinner is refused and
	 * the selection falls back to grams.
	 */
	private String measureId;
	/**
	 * Grams per serving, read from the unit table in initMon; it stays null when measureId is
	 * empty.
	 */
	private String measureWeight;
	private String units;
	private String foodName, foodIcon;
	/**
	 * Current amount as text, in the unit given by units; set from the intent, the edit box or the
	 * buttons, and checked by submitData before any save.
	 */
	private String chooseWeightValue;
	/**
	 * Total kcal from the last recompute; saved as is, so it is only as current as the last
	 * changeWeightKcal call or spinner change.
	 */
	private String chooseAllKcal;
	private String userId;
	private String weightValue;
	private String newFoodId;
	/**
	 * Set by the catch blocks of both write paths; submitData reads it to keep the screen open
	 * after a failed write.
	 */
	private boolean saveFailed;
	/**
	 * Multiplier used in gram mode; it starts at 1 and is set to 1.00 when grams are chosen with
	 * no prior amount, so the gram total equals the typed amount.
	 */
	private String chooseTWeight = "1";
	/**
	 * Decides both which table a new record goes into and which screen backUrl opens.
	 */
	private String intentUrl;
	private List<String> spinnerList;
	/**
	 * Maps each unit label to a one-based code; initController subtracts one to get the spinner
	 * position.
	 */
	private Map<String, String> spinnerMap;
	private ArrayAdapter<String> spinnerAdapter = null;
	private String TAG = "FoodSportImg";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fooddetail);
		// Binds the annotated fields; nothing reads them before this call.
		ButterKnife.inject(this);

	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication applicationContext = (HealthApplication) getApplicationContext();
		// When the application returns true here, none of the setup below runs and the views keep
		// whatever state they already had.
		boolean isStartLoad = applicationContext
				.setStartActivityName(getClass().getName());
		if (isStartLoad)
			return;
		userId = sputil.getValue("userId", null);
		signMap = ConclusionUtil.getConlcusionBySurvey(this, userId);
		// The unit choices are rebuilt on each start, with 克 at position 0 and 份 at position 1,
		// matching codes 1 and 2 minus one.
		spinnerList = new ArrayList<String>();
		spinnerMap = new HashMap<String, String>();
		spinnerList.add("克");
		spinnerMap.put("克", "1");
		spinnerList.add("份");
		spinnerMap.put("份", "2");
		// initControllerStatus must run first because the next three calls read what it sets.
		// initControllerClick adds the text watcher last, so setText calls during the first setup
		// do not fire it.
		initControllerStatus();
		initMon();
		initController();
		booleanListener();
		initControllerClick();
	}

	private void initController() {
		spinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, spinnerList);
		// 设置下拉列表的风格
		spinnerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将adapter 添加到spinner中
		spinner.setAdapter(spinnerAdapter);
		if (units != null) {
			// units must be one of the two map keys, or get returns null and parseInt throws.
			// Example: units 份 maps to "2", giving position 1.
			int position = Integer.parseInt(spinnerMap.get(units)) - 1;
			// 设置默认值
			spinner.setSelection(position);
		}
		// 添加事件Spinner事件监听
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Spinner items are the labels from spinnerList, so comparing with 克 decides which
				// branch runs.
				String unitsChoose = parent.getItemAtPosition(position)
						.toString();
				if (unitsChoose.equals("克")) {
					units = unitsChoose;
					// With no amount yet, the box resets to one gram and the gram multiplier
					// becomes 1.00.
					if (chooseWeightValue == null) {
						etWeight.setText("1.00");
						tvAllWeight.setText("1.00" + "克");
						chooseTWeight = "1.00";
					} else {
						// Switching back to grams takes the gram total from tvAllWeight, cuts it
						// off at 克 and puts that number in the edit box. Example: 150.00克 gives
						// 150.00. tvAllWeight must contain 克 or substring throws.
						chooseWeightValue = tvAllWeight.getText().toString();
						int index = chooseWeightValue.indexOf("克");
						chooseWeightValue = chooseWeightValue.substring(0,
								index);
						etWeight.setText(chooseWeightValue);
						tvAllWeight.setText(chooseWeightValue
								+ getString(R.string.toast_fooddb));

						chooseAllKcal = CalCommonUtil.doMultipy(
								chooseWeightValue, foodEntity.foodKcal, 2);
					}
				} else {

					// A serving needs a unit row, so without measureId the choice is reverted to
					// position 0 with a hint toast.
					if (measureId == null || "".equals(measureId)) {
						units = "克";
						spinner.setSelection(0);
						ToastDialog.normalToast(FoodAndMenuDetailActivity.this,
								"点击“如何估算食物重量”选择计量！");
					} else {
						units = unitsChoose;

						// The edit box holds grams at this point, and dividing by the grams per
						// serving converts it to a serving count. Example: 200 with measureWeight
						// 50 puts 4 in the box, while the total line still shows 200.
						String weight = etWeight.getText().toString();
						String etWeightValue = CalCommonUtil.doDivide(weight,
								measureWeight, 2);
						etWeight.setText(etWeightValue);
						tvAllWeight.setText(weight
								+ getString(R.string.toast_fooddb));

						chooseAllKcal = CalCommonUtil.doMultipy(weight,
								foodEntity.foodKcal, 2);
						// Once the text watcher is installed, it has already run on the setText
						// above, so chooseWeightValue holds the serving count and this call
						// computes servings times measureWeight.
						changeWeightKcal();
					}

				}

			}

			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
	}

	// 初始化控个数据
	private void initControllerStatus() {
		// Meal type and day default to D01801 and 1 when preferences hold none; both are written
		// into new records and passed to the SqliteDataBaseUtil calls.
		type = sputil.getValue("isbreakfastlangch", "D01801");
		day = sputil.getValue("isday", "1");
		foodId = getIntent().getStringExtra("foodsportId");
		intentUrl = sputil.getValue("intentUrl", "intentSurveyList");
		// 修改
		surveyId = getIntent().getStringExtra("surveyId");// surveyId
		chooseWeightValue = getIntent().getStringExtra("surveyWeight");// 选择这个食物或者运动的重量
		measureId = getIntent().getStringExtra("measureId");// 选择某个食物或运动的单位
		units = getIntent().getStringExtra("units");
		// Selections carried between screens; this may be null, a case setGridViewSelect handles.
		saveFoodSportDto = (SaveFoodSportDto) sputil.getObject(
				"foodSportObject", SaveFoodSportDto.class);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Menu both open the save prompt, and the key event is consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_MENU == keyCode) {
			backIntent();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void backIntent() {
		// exitDialog_btncancleId keeps the user on the page with a reminder to save with the
		// top-right button. exitDialog_btnokId closes the dialog and calls backUrl, which leaves
		// without saving the food.
		dlg = new CommonAlertDialogHashListener(FoodAndMenuDetailActivity.this,
				"食品选择", "亲，确认您的的数据保存了吗？", "放弃", "要保存",
				new CommonAlertDialogHashListener.LeaveMyDialogListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						case R.id.exitDialog_btncancleId:
							ToastDialog.normalToast(
									FoodAndMenuDetailActivity.this,
									"点击右上角“确定”保存数据");
							// dlg is a field so the listener can close the dialog it belongs to.
							dlg.cancel();
							break;
						case R.id.exitDialog_btnokId:
							dlg.cancel();
							backUrl();
							break;
						default:
							break;
						}
					}
				});
		dlg.show();
	}

	private void initControllerClick() {
		// Every text change, including setText calls from the buttons and spinner, copies the box
		// into chooseWeightValue and recomputes the totals.
		etWeight.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				chooseWeightValue = etWeight.getText().toString();
				changeWeightKcal();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// 修改摄入量-
		btnMinute.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chooseWeightValue = etWeight.getText().toString();
				// 判断一个精度
				if (CalCommonUtil.doCompare(chooseWeightValue, "1") != -1) {
					chooseWeightValue = CalCommonUtil.doSubtract(
							chooseWeightValue, "1", 2);
				}
				etWeight.setText(chooseWeightValue);
				changeWeightKcal();
			}
		});
		// 修改摄入量+
		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chooseWeightValue = etWeight.getText().toString();
				// An empty box counts as zero, so the first press gives 1.
				if (chooseWeightValue == null || "".equals(chooseWeightValue)) {
					chooseWeightValue = "0.00";
				}
				chooseWeightValue = CalCommonUtil.doAdd(chooseWeightValue, "1",
						2);
				etWeight.setText(chooseWeightValue);
				changeWeightKcal();
			}
		});
		// Opens ListViewActivity with the same survey and food ids and closes this screen; the
		// current amount is not passed along.
		fooddetailId.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FoodAndMenuDetailActivity.this,
						ListViewActivity.class);
				intent.putExtra("surveyId", surveyId);
				intent.putExtra("foodsportId", foodId);
				startActivity(intent);
				finish();
			}
		});
	}

	private void booleanListener() {
		// networkType defaults to true. When it is false, the guide dialog is shown and the food
		// row is never loaded, so foodEntity stays null.
		boolean isNetWork = sputil.getValue("networkType", true);
		if (!isNetWork) {
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(
					this);
			guideDialog.exitActivity(
					getString(R.string.insertsurvey_dialog_network_message),
					getString(R.string.insertsurvey_dialog_success_clean), this);
		} else {
			// 根据点击的食品Id获取改食品的其他信息

			foodEntity = new Select().from(TableFoodEntity.class)
					.where(" foodId = ?", "" + foodId).executeSingle();
			initDataValue();
		}

	}

	private void initDataValue() {
		foodName = foodEntity.foodName;
		tvTitle.setText(foodName);// 标题咐赋值
		foodIcon = foodEntity.foodIcon;
		ImageWorker mImageWorker = ImageCacheUtil.getImageCache(
				getApplicationContext(), TAG, "friend");
		// The icon is loaded only when foodIcon is non-empty and not the text "null", and
		// measureId is not the empty string. Otherwise the friend drawable is shown and foodIcon
		// becomes friend.png.
		if (foodIcon != null && !"".equals(foodIcon) && !"null".equals(foodIcon)
				&& !"".equals(measureId)) {
			// The part of the name before the first dot picks the source. All digits means
			// FileUtil.getImageFromSdCard; anything else is fetched by URL through the image
			// worker. Example: 123.png is read through FileUtil, apple.png is downloaded. A name
			// without a dot makes substring throw.
			String indexImg = foodIcon.substring(0, foodIcon.indexOf("."));
			if (StringUtil.isNumeric(indexImg)) {
				BitmapDrawable Drawable = FileUtil
						.getImageFromSdCard(foodIcon);
				ivFoodIcon.setBackground(Drawable);
			} else {
				mImageWorker.loadBitmap("http://images.example:37962/hm/foodOrSportImg/"
						+ foodIcon, ivFoodIcon);
			}

		} else {
			foodIcon = "friend.png";
			ivFoodIcon.setBackgroundResource(R.drawable.friend);
		}
		String kcal = foodEntity.foodKcal;
		// Missing nutrient values are shown as 0.00; only kcal also treats the text "null" as
		// missing.
		if (kcal == null || "".equals(kcal) || "null".equals(kcal)) {
			kcal = "0.00";
		}
		tvKcal.setText(getString(R.string.toast_kcal) + kcal
				+ getString(R.string.toast_kcaldb));// 卡路里
		String proteide = foodEntity.proteide;
		if (proteide == null || "".equals(proteide)) {
			proteide = "0.00";
		}
		tvProteide.setText(proteide + getString(R.string.toast_fooddb));// 蛋白质
		String fat = foodEntity.fat;
		if (fat == null || "".equals(fat)) {
			fat = "0.00";
		}
		tvFat.setText(fat + getString(R.string.toast_fooddb));// 脂肪
		String carbohydrate = foodEntity.carbohydrate;
		if (carbohydrate == null || "".equals(carbohydrate)) {
			carbohydrate = "0.00";
		}
		tvCarbohydrate.setText(carbohydrate + getString(R.string.toast_fooddb));// 糖类
		// 警戒标签
		if (signMap.get(foodId) != null) {
			WarningDto warningDto = signMap.get(foodId);
			String content = warningDto.getWarningInfo();
			tvWarning.setText(content);
		}

		// An amount from the intent fills the edit box; otherwise the amount starts at 0.00, which
		// submitData refuses to save.
		if (chooseWeightValue != null && !"".equals(chooseWeightValue)) {
			etWeight.setText(chooseWeightValue);

		} else {
			chooseWeightValue = "0.00";
		}

		// 如果警告标签存在则显示否则隐藏警告标签
		if (tvWarning.getText().toString() == null
				|| "".equals(tvWarning.getText().toString())) {
			tvWarning.setVisibility(View.GONE);
		} else {
			tvWarning.setVisibility(View.VISIBLE);
		}

		// On first start the text watcher does not exist yet, so this call is the only recompute
		// for the initial amount.
		changeWeightKcal();

	}

	/**
	 * Recomputes the gram total and total kcal from chooseWeightValue: in serving mode the amount
	 * is multiplied by measureWeight, otherwise by chooseTWeight. Example: 3 servings with
	 * measureWeight 50 show 150, and with foodKcal 2 chooseAllKcal becomes 300.
	 */
	private void changeWeightKcal() {
		// This product is computed for both branches, but in serving mode it is used only when
		// chooseWeightValue is null.
		String allWeight = CalCommonUtil.doMultipy(chooseWeightValue,
				chooseTWeight, 2);
		if (units != null && units.equals("份")) {
			if (chooseWeightValue == null) {
				tvAllWeight.setText(allWeight
						+ getString(R.string.toast_fooddb));
				chooseAllKcal = CalCommonUtil.doMultipy(allWeight,
						foodEntity.foodKcal, 2);
			} else {
				String allWeights = CalCommonUtil.doMultipy(chooseWeightValue,
						measureWeight, 2);
				tvAllWeight.setText(allWeights
						+ getString(R.string.toast_fooddb));
				chooseAllKcal = CalCommonUtil.doMultipy(allWeights,
						foodEntity.foodKcal, 2);
			}

		} else {
			weightValue = allWeight + getString(R.string.toast_fooddb);
			tvAllWeight.setText(weightValue);
			chooseAllKcal = CalCommonUtil.doMultipy(allWeight,
					foodEntity.foodKcal, 2);
		}
		String allKcal = chooseAllKcal + getString(R.string.toast_kcaldb);
		tvAllKcal.setText(allKcal);
	}

	@OnClick(R.id.top_have_save_btnSaveId)
	public void submitData() {
		// 判断是否有重量如果没有不能保存并跳转返回
		if (chooseWeightValue == null || "".equals(chooseWeightValue)
				|| "0.00".equals(chooseWeightValue)) {
			ToastDialog.normalToast(FoodAndMenuDetailActivity.this,
					getString(R.string.toast_inputFoodWeight));
		} else {
			// 若存在支持则判断是修改调查还是新增调查
			// 判断是修改还是新增
			saveFailed = false;
			if (surveyId != null && !"".equals(surveyId)) {
				modifySurvey();
			} else {
				saveData();
			}
			// When saveData stops at the offline dialog, saveFailed stays false and backUrl still
			// runs.
			if (saveFailed) {
				ToastDialog.normalToast(FoodAndMenuDetailActivity.this, "保存失败");
				return;
			}
			// 返回添加状态的数据以及tab标签
			backUrl();
		}
	}

	// 对调查数据进行修改
	private void modifySurvey() {
		// surveyId must parse as a long, and this load runs before the try block.
		TableSurveyEntity tableSurveyEntity = TableSurveyEntity.load(
				TableSurveyEntity.class, Long.parseLong(surveyId));
		try {
			ActiveAndroid.beginTransaction();
			// The stored measure is the gram total shown on screen, cut off at 克; the serving
			// count itself is not stored, only measureId and units.
			String sunryWeight = tvAllWeight.getText().toString();// 减去单位“克”
			int index = sunryWeight.indexOf("克");
			sunryWeight = sunryWeight.substring(0, index);
			tableSurveyEntity.surveyMeasure = sunryWeight;
			tableSurveyEntity.surveyKcal = chooseAllKcal;
			tableSurveyEntity.spareFive = units;
			tableSurveyEntity.spareFour = measureId;
			tableSurveyEntity.save();

			SqliteDataBaseUtil.doChangSurveyId(this, type, day,
					foodEntity.foodId);
			ActiveAndroid.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			saveFailed = true;
		} finally {
			// The transaction is marked successful only when every write completed.
			ActiveAndroid.endTransaction();
		}

	}

	// 保存调查
	private void addPlaneData() {
		// Builds a new record from the food row and the on-screen totals. It writes that record
		// inside one transaction, as a survey row when intentUrl is intentSurveyList and as a plan
		// row otherwise.
		String bingPlan = "D00802";
		String planType;
		// Meal type D01804 selects plan type D02001 and, below, records the gram total as
		// lastTime; every other type gets D02002 and 0.00.
		if ("D01804".equals(type)) {
			planType = "D02001";
		} else {
			planType = "D02002";
		}
		String startTime = DateUtil.getCurretDay("yyyy-MM-dd");
		String planeId = sputil.getValue("targetIdKey", null);
		// Same 克 split as in modifySurvey, so tvAllWeight must contain 克.
		String weight = tvAllWeight.getText().toString();// 减去单位“克”
		int index = weight.indexOf("克");
		weight = weight.substring(0, index);
		// 判断是在调查状态还是在计划状态

		String lastTime;
		if ("D01804".equals(type)) {
			lastTime = weight;
		} else {
			lastTime = "0.00";
		}
		String name = foodEntity.foodName;

		String foodIcon = foodEntity.foodIcon;
		if (foodIcon == null || "".equals(foodIcon)) {
			foodIcon = "friend.png";
		}
		String kcal = foodEntity.foodKcal;
		if (kcal == null || "".equals(kcal)) {
			kcal = "0.00";
		}
		newFoodId = foodEntity.foodId;

		String carbohydrateStatusFood = foodEntity.carbohydrateStatus;
		String fatStatusFood = foodEntity.fatStatus;
		String proteideStatusFood = foodEntity.proteideStatus;
		String dietaryfiberStatusFood = foodEntity.dietaryfiberStatus;
		String cholesterolStatusFood = foodEntity.cholesterolStatus;
		try {
			ActiveAndroid.beginTransaction();
			if (intentUrl != null && intentUrl.equals("intentSurveyList")) {
				TableSurveyEntity tableSurveyEntity = new TableSurveyEntity();
				tableSurveyEntity.surveyDate = DateUtil
						.getCurretDay("yyyy-MM-dd");
				tableSurveyEntity.surveyTimer = DateUtil.getCurrentDateTimer();
				tableSurveyEntity.surveyFoodSportName = name.trim();
				tableSurveyEntity.surveyFoodSportId = foodId;
				tableSurveyEntity.surveyKcal = chooseAllKcal;
				tableSurveyEntity.surveyType = type;
				tableSurveyEntity.surveyDay = day;
				tableSurveyEntity.surveyUserId = userId;
				tableSurveyEntity.surveryFoodSportIcon = foodIcon;
				tableSurveyEntity.spareFour = measureId;
				tableSurveyEntity.spareFive = units;
				tableSurveyEntity.foodOrSportKcal = kcal;
				tableSurveyEntity.surveyMeasure = weight;
				tableSurveyEntity.carbohydrateStatus = carbohydrateStatusFood;
				tableSurveyEntity.fatStatus = fatStatusFood;
				tableSurveyEntity.proteideStatus = proteideStatusFood;
				tableSurveyEntity.dietaryfiberStatus = dietaryfiberStatusFood;
				tableSurveyEntity.cholesterolStatus = cholesterolStatusFood;
				tableSurveyEntity.save();
				SqliteDataBaseUtil.doChangSurveyId(this, type, day,
						foodEntity.foodId);
			} else {
				// Plan rows start and end on today's date and link to the plan id stored under
				// targetIdKey.
				TableDoPlanyEntity tableDoPlanyEntity = new TableDoPlanyEntity();
				tableDoPlanyEntity.allKcal = chooseAllKcal;
				tableDoPlanyEntity.startTime = startTime;
				tableDoPlanyEntity.endTime = startTime;
				tableDoPlanyEntity.lastTime = lastTime;
				tableDoPlanyEntity.planeType = planType;
				tableDoPlanyEntity.question = type;
				tableDoPlanyEntity.content = name;
				tableDoPlanyEntity.weight = weight;
				tableDoPlanyEntity.icon = foodIcon;
				tableDoPlanyEntity.foodId = newFoodId;
				tableDoPlanyEntity.userId = userId;
				tableDoPlanyEntity.userPlanId = planeId;
				tableDoPlanyEntity.spare = bingPlan;
				tableDoPlanyEntity.carbohydrateStatus = carbohydrateStatusFood;
				tableDoPlanyEntity.fatStatus = fatStatusFood;
				tableDoPlanyEntity.proteideStatus = proteideStatusFood;
				tableDoPlanyEntity.dietaryfiberStatus = dietaryfiberStatusFood;
				tableDoPlanyEntity.cholesterolStatus = cholesterolStatusFood;
				tableDoPlanyEntity.spareThree = "0";
				tableDoPlanyEntity.spaerSix = measureId;

				tableDoPlanyEntity.spaerSeven = units;
				tableDoPlanyEntity.spareEight = kcal;
				tableDoPlanyEntity.save();
				SqliteDataBaseUtil.doChangDoPlaneFoodOrSportId(this,
						foodEntity.foodId, type);
			}
			ActiveAndroid.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			saveFailed = true;
		} finally {
			// As in modifySurvey, work is committed only when every write completed.
			ActiveAndroid.endTransaction();
		}
		// The selection set is updated only after a committed write.
		if (saveFailed) {
			return;
		}
		setGridViewSelect();
	}

	// 保存数据
	private void saveData() {
		// When offline, only the guide dialog is shown and nothing is written.
		boolean isNetWork = sputil.getValue("networkType", true);
		if (!isNetWork) {
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(
					this);
			guideDialog.exitActivity(
					getString(R.string.insertsurvey_dialog_network_message),
					getString(R.string.insertsurvey_dialog_success_clean), this);
		} else {
			addPlaneData();
		}

	}

	private void setGridViewSelect() {
		Map<String, String> selectGridView = new HashMap<String, String>();
		// With no stored selections, a new dto holding only this food id is made; otherwise the id
		// is added to the existing map if absent. Each id maps to itself, so the map acts as a
		// set. It reaches preferences only when backUrl stores saveFoodSportDto.
		if (saveFoodSportDto == null || saveFoodSportDto.getSelectGridView() == null
				|| saveFoodSportDto.getSelectGridView().size() == 0) {
			saveFoodSportDto = new SaveFoodSportDto();
			selectGridView = new HashMap<String, String>();
			selectGridView.put(foodId, foodId);

		} else {
			selectGridView = saveFoodSportDto.getSelectGridView();
			if (selectGridView.get(foodId) == null) {
				selectGridView.put(foodId, foodId);
			}
		}
		saveFoodSportDto.setSelectGridView(selectGridView);
	}

	@OnClick(R.id.top_have_save_btnExitId)
	public void backUrl() {
		Intent intent = new Intent();
		// The dto is stored before leaving on every route, so the next screen can read the
		// selections.
		sputil.setObjct("foodSportObject", saveFoodSportDto);
		// 判断从哪个页面过来
		if (intentUrl != null && intentUrl.equals("intentSurveyList")) {
			intent.setClass(FoodAndMenuDetailActivity.this,
					BringFoodListActivity.class);
		} else if (intentUrl != null && intentUrl.equals("intentDoPlanList")) {
			intent.setClass(FoodAndMenuDetailActivity.this,
					BringFoodListActivity.class);
		} else if (intentUrl != null && intentUrl.equals("intentSurvey")) {
			intent.setClass(FoodAndMenuDetailActivity.this,
					SurveyViewItemActivity.class);
		} else {
			intent.setClass(FoodAndMenuDetailActivity.this,
					BringFoodListActivity.class);
		}
		startActivity(intent);
		finish();
	}

	private void initMon() {
		// When a serving unit is known, measureWeight is loaded and the intent's gram amount is
		// shown as servings in the box, with the grams on the total line. measureId must match a
		// unit row. Example: 150 grams with a unit size of 50 shows 3.
		if (measureId != null && !"".equals(measureId)) {
			TableMonetaryunitEntity tableMonetaryunitEntity = new Select().from(
					TableMonetaryunitEntity.class).where(" monetaryUnitId = ?",
					measureId).executeSingle();
			measureWeight = tableMonetaryunitEntity.monetarySize;
			String num = CalCommonUtil.doDivide(chooseWeightValue,
					tableMonetaryunitEntity.monetarySize, 2);
			etWeight.setText(num);
			tvAllWeight.setText(chooseWeightValue);
		}
	}

	@Override
	protected void onResume() {
		// StatService.onResume here and StatService.onPause below are called as a pair around the
		// visible period of this screen.
		super.onResume();
		// 在需要统计的Activity或者Fragment中加入
		StatService.onResume(this);// 入口方法
	};

	@Override
	protected void onPause() {
		super.onPause();
		// 在需要统计的Activity或者Fragment中加入
		StatService.onPause(this);// 页面结束时调用
	};
}
