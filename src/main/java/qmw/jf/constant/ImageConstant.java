/*
 * Absolute storage folder paths, each ending in a slash so a file name can be appended directly.
 */
package qmw.jf.constant;

public interface ImageConstant {
	public static final String ADDFOODORSPORTICON = "/sdcard/myImage/";
	public static final String ADDUSERFOODICON = "/sdcard/userIconImage/";
}
