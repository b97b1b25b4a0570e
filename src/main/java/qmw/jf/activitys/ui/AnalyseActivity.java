/*
 * Shows an analysis screen of energy (kcal), nutrient and meal-ratio results fetched from a
 * backend. onStart reads preferences (scale rate, user and target ids, daily target).
 * initController then sets the header from the "analyseIntentKey" extra, and setListener sends one
 * GET or POST chosen by that same extra. The shared postObjectHandler parses the response into
 * apiConclusionEntity; when errorCode is 0, initMapData copies conclusion-map values into string
 * fields, then initKcal, initNurAnlayse and initBreakfastChart fill the bars, texts and two pie
 * charts, while importInfo decides which sections stay visible. intentUrl runs from the exit
 * button or the back and menu keys; it starts a screen picked by the same extra and finishes this
 * one.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiAddPlanEntity;
import com.eltevex.health.api.entity.ApiAddSurveyEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.util.CalCommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import qmw.jf.application.HealthApplication;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.jf.common.util.ConclusionUtil;
import qmw.jf.model.ConclusionDto;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.http.RequestParams;
import qmw.lib.util.DateUtil;
import qmw.lib.view.widget.ChartProp;
import qmw.lib.view.widget.ChartView;

/**
 * Screen values are held in string fields initialised to "0.00", so the arithmetic and formatting
 * helpers receive a number-shaped string even when the response map lacks a key.
 */
public class AnalyseActivity extends HealthBaseActivity {

	/** 用户能量分析的信息 */
	@InjectView(R.id.analyse_tvTips)
	TextView tvTips;

	/**
	 * Each *_value field shows a kcal figure as text, and its partner is a bar whose pixel height
	 * initKcal sets from that same figure.
	 */
	@InjectView(R.id.tv_userstatic_kcal_value)
	TextView tv_userstatic_kcal_value;
	@InjectView(R.id.tv_userstatic_kcal)
	TextView tv_userstatic_kcal;

	@InjectView(R.id.tv_usereveryconsume_kcal_value)
	TextView tv_usereveryconsume_kcal_value;
	@InjectView(R.id.tv_usereveryconsume_kcals)
	TextView tv_usereveryconsume_kcals;

	@InjectView(R.id.tv_usereat_kcal_value)
	TextView tv_usereat_kcal_value;
	@InjectView(R.id.tv_usereat_kcal)
	TextView tv_usereat_kcal;

	@InjectView(R.id.tv_usersport_kcal_value)
	TextView tv_usersport_kcal_value;
	@InjectView(R.id.tv_usersport_kcal)
	TextView tv_usersport_kcal;

	@InjectView(R.id.tv_user_kcal_value)
	TextView tv_user_kcal_value;
	/**
	 * This field is bound to id tv_user_kcals; the field name drops the final s.
	 */
	@InjectView(R.id.tv_user_kcals)
	TextView tv_user_kcal;

	@InjectView(R.id.tv_stander_kcal_value)
	TextView tv_stander_kcal_value;
	@InjectView(R.id.tv_stander_kcal)
	TextView tv_stander_kcal;

	@InjectView(R.id.tv_target_kcal_value)
	TextView tv_target_kcal_value;
	@InjectView(R.id.tv_target_kcal)
	TextView tv_target_kcal;

	@InjectView(R.id.tv_user_consumekcal_value)
	TextView tv_user_consumekcal_value;
	@InjectView(R.id.tv_user_consumekcal)
	TextView tv_user_consumekcal;

	/**
	 * This result text and the advice below are set from ConclusionUtil.getKcalAdvice output,
	 * rendered through Html.fromHtml.
	 */
	@InjectView(R.id.tv_user_kcal_result)
	TextView tvUserKcalResult;

	@InjectView(R.id.tv_user_kcal_advice)
	TextView tvUserKcalAdvice;

	/**
	 * This holds the summary built by getOtherKcalInfo: a heading, an optional target line and the
	 * user's consumption line.
	 */
	@InjectView(R.id.analyse_tvKcalOtherInfo)
	TextView tvUserKcalInfo;

	/**页面的顶部*/
	@InjectView(R.id.analyse_linearyId)
	LinearLayout topLinearyLayout;

	/**标题*/
	@InjectView(R.id.top_no_save_titleId)
	TextView pageTitle;

	/**基础消耗*/
	@InjectView(R.id.linearyKcalInfo)
	LinearLayout linearyKcalInfo;

	/**目标消耗*/
	@InjectView(R.id.linearyouttargetkcal)
	LinearLayout targetconsumeLineary;

	/**用户消耗*/
	@InjectView(R.id.linearyoutuserkcal)
	LinearLayout userconsumeLineary;


	/** 用户营养素分析 */
	/** 摄入的碳水 */
	@InjectView(R.id.tv_user_car_value)
	TextView tv_user_car_value;

	/** 标准值碳水 */
	@InjectView(R.id.tv_stander_car_value)
	TextView tv_stander_car_value;

	/** 碳水的图片 */
	@InjectView(R.id.analyse_ivcar)
	ImageView analyse_ivcar;

	/** 摄入的脂肪 */
	@InjectView(R.id.tv_user_fat_value)
	TextView tv_user_fat_value;

	/** 标准值脂肪 */
	@InjectView(R.id.tv_stander_fat_value)
	TextView tv_stander_fat_value;

