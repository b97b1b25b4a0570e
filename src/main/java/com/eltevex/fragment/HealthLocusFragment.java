/*
 * Shows the health track screen: two line charts that the user switches between by tapping two
 * TextViews, plus a retry panel for load failures and a no-data panel. init creates the presenter
 * and asks it for chart 0. The presenter answers through the IHealthLocusView methods, which fill
 * a chart and set its visibility, or report failError or noDataError. The index field records the
 * selected chart and is shared by the click handler, the retry listener, noDataError and
 * setVisible. It is always assigned before pre.init is called, so callbacks that read it match the
 * chart just requested.
 */
package com.eltevex.fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lib.charts.LineChart02View;
import com.lib.charts.XlChartViewEntity;
import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.HealthLocusPresenter;
import com.eltevex.ui.inter.IHealthLocusView;

import qmw.jf.R;

/** 健康轨迹的视图操作类
 * 
 * 
 * 
 */
public class HealthLocusFragment extends BackHandledFragment implements
		View.OnClickListener, IHealthLocusView {
	@InjectView(R.id.local_weight)
	public LineChart02View local_weight;
	@InjectView(R.id.healthlocus_main_input)
	public TextView healthlocus_main_input;
	@InjectView(R.id.local_sheru)
	public LineChart02View local_sheru;
	@InjectView(R.id.healthlocus_main_weight)
	public TextView healthlocus_main_weight;
	@InjectView(R.id.healthlocus_content)
	public LinearLayout healthlocus_content;
	@InjectView(R.id.warning)
	public LinearLayout warning;
	@InjectView(R.id.warning_nodata_content)
	public TextView warning_nodata_content;
	@InjectView(R.id.warning_nodata)
	public LinearLayout warning_nodata;
	private HealthLocusPresenter pre;
	/**
	 * 0 selects local_weight and 1 selects local_sheru; setVisible hides both charts for any other
	 * value.
	 */
	private int index = 0;

	@Override
	public int getPageTitleContent() {
		return R.string.title_healthLocus;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.healthlocus;
	}

	@SuppressLint("InflateParams")
	@Override
	public void init() {
		// pre is created before the listeners are attached because the click and retry handlers
		// call pre.init.
		pre = new HealthLocusPresenter(this, getActivity()
				.getApplicationContext());
		initControllerClick();
		// Requests chart 0 first, which matches the initial index of 0 and the weight label being
		// the selected one.
		pre.init(0);
	}

	/**
	 * 按钮事件
	 */
	private void initControllerClick() {
		healthlocus_main_weight.setOnClickListener(this);
		healthlocus_main_input.setOnClickListener(this);
	}

	@Override
	public boolean onBackPressed() {
		// Replaces the content of realtabcontent with a new MyMainFragment and returns true, so
		// the back press ends here.
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		transaction.replace(R.id.realtabcontent, new MyMainFragment());
		transaction.commit();
		return true;
	}

	@Override
	public void onClick(View v) {
		// The switch runs inside the ClickAnimation callback handed to animateClickView, not
		// directly on the raw click.
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.healthlocus_main_weight:
					// For example, tapping healthlocus_main_input sets index to 1, requests chart
					// 1 and swaps the colours, so that label gets head_bg and the weight label
					// gets content.
					index = 0;
					pre.init(0);
					healthlocus_main_weight.setTextColor(getResources()
							.getColor(R.color.head_bg));
					healthlocus_main_input.setTextColor(getResources()
							.getColor(R.color.content));
					break;
				case R.id.healthlocus_main_input:
					index = 1;
					pre.init(1);
					healthlocus_main_weight.setTextColor(getResources()
							.getColor(R.color.content));
					healthlocus_main_input.setTextColor(getResources()
							.getColor(R.color.head_bg));
					break;
				}
			}
		});
	}

	@Override
	public void success(String message) {
	}

	@Override
	public void failError() {
		// Shows the retry panel and hides the content and both charts. Tapping the panel calls
		// setVisible and reloads the chart for the current index, so a retry repeats the last
		// selection. Each failure installs a new listener in place of the old one.
		warning.setVisibility(View.VISIBLE);
		healthlocus_content.setVisibility(View.GONE);
		healthlocus_content.setVisibility(View.GONE);
		local_weight.setVisibility(View.GONE);
		local_sheru.setVisibility(View.GONE);
		warning.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setVisible();
				pre.init(index);
			}
		});
	}

	@Override
	public void noDataError() {
		warning_nodata.setVisibility(View.VISIBLE);
		// The message depends on index: 0 shows the no-weight-data text, and any other value shows
		// the general no-data text.
		if (index == 0) {
			warning_nodata_content
					.setText(getString(R.string.server_exception_layout_warning_no_weight_data));
		} else {
			warning_nodata_content
					.setText(getString(R.string.server_exception_layout_warning_nodata));
		}
		warning.setVisibility(View.GONE);
		healthlocus_content.setVisibility(View.GONE);
		local_weight.setVisibility(View.GONE);
		local_sheru.setVisibility(View.GONE);
	}

	/**
	 * Hides both warning panels, shows the content area and then shows only the chart chosen by
	 * index. The retry listener calls it, and so do all three visibility callbacks.
	 */
	private void setVisible() {
		warning.setVisibility(View.GONE);
		warning_nodata.setVisibility(View.GONE);
		healthlocus_content.setVisibility(View.VISIBLE);

		if (index == 0) {
			local_weight.setVisibility(View.VISIBLE);
			local_sheru.setVisibility(View.GONE);
		} else if (1 == index) {
			local_sheru.setVisibility(View.VISIBLE);
			local_weight.setVisibility(View.GONE);
		} else {
			local_weight.setVisibility(View.GONE);
			local_sheru.setVisibility(View.GONE);
		}
	}

	/*----------------------以下为动画加载--开始--------------------------*/
	@Override
	public void startLoading(String content) {
		super.startLoading(content);
	}

	@Override
	public void stopLoading() {
		super.stopLoading();
	}

	/**
	 * 取得体重数据
	 */
	@Override
	public void setWeightVisible(int value) {
		// setVisible runs after the value is applied and sets this chart's visibility again from
		// index, so index decides the final state. For example, value GONE with index 0 still ends
		// VISIBLE.
		local_weight.setVisibility(value);
		setVisible();
	}

	@Override
	public void setWeight(XlChartViewEntity entity) {
		local_weight.setData(entity);
	}

	/**
	 * 取得摄入卡路里数据据
	 */
	@Override
	public void setSheruVisible(int value) {
		// As with the weight chart, setVisible overrides value, so local_sheru ends VISIBLE only
		// when index is 1.
		local_sheru.setVisibility(value);
		setVisible();
	}

	@Override
	public void setSheru(XlChartViewEntity entity) {
		local_sheru.setData(entity);
	}

	/**
	 * 取得消耗卡路里卡片数据
	 */
	@Override
	public void setXiaohaoVisible(int value) {
		// The visibility here comes only from setVisible and index.
		setVisible();

	}

	@Override
	public void setXiahao(XlChartViewEntity entity) {
	}
}
