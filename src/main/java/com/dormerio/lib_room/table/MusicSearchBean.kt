/*
 * Room entity holding a keyword per userid; an id of 0 lets Room assign the key.
 */
package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MusicSearchBean(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var userid: Int,
    var keyword: String,
    var time: String = ""
)
