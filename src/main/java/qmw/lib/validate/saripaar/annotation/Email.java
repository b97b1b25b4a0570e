/*
 * Marks a field whose whole text must match Android's built-in email address pattern; EmailRule
 * checks it and reports the default message or the string resource.
 */
package qmw.lib.validate.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qmw.lib.validate.saripaar.rule.EmailRule;

/**
 * 文本是邮箱地址。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidateUsing(EmailRule.class)
public @interface Email {
	String message() default "邮箱格式不正确！";
	int messageResId() default -1;
}
