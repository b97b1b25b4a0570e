/*
 * Checks the length within inclusive min and max, trimming first when trim is set; "  ab  "
 * measures 2 when trimmed and 6 otherwise.
 */
package qmw.lib.validate.saripaar.rule;

import qmw.lib.validate.saripaar.Rule;
import qmw.lib.validate.saripaar.annotation.Size;

/**
 * {@link Size} 的规则：文本（trim 时去掉首尾空白）长度在 min 到 max 之间。
 */
public class SizeRule extends Rule<String> {

	private final Size size;

	public SizeRule(Size size) {
		super(size.message(), size.messageResId());
		this.size = size;
	}

	@Override
	public boolean isValid(String text) {
		int len = (size.trim() ? text.trim() : text).length();
		return len >= size.min() && len <= size.max();
	}
}
