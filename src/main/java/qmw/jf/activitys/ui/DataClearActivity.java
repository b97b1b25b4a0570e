/*
 * Asks the server to delete the user's data and, if it succeeds, wipes local state. onStart reads
 * userId from preferences. The clear button sends that id as a GET to
 * deleteAllInfoByUserId/{userId}, with postObjectHandler as the callback. The handler parses the
 * reply with Gson into the apiSetEntity field, and clearAllData checks that field again. An
 * errorCode of 0 stops the service, removes alarms and tables, resets preferences except apk_rate,
 * and opens LoginActivity. Any other code shows the server's message. Parse errors and failed
 * requests show the exceptionError string.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiSetEntity;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import qmw.jf.application.AlermManager;
import qmw.jf.application.GameRunService;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.LoginActivity;
import com.eltevex.ui.SetActivity;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.http.RequestParams;

/*
 * 刪除所有信息
 * 
 */
public class DataClearActivity extends HealthBaseActivity {
	@InjectView(R.id.top_no_save_titleId)
	TextView tvTitle;
	// 服务器返回的结果对象
	private ApiSetEntity apiSetEntity;
	// 用户id
	private String userId;
	/**
	 * Replaced on each tap of the clear button.
	 */
	private HttpClient httpClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 取消标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_dataclear);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication application = (HealthApplication) getApplicationContext();
		boolean isStartLoad = application.setStartActivityName(this.getClass()
				.getName());
		if (!isStartLoad) {
			userId = sputil.getValue("userId", null);
			tvTitle.setText("清除所有数据");
		}

	}

	/**
	 * 
	 * 清除数据
	 */
	@OnClick(R.id.btn_dataClear)
	public void setListener() {
		// 用户id
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		// 初始化网络请求
		httpClient = HttpClient.getHttpClient(postObjectHandler, DataClearActivity.this);
		httpClient.get("deleteAllInfoByUserId/{userId}", params);

	}

	/**
	 * 网络请求的处理
	 */
	private HTTPHandler postObjectHandler = new HTTPHandler(this) {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// 解析数据
			// 取返回来的数据
			try {
				Gson gson = new Gson();
				// new String decodes the body with the platform default charset.
				apiSetEntity = gson.fromJson(new String(responseBody),
						ApiSetEntity.class);
				// Example: a reply with errorCode 0 leads to clearAllData. A reply with errorCode
				// 1 shows its errorMessage as a toast.
				if (apiSetEntity != null && apiSetEntity.getErrorCode()==0) {
					clearAllData();
				} else {
					ToastDialog.normalToast(DataClearActivity.this, apiSetEntity
							.getErrorMessage());

				}
			} catch (Exception e) {
				// Any exception ends here with the generic message, whether it comes from
				// malformed JSON or from clearAllData.
				ToastDialog.normalToast(DataClearActivity.this,getString(R.string.exceptionError) );

			}
		}

		// 请求失败
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			// The base handler runs first, then the generic error toast is shown.
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(DataClearActivity.this, getString(R.string.exceptionError));

		}

	};

	/**
	 * 
	 * 清除所有数据
	 */
	private void clearAllData() {
		// Repeats the handler's check on the shared field, so it depends on onSuccess having just
		// stored the parsed reply.
		if (apiSetEntity != null && apiSetEntity.getErrorCode()==0) {
			// 所有的数据都清空，1.关闭服务，计时器
			Intent intent = new Intent(DataClearActivity.this,
					GameRunService.class);
			stopService(intent);
			AlermManager am = new AlermManager(this);
			// 删除以前保存的计时器
			am.deleteAllAlerm();
			// 删除所有表中的数据
			SqliteDataBaseUtil.deleteAllTable(this);
			// apk_rate is kept across the clear. If it is missing, 0f is written back.
			float apkRate=sputil.getValue("apk_rate", 0f);
			sputil.clear();
			sputil.setValue("apk_rate", apkRate);
			Intent si_intent = new Intent(DataClearActivity.this, LoginActivity.class);
			// Login is started before finish, so this screen is removed from the back stack.
			startActivity(si_intent);
			finish();
		} else {
			ToastDialog.normalToast(DataClearActivity.this, apiSetEntity
					.getErrorMessage());
		}
	}

	// 返回
	@OnClick(R.id.top_no_save_btnExitId)
	public void rtnPage() {
		Intent si_intent = new Intent(this, SetActivity.class);
		startActivity(si_intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu both return to SetActivity; the event is consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| KeyEvent.KEYCODE_MENU == keyCode) {
			rtnPage();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Same navigation as rtnPage.
		Intent si_intent = new Intent(this, SetActivity.class);
		startActivity(si_intent);
		finish();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with StatService.onPause so each visible period of the screen is reported.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

}
