/*
 * Runs a voice search. A dialog collects the speech, the recognizer's result is written into a
 * shared static search name, and the given presenter's searchData is called to search with it. The
 * recognizer lives in a static field so that pages can stop it when they leave.
 */
package com.eltevex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.eltevex.presenter.BasePresenter;
import com.eltevex.standin.VoiceRecognitionClient;

import qmw.jf.R;

/**
 * 语音搜索：识别出的名称作为食物或运动的搜索名称
 */
public class BaiduVoiceUtil {

	/** 搜索的食物或运动名称(食物、运动页面共用，页面的 get/setSearchText 读写它) **/
	public static String foodOrSportName;
	/** 语音识别，离开页面时停止 **/
	public static VoiceRecognitionClient mASREngine;

	/**
	 * 语音对话框：说完(确定)后识别出的文字放入 foodOrSportName，由 presenter 搜索；取消时停止识别。
	 * 识别器收到的话是对话框里输入的文字。
	 */
	public static void showDialog(Activity activity, final BasePresenter presenter) {
		// Created on the first dialog and reused for later ones.
		if (mASREngine == null) {
			mASREngine = new VoiceRecognitionClient();
		}
		// The listener is registered before the dialog appears, so it is in place when OK passes
		// the text and ends the speech.
		mASREngine.startVoiceRecognition(new VoiceRecognitionClient.Listener() {
			@Override
			public void onResult(String text) {
				foodOrSportName = text;
				presenter.searchData();
			}
		});
		final EditText speech = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle(R.string.speaking).setView(speech)
				.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The text is passed to the recognizer first, and then speakFinish ends
						// the utterance.
						mASREngine.hear(speech.getText());
						mASREngine.speakFinish();
					}
				}).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Both Cancel and dismissing the dialog stop recognition.
						mASREngine.stopVoiceRecognition();
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						mASREngine.stopVoiceRecognition();
					}
				}).show();
	}
}
