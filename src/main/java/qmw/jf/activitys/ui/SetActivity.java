/*
 * Shows the settings menu as a list and turns each row tap into an action: opening another screen,
 * sharing, rebuilding the food and sport tables, checking for a new version, switching account or
 * logging out. onStart loads userId and builds the list. The menu position picks a branch in
 * OnItemClickListeners. The data reset runs on a worker thread that writes initFood and initSport
 * and then signals handler on the main thread. The version check posts to the server, and
 * postObjectHandler parses the JSON reply into apiSetEntity before getUrl reads it.
 */
package qmw.jf.activitys.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiSetEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import qmw.jf.application.AlermManager;
import qmw.jf.application.GameRunService;
import qmw.jf.application.HealthApplication;
import qmw.jf.common.dialog.CommonAlertDialogHashListener;
import qmw.jf.common.util.CommonUtil;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.jf.common.view.PersonView;
import qmw.jf.config.DoUpdateFoodAndSportData;
import qmw.jf.entity.TableFoodEntity;
import qmw.jf.entity.TableSportEntity;
import qmw.lib.dialog.LibProgressDialog;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.http.RequestParams;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Delete;

/**
 * 设置页面
 */
public class SetActivity extends HealthBaseActivity {
	
	/**
	 * Filled by ButterKnife.inject in onCreate, so it stays null until setContentView and inject
	 * have both run.
	 */
	@InjectView(R.id.set_lvSetShowId)
	ListView list = null;
	
	@InjectView(R.id.top_no_save_titleId)
	TextView tvTitle;

	private List<Map<String, Object>> itemList = null;

