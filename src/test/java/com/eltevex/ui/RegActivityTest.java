/*
 * These tests cover registration in RegActivity and the onboarding chain that follows it. Each
 * screen is built from the intent the previous screen started, via open, so navigation is checked
 * step by step. At the end, the test asks the server directly for the new user and compares the
 * stored profile with the values entered.
 */
package com.eltevex.ui;

import static com.eltevex.ui.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eltevex.TestServer;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.model.UserModel;
import com.eltevex.presenter.HttpListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import qmw.jf.model.MonitorModel;
import qmw.lib.common.share.SPUtil;
import qmw.lib.http.RequestParams;
import qmw.lib.view.widget.CreateValidateCode;

/**
 * Registering, then the onboarding Sex → Age → Height → Weight, ending on the home with the profile
 * on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {

	/** Builds the activity the intent names and returns it. */
	private static <T extends Activity> T open(Intent intent, Class<T> type) {
		// Checking the intent's target first means a wrong navigation fails with both class names,
		// rather than building the wrong screen.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Fills the form for 13800000001 with the picture's code (or a wrong one) and sends it. */
	private static void register(RegActivity reg, boolean rightCode) {
		reg.reg_name.setText("13800000001");
		reg.reg_password.setText("secret1");
		reg.reg_passwordagain.setText("secret1");
		// The expected code lives in the private createValidateCode field, so it is read by
		// reflection; appending "0" makes the entered code longer, so it can never match.
		CreateValidateCode code = ReflectionHelpers.getField(reg, "createValidateCode");
		reg.reg_validatecode.setText(rightCode ? code.getCode() : code.getCode() + "0");
		click(reg.reg_btnreg);
	}

	@Test
	public void wrongPictureCodeIsRefusedAndATakenNameIsShown() throws Exception {
		TestServer.start();
		final RegActivity first = Robolectric.buildActivity(RegActivity.class).setup().get();
		register(first, true);
		// A started activity shows that the first registration succeeded, so the name now exists
		// on the server.
		TestServer.await(() -> shadowOf(first).peekNextStartedActivity() != null);
		final RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
		register(reg, false);
		// A wrong code is caught before any request: the error is set, and loadingDialog is still
		// null.
		assertEquals("验证码错误", String.valueOf(reg.reg_validatecode.getError()));
		assertNull(reg.loadingDialog);
		register(reg, true);
		// The taken-name error comes from the server reply, so it is awaited.
		TestServer.await(() -> reg.reg_name.getError() != null);
		assertEquals("该手机号已注册", reg.reg_name.getError().toString());
	}

	@Test
	public void registerThenOnboardingSavesTheProfile() throws Exception {
		TestServer.start();
		final RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
		register(reg, true);
		// A started activity is the sign that registration succeeded.
		TestServer.await(() -> shadowOf(reg).peekNextStartedActivity() != null);
		// 旧版界面所读的提醒：注册时的四条加上健康调查提醒
		assertEquals(5, new SPUtil(reg).getObject("monitor", MonitorModel.class).allMonitors.size());

		SexActivity sex = open(shadowOf(reg).getNextStartedActivity(), SexActivity.class);
		click(sex.sex_man);
		AgeActivity age = open(shadowOf(sex).getNextStartedActivity(), AgeActivity.class);
		age.setDefaultValue(35);
		click(age.next);
		HeightActivity height = open(shadowOf(age).getNextStartedActivity(), HeightActivity.class);
		height.number_height.setValue(172);
		click(height.next);
		final WeightActivity weight = open(shadowOf(height).getNextStartedActivity(), WeightActivity.class);
		// The two pickers combine into one weight: 68 and 5 are saved as "68.05", as asserted at
		// the end.
		weight.weight_none.setValue(68);
		weight.weight_two.setValue(5);
		click(weight.next);
		TestServer.await(() -> shadowOf(weight).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(),
				shadowOf(weight).getNextStartedActivity().getComponent().getClassName());

		// The profile is read back straight from the server, using the id that registration stored
		// in the preferences.
		RequestParams params = new RequestParams();
		params.put("userId", new SPUtil(weight).getValue("userId", null));
		params.put("sign", "phone");
		// A one-element array lets the anonymous listener hand the reply out.
		final String[] json = { null };
		new UserModel(RuntimeEnvironment.getApplication()).searchUserByUserId(params, new HttpListener() {
			public void onSuccess(String answer) {
				json[0] = answer;
			}

			// A failure sets nothing, so the await below is never satisfied.
			public void onFail(int code, String message) {
			}
		});
		TestServer.await(() -> json[0] != null);
		ApiUserEntity user = new Gson().fromJson(json[0], ApiUserEntity.class);
		assertEquals("13800000001", user.getUserName());
		assertEquals("D01001", user.getSex());
		assertEquals("35", user.getAge());
		assertEquals("172.00", user.getUserHealthEntity().getUserHeight());
		assertEquals("68.05", user.getUserHealthEntity().getUserWeight());
	}
}
