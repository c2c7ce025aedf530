package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Note: 提示音
 */
@Entity
data class BeepBean(
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0,
    var name: String? = null,
    var file_path: String? = null,
    var image: String? = null,
    var file_path_url: String? = null,
    var image_url: String? = null,
    var play_file_url: String? = null
)
