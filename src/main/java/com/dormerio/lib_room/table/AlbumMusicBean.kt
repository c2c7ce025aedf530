/*
 * Room entity for album_music rows, each linking an album id to a music id.
 */
package com.dormerio.lib_room.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Desc: 专辑音乐关联表
 */
@Entity(tableName = "album_music")
class AlbumMusicBean {
    @PrimaryKey(autoGenerate = false)
    var id:Int = 0
    @ColumnInfo(name = "album_id")
    var album_id:Int = 0
    @ColumnInfo(name = "music_id")
    var music_id = 0
    @ColumnInfo(name = "music_type")
    var music_type = 0
    @ColumnInfo(name = "product_id")
    var product_id = 0
}
