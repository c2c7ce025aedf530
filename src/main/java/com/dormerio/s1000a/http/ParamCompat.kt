/*
 * Adds a timestamp, then a SignTool sign computed over the map including that timestamp, changing
 * the same map and returning it.
 */
package com.dormerio.s1000a.http

import com.dormerio.s1000a.helper.DateUtil
import com.dormerio.s1000a.helper.SignTool

fun MutableMap<String,String>.addSignParams() : Map<String,String> {
    val timeTemp = DateUtil.generateTimestamp()
    this["timestamp"] = timeTemp
    this["sign"] = SignTool.sign(this)
    return this
}
