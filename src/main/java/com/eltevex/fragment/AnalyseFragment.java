/*
 * Shows the analysis page: a dial, a donut, a pie and two 3D bar charts, each with HTML-formatted
 * texts. On creation the base class inflates the layout under a custom theme, injects the views
 * and calls init. init builds an AnalysePresenter that pushes data back through the IAnalyseView
 * setters. Each chart setter makes its chart visible and hides the paired "lineary" text view. A
 * load failure swaps the content for a warning panel that retries on tap. Missing conclusions open
 * a dialog that switches to another tab's fragment. Back always returns to MainFragment.
 */
package com.eltevex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lib.charts.BarChart3D01View;
import com.lib.charts.DialChart06View;
import com.lib.charts.DountChart01View;
import com.lib.charts.PieChart02View;
import com.lib.charts.XlChartViewEntity;
import com.eltevex.dialog.SureDialog;
import com.eltevex.presenter.AnalysePresenter;
import com.eltevex.ui.MainActivity;
import com.eltevex.ui.inter.IAnalyseView;

import qmw.jf.R;

/**
 * 分析
 * @package: com.eltevex.fragment
 */
public class AnalyseFragment extends BackHandledFragment implements IAnalyseView {

	//结果文字部分
	@InjectView(R.id.analyse_result_content)
	public TextView analyse_result_content;
	@InjectView(R.id.analyse_result_advice)
	public TextView analyse_result_advice;
	@InjectView(R.id.analyse_result_lineary)
	public TextView analyse_result_lineary;
	
	//消耗部分
	@InjectView(R.id.analyse_xh_content)
	public TextView analyse_xh_content;
	/**
	 * The lineary text views sit beside their charts. Each chart data setter hides its own one
	 * when that chart is shown.
	 */
	@InjectView(R.id.analyse_xh_lineary)
	public TextView analyse_xh_lineary;
	
	//摄入部分
	@InjectView(R.id.analyse_sr_content)
	public TextView analyse_sr_content;
	@InjectView(R.id.analyse_sr_lineary)
	public TextView analyse_sr_lineary;
	
	//三餐部分
	@InjectView(R.id.analyse_sc_content)
	public TextView analyse_sc_content;
	@InjectView(R.id.analyse_sc_lineary)
	public TextView analyse_sc_lineary;
	
	/**
	 * These two text views hold the standard and the user's rate texts that the presenter sends
	 * through the breakfast rate setters.
	 */
	@InjectView(R.id.analyse_sc_standerrate)
	public TextView analyse_sc_standerrate;
	@InjectView(R.id.analyse_sc_userrate)
	public TextView analyse_sc_userrate;
	
	@InjectView(R.id.analyse_sc_advice)
	public TextView analyse_sc_advice;
	
	
	//营养部分
	@InjectView(R.id.analyse_yy_content)
	public TextView analyse_yy_content;
	@InjectView(R.id.analyse_yy_lineary)
	public TextView analyse_yy_lineary;
	
	@InjectView(R.id.analyse_yy_advice)
	public TextView analyse_yy_advice;
	
	//具体的每个部分
	@InjectView(R.id.analyse_result)
	public DialChart06View result;
	@InjectView(R.id.analyse_xh)
	public DountChart01View xiaohao;
	/**
	 * sheru and yingy share the BarChart3D01View type but are bound to different ids and receive
	 * different entities.
	 */
	@InjectView(R.id.analyse_sr)
	public BarChart3D01View sheru;
	@InjectView(R.id.analyse_sc)
	public PieChart02View sancan;
	@InjectView(R.id.analyse_yy)
	public BarChart3D01View yingy;
	
	@InjectView(R.id.analyse_content)
	public LinearLayout analyse_content;
	/**
	 * Starts hidden or shown as the layout decides. Only failError and its retry click change its
	 * visibility in this class.
	 */
	@InjectView(R.id.warning)
	public LinearLayout warning;
	
	/**
	 * Created in init and reused by the retry click in failError. It stays null until the base
	 * onCreateView has called init.
	 */
	private AnalysePresenter presenter;
	
	@Override
	public int getContentViewLayoutResId() {
		return R.layout.analyse;
	}
	
