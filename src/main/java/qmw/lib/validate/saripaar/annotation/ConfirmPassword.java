/*
 * Marks a field whose text must equal the Password field's text; ConfirmPasswordRule enforces this
 * with the message below.
 */
package qmw.lib.validate.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qmw.lib.validate.saripaar.rule.ConfirmPasswordRule;

/**
 * 文本与 {@link Password} 字段的文本相同。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidateUsing(ConfirmPasswordRule.class)
public @interface ConfirmPassword {
	String message() default "两次输入的密码不一致！";
	/**
	 * -1 means no string resource, so the literal message is shown.
	 */
	int messageResId() default -1;
}
