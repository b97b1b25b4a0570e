/*
 * A settings screen with two seek bars. One sets a sensitivity and shows it as its raw progress.
 * The other sets a stride length and shows it in centimetres. init creates SetStepPresenter and
 * calls its init, and the setters such as setSeekBarStep let the presenter fill the screen. Only
 * after that are the seek-bar listeners attached. On save the presenter reads getSeekBarStepSen
 * and getSeekBarStep and reports through saveSuccess, saveError or saveHttpError. Back always goes
 * to SetActivity.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.SetStepPresenter;
import com.eltevex.ui.inter.ISetStepView;

import qmw.jf.R;

public class SetStepActivity extends BaseActivity implements ISetStepView,
		View.OnClickListener {
	@InjectView(R.id.set_step_sensitivity)
	public TextView set_step_sensitivity;
	
	@InjectView(R.id.set_step_sen)
	public SeekBar set_step_sen;
	
	@InjectView(R.id.set_step_cm_setvalue)
	public SeekBar set_step_cm_setvalue;
	
	@InjectView(R.id.set_step_save)
	public Button set_step_save;
	
	@InjectView(R.id.set_step_cm_value)
	public TextView set_step_cm_value;
	
	private SetStepPresenter pre;
	/**
	 * Stride in cm from the stride seek bar, set with its progress.
	 */
	private int stepProgress;
	
	
	
	@Override
	public int getContentViewLayoutResId() {
		return R.layout.set_step;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_set_step;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void init() {
		
		// pre.init runs before listener(). Any setProgress the presenter makes during init
		// therefore reaches no listener, which is why setSeekBarStep computes stepProgress itself.
		pre = new SetStepPresenter(this, this);
		pre.init();
		
		set_step_save.setOnClickListener(this);
		
		listener();
	}
	
	private void listener(){
		set_step_sen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The sensitivity label shows the raw progress with no scaling. For example,
				// progress 7 shows "7".
				set_step_sensitivity.setText(progress+"");
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				
			}
			
		});
		
		set_step_cm_setvalue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The stride is 40 cm plus 5 cm per progress step. Progress 0 gives 40 and
				// progress 10 gives 90. The label appends the cm unit string.
				stepProgress = 40+progress*5;
				set_step_cm_value.setText(stepProgress+""+getString(R.string.cm_dp));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
		});
	}

	@Override
	public void onClick(View v) {
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.set_step_save:
					// Save does no local validation. The presenter reads the current values back
					// through the two getters below.
					pre.save();
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void failError() {
		
	}

	@Override
	public void success(String message) {
		
	}

	@Override
	public void saveSuccess() {
		Toast.makeText(this, getString(R.string.set_step_save_success),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void saveError() {
		Toast.makeText(this, getString(R.string.set_step_save_error),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void saveHttpError() {
		Toast.makeText(this, getString(R.string.server_exception),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, SetActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void setStepSen(String value) {
		set_step_sensitivity.setText(value);
	}

	@Override
	public void setSeekBarStepSen(int value) {
		set_step_sen.setProgress(value);
	}

	@Override
	public void setStep(String value) {
		set_step_cm_value.setText(value);
	}

	/**
	 * This must use the same formula as the stride listener: value 6 gives progress 6 and
	 * stepProgress 70. Once the listener is attached, a changed progress also fires
	 * onProgressChanged, which rewrites the label with the same number.
	 */
	@Override
	public void setSeekBarStep(int value) {
		set_step_cm_setvalue.setProgress(value);
		stepProgress = 40 + value * 5;
	}

	@Override
	public int getSeekBarStepSen() {
		return set_step_sen.getProgress();
	}

	/**
	 * Returns the stride in centimetres, not the bar's progress. getSeekBarStepSen, by contrast,
	 * returns the raw progress.
	 */
	@Override
	public int getSeekBarStep() {
		return stepProgress;
	}

}
