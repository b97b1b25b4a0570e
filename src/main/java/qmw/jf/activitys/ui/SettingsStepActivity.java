/*
 * Lets the user adjust step-counter sensitivity and step length with two seek bars, and saves them
 * through a server call. onStart loads the stored values (defaults 7 and 70) into the bars and
 * labels. It also installs listeners that keep the sensitivity and step_length fields matched to
 * the bars. The save click sends userId and both values as a GET request. Only a response without
 * a non-zero error code writes the values to sputil, copies sensitivity into StepDetector, and
 * returns to SetActivity, which the back and menu keys and the exit button also open.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiUserEntity;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.SetActivity;
import com.eltevex.application.StepDetector;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.http.RequestParams;

/*******************************************************************************
 * 作用:设置计步器
 *******************************************************************************/
public class SettingsStepActivity extends HealthBaseActivity {
	/**
	 * These five view fields are filled by ButterKnife.inject in onCreate and are null before that
	 * call.
	 */
	@InjectView(R.id.top_no_save_titleId)
	TextView tvTitle;
	@InjectView(R.id.sensitivity_value)
	TextView tv_sensitivity_vlaue;
	@InjectView(R.id.step_lenth_value)
	TextView tv_step_length_vlaue;
	@InjectView(R.id.sensitivity)
	SeekBar sb_sensitivity;
	@InjectView(R.id.step_lenth)
	SeekBar sb_step_length;
	/**
	 * Holds the most recent parsed response to a save request.
	 */
	private ApiUserEntity apiUserEntity;
	/**
	 * These two fields mirror the seek bars and are what the save request sends; step_length is in
	 * centimetres.
	 */
	private int sensitivity = 0;
	private int step_length = 0;
	/**
	 * Replaced in initValue by the stored userId, with null as the lookup default.
	 */
	private String userId="";
	private HttpClient httpClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_userstep);
		// Must follow setContentView, because the views are looked up in the layout it inflates.
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication applicationContext = (HealthApplication) getApplicationContext();
		boolean isStartLoad;
		isStartLoad = applicationContext.setStartActivityName(getClass()
				.getName());
		// Setting the title, loading the values and attaching the listeners happen only when
		// setStartActivityName returns false.
		if (!isStartLoad) {
			tvTitle.setText("设置计步器");
			initValue();
			listener();
		}
	}

	private void listener() {
		sb_sensitivity
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						sensitivity = progress;
						tv_sensitivity_vlaue.setText(sensitivity + "");
					}
				});

		sb_step_length
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Each progress step adds 5 cm from a 40 cm base; for example, progress 6
						// gives 40 + 30 = 70 cm.
						step_length = 40 + 5 * progress;
						tv_step_length_vlaue.setText(step_length + "厘米");
					}
				});
	}

	@OnClick(R.id.set_userstep_save)
	public void setListener() {
		RequestParams requestParams=new RequestParams();
		requestParams.put("userId", userId);
		requestParams.put("userSen", sensitivity);
		requestParams.put("userStepLength", step_length);
		// A new client is made on every save, wired to postObjectHandler so the reply reaches
		// onSuccess or onFailure below.
		httpClient=HttpClient.getHttpClient(postObjectHandler, this);
		// The path template names the same three keys that were put into requestParams above.
		httpClient.get("modifyUserStep/{userId}/{userSen}/{userStepLength}",requestParams );
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu both open SetActivity, and super.onKeyDown still runs afterwards for
		// either key.
		if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_MENU==keyCode) {
			intentUrl();
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick(R.id.top_no_save_btnExitId)
	public void intentUrl() {
		Intent intent = new Intent(this, SetActivity.class);
		startActivity(intent);
		// Closing this activity after starting SetActivity keeps it off the back stack.
		finish();
	}

	private void initValue() {
		// 读取已保存的设置
		sensitivity = sputil.getValue("sensitivity_value", 7);
		step_length = sputil.getValue("step_length_value", 70);
		// 设置页面
		sb_sensitivity.setProgress(sensitivity);
		// This inverts the step-length mapping: 70 gives (70 - 40) / 5 = 6. Integer division
		// rounds down, so a stored 72 also shows progress 6.
		sb_step_length.setProgress((step_length - 40) / 5);
		tv_sensitivity_vlaue.setText(sensitivity + "");
		tv_step_length_vlaue.setText(step_length + "厘米");
		userId=sputil.getValue("userId", null);
	}
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	private HTTPHandler postObjectHandler = new HTTPHandler(this) {
		@Override
		public void onSuccess(int errorId, Header[] headers, byte[] responseBody) {
			try {
				Gson gson = new Gson();
				apiUserEntity = gson.fromJson(new String(responseBody),
						ApiUserEntity.class);
				// A null parse result, such as from an empty body, falls through to the success
				// branch just as error code 0 does.
				if (apiUserEntity != null && apiUserEntity.getErrorCode() != 0)
					ToastDialog.normalToast(SettingsStepActivity.this, apiUserEntity.getErrorMessage());
				else {
					sputil.setValue("sensitivity_value", sensitivity);
					sputil.setValue("step_length_value", step_length);
					// Writes the static field directly, so code reading StepDetector.sensitivity
					// sees the new value immediately.
					StepDetector.sensitivity=sensitivity; 
					ToastDialog.normalToast(SettingsStepActivity.this, "设置成功");
					intentUrl();
				}
			} catch (Exception e) {
				ToastDialog.normalToast(SettingsStepActivity.this,
						SettingsStepActivity.this.getString(R.string.exceptionError));
			}
		}

		@Override
		public void onFailure(int errorId, Header[] headers, byte[] responseBody,
				Throwable errorResponse) {
			// The base handler's failure handling runs before the error toast is shown.
			super.onFailure(errorId, headers, responseBody, errorResponse);
			ToastDialog.normalToast(SettingsStepActivity.this,
					SettingsStepActivity.this.getString(R.string.exceptionError));
		}
	};
}
