package com.dormerio.s1000a.compat

/**
 * 二进制获取
 */
fun bitValue(value: Int, index: Int) =
    (value and (1 shl index)) shr index
