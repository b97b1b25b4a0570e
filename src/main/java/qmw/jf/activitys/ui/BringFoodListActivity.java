/*
 * Hosts two tab pages in a container and keeps the open tab and the search text in shared
 * preferences, so they survive leaving the screen and coming back. onStart rereads the mode and
 * the stored list type each time the screen becomes visible, and reopens the matching tab through
 * onClick. A tab click writes its type back and loads the page. Searching stores the trimmed text,
 * then reloads the current tab through the same path. Leaving by the back key or the exit button
 * clears the search text and opens the screen chosen by intentUrl.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseTabActivity;
import qmw.jf.constant.ShareConstant;

/**
 * 享食、享动列表的宿主：搜索框和两个页签，食物（运动）列表 BringFoodSportListActivity 和营养餐列表
 * BringFoodMenuActivity。运动（isbreakfastlangch 为 D01804）只有运动列表一个页签。
 * 打开的页签记在 bringFoodListType 中，从详情、新增界面回来时仍打开它；新增菜谱后（intentAddMenu）打开营养餐页签。
 * 搜索的文字记在 isSearText 中，两个列表按它查询。
 */
public class BringFoodListActivity extends HealthBaseTabActivity {

	private static final String CONTENT_ACTIVITY_NAME_0 = "bringFoodListActivity0";
	private static final String CONTENT_ACTIVITY_NAME_1 = "bringFoodListActivity1";

	private EditText etSearch;
	/** 是否为运动列表 */
	private boolean isSport;
	/** 当前页签 */
	private int currentTab = R.id.bring_food_list_tabOne;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content is added to the window, so it comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentViewReg(R.layout.bring_food_list);
		super.onCreate(savedInstanceState);
		etSearch = (EditText) findViewById(R.id.bring_food_list_etSearch);
		findViewById(R.id.bring_food_list_btnSearch).setOnClickListener(this);
		findViewById(R.id.top_no_save_btnExitId).setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Rereading this on every start means a mode changed elsewhere while this screen was
		// stopped takes effect on return; when unset it defaults to the food mode.
		isSport = "D01804".equals(sputil.getValue("isbreakfastlangch", "D01801"));
		((TextView) findViewById(R.id.top_no_save_titleId)).setText(isSport ? "享动" : "享食");
		((TextView) findViewById(R.id.bring_food_list_tvOne)).setText(isSport ? "运动" : "食物");
		findViewById(R.id.bring_food_list_tabTwo).setVisibility(isSport ? View.GONE : View.VISIBLE);
		etSearch.setText(sputil.getValue("isSearText", ""));
		String listType = sputil.getValue("bringFoodListType", "");
		// In sport mode the second tab is hidden, so a stored menu type is ignored and the first
		// tab opens.
		if (!isSport && (ShareConstant.BringFoodListTypeValue.FOODLISTTMENU.equals(listType)
				|| ShareConstant.BringFoodListTypeValue.INTENTADDMENU.equals(listType))) {
			currentTab = R.id.bring_food_list_tabTwo;
		} else {
			currentTab = R.id.bring_food_list_tabOne;
		}
		// Goes through the click handler, so restoring a tab stores its type and loads its page
		// just as a user tap would.
		onClick(findViewById(currentTab));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bring_food_list_tabOne:
			currentTab = v.getId();
			sputil.setValue("bringFoodListType", isSport ? ShareConstant.BringFoodListTypeValue.FOODLISTTSPORT
					: ShareConstant.BringFoodListTypeValue.FOODLISTTYPE);
			changeTabStyle(currentTab);
			setContainerView(CONTENT_ACTIVITY_NAME_0, BringFoodSportListActivity.class, new HashMap<String, String>());
			break;
		case R.id.bring_food_list_tabTwo:
			currentTab = v.getId();
			sputil.setValue("bringFoodListType", ShareConstant.BringFoodListTypeValue.FOODLISTTMENU);
			changeTabStyle(currentTab);
			setContainerView(CONTENT_ACTIVITY_NAME_1, BringFoodMenuActivity.class, new HashMap<String, String>());
			break;
		case R.id.bring_food_list_btnSearch:
			// 按搜索的文字重新打开当前页签
			String text = etSearch.getText().toString().trim();
			// A blank search is stored as null rather than as an empty string.
			sputil.setValue("isSearText", "".equals(text) ? null : text);
			// Runs the current tab's click path again after the text is stored, so its page is set
			// up anew with the stored search.
			onClick(findViewById(currentTab));
			break;
		case R.id.top_no_save_btnExitId:
			backUrl();
			break;
		default:
			break;
		}
	}

	/**
	 * 回到进入列表的界面：问卷的每组详细或实施的每餐详细
	 */
	private void backUrl() {
		// The search text is cleared on the way out, so the next visit starts with an empty box.
		sputil.setValue("isSearText", null);
		Intent intent = new Intent();
		// When intentUrl is unset or equals "intentSurveyList", the way back leads to the survey
		// screen; any other value leads to the meal screen.
		if ("intentSurveyList".equals(sputil.getValue("intentUrl", "intentSurveyList"))) {
			intent.setClass(this, SurveyViewInfoActivity.class);
		} else {
			intent.setClass(this, MainBringInfoActivity.class);
		}
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backUrl();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected ViewGroup getContainer() {
		return (ViewGroup) findViewById(R.id.bring_food_list_container);
	}

	@Override
	protected void initRadioBtns() {
		initRadioBtn(R.id.bring_food_list_tabOne);
		initRadioBtn(R.id.bring_food_list_tabTwo);
	}

	@Override
	public void changeTabStyle(int vid) {
		findViewById(R.id.bring_food_list_tabOne).setBackgroundColor(Color.TRANSPARENT);
		findViewById(R.id.bring_food_list_tabTwo).setBackgroundColor(Color.TRANSPARENT);
		// Both tabs are cleared first, so after a switch only the tab passed in is highlighted.
		findViewById(vid).setBackgroundColor(Color.parseColor("#72DAE0"));
	}
}
