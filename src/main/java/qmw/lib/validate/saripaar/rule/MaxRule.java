/*
 * Parses the trimmed text as a BigDecimal and accepts it if it is at most value, so "10.0" passes
 * max 10 and "10.5" fails.
 */
package qmw.lib.validate.saripaar.rule;

import java.math.BigDecimal;

import qmw.lib.validate.saripaar.Rule;
import qmw.lib.validate.saripaar.annotation.Max;

/**
 * {@link Max} 的规则：文本是不大于 value 的数。
 */
public class MaxRule extends Rule<String> {

	private final int value;

	public MaxRule(Max max) {
		super(max.message(), max.messageResId());
		this.value = max.value();
	}

	@Override
	public boolean isValid(String text) {
		try {
			return new BigDecimal(text.trim()).compareTo(BigDecimal.valueOf(value)) <= 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
