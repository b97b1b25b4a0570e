/*
 * Setup step that collects height in whole centimetres on a NumberPicker, between AgeActivity and
 * WeightActivity. init connects the picker's change listener to the height label and hands this
 * view to HeightPresenter. Heights travel as strings with a decimal point: setDefaultValue strips
 * it, and getChooseValue restores it as .00. Previous or back opens a new AgeActivity, and next
 * saves through the presenter before opening WeightActivity.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.HeightPresenter;
import com.eltevex.ui.inter.IHeightView;

import qmw.jf.R;
import qmw.lib.view.NumberPicker;

public class HeightActivity extends BaseActivity implements View.OnClickListener,
		IHeightView {

	@InjectView(R.id.height_text)
	public TextView height_text;

	@InjectView(R.id.height_btn_pre)
	public Button pre;

	@InjectView(R.id.height_btn_next)
	public Button next;

	@InjectView(R.id.number_height)
	public NumberPicker number_height;

	private HeightPresenter heightPre;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.height_layout;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_height;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void init() {
		number_height
				.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
					@Override
					public void onValueChange(NumberPicker picker, int oldVal,
							int newVal) {
						// Appends a fixed .00 and the cm_dp suffix, so 170 is shown as 170.00
						// followed by that suffix.
						String value = String.valueOf(newVal) + ".00"
								+ getString(R.string.cm_dp);
						setHeight(value);
					}
				});
		number_height.setFocusable(true);
		number_height.setFocusableInTouchMode(true);
		pre.setOnClickListener(this);
		next.setOnClickListener(this);
		heightPre = new HeightPresenter(this, this);
		heightPre.init();
	}

	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.height_btn_pre:
					backToAge();
					break;
				case R.id.height_btn_next:
					heightPre.save();
					Intent intent = new Intent(HeightActivity.this,
							WeightActivity.class);
					startActivity(intent);
					finish();
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void startLoading(String content) {
		super.startLoading(content);
	}

	@Override
	public void stopLoading() {
		super.stopLoading();
	}

	@Override
	public void success(String message) {

	}

	@Override
	public void failError() {

	}

	@Override
	public void setDefaultValue(String defaultValue) {
		// The min, max and default strings must each contain a '.', because only the part before
		// it is kept. For example, a default of 172.50 sets the picker to 172, and a string
		// without '.' makes substring throw.
		String minValue = getString(R.string.height_min);
		minValue = minValue.substring(0, minValue.indexOf("."));
		String maxValue = getString(R.string.height_max);
		maxValue = maxValue.substring(0, maxValue.indexOf("."));
		number_height.setMinValue(Integer.valueOf(minValue));
		number_height.setMaxValue(Integer.valueOf(maxValue));
		String intPart = defaultValue.substring(0, defaultValue.indexOf("."));
		number_height.setValue(Integer.valueOf(intPart));
	}

	@Override
	public void setHeight(String value) {
		height_text.setText(value);
	}

	@Override
	public String getChooseValue() {
		// The picker holds only integers, so the fraction is always .00; for example, 165 becomes
		// 165.00.
		return String.valueOf(number_height.getValue()) + ".00";
	}

	private void backToAge() {
		Intent intent = new Intent(HeightActivity.this,
				AgeActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		backToAge();
	}
}
