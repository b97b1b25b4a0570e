/*
 * Drives the home screen: one request fills the calorie totals, the weight progress circle, the
 * scrolling marquee and the knowledge list, and a second request saves a new weight. getMain sets
 * userId and, on success, keeps the parsed response in apiMainEntity and calls the four init
 * methods that read from it. modifyUserWeight reuses that userId and, on success, replaces
 * apiMainEntity and redraws only the circle, so getMain must run first. Missing numeric fields
 * fall back to a default string resource before they are formatted. update hands the work to
 * SetPresenter.
 */
package com.eltevex.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Html;

import com.google.gson.Gson;
import com.eltevex.adapter.KnowledgeAdapter;
import com.eltevex.health.api.entity.ApiKnowledgeEntity;
import com.eltevex.health.api.entity.ApiMainEntity;
import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.model.IMainModel;
import com.eltevex.model.MainModel;
import com.eltevex.ui.inter.IMainView;
import com.eltevex.health.api.util.CalCommonUtil;
import qmw.lib.common.share.SPUtil;

import java.math.BigDecimal;
import java.util.List;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

public class MainPresenter {

	private Context context = null;
	private FragmentManager fm = null;
	private IMainView mainView = null;
	private IMainModel mainModel = null;
	private ApiMainEntity apiMainEntity = null;

	private SPUtil sputil = null;
	/**
	 * Set by getMain and reused by modifyUserWeight; it stays null until getMain has run.
	 */
	private String userId = null;

	public MainPresenter(IMainView mainView, Context context, FragmentManager fm) {
		this.context = context;
		this.fm = fm;
		this.mainView = mainView;
		mainModel = new MainModel(this.context);
		sputil = new SPUtil(this.context);
	}

