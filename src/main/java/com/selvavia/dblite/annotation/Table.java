/*
 * With CLASS retention this annotation is invisible to reflection at run time and is read only
 * during compilation.
 */
package com.selvavia.dblite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记一个类为数据表。DbLite 为它生成 {@code <类名>Lite} 表结构类。
 * value 为表名，为空时取类名的小写形式。
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Table {
    String value() default "";
}
