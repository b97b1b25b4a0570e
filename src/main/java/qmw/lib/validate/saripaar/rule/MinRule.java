/*
 * Parses the trimmed text as a BigDecimal and accepts it if it is at least value, so "5.0" passes
 * min 5 and "4.9" fails.
 */
package qmw.lib.validate.saripaar.rule;

import java.math.BigDecimal;

import qmw.lib.validate.saripaar.Rule;
import qmw.lib.validate.saripaar.annotation.Min;

/**
 * {@link Min} 的规则：文本是不小于 value 的数。
 */
public class MinRule extends Rule<String> {

	private final int value;

	public MinRule(Min min) {
		super(min.message(), min.messageResId());
		this.value = min.value();
	}

	@Override
	public boolean isValid(String text) {
		try {
			return new BigDecimal(text.trim()).compareTo(BigDecimal.valueOf(value)) >= 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
