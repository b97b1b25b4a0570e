/*
 * Runs a loop every 300 ms. Each pass reloads the step length and weight, resets the shared step
 * counter and saved totals when the saved date is not today, and saves today's date. While the
 * service flag is set, it posts a message whose handler turns StepDetector.current_setp into
 * steps, distance in kilometres and calories, and saves them. The handler runs on the looper of
 * the thread that made this object. initThread must be called before stopThread, and stopThread
 * ends the loop by interrupting its sleep.
 */
package com.eltevex.application;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.eltevex.health.api.util.CalCommonUtil;
import com.eltevex.health.api.util.DateUtil;
import qmw.lib.common.share.SPUtil;

import java.math.BigDecimal;

public class StepThread {
	private Thread thread;
	private String currentDate;
	private String distance = "0.00"; // 距离
	private String calories = "0.00";// 卡路里
	private String step_length = "0";
	private String weight = "0.00";
	private String total_step = "0"; // 总步数
	private SPUtil sputil = null;
	@SuppressLint("HandlerLeak")
	Handler stepHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The values are computed again from the current counter, because it may have changed
			// since initData ran.
			distance = countDistance(Integer.valueOf(step_length).intValue());
			total_step = countStep();
			calories = CalCommonUtil.doMultipy(weight, distance, 2);
			
			sputil.setValue("totalStep", total_step);
			sputil.setValue("totalKcal", calories+"");
			sputil.setValue("distance", distance+"");
		};
	};

	public void initThread(Context context) {
		sputil = new SPUtil(context);
		startThread();
	}

	public void stopThread() {
		thread.interrupt();
	}

	private void startThread() {
		if (thread == null) {
			// The null check means each StepThread starts at most one worker thread.
			thread = new Thread() {
				public void run() {
					super.run();
					int temp = 0;
					while (true) {
						try {
							// If an interrupt arrives while initData is running, the flag stays
							// set and this sleep throws right away, which still ends the loop.
							Thread.sleep(300);
							initData();
							String stepDate = sputil.getValue("step_date", null);
							// The reset happens on first run, after step_date is removed, and when
							// the day changes.
							if (stepDate == null || "".equals(stepDate) || !stepDate.equals(currentDate)) {
								// 初始化已经走了多少步步长为0；现有距离为0；现有卡路里为0；
								StepDetector.current_setp = 0 ;
								sputil.setValue("totalStep", "0");
								sputil.setValue("totalKcal", "0");
								sputil.setValue("distance", "0");
								stepDate = currentDate;
							}	
							sputil.setValue("step_date", stepDate);
							if (StepService.FLAG) {
								Message msg = new Message();
								if (temp != StepDetector.current_setp) {
									temp = StepDetector.current_setp;
								}
								stepHandler.sendMessage(msg);
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
							// 被stopThread中断后结束线程
							return;
						}
					}
				}
			};
			thread.start();
		}
	}

	/**
	 * 初始化基本数据
	 */
	private void initData() {
		// The step length has an int default of 70, and is turned into a string so Integer.valueOf
		// can parse it later.
		step_length = sputil.getValue("step_length_value", 70)+"";
		weight = sputil.getValue("userWeight", "47.00");
		currentDate = DateUtil.getCurretDay("yyyy-MM-dd");
		distance = countDistance(Integer.valueOf(step_length).intValue());
		total_step = countStep();
		calories = CalCommonUtil.doMultipy(weight, distance, 2);
	}

	/**
	 * 计算距离
	 * 
	 * @param step_length
	 * @return
	 */
	private static String countDistance(double step_length) {
		double distance;
		// Each two detected steps count as three, plus one for an odd leftover. For example, 2000
		// steps at length 70 give 1000*3*70*0.01 = 2100 m.
		if (StepDetector.current_setp % 2 == 0) {
			distance = (StepDetector.current_setp / 2) * 3
					* step_length * 0.01 ;
		} else {
			distance = (StepDetector.current_setp / 2 * 3 + 1)
					* step_length * 0.01;
		}
		BigDecimal bd = new BigDecimal(distance);
		// Dividing by 1000 gives kilometres, and 4 is ROUND_HALF_UP. So 2100 becomes 2.10, which
		// is returned as "2.1".
		BigDecimal bd2 = bd.divide(new BigDecimal("1000")).setScale(2, 4);
		distance = Double.parseDouble(bd2.toString());
		return distance+"";
	}

	/**
	 * 计算步数
	 * 
	 * @return
	 */
	private static String countStep() {
		int total_step;
		if (StepDetector.current_setp % 2 == 0) {
			// For example, a count of 4 gives 6 steps and a count of 5 gives 2*3+1 = 7 steps.
			total_step = (StepDetector.current_setp / 2) * 3;
		} else {
			total_step = (StepDetector.current_setp / 2) * 3 + 1;
		}
		return total_step+"";
	}

}
