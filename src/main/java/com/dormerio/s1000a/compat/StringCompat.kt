/*
 * replaceAll matches s1 as a regular expression, so clear(".") removes every character.
 */
package com.dormerio.s1000a.compat

fun String.replaceAll(s1: String, s2: String): String {
    return (this as java.lang.String).replaceAll(s1, s2)
}

fun String.clear(s1: String): String {
    return this.replaceAll(s1, "")
}

fun stringValue(i: Int): String = i.toString()
