/*
 * Hosts the home page and four bottom tabs in one container, replacing that container's fragment
 * on every switch. The current tab is a static value shared with other screens, and a static
 * reference to the live instance lets setCurrentTab update the tab highlight at once. onCreate
 * sets that reference and onDestroy clears it only if it still points at this instance, so a newer
 * instance is not unset by an older one. The plan tab first goes through MainActivityPresenter,
 * whose callbacks either show the tab or open a dialog that leads to plan creation.
 */
package com.eltevex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.eltevex.dialog.ConfirmDialog;
import com.eltevex.fragment.AnalyseFragment;
import com.eltevex.fragment.BackHandledFragment;
import com.eltevex.fragment.BackHandledInterface;
import com.eltevex.fragment.MainFragment;
import com.eltevex.fragment.MyMainFragment;
import com.eltevex.fragment.PlanFragment;
import com.eltevex.fragment.SchemeFragment;
import com.eltevex.fragment.ToolMainFragment;
import com.eltevex.presenter.MainActivityPresenter;
import com.eltevex.ui.inter.IMainActivityView;
import com.eltevex.util.PhoneServiceUtil;

import qmw.jf.R;
import qmw.lib.view.LoadingDialog;

/**
 * 主界面：首页和底部四个标签(分析、方案、工具、我的)，页面都放在 realtabcontent 中。
 * 
 * 当前标签是静态的：页面先 setCurrentTab 再自己换页，或再打开本界面；本界面打开时显示当前标签的页面。
 * 返回键交给 realtabcontent 中的页面。打开方案标签前检查用户的计划。
 */
public class MainActivity extends FragmentActivity implements
		BackHandledInterface, IMainActivityView, View.OnClickListener {

	/** 当前标签：-1 首页，0 分析，1 方案，2 工具，3 我的 **/
	private static int currentTab = -1;

	/** 正在显示的主界面，标签改变时更新底部的选中状态 **/
	private static MainActivity current = null;

	/**
	 * The order matches tab numbers 0 to 3, so an index into this array is also a currentTab
	 * value.
	 */
	private View[] tabs;

	private MainActivityPresenter pre;

	private LoadingDialog loadingDialog;

	public static void setCurrentTab(int tab) {
		currentTab = tab;
		// With no live instance, only the static value changes, and the next onCreate opens that
		// tab.
		if (current != null) {
			current.showTabState();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab_layout);
		tabs = new View[] { findViewById(R.id.main_linearyanalyse),
				findViewById(R.id.main_linearyplan),
				findViewById(R.id.main_linearytool),
				findViewById(R.id.main_linearyme) };
		for (View tab : tabs) {
			tab.setOnClickListener(this);
		}
		// Set before showTab so that setCurrentTab highlights this instance's tabs.
		current = this;
		// 计步服务：开机时启动，安装后第一次进入时也要启动(已在运行则不重复启动)
		PhoneServiceUtil.startService(this);
		pre = new MainActivityPresenter(this, this);
		// Opens the last tab that was set. For example, -1 after login shows MainFragment.
		showTab(currentTab);
	}

	@Override
	protected void onDestroy() {
		if (current == this) {
			current = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Compares the clicked view by identity with the stored tab views.
		for (int i = 0; i < tabs.length; i++) {
			if (tabs[i] == v) {
				if (i == 1) {
					// 方案需要有效的计划，检查通过(success)后显示
					pre.init();
				} else {
					showTab(i);
				}
			}
		}
	}

	/** 选中标签并换上它的页面 **/
	private void showTab(int tab) {
		Fragment fragment;
		switch (tab) {
		case 0:
			fragment = new AnalyseFragment();
			break;
		case 1:
			fragment = new SchemeFragment();
			break;
		case 2:
			fragment = new ToolMainFragment();
			break;
		case 3:
			fragment = new MyMainFragment();
			break;
		// Any value outside 0 to 3, such as -1, shows the home page.
		default:
			fragment = new MainFragment();
			break;
		}
		// Runs before the replace. For -1 no tab is highlighted, because no index equals it.
		setCurrentTab(tab);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.realtabcontent, fragment).commit();
	}

	private void showTabState() {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == currentTab);
		}
	}

	@Override
	public void onBackPressed() {
		// The cast assumes every fragment in realtabcontent is a BackHandledFragment. With no
		// fragment, or when it returns false, the default Back applies.
		BackHandledFragment fragment = (BackHandledFragment) getSupportFragmentManager()
				.findFragmentById(R.id.realtabcontent);
		if (fragment == null || !fragment.onBackPressed()) {
			super.onBackPressed();
		}
	}

	/**
	 * 返回键总是交给 realtabcontent 中的页面，所以不用记下选中的页面。
	 */
	@Override
	public void setSelectedFragment(BackHandledFragment selectedFragment) {
	}

	@Override
	public void setNoPlanError() {
		showPlanDialog(R.string.no_plane);
	}

	@Override
	public void setPlanEndError() {
		showPlanDialog(R.string.end_plane);
	}

	/** 没有计划或计划已结束：提示，确定后去制定计划(我的 - 计划) **/
	private void showPlanDialog(int tip) {
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTip(getString(tip));
		dialog.setDialogCallback(new ConfirmDialog.Dialogcallback() {
			@Override
			public void dialogdo() {
				// Highlights tab 3 but shows PlanFragment in place of MyMainFragment.
				setCurrentTab(3);
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.realtabcontent, new PlanFragment()).commit();
			}
		});
		dialog.show();
	}

	@Override
	public void success(String checkValue) {
		showTab(1);
	}

	@Override
	public void failError() {
		Toast.makeText(this, getString(R.string.server_exception),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void startLoading(String content) {
		// Created on first use and reused after that.
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.createDialog(this);
		}
		// A null content falls back to the default loading text.
		loadingDialog.setLoadingText(content == null ? getString(R.string.default_load) : content);
		loadingDialog.showLoading();
	}

	@Override
	public void stopLoading() {
		if (loadingDialog != null) {
			loadingDialog.hideLoading();
		}
	}

}