	/** 摄入的蛋白质 */
	@InjectView(R.id.tv_user_pro_value)
	TextView tv_user_pro_value;

	/** 标准值蛋白质 */
	@InjectView(R.id.tv_stander_pro_value)
	TextView tv_stander_pro_value;

	/**
	 * Along with tvnur_stander_result, this is set only when importInfo is D02403 or D02404.
	 */
	@InjectView(R.id.tvnur_stander_advice)
	TextView tvnur_stander_advice;

	@InjectView(R.id.tvnur_stander_result)
	TextView tvnur_stander_result;

	/** 营养元素分析基础信息 */
	@InjectView(R.id.linearynurInfo)
	LinearLayout linearynurInfo;

	// ---------------------早餐，中餐，晚餐的开始--------------------------

	@InjectView(R.id.person_food_ate)
	ChartView pFoodAte;

	/**
	 * This is the standard meal-split chart, while pFoodAte shows the user's split; both get
	 * identical geometry in initBreakfastChart so they line up.
	 */
	@InjectView(R.id.food_ate)
	ChartView foodAte;

	/**
	 * This shows the user's three meal percentages joined by "：", and tvShowUserB shows the
	 * standard ranges in the same format.
	 */
	@InjectView(R.id.tvShowUser)
	TextView tvShowUser;

	@InjectView(R.id.tvShowUserB)
	TextView tvShowUserB;

	/**
	 * This result text and tvShowBreakAdvice are filled only when importInfo is D02401.
	 */
	@InjectView(R.id.tvShowUserResult)
	TextView tvShowUserResult;

	@InjectView(R.id.tvShowBreakAdvice)
	TextView tvShowBreakAdvice;

	@InjectView(R.id.linearyBreakInfo)
	LinearLayout linearyBreakInfo;

	// ---------------------早餐，中餐，晚餐的结束--------------------------

	/**
	 * 顏色
	 */
	private int[] color = new int[] { Color.parseColor("#e48701"),
			Color.parseColor("#a5bc4e"), Color.parseColor("#1b95d9"),
			Color.parseColor("#a059bd"), Color.parseColor("#20bd2d") };
	/**
	 * 文字大小
	 */
	private int[] fontSize = new int[] { 20, 20, 20, 20, 20 };

	/**
	 * 比例
	 */
	private float breakfastRate = 0.00f;// 早餐比率

	/**
	 * The three meal rates are fractions parsed from the response; they go unchanged to the user
	 * pie as slice percents and are scaled by 100 for labels.
	 */
	private float lunchRate = 0.00f;// 午餐比率

	private float sleepRate = 0.00f;// 晚餐比率

	/**
	 * These are fractions of the total nutrient weight set by calUserRate; a non-zero carRate is
	 * replaced by the remainder so the three add up to 1.
	 */
	private float carRate = 0.00f;

	private float fatRate = 0.00f;

	private float proRate = 0.00f;

	/**
	 * 用户摄入营养素比例
	 **/
	private String userNurCar = "0.00";

	private String userNurFat = "0.00";

	private String userNurPro = "0.00";

	/** 摄入碳水,脂肪,蛋白质 **/
	private String car = "0.00";

	private String fat = "0.00";

	private String proide = "0.00";

	/** 总摄入的营养素 **/
	private String totalNur = "0.00";

	/**
	 * 用户活动基础代谢
	 * */
	private String userStaticCocumeKcal = "0.00";

	/**
	 * 用户每日消耗
	 * */
	private String userEveryDayConsumeKcal = "0.00";

	/**
	 * 用户饮食摄入热量
	 * */
	private String userFoodConsumeKcal = "0.00";

	/**
	 * 用户运动热量消耗
	 * */
	private String userSportConcumeKcal = "0.00";

	/**
	 * 用户标准值
	 * */
	private String userStanderKcal = "0.00";

	/**
	 * 用戶總消耗
	 * */
	private String userCompareStander = "0.00";

	/**
	 * 用户目標值消耗
	 * */
	private String userCompareTarget = "0.00";

	/**
	 * 对比消耗list (用于排序)
	 * */
	private List<Double> compareKcalList = new ArrayList<Double>();

	/**
	 * Selects which sections initMapData leaves visible. It is overwritten from key D00756 only
	 * when the response map is non-empty and otherwise keeps this initial value.
	 */
	private String importInfo = "D02402";

	/**
	 * This holds the last parsed response, written by postObjectHandler and read by doResult and
	 * initMapData.
	 */
	private ApiConclusionEntity apiConclusionEntity = null;

	/**
	 * 底层页面的跳转
	 * */
	private String intentUrl = "";

	/**
	 * 页面的比例
	 * */
	private float rate = 0.00f;

	/**
	 * This is the chart radius passed to setR, computed in onStart as rate times 50 through
	 * CalCommonUtil.doMultipy with 0 as its last argument; for rate 2 the product is 100.
	 */
	private int r = 0;

	/**
	 * This is the bar scale set by getRate as 60 divided by the largest compared value. It is
	 * empty until getRate runs, so getHeight calls must come after it.
	 */
	private String imgRate = "";

	/**
	 * The daily target comes from preferences and is replaced by "0.00" when missing or empty. It
	 * is the first entry of compareKcalList and the figure on the target bar.
	 */
	private String targetValue;

	private String userId;

	private String targetId;

	/** 目标值判断 **/
	private boolean isShowTarget = false;

