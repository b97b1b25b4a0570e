/*
 * Shows and edits a user's body measurements. On start it reads stored settings and the latest
 * locally cached conclusion values, then requests the user record from the server, fills the
 * inputs from it and renders derived figures: standard weight, healthy range, excess weight, BMI
 * status and resting energy. Saving runs field validation, copies the inputs into a health entity
 * attached to the loaded user record and posts that record. A successful reply's conclusion map is
 * stored in the local table, reloaded and displayed before the screen returns to its caller. The
 * load and save paths both fill the shared height, weight and resultMap fields before showOther
 * reads them.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.health.api.util.CalCommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.SetActivity;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.jf.common.dialog.CommonAlertDialogHealth;
import qmw.jf.entity.TableConclusionEntity;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.http.RequestParams;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;
import qmw.lib.validate.saripaar.annotation.Max;
import qmw.lib.validate.saripaar.annotation.Min;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.widget.QMWEditText;

/**
 * 个人健康资料：采集，展示个人的各项健康指标
 */
public class PersonHealthActivity extends HealthBaseActivity {
	@InjectView(R.id.top_no_save_titleId)
	TextView tvTitle;
	/**
	 * These rules are checked when saveUserHealth calls the base validator: height must be
	 * non-empty and between 100 and 300, so 175 passes and 95 fails with the range message.
	 */
	@Min(value = 100, message = "输入的身高必须在100厘米~300厘米之间！")
	@Max(value = 300, message = "输入的身高必须在100厘米~300厘米之间！")
	@NotEmpty(message = "身高不能为空！")
	@InjectView(R.id.personpageone_etHeightId)
	QMWEditText edHeight;
	/**
	 * Weight must be non-empty and within 47 to 99, so 100 is rejected. The four measurement
	 * inputs below carry no rules and may be saved empty.
	 */
	@Min(value = 47, message = "输入的体重必须在47公斤~99公斤之间！")
	@Max(value = 99, message = "输入的体重必须在47公斤~99公斤之间！")
	@NotEmpty(message = "体重不能为空！")
	@InjectView(R.id.personpagetwo_etTizongId)
	QMWEditText edWeight;
	@InjectView(R.id.personpagetwo_etFuweiId)
	QMWEditText edCircumference;
	@InjectView(R.id.personpagetwo_etShangbiId)
	QMWEditText edRightArm;
	@InjectView(R.id.personpagetwo_etQianbiId)
	QMWEditText edRightForearm;
	@InjectView(R.id.personpagetwo_etDatuiId)
	QMWEditText edRightThigh;

	@InjectView(R.id.fuweiTi)
	Button circumferenceTi;
	@InjectView(R.id.shangbiTi)
	Button rightForearmTi;
	@InjectView(R.id.qianbiTi)
	Button RightArmTi;
	@InjectView(R.id.datuiTi)
	Button RightThighTi;

	@InjectView(R.id.tvuserStanderWeight)
	TextView tvuserStanderWeight;
	@InjectView(R.id.tvuserHealthyWeight)
	TextView tvuserHealthyWeight;
	@InjectView(R.id.tvuserWeightChao)
	TextView tvuserWeightChao;
	@InjectView(R.id.tvuserTargetWeight)
	TextView tvuserTargetWeight;
	@InjectView(R.id.liuserTargetWeight)
	LinearLayout liuserTargetWeight;
	@InjectView(R.id.tvuserBMI)
	TextView tvuserBMI;
	@InjectView(R.id.tvuserStaticKcal)
	TextView tvuserStaticKcal;

	// 男/女 布局与Text
	@InjectView(R.id.personpagetwo_liArm)
	LinearLayout personpagetwo_liArm;
	@InjectView(R.id.personpagetwo_tvArm)
	TextView personpagetwo_tvArm;
	@InjectView(R.id.personpagetwo_liThigh)
	LinearLayout personpagetwo_liThigh;
	@InjectView(R.id.personpagetwo_tvThigh)
	TextView personpagetwo_tvThigh;
	@InjectView(R.id.personpagetwo_tvCircumference)
	TextView personpagetwo_tvCircumference;
	@InjectView(R.id.personpagetwo_tvForearm)
	TextView personpagetwo_tvForearm;

