package com.selvavia.dblite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记一对转换函数：对象转字符串 (name, object) 与字符串转对象 (type, value)，
 * 用于无法直接存储的值，见 {@link com.selvavia.dblite.SharedPreferencesConverter}。
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Convert {
}
