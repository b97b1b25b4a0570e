/*
 * Callback receiving share data keyed by ShareSDK Platform, with a String-to-Object map per
 * platform.
 */
package qmw.jf.common.sharesdk;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public interface ThemeShareCallback {
	void doShare(HashMap<Platform, HashMap<String, Object>> platformHashMap);
}