	// 控制计划和目标的布局
	@InjectView(R.id.tvuserCycle)
	TextView tvuserCycle;
	@InjectView(R.id.liuserCycle)
	LinearLayout liuserCycle;
	@InjectView(R.id.tvuserTarger)
	TextView tvuserTarger;
	@InjectView(R.id.liuserTarger)
	LinearLayout liuserTarger;

	@InjectView(R.id.tvuserTBMI)
	TextView tvuserTBMI;
	@InjectView(R.id.tvuserStatus)
	TextView tvuserStatus;

	/**
	 * api调用
	 */
	private HttpClient httpClient;

	/**
	 * 创建生命API的各个实体
	 */
	private ApiUserEntity apiUserEntity;
	private ApiConclusionEntity apiConclusionEntity;
	private ApiUserHealthEntity apiUserHealth;

	/**
	 * String copies of the current values. doResult fills them from the server record and
	 * onValidationSucceeded fills them from the edit fields; showOther only calculates when height
	 * and weight are both non-empty.
	 */
	private String userId;
	private String height;
	private String weight;
	private String circumference;
	private String rightArm;
	private String rightForearm;
	private String rightThigh;

	// 判断intent传送过来的url
	private String intentUrl;
	// 判断设置页面跳转过来的url
	private String setIntentUrl;

	private String sex;

	/**
	 * Maps each conclusion key to its newest value. initConclusion rebuilds it, and showOther
	 * reads it.
	 */
	private Map<String, String> resultMap;

	/**
	 * ====================展示数据==========================
	 */

