package com.dormerio.s1000a.compat

/**
 * 二进制获取
 */
fun Int.bitValue(index: Int) =
    (this and (1 shl index)) shr index
