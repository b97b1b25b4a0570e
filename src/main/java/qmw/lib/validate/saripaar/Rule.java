/*
 * Base for validation rules: subclasses decide validity, and the failure message comes from either
 * a string resource or a literal text.
 */
package qmw.lib.validate.saripaar;

import android.content.Context;

/**
 * 校验规则：isValid 判断视图的内容，getMessage 给出不通过时的提示。
 */
public abstract class Rule<T> {

	private final String message;

	private final int messageResId;

	protected Rule(String message, int messageResId) {
		this.message = message;
		this.messageResId = messageResId;
	}

	public abstract boolean isValid(T data);

	/** 设置了 messageResId 时取该字符串资源，否则取 message */
	public String getMessage(Context context) {
		// -1 marks "no resource", matching the messageResId default on every validation
		// annotation.
		return messageResId != -1 ? context.getString(messageResId) : message;
	}
}
