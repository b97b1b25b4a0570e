/*
 * Looks up resource ids by name and type in the app's own package, so library views can use the
 * app's resources.
 */
package qmw.lib.common.config;

import android.content.Context;

/**
 * 按名称查找应用包里的资源编号，供库中的控件使用；找不到时为 0。
 */
public class QMWLibR {

	public static int getDrawableResIDByName(Context context, String name) {
		return getResID(context, name, "drawable");
	}

	public static int getAnimResIDByName(Context context, String name) {
		return getResID(context, name, "anim");
	}

	public static int getIdResIDByName(Context context, String name) {
		return getResID(context, name, "id");
	}

	public static int getLayoutResIDByName(Context context, String name) {
		return getResID(context, name, "layout");
	}

	private static int getResID(Context context, String name, String type) {
		// getIdentifier returns 0 when no resource of that name and type exists.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
