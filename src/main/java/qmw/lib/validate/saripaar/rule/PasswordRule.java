/*
 * Requires both the minimum length and a whole-string match of the scheme pattern; with the
 * defaults, "abc12" fails on length while "abc123" passes.
 */
package qmw.lib.validate.saripaar.rule;

import qmw.lib.validate.saripaar.Rule;
import qmw.lib.validate.saripaar.annotation.Password;

/**
 * {@link Password} 的规则：至少 min 位，且符合 scheme。
 */
public class PasswordRule extends Rule<String> {

	private final Password password;

	public PasswordRule(Password password) {
		super(password.message(), password.messageResId());
		this.password = password;
	}

	@Override
	public boolean isValid(String text) {
		return text.length() >= password.min() && text.matches(password.scheme().pattern);
	}
}
