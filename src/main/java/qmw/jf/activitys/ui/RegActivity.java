/*
 * Registration screen: it takes a phone number, a password typed twice and a locally drawn image
 * code, then posts a new user to the "reg" endpoint. The save button runs the annotation
 * validator, then onValidationSucceeded checks the stored network flag, that both passwords match
 * and that the typed code equals the drawn one. setListener then builds an ApiUserEntity with four
 * default reminder entries and posts it. postObjectHandler parses the reply into that same
 * apiUserEntity field, and on success doResult clears local data and stores the returned user. The
 * back key, the menu key and the exit button each return to LoginActivity, passing changeAccount
 * along.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiMonitorEntity;
import com.eltevex.health.api.entity.ApiUserEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import qmw.jf.application.AlermManager;
import qmw.jf.application.HealthApplication;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.jf.common.util.LoginTools;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.validate.saripaar.annotation.Size;
import qmw.lib.view.widget.CreateValidateCode;
import qmw.lib.view.widget.QMWEditText;
import qmw.lib.view.widget.QMWPwdEditText;
import qmw.lib.view.widget.QMWUserEditText;

/**
 * 注册
 */
public class RegActivity extends HealthBaseActivity {

	@InjectView(R.id.top_no_save_titleId)
	TextView tvTitle;
	/**
	 * Accepts 11 or 12 characters, so a 10-character entry fails with the length message.
	 */
	@InjectView(R.id.reg_etUserNameId)
	@NotEmpty(message = "手机号码不能为空！")
	@Size(min = 11, max = 12, message = "手机号码长度在11-12位！")
	QMWUserEditText etuserName;

	@InjectView(R.id.reg_etUserPwdId)
	@NotEmpty(message = "密码不能为空！")
	@Size(message = "密码大于6位！", min = 7)
	QMWPwdEditText etuserPwd;

	/**
	 * Has no annotations; it is checked by hand in onValidationSucceeded.
	 */
	@InjectView(R.id.reg_etUserAgainPwdId)
	QMWPwdEditText etAgainuserPwd;

	@InjectView(R.id.reg_etValidateCodeId)
	QMWEditText etvaludate_num;

	@InjectView(R.id.reg_ivSendVersionCodeId)
	ImageView iv_validate;

