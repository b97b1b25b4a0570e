/*
 * Checks the server for replies to the user's feedback and for a newer app build, and raises a
 * local notification for each. doSearchFeedBackInfo stores the context and preferences in fields,
 * then sends a GET only for a logged-in user at minute "00"; the response goes to feedBackHandler.
 * The handler reads the reply count and then always calls isUpdate, which saves the download URL
 * and compares version codes. All three read the shared mContext and sputil, so
 * doSearchFeedBackInfo must run first.
 */
package qmw.jf.config;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiSetEntity;

import org.apache.http.Header;

import qmw.jf.R;
import com.eltevex.ui.MainActivity;
import com.eltevex.ui.SetActivity;
import com.eltevex.application.NotificactionService;
import qmw.jf.common.util.CommonUtil;
import qmw.jf.constant.ShareConstant;
import qmw.lib.common.share.SPUtil;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.http.RequestParams;
import qmw.lib.util.DateUtil;

public class DoUpdateReplayWarning {
	
	private Context mContext;
	
	private SPUtil sputil;
	
	/**
	 * 查询反馈是否有回复
	 * @param context
	 */
	public void doSearchFeedBackInfo(Context  context){
		this.mContext = context;
		this.sputil = new SPUtil(mContext);
		String currentTimer =  DateUtil.getCurrentDateTimer();
		String currentDate =  DateUtil.getCurretDay("yyyy-MM-dd");
		String userId = sputil.getValue(ShareConstant.UserInfo.USERIDKEY, null);
		// Index 1 of the colon-split time is the minute, so "14:00" yields "00"; this limits the
		// request to the top of each hour.
		String min = currentTimer.split(":")[1];
		if(userId!=null&&!"".equals(userId)&&min.equals("00")){
			try{
				RequestParams params = new RequestParams();
				params.put("userId", userId);
				params.put("date", currentDate);
				HttpClient httpClient = HttpClient.getHttpClient(feedBackHandler,mContext);
				httpClient.get("searchRepaly/{userId}/{date}",params);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private  HTTPHandler feedBackHandler = new  HTTPHandler(mContext,false){
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try{
				Gson gson = new Gson();
				// If the body is null or empty, Gson either returns null or throws, and the
				// resulting exception ends in the catch below as a toast.
				ApiSetEntity apiSetEntity = gson.fromJson(new String(responseBody), ApiSetEntity.class);
				int count = apiSetEntity.getReplayCount();
				if(count!=0){
					NotificactionService  notificacation = new NotificactionService(mContext);
					notificacation.addNotificaction("再瘦点提醒你", "亲，豌豆宝宝给你回复了，赶紧去看看吧！","再瘦点提醒来啦",MainActivity.class);
				}
				isUpdate(apiSetEntity);
			}catch (Exception e) {
				ToastDialog.normalToast(mContext, mContext.getString(R.string.exceptionError));
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,Throwable error) {
			super.onFailure(statusCode, headers, responseBody,error);
			ToastDialog.normalToast(mContext, mContext.getString(R.string.exceptionError));
		}
	};
	
	private void isUpdate(ApiSetEntity apiSetEntity){
		String buildAcomm= CommonUtil.getVison(mContext);
		String serverVersionCode = apiSetEntity.getVersionCode();
		String url = apiSetEntity.getUrl();
		sputil.setValue(ShareConstant.APKURLKEY, url);
		// Any difference raises the notice, not just a higher server code; a null server code
		// throws here and onSuccess shows it as a toast.
		if(!serverVersionCode.equals(buildAcomm)){
			NotificactionService  notificacation = new NotificactionService(mContext);
			notificacation.addNotificaction("再瘦点提醒你", "亲，豌豆宝宝提醒你软件有更新啦，赶紧到设置里面更新吧！","再瘦点提醒来啦",SetActivity.class); 
		}
	}
}
