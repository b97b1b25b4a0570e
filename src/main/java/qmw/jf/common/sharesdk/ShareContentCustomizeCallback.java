/*
 * Callback handed a ShareSDK Platform together with its ShareParams object.
 */
package qmw.jf.common.sharesdk;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
