/*
 * Builds a two-button confirmation dialog from a layout. The tip text is rendered as HTML. The OK
 * button runs the registered callback and then closes the dialog, while the cancel button only
 * closes it.
 */
package com.eltevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import qmw.jf.R;

public class ConfirmDialog {
	/***** 变量 *******/
	Context context;
	TextView tip;
	TextView sure;
	TextView cel;
	Dialog dialog;
	
	public ConfirmDialog(Context con){
		context = con;
		dialog = new Dialog(context,R.style.dialog);  
		// The back key cannot close this dialog, so one of the two buttons has to be tapped to get
		// rid of it.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_confirm);
		tip = (TextView)dialog.findViewById(R.id.health_dialog_tip);
		sure = (TextView)dialog.findViewById(R.id.health_dialog_ok);
		cel = (TextView)dialog.findViewById(R.id.health_dialog_cel);  
		
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				// The callback runs before the dismissal and must be registered through
				// setDialogCallback before OK is tapped.
				dialogcallback.dialogdo();
				dismiss();
			}
		});
		cel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				dismiss();
			}
		});
	}
	public void setTip(String tipStr){
		tip.setText(Html.fromHtml(tipStr));
	}
/*************** dialogcallback ************************************************************/
	Dialogcallback dialogcallback;
	public interface Dialogcallback{
		public void dialogdo();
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
