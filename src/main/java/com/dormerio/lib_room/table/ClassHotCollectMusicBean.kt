/*
 * Room entity recording a music id's collect count for each class id and user id.
 */
package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns id on insert while it is 0.
 */
@Entity(tableName = "hot_classification_collect_music")
data class ClassHotCollectMusicBean(
        @PrimaryKey(autoGenerate = true)
        var id:Int = 0,
        var class_id:Int,
        var user_id:Int,
        var music_id:Int,
        var collect_count:Int,
        var update_time:Long = 0
)
