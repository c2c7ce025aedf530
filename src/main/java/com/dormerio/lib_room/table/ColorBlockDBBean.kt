package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * A named colour set of a product. color_value_list is stored as one JSON column.
 */
@Entity
data class ColorBlockDBBean(
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0,
    var name: String? = null,
    var product_id: String? = null,
    @TypeConverters(ColorValueTypeConverter::class)
    var color_value_list: List<LightEffectColor.ColorValueBean>? = null
)
