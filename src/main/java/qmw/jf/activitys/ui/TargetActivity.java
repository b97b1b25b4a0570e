/*
 * Lets the user set a weight-change plan: it shows a suggested weight range, lets the user pick an
 * end date and enter an amount, posts the plan, and stores the accepted reply in preferences.
 * onCreate binds the views. onStart runs initTargetController whenever
 * HealthApplication.setStartActivityName returns false, and that method fills the range text and
 * dates and wires the three buttons. Saving runs addTarget, then validateDate, then
 * setTargetListener, and the reply reaches doResult through postObjectHandler. doResult reads back
 * the fields addTarget wrote before posting: startTime, endTime, target, targetMinute and
 * targetType.
 */
package qmw.jf.activitys.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiTargetEntity;
import com.eltevex.health.api.util.CalCommonUtil;

import java.util.Calendar;
import java.util.List;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.jf.entity.TableConclusionEntity;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;
import qmw.lib.view.widget.QMWEditText;

public class TargetActivity extends HealthBaseActivity {

	@InjectView(R.id.top_have_save_btnSaveId)
	Button btn_ok;
	@InjectView(R.id.top_have_save_btnExitId)
	Button btn_cancle;
	@InjectView(R.id.target_btnEnd)
	Button target_btnEnd;
	@InjectView(R.id.target_btnStartDateId)
	TextView startDate;
	@InjectView(R.id.target_btnEndDateId)
	TextView endDate;
	@InjectView(R.id.target_etTargetId)
	QMWEditText etTarget;
	@InjectView(R.id.fanwei)
	TextView fanwei;
	/**
	 * Holds the length of the current month, for example 30 for a 30-day month, and is used with
	 * currDate to build the default end date.
	 */
	private int endDay = 0;
	private String userId;
	private String userWeight;
	private String targetId;
	private String currDate = "";
	
