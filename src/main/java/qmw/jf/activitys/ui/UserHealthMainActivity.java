/*
 * Tab host for the health screens. onStart reads the user and target ids, counts matching
 * TableDoPlanyEntity rows to set isvalue, and posts a searchUserHealthLocus request. The response
 * handler caches the parsed ApiUserLocusEntity under "userLocusObjectKey", which the locus chart
 * activity reads, then opens a tab through onClick: the locus tab when isvalue is set, the control
 * tab otherwise. onClick swaps the container content and moves the tab underline with
 * changeTabStyle. The back and menu keys and the exit button all lead to MainBringActivity.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiTargetEntity;
import com.eltevex.health.api.entity.ApiUserLocusEntity;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseTabActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.entity.TableDoPlanyEntity;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

public class UserHealthMainActivity extends HealthBaseTabActivity {

	@InjectView(R.id.top_no_save_titleId)
	TextView tvTitle;
	/**
	 * Keys handed to setContainerView, one for each tab's content activity.
	 */
	private static final String CONTENT_ACTIVITY_NAME_0 = "userHealthActivity0";
	private static final String CONTENT_ACTIVITY_NAME_1 = "userHealthActivity1";
	private HttpClient httpClient;
	private String userId = null;
	private String targetId = null;
	/**
	 * Set when no matching execution rows exist. It blocks the control tab and makes the response
	 * handler open the locus tab.
	 */
	private boolean isvalue = false;//是否弹出提示
	private ApiUserLocusEntity locusEntity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 无标题栏
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentViewReg(R.layout.userhealth_main);
		super.onCreate(savedInstanceState);
		// Runs after the base onCreate and throws if the title or exit button is missing from the
		// layout.
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication healthApplication = (HealthApplication) getApplicationContext();
		boolean isStartLoad = HealthApplication.setStartActivityName(getClass().getName());
		if(!isStartLoad){
			tvTitle.setText("健康轨迹");
			userId = sputil.getValue("userId", null);
			targetId = sputil.getValue("targetIdKey", null);
			// Placeholder until the server response replaces it in postObjectHandler.
			locusEntity = new ApiUserLocusEntity();
			initBring();
			setListener();
		}				
	}
	
	//初始化引导
	private void initBring() {
		// Without a target id, any row for the user counts; with one, rows must also match that
		// plan id. Both cases also require spare "D00802".
		if(targetId == null){
			//无目标ID，根据用户ID查询执行表
			int count = new Select()
					.from(TableDoPlanyEntity.class)
					.where(" userId = ? and spare = ?",userId,"D00802")
					.count	();
			if(count == 0){
				// isvalue is only ever set to true here, so for this instance it stays true once
				// set.
				isvalue = true;
			}
		}else{
			//有目标ID，根据目标ID查询执行表
			int count = new Select()
					.from(TableDoPlanyEntity.class)
					.where(" userId = ? and userPlanId = ?  and spare = ?",userId,targetId,"D00802")
					.count	();
			if(count == 0){
				isvalue = true;
			}
		}
	}
	
	private void setListener() {
		ApiTargetEntity apiTargetEntity = new ApiTargetEntity();
		apiTargetEntity.setUserId(userId);
		apiTargetEntity.setUserPlaneId(targetId);
		apiTargetEntity.setPeriodTime(DateUtil.getCurretDay("yyyy-MM-dd"));
		httpClient= HttpClient.getHttpClient(postObjectHandler, this);
		// Asynchronous: the tabs open only when postObjectHandler receives a reply.
		httpClient.post("searchUserHealthLocus",apiTargetEntity);
	}
	
	
	
	
	@OnClick(R.id.top_no_save_btnExitId)
	public void backUrl() {
		Intent intent = new Intent(UserHealthMainActivity.this, MainBringActivity.class);
		startActivity(intent);
		finish();
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu both navigate away, and the key is still passed on to the super
		// implementation.
		if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_MENU == keyCode) {
			backUrl();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		Map<String, String> params = new HashMap<String, String>();
		switch (v.getId()) {
		case R.id.userhealth_main_control:
			// With no execution rows the control tab only shows a toast, and the current tab stays
			// as it is.
			if(isvalue){
				ToastDialog.normalToast(getApplicationContext(), "亲，你没有录入实施，还不能查看吆！");
			}else{
				changeTabStyle(R.id.userhealth_main_lineOneId);
				setContainerView(CONTENT_ACTIVITY_NAME_0,UserHealthControlActivity.class, params);
			}
			break;
		case R.id.userhealth_main_locus:
			changeTabStyle(R.id.userhealth_main_lineTwoId);
			setContainerView(CONTENT_ACTIVITY_NAME_1,UserHealthLocusChartActivity.class, params);
			break;
		}
	}

	// 返回一个LinearLayout作为模块加载的容器
	@Override
	protected ViewGroup getContainer() {
		return (ViewGroup) findViewById(R.id.userhealth_main_linearyLayoutContainerId);
	}

	@Override
	protected void initRadioBtns() {
		initRadioBtn(R.id.userhealth_main_control);
		initRadioBtn(R.id.userhealth_main_locus);
	}

	@Override
	public void changeTabStyle(int vid) {
		// Both underlines are cleared before the chosen one is highlighted, so exactly one tab
		// looks selected.
		TextView lineOneTV = (TextView) findViewById(R.id.userhealth_main_lineOneId);
		lineOneTV.setBackgroundColor(Color.TRANSPARENT);
		TextView lineTwoTV = (TextView) findViewById(R.id.userhealth_main_lineTwoId);
		lineTwoTV.setBackgroundColor(Color.TRANSPARENT);
		((TextView) findViewById(vid)).setBackgroundResource(R.drawable.roller);
	}
	
	
	
	// 请求回调携带exceptionMessage
	private HTTPHandler postObjectHandler = new HTTPHandler(UserHealthMainActivity.this) {
		@Override
		public void onSuccess(int statusCode, org.apache.http.Header[] headers,
				byte[] responseBody) {
			try {
				Gson gson = new Gson();
				// A parse failure falls into the catch below and only shows the generic error
				// toast, without opening a tab.
				locusEntity = gson.fromJson(new String(responseBody),
						ApiUserLocusEntity.class);
				// A non-zero error code shows the message and skips the cache update, so the locus
				// chart keeps reading the previous cached object. A null parse result takes the
				// else branch.
				if (locusEntity!=null && locusEntity.getErrorCode()!=0) {
					ToastDialog.normalToast(UserHealthMainActivity.this, locusEntity.getErrorMessage());
				}else{
					sputil.setObjct("userLocusObjectKey", locusEntity);
				} 
				// A tab is opened even after a server error message.
				if(isvalue){
					onClick((LinearLayout)findViewById(R.id.userhealth_main_locus));
				}else{
					onClick((LinearLayout)findViewById(R.id.userhealth_main_control));
				}
			} catch (Exception e) {
				ToastDialog.normalToast( UserHealthMainActivity.this, getString(R.string.exceptionError));
			}
		}
		@Override
		public void onFailure(int statusCode, org.apache.http.Header[] headers,
				byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			// On a network failure no tab is opened, so the container keeps whatever it showed
			// before.
			ToastDialog.normalToast( UserHealthMainActivity.this, getString(R.string.exceptionError));
		}	
	};

	/*百度数据分析函数*/
	@Override
	protected void onResume() {
		super.onResume();
		// StatService onResume and onPause are paired here so each session on this screen is
		// counted.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
