/*
 * Marks a field whose text must have at least one character; whitespace alone passes, because
 * NotEmptyRule does not trim.
 */
package qmw.lib.validate.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qmw.lib.validate.saripaar.rule.NotEmptyRule;

/**
 * 文本不能为空。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidateUsing(NotEmptyRule.class)
public @interface NotEmpty {
	String message() default "不能为空！";
	int messageResId() default -1;
}
