/*
 * Defaults to 1; like the other annotations here, it is invisible to runtime reflection.
 */
package com.selvavia.dblite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据表版本。版本改变时，DbLite 重建该表并保留新旧表共有的列的数据。
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Version {
    int value() default 1;
}