	/**
	 * The index order must match the case numbers in OnItemClickListeners. Entry 0 is rewritten
	 * with the nickname each time initData runs.
	 */
	private String[] titls = { "昵称：", "修改密码", "小精灵设置", "提醒时间", "意见反馈","软件分享",
			"软件帮助", "最新数据同步", "基本数据恢复", "更新程序", "关于我们", "切换用户", "退出登录" };
	private HttpClient httpClient;
	/**
	 * Picks the branch in setListener; the value "update" selects the version-check request.
	 */
	private String update = "update";
	private LibProgressDialog progressDialog;
	private ApiSetEntity apiSetEntity;
	/**
	 * Local version string, set in case 9 just before setListener, then compared with the server's
	 * versionCode in getUrl.
	 */
	private String version;
	private String userId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set);
		// Must follow setContentView so the annotated views exist in the inflated layout.
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		HealthApplication applicationContext = (HealthApplication)getApplicationContext();
	    // The list is only built when this returns false; when it returns true, onStart loads
	    // nothing.
	    boolean isStartLoad=HealthApplication.setStartActivityName(this.getClass().getName());
	    
	    // Runs on every start, so returning to this screen rebuilds the list with the current
	    // nickname.
	    if(!isStartLoad){
	    	userId = sputil.getValue("userId", null);
			//控件点击事件
	    	initControllerClick();
	    	//初始化数据
	    	initData();
	    }
		
	}
	
	/**
	 * 控件点击事件
	 */
	private void initControllerClick(){
		
		//标题
		tvTitle.setText(getString(R.string.set_titleView));
		
		// 响应列表项的单击事件
		list.setOnItemClickListener(new OnItemClickListeners());
	}
	
	/**
	 * 返回上层页面
	 */
	@OnClick(R.id.top_no_save_btnExitId)
	public void rtnPage(){
		// The stored key is read and then cleared, so a destination applies to one exit only.
		String intentUrl=sputil.getValue("setUrlKey", null);
		sputil.setValue("setUrlKey", null);
		
		// Example: "setintentMenuListMain" reopens MainSurveyActivity. A null or unknown value
		// just finishes this activity.
		if(intentUrl!=null&&intentUrl.equals("setintentMenuListMain")){
			Intent intent = new Intent(SetActivity.this,
					MainSurveyActivity.class);
			startActivity(intent);
			finish();
		}else if (intentUrl != null && intentUrl.equals("setintentMenuListMainList")) {
			Intent intent = new Intent(SetActivity.this,
					SurveyViewItemActivity.class);
			startActivity(intent);
			 finish();
		}else if (intentUrl != null && intentUrl.equals("setintentBringMain")) {
			Intent intent = new Intent(SetActivity.this,
					MainBringActivity.class);
			startActivity(intent);
			 finish();
		}else{
			finish();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both the back key and key code 82 go through rtnPage, and the event is still passed on
		// to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK || 82 == keyCode) {
			rtnPage();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		//初始化昵称
		String nickName=sputil.getValue("userName", null);
		itemList = new ArrayList<Map<String, Object>>();// 初始化列表项的数据
		
		for (int i = 0; i < titls.length; i++) {
			// Resetting the entry before appending keeps repeated starts from stacking names. A
			// null nickname is appended as the text "null" by Java string concatenation.
			if(i==0){
				titls[0]="昵称：";
				titls[0]+=nickName;
			}
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("setName",titls[i]);
			// Every row gets the same arrow icon; only the text differs between rows.
			map.put("setIcon", R.drawable.leftjian);
			itemList.add(map);
		}
		//setName 与布局文件id对应，相当于key值
		SimpleAdapter sa = new SimpleAdapter(this, itemList,
				R.layout.set_item, new String[] { "setName", "setIcon" },
				new int[] { R.id.set_item_tvTitleId, R.id.set_item_ivShowId });
		list.setAdapter(sa);
	}

	/**
	 * Each case that opens another screen also finishes this activity, so returning needs a new
	 * launch of it.
	 */
	class OnItemClickListeners implements AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> arg0, // The AdapterView where
				// the click happened.
				View arg1, // The view within the AdapterView that was clicked
				int position, // The position of the view in the adapter.
				long id // The row id of the item that was clicked
		) {

			// Positions follow the titls order, for example 7 is data sync and 12 is logout.
			switch (position) {
			// 个人资料
			case 0:
				Intent userIntent = new Intent(SetActivity.this, PersonInfoActivity.class);
				startActivity(userIntent);
				finish();
				break;
			// 修改密码
			case 1:
				Intent pwdIntent = new Intent(SetActivity.this,
						 SetUpdatePwdActivity.class);
				startActivity(pwdIntent);
				finish();
				break;
			// 小精灵设置
			case 2:
				Intent popIntent = new Intent(SetActivity.this,
						POPOActivity.class);
				startActivity(popIntent);
				finish();
				break;

			// 提醒时间
			case 3:
				Intent remindIntent = new Intent(SetActivity.this,
						SetRemindMainActivity.class);
				startActivity(remindIntent);
				finish();
				break;

			// 意见反馈
			case 4:
				Intent feedbackIntent = new Intent(SetActivity.this,
						SetFeedBackActivity.class);
				startActivity(feedbackIntent);
				finish();
				break;
			
			// 软件分享
			case 5:
				shareToFriend();
				break;

			// 软件帮助
			case 6:
				 Intent softHelpintent = new Intent(SetActivity.this,
				 SoftHelpActivity.class);
				 startActivity(softHelpintent);
				 finish();
				break;

			// 最新数据同步
			case 7:
				DoUpdateFoodAndSportData doUpdateFoodAndSportData=new DoUpdateFoodAndSportData();
				doUpdateFoodAndSportData.doSearchFoodAndSport(SetActivity.this,false,true);
				break;
				
			// 基本数据恢复
			case 8:
				// The dialog stays up until handler dismisses it once the worker thread posts its
				// message.
				progressDialog=new LibProgressDialog(SetActivity.this, "豌豆宝宝正拼命努力中..");
				progressDialog.show();
				progressDialog.setCanceledOnTouchOutside(false);
				new Thread() {
					public void run() {
						// Both tables are emptied inside one transaction before they are reseeded
						// from the bundled SQL scripts.
						ActiveAndroid.beginTransaction();
						new Delete().from(TableFoodEntity.class).execute();
						new Delete().from(TableSportEntity.class).execute();
						ActiveAndroid.setTransactionSuccessful();
						ActiveAndroid.endTransaction();
						// The result of each reseed is kept in a field so handler can report it
						// after the thread finishes.
						initFood = SqliteDataBaseUtil.initFoodSportData(
								getApplicationContext(), "t_food.sql",
								TableFoodEntity.class);
						initSport = SqliteDataBaseUtil.initFoodSportData(
								getApplicationContext(), "t_sport.sql",
								TableSportEntity.class);
						// The toast and dialog calls must run on the main thread, so the worker
						// only sends a message.
						handler.sendEmptyMessage(0);
					};
				}.start();
				break;
			//更新程序
			case 9:
				//获得本地版本号
				version = CommonUtil.getVison(SetActivity.this);
				//检查版本号
				setListener();
				break;
			//关于我们
			case 10:
				Intent aboutIntent = new Intent(SetActivity.this, SetAboutActivity.class);
				startActivity(aboutIntent);
				finish();
				break;
				
			// 切换用户
			case 11:
				changAccount();
				break;

			// 退出
			case 12:
				exit();
				break;
			}

		}
	}

	/**
	 * Created on the main thread, so handleMessage runs there. Success needs both initFood and
	 * initSport to be true.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			if (initFood && initSport) {
				ToastDialog
						.normalToast(SetActivity.this, "食品和运动数据恢复成功！");
			} else {
				ToastDialog.normalToast(SetActivity.this,
						"食品和运动数据恢复失败，赶紧反馈吧！");
			}
		};
	};
	
	/**
	 * Written by the worker thread before sendEmptyMessage and read in handler.handleMessage.
	 */
	private boolean initFood;
	private boolean initSport;
	
	/**
	 * Parses the body as JSON into apiSetEntity and then calls getUrl. An exception in either step
	 * shows the generic error toast.
	 */
	private HTTPHandler postObjectHandler=new HTTPHandler(this){
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				Gson gson=new Gson();
				String responseData=new String(responseBody);
				apiSetEntity=gson.fromJson(responseData, ApiSetEntity.class);
			
				getUrl();
			} catch (Exception e) {
			       ToastDialog.normalToast(SetActivity.this, getString(R.string.exceptionError));
			}
		};
		
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(SetActivity.this, getString(R.string.exceptionError));
		}
	};
	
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
	/**
	 * 发送检查更新或清除数据的请求
	 */
	private void setListener() {
			// With update equal to "update", the user id is posted to modifyVisonUser and the
			// reply goes to postObjectHandler.
			if(update.equals("update")){
				httpClient=HttpClient.getHttpClient(postObjectHandler,this);
				httpClient.post("modifyVisonUser",userId);
			}else{
				httpClient=HttpClient.getHttpClient(clearAllDataHandler,this);
				RequestParams params=new RequestParams();
				params.put("userId", userId);
				httpClient.post("deleteAllInfoByUserId/{userId}",null);
			}
	}
	
	/**
	 * Parses the reply the same way and passes it to clearAllData.
	 */
	private HTTPHandler clearAllDataHandler=new HTTPHandler(this){
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				Gson gson=new Gson();
				String responseData=new String(responseBody);
				apiSetEntity=gson.fromJson(responseData, ApiSetEntity.class);
				clearAllData();
			} catch (Exception e) {
				ToastDialog.normalToast(SetActivity.this,getString(R.string.exceptionError));
			}
		};
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(SetActivity.this,getString(R.string.exceptionError));
		}
	};
	
	private void clearAllData(){
		// An errorCode of 0 counts as success: local tables are dropped and the login screen
		// replaces this one.
		if(apiSetEntity!=null&&apiSetEntity.getErrorCode()==0){
			SqliteDataBaseUtil.deleteAllTable(SetActivity.this);
			Intent intent = new Intent(SetActivity.this, LoginActivity.class);
			startActivity(intent);
			finish();
		}else{
			ToastDialog.normalToast(SetActivity.this,apiSetEntity.getErrorMessage());
		}
	}
	
	/**
	 * 获得更新的url接口
	 */
	private void getUrl(){
		// A nonzero errorCode shows the server message. Otherwise the versions are compared by
		// exact string match, so "1.2" against "1.3" counts as an update, and so does any other
		// difference, whichever way it goes.
		if(apiSetEntity!=null&&apiSetEntity.getErrorCode()!=0){
			ToastDialog.normalToast(SetActivity.this,apiSetEntity.getErrorMessage());
		}else{
			String url=apiSetEntity.getUrl();
			String serverVersionCode=apiSetEntity.getVersionCode();
			boolean isUpdate;
			if (serverVersionCode.equals(version)) {
				 isUpdate = false;
			} else {
				 isUpdate = true;
			}
			String name="";
			if(isUpdate){
				sputil.setValue("apkUrl", url);
				// The file name is the text after the last slash, so ".../app/v2.apk" gives
				// "v2.apk". A URL without a slash gives index -1 and keeps the whole string.
				int  index= url.lastIndexOf("/");
				name=url.substring(index+1);
			}
			
			// The update flag, URL, file name and release notes all go to UpdateManager, which
			// decides what to show.
			UpdateManager manager = new UpdateManager(this);
			//检查是否有新版本
			manager.checkUpdate(isUpdate,url,name,apiSetEntity.getContent());
		}
	}
	private CommonAlertDialogHashListener dialog;
	private void shareToFriend() {
		try {
			String url="http://app-share.example:37962/index.html";
			// The logo asset is copied out before sharing. A failed copy is only printed, so
			// sharing still goes ahead.
			copyFilesFassets("/sdcard/jk/logo.png");
			String content="<a href='"+url+"'>再瘦点:减肥的利器！饮食的优化！再瘦点帮助你减肥，优化饮食!点击下载</a>";
			Intent intent = new Intent();
			   // An explicit component sends the intent to one app's share screen. If that app is
			   // missing, startActivity throws and the catch shows share_error.
			   ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
			   intent.setComponent(comp);
			   intent.setAction(Intent.ACTION_SEND);
			   intent.setType("text/*;image/*");
			   intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
			   intent.putExtra(Intent.EXTRA_TEXT,content);
			   // Sets a new task for the launched activity.
			   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			   startActivity(intent);
		} catch (Exception e) {
			ToastDialog.normalToast(SetActivity.this, getString(R.string.share_error));
		}
		
	}
	public  void copyFilesFassets(String newPath) { 
		try { 
	         InputStream is =getAssets().open("logo.png");
	         FileOutputStream fos = new FileOutputStream(new File(newPath));
	        byte[] buffer = new byte[1024]; 
	        int byteCount=0; 
	        // Copies the asset in 1024-byte chunks until read returns -1 at end of stream.
	        while((byteCount= is.read(buffer))!=-1) { 
	           fos.write(buffer, 0, byteCount); 
	        }
	         fos.flush(); 
	         is.close(); 
	         fos.close(); 
	      } catch (Exception e) { 
	         e.printStackTrace(); 
	      } 
	   }
	/**
	 * 这是切换用户
	 */
	private void changAccount() {
		Intent intent = new Intent(SetActivity.this, LoginActivity.class);
		// The "changeAccount" extra set to "1" goes to LoginActivity. CLEAR_TOP removes activities
		// above an existing LoginActivity in the stack.
		intent.putExtra("changeAccount", "1");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	/**
	 * 退出
	 */
	private void exit() {
		
		dialog = new CommonAlertDialogHashListener(this, 
				getString(R.string.set_dialog_title),
				getString(R.string.set_dialog_message),
				getString(R.string.set_dialog_message_btnOk),
				getString(R.string.set_dialog_message_btnCancle),
				new CommonAlertDialogHashListener.LeaveMyDialogListener() {
		
					@Override
					public void onClick(View view) {
						// Cancel only closes the dialog; OK tears down all local state before
						// leaving.
						switch (view.getId()) {
						case R.id.exitDialog_btncancleId:
							 dialog.cancel();
							break;
						case R.id.exitDialog_btnokId:
							dialog.cancel();
							// Teardown order: stop the background service, remove the floating
							// view if shown, cancel alarms, drop the tables, then reset
							// preferences.
							Intent service = new Intent(
									SetActivity.this,
									GameRunService.class);
							stopService(service);
							PersonView personView = new PersonView(
									SetActivity.this);
							if (personView.isWindowShowing()) {
								personView.deleteView();
							}
							AlermManager alermManager = new AlermManager(
									SetActivity.this);
							alermManager.deleteAllAlerm();
							
							SqliteDataBaseUtil.deleteAllTable(SetActivity.this);
							//清空配置时保留apk_rate
							float rate = sputil.getValue("apk_rate", 0f);
							sputil.clear();
							sputil.setValue("apk_rate", rate);
							
							Intent intent = new Intent(
									SetActivity.this,
									LoginActivity.class);
							startActivity(intent);
							finish();
							// The process is killed right after the login screen is started, so
							// nothing in memory carries over to the next session.
							int pid = android.os.Process.myPid();
							android.os.Process.killProcess(pid);
						default:
							break;
						}
					}
				});
		dialog.show();
	

	}
}
