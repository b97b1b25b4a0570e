/*
 * Builds the analysis screen from the user's plan data. init asks SchemeService for the plan,
 * readDoPlan keeps the returned entity and starts the food and sport database step, and that step
 * calls doLoadBasicData, which reads three conclusion maps and runs initData. initData fills four
 * sections in a fixed order on the same IAnalyseView: the result text, a pie chart of today's
 * energy use, a pie chart of meal ratios and a nutrient bar chart. If either required map is
 * missing, it reports an error on the view instead. The loading indicator is stopped in every
 * case.
 */
package com.eltevex.presenter;

import android.content.Context;
import android.graphics.Color;

import com.lib.charts.XlChartViewEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.ui.entity.PhoneConclusionEntity;
import com.eltevex.ui.inter.IAnalyseView;
import com.eltevex.health.api.util.CalCommonUtil;
import qmw.lib.common.share.SPUtil;
import com.eltevex.util.ShareUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.xclcharts.chart.BarData;
import org.xclcharts.chart.PieData;
import org.xclcharts.renderer.XEnum;

import qmw.jf.R;

/**
 * 功能：header：index图表 分析(Presenter)
 */

public class AnalysePresenter extends BasePresenter {

	private Context context;
	private IAnalyseView analyseView;
	/**
	 * Conclusion maps filled by doLoadBasicData; every do* method reads them, so they must be set
	 * before initData runs.
	 */
	private Map<String, String> consluionMap;
	private Map<String, String> planeMap;
	private Map<String, String> healthMap;

	/**
	 * Set in readDoPlan and read only later in doLoadBasicData, after the database import has
	 * finished.
	 */
	private ApiConclusionEntity entity;
	private String allInputKcal; //摄入
	/**
	 * Total output read from D00724 by doResult; doKcalRate divides by it, so doResult has to run
	 * before doTodayConsumeKcal.
	 */
	private String allOutKcal; //消耗
	private PhoneConclusionEntity conclusionDto;
	/**
	 * Set by each branch of doResult; decides whether the kcal advice text is pushed to the view.
	 */
	private boolean isShowAdvice = false;

	public AnalysePresenter(IAnalyseView analyseView, Context context) {
		this.context = context;
		this.analyseView = analyseView;
	}

	/***
	 * 加载生成方案数据
	 */
	public void init() {
		SPUtil spUtil = new SPUtil(context);
		// Falls back to the string "2" when no userId is stored in the shared preferences.
		String userId = spUtil.getValue("userId", "2");

		// Passes this presenter so the service can hand the fetched plan back through readDoPlan,
		// as that method's own comment describes.
		SchemeService.initDataFromServer(analyseView, context, userId, this);

	}

	/**
	 * 获取方案数据成功后处理
	 * 
	 */
	@Override
	public void readDoPlan(ApiConclusionEntity entity) {
		// Stored before the database step starts, because the handler in FoodAndSportDataPresenter
		// later calls doLoadBasicData, which dereferences this field.
		this.entity = entity;
		// 初始化数据库信息
		FoodAndSportDataPresenter.initFoodAndSportData(analyseView, context, this);
	}

	/**
	 * Overrides the BasePresenter hook; it runs once the food and sport import thread has
	 * signalled the handler.
	 */
	@Override
	public void doLoadBasicData() {
		consluionMap = entity.getConclusionMap();
		planeMap = entity.getTargetConclusionMap();
		healthMap = entity.getUserHealthConclusionMap();
		initData();
	}

	/**
	 * 图表数据初始化操作
	 */
	private void initData() {
		// The health map is checked first, so when both maps are empty only noHealthConsluionError
		// is shown and no chart is built.
		if (healthMap == null || healthMap.size() == 0) {
			analyseView.noHealthConsluionError();

		} else if (consluionMap == null || consluionMap.size() == 0) {
			analyseView.noConsluionError();

		} else {

			// The three maps are saved through ShareUtil before any chart is built; planeMap is
			// passed without its own emptiness check.
			ShareUtil.initShareConclusion(context, consluionMap); //添加结论
			ShareUtil.initShareTargetConclusion(context, planeMap); //添加目标结论
			ShareUtil.initShareHealthConclusion(context, healthMap); //添加健康档案结论

			// The order matters: doResult sets allOutKcal, which doKcalRate uses as the divisor
			// inside doTodayConsumeKcal.
			doResult();
			doTodayConsumeKcal();
			doBreakfastData();
			doNurData();
		}
		// Reached after both error branches and after the success path, so loading always ends
		// here.
		analyseView.stopLoading();

	}

