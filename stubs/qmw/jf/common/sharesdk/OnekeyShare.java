package qmw.jf.common.sharesdk;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for ShareSDK's one-key share panel (the SDK's "onekeyshare" GUI, repackaged here),
 * which can't be had: it keeps what the caller sets and show() hands the title, text and link
 * to the system's share chooser instead of the SDK's platform grid. Location, notification icon,
 * silent mode, image and the per-platform callback only matter to the SDK's own platforms.
 */
public class OnekeyShare {

	private String title;
	private String text;
	private String url;

	/**
	 * Each setter with an empty body drops its value, whereas ShareSDK keeps it for the platforms
	 * that use it.
	 */
	public void setNotification(int icon, String title) {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSite(String site) {
	}

	public void setSiteUrl(String siteUrl) {
	}

	public void setImageUrl(String imageUrl) {
	}

	public void setLatitude(float latitude) {
	}

	public void setLongitude(float longitude) {
	}

	public void setSilent(boolean silent) {
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
	}

	/** 打开系统的分享选择 */
	public void show(Context context) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
		Intent chooser = Intent.createChooser(send, title);
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
