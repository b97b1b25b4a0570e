package qmw.jf.activitys.ui;

import static com.eltevex.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.eltevex.TestServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import qmw.jf.R;
import qmw.jf.entity.TableConclusionEntity;
import qmw.jf.entity.TableSurveyEntity;
import qmw.jf.model.GroupItemModel;
import qmw.lib.common.share.SPUtil;
import qmw.lib.orm.query.Select;

/**
 * The older screens (qmw.jf.activitys.ui) of a signed-up user (170 cm, 65 kg), each started as its
 * callers start it, against the stand-in server: preload, survey day, a meal's items, the food and
 * sport lists with their details, units and own foods.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

	private SPUtil sp;

	@Before
	public void start() throws Exception {
		TestServer.start();
		sp = new SPUtil(RuntimeEnvironment.getApplication());
		// Robolectric 的 ActivityThread 没有系统 Context，SDK 35 按此开关查 SDK 沙盒时失败：
		// 关掉它，页签宿主（LocalActivityManager）才能启动子界面
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}

	/** The screen that from started, built from the intent it was started with. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The preload screen runs to its end; returns it. */
	private static Activity preload() throws Exception {
		Activity preload = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> preload.isFinishing());
		return preload;
	}

	/** Signed up, through the preload to the survey home, then the workday record filled from the templates. */
	private SurveyViewItemActivity surveyDay() throws Exception {
		TestServer.signUp("13800000011", "abc123", "170.00", "65.00");
		MainSurveyActivity home = next(preload(), MainSurveyActivity.class);
		home.findViewById(R.id.main_toast_sur).performClick();
		SurveyViewItemActivity day = next(home, SurveyViewItemActivity.class);
		await(() -> "馒头+牛奶".equals(day.tvbeaakfastNameId.getText().toString()));
		return day;
	}

	@Test
	public void preloadWithoutUserOpensLogin() throws Exception {
		Intent login = shadowOf(preload()).getNextStartedActivity();
		assertEquals(com.eltevex.ui.LoginActivity.class.getName(), login.getComponent().getClassName());
	}

	@Test
	public void surveyDayIsSubmittedAndTheHomeFollowsIt() throws Exception {
		SurveyViewItemActivity day = surveyDay();
		assertEquals("米饭+鸡胸肉+西兰花", day.tvlunchNameId.getText().toString());
		day.saveBtn.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.exitDialog_btnokId).performClick();
		await(() -> day.isFinishing());
		Intent analysis = shadowOf(day).getNextStartedActivity();
		assertEquals("intentSurveyConclusion", analysis.getStringExtra("analyseIntentKey"));
		assertTrue(new Select().from(TableConclusionEntity.class).where("conclusitionType = ?", "D00602").count() > 0);
		assertEquals(MainBringActivity.class.getName(), shadowOf(preload()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void mealListsItsItemsAndAddsOneWithAmountAndUnit() throws Exception {
		SurveyViewItemActivity day = surveyDay();
		day.btnBreakfast.performClick();
		SurveyViewInfoActivity meal = next(day, SurveyViewInfoActivity.class);
		assertEquals(2, meal.listView.getAdapter().getCount());
		meal.diyId.performClick();
		BringFoodListActivity host = next(meal, BringFoodListActivity.class);
		BringFoodSportListActivity list = (BringFoodSportListActivity) host.getLocalActivityManager().getCurrentActivity();
		GridView grid = list.gvFoodOrSport;
		String name = ((Map<?, ?>) grid.getAdapter().getItem(0)).get("name").toString();
		grid.performItemClick(null, 0, 0);
		FoodAndMenuDetailActivity detail = next(list, FoodAndMenuDetailActivity.class);
		detail.fooddetailId.performClick();
		ListViewActivity units = next(detail, ListViewActivity.class);
		ExpandableListView groups = (ExpandableListView) units.findViewById(R.id.expandableListView);
		groups.expandGroup(0);
		groups.performItemClick(null, 1, 0);
		units.findViewById(R.id.top_have_save_btnSaveId).performClick();
		detail = next(units, FoodAndMenuDetailActivity.class);
		assertEquals("份", detail.spinner.getSelectedItem());
		detail.etWeight.setText("2");
		assertEquals("300.00克", detail.tvAllWeight.getText().toString());
		detail.findViewById(R.id.top_have_save_btnSaveId).performClick();
		host = next(detail, BringFoodListActivity.class);
		host.findViewById(R.id.top_no_save_btnExitId).performClick();
		meal = next(host, SurveyViewInfoActivity.class);
		assertEquals(3, meal.listView.getAdapter().getCount());
		GroupItemModel added = (GroupItemModel) meal.listView.getAdapter().getItem(2);
		assertEquals(name, added.name);
		assertEquals("300.00", added.weight);
		TableSurveyEntity row = new Select().from(TableSurveyEntity.class).where("surveyFoodSportName = ? and surveyType = ?", name, "D01801").executeSingle();
		assertEquals("份", row.spareFive);
		assertEquals("11", row.spareFour);
	}
}
