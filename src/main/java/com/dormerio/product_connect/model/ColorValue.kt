/*
 * Pairs a string value with an integer list, and both take part in equals.
 */
package com.dormerio.product_connect.model

data class ColorValue(
    var value: String,
    var value_arr:List<Int>
)
