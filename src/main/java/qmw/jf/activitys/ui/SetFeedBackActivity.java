/*
 * Shows the logged-in user's feedback history and submits new feedback. On start, unless
 * HealthApplication.setStartActivityName returns true, it reads the user name and id from sputil
 * and fetches the list with a GET. The feedback list in the response becomes listData, which the
 * inner adapter reads directly. Submitting runs the validator. On success it builds an entity
 * numbered one above the first item, posts it, and after the server accepts it inserts it at the
 * top of listData. listData, adapter and feedBackEntity are shared by the handlers and the
 * adapter.
 */
package qmw.jf.activitys.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiFeedBackEntity;
import com.eltevex.health.api.entity.ApiReplayEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.util.CalCommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import qmw.jf.application.HealthApplication;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.http.RequestParams;
import qmw.lib.util.DateUtil;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.validate.saripaar.annotation.Size;
import qmw.lib.view.widget.QMWEditText;

public class SetFeedBackActivity extends HealthBaseActivity
{
	@InjectView(R.id.top_no_save_titleId)
    TextView tvTitle;//标题
	/**
	 * Newest entry first. Index 0's spare is read as the last sequence number. A successful fetch
	 * replaces the whole list.
	 */
	private List<ApiFeedBackEntity> listData = null;
	
