/*
 * Setup step that collects the user's age with a TuneWheel, placed between SexActivity and
 * HeightActivity. init, called on each start by BaseActivity, connects the wheel's change listener
 * to the age label and creates AgePresenter with this view. Through setDefaultValue, setAge and
 * getChooseValue the presenter can configure the wheel and read it. Next saves through the
 * presenter before moving on.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.AgePresenter;
import com.eltevex.ui.inter.IAgeView;
import com.eltevex.widget.TuneWheel;

import qmw.jf.R;

public class AgeActivity extends BaseActivity implements View.OnClickListener,
IAgeView {

	@InjectView(R.id.age_text)
	public TextView age_text;
	
	@InjectView(R.id.age_btn_next)
	public Button next;
	
	@InjectView(R.id.wheel_age)
	public TuneWheel wheel_age;
	
	@InjectView(R.id.age_btn_pre)
	public Button pre;
	
	private AgePresenter agePre;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.age_layout;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_age;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void init() {
		
		wheel_age.setValueChangeListener(new TuneWheel.OnValueChangeListener() {

			@Override
			public void onValueChange(float value) {
				// The wheel reports a float, and the cast truncates it, so 25.7 is shown as 25
				// followed by the age_dp suffix.
				int intValue = (int)value;
				setAge(String.valueOf(intValue)+getString(R.string.age_dp));
			}

		});
		
		pre.setOnClickListener(this);
		
		next.setOnClickListener(this);
		
		agePre = new AgePresenter(this, this);
		
		agePre.init();
	}

	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.age_btn_pre:
					backToSex();
					break;
				// save runs before navigation. The screen then finishes, so returning from
				// HeightActivity creates a fresh AgeActivity.
				case R.id.age_btn_next:
					agePre.save();
					Intent intent = new Intent(AgeActivity.this, HeightActivity.class);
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
	public void setDefaultValue(int defaultValue) {
		// The range bounds come from the age_min and age_max string resources, parsed with
		// Integer.valueOf, which throws NumberFormatException if either is not a plain integer.
		wheel_age.initViewParam(defaultValue, Integer.valueOf(getString(R.string.age_min)), Integer.valueOf(getString(R.string.age_max)), 10);
	}

	@Override
	public void setAge(String value) {
		age_text.setText(value);
	}

	@Override
	public float getChooseValue() {
		return wheel_age.getValue();
	}
	
	/**
	 * Starts a new SexActivity and finishes this one rather than popping the back stack. The back
	 * key and the previous button share this path.
	 */
	private void backToSex() {
		Intent intent = new Intent(AgeActivity.this, SexActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		backToSex();
	}

	@Override
	public void success(String message) {
		
	}

	@Override
	public void failError() {
		
	}

}