	public void getMain() {
		userId = sputil.getValue("userId", "2");
		String cityname = sputil.getValue("cityName", "南京市");
		mainView.startLoading(null);
		// 设置传入的参数
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("cityName", cityname);
		params.put("sign", "phone");
		mainModel.searchMain(params, new HttpListener() {

			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				apiMainEntity = gson.fromJson(json, ApiMainEntity.class);
				initData();
				initCircle();
				initMarquee();
				initKnowledge();
				mainView.stopLoading();
				// The view hears of success only after all four sections are filled and loading
				// has stopped.
				mainView.success(json);
			}

			@Override
			public void onFail(int code, String message) {
				mainView.stopLoading();
				mainView.failError();
			}

		});
	}

	public void modifyUserWeight() {
		// Declared final so the callback can store this same weight once the server accepts it.
		final String weight = mainView.getWeight();
		mainView.startLoading(context.getString(R.string.save_load));
		ApiUserHealthEntity params = new ApiUserHealthEntity();
		params.setUserId(userId);
		params.setUserWeight(weight);
		params.setSign("phone");
		mainModel.modifyUserWeight(params, new HttpListener() {

			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				apiMainEntity = gson.fromJson(json, ApiMainEntity.class);
				initCircle();
				// The weight is saved locally only after the server accepts the change, so a
				// failed request leaves the stored value as it was.
				sputil.setValue("userWeight", weight);
				mainView.stopLoading();
				mainView.saveSuccess();
			}

			@Override
			public void onFail(int code, String message) {
				mainView.stopLoading();
				mainView.saveError();
			}

		});
	}

	private void initData() {
		// 当天的摄入热量
		String allInput = null;
		if (apiMainEntity.getAllInputKcal() == null) {
			allInput = context.getString(R.string.default_value);
		} else {
			allInput = apiMainEntity.getAllInputKcal();
		}
		// The unit suffix from resources is added whether the server value or the default was
		// used.
		allInput = allInput + context.getString(R.string.kcal_dp);
		mainView.setTodayInput(allInput);

		// 当天的消耗热量
		String allConsume = null;
		if (apiMainEntity.getAllConsumeKcal() == null) {
			allConsume = context.getString(R.string.default_value);
		} else {
			allConsume = apiMainEntity.getAllConsumeKcal();
		}
		allConsume = allConsume + context.getString(R.string.kcal_dp);
		mainView.setTodayConsume(allConsume);
	}

	private void initCircle() {
		// 用户现在的体重
		String newWeight = null;
		if (apiMainEntity.getUserNewHealth() == null) {
			newWeight = context.getString(R.string.default_value);
		} else {
			newWeight = apiMainEntity.getUserNewHealth();
		}
		// 用户的标准体重
		String standerWeight = null;
		if (apiMainEntity.getUserStanderHealth() == null) {
			standerWeight = context.getString(R.string.default_value);
		} else {
			standerWeight = apiMainEntity.getUserStanderHealth();
		}
		// Progress is the current weight as a percentage of current plus standard weight. For
		// example, 60 and 40 add to 100, 60 divided by 100 gives 0.60, and multiplying by 100 with
		// scale 0 gives the whole number 60 that Integer.valueOf parses.
		String daoshu = CalCommonUtil.doAdd(newWeight, standerWeight, 2);
		String bai = "100";
		String result = CalCommonUtil.doDivide(newWeight, daoshu, 2);
		result = CalCommonUtil.doMultipy(result, bai, 0);
		int progress = Integer.valueOf(result);
		// 设置显示圆形进度条上的文字
		mainView.setWeight(newWeight);
		// 绑定进度
		newWeight = newWeight + context.getString(R.string.weight_dp);
		// The circle label gets the bare number, while setNewWeight gets it with the weight unit
		// added.
		mainView.setNewWeight(newWeight, progress);
	}

	private void initMarquee() {
		String marquee = null;

		String rate = null;
		if (apiMainEntity.getRate() == null) {
			rate = context.getString(R.string.default_value);
		} else {
			rate = apiMainEntity.getRate();
		}
		// 计划第N天
		String day = null;
		if (apiMainEntity.getDay() == null) {
			day = context.getString(R.string.day_value);
		} else {
			day = apiMainEntity.getDay();
		}
		// The red font tags are HTML and are rendered by Html.fromHtml at the end of this method.
		day = "<font color='red'>" + day + "</font>";
		String planDay = apiMainEntity.getPlanDay();

		String minuteWeight = null;
		if (apiMainEntity.getWeight() == null) {
			minuteWeight = context.getString(R.string.default_value);
		} else {
			minuteWeight = apiMainEntity.getWeight();
		}
		String addWeight = null;
		// A value below zero means weight was gained; it is rounded half-up to two places and
		// negated so the marquee shows a positive amount, for example -1.256 becomes 1.26.
		if (CalCommonUtil.doCompare(minuteWeight, "0") == -1) {
			// minuteWeight小于0表示增加体重
			BigDecimal bg = new BigDecimal(minuteWeight);
			double f1 = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			f1 = 0 - f1;
			minuteWeight = f1 + "";
			addWeight = "<font color='red'>" + minuteWeight + "</font>";
			// A rate of exactly 100 selects the shorter first template, which takes only the day;
			// otherwise the template gets the rate and the day in that order. The other branch
			// below follows the same rule.
			if (CalCommonUtil.doCompare(rate, "100") == 0) {
				marquee = context.getString(R.string.mainshow_marquee_add_first);
				rate = "<font color='red'>" + rate + "</font>";
				marquee = String.format(marquee, day);
			} else {
				marquee = context.getString(R.string.mainshow_marquee_add);
				rate = "<font color='red'>" + rate + "</font>";
				marquee = String.format(marquee, rate, day);
			}
		} else {
			addWeight = "<font color='red'>" + minuteWeight + "</font>";
			if (CalCommonUtil.doCompare(rate, "100") == 0) {
				marquee = context.getString(R.string.mainshow_marquee_first);
				rate = "<font color='red'>" + rate + "</font>";
				marquee = String.format(marquee, day);
			} else {
				marquee = context.getString(R.string.mainshow_marquee);
				rate = "<font color='red'>" + rate + "</font>";
				marquee = String.format(marquee, rate, day);
			}
		}

		// 1周以内提示
		if (CalCommonUtil.doCompare(planDay, "7") == -1 || CalCommonUtil.doCompare(planDay, "7") == 0) {
			// Added when planDay is 7 or less; for example, 3 adds a reminder that 3 days remain
			// before the plan ends.
			marquee = marquee + "，还有" + "<font color='red'>" + planDay + "</font>" + "天计划结束，赶紧录入体重吧！";
		}
		mainView.setMarquee(Html.fromHtml(marquee));
	}

	private void initKnowledge() {
		List<ApiKnowledgeEntity> entityList = apiMainEntity.getKnowledgeEntityList();
		// With a null or empty list the view's current adapter is left in place.
		if (entityList != null && entityList.size() > 0) {
			mainView.setListView(null);
			KnowledgeAdapter adapter = new KnowledgeAdapter(context, entityList, fm, "knowDetailUrl_main");
			mainView.setListView(adapter);
		}
	}

	public void update(FragmentActivity activity) {
		// A SetPresenter with a null view is created only to run its updateProg.
		SetPresenter pre = new SetPresenter(null, activity);
		pre.updateProg();
	}
}
