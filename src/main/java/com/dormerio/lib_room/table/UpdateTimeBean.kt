/*
 * Mutable Room entity with no constructor arguments; every column except the id is nullable, and
 * time is stored as text.
 */
package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When a cached api list was last fetched, per url and country. Room assigns the id when it is
 * left at 0.
 */
@Entity
class UpdateTimeBean {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var time: String? = null
    var url: String? = null
    var country: String? = null
}
