/*
 * Holds a named entry with an integer id and its list of ColorValue items.
 */
package com.dormerio.product_connect.model

data class HoneyColorBean(
    var color_value_list: List<ColorValue>,
    var id: Int,
    var name: String
)
