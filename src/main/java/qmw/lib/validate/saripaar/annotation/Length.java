/*
 * Marks a field whose text length must lie within inclusive bounds; LengthRule checks it.
 */
package qmw.lib.validate.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qmw.lib.validate.saripaar.rule.LengthRule;

/**
 * 文本长度在 min 到 max 之间。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidateUsing(LengthRule.class)
public @interface Length {
	/**
	 * The extreme defaults leave a bound open, so setting only max limits just the upper end.
	 */
	int min() default Integer.MIN_VALUE;
	int max() default Integer.MAX_VALUE;
	String message() default "长度不符合要求！";
	int messageResId() default -1;
}
