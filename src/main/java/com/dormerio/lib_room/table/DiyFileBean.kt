package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * An ambient-light DIY file of one device (mac). light_effect_color is stored as one JSON column.
 */
@Entity
data class DiyFileBean(
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0,
    var name: String? = null,
    var file_path: String? = null,
    var color: String? = null,
    var file_path_url: String? = null,
    var gif_url: String? = null,
    var icon_url: String? = null,
    var key: String? = null,
    @TypeConverters(LightEffectColorTypeConverter::class)
    var light_effect_color: List<LightEffectColor>? = null,
    var mac: String? = null,
    var type: Int = 0
)
