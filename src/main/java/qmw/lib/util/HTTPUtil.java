/*
 * Serialises any object to JSON with Gson and wraps the text in a UTF-8 StringEntity for an HTTP
 * request body. If UnsupportedCharsetException is raised, it logs the message and returns null.
 */
package qmw.lib.util;

import android.util.Log;

import com.google.gson.Gson;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;

public class HTTPUtil {
	public static StringEntity getStringEntity(Object o){
		StringEntity stringEntity = null;
		Gson gson = new Gson();
		try {
			String jsonstring = gson.toJson(o);
			stringEntity = new StringEntity(jsonstring,"UTF-8");
		} catch (UnsupportedCharsetException e) {
			Log.v("ERROR", e.getMessage());
		}
		return stringEntity;
	}
}
