/*
 * Lets the user create a new food, recipe or sport entry. It fills a category spinner from the
 * local database, collects a name, a description and an optional photo, posts the entry to the
 * server, and on success caches it locally before returning to BringFoodListActivity. addType,
 * read from preferences in onStart, chooses the sport branch or the food branch throughout. status
 * first selects which food categories load and is later overwritten with the code sent in the
 * save. Preference keys carry the typed name and spinner positions across a trip to the camera or
 * gallery, and intentUrl clears them. A save flows through save, validator.validate,
 * onValidationSucceeded, the HTTP post and postObjectHandler, in that order.
 */
package qmw.jf.activitys.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiFoodEntity;
import com.eltevex.health.api.entity.ApiSportEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.dialog.CommonAlertDialogGuide;
import qmw.jf.entity.TableFoodEntity;
import qmw.jf.entity.TableFoodTypeEntity;
import qmw.jf.entity.TableSportEntity;
import qmw.jf.entity.TableSportTypeEntity;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Select;
import qmw.lib.util.BitmapModel;
import qmw.lib.util.BitmapUtil;
import qmw.lib.util.DateUtil;
import qmw.lib.util.StringUtil;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.validate.saripaar.annotation.Size;
import qmw.lib.view.widget.QMWEditText;

/**
 * sputil and validator are not declared here, so they come from HealthBaseActivity.
 */
public class BringFoodOrSportAddActivity extends HealthBaseActivity {// 添加食物或运动

	@InjectView(R.id.top_have_save_titleId)
	TextView textTitle;
	/**
	 * These NotEmpty and Size rules are checked when save() calls validator.validate(), and
	 * onValidationSucceeded runs after it.
	 */
	@NotEmpty(message = "名称不能为空！")
	@Size(min = 1, max = 50, message = "名称只能输入50个字！")
	@InjectView(R.id.food_sport_add_etAddFoodNameId)
	QMWEditText etFoodName; // 食物名称
	@NotEmpty(message = "描述不能为空！")
	@Size(min = 1, max = 50, message = "描述只能输入50个字！")
	@InjectView(R.id.food_sport_add_etAddFoodDescriptionId)
	QMWEditText etFoodDescription; // 描述

	@InjectView(R.id.food_sport_add_ivFoodPhotoId)
	ImageView ivIcon; // 头像图片

	@InjectView(R.id.top_have_save_btnSaveId)
	Button saveButton; // 保存头部
	@InjectView(R.id.saveId)
	Button saveBut; // 保存下部
	@InjectView(R.id.foodtype)
	LinearLayout foodtype; // 类型1
	@InjectView(R.id.food)
	RadioButton food; // 食物
	@InjectView(R.id.food2)
	RadioButton food2; // 菜谱
	@InjectView(R.id.sprinner)
	Spinner spinner; // 分类

	/**
	 * Holds the last photo taken or picked, and createFile writes it to storage.
	 */
	private Bitmap myBitmap; // 存储添加食物的图片
	/**
	 * Holds just the file name, a timestamp plus ".png", and no directory. It stays null until
	 * createFile runs, and a null value is sent and stored as is.
	 */
	private String addFoodOrSportIcon; // 添加食物的头像
	private String addFoodOrSportName; // 添加食物的名称
	private String addFoodOrSportDescription; // 添加食物的描述
	/**
	 * Set by the spinner listener through typeMap. It stays null until an item is selected.
	 */
	private String typeId; // 添加食物的类型id
	private ApiFoodEntity apiFood; // 添加食物参数实体对象
	private ApiSportEntity apiSport; // 添加运动参数实体对象
	private HttpClient httpClient; // 接口客户段
	private String userId = ""; // 当前登陆用户id
	/**
	 * Compared against "D01804", which the onStart comment marks as sport. Any other value takes
	 * the food path.
	 */
	private String addType; // 添加的食物还是运动类型
	/**
	 * Holds the category filter (D02101 or D02102) while the screen is open. onValidationSucceeded
	 * replaces it with D01601 or D01603, and intentUrl reads those values.
	 */
	private String status; // 食物状态，接口定义的

