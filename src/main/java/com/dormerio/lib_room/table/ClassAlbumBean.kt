package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Desc: 分类歌单
 */
@Entity(tableName = "hot_class_album")
data class ClassAlbumBean(
        @PrimaryKey(autoGenerate = true)
        var id:Int = 0,
        var class_id:Int,
        var user_id:Int,
        var album_id:Int,
        var update_time:Long
)
