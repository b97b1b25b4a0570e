/*
 * Screen for adding a sport entry: the user types a name and description, picks an image from the
 * camera or a gallery, and saves. BaseActivity inflates the layout, injects the fields and calls
 * init on start. init wires the click handlers and creates AddSportPresenter, handing it this
 * view. Tapping save runs the annotation-based validator, and its success callback passes the work
 * to the presenter. The image chosen in onActivityResult is kept in bitMapModel, which
 * getBitmapModel exposes, and results come back through success, setNameError and failError.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.dialog.SelectPicPopupWindow;
import com.eltevex.presenter.AddSportPresenter;
import qmw.lib.util.BitmapModel;
import com.eltevex.ui.inter.IAddSportView;
import com.eltevex.util.BitmapUtil;

import qmw.jf.R;
import qmw.lib.validate.saripaar.annotation.Length;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.QMWEditText;

public class AddSportActivity extends BaseActivity implements View.OnClickListener,
		IAddSportView {

	/**
	 * Validator rules: the field must be non-empty and 1 to 50 characters long, and each failed
	 * rule shows its own string resource.
	 */
	@NotEmpty(messageResId = R.string.add_food_nameError)
	@Length(min = 1, max = 50, messageResId = R.string.add_food_nameLengthError)
	@InjectView(R.id.add_sport_name)
	public QMWEditText add_sport_name;

	@InjectView(R.id.add_sport_pic)
	public ImageView add_sport_pic;

	@NotEmpty(messageResId = R.string.add_food_descError)
	@Length(min = 1, max = 50, messageResId = R.string.add_food_descLengthError)
	@InjectView(R.id.add_sport_name_desc)
	public QMWEditText add_sport_name_desc;

	@InjectView(R.id.btnAddSportSave)
	public Button btnAddSportSave;

	/**
	 * Created anew each time the image is tapped; itemsOnClick dismisses it before launching the
	 * chosen picker.
	 */
	private SelectPicPopupWindow menuWindow;

	private AddSportPresenter sportPre;

	/**
	 * Request code 1 is camera capture and 0 is gallery pick; onActivityResult branches on these
	 * same values.
	 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		public void onClick(View v) {
			menuWindow.dismiss();
			switch (v.getId()) {
			case R.id.btn_take_photo:
				Intent getImageByCamera = new Intent(
						"android.media.action.IMAGE_CAPTURE");
				startActivityForResult(getImageByCamera, 1);
				break;
			case R.id.btn_pick_photo:
				Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
				getImage.addCategory(Intent.CATEGORY_OPENABLE);
				getImage.setType("image/*");
				startActivityForResult(getImage, 0);
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Null until an image has been handled, and reassigned from BitmapUtil on each result, so a
	 * failed result leaves it null.
	 */
	private BitmapModel bitMapModel;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.add_sport;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_addsport;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void init() {
		add_sport_pic.setOnClickListener(this);
		btnAddSportSave.setOnClickListener(this);
		sportPre = new AddSportPresenter(this, this);
		sportPre.init();
	}

	@Override
	public void onClick(View v) {
		// The real action runs only after the scale-and-fade animation ends and the view has been
		// restored.
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.add_sport_pic:
					menuWindow = new SelectPicPopupWindow(
							AddSportActivity.this, itemsOnClick);
					// 显示窗口
					menuWindow.showAtLocation((View) findViewById(R.id.add_sport_main),
							Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					break;
				case R.id.btnAddSportSave:
					validator.validate();
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void onValidationSucceeded() {
		sportPre.save();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// With no data, only a toast is shown, and both the preview and bitMapModel stay
		// unchanged.
		if (data == null) {
			Toast.makeText(AddSportActivity.this,
					getString(R.string.add_food_img_error), Toast.LENGTH_LONG)
					.show();
			return;
		}
		if (requestCode == 0) {
			bitMapModel = BitmapUtil.handlePicure(data, this);
		} else if (requestCode == 1) {
			bitMapModel = BitmapUtil.handleCremare(data);
		}
		// When handling yielded nothing, the preview falls back to the img_new_add placeholder
		// while bitMapModel stays null, so getBitmapModel returns null.
		if (bitMapModel == null) {
			Toast.makeText(AddSportActivity.this,
					getString(R.string.add_food_img_error), Toast.LENGTH_LONG)
					.show();
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.img_new_add);
			setAddSportPic(bitmap);
			return;
		}
		setAddSportPic(bitMapModel.getBitmap());
		// The bitmap is written out, and the returned name is stored on the same model that
		// getBitmapModel exposes.
		String fileName = BitmapUtil.createFile(bitMapModel.getBitmap());
		bitMapModel.setFileName(fileName);
	}

	@Override
	public void startLoading(String content) {
		super.startLoading(content);
	}

	@Override
	public void stopLoading() {
		super.stopLoading();
	}

	/**
	 * Ignores message and shows a fixed success string, then finishes the activity.
	 */
	@Override
	public void success(String message) {
		Toast.makeText(AddSportActivity.this,
				getString(R.string.add_food_save_success), Toast.LENGTH_LONG)
				.show();
		backToSport();
	}

	@Override
	public void setNameError() {
		Toast.makeText(AddSportActivity.this,
				getString(R.string.add_food_save_error), Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void failError() {
		Toast.makeText(AddSportActivity.this,
				getString(R.string.server_exception), Toast.LENGTH_LONG).show();
	}

	@Override
	public void setAddSportName(String value) {
		add_sport_name.setText(value);
	}

	@Override
	public String getAddSportName() {
		return add_sport_name.getText().toString();
	}

	@Override
	public void setAddSportDesc(String value) {
		add_sport_name_desc.setText(value);
	}

	@Override
	public String getAddSportDesc() {
		return add_sport_name_desc.getText().toString();
	}

	@Override
	public void setAddSportPic(Bitmap imageId) {
		add_sport_pic.setImageBitmap(imageId);
	}

	@Override
	public BitmapModel getBitmapModel() {
		return bitMapModel;
	}

	private void backToSport() {
		finish();
	}

	@Override
	public void onBackPressed() {
		backToSport();
	}

}