	/**
	 * 功能：减肥结果添加
	 */
	private void doResult() {
		// Each value is replaced by R.string.default_value when it is absent or empty, so the
		// later compare calls always receive a non-null string.
		allInputKcal = consluionMap.get("D00764");
		if (allInputKcal == null || "".equals(allInputKcal)) {
			allInputKcal = context.getString(R.string.default_value);
		}

		String standerKcal = consluionMap.get("D00763");
		if (standerKcal == null || "".equals(standerKcal)) {
			standerKcal = context.getString(R.string.default_value);
		}

		// 标准范围格式为 "最小-最大"
		String[] standerKcalArray = standerKcal.split("-");
		String minStanderKcal = standerKcalArray.length > 0 ? standerKcalArray[0] : null;
		if (minStanderKcal == null || "".equals(minStanderKcal)) {
			minStanderKcal = context.getString(R.string.default_value);
		}
		String maxStanderkcal = standerKcalArray.length > 1 ? standerKcalArray[1] : null;
		if (maxStanderkcal == null || "".equals(maxStanderkcal)) {
			maxStanderkcal = context.getString(R.string.default_value);
		}

		allOutKcal = consluionMap.get("D00724");
		if (allOutKcal == null || "".equals(allOutKcal)) {
			allOutKcal = context.getString(R.string.default_value);
		}

		String compare = consluionMap.get("D00765");
		if (compare == null || "".equals(compare)) {
			compare = context.getString(R.string.default_value);
		}

		String target = planeMap.get("D00767");
		if (target == null || "".equals(target)) {
			target = context.getString(R.string.default_value);
		}


		String result;
		//饮食摄入小于最小标准
		if ((CalCommonUtil.doCompare(allInputKcal, minStanderKcal) == -1)) {
			analyseView.setCurrentStatus(0.17f);
			isShowAdvice = true;
			result = "<font color='red'>节食减肥不利于身体健康，要小心哦！</font>";

		} else if ((CalCommonUtil.doCompare(allInputKcal, maxStanderkcal) == 1)) { //饮食摄入大于最大标准
			analyseView.setCurrentStatus(0.82f);
			isShowAdvice = true;
			result = "<font color='red'>减肥失败了，请先将总摄入调整到最大标准吧！</font>";

		} else if (CalCommonUtil.doCompare(compare, target) == 1) { //饮食摄入在正常范围d00763且和理想日消耗对比大于理想日消耗
			analyseView.setCurrentStatus(0.5f);
			isShowAdvice = false;
			result = "恭喜你减肥成功，运动减肥消耗能量比较多，要记得补充能量哦！";

		} else if (CalCommonUtil.doCompare(compare, target) == 0) { //饮食摄入在正常范围d00763且和理想日消耗对比等于理想日消耗
			analyseView.setCurrentStatus(0.5f);
			isShowAdvice = false;
			result = "恭喜你减肥成功，达到了目标，要继续保持哦！";

		} else {
			analyseView.setCurrentStatus(0.82f);
			isShowAdvice = true;
			result = "<font color='red'>减肥失败，没有达到目标，继续加油吧！</font>";
		}
		analyseView.setAnalyseResultContent(result);
		// The kcal advice is always computed, but its analysis text only reaches the view when the
		// chosen branch set isShowAdvice.
		conclusionDto = ConclusionPresenter.getKcalAdvice(consluionMap, planeMap, false);
		if (isShowAdvice) {
			String anaylse = conclusionDto.getConclusionAnaylse();
			analyseView.setAnalyseResultAdvice(anaylse);
		}
	}

