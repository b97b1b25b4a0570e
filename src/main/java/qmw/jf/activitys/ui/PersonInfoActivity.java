/*
 * Shows and edits the profile of the user whose id sputil holds. onStart builds the continent
 * tables and the email suggestion adapter, then requests the profile; searchObjectHandler parses
 * the reply into apiUserEntity and doResult fills the form. The icon can be replaced from the
 * gallery or the camera through startActivityForResult, which leaves a bitmap and its compressed
 * bytes in fields. Saving validates the form, copies the fields back into apiUserEntity and posts
 * it. postObjectHandler then caches some values in sputil and goes back through rtnPage.
 */
package qmw.jf.activitys.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiUserEntity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.SetActivity;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import com.eltevex.dialog.SelectPicPopupWindow;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.Base64;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.http.RequestParams;
import qmw.lib.util.BitmapModel;
import qmw.lib.util.BitmapUtil;
import qmw.lib.validate.saripaar.annotation.Email;
import qmw.lib.validate.saripaar.annotation.Max;
import qmw.lib.validate.saripaar.annotation.Min;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.widget.QMWAutoCompleteTextView;
import qmw.lib.view.widget.QMWEditText;

public class PersonInfoActivity extends HealthBaseActivity {
	/**
	 * Picture chosen on this screen. While it is non-null, doResult skips loading the stored icon,
	 * so a fresh pick is not overwritten.
	 */
	private Bitmap bitmap;
	/**
	 * Compressed bytes of the picked picture. savePersonInfoLisener uploads them only when this is
	 * set.
	 */
	private ByteArrayOutputStream userOutInputStream;
	@InjectView(R.id.top_no_save_titleId)
	TextView etTitle;//标题
	@InjectView(R.id.personpageone_tvUserNameId)
	TextView tvName;
	@InjectView(R.id.personpageone_ivUserIconId)
	ImageView ivUserIcon;
	@NotEmpty(message = "昵称不能为空！")
	@InjectView(R.id.personpageone_tvNickNameId)
	QMWEditText tvNickName;
	
	@Max(value = 70, message = "输入的年龄必须在12岁~70岁之间！")
	@Min(value = 12, message = "输入的年龄必须在12岁~70岁之间！")
	@NotEmpty(message = "年龄不能为空！")
	@InjectView(R.id.personpageone_etUserAgeId)
	QMWEditText etAge;
	
	@InjectView(R.id.personpageone_rbManId)
	RadioButton rdoSexMan;
	
	@InjectView(R.id.personpageone_rbWomanId)
	RadioButton rdoSexWoMan;
	
	@InjectView(R.id.personpagetwo_spannerCountryId)
	Spinner spinnerCountry;
	
	/**
	 * Built in doResult only after a profile reply; onValidationSucceeded refuses to save while it
	 * is still null.
	 */
	private ArrayAdapter<String> adapter;//声明一个ArrayAdapter对象 
	@Email
	@InjectView(R.id.personpageone_etEmailId)
	QMWAutoCompleteTextView autovEmail;
	
	@InjectView(R.id.personpagetwo_etQQId)
	QMWEditText etQq;
	
	@InjectView(R.id.personpagetwo_etWeiboId)
	QMWEditText etWeibo;

