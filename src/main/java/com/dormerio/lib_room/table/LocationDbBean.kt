package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Where a device was last seen.
 */
@Entity
data class LocationDbBean(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var mac: String? = null,
    var model: String? = null,
    var name: String? = null,
    var user_id: Int = 0,
    var longitude: String? = null,
    var latitude: String? = null,
    var address: String? = null,
    var state: Int = 0,
    var create_time: String? = null,
    var imageLink: String? = null
)
