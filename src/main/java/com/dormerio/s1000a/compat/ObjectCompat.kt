package com.dormerio.s1000a.compat

import com.google.gson.Gson

import java.lang.reflect.Type

/**
 * Object转Json
 */
fun Any.toJson() =
    Gson().toJson(this)

/**
 * Json转Entity
 */
inline fun <T> String.toEntity(clazz: Class<T>): T? =
    Gson().fromJson(this, clazz)

/**
 * Json转Entity
 */
inline fun <T> String.toEntity(type: Type): T? =
    Gson().fromJson(this, type)

/** Also called in function form, toJson(any). */
@JvmName("toJsonOf") fun toJson(any: Any) = any.toJson()
