/*
 * Fetches the user's health history and turns it into a line chart, either weight against a target
 * or calorie intake against calorie output. init requests the data and keeps the parsed response
 * in a field; its index picks which builder runs. Each builder reads the kept response, builds
 * labelled series, an axis range and styling into one chart entity and hands it to the view. A
 * null or non-numeric record value aborts the builder and shows the error view instead of the
 * chart.
 */
package com.eltevex.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.gson.Gson;
import com.lib.charts.XlChartViewEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiHealthLocusEntity;
import com.eltevex.model.HealthLocusModel;
import com.eltevex.model.IHealthLocusModel;
import com.eltevex.ui.inter.IHealthLocusView;
import qmw.lib.common.share.SPUtil;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedList;

import org.xclcharts.chart.LineData;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.info.AnchorDataPoint;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

/**
 * 健康轨迹 数据处理
 */
public class HealthLocusPresenter {
	private Context context;
	private IHealthLocusView locusView;
	private IHealthLocusModel locusModel;
	private SPUtil spUtil;
	private String userId;
	/**
	 * Set by init's success callback and read by both chart builders.
	 */
	private ApiHealthLocusEntity result;

	public HealthLocusPresenter(IHealthLocusView locusView, Context context) {
		this.context = context;
		this.locusView = locusView;

		spUtil = new SPUtil(this.context);
		locusModel = new HealthLocusModel(this.context);
	}

