/*
 * Wraps one private SharedPreferences file with typed getters and setters, plus objects stored as
 * Gson JSON strings. Each write is committed with apply.
 */
package qmw.lib.common.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 保存配置信息：应用的 SharedPreferences，两个版本共用一份。
 * 
 * setValue(key, null) 删除这一项，之后 getValue 返回调用者给的默认值；对象以 JSON 保存。
 */
public class SPUtil {

	/** 配置文件名 **/
	private static final String NAME = "qmw_share";

	private final SharedPreferences sp;

	public SPUtil(Context context) {
		// Every SPUtil instance opens the same file, so values set through one are seen by all.
		sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public String getValue(String key, String defValue) {
		// Reading a key with a getter of another type than it was stored with throws
		// ClassCastException.
		return sp.getString(key, defValue);
	}

	public boolean getValue(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}

	public int getValue(String key, int defValue) {
		return sp.getInt(key, defValue);
	}

	public float getValue(String key, float defValue) {
		return sp.getFloat(key, defValue);
	}

	public void setValue(String key, String value) {
		// apply writes to disk in the background; a null value removes the key rather than storing
		// null.
		sp.edit().putString(key, value).apply();
	}

	public void setValue(String key, boolean value) {
		sp.edit().putBoolean(key, value).apply();
	}

	public void setValue(String key, int value) {
		sp.edit().putInt(key, value).apply();
	}

	public void setValue(String key, float value) {
		sp.edit().putFloat(key, value).apply();
	}

	/**
	 * 读出 setObjct 保存的对象，没有时为 null。
	 */
	public <T> T getObject(String key, Class<T> cls) {
		String json = sp.getString(key, null);
		// Gson builds the object from the stored JSON; a missing key gives null without parsing.
		return json == null ? null : new Gson().fromJson(json, cls);
	}

	/**
	 * 以 JSON 保存对象；null 删除这一项。
	 */
	public void setObjct(String key, Object value) {
		// A null value goes through setValue(String) and removes the key, so getObject then
		// returns null.
		setValue(key, value == null ? null : new Gson().toJson(value));
	}

	public void remove(String key) {
		sp.edit().remove(key).apply();
	}

	public void clear() {
		sp.edit().clear().apply();
	}
}