	/**
	 * 功能：饼图结合，今日消耗表述
	 */
	private void doTodayConsumeKcal() {

		// Four rates are gathered into resultList, but only the static, food and sport rates
		// become slices. The everyday rate only takes part in choosing the largest value.
		List<String> resultList = new ArrayList<String>();
		LinkedList<PieData> lPieData = new LinkedList<PieData>();

		// The static value comes from healthMap, unlike the other three, which come from
		// consluionMap.
		String[] staticKcalArray = doKcalRate("D00723", healthMap);
		String staticKcal = staticKcalArray[0];
		String staticKcalRate = staticKcalArray[1];
		resultList.add(staticKcalRate);

		String everyDayKcalRate = doKcalRate("D00761", consluionMap)[1];
		resultList.add(everyDayKcalRate);

		String[] foodKcalArray = doKcalRate("D00762", consluionMap);
		String foodKcal = foodKcalArray[0];
		String foodKcalRate = foodKcalArray[1];
		resultList.add(foodKcalRate);

		String[] sportKcalArray = doKcalRate("D00759", consluionMap);
		String sportKcal = sportKcalArray[0];
		String sportKcalRate = sportKcalArray[1];
		resultList.add(sportKcalRate);

		// Collections.sort orders these strings lexicographically, and the last element is taken
		// as maxRate.
		Collections.sort(resultList);

		String maxRate = resultList.get(resultList.size() - 1);

		String defaultRate = context.getString(R.string.default_value);

		// When maxRate compares above the default value, the slice whose rate equals maxRate is
		// replaced by what remains of "100" after the other three rates are subtracted via
		// getConsumeNewRate. The branches are checked in the order static, everyday, food, sport,
		// so on a tie the first match is the one recomputed.
		if (CalCommonUtil.doCompare(maxRate, defaultRate) == 1) {
			if (maxRate.equals(staticKcalRate)) {
				staticKcalRate = getConsumeNewRate(everyDayKcalRate, foodKcalRate, sportKcalRate, 2);

			} else if (maxRate.equals(everyDayKcalRate)) {
				getConsumeNewRate(staticKcalRate, foodKcalRate, sportKcalRate, 2);

			} else if (maxRate.equals(foodKcalRate)) {
				foodKcalRate = getConsumeNewRate(staticKcalRate, everyDayKcalRate, sportKcalRate, 2);

			} else {
				sportKcalRate = getConsumeNewRate(staticKcalRate, everyDayKcalRate, foodKcalRate, 2);

			}
		}

		//饼图显示
		String staticString = context.getString(R.string.analyse_xh_static);
		String staticStringResult = String.format(staticString, staticKcal);

		// Double.parseDouble throws NumberFormatException if a rate string is not numeric; the
		// same holds for the other slices.
		PieData staticPieData = new PieData(staticStringResult, staticKcalRate + "%",
				Double.parseDouble(staticKcalRate), Color.rgb(159, 202, 60));
		lPieData.add(staticPieData);

		String foodKcalString = context.getString(R.string.analyse_xh_eat);
		String foodKcalStringResult = String.format(foodKcalString, foodKcal);

		PieData foodPieData = new PieData(foodKcalStringResult, foodKcalRate + "%", Double.parseDouble(foodKcalRate),
				Color.rgb(234, 23, 140));
		lPieData.add(foodPieData);

		String sportKcalString = context.getString(R.string.analyse_xh_sport);
		String sportKcalStringResult = String.format(sportKcalString, sportKcal);

		PieData sportData = new PieData(sportKcalStringResult, sportKcalRate + "%", Double.parseDouble(sportKcalRate),
				Color.rgb(40, 160, 223));
		lPieData.add(sportData);

		// 饼图中心显示总消耗
		String allOutKcalString = context.getString(R.string.analyse_xh_all);
		// The total output text is drawn in the pie centre rather than as a slice.
		String allOutKcalStringResult = String.format(allOutKcalString, allOutKcal);

		XlChartViewEntity entity = new XlChartViewEntity();
		entity.setmDataset(lPieData);
		entity.setCenterText(allOutKcalStringResult);
		entity.setCenterColor(Color.rgb(242, 167, 69));
		entity.setCenterSize((int) context.getResources().getDimension(R.dimen.x20));
		entity.setColor(Color.WHITE);
		entity.setSize((int) context.getResources().getDimension(R.dimen.x18));
		entity.setStyle(XEnum.SliceLabelStyle.INSIDE);
		entity.setWarningSize((int) context.getResources().getDimension(R.dimen.x18));
		// Touch is turned off by passing the string "false".
		entity.setTouch("false");
		analyseView.setData(entity);
	}