	@Override
	public int getPageTitleContent() {
		return R.string.main_analyse;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Wrapping the activity in a ContextThemeWrapper lets the layout inflate with
		// R.style.SampleTheme no matter what theme the activity uses.
		Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.SampleTheme);
	    // clone the inflater using the ContextThemeWrapper
        LayoutInflater Inflater = inflater.cloneInContext(contextThemeWrapper);
        // The base class inflates getContentViewLayoutResId with the themed inflater, injects
        // views, then calls init. So all injected fields are set before the presenter starts.
        View view = super.onCreateView(Inflater, container, savedInstanceState);
        return view;
	}
	
	@Override
	public void startLoading(String content) {
		super.startLoading(content);
	}
	
	@Override
	public void stopLoading() {
		super.stopLoading();
	}
	
	@Override
	public void init() {
		// The application context is passed rather than the activity, so the presenter holds no
		// reference to the activity through this argument.
		presenter = new AnalysePresenter(this,getActivity().getApplicationContext());
		presenter.init();
	}

	@Override
	public void setCurrentStatus(float current) {
		// Showing the dial and hiding its lineary text happen before the value is applied. This
		// leaves the dial visible whatever value arrives.
		result.setVisibility(View.VISIBLE);
		analyse_result_lineary.setVisibility(View.GONE);

		result.setCurrentStatus(current);
	}
	
	@Override
	public void setAnalyseResultContent(String content) {
		// The presenter's text is parsed as HTML, so tags in it render as styling. Every text
		// setter below does the same.
		analyse_result_content.setText(Html.fromHtml(content));
	}
	
	@Override
	public void setAnalyseResultAdvice(String advice) {
		analyse_result_advice.setText(Html.fromHtml(advice));
	}
	
	@Override
	public void setData(XlChartViewEntity entity) {
		// Consumption section: the donut chart becomes visible, its placeholder text is hidden,
		// and then the entity is drawn.
		xiaohao.setVisibility(View.VISIBLE);
		analyse_xh_lineary.setVisibility(View.GONE);
		
		xiaohao.setData(entity);
	}
	
	@Override
	public void setConsumeContent(String content) {
		analyse_xh_content.setText(Html.fromHtml(content));
	}
	
	@Override
	public void setInputData(XlChartViewEntity entity) {
		sheru.setVisibility(View.VISIBLE);
		analyse_sr_lineary.setVisibility(View.GONE);
		
		sheru.setData(entity);
	}
	
	@Override
	public void setInputContent(String content) {
		analyse_sr_content.setText(Html.fromHtml(content));
	}
	
	@Override
	public void setBreakfastData(XlChartViewEntity entity) {
		// The pie chart is bound under the name sancan. Its setter uses the "breakfast" prefix
		// like the other sc text setters.
		sancan.setVisibility(View.VISIBLE);
		analyse_sc_lineary.setVisibility(View.GONE);
		sancan.setData(entity);
	}
	
	@Override
	public void setBreakfastStanderRateContent(String content) {
		analyse_sc_standerrate.setText(Html.fromHtml(content));
	}
	
	@Override
	public void setBreakfastUserRateContent(String content) {
		analyse_sc_userrate.setText(Html.fromHtml(content));
	}
	
	@Override
	public void setBreakfastContent(String content) {
		analyse_sc_content.setText(Html.fromHtml(content));
	}
	
	@Override
	public void setBreakfastAdviceContent(String content) {
		analyse_sc_advice.setText(Html.fromHtml(content));
	}
	
	@Override
	public void setNurData(XlChartViewEntity entity) {
		// Nutrition section follows the same show-chart, hide-lineary, set-data order as the other
		// chart setters.
		yingy.setVisibility(View.VISIBLE);
		analyse_yy_lineary.setVisibility(View.GONE);
		
		yingy.setData(entity);
	}
	
	@Override
	public void setNurContent(String content) {
		analyse_yy_content.setText(Html.fromHtml(content));
	}
	
	@Override
	public void setNurAdvice(String content) {
		analyse_yy_advice.setText(Html.fromHtml(content));
	}
	
	@Override
	public boolean onBackPressed() {
		// Tab index -1 is passed to MainActivity before swapping the container to MainFragment.
		// Returning true reports the back press as handled.
		MainActivity.setCurrentTab(-1);
    	// fm is the FragmentManager captured in the base onCreate. A new MainFragment replaces
    	// whatever is in realtabcontent.
    	FragmentTransaction transaction = fm.beginTransaction();
    	transaction.replace(R.id.realtabcontent, new MainFragment());
    	transaction.commit();
    	return true;
	}
	
	
	/**
	 * Left empty, so a success message from the presenter has no visible effect on this page.
	 */
	@Override
	public void success(String content) {}
	
	/**
	 * 加载失败时显示提示，点击提示后重新加载
	 */
	@Override
	public void failError() {
		// The content is hidden and the warning shown. A new click listener is set on every
		// failure, replacing the previous one rather than stacking.
		analyse_content.setVisibility(View.GONE);
		warning.setVisibility(View.VISIBLE);
		warning.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				warning.setVisibility(View.GONE);
				analyse_content.setVisibility(View.VISIBLE);
				// The retry restores the content first, then runs the same presenter.init that the
				// first load used.
				presenter.init();
			}
		});
	}
	
	@Override
	public void noConsluionError() {
		// On confirm, the dialog switches to tab 1 and replaces the container with SchemeFragment
		// using a close transition.
		SureDialog sure = new SureDialog(getActivity());
		sure.setTip(getActivity().getString(R.string.no_conclusion));
		sure.setDialogCallback(new SureDialog.Dialogcallback() {
			
			@Override
			public void dialogdo() {
				MainActivity.setCurrentTab(1);
	    		FragmentTransaction transaction = fm.beginTransaction();
	    		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
	    		transaction.replace(R.id.realtabcontent, new SchemeFragment());
	    		transaction.commit();
				
			}
		});
		sure.show();
	}
	
	@Override
	public void noHealthConsluionError() {
		// Same flow as noConsluionError but with a different tip. Confirming jumps to tab 3 and
		// HealthInfoFragment.
		SureDialog sure = new SureDialog(getActivity());
		sure.setTip(getActivity().getString(R.string.no_health_plane));
		sure.setDialogCallback(new SureDialog.Dialogcallback() {
			
			@Override
			public void dialogdo() {
				MainActivity.setCurrentTab(3);
	    		FragmentTransaction transaction = fm.beginTransaction();
	    		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
	    		transaction.replace(R.id.realtabcontent, new HealthInfoFragment());
	    		transaction.commit();
				
			}
		});
		sure.show();
	}
}
