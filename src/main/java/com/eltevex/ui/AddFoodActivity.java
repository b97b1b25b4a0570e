/*
 * Screen for adding a food with a name, a description and a picture. The picture comes from a
 * bottom popup that offers the gallery or the camera. onActivityResult decodes the returned data
 * into a BitmapModel, shows it in the image view and writes it to a file whose name is kept on the
 * model. Save first validates both text fields through their annotations. Only when validation
 * succeeds does it hand over to AddFoodPresenter, which is given this activity as its view and
 * reports back through success, setNameError or failError.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.dialog.SelectPicPopupWindow;
import com.eltevex.presenter.AddFoodPresenter;
import qmw.lib.util.BitmapModel;
import com.eltevex.ui.inter.IAddFoodView;
import com.eltevex.util.BitmapUtil;

import qmw.jf.R;
import qmw.lib.validate.saripaar.annotation.Length;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.QMWEditText;

public class AddFoodActivity extends BaseActivity implements View.OnClickListener,IAddFoodView {
	/**
	 * Both text fields must hold 1 to 50 characters; failures show the messages named in these
	 * annotations.
	 */
	@InjectView(R.id.add_food_name)@Length(min=1,max=50,messageResId = R.string.add_food_nameLengthError) @NotEmpty(messageResId = R.string.add_food_nameError)
	public QMWEditText add_food_name;
	@InjectView(R.id.add_food_name_desc)@Length(min=1,max=50,messageResId = R.string.add_food_descLengthError) @NotEmpty(messageResId = R.string.add_food_descError)
	public QMWEditText add_food_name_desc;
	@InjectView(R.id.add_food_pic)  
	public ImageView add_food_pic;
	@InjectView(R.id.btnAddFoodSave)  
	public Button btnAddFoodSave;
	private AddFoodPresenter foodPre;
	private SelectPicPopupWindow menuWindow;
	/**
	 * Set by onActivityResult and returned by getBitmapModel; it is null until a picture is
	 * picked, and null when the last decode produced nothing.
	 */
	private BitmapModel bitMapModel;
	@Override
	public int getContentViewLayoutResId() {
		return R.layout.add_food;
	}
	@Override
	public int getPageTitleContent() {
		return R.string.title_addfood;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void init() {
		add_food_pic.setOnClickListener(this);
		btnAddFoodSave.setOnClickListener(this);
		// The activity serves as both the context and the view for the presenter.
		foodPre = new AddFoodPresenter(this,this);
		foodPre.init();
	}
	
	@Override
	public void onClick(View v) {
		// Each action is dispatched from the ClickAnimation callback passed to animateClickView,
		// not straight from this handler.
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.add_food_pic:
					menuWindow = new SelectPicPopupWindow(AddFoodActivity.this, itemsOnClick);
		    		//显示窗口
		    		menuWindow.showAtLocation((View) AddFoodActivity.this.findViewById(R.id.add_food_main), Gravity.BOTTOM
		    				| Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
					break;
				case R.id.btnAddFoodSave:
					// Validating does not save anything by itself; the save happens in
					// onValidationSucceeded.
					AddFoodActivity.this.validator.validate();
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void onValidationSucceeded() {
		foodPre.save();
	}

	/**
	 * Request code 0 means the gallery and 1 the camera; onActivityResult branches on these same
	 * values.
	 */
	private android.view.View.OnClickListener itemsOnClick = new android.view.View.OnClickListener(){
        public void onClick(View v) {
        	menuWindow.dismiss();//退出提醒框
            switch (v.getId()) {
                case R.id.btn_pick_photo://选择相册，获取相册图片数据；
                	Intent intent0 = new Intent(Intent.ACTION_GET_CONTENT);
                	intent0.addCategory(Intent.CATEGORY_OPENABLE);
                    intent0.setType("image/*");
                    startActivityForResult(intent0, 0);
                    break;
                case R.id.btn_take_photo://拍照，获取照相图片资源；
                	Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
                	startActivityForResult(cameraIntent, 1);
                    break;
                default:
                    break;
            }
           
        }

    };
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// With no result data only the toast is shown; bitMapModel and the displayed picture keep
		// their previous values.
		if(data == null){
			Toast.makeText(AddFoodActivity.this, getString(R.string.add_food_img_error), Toast.LENGTH_LONG).show();
		}else{
			// Any other request code leaves bitMapModel as it was, and the checks below then act
			// on that earlier value.
			if(requestCode == 0){
				bitMapModel = BitmapUtil.handlePicure(data, AddFoodActivity.this);
			}else if(requestCode == 1){
				bitMapModel = BitmapUtil.handleCremare(data);
			}
			// On a failed decode the placeholder image is shown again while bitMapModel stays
			// null, so getBitmapModel reports no picture.
			if(bitMapModel == null){
				Toast.makeText(AddFoodActivity.this, getString(R.string.add_food_img_error), Toast.LENGTH_LONG).show();
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_new_add);
				setAddFoodPic(bitmap);
			}else{
				setAddFoodPic(bitMapModel.getBitmap());
				// The file name is set on the model after the bitmap has been written, so later
				// calls to getBitmapModel return both the bitmap and its file.
				String fileName = BitmapUtil.createFile(bitMapModel.getBitmap());
				bitMapModel.setFileName(fileName);
			}
		}
	}

	@Override
	public void startLoading(String message) {
		super.startLoading(message);
	}

	@Override
	public void stopLoading() {
		super.stopLoading();
	}

	@Override
	public void success(String data) {
		Toast.makeText(AddFoodActivity.this, getString(R.string.add_food_save_success), Toast.LENGTH_LONG).show();
		backToFood();
	}

	@Override
	public void setNameError() {
		Toast.makeText(AddFoodActivity.this, getString(R.string.add_food_save_error), Toast.LENGTH_LONG).show();
	}

	@Override
	public void failError() {
		Toast.makeText(AddFoodActivity.this, getString(R.string.server_exception), Toast.LENGTH_LONG).show();
	}

	@Override
	public void setAddFoodName(String value) {
		this.add_food_name.setText(value);
	}

	@Override
	public String getAddFoodName() {
		return this.add_food_name.getText().toString();
	}

	@Override
	public void setAddFoodDesc(String value) {
		this.add_food_name_desc.setText(value);
	}

	@Override
	public String getAddFoodDesc() {
		return this.add_food_name_desc.getText().toString();
	}

	@Override
	public void setAddFoodPic(Bitmap imageId) {
		this.add_food_pic.setImageBitmap(imageId);
	}

	@Override
	public BitmapModel getBitmapModel() {
		return this.bitMapModel;
	}
	private void backToFood(){
		finish();
	}
	@Override
	public void onBackPressed() {
		backToFood();
	}
}
