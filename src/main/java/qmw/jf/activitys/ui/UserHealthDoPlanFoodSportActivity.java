/*
 * Shows a user's planned foods and exercise for one stored day in a list, one category at a time:
 * breakfast, lunch, dinner, extra meal or sport. onStart reads the user, plan and date from
 * preferences. If the local plan table has no rows for that day, it posts a searchImplement
 * request and reloads from the table on success; otherwise it reads the table directly. Each
 * category button sets questionType, moves the highlight and rebuilds listData, which the inner
 * PlanAdapter reads directly to render icon, name and weight or calorie text. dm must be filled
 * before any list is built, because the adapter sizes each row from its width.
 */
package qmw.jf.activitys.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiImplementationPlaneEntity;
import com.eltevex.health.api.entity.ApiUserEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.jf.common.util.FileUtil;
import qmw.jf.common.util.LoginTools;
import qmw.jf.entity.TableDoPlanyEntity;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.orm.query.Select;
import qmw.lib.util.StringUtil;

/**
 * 类描述：预计饮食、运动量
 */
public class UserHealthDoPlanFoodSportActivity extends HealthBaseActivity {

	/**
	 * ButterKnife.inject fills these in onCreate after setContentView, and none may be used before
	 * that.
	 */
	@InjectView(R.id.plan_main_listviewAddId) ListView listView = null;
	@InjectView(R.id.plan_main_btnAddBreakfastId) Button btnBreakfast ;
	@InjectView(R.id.plan_main_btnAddLunchId) Button btnLunch ;
	@InjectView(R.id.plan_main_btnAddSleepId) Button btnSleep ;
	@InjectView(R.id.plan_main_btnAddId) Button btnAddBreak ;
	@InjectView(R.id.plan_main_btnAddSportId) Button btnSport ;
	@InjectView(R.id.plan_main_btnAddPlanId) Button btnAddPlan ;
	@InjectView(R.id.top_have_save_titleId) TextView tvTitle ;
	@InjectView(R.id.planTitle) LinearLayout planTitle;
	
