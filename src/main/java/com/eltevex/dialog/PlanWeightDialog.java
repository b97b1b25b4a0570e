/*
 * Non-cancelable weight dialog like the home one, except that its bounds come from min and max
 * strings passed to the constructor rather than from resources. The constructor stores those
 * strings before setHourAndMinuteMax parses them. init() then applies the bounds, seeds both
 * pickers from the H.M default, wires the listeners and fills the readout. OK returns the
 * zero-padded pair to the callback, so 60 and 5 come back as 60.05.
 */
package com.eltevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import qmw.jf.R;
import qmw.lib.view.NumberPicker;

/**
 * 
 * description 设置体重
 */

public class PlanWeightDialog {
	/***** 变量 *******/
	private Context context;
	private NumberPicker hourPicker = null; 
	private NumberPicker minutePicker = null;
	private TextView new_weight = null;
	private TextView new_weight_cel = null;
	private TextView new_weight_ok = null;
	private String defaultWeight = null;
	private String min;
	private String max;
	private Dialog dialog;
	private int hourMax;  
	private int hourMin;
	private int minuteMax;  
	private int minuteMin;
	
	public PlanWeightDialog(Context con,String weight,String min,String max){
		context = con;
		defaultWeight = weight;
		// These must be assigned before setHourAndMinuteMax runs, since it reads them.
		this.min = min;
		this.max = max;
		dialog = new Dialog(context,R.style.number_dialog);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.plan_weight_dialog);
		new_weight = (TextView)dialog.findViewById(R.id.new_weight);
		new_weight_cel = (TextView)dialog.findViewById(R.id.new_weight_cel);
		new_weight_ok = (TextView)dialog.findViewById(R.id.new_weight_ok);
		hourPicker = (NumberPicker)dialog.findViewById(R.id.hourpicker);
		minutePicker = (NumberPicker)dialog.findViewById(R.id.minuteicker);
		setHourAndMinuteMax();
		init();
	}
	
	private void init(){
		// The default needs both an integer part and a part after the dot.
		String[] defaultWeights = defaultWeight.split("\\.");
		hourPicker.setMaxValue(hourMax);
		hourPicker.setMinValue(hourMin);
		int dateweight  =Integer.valueOf(defaultWeights[0]);
    hourPicker.setValue(dateweight);
		hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal,
					int newVal) {
				setText();
			}
		});
    hourPicker.setFocusable(true);
    hourPicker.setFocusableInTouchMode(true);
    
		minutePicker.setMaxValue(minuteMax);
		minutePicker.setMinValue(minuteMin);
		int minsel = Integer.valueOf(defaultWeights[1]);
    minutePicker.setValue(minsel);
    minutePicker.setFocusable(true);
    minutePicker.setFocusableInTouchMode(true);
    minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal,
					int newVal) {
				setText();
			}
		});
    new_weight_cel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
    new_weight_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogcallback.dialogdo(getChooseOneValue()+"."+getChooseTwoValue());
				dialog.dismiss();
			}
		});
    // Runs last so the readout shows the seeded, zero-padded picker values as soon as the dialog
    // opens.
    setText();
	}
	private void setText(){
		String sAgeFormatString = context.getString(R.string.number_dialog_value);
		String marquee = String.format(sAgeFormatString, getChooseOneValue()+"."+getChooseTwoValue());
		new_weight.setText(marquee);
	}
	/**
	 * Public, but it only updates the bound fields. The pickers take those fields in init(), so
	 * calling this method later on its own leaves the pickers unchanged.
	 */
	public void setHourAndMinuteMax(){
		String[] minarray = min.split("\\.");
		String[] maxarray = max.split("\\.");
		// Each bound string must contain a dot. For example, min 40.0 and max 150.9 give the first
		// picker 40 to 150 and the second 0 to 9.
		hourMin = Integer.valueOf(minarray[0]);
		hourMax = Integer.valueOf(maxarray[0]);
		minuteMin = Integer.valueOf(minarray[1]);
		minuteMax = Integer.valueOf(maxarray[1]);
	}
	private String getChooseOneValue(){
		return String.format(Locale.getDefault(), "%02d", hourPicker.getValue());
	}
	private String getChooseTwoValue(){
		return String.format(Locale.getDefault(), "%02d", minutePicker.getValue());
	}
	/*************** dialogcallback ************************************************************/
		Dialogcallback dialogcallback;
		public interface Dialogcallback{
			public void dialogdo(String callback);
		}
		public void setDialogCallback(Dialogcallback dialogcallback){
			this.dialogcallback = dialogcallback;
		}
/*************************************** 底层函数 ***************************************/	
	public void show(){
		dialog.show();
	}
	public void hide(){
		dialog.hide();
	}
	public void dismiss(){
		dialog.dismiss();
	}
}
