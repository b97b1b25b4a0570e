/*
 * Pairs one view with the rules it failed; Validator builds these through the package-private
 * constructor.
 */
package qmw.lib.validate.saripaar;

import android.view.View;

import java.util.List;

/**
 * 一个视图的校验结果：视图及其未通过的规则（按检查顺序）。
 */
@SuppressWarnings("rawtypes")
public class ValidationError {

	private final View view;

	private final List<Rule> failedRules;

	ValidationError(View view, List<Rule> failedRules) {
		this.view = view;
		this.failedRules = failedRules;
	}

	public View getView() {
		return view;
	}

	public List<Rule> getFailedRules() {
		// Returns the stored list itself, in the order the rules were checked.
		return failedRules;
	}
}
