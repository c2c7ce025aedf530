package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Desc: 各分类下播放排行榜
 */
@Entity(tableName = "hot_classification_play_music")
data class ClassHotPlayMusicBean(
        @PrimaryKey(autoGenerate = true)
        var id:Int = 0,
        var class_id:Int,
        var user_id:Int,
        var music_id:Int,
        var play_count:Int,
        var update_time:Long = 0
)
