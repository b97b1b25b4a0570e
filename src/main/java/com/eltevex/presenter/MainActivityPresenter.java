/*
 * Decides whether the user has a valid plan and calls the server only when the cached answer
 * cannot be reused. init reads the stored check date and value; the cache is used only when the
 * date check passes and the stored value is exactly "2". Every other case calls initTarget, which
 * fetches the plan state, caches its period time and plan id, and then goes on to validateResult.
 * validateResult maps the value to no plan, an expired plan or success. The checkValue field
 * carries the value between these steps.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiUserPlaneEntity;
import com.eltevex.model.IPlanModel;
import com.eltevex.model.PlanModel;
import com.eltevex.ui.inter.IMainActivityView;
import com.eltevex.health.api.util.DateUtil;
import qmw.lib.common.share.SPUtil;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

public class MainActivityPresenter {

	private Context context = null;
	private IMainActivityView foodView = null;
	private IPlanModel planModel = null;

	private SPUtil spUtil = null;
	private String userId = null;
	private String checkValue = null;
	private ApiUserPlaneEntity apiUserPlaneEntity = null;

	public MainActivityPresenter(IMainActivityView foodView, Context context) {
		this.context = context;
		this.foodView = foodView;

		spUtil = new SPUtil(this.context);
	}

	public void init() {
		// userId is read here and used later by initTarget, so init must run first.
		userId = spUtil.getValue("userId", "2");
		// 目标有效期的验证判断
		String checkDate = spUtil.getValue("targetCheckDate", null);
		// 是否进行目标分级判断
		boolean isCheck = false;

		if (checkDate == null || "".equals(checkDate)) {// 最开始
			isCheck = true;
		} else {
			String currentDate = DateUtil.getCurretDay("yyyy-MM-dd");

			// The cached value is looked at only when this date comparison holds; otherwise the
			// server is asked again.
			if (DateUtil.compareToEquesDate(currentDate, checkDate, "yyyy-MM-dd")) {
				checkValue = spUtil.getValue("targetChecKValue", null);

				if (checkValue == null || "".equals(checkValue)) {// 没有值则去后台取值
					isCheck = true;
				} else {
					// 查看值是否为2
					if (!"2".equals(checkValue)) {
						// For example, a cached "0" or "1" still triggers a new query, while "2"
						// skips the request and goes straight to validateResult.
						isCheck = true;
					}
				}
			} else {
				// 超过有效就请求后台进行查询
				isCheck = true;
			}
		}

		if (isCheck) {
			// 初始化目标分级
			initTarget();
		} else {
			// 判断结果是否正确
			validateResult();
		}
	}

	// 初始化目标分级
	private void initTarget() {
		foodView.startLoading(context.getString(R.string.check_plane_load));
		// The model is created here, not in the constructor, so planModel stays null until a
		// server check is actually needed.
		planModel = new PlanModel(context);

		// 设置传入的参数
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("sign", "phone");
		planModel.isHasPlan(params, new HttpListener() {

			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				apiUserPlaneEntity = gson.fromJson(json, ApiUserPlaneEntity.class);
				foodView.stopLoading();
				// 查询结束时间,进行存储
				String date = apiUserPlaneEntity.getPeriodTime();
				spUtil.setValue("targetCheckDate", date);

				// The returned plan id is both cached for the next init and used as the value that
				// validateResult checks.
				checkValue = apiUserPlaneEntity.getUserPlaneId();
				spUtil.setValue("targetChecKValue", checkValue);

				// 判断结果是否正确
				validateResult();
			}

			@Override
			public void onFail(int code, String message) {
				foodView.stopLoading();
				foodView.failError();
			}

		});
	}

	private void validateResult() {
		// Null, empty and "0" all mean no plan, and "1" means expired; any other value, such as
		// "2", is passed to the view as success.
		if (checkValue == null || "".equals(checkValue) || "0".equals(checkValue)) {// 没有计划
			foodView.setNoPlanError();
		} else {
			if ("1".equals(checkValue)) {// 计划已过期
				foodView.setPlanEndError();
			} else {// 有效计划
				foodView.success(checkValue);
			}
		}
	}

}
