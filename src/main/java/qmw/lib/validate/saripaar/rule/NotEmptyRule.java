/*
 * Accepts any text of length one or more; a single space counts as non-empty.
 */
package qmw.lib.validate.saripaar.rule;

import qmw.lib.validate.saripaar.Rule;
import qmw.lib.validate.saripaar.annotation.NotEmpty;

/**
 * {@link NotEmpty} 的规则：文本非空。
 */
public class NotEmptyRule extends Rule<String> {

	public NotEmptyRule(NotEmpty notEmpty) {
		super(notEmpty.message(), notEmpty.messageResId());
	}

	@Override
	public boolean isValid(String text) {
		return text.length() > 0;
	}
}
