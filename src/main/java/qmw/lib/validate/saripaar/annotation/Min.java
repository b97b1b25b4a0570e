/*
 * Marks a field whose trimmed text must parse as a number no smaller than value; MinRule checks
 * it, and non-numeric text fails.
 */
package qmw.lib.validate.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qmw.lib.validate.saripaar.rule.MinRule;

/**
 * 文本是不小于 value 的数。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidateUsing(MinRule.class)
public @interface Min {
	int value();
	String message() default "数值太小！";
	int messageResId() default -1;
}
