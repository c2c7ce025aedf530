/*
 * Plain holder pairing a value string with an integer list.
 */
package com.dormerio.lib_room.table

data class ColorValue(
        var value: String,
        var value_arr: List<Int>
)
