/*
 * Callback for requests: success gets the response text that the presenters parse with Gson,
 * failure an error number and message.
 */
package com.eltevex.presenter;

public interface HttpListener {
	public void onSuccess(String response);

	public void onFail(int errorNo, String errorMsg);
}
