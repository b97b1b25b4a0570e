/*
 * Compares the text length with the annotation's inclusive min and max, reading both on each call;
 * for example, "abc" passes min 3, max 5.
 */
package qmw.lib.validate.saripaar.rule;

import qmw.lib.validate.saripaar.Rule;
import qmw.lib.validate.saripaar.annotation.Length;

/**
 * {@link Length} 的规则：文本长度在 min 到 max 之间。
 */
public class LengthRule extends Rule<String> {

	private final Length length;

	public LengthRule(Length length) {
		super(length.message(), length.messageResId());
		this.length = length;
	}

	@Override
	public boolean isValid(String text) {
		return text.length() >= length.min() && text.length() <= length.max();
	}
}
