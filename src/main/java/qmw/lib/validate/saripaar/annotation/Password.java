/*
 * Marks the password field: PasswordRule requires at least min characters that match the scheme,
 * and Validator passes this field's text on to ConfirmPassword checks.
 */
package qmw.lib.validate.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qmw.lib.validate.saripaar.rule.PasswordRule;

/**
 * 密码至少 min 位，且符合 scheme。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidateUsing(PasswordRule.class)
public @interface Password {
	Scheme scheme() default Scheme.ANY;
	int min() default 6;
	String message() default "密码格式不正确！";
	int messageResId() default -1;

	/** 密码的组成：ANY 任意字符，ALPHA 字母、数字和下划线 */
	enum Scheme {
		/**
		 * Each pattern must match the whole text: ANY accepts any characters except line
		 * terminators, while ALPHA accepts only letters, digits and underscore.
		 */
		ANY(".+"), ALPHA("\\w+");

		public final String pattern;

		Scheme(String pattern) {
			this.pattern = pattern;
		}
	}
}