	/**
	 * Subtracts rateone, ratetwo and rateThree from "100" in that order, rounding each step to
	 * decimal places through CalCommonUtil.
	 */
	private String getConsumeNewRate(String rateone, String ratetwo, String rateThree, int decimal) {
		String resultRate = CalCommonUtil.doSubtract("100", rateone, decimal);
		return CalCommonUtil.doSubtract(CalCommonUtil.doSubtract(resultRate, ratetwo, decimal), rateThree, decimal);
	}

	/**
	 * Returns a pair: index 0 is the raw value for key, or the default when it is missing or
	 * empty. Index 1 is that value divided by allOutKcal to 4 decimals, then multiplied by "100"
	 * to 2 decimals.
	 */
	private String[] doKcalRate(String key, Map<String, String> getMap) {
		String[] kcalArray = new String[2];
		String foodKcal = getMap.get(key);
		if (foodKcal == null || "".equals(foodKcal)) {
			foodKcal = context.getString(R.string.default_value);
		}

		kcalArray[0] = foodKcal;

		String foodKcalRate = CalCommonUtil.doMultipy(CalCommonUtil.doDivide(foodKcal, allOutKcal, 4), "100", 2);

		kcalArray[1] = foodKcalRate;

		return kcalArray;
	}

	/**
	 * The standard meal ratio ranges are fixed here and shown as text. The user's ratios come from
	 * D00706 to D00708, each multiplied by "100" to 2 decimals, and drive the pie chart.
	 */
	private void doBreakfastData() {

		LinkedList<PieData> sancanData = new LinkedList<PieData>();

		String minBreakfastrate = "27";
		String maxBreakfastrate = "33";

		String minLunchRate = "36";
		String maxLunchRate = "44";

		String minSleepRate = "27";
		String maxSleepRate = "33";

		//饭餐比例标准
		String standerValue = "标准比例为：<br/>" + minBreakfastrate + "-" + maxBreakfastrate + "：" + minLunchRate + "-" + maxLunchRate
				+ "：" + minSleepRate + "-" + maxSleepRate;

		analyseView.setBreakfastStanderRateContent(standerValue);

		//用户饭餐比例
		String breakfatRate = consluionMap.get("D00706");
		String lunchRate = consluionMap.get("D00707");
		String sleepRate = consluionMap.get("D00708");

		// Unlike the other lookups in this class, these three keys get no default fallback before
		// use.
		breakfatRate = CalCommonUtil.doMultipy(breakfatRate, "100", 2);
		lunchRate = CalCommonUtil.doMultipy(lunchRate, "100", 2);
		sleepRate = CalCommonUtil.doMultipy(sleepRate, "100", 2);

		String userRate = "你的饮食比例为：<br/>" + breakfatRate + "：" + lunchRate + "：" + sleepRate;

		analyseView.setBreakfastUserRateContent(userRate);

		//饼图添加
		sancanData.add(new PieData(context.getString(R.string.analyse_sc_breakfast), breakfatRate + "%",
				Double.parseDouble(breakfatRate), Color.rgb(159, 202, 60)));

		sancanData.add(new PieData(context.getString(R.string.analyse_sc_lunch), lunchRate + "%",
				Double.parseDouble(lunchRate), Color.rgb(234, 23, 140)));

		sancanData.add(new PieData(context.getString(R.string.analyse_sc_sleep), sleepRate + "%",
				Double.parseDouble(sleepRate), Color.rgb(40, 160, 223)));

		XlChartViewEntity entity = new XlChartViewEntity();
		entity.setmDataset(sancanData);
		entity.setColor(Color.WHITE);
		entity.setSize((int) context.getResources().getDimension(R.dimen.x20));
		entity.setStyle(XEnum.SliceLabelStyle.INSIDE);
		entity.setWarningSize((int) context.getResources().getDimension(R.dimen.x18));
		entity.setDetailStep(2d);
		entity.setTouch("false");

		analyseView.setBreakfastData(entity);

		// The analysis text is always set, even if empty. The advice is set only when that
		// analysis text is non-empty.
		PhoneConclusionEntity breakfastDto = ConclusionPresenter.getBreakfastAdvice(consluionMap);

		String anaylse = breakfastDto.getConclusionAnaylse();
		analyseView.setBreakfastContent(anaylse);

		if (anaylse != null && !"".equals(anaylse)) {
			String advice = breakfastDto.getConclusionAdvice();
			analyseView.setBreakfastAdviceContent(advice);
		}
	}

