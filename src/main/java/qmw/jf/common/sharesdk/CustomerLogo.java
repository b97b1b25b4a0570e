/*
 * Plain holder for a label, a click listener and two logo bitmaps.
 */
package qmw.jf.common.sharesdk;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
	public String label;
	public View.OnClickListener listener;
	public Bitmap enableLogo;
	public Bitmap disableLogo;
}