	private String foodAdvice;

	private String kcalAdvice;

	private String foodAnlyse;

	@InjectView(R.id.imgClear)
	ImageView imgClear;

	@InjectView(R.id.liTvcear)
	LinearLayout liTvcear;

	@InjectView(R.id.tvclear)
	TextView tvclear;

	/**
	 * Created in setListener with postObjectHandler, so every request's response lands in that one
	 * handler.
	 */
	private HttpClient httpClient;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Only layout inflation and view binding happen here; loading is left to onStart, after
		// the views are bound.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.analyse);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// setStartActivityName's result gates everything below: preferences are read and the
		// request is sent only when it returns false.
		HealthApplication ht = (HealthApplication) getApplicationContext();
		boolean isStartLoad = ht.setStartActivityName(this.getClass()
				.getName());

		if (!isStartLoad) {
			// networkType defaults to true, so the guide dialog appears only when false has been
			// stored.
			boolean isNetWork = sputil.getValue("networkType",
					true);
			if (!isNetWork) {
				CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(
						AnalyseActivity.this);
				guideDialog.exitActivity(
						getString(R.string.insertsurvey_dialog_network_message),
						getString(R.string.insertsurvey_dialog_success_clean),
						this);
			}

			this.rate = sputil.getValue("apk_rate", 0f);
			// The radius scales with the stored apk_rate, the same factor initBreakfastChart uses
			// for the chart centre and bounds.
			r = Integer.valueOf(CalCommonUtil
					.doMultipy(rate + "", "50", 0));

			userId = sputil.getValue("userId", null);
			targetId = sputil.getValue("targetIdKey", null);
			targetValue = sputil.getValue("targetEveryKey", null);

			if (targetValue == null || "".equals(targetValue)) {
				targetValue = "0.00";
			}
			// The target enters compareKcalList before the response values initMapData appends, so
			// it also counts toward the bar-scaling maximum.
			compareKcalList.add(Double.parseDouble(targetValue));

			// This entry key decides the header, the request sent, whether the target bar can
			// show, and the screen intentUrl returns to.
			intentUrl = this.getIntent().getStringExtra(
					"analyseIntentKey");

			// 设置页面的属性
			initController();
			// initController runs first so the header is already set before the asynchronous
			// request is sent.
			setListener();

		}
	}

	/**
	 * 页面的布局
	 * */
	private void initController() {

		// The three survey keys get the survey title; intentPersonToastConclusion and
		// intentDoPlanConclusion get the analysis title.
		if ("intentSurveyConclusion".equals(intentUrl)
				|| "intentSurveySimoConclusion"
						.equals(intentUrl)
				|| intentUrl
						.equals("intentSurveyConclusionByMainBring")) {
			pageTitle.setText(getString(R.string.survey_conclusion_titleView));
			topLinearyLayout.setVisibility(View.VISIBLE);
		} else {
			if ("intentPersonToastConclusion"
					.equals(intentUrl)
					|| "intentDoPlanConclusion".equals(intentUrl)) {
				pageTitle.setText(getString(R.string.analys_title));
				topLinearyLayout.setVisibility(View.VISIBLE);
			} else {
				// Any other key, including intentUserLoclusion, leaves no header.
				topLinearyLayout.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * 获取基础消耗入口
	 * */
	private void setListener() {
		RequestParams requestParams = new RequestParams();
		httpClient = HttpClient.getHttpClient(postObjectHandler, this);
		// The two survey keys ask for a stored survey conclusion by user id; other keys fall
		// through to the plan or simulation branches below.
		if ("intentSurveyConclusion".equals(intentUrl)
				|| "intentSurveyConclusionByMainBring"
						.equals(intentUrl)) {

			requestParams.put("userInfoId", userId);
			httpClient.get("searchSurveyConclusion/{userInfoId}", requestParams);
		} else if ("intentUserLoclusion".equals(intentUrl)) {

			// This branch uses the date stored under controData and falls back to today in
			// yyyy-MM-dd form when it is missing or empty.
			String currentDate = sputil
					.getValue("controData",
							null);
			if (currentDate == null || "".equals(currentDate)) {
				currentDate = DateUtil.getCurretDay("yyyy-MM-dd");
			}
			requestParams.put("phoneTime", currentDate);
			requestParams.put("userInfoId", userId);
			requestParams.put("targetId", targetId);
			httpClient.get(
					"searchDoImplementPlanConclusion/{phoneTime}/{userInfoId}/{targetId}",
					requestParams);
		} else {
			// 结论
			if ("intentDoPlanConclusion".equals(intentUrl)) {

				// 调用后台的模拟手机运动接口
				String totalStep = sputil.getValue(
						"totalStep", "0");
				String totalKcal = sputil.getValue(
						"totalKcal", "0");
				String distance = sputil.getValue(
						"distance", "0");

				// 要提交的实体对象
				ApiAddPlanEntity aape = sputil.getObject(
						"doPlanObject", ApiAddPlanEntity.class);
				// 手机当前时间
				aape.setPhonePostTime(DateUtil
						.getCurretDay("yyyy-MM-dd HH:mm:ss"));

				// Step, kcal and distance come from preferences with "0" as the default and
				// overwrite the values held by the stored entity before it is posted.
				aape.setStep(totalStep);
				aape.setStepKcal(totalKcal);
				aape.setDistance(distance);

				httpClient.post("simulatorConclusion",
						aape);
			} else if ("intentSurveySimoConclusion"
					.equals(intentUrl)) {

				// 调用后台的做问题接口
				ApiAddSurveyEntity addSurveyEntity = sputil.getObject(
						"doSurveyObject",
						ApiAddSurveyEntity.class);

				// The stored survey entity is posted as-is, with nothing added to it.
				httpClient.post(
						"doSimulateSurvey",
						addSurveyEntity);

			} else {
				// 结论入口
				String currentDate = DateUtil.getCurretDay("yyyy-MM-dd");

				// The final branch uses the same endpoint as intentUserLoclusion, but always with
				// today's date.
				requestParams.put("phoneTime", currentDate);
				requestParams.put("userInfoId", userId);
				requestParams.put("targetId", targetId);
				httpClient.get("searchDoImplementPlanConclusion/{phoneTime}/{userInfoId}/{targetId}",
						requestParams);
			}

		}
	}

	// -----------------回调主要部分----------------------------

	/**
	 * 回调
	 */
	private HTTPHandler postObjectHandler = new HTTPHandler(this) {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// Any exception while parsing or building the screen, such as a malformed number in
			// the map, ends in the generic error toast.
			try {
				Gson gson = new Gson();
				apiConclusionEntity = gson.fromJson(new String(responseBody),
						ApiConclusionEntity.class);
				if (apiConclusionEntity != null
						&& apiConclusionEntity.getErrorCode() != 0) {
					// A non-zero errorCode shows the server's own message and leaves the screen
					// unfilled.
					ToastDialog.normalToast(AnalyseActivity.this,
							apiConclusionEntity.getErrorMessage());
				}else{
					doResult();
				}
			} catch (Exception ex) {
				ToastDialog.normalToast(AnalyseActivity.this, getString(R.string.exceptionError));
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// On a transport failure the base handler runs first, then the generic error toast is
			// shown.
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(AnalyseActivity.this, getString(R.string.exceptionError));
		}
		
	};

	/**
	 * 获取后台返回的数据，设置到页面分析
	 */
	private void doResult() {
		// The errorCode is checked again here, so this method is correct even if it is called from
		// somewhere other than onSuccess.
		if (apiConclusionEntity != null
				&& apiConclusionEntity.getErrorCode() == 0) {

			this.initMapData();

		} else {
			String errorMsg = apiConclusionEntity.getErrorMessage();
			ToastDialog.normalToast(AnalyseActivity.this, errorMsg);
		}

	}

	/**
	 * 解析后台计算返回结果
	 * */
	private void initMapData() {
		// When the map is null or empty, every field keeps its earlier value and the display steps
		// after the if block still run with those values.
		Map<String, String> resultMap = apiConclusionEntity.getConclusionMap();

		if (resultMap != null && resultMap.size() > 0) {

			// Float.parseFloat throws on a missing key here, unlike the string fields below, which
			// fall back to "0.00"; onSuccess catches the exception.
			breakfastRate = Float.parseFloat(resultMap
					.get("D00706"));

			lunchRate = Float.parseFloat(resultMap
					.get("D00707"));

			sleepRate = Float.parseFloat(resultMap
					.get("D00708"));

			foodAnlyse = resultMap
					.get("D00726");
			
			foodAdvice = resultMap.get("D00721");

			kcalAdvice = resultMap
					.get("D00760");

			car = resultMap.get("D00715");
			if (car == null || "".equals(car)) {
				car = "0.00";
			}
			fat = resultMap.get("D00716");
			if (fat == null || "".equals(fat)) {
				fat = "0.00";
			}
			proide = resultMap.get("D00717");
			if (proide == null || "".equals(proide)) {
				proide = "0.00";
			}

			importInfo = resultMap.get("D00756");

			userStaticCocumeKcal = resultMap
					.get("D00723");
			if (userStaticCocumeKcal == null
					|| "".equals(userStaticCocumeKcal)) {
				userStaticCocumeKcal = "0.00";
			}
			// Each kcal figure is appended to compareKcalList so getRate can scale every bar
			// against the largest of them.
			compareKcalList.add(Double
					.parseDouble(userStaticCocumeKcal));

			userEveryDayConsumeKcal = resultMap
					.get("D00761");
			if (userEveryDayConsumeKcal == null
					|| "".equals(userEveryDayConsumeKcal)) {
				userEveryDayConsumeKcal = "0.00";
			}
			compareKcalList.add(Double
					.parseDouble(userEveryDayConsumeKcal));

			userFoodConsumeKcal = resultMap
					.get("D00762");
			if (userFoodConsumeKcal == null
					|| "".equals(userFoodConsumeKcal)) {
				userFoodConsumeKcal = "0.00";
			}
			compareKcalList.add(Double
					.parseDouble(userFoodConsumeKcal));

			userCompareStander = resultMap
					.get("D00764");
			if (userCompareStander == null
					|| "".equals(userCompareStander)) {
				userCompareStander = "0.00";
			}
			compareKcalList.add(Double
					.parseDouble(userCompareStander));

			userCompareTarget = resultMap
					.get("D00765");
			if (userCompareTarget == null
					|| "".equals(userCompareTarget)) {
				userCompareTarget = "0.00";
			}
			compareKcalList
					.add(Double.parseDouble(userCompareTarget));

			userSportConcumeKcal = resultMap
					.get("D00759");
			if (userSportConcumeKcal == null
					|| "".equals(userSportConcumeKcal)) {
				userSportConcumeKcal = "0.00";
			}
			compareKcalList.add(Double
					.parseDouble(userSportConcumeKcal));

			userStanderKcal = resultMap.get("D00763");
			// 這裏標準值
			if (userStanderKcal != null && !"".equals(userStanderKcal)) {
				// The standard is expected as "min-max", for example "1800-2200"; only the upper
				// bound, 2200, joins the list so the standard bar can reach full height.
				String maxStander = userStanderKcal.split("-")[1];
				compareKcalList.add(Double.parseDouble(maxStander));
			} else {
				userStanderKcal = "0.00";
				compareKcalList.add(Double.parseDouble(userStanderKcal));
			}

		}

		// The total is the sum of carbohydrate, fat and protein to two decimals; calUserRate
		// divides by it.
		totalNur = CalCommonUtil.doAdd(car, fat, 2);
		totalNur = CalCommonUtil.doAdd(totalNur, proide, 2);

		// 热量
		initKcal();

		// 营养
		this.initNurAnlayse();

		// D02402 keeps only the kcal section, D02401 only the meal section, and D02403 or D02404
		// only the nutrient section; any other value hides nothing.
		if ("D02402".equals(importInfo)) {

			linearynurInfo.setVisibility(View.GONE);
			linearyBreakInfo.setVisibility(View.GONE);

		} else if ("D02401".equals(importInfo)) {
			linearynurInfo.setVisibility(View.GONE);
			linearyKcalInfo.setVisibility(View.GONE);
		} else if ("D02403"
				.equals(importInfo)
				|| "D02404"
						.equals(importInfo)) {
			linearyBreakInfo.setVisibility(View.GONE);
			linearyKcalInfo.setVisibility(View.GONE);
		}

		// 饮食
		this.initBreakfastChart();

	}

	/**
	 * 用户的消耗分析结论
	 * */
	private void getOtherKcalInfo() {

		// The summary always has a heading and the user's consumption line, and adds the target
		// line only for two entry keys when isShowTarget is true.
		SpannableStringBuilder tips = new SpannableStringBuilder();

		SpannableString tipstring = ConclusionUtil.changeFont(0, 4, 18,
				18, R.color.red, R.color.red, "基础数据：");

		tips.append(tipstring);
		tips.append("\n");

		if ("intentPersonToastConclusion"
				.equals(intentUrl)
				|| "intentDoPlanConclusion"
						.equals(intentUrl)) {

			// isShowTarget is set by initKcal just before this method is called.
			if (isShowTarget) {
				String targetvalue = "目标消耗：" + targetValue
						+ "卡路里。 ";
				SpannableString targetstring = ConclusionUtil
						.changeFont(0, 5, 16, 12, R.color.red, R.color.red,
								targetvalue);
				tips.append(targetstring);
				tips.append("\n");
			}
		}

		String userresultinfo = "你的消耗：" + this.userCompareTarget + "卡路里。";

		SpannableString reuslextring = ConclusionUtil.changeFont(0, 5,
				16, 12, R.color.red, R.color.red, userresultinfo);

		tips.append(reuslextring);

		this.tvUserKcalInfo.setText(tips);

	}

	/**
	 * 比例
	 * */
	private void getRate() {
		// 排序
		if (compareKcalList != null && compareKcalList.size() > 0) {
			// Sorting ascending puts the largest value last. For a maximum of 1200, imgRate is 60
			// / 1200 = 0.05.
			Collections.sort(compareKcalList);

			double maxValue = compareKcalList.get(compareKcalList.size() - 1);
			imgRate = CalCommonUtil.doDivide("60", maxValue + "", 2);

		}

	}

	private int getHeight(String value) {
		// With imgRate 0.05, a value of 600 gives 30 and rint keeps 30, so the largest value maps
		// to a bar about 60 pixels tall.
		String heightValue = CalCommonUtil.doMultipy(value, imgRate, 0);
		int height = (int) Math.rint(Double.parseDouble(heightValue));
		return height;
	}

	/**
	 * 热量入口方法
	 * */
	private void initKcal() {

		// tips and tipstring are fields of the anonymous listener, so they persist across clicks;
		// the label text "显示" or "隐藏" is the toggle state.
		liTvcear.setOnClickListener(new View.OnClickListener() { // 点击显示和隐藏事件

			SpannableStringBuilder tips = new SpannableStringBuilder();

			SpannableString tipstring = ConclusionUtil.changeFont(0, 2,
					18, 18, R.color.black, R.color.black, "小贴士：");

			@Override
			public void onClick(View v) {

				String clears = tvclear.getText().toString();

				if (clears.equals("显示")) {
					tvTips.setVisibility(View.VISIBLE);

					// The heading and the ConclusionUtil.getTips() text are appended to the kept
					// builder each time the tips are shown.
					tips.append(tipstring);
					tips.append("\n");
					tips.append(ConclusionUtil.getTips());
					// 显示
					tvTips.setText(tips);
					tvclear.setText("隐藏");
					imgClear.setBackgroundResource(R.drawable.shangjian);
				} else if (clears.equals("隐藏")) {
					tvTips.setVisibility(View.GONE);
					tvclear.setText("显示");
					tvTips.setText("");
					// A fresh builder replaces the old one so the next show does not repeat the
					// previous text.
					tips = new SpannableStringBuilder("");
					imgClear.setBackgroundResource(R.drawable.xiajian); // 箭头
				}
			}
		});

		// 获取比例
		this.getRate();

		// 开始设置页面值
		// --------用户基础消耗-----------------------------------------
		tv_userstatic_kcal_value.setText(userStaticCocumeKcal);
		// getRate has just set imgRate; this height and every bar height below depend on it.
		int staticKcalArray = this.getHeight(userStaticCocumeKcal);

		tv_userstatic_kcal.setHeight(staticKcalArray);
		tv_userstatic_kcal.setBackgroundColor(getResources().getColor(
				R.color.beizibg));
		tv_userstatic_kcal.getBackground().setAlpha(150);

		// --------用户每日消耗-----------------------------------------
		tv_usereveryconsume_kcal_value.setText(userEveryDayConsumeKcal);
		int everyKcalArray = this
				.getHeight(userEveryDayConsumeKcal);
		tv_usereveryconsume_kcals.setHeight(everyKcalArray);

		tv_usereveryconsume_kcals.setBackgroundColor(getResources()
				.getColor(R.color.beizibg));
		tv_usereveryconsume_kcals.getBackground().setAlpha(150);

		// --------用户饮食热量-----------------------------------------
		tv_usereat_kcal_value.setText(userFoodConsumeKcal);
		int eatKcalArray = this.getHeight(userFoodConsumeKcal);

		tv_usereat_kcal.setHeight(eatKcalArray);

		tv_usereat_kcal.setBackgroundColor(getResources().getColor(
				R.color.beizibg));
		tv_usereat_kcal.getBackground().setAlpha(150);

		// --------用户运动热量-----------------------------------------
		tv_usersport_kcal_value.setText(userSportConcumeKcal);
		int sportKcalArray = this.getHeight(userSportConcumeKcal);

		tv_usersport_kcal.setHeight(sportKcalArray);

		tv_usersport_kcal.setBackgroundColor(getResources().getColor(
				R.color.beizibg));
		tv_usersport_kcal.getBackground().setAlpha(150);

		// --------标准热量-----------------------------------------

		String minStander = "0.00";
		String maxStander = "0.00";
		// When the standard is not in "min-max" form, both bounds stay "0.00" and the standard bar
		// gets height 0.
		if (!"0.00".equals(userStanderKcal) && userStanderKcal.contains("-")) {
			minStander = userStanderKcal.split("-")[0];
			maxStander = userStanderKcal.split("-")[1];
		}

		tv_stander_kcal_value.setText(userStanderKcal);

		tv_stander_kcal.setBackgroundColor(getResources().getColor(
				R.color.beizibg));
		tv_stander_kcal.getBackground().setAlpha(150);

		int standerKcalArray = this.getHeight(maxStander);

		tv_stander_kcal.setHeight(standerKcalArray);

		// --------用户总消耗热量-----------------------------------------
		tv_user_kcal_value.setText(userCompareStander);
		tv_user_kcal.setBackgroundColor(getResources().getColor(
				R.color.beizibg));
		tv_user_kcal.getBackground().setAlpha(150);
		int userKcalArray = this.getHeight(userCompareStander);
		tv_user_kcal.setHeight(userKcalArray);

		// --------目标值消耗-----------------------------------------
		tv_target_kcal_value.setText(targetValue);

		tv_target_kcal.setBackgroundColor(getResources().getColor(
				R.color.beizibg));
		tv_target_kcal.getBackground().setAlpha(150);

		int targetHeight = this.getHeight(targetValue);
		tv_target_kcal.setHeight(targetHeight);
		// --------用户总消耗-----------------------------------------
		tv_user_consumekcal_value.setText(userCompareTarget);

		tv_user_consumekcal.setBackgroundColor(getResources().getColor(
				R.color.beizibg));
		tv_user_consumekcal.getBackground().setAlpha(150);
		int userConsumeHeight = this.getHeight(userCompareTarget);
		tv_user_consumekcal.setHeight(userConsumeHeight);

		// --------结论-----------------------------------------------

		ConclusionDto conclusionDto = ConclusionUtil.getKcalAdvice(
				userCompareStander, userCompareTarget, minStander,
				maxStander, targetValue, this.kcalAdvice,
				this.breakfastRate + "", this.lunchRate + "",
				this.sleepRate + "", true);

		String anaylse = conclusionDto.getConclusionAnaylse();
		// ConclusionUtil returns HTML, so it goes through Html.fromHtml rather than being shown as
		// raw text.
		tvUserKcalResult.setText(Html.fromHtml(anaylse));

		String advice = conclusionDto.getConclusionAdvice();
		tvUserKcalAdvice.setText(Html.fromHtml(advice));

		if ("intentSurveyConclusion".equals(intentUrl)
				|| "intentSurveySimoConclusion"
						.equals(intentUrl)
				|| "intentSurveyConclusionByMainBring"
						.equals(intentUrl)) {
			// Survey entries never show the target bar; INVISIBLE keeps its space while the user
			// bar is removed with GONE.
			isShowTarget = false;
			targetconsumeLineary.setVisibility(View.INVISIBLE);
			userconsumeLineary.setVisibility(View.GONE);
		} else {
			// The test is strictly inside the range: 2000 within 1800-2200 shows the target bar,
			// while a value equal to either bound does not.
			if (CalCommonUtil.doCompare(userCompareStander,
					minStander) == 1
					&& CalCommonUtil.doCompare(userCompareStander,
							maxStander) == -1) {
				isShowTarget = true;
				targetconsumeLineary.setVisibility(View.VISIBLE);
				userconsumeLineary.setVisibility(View.GONE);
			} else {
				isShowTarget = false;
				targetconsumeLineary.setVisibility(View.INVISIBLE);
				userconsumeLineary.setVisibility(View.GONE);
			}

		}

		// This call comes last because getOtherKcalInfo reads the isShowTarget value decided just
		// above.
		this.getOtherKcalInfo();

	}

	/**
	 * 进行营养元素结论分析
	 * */
	private void initNurAnlayse() {
		// 用户营养素分析
		this.calUserRate();

		// The user's grams and share of the total are shown against fixed standard texts.
		tv_user_car_value.setText(car + "（" + userNurCar + "%）");
		tv_stander_car_value.setText("300-375（66%-80%）");
		// A value below 300 gets the low background and one above 375 the high one; values from
		// 300 to 375 inclusive get the in-range background. Fat and protein follow the same
		// pattern with their own bounds.
		if (CalCommonUtil.doCompare(car, "300") == -1) {
			tv_user_car_value.setBackgroundResource(R.drawable.tanshui_s);
		} else if (CalCommonUtil.doCompare(car, "375") == 1) {
			tv_user_car_value.setBackgroundResource(R.drawable.tanshui_m);
		} else {
			tv_user_car_value.setBackgroundResource(R.drawable.tanshui_usert);
		}

		tv_user_fat_value.setText(fat + "（" + userNurFat + "%）");
		tv_stander_fat_value.setText("65-80（14%-18%）");
		if (CalCommonUtil.doCompare(fat, "65") == -1) {
			tv_user_fat_value.setBackgroundResource(R.drawable.zhifang_s);
		} else if (CalCommonUtil.doCompare(fat, "80") == 1) {
			tv_user_fat_value.setBackgroundResource(R.drawable.zhifang_m);
		} else {
			tv_user_fat_value.setBackgroundResource(R.drawable.zhifang_usert);
		}

		tv_user_pro_value.setText(proide + "（" + userNurPro + "%）");
		tv_stander_pro_value.setText("50-55（10%-12%）");
		if (CalCommonUtil.doCompare(proide, "50") == -1) {
			tv_user_pro_value.setBackgroundResource(R.drawable.danbaizhi_s);
		} else if (CalCommonUtil.doCompare(proide, "55") == 1) {
			tv_user_pro_value.setBackgroundResource(R.drawable.danbaizhi_m);
		} else {
			tv_user_pro_value.setBackgroundResource(R.drawable.danbaizhi_usert);
		}

		ConclusionDto conclusionDto = ConclusionUtil.getNurAdvice(
				this.foodAnlyse, this.foodAdvice, car, fat, proide, "0", "0");

		String anaylse = conclusionDto.getConclusionAnaylse();
		String foodAdvice = conclusionDto.getConclusionAdvice();

		// The text is set only for D02403 and D02404, the same values that keep linearynurInfo
		// visible in initMapData.
		if ("D02403".equals(importInfo)
				|| "D02404"
						.equals(importInfo)) {
			tvnur_stander_result.setText(Html.fromHtml(anaylse));
			tvnur_stander_advice.setText(Html.fromHtml(foodAdvice));
		}

	}

	/**
	 * 进行用户的摄入营养素比例段
	 * */
	private void calUserRate() {
		// For car 300, fat 60 and protein 40 (total 400), fatRate is 0.15, proRate 0.1 and carRate
		// 0.75, giving 75.00, 15.00 and 10.00 percent.
		fatRate = Float.parseFloat(CalCommonUtil.doDivide(fat,
				totalNur, 4));

		proRate = Float.parseFloat(CalCommonUtil.doDivide(
				proide, totalNur, 4));

		carRate = Float.parseFloat(CalCommonUtil.doDivide(car,
				totalNur, 4));
		// When carRate is non-zero it becomes the remainder, so the three shares add up to 100
		// despite rounding each one to four places.
		if (0 != carRate) {
			carRate = 1 - fatRate - proRate;
		}

		userNurCar = CalCommonUtil.doMultipy(carRate + "", "100", 2);
		userNurFat = CalCommonUtil.doMultipy(fatRate + "", "100", 2);
		userNurPro = CalCommonUtil.doMultipy(proRate + "", "100", 2);
	}

	// -----------------回调主要部分的结束----------------------------

	/**
	 * 返回键和菜单键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back and menu both navigate away through intentUrl, which finishes this activity before
		// the key reaches super.
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| KeyEvent.KEYCODE_MENU == keyCode) {
			intentUrl();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 饮食生成结论
	 * */
	private void initBreakfastChart() {

		// 分析准则

		String minBreakfastrate = CalCommonUtil.doMultipy("0.27", "100",
				2);
		// The standard meal ranges are 0.27-0.33, 0.36-0.44 and 0.27-0.33, each multiplied by 100
		// for display.
		String maxBreakfastrate = CalCommonUtil.doMultipy("0.33", "100",
				2);

		String minLunchRate = CalCommonUtil.doMultipy("0.36", "100", 2);
		String maxLunchRate = CalCommonUtil.doMultipy("0.44", "100", 2);

		String minSleepRate = CalCommonUtil.doMultipy("0.27", "100", 2);
		String maxSleepRate = CalCommonUtil.doMultipy("0.33", "100", 2);

		String standerValue = minBreakfastrate + "-" + maxBreakfastrate
				+ "：" + minLunchRate + "-" + maxLunchRate
				+ "：" + minSleepRate + "-" + maxSleepRate;
		tvShowUserB.setText(standerValue);

		foodAte.setAntiAlias(true);

		// The centre and bounds scale with rate: for rate 2 the centre is (200, 200) and the box
		// runs from 84 to 372.
		foodAte.setCenter(new Point((int) (rate * 100), (int) (rate * 100)));
		foodAte.setPosition((int) (rate * 42), (int) (rate * 42),
				(int) (rate * 186), (rate * 186));
		foodAte.setR(r);
		foodAte.setStartAngle(30);
		foodAte.setWizardLineLength(10);

		// The standard pie always uses fixed slices of 0.30, 0.40 and 0.30, while the labels show
		// the ranges.
		float[] foodP = new float[] { Float.parseFloat("0.30"),
				Float.parseFloat("0.40"), Float.parseFloat("0.30") };

		String[] foodN = new String[] {
				minBreakfastrate + "-" + maxBreakfastrate,
				minLunchRate + "-" + maxLunchRate,
				minSleepRate + "-" + maxSleepRate };

		// 进行标准值赋值初始化
		ArrayList<ChartProp> foodacps = foodAte.createCharts(foodP.length);
		int foodsize = foodacps.size();

		// The loop indexes color and fontSize by slice, and both arrays hold five entries.
		for (int i = 0; i < foodsize; i++) {

			ChartProp cProp = foodacps.get(i);
			cProp.setColor(color[i]);
			cProp.setPercent(foodP[i]);
			cProp.setName(foodN[i]);
			cProp.setFontSize(fontSize[i]);
		}

		// ----------用户实际比率--------------------------------
		String userbreakfastrate = CalCommonUtil.doMultipy(
				breakfastRate + "", "100", 2);
		String userlunchrate = CalCommonUtil.doMultipy(
				lunchRate + "", "100", 2);
		String usersleeprate = CalCommonUtil.doMultipy(
				sleepRate + "", "100", 2);

		String userRate = userbreakfastrate + "：" + userlunchrate
				+ "：" + usersleeprate;
		tvShowUser.setText(userRate);

		pFoodAte.setAntiAlias(true);

		pFoodAte.setCenter(new Point((int) (rate * 100), (int) (rate * 100)));
		pFoodAte.setPosition((int) (rate * 42), (int) (rate * 42),
				(int) (rate * 186), (rate * 186));
		pFoodAte.setR(r);
		pFoodAte.setStartAngle(30);
		pFoodAte.setWizardLineLength(10);

		// The user pie takes the raw response fractions as slice percents.
		float[] foodPercent = new float[] { this.breakfastRate,
				this.lunchRate, this.sleepRate };
		String[] foodNames = new String[] { userbreakfastrate,
				userlunchrate, usersleeprate };

		ArrayList<ChartProp> acps = pFoodAte.createCharts(foodPercent.length);
		int size = acps.size();

		for (int i = 0; i < size; i++) {

			ChartProp cProp = acps.get(i);
			cProp.setColor(color[i]);
			cProp.setPercent(foodPercent[i]);
			cProp.setName(foodNames[i]);
			cProp.setFontSize(fontSize[i]);// 20
		}

		// ----------用户实际比率的结束--------------------------------

		ConclusionDto conclusionDto = ConclusionUtil.getBreakfastAdvice(
				this.breakfastRate + "", this.lunchRate + "",
				this.sleepRate + "", "D01801,D01802,D01803");

		String anaylse = conclusionDto.getConclusionAnaylse();
		String advice = conclusionDto.getConclusionAdvice();

		// The meal conclusion text is set only for D02401, the value that keeps linearyBreakInfo
		// visible.
		if ("D02401".equals(importInfo)) {
			tvShowUserResult.setText(Html.fromHtml(anaylse));
			tvShowBreakAdvice.setText(Html.fromHtml(advice));
		}

	}

	/**
	 * 控件的单击事件返回
	 * */
	@OnClick(R.id.top_no_save_btnExitId)
	public void intentUrl() {
		Intent intent = new Intent();
		// intentPersonToastConclusion, intentDoPlanConclusion and
		// intentSurveyConclusionByMainBring return to MainBringActivity; intentUserLoclusion and
		// intentSurveySimoConclusion have their own targets; every other key goes to
		// TargetActivity.
		if (intentUrl.equals("intentPersonToastConclusion")
				|| intentUrl.equals("intentDoPlanConclusion")
				|| intentUrl.equals("intentSurveyConclusionByMainBring")) {
			intent.setClass(this, MainBringActivity.class);
		} else {
			if ("intentUserLoclusion".equals(intentUrl)) {
				intent.setClass(this, UserHealthControListActivity.class);
			} else {
				if ("intentSurveySimoConclusion"
						.equals(intentUrl)) {
					intent.setClass(this, SurveyViewItemActivity.class);
				} else {
					intent.setClass(this, TargetActivity.class);

				}
			}
		}
		startActivity(intent);
		// Finishing removes this screen, so returning from the started screen does not come back
		// here.
		this.finish();
	}
}