	private String startTime = null;
	private String endTime = null;
	private String target;
	private String targetMinute;
	/**
	 * Holds the request while posting and is then replaced by the parsed server reply in
	 * postObjectHandler.
	 */
	private ApiTargetEntity targetEntity;
	private int targetType;
	private String weightMin;
	private String weightMax;
	/*是否判断加增肥添减计划标识*/
	private boolean isAdd = false;
	private String standerWeight;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.target);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication applicationContext = (HealthApplication)getApplicationContext();
		// This block runs on every start, so returning to the screen re-reads preferences and
		// resets the dates and the range text.
		boolean isStartLoad = HealthApplication.setStartActivityName(getClass().getName());
		if(!isStartLoad){
			boolean isNetWork = sputil.getValue("networkType", true);
			if(!isNetWork){
				CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
				guideDialog.exitActivity(getString(R.string.insertsurvey_dialog_network_message),getString(R.string.insertsurvey_dialog_success_clean),this);
			}
			userId = sputil.getValue("userId", null);
			targetId = sputil.getValue("targetIdKey", null);
			currDate = DateUtil.getCurretDay("yyyy-MM-dd");
			initTargetController();
		}
		
	}

	private void initTargetController() {
		
		userWeight = sputil.getValue("userWeight", null);
		// Rows are ordered by date descending, so index 0 is the newest standard-weight entry.
		// When there is no row, isAdd stays false and the loss range is shown.
		List<TableConclusionEntity> tableConclusionEntityList = new Select().from(TableConclusionEntity.class).where("  conclusitionType = ?  and conclusitionUserId = ? and conclusitionKey = ?",
				"D00601",userId,"D00779").orderBy(" conclusitonDate desc").execute();
		//查看用户标准体重
		if(tableConclusionEntityList != null && tableConclusionEntityList.size()>0){
			standerWeight = tableConclusionEntityList.get(0).conclusitionValue;
			// A result of -1 shows the below-standard tip and sets isAdd, which skips the range
			// calculation below and changes the toast that intentUrl shows.
			if(	CalCommonUtil.doCompare(userWeight, standerWeight)==-1){
				fanwei.setText("小贴士：你的体重还没有达到标准体重"+standerWeight+"公斤，建议你先达到标准体重！");
				isAdd = true;
			}
		}
		
		if(!isAdd){
			//当前体重减去其0.05
			weightMin = CalCommonUtil.doMultipy(userWeight, "0.05", 2);
			weightMin = CalCommonUtil.doSubtract(userWeight, weightMin, 2);
		
			//当前体重减去其0.15
			weightMax = CalCommonUtil.doMultipy(userWeight, "0.15", 2);
			weightMax = CalCommonUtil.doSubtract(userWeight, weightMax, 2);
			
			fanwei.setText(getString(R.string.target_waringView2)+ weightMax+ getString(R.string.target_dpView2) + weightMin+getString(R.string.target_dpView));
		}

		Calendar ca = Calendar.getInstance();
		// Setting the day to the month's actual maximum and reading it back gives the month
		// length, for example 31 for a 31-day month.
		ca.set(Calendar.DATE, ca.getActualMaximum(Calendar.DATE));
		endDay = ca.get(Calendar.DATE);// 获取当月最大日期
		startDate.setText(currDate);
		endDate.setText(DateUtil.getEndTimeByDay(currDate, endDay));
		target_btnEnd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shwoEndDailog();
			}

		});
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addTarget();
			}
		});
		btn_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intentUrl();
			}
		});
	}

	private void shwoEndDailog() {

		// Expects the end date text in yyyy-MM-dd form. The year is the first four characters, the
		// month sits between the first and the last dash, and this local endDay is the part after
		// the last dash, not the month-length field.
		final String time = endDate.getText().toString();
		String endYear = time.substring(0,4);
		String endMonth = time.substring(5,time.lastIndexOf("-"));
		String endDay = time.substring(time.lastIndexOf("-")+1);
		DatePickerDialog dialog  = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker dp, int year, int month,
							int dayOfMonth) {

						// DatePicker months are zero-based, so month index 2 becomes "03".
						// Single-digit days are padded too, so 5 becomes "05", which keeps the
						// yyyy-MM-dd form that the parsing above and validateDate rely on.
						String newMonth = (month + 1) + "";
						String newDay = dayOfMonth + "";
						if ((month + 1) < 10) {
							newMonth = "0" + newMonth;
						}
						if (dayOfMonth < 10) {
							newDay = "0" + newDay;
						}
						endDate.setText(year + "-" + newMonth + "-"+ newDay);
					}
				}, Integer.parseInt(endYear), Integer.parseInt(endMonth) - 1, Integer.parseInt(endDay));
		dialog.show();
	}

	private void addTarget() {
		boolean isNetWork = sputil.getValue("networkType", true);
		if(!isNetWork){
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
			guideDialog.exitActivity(getString(R.string.insertsurvey_dialog_network_message),getString(R.string.insertsurvey_dialog_success_clean),this);
		}else{
			startTime = startDate.getText().toString();
			endTime = endDate.getText().toString();
			targetMinute = etTarget.getText().toString();
			// Empty input gets the empty-target toast and input "0" gets its own toast. Only other
			// values go on to date validation.
			if (targetMinute != null && !"".equals(targetMinute)) {
				if (targetMinute != null && "0".equals(targetMinute)) {
					ToastDialog.normalToast(this,getString(R.string.target_msg_0));
				} else {
					if (validateDate()) {
						// days is the span from start to end as returned by DateUtil.getDate.
						// Negative spans and spans under 28 are rejected, each with its own toast.
						int days = DateUtil.getDate(startTime, endTime);
						if (days < 0) {
							ToastDialog.normalToast(this,getString(R.string.target_toast_date));
						} else if (days < 28) {
							ToastDialog.normalToast(this,getString(R.string.target_error));
						} else {
							// This branch is reached only when days is 28 or more, so targetType
							// is 2 here.
							if (days < 28) {
								targetType = 1;
							} else if (days >= 28) {
								targetType = 2;
							}
							// The target weight is the current weight minus the entered amount, so
							// a weight of 60 and an input of 5 give 55.
							target = CalCommonUtil.doSubtract(userWeight, targetMinute, 2);
							targetEntity = new ApiTargetEntity();
							targetEntity.setEndTime(endTime);
							targetEntity.setPeriodTime(startTime);
							targetEntity.setIsDatePlane(targetType + "");
							targetEntity.setTarget(target);
							targetEntity.setSpareThree(targetMinute);
							targetEntity.setUserId(userId);
							setTargetListener();
						}
					}
				}
			} else {
				ToastDialog.normalToast(this,getString(R.string.target_msg_null));
			}

		}
		
	}

	private boolean validateDate() {
		boolean isValidate;
		// The checks run in order and stop at the first failure, each with its own message. Start
		// is compared with today, then end with start, then the amount must be non-empty, with a
		// shake animation on the input when it is not.
		isValidate = DateUtil.compareToEquesDate(currDate, startTime,"yyyy-MM-dd");
		if (isValidate) {
			isValidate = DateUtil.compareToEquesDate(startTime, endTime,"yyyy-MM-dd");
			if (!isValidate) {
				ToastDialog.normalToast(this,getString(R.string.target_enddate_error));
			}
		} else {
			ToastDialog.normalToast(this,getString(R.string.target_startdate_error));
		}
		if(isValidate){
			if (targetMinute != null && !"".equals(targetMinute)) {
				isValidate = true;
			} else {
				etTarget.setShakeAnimation(getString(R.string.target_toast_inputTarget));
				isValidate = false;
			}
		}

		return isValidate;
	}

	private void setTargetListener() {
		httpClient = HttpClient.getHttpClient(postObjectHandler,this);
		httpClient.post("saveTarget", targetEntity);
	}

	private HttpClient httpClient;
	
	private HTTPHandler postObjectHandler = new HTTPHandler(this) {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				Gson gson = new Gson();
				// The reply overwrites targetEntity. A parse failure, or any exception thrown
				// inside doResult, lands in the catch and shows the generic error toast.
				targetEntity  = gson.fromJson(new String(responseBody), ApiTargetEntity.class);
				if(targetEntity != null){
					doResult();
				}
			}catch(Exception e){
				ToastDialog.normalToast(TargetActivity.this,TargetActivity.this.getString(R.string.exceptionError));
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(TargetActivity.this,TargetActivity.this.getString(R.string.exceptionError));

		}

	};

	private void doResult() {

		// A non-zero error code shows the server's message and leaves the screen open for another
		// try.
		if (targetEntity != null && targetEntity.getErrorCode() != 0) {
			ToastDialog.normalToast(TargetActivity.this, targetEntity.getErrorMessage());
		} else {
			targetId = targetEntity.getUserPlaneId();
			// Stores the accepted plan under these keys, using the fields addTarget set before
			// posting, and then moves on to MainBringActivity.
			sputil.setValue("targetIdKey", targetId);
			sputil.setValue("targetStartTime", startTime);//变瘦计划
			sputil.setValue("targetEndTime", endTime);//变瘦计划
			sputil.setValue("targetEveryKey", targetEntity.getSpare());//变瘦计划
			sputil.setValue("targetType", targetType);
			sputil.setValue("targetValue", target);
			sputil.setValue("userPlanWeight", targetMinute);
			ToastDialog.normalToast(TargetActivity.this, getString(R.string.target_success));
			Intent intent = new Intent(TargetActivity.this,MainBringActivity.class);
			startActivity(intent);
			finish();
		}
	}

	
	private void intentUrl() {
	  // Both branches show a reminder chosen by isAdd and then close the screen without saving.
	  if(isAdd){
		  ToastDialog.normalToast(getApplicationContext(), "亲，要记得及时制定您的增肥目标哦！");
	  }else{
		  ToastDialog.normalToast(getApplicationContext(), "亲，要记得及时制定您的减肥目标哦！");
	  }
	  finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean result = false;
		// Looking for the Back event
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			intentUrl();
			result = true;
		}
		else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
}
