/*
 * Checks that the text equals the password Validator sets just before isValid runs; while the
 * password is unset it is null, equals(null) returns false, and the check fails.
 */
package qmw.lib.validate.saripaar.rule;

import qmw.lib.validate.saripaar.Rule;
import qmw.lib.validate.saripaar.annotation.ConfirmPassword;

/**
 * {@link ConfirmPassword} 的规则：文本与 {@link qmw.lib.validate.saripaar.annotation.Password} 字段的文本相同（由 Validator 设入）。
 */
public class ConfirmPasswordRule extends Rule<String> {

	private String password;

	public ConfirmPasswordRule(ConfirmPassword confirmPassword) {
		super(confirmPassword.message(), confirmPassword.messageResId());
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public boolean isValid(String text) {
		return text.equals(password);
	}
}
