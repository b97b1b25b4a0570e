/*
 * Passes Base64 encoding straight to android.util.Base64 with the same arguments.
 */
package qmw.lib.http;

/**
 * Base64 编码，交由 android.util.Base64 完成。
 */
public class Base64 {

	public static String encodeToString(byte[] input, int offset, int len, int flags) {
		return android.util.Base64.encodeToString(input, offset, len, flags);
	}
}
