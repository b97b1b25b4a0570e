/*
 * These tests drive MainActivity under Robolectric. The @Before method registers and weighs a user
 * through UserModel against TestServer, then stores the replies with ShareUtil the way login does.
 * Each test then picks a tab with open and inspects the fragment in the realtabcontent container
 * through page. Server replies arrive asynchronously, so TestServer.await polls a condition until
 * they land. Idling the main looper lets posted fragment transactions finish before a page is
 * checked.
 */
package com.eltevex.ui;

import static com.eltevex.ui.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevex.TestServer;
import com.eltevex.application.StepService;
import com.eltevex.fragment.AnalyseFragment;
import com.eltevex.fragment.KnowledgeDetailFragment;
import com.eltevex.fragment.KnowledgeFragment;
import com.eltevex.fragment.MainFragment;
import com.eltevex.fragment.MyMainFragment;
import com.eltevex.fragment.PlanFragment;
import com.eltevex.fragment.SchemeFragment;
import com.eltevex.fragment.ToolMainFragment;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.model.UserModel;
import com.eltevex.presenter.HttpListener;
import com.eltevex.util.ShareUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import qmw.jf.R;
import qmw.lib.common.share.SPUtil;
import qmw.lib.view.NumberPicker;

/**
 * The tab host: the page of each tab, the step service started, BACK handed to the page, the home with the server's values
 * and the knowledge list leading to an article.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Holds the last reply as raw JSON, or "fail" plus the code; call resets it to null so await
	 * can tell a new reply from an old one.
	 */
	private String answer;
	private MainActivity main;

	/**
	 * The one listener shared by every request in this class; both outcomes write answer, so a
	 * failure also ends the wait in call.
	 */
	private final HttpListener listener = new HttpListener() {
		public void onSuccess(String json) {
			answer = json;
		}

		public void onFail(int code, String message) {
			answer = "fail " + code;
		}
	};

	/**
	 * Clears answer, runs the request, waits until the listener sets answer, then parses it as a
	 * user; it expects a success reply.
	 */
	private ApiUserEntity call(Runnable request) throws Exception {
		answer = null;
		request.run();
		TestServer.await(() -> answer != null);
		return new Gson().fromJson(answer, ApiUserEntity.class);
	}

	/** A user registered and weighed (172 cm, 68 kg), stored as login and the weight screen do. */
	@Before
	public void weighedUser() throws Exception {
		TestServer.start();
		ApiUserEntity user = new ApiUserEntity();
		user.setUserName("13800000002");
		user.setUserPwd("secret1");
		user.setSign("phone");
		// The registration reply supplies the user id used below for the health entity and for the
		// profile update.
		ApiUserEntity reg = call(() -> new UserModel(app).reg(user, listener));
		ShareUtil.initData(reg, app);
		ApiUserHealthEntity health = new ApiUserHealthEntity();
		health.setUserId(reg.getUserId());
		health.setUserHeight("172.00");
		health.setUserWeight("68.00");
		// Setting the id on the same entity makes modifyUserInfo address the user just registered.
		user.setUserId(reg.getUserId());
		user.setUserHealthEntity(health);
		// This must run after initData: ShareUtilTest shows that initData clears earlier keys such
		// as userWeight, so the weight would otherwise be lost.
		ShareUtil.initUserInfoShare(call(() -> new UserModel(app).modifyUserInfo(user, listener)), app);
	}

	private void open(int tab) {
		// The tab is set before the activity is built, because it is read during setup.
		MainActivity.setCurrentTab(tab);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Fragment page() {
		return main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
	}

	@Test
	public void eachTabShowsItsPageAndBackGoesHome() throws Exception {
		Class<?>[] pages = { MainFragment.class, AnalyseFragment.class, SchemeFragment.class,
				ToolMainFragment.class, MyMainFragment.class };
		// Tab -1 means the home, so index tab + 1 maps -1..3 onto the five pages; for example, tab
		// 2 gives pages[3], ToolMainFragment.
		for (int tab = -1; tab <= 3; tab++) {
			open(tab);
			assertEquals(pages[tab + 1], page().getClass());
		}
		// The shadow queues started services, and the first one queued by these opens is
		// StepService.
		assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		click(main.findViewById(R.id.main_linearytool));
		assertEquals(ToolMainFragment.class, page().getClass());
		assertTrue(main.findViewById(R.id.main_linearytool).isSelected());
		// BACK from the tool page returns to the home; the idle runs the posted transaction before
		// the check.
		main.onBackPressed();
		shadowOf(main.getMainLooper()).idle();
		assertEquals(MainFragment.class, page().getClass());
		// The home's loading has to finish before the plan button answers.
		TestServer.awaitHome(main);
		click(main.findViewById(R.id.main_linearyplan));
		// The user has no plan, so the plan button opens a dialog instead of a page; the dialog
		// shows up only after a server reply.
		TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.health_dialog_tip) != null);
		Dialog noPlan = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.no_plane),
				((TextView) noPlan.findViewById(R.id.health_dialog_tip)).getText().toString());
		// Confirming the dialog opens PlanFragment and marks the main_linearyme view as selected.
		noPlan.findViewById(R.id.health_dialog_ok).performClick();
		shadowOf(main.getMainLooper()).idle();
		assertEquals(PlanFragment.class, page().getClass());
		assertTrue(main.findViewById(R.id.main_linearyme).isSelected());
	}

	/** A plan cached as valid ("2") past its end date is asked of the server again (here: no plan). */
	@Test
	public void planCachedPastItsEndIsCheckedAgain() throws Exception {
		// A check date far in the past makes the cached value stale; the key spellings must match
		// what the activity reads.
		new SPUtil(app).setValue("targetCheckDate", "2000-01-01");
		new SPUtil(app).setValue("targetChecKValue", "2");
		open(-1);
		TestServer.awaitHome(main);
		click(main.findViewById(R.id.main_linearyplan));
		TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.health_dialog_tip) != null);
		assertEquals(main.getString(R.string.no_plane),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.health_dialog_tip)).getText().toString());
	}

	@Test
	public void homeShowsTheServersValues() throws Exception {
		open(-1);
		final MainFragment home = (MainFragment) page();
		TestServer.await(() -> home.getWeight() != null);
		assertEquals("68.00", home.getWeight());
		// Nothing has been eaten yet, so the intake shows zero with its unit.
		assertEquals("0.00千卡", home.mainshow_today_inputKcal.getText().toString());
		// The home list holds the two knowledge items the server sends.
		assertEquals(2, home.mainshow_lvKnowledge.getAdapter().getCount());
		home.mainshow_newWeight.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((NumberPicker) dialog.findViewById(R.id.hourpicker)).setValue(66);
		dialog.findViewById(R.id.new_weight_ok).performClick();
		TestServer.await(() -> "66.00".equals(new SPUtil(app).getValue("userWeight", null)));
		assertEquals("66.00", home.getWeight());
	}

	@Test
	public void knowledgeListLeadsToTheArticleAndBack() throws Exception {
		open(-1);
		// The list adapter must exist before "more" is clicked, which shows the list has loaded.
		TestServer.await(() -> ((MainFragment) page()).mainshow_lvKnowledge.getAdapter() != null);
		click(((MainFragment) page()).main_know_more);
		assertEquals(KnowledgeFragment.class, page().getClass());
		final ListView list = ((KnowledgeFragment) page()).knowledge_lvKnowledge;
		TestServer.await(() -> list.getAdapter() != null);
		// populateItems lays out the rows so that getChildAt returns views; row 1 is the second
		// item.
		shadowOf(list).populateItems();
		String title = ((TextView) list.getChildAt(1).findViewById(R.id.mainshow_list_item_title)).getText().toString();
		click(list.getChildAt(1));
		assertEquals(KnowledgeDetailFragment.class, page().getClass());
		assertEquals(title, ((KnowledgeDetailFragment) page()).knowledge_detail_title.getText().toString());
		// BACK from the article returns to the knowledge list, not to the home.
		main.onBackPressed();
		shadowOf(main.getMainLooper()).idle();
		assertEquals(KnowledgeFragment.class, page().getClass());
	}
}
