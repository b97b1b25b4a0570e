/*
 * Displays a user's body measurements and lets them be edited, acting as the IHealthInfoView that
 * a HealthInfoPresenter drives. init makes this fragment the click listener of six row layouts,
 * creates the presenter and asks it to load. The setHealthinfo setters, success, failError and the
 * save methods are the callbacks the presenter can use to fill in text or report results. Tapping
 * a row opens a HealthDialog built from the list of strings the presenter gives for that row's id.
 * When the dialog returns a value, it is stored in circleValue, modifyUserHealth is called, and
 * getWeight hands that stored value back.
 */
package com.eltevex.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.dialog.HealthDialog;
import com.eltevex.presenter.HealthInfoPresenter;
import com.eltevex.ui.inter.IHealthInfoView;

import java.util.List;

import qmw.jf.R;

public class HealthInfoFragment extends BackHandledFragment implements IHealthInfoView,View.OnClickListener{
	@InjectView(R.id.healthinfo_healthweight) public TextView healthinfo_healthweight;//最合适体重
	@InjectView(R.id.healthinfo_lHeight) public LinearLayout healthinfo_lHeight;//身高  布局
	@InjectView(R.id.healthinfo_datui) public TextView healthinfo_datui;//大腿值
	@InjectView(R.id.healthinfo_staticKcal) public TextView healthinfo_staticKcal;//基础代谢
	@InjectView(R.id.healthinfo_ldatui) public LinearLayout healthinfo_ldatui;//大腿 布局
	@InjectView(R.id.healthinfo_lshangbi) public LinearLayout healthinfo_lshangbi;//上臂 布局
	@InjectView(R.id.healthinfo_save) public Button healthinfo_save;//保存
	@InjectView(R.id.healthinfo_shangbi) public TextView healthinfo_shangbi;//上臂
	@InjectView(R.id.healthinfo_qianbi) public TextView healthinfo_qianbi;//前臂
	@InjectView(R.id.warning) public LinearLayout warning;//服务层过错
	@InjectView(R.id.healthinfo_lfuwei) public LinearLayout healthinfo_lfuwei;//腹围 布局
	@InjectView(R.id.healthinfo_bmi)public TextView healthinfo_bmi;//BMI
	@InjectView(R.id.healthinfo_height) public TextView healthinfo_height;//身高
	@InjectView(R.id.healthinfo_lWeight) public LinearLayout healthinfo_lWeight;//体重 布局
	@InjectView(R.id.healthinfo_weight) public TextView healthinfo_weight;//体重
	@InjectView(R.id.healthinfo_lqianbi) public LinearLayout healthinfo_lqianbi;//前臂 布局
	@InjectView(R.id.healthinfo_content) public LinearLayout healthinfo_content;//整个布局
	@InjectView(R.id.healthinfo_fuwei) public TextView healthinfo_fuwei;//腹围
	@InjectView(R.id.healthinfo_status) public TextView healthinfo_status;//状态
	@InjectView(R.id.healthinfo_standerweight) public TextView healthinfo_standerweight;//标准体重
	/**
	 * Holds only the most recent value returned by a dialog, whichever row opened it. It is null
	 * until the first dialog reports back.
	 */
	private String circleValue;//圆弧刻度盘