	/**
	 * 初始化数据
	 * @param index 0|体重曲线图 1|热量曲线图
	 */
	public void init(final int index) {
		userId = spUtil.getValue("userId", "2");
		locusView.startLoading(null);

		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("schDateType", "1");
		params.put("sign", "phone");

		locusModel.searchHealthLocusByUserId(params, new HttpListener() {
			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				result = gson.fromJson(json, ApiHealthLocusEntity.class);
				// Any index other than 0 or 1 builds no chart, yet stopLoading still runs.
				try {
					if(index==0){
						//处理体重曲线图数据
						initUserWeight();
					}else if(1==index){
						//处理摄入热量曲线图数据
						initInputKcal();
					}
				} catch (NumberFormatException | NullPointerException e) {
					// 某条记录的数值为空或不是数字
					locusView.failError();
				}

				// Reached after either the chart or the error view, so the indicator stops in both
				// cases.
				locusView.stopLoading();
			}

			@Override
			public void onFail(int code, String errorMsg) {
				locusView.stopLoading();
				locusView.failError();
			}
		});
	}

	/**
	 * 摄入热量，消耗热量数据处理
	 */
	private void initInputKcal() {
		// No-data is reported only if both the intake list and the out list are empty,
		// as the second line is drawn from the out list.
		if (result.getUserKcalList().size() == 0
				&& result.getUserOutKcalList().size() == 0) {
			locusView.noDataError();
		} else {
			locusView.setSheruVisible(View.VISIBLE);
			// 数据
			LinkedList<LineData> mDataset = new LinkedList<LineData>();

			// 摄入热量数据
			LinkedList<Double> dataSeriesPerson = new LinkedList<Double>();
			// 消耗热量数据
			LinkedList<Double> dataSeriesStander = new LinkedList<Double>();
			// Holds both series together only to find the overall minimum and maximum for the
			// axis.
			LinkedList<Double> compareList = new LinkedList<Double>();
			// 互动层
			LinkedList<AnchorDataPoint> mAnchorSet = new LinkedList<AnchorDataPoint>();

			// 标签
			LinkedList<String> mLabels = new LinkedList<String>();


			// 摄入热量数据
			for (int i = 0; i < result.getUserKcalList().size(); i++) {
				ApiConclusionEntity conclusionEntity = (ApiConclusionEntity) result.getUserKcalList()
						.get(i);
				// Dates are taken only from the intake list; the out list adds values but no
				// labels.
				String date = conclusionEntity.getConclusitonDate();
				mLabels.add(date);
				String weight=conclusionEntity.getConclusitionValue();
				// Each value must parse as a decimal; a null or non-numeric value throws here and
				// the request's callback shows the error instead of the chart.
				// Rounded half up to two places, e.g. 123.456 becomes 123.46.
				BigDecimal bg = new BigDecimal(weight);
				double f1 = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				
				dataSeriesPerson.add(f1);
			}
			compareList.addAll(dataSeriesPerson);
			// 消耗热量数据
			for (int i = 0; i < result.getUserOutKcalList().size(); i++) {
				ApiConclusionEntity conclusionEntity = (ApiConclusionEntity) result.getUserOutKcalList()
						.get(i);
				String weight=conclusionEntity.getConclusitionValue();
				// Same parsing and rounding as the intake loop, with the same failure on a bad
				// value.
				BigDecimal bg = new BigDecimal(weight);
				double f1 = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				
				dataSeriesStander.add(f1);
			}
			compareList.addAll(dataSeriesStander);

			// 摄入热量
			LineData linePerson = new LineData(
					context.getString(R.string.title_healthLocus_inputkcal_person),
					dataSeriesPerson, context.getResources().getColor(R.color.red));
			linePerson.setLabelVisible(true);

			// 消耗热量
			LineData lineStander = new LineData(
					context.getString(R.string.title_healthLocus_outkcal_person),
					dataSeriesStander,
					context.getResources().getColor(R.color.head_bg));
			lineStander.setLabelVisible(true);

			mDataset.add(linePerson);
			mDataset.add(lineStander);

			// 排序后取最小值和最大值
			Collections.sort(compareList);

			// The axis spans the data with a margin of 200 on each side, e.g. values 1500 to 2300
			// give min 1300 and max 2500; a smallest value under 200 gives a negative minimum. The
			// 0 to 1000 default is never kept, as this branch runs only when at least one list has
			// entries.
			double max = 1000;
			double min = 0;
			if (compareList.size() != 0) {
				max = compareList.get(compareList.size() - 1);
				max = max + 200;
				min = compareList.get(0);
				min = min - 200;
			}

			XlChartViewEntity entity = new XlChartViewEntity();
			entity.setmLabels(mLabels);
			entity.setmDataset(mDataset);
			entity.setMin(min);
			entity.setTouch("true");
			entity.setmAnchorSet(mAnchorSet);
			entity.setMax(max);
			entity.setStep(0);

			entity.setDetailStep(2);

			// 曲线图标题
			entity.setTitle(context
					.getString(R.string.title_healthLocus_inputkcal_title));
			entity.setWarningColor(Color.BLACK);
			entity.setWarningSize((int) context.getResources().getDimension(
					R.dimen.x18));
			entity.setLabelColor(Color.BLACK);
			entity.setLabelSize((int) context.getResources().getDimension(
					R.dimen.x18));

			// 折线转点
			entity.setDotStyle(XEnum.DotStyle.DOT);
			entity.setColor(Color.BLACK);
			entity.setSize((int) context.getResources()
					.getDimension(R.dimen.x18));

			// 设置到UI
			locusView.setSheru(entity);
		}
	}

	/**
	 * 体重数据处理
	 */
	private void initUserWeight() {
		// Both lists must be empty for no-data, but only the user list and the target weight feed
		// the chart below.
		if (result.getUserHealthList().size() == 0
				&& result.getHealthMaxStanderList().size() == 0) {
			locusView.noDataError();
		} else {
			locusView.setWeightVisible(View.VISIBLE);
			// 数据
			LinkedList<LineData> mDataset = new LinkedList<LineData>();

			// 个人体重数据
			LinkedList<Double> dataSeriesPerson = new LinkedList<Double>();
			String targetWeight = result.getTargetWeight();
			// A missing target falls back to default_value, which is then parsed as a decimal the
			// same way as a real target.
			if(targetWeight==null){
				targetWeight=context.getString(R.string.default_value);
			}
			BigDecimal targetBG = new BigDecimal(targetWeight);
			// Rounded once to two places and added once per user record, so the standard line is
			// flat and as long as the user line.
			double doubleTarget = targetBG.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			// 标准体重数据
			LinkedList<Double> dataSeriesStander = new LinkedList<Double>();
			// 互动层
			LinkedList<AnchorDataPoint> mAnchorSet = new LinkedList<AnchorDataPoint>();

			// 标签
			LinkedList<String> mLabels = new LinkedList<String>();


			// 用户体重数据
			for (int i = 0; i < result.getUserHealthList().size(); i++) {
				ApiConclusionEntity conclusionEntity = (ApiConclusionEntity) result.getUserHealthList()
						.get(i);
				String date = conclusionEntity.getConclusitonDate();
				mLabels.add(date);
				String weight=conclusionEntity.getConclusitionValue();
				BigDecimal bg = new BigDecimal(weight);
				double f1 = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				dataSeriesPerson.add(f1);
				dataSeriesStander.add(doubleTarget);
			}

			// 个人体重
			LineData linePerson = new LineData(
					context.getString(R.string.title_healthLocus_weight_person),
					dataSeriesPerson, context.getResources().getColor(R.color.red));
			linePerson.setLabelVisible(true);

			// 标准体重
			LineData lineStander = new LineData(
					context.getString(R.string.title_healthLocus_weight_stander),
					dataSeriesStander,
					context.getResources().getColor(R.color.head_bg));
			lineStander.setLabelVisible(true);

			mDataset.add(linePerson);
			mDataset.add(lineStander);

			XlChartViewEntity entity = new XlChartViewEntity();
			entity.setmLabels(mLabels);
			entity.setmDataset(mDataset);
			entity.setmAnchorSet(mAnchorSet);
			// A fixed range of 0 to 120 with step 10, unlike the calorie chart whose range follows
			// its data.
			entity.setMax(120);
			entity.setMin(0);
			entity.setStep(10);

			entity.setDetailStep(2);

			entity.setTouch("true");

			// 曲线图标题
			entity.setTitle(context
					.getString(R.string.title_healthLocus_weight_title));
			entity.setWarningColor(Color.BLACK);
			entity.setWarningSize((int) context.getResources().getDimension(
					R.dimen.x18));
			entity.setLabelColor(Color.BLACK);
			entity.setLabelSize((int) context.getResources().getDimension(
					R.dimen.x18));

			// 折线转点
			entity.setDotStyle(XEnum.DotStyle.DOT);
			entity.setColor(Color.BLACK);
			entity.setSize((int) context.getResources()
					.getDimension(R.dimen.x18));

			// 设置到UI
			locusView.setWeight(entity);
		}
	}
}