	/**
	 * These constraints are checked when submitToService calls validator.validate().
	 */
	@NotEmpty(message="反馈内容不能为空！")
	@Size(min = 1, max = 256, message = "反馈内容只能输入256个字！")
	@InjectView(R.id.feedback_etContentId)
    QMWEditText etContent;
	@InjectView(R.id.feedback_user)
    TextView feedback_user;
	@InjectView(R.id.feedback_list)
	ListView feedback_list;
	private SetFeedbackAdapter adapter=null;
	private ApiUserEntity apiUserEntity=null;
	/**
	 * Holds the stored user name from onStart for the header label. onValidationSucceeded later
	 * overwrites it with the stored user id.
	 */
	private String userId;//登陆用户名称
	private   String userIds;//登陆用户id
	private HttpClient httpClient;
	private ApiFeedBackEntity feedBackEntity;//反馈对象
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState)
	    {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.set_feedback);
	        // Must follow setContentView, because injection searches the inflated layout and
	        // throws if any required id is missing.
	        ButterKnife.inject(this);
	    }
	   
	    
	    @OnClick(R.id.top_no_save_btnExitId)
	    public void rtnPage()
	    {
	    	// Returns by starting SetActivity explicitly and then finishing, so this screen does
	    	// not stay under it.
	    	Intent remindIntent = new Intent(this, SetActivity.class);
			startActivity(remindIntent);
	        finish();
	    }
	    
	    @Override
		protected void onStart()
		{
			super.onStart();
			HealthApplication applicationContext = (HealthApplication) getApplicationContext();
			// When this returns true, all of the setup below, including the fetch, is skipped.
			boolean isStartLoad = HealthApplication.setStartActivityName(getClass().getName());

			if (!isStartLoad)
			{
				// A missing preference counts as online.
				boolean isNetWork = sputil.getValue("networkType", true);
				if (!isNetWork)
				{
					CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
					guideDialog.exitActivity(getString(R.string.insertsurvey_dialog_network_message),
							getString(R.string.insertsurvey_dialog_success_clean), this);
				}
				feedBackEntity=new ApiFeedBackEntity();
				apiUserEntity=new ApiUserEntity();
				userId = sputil.getValue("userName", null);
				userIds=sputil.getValue("userId", null);
				tvTitle.setText(getString(R.string.set_feedback_title));
				feedback_user.setText("用户："+userId);

				// The adapter is attached only when the fetch succeeds, so the list stays empty
				// until then.
				initData();
				
			}
			
			
				
		}
	    private void initData()
	    {
	    	boolean isNetWork = sputil.getValue("networkType", true);
	    	if (!isNetWork)
			{
				CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
				guideDialog.exitActivity(getString(R.string.insertsurvey_dialog_network_message),
						getString(R.string.insertsurvey_dialog_success_clean), this);
			}
	    	else{
	    		// listData is reset before the request. A submission made before the response
	    		// arrives therefore gets sequence "1".
	    		listData=new ArrayList<ApiFeedBackEntity>();
		    	httpClient = HttpClient.getHttpClient(searchObjectHandler, this);
				RequestParams params = new RequestParams();
				params.put("userId", userIds);
				httpClient.get("seareFeedBack/{userId}", params);
	    	}
	    	
			
	    }
	    private HTTPHandler searchObjectHandler = new HTTPHandler(this) {

	 		@Override
	 		public void onSuccess(int statusCode, Header[] headers,
	 				byte[] responseBody) {
	 			try {
	 				Gson gson = new Gson();
	 				// The body is decoded with the platform default charset. A nonzero errorCode
	 				// shows the server's message; anything else replaces listData and attaches a
	 				// new adapter.
	 				apiUserEntity = gson.fromJson(new String(responseBody),ApiUserEntity.class);

	 				// An empty body makes Gson return null, so the else branch fails on
	 				// getFeedBackList and the catch shows the generic error toast.
	 				if(apiUserEntity != null && apiUserEntity.getErrorCode() != 0){
	 					ToastDialog.normalToast(SetFeedBackActivity.this,apiUserEntity.getErrorMessage());
	 				}else{
	 					 listData = apiUserEntity.getFeedBackList();
	 						adapter = new SetFeedbackAdapter(SetFeedBackActivity.this);
	 					    feedback_list.setAdapter(adapter);
	 				}

	 			} catch (Exception e) {
	 				ToastDialog.normalToast(SetFeedBackActivity.this,getString(R.string.exceptionError));
	 			}
	 		}

	 		@Override
	 		public void onFailure(int statusCode, Header[] headers,
	 				byte[] responseBody, Throwable error) {
	 			super.onFailure(statusCode, headers, responseBody, error);
	 			ToastDialog.normalToast(SetFeedBackActivity.this,getString(R.string.exceptionError));
	 		}
	    };
	    

		@Override
		public boolean onKeyDown(int keyCode,KeyEvent event)
		{
			// Back and Menu both go through rtnPage, and the event is still passed on to the
			// superclass.
			if (keyCode ==KeyEvent.KEYCODE_BACK ||KeyEvent.KEYCODE_MENU ==keyCode) {
				rtnPage();
			}
			return super.onKeyDown(keyCode, event);
		}

		@OnClick(R.id.feedback_save)
	    public void submitToService()
	    {
			// Passing validation leads to onValidationSucceeded, which builds and posts the
			// entity.
			validator.validate();
	    }
		/**
	     * 继承总的验证方法
	     */
	    @Override
	    public void onValidationSucceeded()
	    {
	    	String content = etContent.getText().toString();
	    	// Empty text shows add_feedback_error instead of posting.
	    	if(content!=null&&!"".equals(content))
	    	{
		    	userId = sputil.getValue("userId", null);
		    	feedBackEntity=new ApiFeedBackEntity();
		    	feedBackEntity.setFeedBackUserId(userId);//用户id
		    	feedBackEntity.setFeedBackContent(content);//反馈内容
		    	// The date is the device's local time as a string; the adapter reformats it for
		    	// display.
		    	feedBackEntity.setFeedBackDate(DateUtil.getCurretDay("yyyy-MM-dd HH:mm:ss"));//本机当前时间
		    	//序列
		    	if(listData!=null&&listData.size()!=0){
		    		if(listData.get(0)!=null&&listData.get(0).getSpare()!=null&&!"".equals(listData.get(0).getSpare())){
			    		feedBackEntity.setSpare(CalCommonUtil.doAdd(listData.get(0).getSpare(), "1", 0));//序列号
			    	}else{
		    			feedBackEntity.setSpare("1");
		    		}
		    	}else{
	    			feedBackEntity.setSpare("1");
	    		}
		    	// A new client is bound to postObjectHandler. Its onSuccess inserts
		    	// feedBackEntity, so that field must still hold the posted entity when the
		    	// response arrives.
		    	httpClient = HttpClient.getHttpClient(postObjectHandler, this);
		    httpClient.post("saveFeedBack", feedBackEntity);
	    	}
	    	else{
	    		ToastDialog.normalToast(this, getString(R.string.add_feedback_error));
	    	}
	    	
		    	
	    	
	    }
	    /**
	     * 提交反馈
	     */
	    private HTTPHandler postObjectHandler = new HTTPHandler(this)
	    {
	        @Override
	        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
	        {
	            try
	            {
	            	// The local entity is inserted at the top only after the server accepts it, so
	            	// list order and the next sequence number match. If no list fetch has
	            	// succeeded, the list and adapter are created here.
	            	if (listData == null) {
	            		listData = new ArrayList<ApiFeedBackEntity>();
	            	}
	            	listData.add(0, feedBackEntity);//添加到第一位
	            	// The input is cleared only after success, so a failed post keeps the text for
	            	// another try.
	            	etContent.setText("");
	            	if (adapter == null) {
	            		adapter = new SetFeedbackAdapter(SetFeedBackActivity.this);
	            		feedback_list.setAdapter(adapter);
	            	} else {
	            		adapter.notifyDataSetChanged();
	            	}
	            } catch (Exception e)
	            {
	                ToastDialog.normalToast(SetFeedBackActivity.this, getString(R.string.exceptionError));
	            }
	        }

	        @Override
	        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
	        {
	            super.onFailure(statusCode, headers, responseBody, error);
	            ToastDialog.normalToast(SetFeedBackActivity.this, getString(R.string.exceptionError));
	        }
	    };
	    /**
	     * An inner class, so it reads the outer listData directly. After listData changes, the
	     * list must be refreshed with notifyDataSetChanged or a new adapter. Rows are filled by
	     * position from listData, not through getItem.
	     */
	    public class SetFeedbackAdapter extends BaseAdapter
		{

			private LayoutInflater mInflater;

			/**
			 * 初始化
			 * 
			 * @param context
			 */
			public SetFeedbackAdapter(Context context)
			{
				this.mInflater = LayoutInflater.from(context);
			}
			
			@Override
			public int getCount()
			{
				// Returns 0 when listData is null or empty.
				return listData!=null&& listData.size()>0?listData.size():0;
			}

			@Override
			public Object getItem(int position)
			{
				return null;
			}

			@Override
			public long getItemId(int position)
			{
				return 0;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				View convertView1 = mInflater.inflate(R.layout.set_feedback_item, null);
				TextView feedback_content=(TextView) convertView1.findViewById(R.id.feedback_content);
				TextView feedback_reply=(TextView) convertView1.findViewById(R.id.feedback_reply);
						// String.valueOf turns a null field into the text "null", which is why the
						// date check below compares with "null". A missing date is shown as the
						// current time.
						String content=String.valueOf(listData.get(position).getFeedBackContent());
						String date=String.valueOf(listData.get(position).getFeedBackDate());
						if(date!=null&&!"null".equals(date)&&!"".equals(date)){
							date= DateUtil.changeTime(date, "yyyy-MM-dd HH:mm");
						}else{
							date=DateUtil.getCurretDay("yyyy-MM-dd HH:mm");
						}
						// For example, spare "3" and content "hi" give "3.反馈内容：hi", then two tabs
						// and the date.
						feedback_content.setText(listData.get(position).getSpare()+".反馈内容："+content+"\t\t"+date);
						feedback_content.getPaint().setFakeBoldText(true); 
						String replys="";
						String replayData="";
						List<ApiReplayEntity> apiReplayEntityList=listData.get(position).getApiReplayEntityList();
						// Only the first reply is shown.
						if(apiReplayEntityList!=null&&apiReplayEntityList.size()>0){
							replys=apiReplayEntityList.get(0).getReplayContent();
							replayData=apiReplayEntityList.get(0).getReplayDate();
						}
						if(replayData!=null&&!"".equals(replayData)){
							replayData=DateUtil.changeTime(replayData, "yyyy-MM-dd HH:mm");
						}
						// The reply text is set only when a real reply exists; otherwise the row
						// keeps the layout's own text.
						if(replys!=null&&!"".equals(replys)&&!"null".equals(replys)){
							feedback_reply.setText("回复： "+replys+"\t\t\t"+replayData);
						}
				return convertView1;
			}

			
			

		}

		    @Override
		    protected void onResume()
		    {
		        super.onResume();
		        // StatService.onResume and onPause bracket the visible period, so they should stay
		        // paired.
		        StatService.onResume(this);
		    }

		    @Override
		    protected void onPause()
		    {
		        super.onPause();
		        StatService.onPause(this);
		    }

}