	/**
	 * Assigned only in init. createDialog and the retry in failError both dereference it, so any
	 * use before init throws a NullPointerException.
	 */
	private HealthInfoPresenter pre;//身体信息代理类
	@Override
	public int getPageTitleContent() {return R.string.title_healthinfo;}
	@Override
	public int getContentViewLayoutResId() {return R.layout.healthinfo;}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}
	
	
	/**
	 * The switch runs inside the ClickAnimation callback, not directly in the click. Views whose
	 * id matches none of the six cases are ignored. The height row passes 8 to createDialog and
	 * the other rows pass 0; the value reaches only setMinutePicker.
	 */
	@Override//点击事件
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.healthinfo_lHeight://身高
					createDialog(R.id.healthinfo_lHeight, 8);
					break;
				case R.id.healthinfo_lWeight://体重
					createDialog(R.id.healthinfo_lWeight, 0);
					break;
				case R.id.healthinfo_lfuwei://腹围
					createDialog(R.id.healthinfo_lfuwei, 0);
					break;
				case R.id.healthinfo_lshangbi://上臂
					createDialog(R.id.healthinfo_lshangbi, 0);
					break;
				case R.id.healthinfo_lqianbi://前臂
					createDialog(R.id.healthinfo_lqianbi, 0);
					break;
				case R.id.healthinfo_ldatui://大腿
					createDialog(R.id.healthinfo_ldatui, 0);
					break;
				}
			}
		});
		
	}
	/**
	 * listValue must hold at least eight strings, or get throws IndexOutOfBoundsException. Entry 4
	 * must parse as an integer, or Integer.valueOf throws NumberFormatException before the dialog
	 * is shown. Each new dialog's callback overwrites the single circleValue field and then
	 * triggers a save.
	 */
	private void createDialog(int id,int isShowTwo){
		List<String> listValue=pre.initDialogValue(id);
		HealthDialog healthDialog=new HealthDialog(getActivity());
		healthDialog.setHourAndMinuteMax(listValue.get(0),listValue.get(1));//设置最小值，最大值
		healthDialog.setHourAndMinuteDefault(listValue.get(2));//设置默认值
		healthDialog.setMinutePicker(isShowTwo);//设置默认是否显示两位数
		healthDialog.setTitle(listValue.get(3));//设置标题
		healthDialog.setImg(Integer.valueOf(listValue.get(4)));//设置图标
		healthDialog.setContent(listValue.get(5));//设置内容
		healthDialog.setTip(listValue.get(6));//设置提示信息
		healthDialog.setdp(listValue.get(7));//设置距离
		healthDialog.show();
		healthDialog.setDialogCallback(new HealthDialog.Dialogcallback() {
			@Override
			public void dialogdo(String circleValue) {
				// The qualified this is needed because the callback's parameter shadows the field
				// of the same name.
				HealthInfoFragment.this.circleValue=circleValue;
				pre.modifyUserHealth();
			}
		});
	}
	/**
	 * pre is assigned before pre.init() runs, so any callback the presenter makes during init can
	 * already reach it. The row listeners are set first, which means a tap can arrive only after
	 * the views exist.
	 */
	@Override
	public void init() {
		healthinfo_lHeight.setOnClickListener(this);
		healthinfo_lWeight.setOnClickListener(this);
		healthinfo_lfuwei.setOnClickListener(this);
		healthinfo_lshangbi.setOnClickListener(this);
		healthinfo_lqianbi.setOnClickListener(this);
		healthinfo_ldatui.setOnClickListener(this);
		pre=new HealthInfoPresenter(this,getActivity().getApplicationContext());
		pre.init();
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
	public void failError() {
		// On a load failure the content is hidden and the warning panel is shown.
		healthinfo_content.setVisibility(View.GONE);
		warning.setVisibility(View.VISIBLE);
		// Tapping the warning swaps the two panels back and reloads by calling pre.init again.
		// Each failure installs a fresh listener that replaces the previous one.
		warning.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				warning.setVisibility(View.GONE);
				healthinfo_content.setVisibility(View.VISIBLE);
				pre.init();
			}
		});
	}
	@Override
	public void success(String msg) {
		// Builds a GuideFragment from the guide layout, the health_layout container, fm and this
		// fragment, then has it load the guide.
		GuideFragment guideFragment=new GuideFragment(R.layout.healthinfo_guide, R.id.health_layout,fm, getActivity().getApplicationContext(), this);
		guideFragment.addTheAssert();//加载引导页
	}
	@Override
	public void saveSuccess() {
		Toast.makeText(getActivity().getApplicationContext(), getString(R.string.healthinfo_saveSuccess), Toast.LENGTH_LONG).show();
	}
	@Override
	public void saveError() {
		Toast.makeText(getActivity().getApplicationContext(), getString(R.string.healthinfoo_saveError), Toast.LENGTH_LONG).show();
	}
	@Override
	public void saveHttpError() {
		Toast.makeText(getActivity().getApplicationContext(), getString(R.string.server_exception), Toast.LENGTH_LONG).show();
	}
	/**
	 * Instead of popping the back stack, this replaces the realtabcontent container with a new
	 * MyMainFragment. Returning true marks the back press as handled. The transaction is not added
	 * to the back stack, so a later back press does not bring this fragment back.
	 */
	@Override
	public boolean onBackPressed() {
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		transaction.replace(R.id.realtabcontent, new MyMainFragment());
		transaction.commit();
		return true;
	}
	
	/**
	 * This setter and the ones below only copy text into their injected views. They need inject to
	 * have run and reset not to have run yet.
	 */
	@Override
	public void setHealthinfoHeight(String value) {
		healthinfo_height.setText(value);
	}
	@Override
	public void setHealthinfoWeight(String value) {
		healthinfo_weight.setText(value);
		
	}
	@Override
	public void setHealthinfoFuwei(String value) {
		healthinfo_fuwei.setText(value);
		
	}
	@Override
	public void setHealthinfoShangbi(String value) {
		healthinfo_shangbi.setText(value);
		
	}
	@Override
	public void setHealthinfoQianbi(String value) {
		healthinfo_qianbi.setText(value);
		
	}
	@Override
	public void setHealthinfoDatui(String value) {
		healthinfo_datui.setText(value);
		
	}
	@Override
	public void setHealthinfoStanderweight(String value) {
		healthinfo_standerweight.setText(value);
		
	}
	@Override
	public void setHealthinfoHealthweight(String value) {
		healthinfo_healthweight.setText(value);
		
	}
	@Override
	public void setHealthinfoBmi(String value) {
		healthinfo_bmi.setText(value);
	}
	@Override
	public void setHealthinfoStatus(String value) {
		healthinfo_status.setText(value);
	}
	@Override
	public void setHealthinfoStaticKcal(String value) {
		healthinfo_staticKcal.setText(value);
	}
	/**
	 * Despite the name, this returns whatever the last dialog reported, from any row, or null if
	 * no dialog has reported a value yet.
	 */
	@Override
	public String getWeight() {
		return circleValue;
	}
}