	/**
	 * Draws the user's values next to fixed standards for the three nutrients. The label order
	 * (car, fat, pro) matches the order of both data series.
	 */
	private void doNurData() {
		LinkedList<Double> compareList = new LinkedList<Double>();

		LinkedList<String> chartLabels = new LinkedList<String>();
		chartLabels.add(context.getString(R.string.analyse_yy_car));
		chartLabels.add(context.getString(R.string.analyse_yy_fat));
		chartLabels.add(context.getString(R.string.analyse_yy_pro));

		// Each nutrient falls back to the default value when it is missing or empty, then is
		// parsed as a double.
		String pro = consluionMap.get("D00717");
		if (pro == null || "".equals(pro)) {
			pro = context.getString(R.string.default_value);
		}
		Double proDouble = Double.parseDouble(pro);

		String car = consluionMap.get("D00715");
		if (car == null || "".equals(car)) {
			car = context.getString(R.string.default_value);
		}
		Double carDouble = Double.parseDouble(car);

		String fat = consluionMap.get("D00716");
		if (fat == null || "".equals(fat)) {
			fat = context.getString(R.string.default_value);
		}
		Double fatDouble = Double.parseDouble(fat);

		//pro:50  car:300  fat:65
		Double proStander = Double.parseDouble("50");
		Double carStander = Double.parseDouble("300");
		Double fatStander = Double.parseDouble("65");

		LinkedList<Double> dataSeriesA = new LinkedList<Double>();
		dataSeriesA.add(carDouble);
		dataSeriesA.add(fatDouble);
		dataSeriesA.add(proDouble);

		// compareList collects all six values from both series so the axis range can cover them
		// together.
		compareList.add(carDouble);
		compareList.add(fatDouble);
		compareList.add(proDouble);

		LinkedList<Double> dataSeriesB = new LinkedList<Double>();
		dataSeriesB.add(carStander);
		dataSeriesB.add(fatStander);
		dataSeriesB.add(proStander);

		compareList.add(carStander);
		compareList.add(fatStander);
		compareList.add(proStander);

		LinkedList<BarData> barDataset = new LinkedList<BarData>();

		//用户
		BarData userBarData = new BarData(context.getString(R.string.analyse_yy_user), dataSeriesA, Color.rgb(159, 202, 60));
		barDataset.add(userBarData);

		//标准
		BarData maxBarData = new BarData(context.getString(R.string.analyse_yy_stander_min), dataSeriesB, Color.rgb(234, 23, 140));
		barDataset.add(maxBarData);

		double max = 375;
		double min = 0;

		// For example, user values of car 250, fat 70 and pro 40 plus the standards 300, 65 and 50
		// sort to a lowest of 40 and a highest of 300. That gives an axis min of -160 and a max of
		// 700.
		Collections.sort(compareList);

		if (compareList.size() != 0) {
			max = compareList.get(compareList.size() - 1) + 400;
			min = compareList.get(0) - 200;
		}

		XlChartViewEntity entity = new XlChartViewEntity();
		entity.setmLabels(chartLabels);
		entity.setmDataset(barDataset);

		entity.setColor(Color.BLACK);
		entity.setSize((int) context.getResources().getDimension(R.dimen.x18));
		entity.setStyle(XEnum.SliceLabelStyle.INSIDE);
		entity.setLabelColor(Color.BLACK);
		entity.setLabelSize((int) context.getResources().getDimension(R.dimen.x18));
		entity.setWarningColor(Color.BLACK);
		entity.setWarningSize((int) context.getResources().getDimension(R.dimen.x18));
		entity.setMin(min);
		entity.setMax(max);
		entity.setStep(0d);
		entity.setDetailStep(2d);
		entity.setTouch("false");

		analyseView.setNurData(entity);

		// Unlike the meal section, both analysis and advice are always pushed to the view, whether
		// or not they are empty.
		PhoneConclusionEntity conclusionDto = ConclusionPresenter.getNurAdvice(consluionMap);

		String anaylse = conclusionDto.getConclusionAnaylse();
		analyseView.setNurContent(anaylse);

		String advice = conclusionDto.getConclusionAdvice();
		analyseView.setNurAdvice(advice);
	}
}
