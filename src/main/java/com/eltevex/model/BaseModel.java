/*
 * Wraps an HttpClient whose response handler decodes each reply body to a String and hands it to
 * an HttpListener. Subclasses call setHttpLinstener to bind a listener, which swaps in a new
 * client so later replies reach that listener.
 */
package com.eltevex.model;

import android.content.Context;

import com.eltevex.presenter.HttpListener;

import org.apache.http.Header;

import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;

public class BaseModel {
	
	/**
	 * Replaced on each setHttpLinstener call, so requests should use the current instance.
	 */
	HttpClient httpClient = null;
	Context context = null;
	HttpListener httpListener = null;
	
	// 请求回调，转交给发出该请求的httpListener
	private HTTPHandler httpHandler(final HttpListener httpListener) {
		return new HTTPHandler(false) {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// A null body becomes an empty array, so the listener receives "" instead of a
				// null String.
				if (responseBody == null) {
					responseBody = new byte[0];
				}
				httpListener.onSuccess(new String(responseBody));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				if (responseBody == null){
					responseBody = new byte[0];
				}
				// The failure path passes the status code along with the body text.
				httpListener.onFail(statusCode,new String(responseBody));
			
			}
		};
	}
	
	public BaseModel(Context context){
		this.context = context;
		// 初始化httpclient
		if (httpClient == null) {
			httpClient = HttpClient.getHttpClient(httpHandler(null),
					context);
		}
	}

	// 每个请求用绑定自己回调的httpclient，先发出的请求的结果不会交给后来的回调
	protected void setHttpLinstener(HttpListener httpListener){
		this.httpListener = httpListener;
		httpClient = HttpClient.getHttpClient(httpHandler(httpListener), context);
	}
	
}
