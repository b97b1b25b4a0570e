/*
 * Marks a field whose trimmed text must parse as a number no greater than value; MaxRule checks
 * it, and non-numeric text fails.
 */
package qmw.lib.validate.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qmw.lib.validate.saripaar.rule.MaxRule;

/**
 * 文本是不大于 value 的数。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidateUsing(MaxRule.class)
public @interface Max {
	int value();
	String message() default "数值太大！";
	int messageResId() default -1;
}
