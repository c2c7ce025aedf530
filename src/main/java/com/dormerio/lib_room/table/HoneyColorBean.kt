/*
 * Pairs a named, numbered entry with its list of ColorValue items.
 */
package com.dormerio.lib_room.table

data class HoneyColorBean(
    var color_value_list: List<ColorValue>,
    var id: Int,
    var name: String,
)
