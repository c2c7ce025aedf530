/*
 * Top-level shortcuts over EDLog that fix a tag string per group or take one from the caller.
 * Debug variants go through EDLog.fullD, so long text is broken into 3072-character lines; the
 * rest map to e, v and w. Each adds one call level, so EDLog's stack-based prefix sees one more
 * frame than for a direct call.
 */
package com.dormerio.product_connect.utile

fun logZD(content: String) {
    EDLog.fullD("ada ----", content)
}

fun logZE(content: String) {
    EDLog.e("ada ----", content)
}

fun logCD(tag: String, content: String) {
    EDLog.fullD(tag, content)
}

fun logCE(tag: String, content: String) {
    EDLog.e(tag, content)
}

fun logWidgetD(content: String) {
    EDLog.fullD("Widget ----", content)
}

fun logWidgetE(content: String) {
    EDLog.e("Widget ----", content)
}

fun logPD(content: String) {
    EDLog.fullD("BuriedPoint ----", content)
}

fun logPE(content: String) {
    EDLog.e("BuriedPoint ----", content)
}

fun logBtD(content: String) {
    EDLog.fullD("BTConnect ----", content)
}

fun logBtV(content: String) {
    EDLog.v("BTConnect ----", content)
}

fun logBtW(content: String) {
    EDLog.w("BTConnect ----", content)
}

fun logBtE(content: String) {
    EDLog.e("BTConnect ----", content)
}
