/*
 * Pairs an integer index with integer ldac and lhdc values.
 */
package com.dormerio.product_connect.model

data class HDAudioCodecBean(
    var index: Int,
    var ldac: Int,
    var lhdc: Int
)