	private String userStanderWeightValue = "无";
	/**
	 * Display defaults for missing figures. Because these are fields, a value set by an earlier
	 * showOther run stays when a later run has no new data: the healthy range and BMI are only
	 * overwritten when present.
	 */
	private String userHealthyWeightValue = "无";
	private String userWeightChaoValue = "完美身材，你好棒！";
	private String userTargetWeightValue = "无";
	private String userBMIValue = "无";
	private String userStaticKcalValue = "0卡路里";
	private String userhartValue = "无";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, and ButterKnife.inject after it,
		// because the views are looked up in the inflated layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		this.setContentView(R.layout.personpagetwo);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication applicationContext = (HealthApplication) this.getApplicationContext();
		// The result of setStartActivityName decides whether the screen loads at all: when it is
		// true, none of the setup below runs and the views keep their layout defaults.
		boolean isStartLoad = HealthApplication.setStartActivityName(this.getClass().getName());
		if (!isStartLoad) {
			// networkType defaults to true, so a missing setting counts as online. When it is
			// false the guide dialog is shown, but the setup below still continues.
			boolean isNetWork = sputil.getValue("networkType", true);
			if (!isNetWork) {
				CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
				guideDialog.exitActivity(this.getString(R.string.insertsurvey_dialog_network_message),
						this.getString(R.string.insertsurvey_dialog_success_clean), this);
			}
			userId = sputil.getValue("userId", null);
			sex = sputil.getValue("userSex", null);
			// Fresh entities are created on each start: apiUserHealth collects inputs for saving,
			// and apiConclusionEntity receives the cached map in initConclusion, which needs
			// userId to be read first.
			apiUserHealth = new ApiUserHealthEntity();
			apiConclusionEntity = new ApiConclusionEntity();

			// 从intent传送过来的值
			intentUrl = this.getIntent().getStringExtra("personInfoUrlKey");
			// 从系统设置跳转 传递判断值
			setIntentUrl = sputil.getValue("setUrlKey", null);

			tvTitle.setText(this.getString(R.string.person_health_title));
			tvuserCycle.setText("无");
			tvuserTarger.setText("无");
			String startTime = sputil.getValue("targetStartTime", null);
			String endTime = sputil.getValue("targetEndTime", null);
			// Both times must be non-null and non-empty for the period to show. For example, a
			// stored start time alone hides the whole row.
			if (startTime != null && !"".equals(startTime) && endTime != null && !"".equals(endTime)) {
				tvuserCycle.setText(startTime + " ~ " + endTime);
			} else {
				liuserCycle.setVisibility(View.GONE);// 没有计划就隐藏
			}
			String targetValue = sputil.getValue("targetValue", null);
			if (targetValue != null && !"".equals(targetValue)) {
				tvuserTarger.setText(targetValue);
			} else {
				liuserTarger.setVisibility(View.GONE);// 没有目标就隐藏
			}
			// Order matters: initConclusion fills resultMap before init sends the request, and the
			// reply to that request calls showOther, which reads resultMap.
			initConclusion();
			init();
			initController();
		}
	}

	/**
	 * 初始化
	 */
	private void init() {
		// The user request is sent only when networkType is not false; otherwise the guide dialog
		// is shown and no data is loaded.
		boolean isNetWork = sputil.getValue("networkType", true);
		if (!isNetWork) {
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
			guideDialog.exitActivity(this.getString(R.string.insertsurvey_dialog_network_message),
					this.getString(R.string.insertsurvey_dialog_success_clean), this);
		} else {
			setListener();
		}
	}

	/**
	 * 攔截手機鍵盤上的Menu和返回鍵觸發的事件
	 */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Menu both go through rtnPage, so they lead to the same screen as the exit
		// button. The event is still passed on to the default handling afterwards.
		if ((keyCode == KeyEvent.KEYCODE_BACK) || KeyEvent.KEYCODE_MENU == keyCode) {
			this.rtnPage();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 顯示小於標準體重，標準體重，健康體重區間，超重，BMI,靜態消耗計算 先判斷和標準對比，然後顯示大於，小於，正常
	 */
	private void showOther() {
		// Nothing is recalculated until height and weight are both non-empty. The D-codes are the
		// keys under which the stored conclusions arrive in resultMap.
		if (height != null && !"".equals(height) && weight != null && !"".equals(weight)) {
			String standerWeight = resultMap.get("D00779");
			if (standerWeight != null && !"".equals(standerWeight)) {
				userStanderWeightValue = standerWeight;
			} else {
				userStanderWeightValue = "无";
			}
			tvuserStanderWeight.setText(userStanderWeightValue);// 標準體重
			// 健康體重
			String minWeight = resultMap.get("D00755");
			String maxWeight = resultMap.get("D00754");
			if (minWeight != null && !"".equals(minWeight) && maxWeight != null && !"".equals(maxWeight)) {
				userHealthyWeightValue = minWeight + " ~ " + maxWeight;
			}
			tvuserHealthyWeight.setText(userHealthyWeightValue);// 健康體重
			// 超重
			String overproofWeight = CalCommonUtil.doSubtract(weight, maxWeight, 2);
			if (CalCommonUtil.doCompare(overproofWeight, "0") == 1) {// 輸入的體重-健康體重H(最大值) > 0 超重
				userWeightChaoValue = overproofWeight;
			} else { // 輸入的體重-健康體重H(最大值) <= 0 完美身材
				userWeightChaoValue = "完美身材，你好棒！";
			}
			if (userWeightChaoValue != null && !("完美身材，你好棒！").equals(userWeightChaoValue)) {
				tvuserWeightChao.setTextColor(Color.RED);
				tvuserWeightChao.setTextSize(24);
			}
			tvuserWeightChao.setText(userWeightChaoValue);// 有無超重
			// 计划目标换算——減重的目標值
			String target = sputil.getValue("targetValue", null);
			if (target != null && !"".equals(target)) {
				// Current weight minus the stored target; for example, 80 and 70 give 10. The row
				// is hidden whenever its text ends up as 无.
				String newWeight = CalCommonUtil.doSubtract(weight, target, 2);// 现在体重-减重的目标体重
				userTargetWeightValue = newWeight;
			} else {
				userTargetWeightValue = "无";
			}
			tvuserTargetWeight.setText(userTargetWeightValue);// 现在体重与目标体重的差值
			// 判断是否有目标值，没有目标值的话隐藏线性布局
			if (tvuserTargetWeight.getText().toString().equals("无")) {
				liuserTargetWeight.setVisibility(View.GONE);
			}

			// BMI
			String bmi = resultMap.get("D00753");
			if (bmi != null && !"".equals(bmi)) {
				userBMIValue = bmi;
			}
			tvuserTBMI.setText("22.00");
			tvuserBMI.setText(userBMIValue);// 现在BMI值
			// 根据BMI所在区间判断出 当前是健康身体，超重，肥胖，轻体重

			if (userBMIValue != null && !"".equals(userBMIValue) && !"无".equals(userBMIValue)) {

				// doCompare returns -1 below and 1 above, so both bounds are inclusive. 18.5 to
				// 23.99 counts as healthy and 24.00 to 29.99 as overweight, while the plain double
				// check puts 30 and above in obese. For example, 25.3 is overweight and 17.0 falls
				// to the light-weight branch.
				if (CalCommonUtil.doCompare(userBMIValue, "18.5") != -1
						&& CalCommonUtil.doCompare(userBMIValue, "23.99") != 1) {
					tvuserStatus.setText("健康身体！");
				} else if (CalCommonUtil.doCompare(userBMIValue, "24.00") != -1
						&& CalCommonUtil.doCompare(userBMIValue, "29.99") != 1) {
					tvuserStatus.setText("超重！");
				} else if (30.0 <= Double.parseDouble(userBMIValue)) {
					tvuserStatus.setText("肥胖！");
				} else {
					tvuserStatus.setText("轻体重！");
				}
			} else {
				tvuserStatus.setText("无");
			}

			// 靜態消耗，沒有值時用0.00
			String statickcal = resultMap.get("D00723");
			if (statickcal != null && !"".equals(statickcal)) {
				userStaticKcalValue = statickcal;
			} else {
				userStaticKcalValue = "0.00";
			}
			tvuserStaticKcal.setText(userStaticKcalValue);// 静态消耗热量值

		}
	}

	/**
	 * 回退到上级页面
	 */
	@OnClick(R.id.top_no_save_btnExitId)
	public void rtnPage() {
		// The destination depends on where the screen was opened from. The settings route needs
		// both a stored setUrlKey and the intent value intentDoSet, and the three main-menu values
		// lead to PersonMainActivity. In both branches the incoming value is passed back, and
		// finish removes this screen from the stack.
		Intent intent = new Intent();
		if (setIntentUrl != null && "intentDoSet".equals(intentUrl)) {
			intent.setClass(this, SetActivity.class);
			intent.putExtra("personInfoUrlKey", intentUrl);
		} else if (intentUrl != null && (intentUrl.equals("intentBringMain")
				|| intentUrl.equals("intentMenuListMain")
				|| intentUrl.equals("intentMenuListMainList"))) {
			intent.setClass(this, PersonMainActivity.class);
			intent.putExtra("personInfoUrlKey", intentUrl);
		}
		startActivity(intent);
		finish();
	}

	private void initConclusion() {
		// 数据表查询

		// 初始化map
		resultMap = new HashMap<String, String>();
		// Selects rows of type D00601 for this user, newest date first. Because a key is only put
		// when it is absent, the newest value per key wins; for example, two D00753 rows keep the
		// later-dated one. With no rows, resultMap stays empty.
		List<TableConclusionEntity> tableConclusionEntityList = new Select().from(TableConclusionEntity.class)
				.where("  conclusitionType = ?  and conclusitionUserId = ? ", "D00601", userId)
				.orderBy(" conclusitonDate desc").execute();
		if (tableConclusionEntityList != null && tableConclusionEntityList.size() > 0) {
			for (int i = 0; i < tableConclusionEntityList.size(); i++) {
				String conclusitionKey = tableConclusionEntityList.get(i).conclusitionKey;
				String conclusitionValue = tableConclusionEntityList.get(i).conclusitionValue;
				if (resultMap.get(conclusitionKey) == null) {
					resultMap.put(conclusitionKey, conclusitionValue);
				}
				apiConclusionEntity.setConclusionMap(resultMap);
			}
		}
	}

	/**
	 * 各测量项说明按钮的点击事件
	 */
	private void initController() {
		// Each help button opens a CommonAlertDialogHealth with its own code, from 1 to 4.
		circumferenceTi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonAlertDialogHealth alertDialogDoctor = new CommonAlertDialogHealth(qmw.jf.activitys.ui.PersonHealthActivity.this);
				alertDialogDoctor.exitActivity("1", qmw.jf.activitys.ui.PersonHealthActivity.this, true);
			}
		});
		rightForearmTi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonAlertDialogHealth alertDialogDoctor = new CommonAlertDialogHealth(
						qmw.jf.activitys.ui.PersonHealthActivity.this);
				alertDialogDoctor.exitActivity("2", qmw.jf.activitys.ui.PersonHealthActivity.this, true);
			}
		});
		RightArmTi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonAlertDialogHealth alertDialogDoctor = new CommonAlertDialogHealth(
						qmw.jf.activitys.ui.PersonHealthActivity.this);
				alertDialogDoctor.exitActivity("3", qmw.jf.activitys.ui.PersonHealthActivity.this, true);
			}
		});
		RightThighTi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonAlertDialogHealth alertDialogDoctor = new CommonAlertDialogHealth(
						qmw.jf.activitys.ui.PersonHealthActivity.this);
				alertDialogDoctor.exitActivity("4", qmw.jf.activitys.ui.PersonHealthActivity.this, true);
			}
		});
	}

	private void setListener() {
		// The handler is given when the client is obtained, so the reply to this GET goes to
		// searchObjectHandler. userId is sent as the request parameter.
		httpClient = HttpClient.getHttpClient(searchObjectHandler, this);
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		httpClient.get("searchUserByUserId/{userId}", params);
	}

	private HTTPHandler searchObjectHandler = new HTTPHandler(this) {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				Gson gson = new Gson();
				// Decodes the body as JSON into ApiUserEntity, where error code 0 means success.
				// doResult must run before showOther because it sets height and weight. Any
				// exception, including one from the display code, ends in the generic error toast.
				apiUserEntity = gson.fromJson(new String(responseBody), ApiUserEntity.class);
				if (apiUserEntity != null && apiUserEntity.getErrorCode() == 0) {
					doResult();
					showOther();
				} else {
					ToastDialog.normalToast(PersonHealthActivity.this, apiUserEntity.getErrorMessage());
				}
			} catch (Exception e) {
				ToastDialog.normalToast(PersonHealthActivity.this, getString(R.string.exceptionError));
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(PersonHealthActivity.this, getString(R.string.exceptionError));
		}

	};

	/**
	 * 保存个人健康资料
	 */
	@OnClick(R.id.person_health_btnAdd)
	public void saveUserHealth() {
		// Only starts validation; the upload continues in the overridden onValidationSucceeded
		// callback once every rule passes.
		validator.validate();
	}

	@Override
	public void onValidationSucceeded() {
		/*
		 * 读取输入项
		 */
		height = edHeight.getText().toString();
		weight = edWeight.getText().toString();
		circumference = edCircumference.getText().toString();
		rightArm = edRightArm.getText().toString();
		rightForearm = edRightForearm.getText().toString();
		rightThigh = edRightThigh.getText().toString();
		apiUserHealth.setUserHeight(height);
		apiUserHealth.setUserWeight(weight);
		apiUserHealth.setCircumference(circumference);
		apiUserHealth.setRightForearm(rightArm);
		apiUserHealth.setRightArm(rightForearm);
		apiUserHealth.setRightThigh(rightThigh);

		apiUserHealth.setUserId(userId);
		apiUserHealth.setHealthDate(DateUtil.getCurretDay("yyyy-MM-dd HH:mm:ss"));
		// apiUserEntity is only set by the load response, so saving before that response arrives
		// shows the error toast and sends nothing.
		if (apiUserEntity == null) {
			ToastDialog.normalToast(this, getString(R.string.exceptionError));
			return;
		}
		apiUserEntity.setUserHealthEntity(apiUserHealth);
		boolean isNetWork = sputil.getValue("networkType", true);
		if (!isNetWork) {
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
			guideDialog.exitActivity(this.getString(R.string.insertsurvey_dialog_network_message),
					this.getString(R.string.insertsurvey_dialog_success_clean), this);
		} else {
			// The client is obtained again with postObjectHandler so the reply goes to the save
			// handler rather than the load one. The whole user record, now carrying the new health
			// entity, is posted.
			httpClient = HttpClient.getHttpClient(postObjectHandler, this);
			httpClient.post("modifyUserInfo", apiUserEntity);
		}
	}

	private HTTPHandler postObjectHandler = new HTTPHandler(this) {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				Gson gson = new Gson();
				// On success, the returned conclusions are written to the table first and the new
				// height and weight are kept in preferences. initConclusion then reloads the map
				// from the table so showOther displays fresh values before rtnPage leaves the
				// screen.
				apiConclusionEntity = gson.fromJson(new String(responseBody), ApiConclusionEntity.class);
				if (apiConclusionEntity != null && apiConclusionEntity.getErrorCode() == 0) {
					saveConclusion();
					ToastDialog.normalToast(PersonHealthActivity.this, "更新健康资料成功！");
					sputil.setValue("datetime", DateUtil.getCurretDay("yyyy-MM-dd"));
					sputil.setValue("userWeight", weight);
					sputil.setValue("userHeight", height);
					initConclusion();// 读出刚存的结论
					showOther();// 更新信息后实时展示
					rtnPage();
				} else {
					ToastDialog.normalToast(PersonHealthActivity.this, apiConclusionEntity.getErrorMessage());
				}
			} catch (Exception e) {
				ToastDialog.normalToast(PersonHealthActivity.this, getString(R.string.exceptionError));
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(PersonHealthActivity.this, getString(R.string.exceptionError));
		}

	};

	/**
	 * 把调用API返回的结论存入本地数据
	 */
	private void saveConclusion() {
		TableConclusionEntity tableConclusionEntity;
		// 获取当前时间
		String dateStr = DateUtil.getCurretDay("yyyy-MM-dd HH:mm:ss");
		try {
			// All rows are saved in one transaction. Each key of the returned map becomes one row
			// with the same timestamp, type D00601 and user, which is exactly what initConclusion
			// selects later.
			ActiveAndroid.beginTransaction();
			if (apiConclusionEntity.getConclusionMap() != null) {

				for (Map.Entry<String, String> entry : apiConclusionEntity.getConclusionMap().entrySet()) {
					tableConclusionEntity = new TableConclusionEntity();
					tableConclusionEntity.conclusitionKey = entry.getKey();
					tableConclusionEntity.conclusitonDate = dateStr;
					tableConclusionEntity.conclusitionType = "D00601";
					tableConclusionEntity.conclusitionUserId = userId;
					tableConclusionEntity.conclusitionValue = entry.getValue();
					tableConclusionEntity.save();
				}
			}

		} catch (Exception e1) {
			e1.printStackTrace();

		} finally {
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
		}

	}

	/**
	 * 根据性别，展示不同的界面资料
	 */
	private void doResult() {
		// Copies the server's health values into the string fields and the edit fields. The arm
		// row is shown only for sex code D01001 and the thigh row only for D01002, with the labels
		// changed to match.
		height = apiUserEntity.getUserHealthEntity().getUserHeight();
		weight = apiUserEntity.getUserHealthEntity().getUserWeight();
		circumference = apiUserEntity.getUserHealthEntity().getCircumference();
		rightArm = apiUserEntity.getUserHealthEntity().getRightForearm();
		rightForearm = apiUserEntity.getUserHealthEntity().getRightArm();
		rightThigh = apiUserEntity.getUserHealthEntity().getRightThigh();

		edHeight.setText(height);// 身高
		edWeight.setText(weight);// 体重
		edCircumference.setText(circumference);// 腹围
		edRightArm.setText(rightArm);// 右上臂
		edRightForearm.setText(rightForearm);// 右前臂
		edRightThigh.setText(rightThigh);// 右大腿
		String sex = sputil.getValue("userSex", null);
		if (sex.equals("D01001")) { // 男
			personpagetwo_liArm.setVisibility(View.VISIBLE);
			personpagetwo_tvArm.setText(R.string.personpagetwo_arm_view);
			personpagetwo_tvCircumference.setText(R.string.personpagetwo_circumferenceMan_view);
		}
		if (sex.equals("D01002")) { // 女
			personpagetwo_liThigh.setVisibility(View.VISIBLE);
			personpagetwo_tvCircumference.setText(R.string.personpagetwo_circumference_view);
			personpagetwo_tvForearm.setText(R.string.personpagetwo_forearm_viewWoman);
			personpagetwo_tvThigh.setText(R.string.personpagetwo_thigh_view);

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The analytics StatService is told when the page becomes visible here and when it is left
		// in onPause, so each visible period is reported.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

}
