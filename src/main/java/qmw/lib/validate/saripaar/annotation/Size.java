/*
 * Declares a runtime-kept field annotation whose check is delegated through ValidateUsing to
 * SizeRule, carrying min and max bounds, a trim flag and message settings.
 */
package qmw.lib.validate.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qmw.lib.validate.saripaar.rule.SizeRule;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidateUsing(SizeRule.class)
public @interface Size {
    int min() default Integer.MIN_VALUE;
    int max() default Integer.MAX_VALUE;
    boolean trim() default false;
    String message() default "";
    int messageResId() default -1;
}
