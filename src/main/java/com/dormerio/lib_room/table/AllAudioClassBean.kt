package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * @Note: 音乐分类
 */
@Entity(tableName = "all_audio_class")
data class AllAudioClassBean(
        @PrimaryKey(autoGenerate = false)
        val id: Int,
        val image: String,
        val image_url: String,
        var name: String,
        val weight: Int
): Serializable
