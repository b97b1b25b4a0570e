/*
 * Non-cancelable dialog for choosing a day count with a single picker. The constructor loads
 * bounds from the day_min and day_max resources before calling init(). init() seeds the picker
 * from the constructor string, shows the initial readout and wires the listeners. Each change
 * reformats the readout through plan_day_dialog_value, and OK passes the zero-padded count to the
 * callback before closing.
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
 * description 设置天数
 */

public class PlanDayDialog {
	/***** 变量 *******/
	private Context context;
	private NumberPicker hourPicker = null; 
	private TextView new_weight = null;
	private TextView new_weight_cel = null;
	private TextView new_weight_ok = null;
	private String defaultWeight = null;
	private int hourMax;  
	private int hourMin;
	private Dialog dialog;
	
	public PlanDayDialog(Context con,String weight){
		context = con;
		defaultWeight = weight;
		dialog = new Dialog(context,R.style.number_dialog);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.plan_day_dialog);
		new_weight = (TextView)dialog.findViewById(R.id.new_weight);
		new_weight_cel = (TextView)dialog.findViewById(R.id.new_weight_cel);
		new_weight_ok = (TextView)dialog.findViewById(R.id.new_weight_ok);
		hourPicker = (NumberPicker)dialog.findViewById(R.id.hourpicker);
		setHourAndMinuteMax();
		init();
	}
	
	private void init(){
		hourPicker.setMaxValue(hourMax);
		hourPicker.setMinValue(hourMin);
		// The starting string is parsed as a plain integer, so it must have no decimal part: 30
		// works, but 30.0 makes Integer.valueOf throw.
		int dateweight  =Integer.valueOf(defaultWeight);
    hourPicker.setValue(dateweight);
    // Fills the readout right away so it shows the start value before the picker is scrolled.
    setText();
		hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal,
					int newVal) {
				setText();
			}
		});
    hourPicker.setFocusable(true);
    hourPicker.setFocusableInTouchMode(true);
    new_weight_cel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
    new_weight_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count is padded to two digits, so 7 is sent as 07.
				dialogcallback.dialogdo(getChooseOneValue());
				dialog.dismiss();
			}
		});
	}
	private void setText(){
		String sAgeFormatString = context.getString(R.string.plan_day_dialog_value);
		String marquee = String.format(sAgeFormatString, getChooseOneValue());
		new_weight.setText(marquee);
	}
	public void setHourAndMinuteMax(){
		// Only the part before any dot is used, so a resource value of 3.5 still gives a bound of
		// 3.
		String[] minarray = context.getString(R.string.day_min).split("\\.");
		String[] maxarray = context.getString(R.string.day_max).split("\\.");
		hourMin = Integer.valueOf(minarray[0]);
		hourMax = Integer.valueOf(maxarray[0]);
	}
	private String getChooseOneValue(){
		return String.format(Locale.getDefault(), "%02d", hourPicker.getValue());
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
