/*
 * Meta-annotation that links a validation annotation to the Rule class Validator instantiates for
 * it.
 */
package qmw.lib.validate.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qmw.lib.validate.saripaar.Rule;

/**
 * 标在校验注解上，指明执行它的规则类（该类有一个以此注解为参数的构造方法）。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@SuppressWarnings("rawtypes")
public @interface ValidateUsing {
	Class<? extends Rule> value();
}
