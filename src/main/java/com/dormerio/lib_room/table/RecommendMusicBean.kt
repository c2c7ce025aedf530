package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 猜你喜欢
 *
 * @property [user_id]  用户id
 * @property [music_id]  music id
 * @property [update_time]  受用时间
 */
@Entity
data class RecommendMusicBean(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0, var user_id: Int,
    var music_id: Int,
    var update_time: Long = 0
)