	/**
	 * Holds the rows for the current category and is rebuilt by getListViewData. PlanAdapter reads
	 * it directly instead of receiving it, and each map holds display strings keyed by row field
	 * name.
	 */
	private List<HashMap<String,String>> listData ;	
	/* adapter */
	private PlanAdapter adapter = null ;
	/*屏幕对象*/
	private DisplayMetrics dm;
	/*当前食物类型*/
	private String questionType = "D01801" ;
	/*查询日期*/
	private String searchTimer = "" ;	
	/*userId*/
	private String userId ;
	/*targerId*/
	private String targeId ;
	/**
	 * Created for each request in setListener and bound to postObjectHandler, which receives the
	 * response.
	 */
	private HttpClient httpClient ;
	/**
	 * Created in onStart, then filled in setListener with user, plan, date and the D00802 spare
	 * code before being posted.
	 */
	private ApiImplementationPlaneEntity planEntity  ;
	/**
	 * Only sets up the layout and view injection; data loading waits for onStart, so it repeats
	 * each time the activity becomes visible.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.userhealthdoplane);
		ButterKnife.inject(this);
	}
	
	protected void onStart() {
		super.onStart();
		HealthApplication app = (HealthApplication)getApplicationContext();
		// Loading proceeds only when setStartActivityName returns false for this class name;
		// otherwise onStart leaves the screen as it is.
		boolean isStartLoad = app.setStartActivityName(this.getClass().getName()) ;
		if(!isStartLoad){
			// The screen width must be captured here, before any list is built, because
			// getListViewData passes dm.widthPixels to the adapter.
			dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			planEntity = new ApiImplementationPlaneEntity();
			userId = sputil.getValue("userId", null);
			targeId = sputil.getValue("targetIdKey", null) ;
			// controData is the day to show, and the queries compare it at date precision with
			// strftime, so any time part is ignored.
			searchTimer = sputil.getValue("controData", null);
			initControl();//loading control style
			initControllerClick();//control event
			
			// Counts local rows for this user, plan and day with spare D00802; a count of zero
			// means the day is requested from the server instead.
			int count =  (int) new Select().from(TableDoPlanyEntity.class)
					.where(" userId = ? and userPlanId  = ? and spare = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))", userId,targeId,"D00802",searchTimer).count() ;
			boolean isValue = count > 0 ? false : true ;
			//判断请求服务端是否获取该天信息
			if(isValue){
				//检查网络设置
				boolean isNetWork = sputil.getValue("networkType", true);
				if(!isNetWork){
					CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
					// With network off, only the guide dialog is shown, with this activity passed
					// in, and no list is loaded.
					guideDialog.exitActivity(getString(R.string.insertsurvey_dialog_network_message),getString(R.string.insertsurvey_dialog_success_clean), this);
				}else{
					//请求接口
					setListener();
				}
			}else{
				//从数据表加载数据
				initInfo();
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both Back and Menu clear the stored day and open the main screen before finishing; the
		// super call still runs afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_MENU == keyCode){
			sputil.setValue("controData", "");
			Intent intent = new Intent();
			intent.setClass(this, UserHealthMainActivity.class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);  
	}
	/*initOrreset data*/
	private void initInfo() {
		getListViewData();
	}
    /*initOrreset Control*/
	private void initControl() {
		planTitle.setVisibility(View.GONE);
		btnAddPlan.setVisibility(View.GONE);
		// Highlights the button for the starting questionType, D01801, before any list is shown.
		initTypeStyle() ;
	}
	/*initOrresetControlClick*/
	private void initControllerClick() {
		// Each listener sets its category code, as listed in getListViewData's comment, moves the
		// highlight and reloads the list from the local table only; switching categories makes no
		// network call.
		btnBreakfast.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				questionType = "D01801" ;
				changeBtnStyle(R.id.plan_main_btnAddBreakfastId);
				getListViewData();
				
			}});
		btnLunch.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				questionType = "D01802" ;
				changeBtnStyle(R.id.plan_main_btnAddLunchId);
				getListViewData();
				
			}});
		btnSleep.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				questionType = "D01803" ;
				changeBtnStyle(R.id.plan_main_btnAddSleepId);
				getListViewData();
				
			}});
		btnAddBreak.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				questionType = "D01806" ;
				changeBtnStyle(R.id.plan_main_btnAddId);
				getListViewData();
			}});
		
		btnSport.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				questionType = "D01804" ;
				changeBtnStyle(R.id.plan_main_btnAddSportId);
				getListViewData();
				
			}});
	}
	/*getListView Data*/
	private void getListViewData() {
		//循环数据
		listData = new ArrayList<HashMap<String, String>>() ;
		// foodType = "D01801" 早餐 D01802 午餐 D01803 晚餐  D01806 加餐 D01804 运动
		List<TableDoPlanyEntity> tableDoPlanyEntityList = new Select().
				from(TableDoPlanyEntity.class).
					where(" userId = ? and userPlanId = ?  and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?)) " +
							" and question = ? and spare = ?",userId,targeId,searchTimer,questionType,"D00802").
				orderBy(" spareThree").execute() ;
		
		// An empty result still falls through to build a new adapter, so a category with no rows
		// shows an empty list.
		if(tableDoPlanyEntityList !=null && tableDoPlanyEntityList.size() > 0 ){
			TableDoPlanyEntity tableDoPlanyEntity ;
			HashMap<String, String>maps ;
			int size = tableDoPlanyEntityList.size() ;
			for (int i = 0; i < size; i++) {
				tableDoPlanyEntity = tableDoPlanyEntityList.get(i) ;
				maps = new HashMap<String, String>();
					// The numeric id becomes a string and later the tag of the row's name view in
					// getView.
					String id = tableDoPlanyEntity.getId()+"";
					String allCal = tableDoPlanyEntity.allKcal ;
					String lastTime = tableDoPlanyEntity.lastTime;
					String foodWeight =tableDoPlanyEntity.weight;
					String foodName = tableDoPlanyEntity.content;
					String icoName = tableDoPlanyEntity.icon;
					// Icons stored as empty or as the text "null" fall back to friend.png. getView
					// then loads it through the remote image cache, because its prefix friend is
					// not numeric.
					if("null".equals(icoName) || "".equals(icoName) || icoName == null)
						icoName = "friend.png";
					String foodOrSportId = tableDoPlanyEntity.foodId ;
					String foodWeiOrCal = "";
					// For sport, a zero-calorie row shows weight with the sport unit and a nonzero
					// row shows lastTime with it; food rows always show weight with the food unit.
					if("D01804".equals(questionType)){
						if(allCal != null && "0".equals(allCal)){
							foodWeiOrCal = "0.00";
							foodWeiOrCal = "("+foodWeight+getString(R.string.surveyviewitem_sportdp)+"/"+foodWeiOrCal+getString(R.string.toast_kcaldb)+")";
						}else{
							// "#.00" gives two decimals with no leading zero: 250 gives "250.00"
							// and 0.5 gives ".50", while 0.004 gives ".00", which is replaced by
							// "0.00".
							DecimalFormat df = new DecimalFormat("#.00");
							double  allCalSport =Double.parseDouble(allCal);
							foodWeiOrCal = df.format(allCalSport).equals(".00") ? "0.00" : df.format(allCalSport);
							foodWeiOrCal = "("+lastTime+getString(R.string.surveyviewitem_sportdp)+"/"+foodWeiOrCal+getString(R.string.toast_kcaldb)+")";
						}
						// For sport rows, foodOrWeight carries lastTime instead of weight.
						maps.put("foodOrWeight", lastTime);
					}else{
						if(allCal != null && "0".equals(allCal))
							foodWeiOrCal = "0.00";
						else{
							DecimalFormat df = new DecimalFormat("#.00");
							double  allCals =Double.parseDouble(allCal);
							foodWeiOrCal = df.format(allCals).equals(".00") ? "0.00" : df.format(allCals);
						}
						foodWeiOrCal = "("+foodWeight+getString(R.string.surveyviewitem_fooddp)+"/"+foodWeiOrCal+getString(R.string.toast_kcaldb)+")";
						// foodOrSportId is put again after this branch for every row, so sport
						// rows also get it.
						maps.put("foodOrWeight", foodWeight);
						maps.put("foodOrSportId", foodOrSportId);
					}
					maps.put("bring_item_ivFoodIconId", icoName);
					maps.put("bring_item_tvFoodNameId", foodName);
					maps.put("bring_item_tvFoodWeightId", foodWeiOrCal);
					maps.put("id", id);
					maps.put("foodOrSportId", foodOrSportId);
					listData.add(maps);
			}
		}
		// A new adapter is built on every call with the screen width captured in onStart, so dm
		// must already be set when any path reaches here.
		adapter = new PlanAdapter(this,dm.widthPixels);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();// 通知控件，数据已改变
	}
	/*settingTypeStyle*/
	private void initTypeStyle() {
		// Any code other than the four meal codes, D01804 included, highlights the sport button;
		// changeBtnStyle resets all five buttons before highlighting one.
		if(questionType.equals("D01801"))
			changeBtnStyle(R.id.plan_main_btnAddBreakfastId);
		else if(questionType.equals("D01802"))
			changeBtnStyle(R.id.plan_main_btnAddLunchId);
		else if(questionType.equals("D01803"))
			changeBtnStyle(R.id.plan_main_btnAddSleepId);
		else if(questionType.equals("D01806"))
			changeBtnStyle(R.id.plan_main_btnAddId);
		else
			changeBtnStyle(R.id.plan_main_btnAddSportId);
	}
	/*changeStyle*/
	private void changeBtnStyle(int vid) {
		((Button)findViewById(R.id.plan_main_btnAddBreakfastId)).setBackgroundResource(R.drawable.btn_del_default);
		((Button)findViewById(R.id.plan_main_btnAddId)).setBackgroundResource(R.drawable.btn_del_default);
		((Button)findViewById(R.id.plan_main_btnAddLunchId)).setBackgroundResource(R.drawable.btn_del_default);
		((Button)findViewById(R.id.plan_main_btnAddSleepId)).setBackgroundResource(R.drawable.btn_del_default);
		((Button)findViewById(R.id.plan_main_btnAddSportId)).setBackgroundResource(R.drawable.btn_del_default);
		((Button)findViewById(vid)).setBackgroundResource(R.drawable.btn_del_default_select);
	}
	/*请求当天执行计划*/
	private void setListener() {
		// Uses the same user, plan, date and D00802 values that onStart used for its local row
		// count.
		planEntity.setUserId(userId);
		planEntity.setUserPlaneId(targeId);
		planEntity.setStartTime(searchTimer);
		planEntity.setSpare("D00802");
		httpClient = HttpClient.getHttpClient(postObjectHandler,UserHealthDoPlanFoodSportActivity.this);
		// The response arrives in postObjectHandler, and the list is only built once onSuccess
		// calls initInfo.
		httpClient.post("searchImplement", planEntity);
	}
	
	/**
	 * As a field initializer, the handler exists before onStart can reach setListener.
	 */
	private HTTPHandler postObjectHandler = new HTTPHandler(this) {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] body) {
			try {
				Gson gson = new Gson();
				// The body is decoded with the platform default charset, and the parsed result is
				// stored in the userEntity field declared below.
				userEntity = gson.fromJson(new String(body) ,ApiUserEntity.class);
				
				// A nonzero error code shows the server's message, and the list is not built.
				if(userEntity!=null && userEntity.getErrorCode()!=0){ 
					ToastDialog.normalToast(UserHealthDoPlanFoodSportActivity.this,userEntity.getErrorMessage());
				}else{
					//设置执行计划信息
					List<ApiImplementationPlaneEntity> apiSportResultEntityList = userEntity.getPlanEntityList() ;
					// Only a non-empty plan list is passed to LoginTools.initBeforePlaneByUserId.
					// initInfo then reads the local table in both cases, showing an empty list if
					// it still has no rows for the day.
					if(apiSportResultEntityList!=null && apiSportResultEntityList.size() > 0 )
						LoginTools.initBeforePlaneByUserId(userEntity) ;
					initInfo() ;
				}
			} catch (Exception e) {
				// Any exception while parsing or loading ends in the same generic error toast.
				ToastDialog.normalToast(UserHealthDoPlanFoodSportActivity.this,getString(R.string.exceptionError));
			}}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) { 
			// The base handler runs first, then the generic error toast is shown.
			super.onFailure(statusCode, headers, errorResponse, e); 
			ToastDialog.normalToast(UserHealthDoPlanFoodSportActivity.this,getString(R.string.exceptionError));
		}
	};
	/**
	 * Last parsed server response, written only in postObjectHandler.onSuccess.
	 */
	private ApiUserEntity userEntity ;
	
	/**
	 * Renders the outer listData directly. getItem and getItemId return fixed placeholders, so a
	 * row is identified by the id tag set on its name view.
	 */
	public class PlanAdapter extends BaseAdapter{
        private LayoutInflater mInflater;
        private int mScreentWidth;
        private String TAG = "FoodSportImg" ;
        ImageWorker mImageWorker = null;
        /**
         * The screen width becomes each row's content width, and the image worker is created with
         * TAG and "friend".
         */
        public PlanAdapter(Context context,int mScreenWidth) {
        	mInflater = LayoutInflater.from(context);
        	this.mScreentWidth = mScreenWidth;
        	mImageWorker = ImageCacheUtil.getImageCache(context, TAG, "friend");
        }
        
        @Override
        public int getCount() {
        	// Returns zero when listData is null or empty.
        	return (listData != null && listData.size() > 0) ? listData.size() : 0 ;
        }
        
        @Override
        public Object getItem(int position) {
        	return null;
        }
        
        @Override
        public long getItemId(int position) {
        	return 0;
        }
        
        @SuppressLint("NewApi") @Override
        public View getView(int position, View convertView, ViewGroup parent) {
           ViewHolder holder =null ;
            // Each new row is inflated and its views looked up once, then the ViewHolder is stored
            // as the tag so recycled rows reuse it.
            if (convertView == null) {
            	holder=new ViewHolder(); 
            	convertView = mInflater.inflate(R.layout.userhealthdoplan_item, null);
            	holder.img = (ImageView)convertView.findViewById(R.id.plan_item_ivFoodIconId);
            	holder.imgWarning = (ImageView)convertView.findViewById(R.id.plan_item_ivWarningId);
            	holder.tvWarning = (TextView)convertView.findViewById(R.id.plan_item_tvWarningId);
            	holder.foodName = (TextView)convertView.findViewById(R.id.plan_item_tvFoodNameId) ;
            	holder.info = (TextView)convertView.findViewById(R.id.plan_item_tvFoodWeightId) ;
            	holder.img_del = (ImageButton)convertView.findViewById(R.id.plan_item_del) ;
            	holder.colle = (ImageView)convertView.findViewById(R.id.colle) ;
            	holder.hSView =(HorizontalScrollView)convertView.findViewById(R.id.hsv);
            	holder.action = (View)convertView.findViewById(R.id.ll_action);
            	// The content view's existing layout params are resized to one screen width right
            	// after lookup, before the holder is stored.
            	holder.content = (View)convertView.findViewById(R.id.ll_content);
    			//获取content的参数LayoutParams
    			ViewGroup.LayoutParams lp = holder.content.getLayoutParams();
    			//设置宽度
    			lp.width = mScreentWidth;
    			convertView.setTag(holder);
    		}else {
    			holder = (ViewHolder) convertView.getTag();
    		}
            
            // String.valueOf turns a missing map value into the text "null", so the checks below
            // test for "null" as well as empty.
            final String planId = String.valueOf(listData.get(position).get("id")); 
            holder.foodName.setTag(planId);
            // colle, tvWarning and img_del are hidden on every bind, so a recycled row never shows
            // them from an earlier position.
            holder.colle.setVisibility(View.GONE);
            final String warninInfo = String.valueOf(listData.get(position).get("warningInfo")); 
            if(warninInfo!=null && !"".equals(warninInfo) && !"null".equals(warninInfo)){
            	holder.tvWarning.setVisibility(View.GONE);
            	holder.tvWarning.setText(warninInfo);
            }
            holder.tvWarning.setVisibility(View.GONE);
            final String icon = String.valueOf(listData.get(position).get("bring_item_ivFoodIconId")); 
            holder.img.setVisibility(View.VISIBLE);
            if(icon==null || "".equals(icon) || "0".equals(icon) || "null".equals(icon)){
            	holder.img.setBackgroundResource(R.drawable.friend);
            }else{//不是默认图片
            	// The icon's part before the first dot picks the source: a numeric prefix loads
            	// the file from the SD card through FileUtil, and any other prefix goes through
            	// the image cache.
            	String indexImg = icon.substring(0, icon.indexOf(".")) ;
            	if(StringUtil.isNumeric(indexImg)){
	           		 BitmapDrawable bitmapDrawable =  FileUtil.getImageFromSdCard(icon) ;
	           		holder.img.setBackground(bitmapDrawable);
	            }else{
	            	mImageWorker.loadBitmap("http://images.example:37962/hm/foodOrSportImg/" + icon, holder.img);
	            }
            }
            String foodName = String.valueOf(listData.get(position).get("bring_item_tvFoodNameId")); 
            // Names are parsed as HTML, so markup in the stored content is rendered instead of
            // shown as text.
            holder.foodName.setText(Html.fromHtml(foodName));
            holder.info.setVisibility(View.VISIBLE);
            String weight = String.valueOf(listData.get(position).get("bring_item_tvFoodWeightId")); 
            // Shows the preformatted weight or duration and calorie text built in getListViewData.
            holder.info.setText(weight);
            holder.img_del.setVisibility(View.GONE);
            return convertView;
        }
        
        /**
         * Caches one row's looked-up views, so a reused row skips findViewById.
         */
        public final class ViewHolder{ 
        	public TextView foodName ;
        	public TextView info ;
        	public View action;
    		public View content;
        	public ImageButton img_del ;
        	public ImageView img ;
        	public ImageView colle;
        	public ImageView imgWarning ;
        	public TextView tvWarning ;
        	public HorizontalScrollView hSView;
        }
    }
	
}
