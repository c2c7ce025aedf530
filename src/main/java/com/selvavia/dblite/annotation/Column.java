/*
 * CLASS retention keeps this out of runtime reflection, so only compile-time processing can read
 * it.
 */
package com.selvavia.dblite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记一个字段为数据表的列。name 为列名，为空时取字段名。
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Column {
    String name() default "";
}
