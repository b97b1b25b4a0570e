/*
 * Accepts the text only if the whole string matches Patterns.EMAIL_ADDRESS; an empty string fails.
 */
package qmw.lib.validate.saripaar.rule;

import android.util.Patterns;

import qmw.lib.validate.saripaar.Rule;
import qmw.lib.validate.saripaar.annotation.Email;

/**
 * {@link Email} 的规则：文本是邮箱地址。
 */
public class EmailRule extends Rule<String> {

	public EmailRule(Email email) {
		super(email.message(), email.messageResId());
	}

	@Override
	public boolean isValid(String text) {
		return Patterns.EMAIL_ADDRESS.matcher(text).matches();
	}
}
