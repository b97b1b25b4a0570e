package com.eltevex.model;

import android.content.Context;

import com.eltevex.presenter.HttpListener;

import org.apache.http.Header;

import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;

/**
 * Shared request plumbing. Every response on this client goes to whichever listener was set most
 * recently.
 */
public class BaseModel {
	
	HttpClient httpClient = null;
	Context context = null;
	HttpListener httpListener = null;
	
	// 请求回调，转交给当前的httpListener
	private HTTPHandler httpHandler = new HTTPHandler(false) {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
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
			httpListener.onFail(statusCode,new String(responseBody));
			
		}
	};
	
	public BaseModel(Context context){
		// 初始化httpclient
		if (httpClient == null) {
			httpClient = HttpClient.getHttpClient(httpHandler,
					context);
		}
	}

	/**
	 * Must be called before each request. A later call takes over replies still pending.
	 */
	protected void setHttpLinstener(HttpListener httpListener){
		this.httpListener = httpListener;
	}
	
}
