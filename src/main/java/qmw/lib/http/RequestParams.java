/*
 * Collects named values that HttpClient.get substitutes into {name} placeholders in a URL path.
 */
package qmw.lib.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：键名与地址模板中的 {键名} 对应，由 HttpClient.get 填入路径。
 */
public class RequestParams {

	/** 参数表；值为 null 的参数不记入 */
	final Map<String, String> urlParams = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		// A null key or value is skipped, so its placeholder stays in the URL unchanged; putting
		// an existing key replaces its value but keeps its first position in the map.
		if (key != null && value != null) {
			urlParams.put(key, value);
		}
	}

	public void put(String key, int value) {
		put(key, String.valueOf(value));
	}
}
