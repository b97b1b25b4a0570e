/*
 * HealthApplication registers this receiver for ACTION_TIME_TICK, so it runs once a minute. Each
 * run sets up the map engine again, checks the network, then refreshes the local food and sport
 * data and the message count through presenters built with a null view.
 */
package com.eltevex.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eltevex.presenter.SetFeedbackPresenter;
import com.eltevex.presenter.SetPresenter;
import com.eltevex.util.MapUtil;
import com.eltevex.util.NetWorkUtil;

/** 每分钟更新一次基本数据 */
public class DataChangeReceiver extends BroadcastReceiver {
	private SetPresenter setPre;
	private SetFeedbackPresenter feedbackPre;

	@Override
	public void onReceive(Context context, Intent intent) {

		// 重新初始化地图
		MapUtil.initEngineManager(context);
		// 判断网络
		NetWorkUtil.getNetWork(context);

		// 更新本地数据
		setPre = new SetPresenter(null, context);
		// New presenters are made on every tick and kept only in fields that the next tick
		// overwrites.
		setPre.doSearchFoodAndSport(true);
		// 更新消息
		feedbackPre = new SetFeedbackPresenter(null, context);
		// Passing true is the same flag the data refresh above uses.
		feedbackPre.searchMessageCount(true);
	}

}
