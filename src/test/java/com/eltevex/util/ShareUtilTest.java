/*
 * Checks what ShareUtil leaves in the shared preferences, read back through SPUtil. A login stored
 * by initData drops the previous user's values. A profile reply stored by initUserInfoShare
 * overwrites only the fields it carries. The two clear methods remove different sets of choice
 * keys. A stored conclusion map is read back through ConclusionPresenter.
 */
package com.eltevex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.eltevex.health.api.entity.ApiTargetEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.presenter.ConclusionPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qmw.lib.common.share.SPUtil;
import qmw.lib.orm.ActiveAndroid;

/**
 * What the screens read back from the preferences after login, profile replies and leaving a
 * choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareUtilTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SPUtil sp = new SPUtil(app);

	@Test
	public void loginReplacesThePreviousUserAndRepliesKeepWhatTheyLack() {
		// The ORM is initialized before initData runs in this test.
		ActiveAndroid.initialize(app);
		// These values belong to a previous user; login must remove them.
		sp.setValue("targetValue", "50");
		sp.setValue("userWeight", "80.00");
		ApiUserEntity user = new ApiUserEntity();
		user.setUserId("7");
		user.setNickName("小王");
		// The string "9" in spareThree comes back as the int preference sensitivity_value, 9.
		user.setSpareThree("9");
		ApiTargetEntity target = new ApiTargetEntity();
		target.setUserPlaneId("3");
		user.setTargetEntity(target);
		ShareUtil.initData(user, app);
		assertNull(sp.getValue("targetValue", null));
		assertNull(sp.getValue("userWeight", null));
		assertEquals("小王", sp.getValue("userName", null));
		assertEquals(9, sp.getValue("sensitivity_value", 0));
		assertEquals("3", sp.getValue("targetId", null));

		// The reply below carries only a weight, so this height must survive it.
		sp.setValue("userHeight", "170.00");
		ApiUserHealthEntity health = new ApiUserHealthEntity();
		health.setUserWeight("60.5");
		user.setUserHealthEntity(health);
		ShareUtil.initUserInfoShare(user, app);
		assertEquals("60.5", sp.getValue("userWeight", null));
		assertEquals("170.00", sp.getValue("userHeight", null));
	}

	@Test
	public void leavingAFoodKeepsTheMealAndLeavingTheMealClearsAll() {
		// All five keys are set to "1", so a null afterwards means the key was removed.
		String[] keys = { "question", "chooseCode", "foodId", "monName", "sportPlane" };
		for (String key : keys) {
			sp.setValue(key, "1");
		}
		// clearFoodChoose removes only foodId and monName from this set.
		ShareUtil.clearFoodChoose(app);
		assertEquals("1", sp.getValue("question", null));
		assertEquals("1", sp.getValue("chooseCode", null));
		assertEquals("1", sp.getValue("sportPlane", null));
		assertNull(sp.getValue("foodId", null));
		assertNull(sp.getValue("monName", null));
		// clearScheme removes all five keys.
		ShareUtil.clearScheme(app);
		for (String key : keys) {
			assertNull(key, sp.getValue(key, null));
		}
	}

	@Test
	public void conclusionIsReadBackForTheKcalWarnings() {
		Map<String, String> conclusion = new HashMap<String, String>();
		conclusion.put("D00756", "D02402");
		// The value lists id–name pairs joined by full-width punctuation; the read-back yields the
		// ids 12 and 15.
		conclusion.put("D00760", "12，米饭；15，面条");
		ShareUtil.initShareConclusion(app, conclusion);
		// The TreeSet sorts the keys, so the HashMap's order does not affect the compared string.
		assertEquals("[12, 15]", new TreeSet<String>(ConclusionPresenter.getHighKcalByConclusion(app, "7").keySet()).toString());
	}
}
