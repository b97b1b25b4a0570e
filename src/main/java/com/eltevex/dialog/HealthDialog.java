/*
 * Shows a non-cancelable dialog with two number pickers, a title, a tip, an image and a live
 * readout. Callers first set bounds with setHourAndMinuteMax and a start value with
 * setHourAndMinuteDefault. These are only stored in fields until show() pushes them into the
 * pickers, so they must be set before show(). Each picker change rewrites the readout as the two
 * zero-padded values joined by a dot, followed by the dp suffix. OK hands the same pair, without
 * the suffix, to the callback.
 */
package com.eltevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import qmw.jf.R;
import qmw.lib.view.NumberPicker;

public class HealthDialog {
	/***** 变量 *******/
	private Context context;
	private TextView title;
	private TextView tip;
	private ImageView img;
	private TextView health_dialog_value;
	private NumberPicker hourPicker = null; 
	private NumberPicker minutePicker = null;
	private String dp;
	private Button sure;
	private Button cel;  
	private Dialog dialog; 
	/**
	 * Picker bounds and start values are held here until show() applies them.
	 */
	private int hourMax;  
	private int hourMin;
	private int minuteMax;  
	private int minuteMin;
	private int hourDefault;
	private int minuteDefault;
	
	public HealthDialog(Context con){
		context = con;
		dialog = new Dialog(context,R.style.dialog);  
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.health_dialog);  
		initById();
		initHourAndMinuteClick();
		initClick();
	}
	private void initById(){
		title = (TextView)dialog.findViewById(R.id.health_dialog_title);  
		tip = (TextView)dialog.findViewById(R.id.health_dialog_tip); 
		health_dialog_value = (TextView)dialog.findViewById(R.id.health_dialog_value); 
		hourPicker = (NumberPicker)dialog.findViewById(R.id.hourpicker);
		minutePicker = (NumberPicker)dialog.findViewById(R.id.minuteicker);
		img = (ImageView)dialog.findViewById(R.id.health_dialog_img);  
		sure = (Button)dialog.findViewById(R.id.health_dialog_ok);
		cel = (Button)dialog.findViewById(R.id.health_dialog_cel);  
	}
	/**
	 * Sets the max before the min, then the start value. Because show() calls it, bounds changed
	 * between two shows take effect on the next show.
	 */
	private void  initHourDefault(){
		hourPicker.setMaxValue(hourMax);
		hourPicker.setMinValue(hourMin);
    hourPicker.setValue(hourDefault);
    hourPicker.setFocusable(true);
    hourPicker.setFocusableInTouchMode(true);
	}
	private void initMinuteDefault() {
		minutePicker.setMaxValue(minuteMax);
		minutePicker.setMinValue(minuteMin);
    minutePicker.setValue(minuteDefault);
    minutePicker.setFocusable(true);
    minutePicker.setFocusableInTouchMode(true);
	}
	private void initHourAndMinuteClick(){
		hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal,
					int newVal) {
				setContent(getText());
			}
		});
		minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal,
					int newVal) {
				setContent(getText());
			}
		});
	}
	private void initClick(){
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				// Passes the zero-padded pair without the dp suffix, so hour 7 and minute 5 give
				// 07.05. The callback must be registered before OK is tapped.
				dialogcallback.dialogdo(getChooseOneValue()+"."+getChooseTwoValue());
				dismiss();
			}
		});
		cel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				dialog.dismiss();
			}
		});
	}
	/**
	 * Builds the readout text from the padded pair plus the suffix set through setdp, for example
	 * 65.30 followed by that suffix.
	 */
	private String getText(){
		String text = getChooseOneValue()+"."+getChooseTwoValue()+dp;
		return text;
	}
	private String getChooseOneValue(){
		return  String.format(Locale.getDefault(), "%02d", hourPicker.getValue());
	}
	private String getChooseTwoValue(){
		return String.format(Locale.getDefault(), "%02d", minutePicker.getValue());
	}
	/***********************public set *************************/
	public void setHourAndMinuteMax(String min,String max){
		// Both strings are split on a literal dot. The regex is escaped because a bare dot would
		// match every character.
		String[] minarray = min.split("\\.");
		String[] maxarray = max.split("\\.");
		hourMin = Integer.valueOf(minarray[0]);
		hourMax = Integer.valueOf(maxarray[0]);
		// Minute bounds are taken only when both strings have a minute part, and they are ordered
		// so the min never exceeds the max. For example, min 30.5 and max 150.2 give hours 30 to
		// 150 and minutes 2 to 5. Otherwise the minute bounds keep their previous values.
		if (2 == minarray.length && 2== maxarray.length) {
			int minminute = Integer.valueOf(minarray[1]);
			int maxminute = Integer.valueOf(maxarray[1]);
			if (minminute>maxminute) {
				minuteMax = minminute;
				minuteMin = maxminute;
			}else{
				minuteMax = maxminute;
				minuteMin = minminute;
			}
		}
	}
	public void setHourAndMinuteDefault(String def){
		// A null default leaves the previous start values. Any other default needs an H.M form
		// with both parts.
		if (null != def) {
			String[] array = def.split("\\.");
			hourDefault = Integer.valueOf(array[0]);
			minuteDefault = Integer.valueOf(array[1]);
		}
	}
	public void setTitle(String titleStr){
		title.setText(titleStr);
	}
	public void setTip(String tipStr){
		tip.setText(tipStr);
	}
	public void setImg(int res){
		img.setImageResource(res);
	}
	public void setContent(String context){
		health_dialog_value.setText(context);
	}
	/**
	 * Takes a View visibility constant and applies it to the minute picker only.
	 */
	public void setMinutePicker(int visible){
		minutePicker.setVisibility(visible);
	}
	public void setdp(String dp){
		this.dp = dp;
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
		initHourDefault();
		initMinuteDefault();
		dialog.show();
	}
	public void hide(){
		dialog.hide();
	}
	public void dismiss(){
		dialog.dismiss();
	}
}
