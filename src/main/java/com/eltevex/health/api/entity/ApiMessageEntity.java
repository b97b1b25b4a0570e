/*
 * Wraps a single pushed message text in a serializable bean.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:推送消息
 *
 */
public class ApiMessageEntity extends ApiBaseEntity implements Serializable {
	/**
	 * Fixed so stored messages still deserialize after a field change.
	 */
	private static final long serialVersionUID = 1L;
	private String messageContent;//消息内容

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}
}
