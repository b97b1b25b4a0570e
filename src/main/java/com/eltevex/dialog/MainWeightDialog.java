/*
 * Edits a weight split across two pickers, seeded from the weight string given to the constructor.
 * The constructor reads bounds from the weight_min and weight_max string resources. init() then
 * applies those bounds, seeds both pickers from the H.M default and wires the listeners. Every
 * picker change reformats the readout through the number_dialog_value resource, and OK passes the
 * zero-padded pair to the callback.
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
 * description 主页体重
 */

public class MainWeightDialog {
	/***** 变量 *******/
	private Context context;
	private NumberPicker hourPicker = null; 
	private NumberPicker minutePicker = null;
	private TextView new_weight = null;
	private TextView new_weight_cel = null;
	private TextView new_weight_ok = null;
	private String defaultWeight = null;
	private Dialog dialog;
	private int hourMax;  
	private int hourMin;
	private int minuteMax;  
	private int minuteMin;
	
	public MainWeightDialog(Context con,String weight){
		context = con;
		defaultWeight = weight;
		// Unlike the plan dialogs, cancelable is not turned off here, so the back key can close
		// this dialog without running the callback.
		dialog = new Dialog(context,R.style.number_dialog);  
		dialog.setContentView(R.layout.main_weight_dialog);
		new_weight = (TextView)dialog.findViewById(R.id.new_weight);
		new_weight_cel = (TextView)dialog.findViewById(R.id.new_weight_cel);
		new_weight_ok = (TextView)dialog.findViewById(R.id.new_weight_ok);
		hourPicker = (NumberPicker)dialog.findViewById(R.id.hourpicker);
		minutePicker = (NumberPicker)dialog.findViewById(R.id.minuteicker);
		// Must run before init(), which reads hourMin, hourMax, minuteMin and minuteMax.
		setHourAndMinuteMax();
		init();
	}
	
	private void init(){
		String sAgeFormatString = context.getString(R.string.number_dialog_value);
		// The first readout shows the default string exactly as passed in. Later updates use the
		// padded picker values instead.
		String marquee = String.format(sAgeFormatString, defaultWeight);
		new_weight.setText(marquee);
		// The default must contain a dot with a part on each side, since both index 0 and index 1
		// are read.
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
	}
	private void setText(){
		String sAgeFormatString = context.getString(R.string.number_dialog_value);
		// Both parts are zero-padded to two digits, so 65 and 5 become 65.05 before they go into
		// the format string.
		String marquee = String.format(sAgeFormatString, getChooseOneValue()+"."+getChooseTwoValue());
		new_weight.setText(marquee);
	}
	public void setHourAndMinuteMax(){
		// Both resources must hold H.M strings. The integer part bounds the first picker and the
		// part after the dot bounds the second; a min of 30.0, for example, gives hourMin 30 and
		// minuteMin 0.
		String[] minarray = context.getString(R.string.weight_min).split("\\.");
		String[] maxarray = context.getString(R.string.weight_max).split("\\.");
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
