/*
 * Recovers a password by text message: the dialog asks for a user name, which is also used as the
 * phone number, looks that user up over HTTP, and texts the returned password back to that same
 * number. The constructor only stores the title and button texts, and onCreate binds them to the
 * layout. The OK button drives setListener, which sends the request and handles the reply
 * asynchronously in the HTTPHandler callbacks. The entered name, the HTTP client and the parsed
 * reply are kept in fields that the click and those callbacks share.
 */
package qmw.jf.common.dialog;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiUserEntity;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.lib.base.activity.BaseDialog;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.http.RequestParams;
import qmw.lib.view.widget.QMWUserEditText;

/** 
*<p>Description: 找回密码提示框</p>  
*/
public class AlertDialogForgetPwd extends BaseDialog{
	
	private Button btnOk, btnCancle; //确定和取消按钮
	private TextView tvTitle; //标题
	/**
	 * Caller-supplied texts, stored by the constructor and applied in onCreate.
	 */
	private String titleContent, btnOkContent, btnCancleContent;
	private Context context;
	private QMWUserEditText etContent; //验证用户名/手机号
	/**
	 * Set on each OK click and read later by the success callback as the SMS destination, so a
	 * second click before the reply arrives replaces it.
	 */
	private String forgetUserName;
	private HttpClient httpClient;
	/**
	 * Holds the last parsed server reply and is assigned only inside onSuccess.
	 */
	private ApiUserEntity apiUserEntity;
	
	/**
	 * 
	 * @param context 使用方的上下文
	 * @param titleContent  标题内容
	 * @param btnOkContent  确定按钮内容
	 * @param btnCancleBtnContent 取消按钮内容
	 */
	public AlertDialogForgetPwd(Context context, String titleContent, String btnOkContent, String btnCancleBtnContent){
		super(context, R.style.dialogStyle); 
		this.context = context;
		
		this.titleContent = titleContent; 
		this.btnOkContent = btnOkContent;
		this.btnCancleContent = btnCancleBtnContent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.common_forgetpwddialog);
		
		this.btnOk = (Button) findViewById(R.id.forgetPwdDialog_btnokId);
		this.btnCancle = (Button) findViewById(R.id.forgetPwdDialog_btncancleId);
		this.tvTitle = (TextView) findViewById(R.id.forgetPwdDialog_tvTitle);
		this.etContent = (QMWUserEditText) findViewById(R.id.forgetPwdDialog_etUserName);
		
		this.tvTitle.setText(titleContent);
		this.btnOk.setText(btnOkContent);
		this.btnCancle.setText(btnCancleContent);

		//确定按钮的点击事件
		this.btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialogForgetPwd.this.setListener();
			}
		});
		
		//取消按钮的点击事件
		this.btnCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AlertDialogForgetPwd.this.cancel();
			}
		});
	}
	
	/**
	 * 确定按钮的点击事件
	 */
	private void setListener(){
		this.forgetUserName = etContent.getText().toString();

		// Only a non-empty name reaches the network; an empty field shakes with a prompt instead.
		if(forgetUserName!=null && !"".equals(forgetUserName))
		{
			RequestParams requestParams = new RequestParams();
			requestParams.put("userName", etContent.getText().toString());
			// A new client and handler are built on every click, so each request carries its own
			// callbacks.
			httpClient = HttpClient.getHttpClient(new HTTPHandler(context) {
				
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					try {
						Gson gson = new Gson();
						apiUserEntity = gson.fromJson(new String(responseBody), ApiUserEntity.class);
						// A non-zero errorCode means the lookup was rejected, and the server's
						// message is shown. A null entity, for example from an empty body, falls
						// into the else branch, where getUserPwd throws and the catch shows the
						// generic error.
						if(apiUserEntity != null && apiUserEntity.getErrorCode() != 0) //失败
						{
							ToastDialog.normalToast(context, apiUserEntity.getErrorMessage());
						}
						else//成功
						{
							String pwd = apiUserEntity.getUserPwd();
							// The SMS body is the localized prefix string followed directly by the
							// plain password.
							String content = context.getString(R.string.forgetpwd_toast_userpwd) + pwd;
							
			                SmsManager smsManager = SmsManager.getDefault();
			                // The sent-status PendingIntent wraps an empty Intent, and no delivery
			                // intent is passed.
			                PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(), 0);
			                smsManager.sendTextMessage(forgetUserName, null, content, pi, null);
							
			                Toast.makeText(context, context.getString(R.string.forgetpwd_toast_sendMessage), Toast.LENGTH_LONG).show();
			                
			                // The dialog closes only after the SMS has been handed to SmsManager;
			                // on any error it stays open for another try.
			                AlertDialogForgetPwd.this.cancel();
						}
					} catch (Exception e) {
						ToastDialog.normalToast(context, context.getString(R.string.exceptionError));
					} 
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					// Runs the base handler first, then shows the generic error toast.
					super.onFailure(statusCode, headers, responseBody, error);
					ToastDialog.normalToast(context, context.getString(R.string.exceptionError));
				}
				
			}, context);
			String url = "searchUserByName/{userName}";
			httpClient.get(url, requestParams);
		}else
		{
			etContent.setShakeAnimation("手机号不能为空！");
		}
	}
}