	private List<String> typeList = new ArrayList<String>(); // spinner数据的大集合
	private ArrayAdapter<String> adapter; // spinner的adapter
	/**
	 * Keyed by display name. If two categories share a name, the last id wins, while typeList
	 * still shows both entries.
	 */
	private Map<String, String> typeMap = new HashMap<String, String>(); // spinner显示名称对应的类型id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, and ButterKnife.inject must come
		// after it so the views exist to be bound.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.food_sport_add);
		ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		
		super.onStart();
		HealthApplication applicationContext = (HealthApplication) getApplicationContext();
		// Setup runs only when setStartActivityName returns false for this class name. Otherwise
		// the views keep their layout defaults.
		boolean isStartLoad = HealthApplication.setStartActivityName(getClass()
				.getName());
		if (!isStartLoad) {
			// With the header button hidden, saves go through the lower saveBut.
			saveButton.setVisibility(View.GONE);
			userId = sputil.getValue("userId", null); // 获取用户id
			// 添加类型，D01804 为运动
			addType = sputil.getValue("isbreakfastlangch", "D01801");
			if ("D01804".equals(addType)) {
				initSportType();
			} else {// add food
				// status is set before initFood because initFood filters the category rows by it.
				if (food.isChecked()) {
					status = "D02101";
				} else {
					status = "D02102";
				}
				initFood();
			}
			initControllClick();// 设置类型切换及保存按钮监听
			getIntentValue(); // 根据类型改变页面的显示内容 标题，食物名称描述的里面提示
			// 优先使用之前保存的名称，否则使用搜索输入的内容
			String isSearchText = sputil.getValue("updateAddFoorSportName", "");
			if (isSearchText == null || "".equals(isSearchText)) {
				isSearchText = sputil.getValue("isSearText", "");
			}
			etFoodName.setText(isSearchText);
		}
	}

	/**
	 * 按状态初始化食物或菜谱的分类
	 */
	private void initFood() {
		// The list and map are rebuilt on every call, so switching between food and recipe never
		// mixes categories. An empty query result leaves the spinner with no items.
		typeList = new ArrayList<String>();
		typeMap = new HashMap<String, String>();

		List<TableFoodTypeEntity> tableFoodTypeEntityList = new Select()
				.from(TableFoodTypeEntity.class).where(" status = ?", status)
				.execute();
		if (tableFoodTypeEntityList != null && tableFoodTypeEntityList.size() > 0) {
			for (int i = 0; i < tableFoodTypeEntityList.size(); i++) {
				TableFoodTypeEntity tableFoodTypeEntity = tableFoodTypeEntityList
						.get(i);
				String foodTypeId = tableFoodTypeEntity.foodTypeId;
				String foodTypeName = tableFoodTypeEntity.foodTypeName;
				typeMap.put(foodTypeName, foodTypeId);
				typeList.add(foodTypeName);
			}
		}
		addDataAdapter();
	}

	/**
	 * 初始化运动的分类
	 */
	private void initSportType() {
		// Sport categories are loaded without a status filter.
		typeList = new ArrayList<String>();
		typeMap = new HashMap<String, String>();
		// Every row in the sport-type table becomes a spinner entry, in query order.
		List<TableSportTypeEntity> tableSportTypeEntityList = new Select()
				.from(TableSportTypeEntity.class).execute();
		if (tableSportTypeEntityList != null && tableSportTypeEntityList.size() > 0) {
			for (int i = 0; i < tableSportTypeEntityList.size(); i++) {
				TableSportTypeEntity tableSportTypeEntity = tableSportTypeEntityList
						.get(i);
				String foodTypeId = tableSportTypeEntity.sportTypeId;
				String foodTypeName = tableSportTypeEntity.sportTypeName;
				typeMap.put(foodTypeName, foodTypeId);
				typeList.add(foodTypeName);
			}
		}
		addDataAdapter();
	}

	/**
	 * 返回键或菜单键时返回列表页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// Back or menu calls intentUrl, which starts the list screen and finishes this one. The
		// super call still runs afterwards.
		if(KeyEvent.KEYCODE_BACK== keyCode || KeyEvent.KEYCODE_MENU == keyCode){
			intentUrl();
		}
		return super.onKeyDown(keyCode, event);
	 }

	/**
	 * spinner control Item select listener
	 */
	private AdapterView.OnItemSelectedListener mOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// The display string is the key into typeMap. The position is saved under a recipe key
			// or a food/sport key, so each mode restores its own selection.
			String strName = parent.getItemAtPosition(position).toString();
			typeId = typeMap.get(strName);
			if (food2.isChecked()) {
				sputil.setValue("updateMenuPosition", position);
			} else {
				sputil.setValue("updateAddFoorSportPosition", position);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	};

	private void initControllClick() {

		if ("D01804".equals(addType)) {

			initSportType();
		}
		// Only the checked=true event acts, so each switch reloads the categories once even though
		// the radio that loses its check also fires.
		food.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {// 是食物
					status = "D02101";
					initFood();
				}

			}
		});

		food2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {// 是菜单
					status = "D02102";
					initFood();
				}
			}
		});

		// The lower button takes the same path as the header button.
		saveBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	/**
	 * 此方法的主要功能是将spinner添加值并显示
	 */
	private void addDataAdapter() {
		// 数据适配器
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, typeList);
		// 设置样式
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(mOnItemSelectedListener);
		spinner.setVisibility(View.VISIBLE);
		// Restores the saved position for the current mode. For example, in recipe mode with
		// updateMenuPosition = 3, item 3 is selected. In sport mode status is not a recipe code,
		// so the food/sport key is used.
		int searchType = 0;
		if ("D02102".equals(status)) {
			searchType = sputil.getValue("updateMenuPosition", 0);
		} else {
			searchType = sputil.getValue("updateAddFoorSportPosition", 0);
		}

		spinner.setSelection(searchType);

	}

	/**
	 * 校验用户输入是否合格
	 * */
	private boolean validate() {
		// Only the cross-script check runs here. The name is checked first, so when both fields
		// fail, only the name field shakes. The method returns true only if both fields pass.
		boolean isValidate = false;
		addFoodOrSportName = etFoodName.getText().toString(); // 名称
		addFoodOrSportDescription = etFoodDescription.getText().toString();// 描述

		boolean isHas = StringUtil.hasCrossScriptRisk(addFoodOrSportName);
		if (isHas) {
			etFoodName.setShakeAnimation(getString(R.string.toast_food_sport_add_feifaName));
		} else if (StringUtil.hasCrossScriptRisk(addFoodOrSportDescription)) {
			etFoodDescription.setShakeAnimation(getString(R.string.toast_food_sport_add_descriptionfeifaLong));
		} else {
			isValidate = true;
		}

		return isValidate;
	}

	/**
	 * 调用校验保存方法 保存
	 */
	@OnClick(R.id.top_have_save_btnSaveId)
	public void save() {
		// Both save buttons land here, and nothing is posted until validation succeeds.
		validator.validate();
	}

	/**
	 * 调用API 新增保存
	 */
	@Override
	public void onValidationSucceeded() {

		// The networkType preference defaults to true. When it is false, a guide dialog appears
		// and nothing is sent.
		boolean isNetWork = sputil.getValue("networkType", true);
		if (!isNetWork) {
			CommonAlertDialogGuide guideDialog = new CommonAlertDialogGuide(this);
			guideDialog.exitActivity(
					getString(R.string.insertsurvey_dialog_network_message),
					getString(R.string.insertsurvey_dialog_success_clean), this);

		} else {
			if (validate()) {
				// The category codes are replaced by the save codes here, which the food entity
				// sends and intentUrl later reads.
				if (food.isChecked()) {

					status = "D01601";
				}
				if (food2.isChecked()) {// 菜谱

					status = "D01603";
				}

				if ("D01804".equals(addType)) {

					apiSport = new ApiSportEntity();
					// The same fixed weight strings are written to the local row in
					// addSportDataBase, so the server and local copies match.
					apiSport.setStartWeight("47");
					apiSport.setEndWeight("99");
					apiSport.setSportName(addFoodOrSportName);
					apiSport.setSpare(addFoodOrSportDescription);
					apiSport.setSportIcon(addFoodOrSportIcon);
					apiSport.setSportTypeId(typeId); // 运动的类型

					apiSport.setPostUserId(userId);
					apiSport.setStatus("D01701");
				} else {
					apiFood = new ApiFoodEntity();
					apiFood.setFoodName(addFoodOrSportName);
					apiFood.setSpare(addFoodOrSportDescription);
					apiFood.setFoodIcon(addFoodOrSportIcon);
					apiFood.setFoodTypeId(typeId); // 食物的类型

					apiFood.setStatus(status);
					apiFood.setPostUserId(userId);

				}

				saveFoodSportLisener();

			}
		}

	}

	/**
	 * 调用API保存
	 */
	private void saveFoodSportLisener() {

		// A client is created on each save, bound to postObjectHandler, and the endpoint is chosen
		// by addType.
		httpClient = HttpClient.getHttpClient(postObjectHandler,
				BringFoodOrSportAddActivity.this);
		if ("D01804".equals(addType)) {

			httpClient.post("saveSport", apiSport);
		} else {

			httpClient.post("saveFood", apiFood);
		}
	}

	/**
	 * 处理保存接口的返回，成功后写入本地数据库并跳转
	 */
	private HTTPHandler postObjectHandler = new HTTPHandler(BringFoodOrSportAddActivity.this) {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// The body is parsed into the same entity type that was posted, replacing apiSport or
			// apiFood. The local insert then takes the id and times from the server's reply and
			// everything else from the activity's fields. A nonzero errorCode shows the server's
			// message. Anything thrown, including a failed parse, shows the generic exceptionError
			// toast.
			try {
				// 将返回值对象序列化
				Gson gson = new Gson();
				if ("D01804".equals(addType)) {

					apiSport = gson.fromJson(new String(responseBody),
							ApiSportEntity.class);
					if (apiSport != null && apiSport.getErrorCode() != 0) {
						ToastDialog.normalToast(BringFoodOrSportAddActivity.this,
								apiSport.getErrorMessage());
					} else {
						// 检查本地数据库中是否已存在该数据
						String sportId = apiSport.getSportId();
						int count = new Select().from(TableSportEntity.class)
								.where(" sportId = ?", sportId).count();
						// If a row with the returned id already exists locally, nothing is
						// inserted and the screen stays open.
						if (count > 0) {
							ToastDialog.normalToast(BringFoodOrSportAddActivity.this,
									"新增的名称已经存在，请重新输入！");
						} else {
							// 新增到本地数据库
							addSportDataBase();
							// 新增成功后，将页面所有的添加的状态都恢复到初始状态
							sputil.setValue("updateAddFoorSportName", null);
							ToastDialog.normalToast(BringFoodOrSportAddActivity.this,
									"新增成功！");
							intentUrl();
						}
					}

				} else {

					apiFood = gson.fromJson(new String(responseBody),
							ApiFoodEntity.class);
					if (apiFood != null && apiFood.getErrorCode() != 0) {
						ToastDialog.normalToast(BringFoodOrSportAddActivity.this,
								apiFood.getErrorMessage());
					} else {
						// 检查本地数据库中是否已存在该数据
						String foodId = apiFood.getFoodId();
						// This is the same duplicate-id check as the sport branch, made against
						// the food table.
						int count = new Select().from(TableFoodEntity.class)
								.where(" foodId = ?", foodId).count();
						if (count > 0) {
							ToastDialog.normalToast(BringFoodOrSportAddActivity.this,
									"新增的名称已经存在，请重新输入！");
						} else {
							// 新增到本地数据库
							addFoodDataBase();
							// 新增成功后，将页面所有的添加的状态都恢复到初始状态
							sputil.setValue("updateAddFoorSportName", null);
							ToastDialog.normalToast(BringFoodOrSportAddActivity.this,
									"新增成功！");
							intentUrl();
						}

					}

				}
			} catch (Exception e) {
				ToastDialog.normalToast(BringFoodOrSportAddActivity.this,
						BringFoodOrSportAddActivity.this.getString(R.string.exceptionError));
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			// The base handler runs first, then the user sees the generic error toast.
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(BringFoodOrSportAddActivity.this,
					BringFoodOrSportAddActivity.this.getString(R.string.exceptionError));
		}
	};

	/**
	 * 新增运动成功后，将数据缓存在本地数据库
	 */
	private void addSportDataBase() {

		try {

			// Inserts one sport row inside a transaction. kcal "0.00" and spareTwo "0" are fixed
			// defaults for new entries.
			ActiveAndroid.beginTransaction();
			TableSportEntity tableSportEntity = new TableSportEntity();
			tableSportEntity.sportId = apiSport.getSportId();
			tableSportEntity.postTime = apiSport.getPostTime();
			tableSportEntity.modifyTime = apiSport.getModifyTime();
			tableSportEntity.sportTypeId = typeId; // 运动的类型
			tableSportEntity.sportIcon = addFoodOrSportIcon;
			tableSportEntity.spare = addFoodOrSportDescription;
			tableSportEntity.startWeight = "47";
			tableSportEntity.endWeight = "99";
			tableSportEntity.sportName = addFoodOrSportName;
			tableSportEntity.status = "D01701";
			tableSportEntity.postUserId = userId;
			tableSportEntity.modifyUserId = userId;
			tableSportEntity.isDelete = "D01302";
			tableSportEntity.kcal = "0.00"; // 热量
			tableSportEntity.spareTwo = "0";
			tableSportEntity.save();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * 新增食物成功后，将数据缓存在本地数据库
	 */
	private void addFoodDataBase() {

		try {

			// The food row mirrors the sport insert. status here already holds the save code set
			// in onValidationSucceeded.
			ActiveAndroid.beginTransaction();
			TableFoodEntity tableFoodEntity = new TableFoodEntity();
			tableFoodEntity.foodId = apiFood.getFoodId();
			tableFoodEntity.postTime = apiFood.getPostTime();
			tableFoodEntity.modifyTime = apiFood.getModifyTime();
			tableFoodEntity.foodName = addFoodOrSportName;
			tableFoodEntity.foodIcon = addFoodOrSportIcon;
			tableFoodEntity.spare = addFoodOrSportDescription;
			tableFoodEntity.foodTypeId = typeId; // 食物的类型
			tableFoodEntity.postUserId = userId;
			tableFoodEntity.modifyUserId = userId;
			tableFoodEntity.status = status;
			tableFoodEntity.foodKcal = "0.00"; // 食物的热量
			tableFoodEntity.isDelete = "D01302";
			tableFoodEntity.spareTwo = "0";
			tableFoodEntity.save();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * 返回上一页面
	 */
	@OnClick(R.id.top_have_save_btnExitId)
	public void intentUrl() {
		// Clearing these keys makes the next visit start fresh. bringFoodListType is written only
		// when status holds a save code, so leaving before any save keeps its earlier value.
		sputil.setValue("updateAddFoorSportName", null);
		sputil.setValue("updateAddFoorSportPosition", 0);
		sputil.setValue("updateMenuPosition", 0);
		if ("D01601".equals(status)) {

			sputil.setValue("bringFoodListType", "intentAddFood");
		} else if ("D01603".equals(status)) {
			sputil.setValue("bringFoodListType", "intentAddMenu");
		}
		Intent intent = new Intent(BringFoodOrSportAddActivity.this,
				BringFoodListActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 获取照相机照片
	 */
	@OnClick(R.id.food_sport_add_ivCamareId)
	public void doCremare() {
		// 点击时将输入的名称存入本地，回到当前页面时恢复
		String newFoodName = etFoodName.getText().toString();
		// The typed name is stored before leaving because onStart runs again on return and refills
		// etFoodName from this key.
		sputil.setValue("updateAddFoorSportName", newFoodName);

		Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
		// Request code 1 is routed to handleCremare in onActivityResult.
		startActivityForResult(getImageByCamera, 1);
	}

	/**
	 * 获取相册照片
	 */
	@OnClick(R.id.food_sport_add_ivPhotoId)
	public void doPicture() {
		// 点击时将输入的名称存入本地，回到当前页面时恢复
		String newFoodName = etFoodName.getText().toString();
		sputil.setValue("updateAddFoorSportName", newFoodName);

		Intent getImage = new Intent("android.intent.action.GET_CONTENT");
		getImage.addCategory(Intent.CATEGORY_OPENABLE);
		// Asks for any image type. Request code 0 is sent to handlePicure.
		getImage.setType("image/*");
		startActivityForResult(getImage, 0);
	}

	/**
	 * 照相机获取到照片显示
	 * 
	 * @param data
	 */
	private void handleCremare(Intent data) {
		if (data != null) {
			try {
				// The camera puts a Bitmap under the "data" extra. ivIcon is updated even when
				// data is null, and then it shows the previous bitmap or none.
				myBitmap = (Bitmap) data.getExtras().get("data");
				createFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		ivIcon.setImageBitmap(myBitmap);
	}

	/**
	 * 相册获取到照片显示
	 * 
	 * @param data
	 */
	private void handlePicure(Intent data) {
		if (data != null) {
			try {
				Uri selectedImage = data.getData();
				// The MediaStore DATA column gives a file path. A file that is not an image shows
				// a toast and leaves the icon and the stored name unchanged.
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String fileName = cursor.getString(columnIndex);
				cursor.close();
				// 检测是否是合这个格式的图片
				String fileType = BitmapUtil.getFileType(fileName);
				boolean isImage = BitmapUtil.isImage(fileType);
				if (isImage) {
					// The picked file is loaded through BitmapUtil.rateBitMap, and the result is
					// saved and shown.
					BitmapModel myBitmapModel = BitmapUtil.rateBitMap(fileName);
					myBitmap = myBitmapModel.getBitmap();
					createFile();
					ivIcon.setImageBitmap(myBitmap);
				} else {
					ToastDialog.normalToast(BringFoodOrSportAddActivity.this,
							getString(R.string.bring_addPlanError_img));
				}

			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
	}

	/**
	 * 将图片文件保存到SDcard
	 */
	private void createFile() {
		File file = new File("/sdcard/myImage/");
		file.mkdirs();// 创建文件夹
		// The pattern yyyyMMddHHmmss gives a 14-digit stem, so two photos taken in the same second
		// share one file name.
		String currentDate = DateUtil.getCurretDay("yyyyMMddHHmmss");
		String fileName = "/sdcard/myImage/" + currentDate + ".png";
		addFoodOrSportIcon = currentDate + ".png";
		try {
			FileOutputStream outputStream = new FileOutputStream(fileName);// 创建文件
			// The PNG quality value 100 is passed, and the file written is the one whose name
			// addFoodOrSportIcon now holds.
			myBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);// 压缩文件
			outputStream.close();// 关闭流

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are routed by request code alone, and each handler skips its work when data is
		// null.
		if (requestCode == 0) {
			handlePicure(data);
		}
		if (requestCode == 1) {
			handleCremare(data);
		}
	}

	/**
	 * 根据添加类型改变标题并替换提示文字
	 */
	private void getIntentValue() {
		// In sport mode the food/recipe radio row is hidden and the sport hints and title are
		// shown.
		if ("D01804".equals(addType)) {
			foodtype.setVisibility(View.GONE);
			etFoodName.setHint(R.string.sport_add_et_name_txt);
			etFoodDescription.setHint(R.string.sport_add_et_description_txt);
			textTitle.setText(getResources().getString(R.string.sport_add_titleView));
		} else {
			etFoodName.setHint(R.string.food_add_et_name_txt);
			etFoodDescription.setHint(R.string.food_add_et_description_txt);
			textTitle.setText(getResources().getString(R.string.food_add_titleView));
		}
	}

}
