/*
 * Builds a one-button notice dialog whose OK button runs the registered callback and then closes
 * it. The tip is set as plain text, not parsed as HTML the way the confirmation dialog does.
 */
package com.eltevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import qmw.jf.R;

/**
 * 
 * description 只带确定按钮的弹出层。注意：这个弹出层设置了 setCancelable(false)，
 * 所以需要手动结束.
 */

public class SureDialog {
	/***** 变量 *******/
	Context context;
	TextView tip;
	TextView sure;
	Dialog dialog;
	
	public SureDialog(Context con){
		context = con;
		dialog = new Dialog(context,R.style.dialog);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_sure);
		tip = (TextView)dialog.findViewById(R.id.health_dialog_tip);
		sure = (TextView)dialog.findViewById(R.id.health_dialog_ok);
		
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				// The callback must be set before OK is tapped, and it runs before the dialog is
				// dismissed.
				dialogcallback.dialogdo();
				dismiss();
			}
		});
	}
	public void setTip(String tipStr){
		tip.setText(tipStr);
	}
/*************** dialogcallback ************************************************************/
	Dialogcallback dialogcallback;
	public interface Dialogcallback{
		public void dialogdo();
	}
	/**
	 * Replaces any earlier callback, since only one is held.
	 */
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
