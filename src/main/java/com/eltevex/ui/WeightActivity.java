/*
 * Lets the user enter a body weight with two NumberPickers, joined into one value with a decimal
 * point and shown in a label. init wires both buttons and both picker listeners, then calls
 * WeightPresenter.init. setDefaultOneValue and setDefaultTwoValue let the presenter set each
 * picker's range and start value. Next asks the presenter to save, which reads the pickers through
 * the two choose getters. success opens MainActivity, while failError and OnSaveError show toasts.
 * Previous and back both return to HeightActivity.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.WeightPresenter;
import com.eltevex.ui.inter.IWeightView;

import java.util.Locale;

import qmw.jf.R;
import qmw.lib.view.NumberPicker;

/**
 * 体重
 * 
 */
public class WeightActivity extends BaseActivity implements View.OnClickListener,
		IWeightView {
	
	@InjectView(R.id.weight_text)
	public TextView weight_text;

	@InjectView(R.id.weight_btn_pre)
	public Button pre;

	@InjectView(R.id.weight_none)
	public NumberPicker weight_none;

	@InjectView(R.id.weight_two)
	public NumberPicker weight_two;

	@InjectView(R.id.weight_btn_next)
	public Button next;
	
	private WeightPresenter weightPre;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.weight_layout;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_weight;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void init() {

		pre.setOnClickListener(this);
		next.setOnClickListener(this);

		weight_none.setFocusable(true);
		weight_none.setFocusableInTouchMode(true);

		weight_two.setFocusable(true);
		weight_two.setFocusableInTouchMode(true);

		// Both pickers call the same setTextValue, so the label reflects the pair whenever either
		// one changes.
		weight_none
				.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

					@Override
					public void onValueChange(NumberPicker picker,
							int oldVal, int newVal) {
						setTextValue();
					}
				});

		weight_two
				.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

					@Override
					public void onValueChange(NumberPicker picker,
							int oldVal, int newVal) {
						setTextValue();
					}
				});
		
		weightPre = new WeightPresenter(this,this);
		weightPre.init();
	}
	
	/**
	 * The label is the first value padded to two digits, a dot, the second value padded to two
	 * digits, then the unit. For example, 65 and 5 give "65.05". The padding is what makes 5 read
	 * as .05 rather than .5.
	 */
	private void setTextValue(){
		String valueStr = getChooseOneValue()+"."+getChooseTwoValue()+getString(R.string.weight_dp);
		setText(valueStr);
	}

	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.weight_btn_pre:
					backToHeight();
					break;

				case R.id.weight_btn_next:
					weightPre.save();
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
	public void setDefaultOneValue(int defaultValue,int min,int max) {
		// The range is applied before the value so that defaultValue is set against the new min
		// and max rather than the picker's earlier bounds.
		weight_none.setMaxValue(max);
		weight_none.setMinValue(min);
		weight_none.setValue(defaultValue);
	}

	@Override
	public void setDefaultTwoValue(int defaultValue,int min,int max) {
		weight_two.setMaxValue(max);
		weight_two.setMinValue(min);
		weight_two.setValue(defaultValue);
	}

	@Override
	public void setText(String text) {
		weight_text.setText(text);
	}

	@Override
	public String getChooseOneValue() {
		// %02d pads to at least two digits and leaves longer numbers as they are: 7 becomes "07"
		// and 123 stays "123". The digits follow the default locale.
		return String.format(Locale.getDefault(), "%02d",weight_none.getValue());
	}

	@Override
	public String getChooseTwoValue() {
		return String.format(Locale.getDefault(), "%02d",weight_two.getValue());
	}
	
	/**
	 * Opens HeightActivity and finishes this one. Both the previous button and back use this
	 * method.
	 */
	public void backToHeight(){
		Intent intent = new Intent(this,HeightActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		backToHeight();
	}

	@Override
	public void success(String message) {
		// The tab is set on MainActivity before it is started, then this screen finishes so back
		// does not return to it.
		MainActivity.setCurrentTab(-1);
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void failError() {
		// failError shows the generic server message, while OnSaveError shows a save-specific
		// message.
		Toast.makeText(this, getString(R.string.server_exception),Toast.LENGTH_LONG).show();
	}

	@Override
	public void OnSaveError() {
		Toast.makeText(this, getString(R.string.healthinfoo_saveError),Toast.LENGTH_LONG).show();
	}

}
