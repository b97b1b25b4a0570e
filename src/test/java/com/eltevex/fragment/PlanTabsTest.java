/*
 * Drives the plan and analysis tabs of MainActivity against TestServer. Before each test,
 * userWithPlan calls the model classes directly to register, weigh and plan, copying each JSON
 * answer into local storage with ShareUtil, so the screens start from a user with a saved plan.
 * The listener and call() turn each asynchronous request into a blocking one that returns the
 * parsed answer. Page steps go through tap, which idles the main looper, and await(Class), which
 * waits until the expected fragment fills the tab content and no loading dialog is showing; find
 * and text always search inside the current page.
 */
package com.eltevex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevex.TestServer;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.health.api.entity.ApiUserPlaneEntity;
import com.eltevex.model.PlanModel;
import com.eltevex.model.UserModel;
import com.eltevex.presenter.HttpListener;
import com.eltevex.ui.AddFoodActivity;
import com.eltevex.ui.AddSportActivity;
import com.eltevex.ui.MainActivity;
import com.eltevex.util.ShareUtil;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import qmw.jf.R;
import qmw.lib.view.LoadingDialog;

/**
 * The plan tab (1) and the analysis tab (0) of the tab host against the stand-in server, for a
 * user registered, weighed and given a plan as RegPresenter, WeightPresenter and PlanPresenter do.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTabsTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Last response body, or "fail " plus the error number; null means no answer has arrived yet.
	 */
	private String answer;
	private MainActivity main;

	private final HttpListener listener = new HttpListener() {
		public void onSuccess(String response) {
			answer = response;
		}

		public void onFail(int errorNo, String errorMsg) {
			answer = "fail " + errorNo;
		}
	};

	private <T> T call(Runnable request, Class<T> type) throws Exception {
		// Cleared first so the await cannot pass on the previous request's answer; the body is
		// then parsed with Gson into the requested type.
		answer = null;
		request.run();
		TestServer.await(() -> answer != null);
		return new Gson().fromJson(answer, type);
	}

	@Before
	public void userWithPlan() throws Exception {
		TestServer.start();
		ApiUserEntity user = new ApiUserEntity();
		user.setUserName("13800000000");
		user.setUserPwd("123456");
		user.setAge("23");
		user.setSign("phone");
		// The registration answer carries the userId that the health entity, the user update and
		// the plan all need.
		ApiUserEntity reg = call(() -> new UserModel(app).reg(user, listener), ApiUserEntity.class);
		ShareUtil.initData(reg, app);
		ApiUserHealthEntity health = new ApiUserHealthEntity();
		health.setUserId(reg.getUserId());
		health.setUserHeight("170.00");
		health.setUserWeight("60.00");
		user.setUserId(reg.getUserId());
		user.setUserHealthEntity(health);
		// Height and weight go out as two-decimal strings, the same form the screens use.
		ApiUserEntity weighed = call(() -> new UserModel(app).modifyUserInfo(user, listener), ApiUserEntity.class);
		ShareUtil.initUserInfoShare(weighed, app);
		ShareUtil.initShareHealthConclusion(app, weighed.getConclusionMap());
		ApiUserPlaneEntity plan = new ApiUserPlaneEntity();
		plan.setIsSave("true");
		plan.setDay("30");
		plan.setTarget("2.00");
		plan.setSpareThree("60.00");
		plan.setInputWeight("58.00");
		plan.setUserId(reg.getUserId());
		plan.setHeight("170.00");
		plan.setSign("phone");
		ApiUserPlaneEntity saved = call(() -> new PlanModel(app).saveTarget(plan, listener), ApiUserPlaneEntity.class);
		// The plan must come back with error code 0 before it is copied into local storage for the
		// plan tab.
		assertEquals(0, saved.getErrorCode());
		ShareUtil.initShareTargetByUserId(saved, app);
		ShareUtil.initShareTargetConclusion(app, saved.getPlaneMap());
	}

	private Fragment page() {
		return main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
	}

	private View find(int id) {
		// Searching inside the current page's view means an id present on several pages resolves
		// to the one on screen.
		return page().getView().findViewById(id);
	}

	private String text(int id) {
		return ((TextView) find(id)).getText().toString();
	}

	/** 点击并等点击动画结束 */
	private void tap(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/** 等页面打开，并等它的加载框关上（食物和运动数据在另一个线程里导入） */
	private void await(Class<?> pageClass) throws Exception {
		// Both conditions are polled together; the extra idle second afterwards lets work the page
		// posted after loading run before the test reads its views.
		TestServer.await(() -> pageClass.isInstance(page()) && !(ShadowDialog.getLatestDialog() instanceof LoadingDialog
				&& ShadowDialog.getLatestDialog().isShowing()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void back() {
		find(R.id.head_back).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 主界面的标签：0 分析，1 方案（先查计划） */
	private void openTab(int tab) throws Exception {
		// The tab index is set to -1 before building, and awaitHome waits for the home screen
		// before the tab button is tapped.
		MainActivity.setCurrentTab(-1);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestServer.awaitHome(main);
		tap(main.findViewById(tab == 0 ? R.id.main_linearyanalyse : R.id.main_linearyplan));
		await(tab == 0 ? AnalyseFragment.class : SchemeFragment.class);
	}

	/** 早餐 - 自己添加 - 搜索米饭 - 详情 */
	private void riceForBreakfast() throws Exception {
		openTab(1);
		tap(find(R.id.linearyLayoutBreakfast));
		await(SchemeDetailFragment.class);
		tap(find(R.id.scheme_detail_btndiy));
		await(FoodFragment.class);
		((TextView) find(R.id.food_name)).setText("米饭");
		tap(find(R.id.foodSearch));
		GridView grid = (GridView) find(R.id.food_gv);
		// populateItems lays out the grid's children so getChildAt(0), the first search hit,
		// exists to be tapped.
		shadowOf(grid).populateItems();
		tap(grid.getChildAt(0));
		await(FoodDetailFragment.class);
	}

	/** 米饭150克，单位选小碗，保存后回到早餐的列表 */
	private ListView addRiceToBreakfast() throws Exception {
		riceForBreakfast();
		((TextView) find(R.id.food_detail_input)).setText("150");
		tap(find(R.id.food_detail_linearyChoose));
		await(ScaleFragment.class);
		ExpandableListView units = (ExpandableListView) find(R.id.scaleList);
		TestServer.await(() -> units.getExpandableListAdapter() != null);
		// With group 0 expanded, flat position 0 is the group header and position 1 its first
		// child, the unit that reads back later as 小碗（150克）.
		units.expandGroup(0);
		shadowOf(units).populateItems();
		units.performItemClick(units.getChildAt(1), 1, 0);
		await(FoodDetailFragment.class);
		tap(find(R.id.food_detail_save));
		await(SchemeDetailFragment.class);
		ListView items = (ListView) find(R.id.scheme_detail_lv);
		// The list is laid out here so callers can read its rows through getChildAt.
		shadowOf(items).populateItems();
		return items;
	}

	private String itemText(ListView items) {
		// Reads the quantity-and-kcal line of the first row only.
		return ((TextView) items.getChildAt(0).findViewById(R.id.scheme_list_item_kcal)).getText().toString();
	}

	private void backToPlan() throws Exception {
		back();
		await(SchemeFragment.class);
		// The breakfast kcal text fills in after the plan reloads, so an empty text means the page
		// is not ready to be read.
		TestServer.await(() -> text(R.id.scheme_breakfast_kcal).length() > 0);
	}

	@Test
	public void foodAddedToAMealShowsInThePlanWithItsKcal() throws Exception {
		// 150 g of rice shows 174.00 kcal, which is 116 kcal per 100 g.
		assertEquals("150克 174.00千卡", itemText(addRiceToBreakfast()));
		backToPlan();
		assertEquals("米饭", text(R.id.scheme_breakfast_content));
		assertEquals("174.00千卡", text(R.id.scheme_breakfast_kcal));
		// 再打开这一项：数量和单位都在
		tap(find(R.id.linearyLayoutBreakfast));
		await(SchemeDetailFragment.class);
		ListView items = (ListView) find(R.id.scheme_detail_lv);
		shadowOf(items).populateItems();
		shadowOf(items).performItemClick(0);
		await(FoodDetailFragment.class);
		assertEquals("150", text(R.id.food_detail_input));
		assertEquals("小碗（150克）", text(R.id.food_detail_mon));
	}

	@Test
	public void sameFoodAddedAgainAddsUpAndZeroIsRefused() throws Exception {
		addRiceToBreakfast();
		tap(find(R.id.scheme_detail_btndiy));
		await(FoodFragment.class);
		// The first tile of the system food list is the rice already in breakfast, as the label
		// asserted next confirms.
		tap(((ViewGroup) ((ViewGroup) find(R.id.food_system_scrollview)).getChildAt(0)).getChildAt(0));
		await(FoodDetailFragment.class);
		assertEquals("已添加过，保存后累加", text(R.id.food_detail_ismodify));
		((TextView) find(R.id.food_detail_input)).setText("0");
		// Zero is refused with a toast and the detail page stays open, so the next quantity is
		// typed on the same page.
		tap(find(R.id.food_detail_save));
		assertEquals("请输入大于0的数量", ShadowToast.getTextOfLatestToast());
		((TextView) find(R.id.food_detail_input)).setText("50");
		tap(find(R.id.food_detail_save));
		await(SchemeDetailFragment.class);
		ListView items = (ListView) find(R.id.scheme_detail_lv);
		shadowOf(items).populateItems();
		// The 50 g joins the existing row instead of adding a second: 150 + 50 = 200 g and 174 ×
		// 200 / 150 = 232 kcal.
		assertEquals(1, items.getAdapter().getCount());
		assertEquals("200.00克 232.00千卡", itemText(items));
	}

	@Test
	public void sportAddedToThePlan() throws Exception {
		openTab(1);
		tap(find(R.id.linearyLayoutSport));
		await(SchemeSportDetailFragment.class);
		tap(find(R.id.scheme_sport_detail_btndiy));
		await(SportFragment.class);
		// The sport page reuses the food_system_scrollview id; its first tile is 散步.
		tap(((ViewGroup) ((ViewGroup) find(R.id.food_system_scrollview)).getChildAt(0)).getChildAt(0));
		await(SportDetailFragment.class);
		assertEquals("散步", text(R.id.sport_detail_name));
		((TextView) find(R.id.sport_detail_input)).setText("30");
		tap(find(R.id.sport_detail_save));
		await(SchemeSportDetailFragment.class);
		back();
		await(SchemeFragment.class);
		TestServer.await(() -> text(R.id.scheme_sport_kcal).length() > 0);
		assertEquals("散步", text(R.id.scheme_sport_content));
		// 30 minutes of 散步 for this user, weighed at 60 kg, come to 110.40 kcal.
		assertEquals("110.40千卡", text(R.id.scheme_sport_kcal));
	}

	@Test
	public void daySavedToTheServerIsAnalysedThere() throws Exception {
		openTab(1);
		tap(find(R.id.scheme_btnsave));
		// Saving an empty day is refused with a toast.
		assertEquals("今日方案还是空的", ShadowToast.getTextOfLatestToast());
		// The activity is finished because addRiceToBreakfast builds a new one through openTab.
		main.finish();
		addRiceToBreakfast();
		backToPlan();
		tap(find(R.id.scheme_btnsave));
		TestServer.await(() -> "今日方案已保存".equals(ShadowToast.getTextOfLatestToast()));
		// Once the day is saved, the plan page's analysis text no longer shows the no-conclusion
		// prompt.
		assertFalse(text(R.id.scheme_analyse_content).contains("还没有分析结论"));

		// 分析页：服务器的结论，只吃了174千卡，低于标准；碳水化合物不足时推荐碳水化合物多的食物
		tap(main.findViewById(R.id.main_linearyanalyse));
		await(AnalyseFragment.class);
		TestServer.await(() -> text(R.id.analyse_result_content).length() > 0);
		assertEquals("节食减肥不利于身体健康，要小心哦！", text(R.id.analyse_result_content));
		assertTrue(text(R.id.analyse_yy_advice).startsWith("碳水化合物：馒头，米饭，面条含量高"));
	}

	@Test
	public void analysisWithoutConclusionAsksToMakeThePlanAndRetriesAfterAFailure() throws Exception {
		String server = System.getProperty("health.server");
		// Port 1 on the loopback address takes no connections, so the analysis page's first load
		// fails and shows the warning; the previous value is kept to be put back.
		System.setProperty("health.server", "http://127.0.0.1:1");
		MainActivity.setCurrentTab(0);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestServer.await(() -> find(R.id.warning).getVisibility() == View.VISIBLE);
		// The server is restored before the warning is clicked, so the retry reaches TestServer,
		// which has no conclusion yet for this user.
		System.setProperty("health.server", server);
		find(R.id.warning).performClick();
		// The latest dialog is polled until it is the one holding the tip view, since a loading
		// dialog may be the latest in between.
		TestServer.await(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.health_dialog_tip) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("还没有分析结论，先保存今日方案吧", ((TextView) dialog.findViewById(R.id.health_dialog_tip)).getText().toString());
		dialog.findViewById(R.id.health_dialog_ok).performClick();
		await(SchemeFragment.class);
		// Confirming moves to the plan page and marks the plan tab button as selected.
		assertTrue(main.findViewById(R.id.main_linearyplan).isSelected());
	}

	@Test
	public void itemDeletedFromAMeal() throws Exception {
		ListView items = addRiceToBreakfast();
		items.getChildAt(0).performLongClick();
		// A long press removes the row; the two idle seconds let the removal reach the adapter,
		// which must then be empty.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(0, items.getAdapter().getCount());
		back();
		await(SchemeFragment.class);
		tap(find(R.id.linearyLayoutBreakfast));
		await(SchemeDetailFragment.class);
		// Reopening the emptied meal shows the no-content toast.
		assertEquals("还没有添加内容", ShadowToast.getTextOfLatestToast());
	}

	/** 搜索 name 没有结果：添加界面以它为名打开，保存后同一搜索找到它 */
	private void addedFromASearchWithoutHit(String name, Class<? extends Activity> screen, int field, int save) throws Exception {
		((TextView) find(R.id.food_name)).setText(name);
		tap(find(R.id.foodSearch));
		// A search without a hit starts the add screen as its own activity; that intent is used to
		// build the activity so the name it carries can be checked.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		Activity add = Robolectric.buildActivity(screen, intent).setup().get();
		assertEquals(name, ((TextView) add.findViewById(field)).getText().toString());
		tap(add.findViewById(save));
		// Saving finishes the add activity; the repeated search must then return exactly the new
		// entry.
		TestServer.await(add::isFinishing);
		tap(find(R.id.foodSearch));
		assertEquals(1, ((GridView) find(R.id.food_gv)).getAdapter().getCount());
	}

	@Test
	public void ownFoodAndSportAddedFromASearchWithoutHitAreFound() throws Exception {
		openTab(1);
		tap(find(R.id.linearyLayoutLunch));
		await(SchemeDetailFragment.class);
		tap(find(R.id.scheme_detail_btndiy));
		await(FoodFragment.class);
		addedFromASearchWithoutHit("奶奶的红烧肉", AddFoodActivity.class, R.id.add_food_name, R.id.btnAddFoodSave);
		// Finished before openTab builds a fresh activity for the sport half of the test.
		main.finish();
		openTab(1);
		tap(find(R.id.linearyLayoutSport));
		await(SchemeSportDetailFragment.class);
		tap(find(R.id.scheme_sport_detail_btndiy));
		await(SportFragment.class);
		addedFromASearchWithoutHit("踢毽子", AddSportActivity.class, R.id.add_sport_name, R.id.btnAddSportSave);
	}
}
