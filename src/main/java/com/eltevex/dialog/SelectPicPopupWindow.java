/*
 * Builds a full-screen popup whose two photo buttons report to the caller's listener, while the
 * cancel button and taps above the button block dismiss it. Both photo buttons share one listener,
 * so the caller has to tell them apart by the clicked view.
 */
package com.eltevex.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import qmw.jf.R;

/**
 * 
 * description 选择图片的底部弹出框：拍照、从相册选择、取消。拍照和相册按钮的点击交给调用者的监听，
 * 点取消或点到弹出框外面时关闭。
 */
public class SelectPicPopupWindow extends PopupWindow {

	public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		// Inflated with no parent, so the popup sizes set below decide its layout.
		final View menuView = LayoutInflater.from(context).inflate(R.layout.add_food_window, null);
		menuView.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
		menuView.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
		menuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// 点到按钮区域以外时关闭
		menuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Read at touch time, after layout, when the block's top position is known.
				int top = menuView.findViewById(R.id.add_food_window_layout).getTop();
				if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < top) {
					dismiss();
				}
				// Returning true on the down event is what lets the matching ACTION_UP arrive
				// here.
				return true;
			}
		});
		setContentView(menuView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Full-screen height makes the area above the button block part of menuView, which the
		// touch check relies on.
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		// ARGB colour with half alpha, dimming the rest of the screen.
		setBackgroundDrawable(new ColorDrawable(0x80000000));
	}
}
