/*
 * Backs the main settings screen: logout, sharing, version checks and refreshing the local food
 * and sport tables. updateProg fetches version data into apiSetEntity. validateUpdatePro reads
 * that field, so it must run after a successful reply. The food and sport refresh sends the newest
 * local timestamps of both tables and passes the returned string list to SqliteDataBaseUtil. The
 * user id is read once at construction, with "2" as the fallback.
 */
package com.eltevex.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.db.util.FoodDataBaseUtil;
import com.eltevex.db.util.SportDataBaseUtil;
import com.eltevex.db.util.SqliteDataBaseUtil;
import com.eltevex.health.api.entity.ApiSetEntity;
import com.eltevex.model.ISetModel;
import com.eltevex.model.SetModel;
import com.eltevex.ui.LoginActivity;
import com.eltevex.ui.inter.ISetView;
import com.eltevex.util.CommonPhoneUtil;
import com.eltevex.health.api.util.DateUtil;
import qmw.lib.common.share.SPUtil;
import com.eltevex.widget.UpdateManager;

import java.util.List;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

/**
 * 设置逻辑交互类
 */
public class SetPresenter extends BasePresenter {

	private ISetView view;
	private Context context;
	private SPUtil spUtil;
	private ISetModel setModel;
	private String userId;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// Any message posted to this handler interrupts mTestThread.
		@Override
		public void handleMessage(Message msg) {
			mTestThread.interrupt();
		}
	};
	private ApiSetEntity apiSetEntity;
	private Thread mTestThread;

	public SetPresenter(ISetView view, Context context) {
		this.view = view;
		this.context = context;
		this.spUtil = new SPUtil(this.context);
		this.setModel = new SetModel(this.context);
		userId = spUtil.getValue("userId", "2");
	}

	/**
	 * 点击退出,转到登入界面
	 */
	public void exit() {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("changeAccount", "1");
		context.startActivity(intent);
		// The cast requires context to be an Activity. Finishing it removes the settings screen
		// once the login screen has been started.
		Activity activty = (Activity) context;
		activty.finish();
	}

	/**
	 * 执行分享功能
	 */
	public void doShare() {
		try {
			String content = "<a href='http://203.0.113.10:8082/hm/index.html'>再瘦点:减肥的利器！饮食的优化！再瘦点帮助你减肥，优化饮食!点击下载</a>";
			Intent intent = new Intent();
			// An explicit component targets a single external share activity. If it cannot be
			// started, the exception lands in the catch and the view shows the share error.
			ComponentName comp = new ComponentName("com.tencent.mm",
					"com.tencent.mm.ui.tools.ShareImgUI");
			intent.setComponent(comp);
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("text/*;image/*");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
			intent.putExtra(Intent.EXTRA_TEXT, content);
			// NEW_TASK lets the start succeed even when context is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			view.setShareSuccess();
		} catch (Exception e) {
			view.setShareError();
		}
	}

	/**
	 * 检验软件版本
	 */
	public void updateProg() {
		if (view != null) {
			view.startLoading(context.getString(R.string.check_load));
		}
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("sign", "phone");
		setModel.modifyVison(params, new HttpListener() {

			@Override
			public void onSuccess(String s) {
				Gson gson = new Gson();
				apiSetEntity = gson.fromJson(s, ApiSetEntity.class);
				if (view != null) {
					view.stopLoading(); // 停止loading
				}
				validateUpdatePro();

			}

			@Override
			public void onFail(int i, String s) {
				if (view != null) {
					view.stopLoading();
					view.failError();
				}
			}
		});
	}

	public void validateUpdatePro() {
		String version = CommonPhoneUtil.getVison(context);
		String url = apiSetEntity.getUrl();
		String serverVersionCode = apiSetEntity.getVersionCode();
		boolean isUpdate;
		// An update is offered only when a download URL is present and the server version code
		// differs from the local version string. The comparison is exact, so "1.0" and "1.0.0"
		// count as different.
		if (url != null && !"".equals(url)) {
			if (serverVersionCode.equals(version)) {
				isUpdate = false;
			} else {
				isUpdate = true;
			}
		} else {
			isUpdate = false;
		}

		if (isUpdate) {
			spUtil.setValue("apkUrl", url);
			// The file name is the text after the last slash: ".../dl/app.apk" gives "app.apk",
			// and a URL with no slash is used whole.
			int index = url.lastIndexOf("/");
			String name = url.substring(index + 1);
			UpdateManager manager = new UpdateManager(context);
			manager.checkUpdate(url, name, apiSetEntity.getContent());
		} else {
			if (view != null) {
				view.noUpdateError();
			}
		}
	}

	public void doSearchFoodAndSport(boolean isValidateTimer) {
		boolean isSearch = true;
		if (isValidateTimer) {
			String currentTime = DateUtil.getCurrentDateTimer();
			isSearch = DateUtil.compareToEquesTimer("00:00", "00:00",
					currentTime);
		}

		// Without isValidateTimer the load always starts. With it, the load starts only when
		// DateUtil.compareToEquesTimer accepts the current time against "00:00".
		if ((isValidateTimer && isSearch) || (!isValidateTimer)) {
			FoodAndSportDataPresenter.initFoodAndSportData(view, context, this);
		}

	}

	@Override
	public void doLoadBasicData() {
		String maxPhoneFoodTime = FoodDataBaseUtil.searchMaxTime();
		String maxPhoneSportTime = SportDataBaseUtil.searchMaxTime();
		// If either local table reports no newest time, nothing is requested.
		if ((maxPhoneFoodTime == null || "".equals(maxPhoneFoodTime))
				|| (maxPhoneSportTime == null || "".equals(maxPhoneSportTime))) {
			return;
		}
		
		RequestParams params = new RequestParams();
		params.put("foodMaxTime", maxPhoneFoodTime);
		params.put("sportMaxTime", maxPhoneSportTime);
		params.put("sign", "phone");
		setModel.searchFoodAndSportData(params, new HttpListener() {

			@Override
			public void onSuccess(String s) {
				Gson gson = new Gson();
				List<String> result = gson.fromJson(s,
						new TypeToken<List<String>>() {
						}.getType());
				// The reply is a JSON array of strings handed to initFoodSportBySql, whose boolean
				// result picks the success or error message.
				boolean isSuccess = SqliteDataBaseUtil.initFoodSportBySql(result);
				if (view != null) {
					view.stopLoading();
					if (isSuccess) {
						view.setUpdateSuccess();
					} else {
						view.setUpdateError();
					}
				}
			}

			@Override
			public void onFail(int i, String s) {
				if (view != null) {
					view.stopLoading();
					view.failError();
				}
			}
		});

	}

}
