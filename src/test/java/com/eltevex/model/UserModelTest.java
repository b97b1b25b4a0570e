package com.eltevex.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.server.HealthServer;
import com.eltevex.presenter.HttpListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qmw.lib.http.RequestParams;

/**
 * The models' requests against the stand-in server started here: register, log in with the codes
 * the login presenter tells apart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserModelTest {

	private final List<String> answers = new ArrayList<String>();
	private final HttpListener listener = new HttpListener() {
		public void onSuccess(String response) {
			answers.add(response);
		}

		public void onFail(int errorNo, String errorMsg) {
			answers.add("fail " + errorNo);
		}
	};

	@Before
	public void startServer() throws Exception {
		System.setProperty("health.server", "http://127.0.0.1:" + HealthServer.start(0));
	}

	@After
	public void clearServer() {
		System.clearProperty("health.server");
	}

	private String answer() throws InterruptedException {
		for (int i = 0; i < 3000 && answers.isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return answers.remove(0);
	}

	private ApiUserEntity user(String json) {
		return new Gson().fromJson(json, ApiUserEntity.class);
	}

	private ApiUserEntity login(UserModel model, String name, String pwd) throws InterruptedException {
		RequestParams params = new RequestParams();
		params.put("userName", name);
		params.put("pwd", pwd);
		params.put("clientId", "0");
		params.put("isAutoLogin", "D00901");
		params.put("sign", "phone");
		model.login(params, listener);
		return user(answer());
	}

	@Test
	public void registeredUserLogsInAndWrongPasswordOrNameGetTheirCodes() throws Exception {
		UserModel model = new UserModel(RuntimeEnvironment.getApplication());
		ApiUserEntity reg = new ApiUserEntity();
		reg.setUserName("13800000000");
		reg.setUserPwd("a+b 密码");
		reg.setSign("phone");
		model.reg(reg, listener);
		ApiUserEntity created = user(answer());
		assertEquals(0, created.getErrorCode());
		model.reg(reg, listener);
		assertEquals(9, user(answer()).getErrorCode());

		ApiUserEntity in = login(model, "13800000000", "a+b 密码");
		assertEquals(0, in.getErrorCode());
		assertEquals(created.getUserId(), in.getUserId());
		assertEquals(11, login(model, "13800000000", "a+b").getErrorCode());
		assertEquals(12, login(model, "13900000000", "a+b 密码").getErrorCode());
	}
}
