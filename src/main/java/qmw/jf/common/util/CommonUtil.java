/*
 * Static helpers with no state; the two icon methods only forward to ConclusionUtil.
 */
package qmw.jf.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import qmw.lib.util.DateUtil;

/**
 * 旧版界面共用的小工具：应用版本、计划期内判断、星级与今日完成情况的图标。
 */
public class CommonUtil {

	/**
	 * 本机安装的版本名（与服务器返回的 versionCode 比较）
	 */
	public static String getVison(Context context) {
		try {
			// Returns versionName rather than the integer version code; on NameNotFoundException
			// the result is the empty string.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * 当前日期（yyyy-MM-dd）是否在计划的起止日期之内（含两端）；没有计划时为 false
	 */
	public static boolean canInputDoPlan(String currentDate, Context context, String startTime, String endTime) {
		// A missing start or end date means there is no plan, so input is refused.
		if (startTime == null || endTime == null) {
			return false;
		}
		// All three strings must be in yyyy-MM-dd form; the current day must be on or after the
		// start and on or before the end.
		return DateUtil.compareToEquesDate(startTime, currentDate, "yyyy-MM-dd")
				&& DateUtil.compareToEquesDate(currentDate, endTime, "yyyy-MM-dd");
	}

	/**
	 * 今日某项已完成（大于0）时显示亮点，否则灰点
	 */
	public static void validateTodayValue(ImageView iv, String value) {
		ConclusionUtil.validateTodayValue(iv, value);
	}

	/**
	 * 星级对应的图标
	 */
	public static int getStartByValue(String starCount) {
		return ConclusionUtil.getStartByValue(starCount);
	}
}
