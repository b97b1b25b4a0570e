/*
 * Names the table column for an entity field; runtime retention lets TableInfo read it through
 * reflection.
 */
package qmw.lib.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实体字段对应的列名，运行时按反射读取。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

	String name();
}
