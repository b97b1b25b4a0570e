/*
 * Builds rules by reflection from annotations on the controller's fields and checks each annotated
 * TextView's text against them. A first pass groups rule instances per view and records the
 * password text. A second pass reads each view's text once, runs its rules and collects the
 * failures, then reports to the listener. setValidationListener must be called before validate,
 * because the listener is called without a null check.
 */
package qmw.lib.validate.saripaar;

import android.widget.TextView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import qmw.lib.validate.saripaar.annotation.Password;
import qmw.lib.validate.saripaar.annotation.ValidateUsing;
import qmw.lib.validate.saripaar.rule.ConfirmPasswordRule;

/**
 * 校验控制器（Activity 或 Fragment）中带校验注解的视图字段的文本。
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class Validator {

	private final Object controller;

	private ValidationListener validationListener;

	public Validator(Object controller) {
		this.controller = controller;
	}

	public void setValidationListener(ValidationListener validationListener) {
		this.validationListener = validationListener;
	}

	/**
	 * 按字段声明顺序、每个字段按注解书写顺序检查；全部通过回调 onValidationSucceeded，
	 * 否则把每个未通过的视图及其未通过的规则交给 onValidationFailed。
	 */
	public void validate() {
		// LinkedHashMap keeps views in the order they are first met, so errors follow that order;
		// a view reached through two fields shares one rule list.
		Map<TextView, List<Rule>> viewRules = new LinkedHashMap<TextView, List<Rule>>();
		String password = null;
		try {
			// Only fields declared on the controller's own class are scanned, in the order
			// getDeclaredFields returns them; inherited fields are not included.
			for (Field field : controller.getClass().getDeclaredFields()) {
				for (Annotation annotation : field.getAnnotations()) {
					ValidateUsing using = annotation.annotationType().getAnnotation(ValidateUsing.class);
					// Annotations whose type is not marked with ValidateUsing are ignored.
					if (using == null) {
						continue;
					}
					field.setAccessible(true);
					// The field must hold a TextView; any other type fails this cast.
					TextView view = (TextView) field.get(controller);
					if (!viewRules.containsKey(view)) {
						viewRules.put(view, new ArrayList<Rule>());
					}
					// Each rule class needs a public constructor that takes its own annotation
					// type.
					viewRules.get(view).add(using.value()
							.getConstructor(annotation.annotationType()).newInstance(annotation));
					if (annotation instanceof Password) {
						// If several fields carry Password, the last one scanned supplies the
						// text.
						password = view.getText().toString();
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			// Reflection failures surface as an unchecked exception rather than as a failed
			// validation.
			throw new IllegalStateException(e);
		}
		List<ValidationError> errors = new ArrayList<ValidationError>();
		for (Map.Entry<TextView, List<Rule>> entry : viewRules.entrySet()) {
			String text = entry.getKey().getText().toString();
			List<Rule> failedRules = new ArrayList<Rule>();
			for (Rule rule : entry.getValue()) {
				// Because the password is set in this second pass, a ConfirmPassword field works
				// whether it is scanned before or after the Password field; with no Password field
				// it receives null and fails.
				if (rule instanceof ConfirmPasswordRule) {
					((ConfirmPasswordRule) rule).setPassword(password);
				}
				if (!rule.isValid(text)) {
					failedRules.add(rule);
				}
			}
			if (!failedRules.isEmpty()) {
				errors.add(new ValidationError(entry.getKey(), failedRules));
			}
		}
		if (errors.isEmpty()) {
			validationListener.onValidationSucceeded();
		} else {
			validationListener.onValidationFailed(errors);
		}
	}

	public interface ValidationListener {
		void onValidationSucceeded();

		void onValidationFailed(List<ValidationError> errors);
	}
}