	@InjectView(R.id.reg_tvDefaultPwdId)
	TextView tv_checkPwd;
	// 验证码
	private CreateValidateCode createValidateCode;
	/**
	 * Text of the image code on screen; the typed code is compared against it with a
	 * case-sensitive equals.
	 */
	private String validateNum;
	// 切换用户账号
	private String changeAccount = null;
	// 服务框架
	private HttpClient httpClient;
	// POST请求返回实体对象
	private ApiUserEntity apiUserEntity;
	// 验证码图片
	private Bitmap bitmap = null;
	// 设备信息
	private List<ApiMonitorEntity> apiMonitorEntityList = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reg);
		// Binds the annotated fields; onStart relies on them being set.
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication application = (HealthApplication) getApplicationContext();
		// 清空activity
		boolean isStartLoad = HealthApplication
				.setStartActivityName(getClass().getName());
		// 判断是否需要重新加载数据
		if (!isStartLoad) {
			// 设置title显示
			tvTitle.setText(getResources().getString(R.string.reg_titleView));
			// 获取切换用户账号
			changeAccount = getIntent().getStringExtra("changeAccount");
			// 创建验证码
			createValidateCode = new CreateValidateCode();
			// The bitmap and the code are refreshed together here and in the image's click
			// listener, so validateNum matches the image shown.
			bitmap = createValidateCode.createBitmap();
			iv_validate.setImageBitmap(bitmap);
			validateNum = createValidateCode.getCode();
			// 默认密码显示
			tv_checkPwd.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Fills both password fields with the same default, so the match check in
					// onValidationSucceeded passes.
					etuserPwd.setText(getString(R.string.reg_default_pwd));
					etAgainuserPwd.setText(getString(R.string.reg_default_pwd));
				}
			});
			iv_validate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping the image draws a new code; the old one no longer validates.
					bitmap = createValidateCode.createBitmap();
					validateNum = createValidateCode.getCode();
					iv_validate.setImageBitmap(bitmap);
				}
			});
		}

	}

	/**
	 * 功能描述：物理按钮监听,menu,back按钮的实现
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both keys leave for the login screen, and the event is still handed to super afterwards.
		if (keyCode == event.KEYCODE_BACK || KeyEvent.KEYCODE_MENU == keyCode) {
			createDailog();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 功能描述：返回登录界面
	 */
	@OnClick(R.id.top_no_save_btnExitId)
	public void createDailog() {
		// changeAccount goes back exactly as it came from the starting intent, null if that intent
		// had none.
		Intent regIntent = new Intent(RegActivity.this, LoginActivity.class);
		regIntent.putExtra("changeAccount", changeAccount);
		startActivity(regIntent);
		finish();
	}

	@OnClick(R.id.reg_save_btn)
	public void checkRegInfo() {
		// Runs the inherited validator over the @NotEmpty and @Size rules; onValidationSucceeded
		// below is the success callback.
		validator.validate();
	}

	/**
	 * 验证成功执行的方法
	 */
	@Override
	public void onValidationSucceeded() {
		// 网络检测
		boolean isNetWork = sputil.getValue("networkType", true);
		// The stored "networkType" flag defaults to true when unset; if it is false, a dialog is
		// shown and nothing is sent.
		if (!isNetWork) {
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(
					RegActivity.this);
			guideDialog.exitActivity(
					getString(R.string.insertsurvey_dialog_network_message),
					getString(R.string.insertsurvey_dialog_success_clean),
					RegActivity.this);
		} else {
			String userPwd = etuserPwd.getText().toString();
			String userPwdRagier = etAgainuserPwd.getText().toString();
			// 判断是否密码是否与确认密码相同
			if (null != userPwdRagier && !"".equals(userPwdRagier)) {
				// Checks run in order: an empty confirmation, then a mismatch, then the image
				// code, and each failure stops the submit.
				if (!userPwd.equals(userPwdRagier)) {
					etAgainuserPwd.setShakeAnimation("两次密码输入不一致！");
				} else {
					etAgainuserPwd.setBackgroundResource(R.drawable.lib_editext_default);
					// 获取验证码
					String valudate_Num = etvaludate_num.getText().toString();
					if (null != valudate_Num && !"".equals(valudate_Num)) {
						// A wrong code only shows a toast; the same image and code stay in place
						// for the next try.
						if (null != validateNum && !"".equals(validateNum)
								&& validateNum.equals(valudate_Num)) {
							etvaludate_num
									.setBackgroundResource(R.drawable.lib_editext_default);
							// 提交注册
							setListener();
						} else {
							ToastDialog.normalToast(RegActivity.this,
									getString(R.string.reg_toast_versionInput));
						}
					} else {
						etvaludate_num
								.setShakeAnimation(getString(R.string.reg_toast_versionInput));
					}

				}
			} else {
				etAgainuserPwd.setShakeAnimation("确认密码不能为空！");
			}
		}
	}

	private void setListener() {
		// A client is created for each submit and reports back through postObjectHandler.
		httpClient = HttpClient.getHttpClient(postObjectHandler,
				RegActivity.this);
		apiUserEntity = new ApiUserEntity();
		apiUserEntity.setUserName(etuserName.getText().toString());
		apiUserEntity.setUserPwd(etuserPwd.getText().toString());
		// Must follow the creation of apiUserEntity, because createMonitor attaches its list to
		// that object.
		createMonitor();
		// The reply is handled in postObjectHandler, which replaces apiUserEntity with the parsed
		// response.
		httpClient.post("reg", apiUserEntity);
	}

	/**
	 * 用户注册成功后的操作
	 */
	private void doResult() {
		// 删除所有表
		SqliteDataBaseUtil.deleteAllTable(this);
		// 清空配置
		sputil.clear();
		// Written after sputil.clear() so the value survives it.
		sputil.setValue("firstInstall", true);// true表示第一次安装
		// apiUserEntity now holds the server's response, not the object that was posted.
		String rtnUserName = apiUserEntity.getNickName();
		// 用户信息
		sputil.setValue("userId", apiUserEntity.getUserId());
		sputil.setValue("userName", rtnUserName);
		sputil.setValue("autoLogin", "D00901");// 初始化自动登录标志
		sputil.setValue("userRelName", apiUserEntity.getUserName());
		// Next, spareThree and spareFour are parsed with Integer.valueOf; a null or non-numeric
		// value throws, and onSuccess turns that into the generic error toast after tables and
		// preferences are already cleared.
		sputil.setValue("userPwd", apiUserEntity.getUserPwd());
		// -- 敏感度
		sputil.setValue("sensitivity_value",
				Integer.valueOf(apiUserEntity.getSpareThree()).intValue());
		// -- 步长
		sputil.setValue("step_length_value",
				Integer.valueOf(apiUserEntity.getSpareFour()).intValue());
		// 初始化设备数据
		LoginTools.initMonitorData(apiUserEntity, getApplicationContext());
		// 启动服务
		AlermManager alermManager = new AlermManager(this);
		//清除闹钟项
		alermManager.deleteAllAlerm();
		//开启健康调查闹钟
		alermManager.openSurveyAlerm();
		//开启步数统计
		alermManager.openHealth();
	}

	/**
	 * 创建设备信息内容
	 */
	private void createMonitor() {
		// A new list is made on each call, so repeated submits don't pile up entries.
		apiMonitorEntityList = new ArrayList<ApiMonitorEntity>();
		// 创建设备
		ApiMonitorEntity apiMonitoryEntity = new ApiMonitorEntity();
		// Four entries are sent: 08:00, 12:00, 20:00 and 21:00, all with the same status code and
		// each with its own spare code.
		apiMonitoryEntity.setMonitorContent("早餐");
		apiMonitoryEntity.setMonitorTime("08:00");
		apiMonitoryEntity.setStatus("D01101");
		apiMonitoryEntity.setSpare("D01801");
		apiMonitorEntityList.add(apiMonitoryEntity);
		// 创建设备
		apiMonitoryEntity = new ApiMonitorEntity();
		apiMonitoryEntity.setMonitorContent("午餐");
		apiMonitoryEntity.setMonitorTime("12:00");
		apiMonitoryEntity.setSpare("D01802");
		apiMonitoryEntity.setStatus("D01101");
		apiMonitorEntityList.add(apiMonitoryEntity);
		// 创建设备
		apiMonitoryEntity = new ApiMonitorEntity();
		apiMonitoryEntity.setMonitorContent("晚餐");
		apiMonitoryEntity.setMonitorTime("20:00");
		apiMonitoryEntity.setSpare("D01803");
		apiMonitoryEntity.setStatus("D01101");
		apiMonitorEntityList.add(apiMonitoryEntity);
		// 创建设备
		apiMonitoryEntity = new ApiMonitorEntity();
		apiMonitoryEntity.setMonitorContent("运动");
		apiMonitoryEntity.setMonitorTime("21:00");
		apiMonitoryEntity.setSpare("D01804");
		apiMonitoryEntity.setStatus("D01101");
		apiMonitorEntityList.add(apiMonitoryEntity);
		// Attaching the list here makes it part of the body posted to "reg".
		apiUserEntity.setMonitorEntityList(apiMonitorEntityList);
	}

	/**
	 * Built during instance setup, before onCreate, and handed to HttpClient in setListener.
	 */
	private HTTPHandler postObjectHandler = new HTTPHandler(RegActivity.this) {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				Gson gson = new Gson();
				apiUserEntity = gson.fromJson(new String(responseBody),
						ApiUserEntity.class);
				// Error code 0 counts as success, code 2 is shown on the phone field, and any
				// other code is shown as a toast.
				if (null == apiUserEntity
						|| apiUserEntity.getErrorCode() == 0) {
					doResult();
				} else if (apiUserEntity.getErrorCode() == 2) {
					etuserName.setShakeAnimation(apiUserEntity.getErrorMessage());
				} else {
					ToastDialog.normalToast(RegActivity.this,
							apiUserEntity.getErrorMessage());
				}

			} catch (Exception e) {
				ToastDialog.normalToast(RegActivity.this,
						getString(R.string.exceptionError));
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			// The base handler's failure handling runs before the toast.
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(RegActivity.this,
					getString(R.string.exceptionError));
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with StatService.onPause below so the statistics service sees each visible period
		// of this page.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