	@InjectView(R.id.personpageone_etAddressId)
	QMWEditText etAddress;
	private String userIcon;
	private SelectPicPopupWindow menuWindow; // 自定义弹出框类
	private String userId;
	private ApiUserEntity apiUserEntity = null;
	/**
	 * spinnerArray order must match the positions in sinnerPositionMap. For example, D02303 maps
	 * to 2, which is 北美洲 both in the array and in spinnerMap. initCountryCode fills all three.
	 */
	private String[] spinnerArray = null;
	private Map<String, String> spinnerMap = null;
	private Map<String, Integer> sinnerPositionMap = null;
	/**
	 * Suffixes appended to the typed name to build the email suggestions.
	 */
	String[] stringArray = new String[] { "@163.com", "@126.com","@qq.com",
			"@mail-one.example","@mail-two.example","@sina.com","@taobao.com"};
	MyAdatper autadapter=null;
	private String setIntentUrl;
	private String intentUrl;
	private HttpClient httpClient;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.personpageone);
        ButterKnife.inject(this);
    }
	
	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication applicationContext = (HealthApplication) getApplicationContext();
		// The setup below runs only when setStartActivityName returns false. Otherwise the screen
		// keeps the bare layout from onCreate.
		boolean isStartLoad=HealthApplication.setStartActivityName(this.getClass().getName());
		if(!isStartLoad){
			//得到网络类型 ，默认是WIFI类型
			boolean isNetWork=sputil.getValue("networkType", true);
			// When the stored network flag is false a guide dialog is shown, but setup and the
			// profile request still go on.
			if(!isNetWork){
				CommonAlertDialogGuide   guideDialog=new CommonAlertDialogGuide(this);
				guideDialog.exitActivity(this.getString(R.string.insertsurvey_dialog_network_message),this.getString(R.string.insertsurvey_dialog_success_clean),this);	
			}
			userId=sputil.getValue("userId", null);//得到SP中用户ID   
			intentUrl = getIntent().getStringExtra("personInfoUrlKey");//得到上一个Activity传递的值
			setIntentUrl = sputil.getValue("setUrlKey", null);
			etTitle.setText(this.getString(R.string.person_info));//设置标题
			tvNickName.clearFocus();
			// 初始化数据	
			initCountryCode();
			//初始下拉列表数据 
			initController();
			// This order is required. initCountryCode fills the maps that doResult reads, and
			// initController creates the email adapter before the request whose reply sets the
			// email text.
			setListener();
		}
	}
	
	/**
	 * 退出页面
	 */	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Menu both go through rtnPage before the default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK||KeyEvent.KEYCODE_MENU==keyCode) {
			rtnPage();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 退出，返回上一个页面
	 */
	@OnClick (R.id.top_no_save_btnExitId)
	public void rtnPage(){
		Intent  intent = new Intent();  
		// A non-null setUrlKey preference wins over the extra. Otherwise only the three listed
		// extra values lead to PersonMainActivity, and the extra is passed on to it.
		if(setIntentUrl !=null){
			intent.setClass(this, SetActivity.class);	
		}else if(intentUrl != null && (intentUrl.equals("intentBringMain")||intentUrl.equals("intentMenuListMain"))){
			intent.setClass(this, PersonMainActivity.class); 
			intent.putExtra("personInfoUrlKey", intentUrl);
		}else if(intentUrl != null && intentUrl.equals("intentMenuListMainList")){
			intent.setClass(this, PersonMainActivity.class); 
			intent.putExtra("personInfoUrlKey", intentUrl);
		}
		startActivity(intent) ;  
		this.finish();
	}
	
	/**
	 * Builds the continent names shown in the spinner and two lookups: name to code, used for
	 * saving, and code to spinner position, used for loading.
	 */
	private void initCountryCode() {
		spinnerArray=new String[]{"亚洲","欧洲","北美洲","南美洲","非洲","大洋洲","南极洲"};//创建一个数组
		spinnerMap=new HashMap<String,String>();
		spinnerMap.put("亚洲", "D02301");
		spinnerMap.put("欧洲", "D02302");
		spinnerMap.put("北美洲", "D02303");
		spinnerMap.put("南美洲", "D02304");
		spinnerMap.put("非洲", "D02305");
		spinnerMap.put("大洋洲", "D02306");
		spinnerMap.put("南极洲", "D02307");
		
		sinnerPositionMap=new HashMap<String,Integer>();
		sinnerPositionMap.put("D02301", 0);
		sinnerPositionMap.put("D02302", 1);
		sinnerPositionMap.put("D02303", 2);
		sinnerPositionMap.put("D02304", 3);
		sinnerPositionMap.put("D02305", 4);
		sinnerPositionMap.put("D02306", 5);
		sinnerPositionMap.put("D02307", 6);
	}
	
	/**
	 * True while the email box holds the loaded email, or is empty when no email was loaded. The
	 * watcher then skips suggestions, so filling the form from the reply does not pop up the
	 * dropdown.
	 */
	private boolean isLoad=true;
	private void initController() {
		autovEmail.addTextChangedListener(new TextWatcher() {
			
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			public void afterTextChanged(Editable s) {
				String input=s.toString();
				
				if(apiUserEntity != null && apiUserEntity.getEmail() != null && !"".equals(apiUserEntity.getEmail())){
					if(apiUserEntity.getEmail().equals(input)){
						isLoad=true;
					}else{
						isLoad=false;
					}
				}else {
					if(input ==null || "".equals(input)){
						isLoad=true;
					}else{
						isLoad=false;
					}
				}
				
				// Example: typing "ann" or "ann@q" fills the list with "ann" plus each suffix in
				// stringArray. Clearing a loaded email empties the list but still calls
				// showDropDown.
				if(!isLoad){
					autadapter.mList.clear();
					if (input.length() > 0) {
						if (input.indexOf("@") == -1) {
							for (int i = 0; i < stringArray.length; i++) {
								autadapter.mList.add(input + stringArray[i]);
							}
						} else {
							// Only the part before the first '@' is kept, so each suffix replaces
							// a half-typed domain.
							input = input.substring(0, input.indexOf("@"));
							for (int i = 0; i < stringArray.length; i++) {
								autadapter.mList.add(input + stringArray[i]);
							}
						}
					}
					autadapter.notifyDataSetChanged();
					autovEmail.showDropDown();
				}
			}
		});
		// A threshold of 1 lets the widget filter after one character, and MyAdatper's filter
		// returns the list unchanged.
		autovEmail.setThreshold(1);
		autadapter = new MyAdatper(this);
		autovEmail.setAdapter(autadapter);
	}
	
	/**
	 * 查询用户信息
	 */
	private void setListener() {
		// Requests the profile for userId, and searchObjectHandler receives the reply.
		RequestParams params = new RequestParams();
		params.put("userId",userId);
		httpClient = HttpClient.getHttpClient(this.searchObjectHandler, this);
		httpClient.get("searchUserByUserId/{userId}", params);
	}
	/**
	 * 操作结果
	 */
	private HTTPHandler searchObjectHandler=new HTTPHandler(this){
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] response) {
			try {
				Gson gson = new Gson();
				apiUserEntity = gson.fromJson(new String(response), ApiUserEntity.class);
				// Only errorCode 0 fills the form, and a non-zero code shows the server message.
				// Any exception while parsing or showing ends in the generic error toast.
				if(apiUserEntity != null && apiUserEntity.getErrorCode() == 0){
					doResult();
				}else{
					String errorMsg=apiUserEntity.getErrorMessage();
					ToastDialog.normalToast(PersonInfoActivity.this, errorMsg);
				}
			} catch (Exception e) {
				ToastDialog.normalToast(PersonInfoActivity.this, PersonInfoActivity.this.getString(R.string.exceptionError));
			}
		}

		@Override
		public void onFailure(int errorCode, Header[] headers, byte[] errorResponse,
				Throwable e) {
			super.onFailure(errorCode, headers, errorResponse, e);
			ToastDialog.normalToast(PersonInfoActivity.this, PersonInfoActivity.this.getString(R.string.exceptionError));
		}
	};
	
	/**
	 * doResult  查询成功，显示页面
	 */
	private void doResult() {
		if(apiUserEntity != null){
			tvName.setText(apiUserEntity.getPhone());//手机号
			tvNickName.setText(apiUserEntity.getNickName());//昵称
			//显示年龄
			etAge.setText(apiUserEntity.getAge());
			//显示性别
			String sex=apiUserEntity.getSex();
			// D01001 checks the male button and D01002 the female one. Any other value leaves both
			// buttons as laid out.
			if("D01001".equals(sex)){
				rdoSexMan.setChecked(true);
			}else if("D01002".equals(sex)){
				rdoSexWoMan.setChecked(true);
			}
			
	    	// The spinner gets its adapter only once a profile has loaded. Until then the save
	    	// path stops at its null check.
	    	adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerArray);
	    	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //构建下拉列表样式 
	    	spinnerCountry.setAdapter(adapter);
	    	//显示洲际
	    	if(apiUserEntity.getSpare() != null && !"".equals(apiUserEntity.getSpare())){
	    		// The stored continent code becomes a spinner index; for example, D02305 gives 4,
	    		// which is 非洲. An empty code keeps the first entry.
	    		int position=sinnerPositionMap.get(apiUserEntity.getSpare());
		    	spinnerCountry.setSelection(position,true);   //默认选中
	    	}
			//邮箱
	    	autovEmail.setText(apiUserEntity.getEmail());
			//QQ
			etQq.setText(apiUserEntity.getQqNumber());
			//微信
			etWeibo.setText(apiUserEntity.getWeiboNumber());
			//地址
			etAddress.setText(apiUserEntity.getAddress());
			// The id from sputil is written into the entity so the later modify post carries it.
			apiUserEntity.setUserId(userId);
			userIcon=apiUserEntity.getUserIconName();
			// The stored icon is fetched through the cached image worker only if no picture has
			// been picked here yet.
			if(bitmap == null){
				ImageWorker mImageWorker = ImageCacheUtil.getImageCache(getApplicationContext(), "userIcon", "usericon");
				mImageWorker.loadBitmap("http://health-host.example:37962/hm/userIcon/"+userIcon, ivUserIcon);
			}
		}
	}
	
	/**
	 * 显示本地图片
	 */
	@OnClick (R.id.personpageone_ivUserIconId)
	public void choosePicture() {
		// The soft keyboard is hidden first so it does not cover the picture chooser, which is
		// anchored at the bottom center of the page layout.
		View view = this.getWindow().peekDecorView(); 
		if (view != null) { 
		       InputMethodManager inputmanger = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE); 
		       inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0); 
		} 
		//实例化SelectPicPopupWindow  此按钮点击显示相机和本地相册页面
		menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
		//显示窗口
		menuWindow.showAtLocation((View) this.findViewById(R.id.personpageone_linearlayoutId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
	}
	
	/**
	 * 为弹出窗口实现监听类
	 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			//隐藏弹出窗口
			menuWindow.dismiss();
			// The ids pair with the request codes in onActivityResult: btn_take_photo opens the
			// gallery with code 0, and btn_pick_photo opens the camera with code 1.
			switch (v.getId()) {
			case R.id.btn_take_photo:// 相册
				doPicture();
				break;
			case R.id.btn_pick_photo:// 相机
				doCremare();
				break;
			default:
				break;
			}

		}

	};
	
	/**
	 * 拍照 获取图片
	 */
	private void doCremare() {
		Intent getImageByCamera = new Intent(
				"android.media.action.IMAGE_CAPTURE");
		// Code 1 routes the result to handleCremare.
		this.startActivityForResult(getImageByCamera, 1);
	}
	
	/**
	 * 从相册选择图片
	 */
	private void doPicture() {
	Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
	getImage.addCategory(Intent.CATEGORY_OPENABLE);
	getImage.setType("image/*");
	// Code 0 routes the result to handlePicure.
	startActivityForResult(getImage, 0);
	}
	
	/**
	 * 处理拍摄的照片
	 * @param data
	 */
	private void handleCremare(Intent data) {
		if (null != data) {
			try {
				Bundle bundle = data.getExtras();
				// An image-capture intent with no output target returns a small bitmap in the
				// "data" extra. compressImage supplies the bytes to upload, and the view shows the
				// bitmap without rounding. Any failure is only printed.
				bitmap = (Bitmap) bundle.get("data");
				BitmapModel temp = BitmapUtil.compressImage(bitmap);
				userOutInputStream = temp.getOutputStream();
				
				ivUserIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ivUserIcon.setImageBitmap(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 处理从相册选择的图片
	 * @param data
	 */
	private void handlePicure(Intent data) {
		if (null != data) {
			try {
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// The content URI is turned into a file path through the MediaStore DATA column.
				// The file type of that path then decides whether the picture is loaded.
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);  
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String fileName = cursor.getString(columnIndex);
				cursor.close();
				String fileType=BitmapUtil.getFileType(fileName);
				boolean isImage=BitmapUtil.isImage(fileType);
				if(isImage){
					// rateBitMap yields both the display bitmap and the upload bytes. Only the
					// displayed copy is rounded by toRoundBitmap.
					BitmapModel bitmapModel=BitmapUtil.rateBitMap(fileName);
					bitmap = bitmapModel.getBitmap();
					userOutInputStream = bitmapModel.getOutputStream();
					
					ivUserIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
					Bitmap bmBitmap=toRoundBitmap(bitmap);
					ivUserIcon.setImageBitmap(bmBitmap);
				}else{
					ToastDialog.normalToast(this, getString(R.string.bring_addPlanError_img));
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Dispatch goes by request code alone, and each handler does nothing when data is null.
		if (requestCode == 0) {
			handlePicure(data);
		} else if (requestCode == 1) {
			handleCremare(data);
		}
	}
	/**
	 * 转换成圆形图片 
	 * @param bitmap
	 * @return
	 */
	public Bitmap toRoundBitmap(Bitmap bitmap) {
		// Crops the largest square from the image and masks it to a circle. A portrait or square
		// image keeps its top square, and a landscape image keeps its centered square.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float roundPx;
		float left,top,right,bottom,dst_left,dst_top,dst_right,dst_bottom;
		if (width <= height) {
			roundPx = width / 2;
			left = 0;
			top = 0;
			right = width;
			bottom = width;
			height = width;
			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {
			roundPx = height / 2;
			// Example: a 300x200 image gives a clip of 50 and a source rect (50,0)-(250,200). That
			// rect is drawn into a 200x200 output with a corner radius of 100, which makes a full
			// circle.
			float clip = (width - height) / 2;
			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;
			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final Paint paint = new Paint();
		final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
		final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
		final RectF rectF = new RectF(dst);
		paint.setAntiAlias(true);
		// The output starts fully transparent and the rounded rect is drawn as a mask. SRC_IN then
		// keeps the bitmap only where the mask is, so the corners stay transparent.
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;
	}
	
	/**
	 * 保存用户信息
	 */
	@OnClick (R.id.person_info_btnAdd)
	public void saveUserInfo() {
		// The field annotations hold the rules: the nickname is required, and the age is required
		// and must be 12 to 70. The save carries on in onValidationSucceeded.
		validator.validate();
	}
	
	@Override
	public void onValidationSucceeded() {
		String nickName=tvNickName.getText().toString();
		String age=etAge.getText().toString();
		String email=autovEmail.getText().toString();
		String qq=etQq.getText().toString();
		String weibo=etWeibo.getText().toString();
		if(weibo != null && !"".equals(weibo) && (weibo != null && weibo.indexOf("@") == -1 ||  weibo.indexOf(".") == -1)){
			etWeibo.setShakeAnimation(this.getString(R.string.personInfo_weibo));
			return;
		}
		String address=etAddress.getText().toString();
		// apiUserEntity and the spinner adapter are set only by a successful load, so saving
		// before the load has finished only shows an error.
		if(apiUserEntity == null || adapter == null){
			ToastDialog.normalToast(this, this.getString(R.string.exceptionError));
			return;
		}
		// Fields are copied into the loaded entity, so values the form does not show keep their
		// server values in the post.
		apiUserEntity.setNickName(nickName);
		apiUserEntity.setAge(age);
		//性别
		if(rdoSexMan.isChecked()){
			apiUserEntity.setSex("D01001");
		}
		// With neither button checked, the loaded sex is kept.
		if(rdoSexWoMan.isChecked()){
			apiUserEntity.setSex("D01002");
		}
		//国家
		String country=spinnerCountry.getSelectedItem().toString();
		
		// The visible continent name is mapped back to its code; for example, 欧洲 becomes D02302.
		String country1=spinnerMap.get(country);
		apiUserEntity.setSpare(country1);
		//邮箱
		apiUserEntity.setEmail(email);
		//qq
		apiUserEntity.setQqNumber(qq);
		//微信
		apiUserEntity.setWeiboNumber(weibo);
		//地址
		apiUserEntity.setAddress(address);
		
		//得到网络类型 ，默认是WIFI类型
		boolean isNetWork=sputil.getValue("networkType", true);
		// When the stored network flag is false, nothing is posted and the guide dialog is shown
		// instead.
		if(!isNetWork){
			CommonAlertDialogGuide   guideDialog=new CommonAlertDialogGuide(this);
			guideDialog.exitActivity(this.getString(R.string.insertsurvey_dialog_network_message),this.getString(R.string.insertsurvey_dialog_success_clean),this);	
		}else{
			savePersonInfoLisener();
		}
	}
	/**
	 * 保存用户信息
	 */
	private void savePersonInfoLisener() {
		// Only a newly picked picture is sent, Base64-encoded into the icon name field. Otherwise
		// the loaded icon name goes back unchanged.
		if(userOutInputStream != null){
			byte[] buffer = userOutInputStream.toByteArray();
			userIcon = Base64.encodeToString(buffer, 0, buffer.length, 0);
			apiUserEntity.setUserIconName(userIcon);
		}
		httpClient = HttpClient.getHttpClient(postObjectHandler, this);
		httpClient.post("modifyUserInfo", apiUserEntity);
	}
	/**
	 * 操作结果
	 */
	private HTTPHandler postObjectHandler=new HTTPHandler(this){
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] response) {
			try {
				Gson gson = new Gson();
				ApiConclusionEntity apiConclusionEntity = gson.fromJson(new String(response), ApiConclusionEntity.class);
				// A non-zero errorCode shows the server message. Otherwise the returned icon name
				// and the saved sex, age and nickname are cached in sputil before returning to the
				// previous page. Any exception ends in the generic error toast.
				if(apiConclusionEntity != null && apiConclusionEntity.getErrorCode() != 0){
					ToastDialog.normalToast(PersonInfoActivity.this, apiConclusionEntity.getErrorMessage());
				}else{
					sputil.setValue("userIconName", apiConclusionEntity.getUserIconName());
					
					sputil.setValue("userSex", apiUserEntity.getSex());//保存用户的性别
					sputil.setValue("userAge", apiUserEntity.getAge());
					sputil.setValue("userName", apiUserEntity.getNickName());
					
					ToastDialog.normalToast(PersonInfoActivity.this, PersonInfoActivity.this.getString(R.string.personmain_toast_info));
					rtnPage();
				}
			} catch (Exception e) {
				ToastDialog.normalToast(PersonInfoActivity.this, PersonInfoActivity.this.getString(R.string.exceptionError));
			}
			
		}

		@Override
		public void onFailure(int errorCode, Header[] headers, byte[] errorResponse,
				Throwable e) {
			super.onFailure(errorCode, headers, errorResponse, e);
			ToastDialog.normalToast(PersonInfoActivity.this, PersonInfoActivity.this.getString(R.string.exceptionError));
			
		}
	};
	
	/**
	 * Suggestion adapter for the email box. The watcher in initController fills mList directly,
	 * and each row is a plain black TextView.
	 */
	class MyAdatper extends BaseAdapter implements Filterable {

		List<String> mList;
		private Context mContext;
		private MyFilter mFilter;

		public MyAdatper(Context context) {
			this.mContext = context;
			mList = new ArrayList<String>();
		}

		@Override
		public int getCount() {
			return mList == null ? 0 : mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList == null ? null : mList.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are created once and then reused through convertView.
			if (convertView == null) {
				TextView tv = new TextView(mContext);
				tv.setTextColor(Color.BLACK);
				tv.setTextSize(20);
				convertView = tv;
			}
			TextView txt = (TextView) convertView;
			txt.setText(mList.get(position));
			return txt;
		}

		@Override
		public Filter getFilter() {

			// One filter is created on first use and then shared.
			if (mFilter == null) {
				mFilter = new MyFilter();
			}
			return mFilter;
		}

		private class MyFilter extends Filter {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// Returns the current list unchanged whatever the constraint, so the widget shows
				// exactly what the watcher built.
				FilterResults results = new FilterResults();
				if (mList == null) {
					mList = new ArrayList<String>();
				}
				results.values = mList;
				results.count = mList.size();

				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {

				// An empty result invalidates the data set, and a non-empty one refreshes it.
				if (results.count > 0) {
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}

			}

		}
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        // StatService.onResume here pairs with StatService.onPause below, so each period the page
        // is in front is reported.
        StatService.onResume(this);
    }
	@Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
