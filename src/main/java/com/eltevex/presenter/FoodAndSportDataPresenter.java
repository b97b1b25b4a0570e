/*
 * Imports food and sport data on a background thread, then hands control back to the caller
 * through a Handler. initFoodAndSportData stores the view, context and presenter in static fields,
 * starts a loading indicator and calls exportData. When the thread finishes, its message makes the
 * handler stop loading and call doLoadBasicData. Because this state is static, a second call made
 * before the first import ends replaces the presenter that the first import's message will call
 * back.
 */
package com.eltevex.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.eltevex.db.util.FoodDataBaseUtil;
import com.eltevex.db.util.SportDataBaseUtil;
import com.eltevex.db.util.SqliteDataBaseUtil;
import com.eltevex.ui.inter.IBaseView;

import qmw.jf.R;

/**
 * 功能：食物和运动库数据存储mvp
 */

public class FoodAndSportDataPresenter {
	private static Context context;
	private static Thread mTestThread;
	private static IBaseView schemeView;
	private static BasePresenter basePresenter;

	@SuppressLint("HandlerLeak")
	private static Handler handler = new Handler() {
        
		@Override
		public void handleMessage(Message msg) {
			// Any message triggers the callback; the value 1 sent by the thread is not checked.
			mTestThread.interrupt();
			if (schemeView != null) {
				schemeView.stopLoading();
			}
			basePresenter.doLoadBasicData();
		}
	};

	/***
	 * 初始化食物和运动数据库，完成后回调控制器
	 */
	public static void initFoodAndSportData(IBaseView schemeView, Context context, BasePresenter basePresenter) {
		FoodAndSportDataPresenter.context = context;
		FoodAndSportDataPresenter.schemeView = schemeView;
		FoodAndSportDataPresenter.basePresenter = basePresenter;
		
		int foodCount = FoodDataBaseUtil.searchCount();
		int sportCount = SportDataBaseUtil.searchCount();
		
		// An empty food or sport table shows the default_data_load text, otherwise startLoading
		// gets null. The import below runs in both cases.
		if (foodCount == 0 || sportCount == 0) {
			if (schemeView != null) {
				schemeView.startLoading(context.getString(R.string.default_data_load));
			}
		} else {
			if (schemeView != null) {
				schemeView.startLoading(null);
			}
		}
		exportData();
	}
	
    /**
     * 导入食物和运动数据
     */
	private static void exportData() {
		mTestThread = new Thread() {
			@Override
			public void run() {

				SqliteDataBaseUtil.importFoodData(context);// 导入食物数据
				
				SqliteDataBaseUtil.importSportData(context);// 导入运动数据				

				handler.sendEmptyMessage(1);
			}
		};
		mTestThread.start();
	}
}
