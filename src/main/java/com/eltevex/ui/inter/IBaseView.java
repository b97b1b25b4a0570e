package com.eltevex.ui.inter;

/**
 * Base contract for every view: loading indicator, message display and network failure.
 */
public interface IBaseView {
	
	/**
	 * 显示 加载中的进度条
	 * 
	 * @param text
	 *            提示信息的文本
	 */
	public void startLoading(String text);

	/**
	 * 停止加载中的进度条
	 */
	public void stopLoading();

	/**
	 * 消息提示
	 * 
	 * @param success
	 *            提示信息
	 */
	public void success(String success);

	/**
	 * 错误信息提示 网路原因
	 */
	public void failError();

}
