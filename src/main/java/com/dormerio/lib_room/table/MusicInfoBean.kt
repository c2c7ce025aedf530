/*
 * Room entity for one audio track, stored as a row of MusicInfoList and keyed by id. The
 * constructor columns hold server data, including paired relative and absolute asset paths and
 * language variants of the text. The Ignore-marked members derive play and favourite flags and
 * display strings from those columns.
 */
package com.dormerio.lib_room.table

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import java.io.Serializable
import java.text.DecimalFormat

/**
 * Two beans with the same id map to the same row, so the DAO's conflict strategy decides which one
 * survives an insert.
 */
@Entity(tableName = "MusicInfoList", primaryKeys = ["id"])
data class MusicInfoBean(
    var id: Int = 0,
    var group_id: Int = 0,
    var group_name: String? = "",
    var is_collect: Int = 0,
    var is_collect_sleep: Int = 0,
    var weight: Int = 0,
    var play_count: Int = 0,
    var collect_count: Int = 0,
    var audio_name: String = "",
    var audio_name_lang: String = "",
    var total_duration: Int = 0,
    @ColumnInfo(defaultValue = "")
    var audio_info: String = "",
    @ColumnInfo(defaultValue = "")
    var audio_info_lang: String? = "",
    var audio_icon: String = "",//相对地址
    var audio_cover_img: String = "",
    var audio_bg_img: String = "",
    var audio_link: String = "",
    var audio_icon_url: String = "",//绝对地址
    var audio_cover_img_url: String = "",
    var audio_bg_img_url: String = "",
    var audio_link_url: String = "",
    var audio_banner_img_url: String = "",
    var audio_banner_img: String = "",
    var play_status: Int = 0,
    var is_collect_h180plus: Int = 0,
    @ColumnInfo(defaultValue = "0")
    var is_selected: Int = 0,
    @ColumnInfo(defaultValue = "0")
    var create_time: Long = 0L,
    @ColumnInfo(defaultValue = "")
    var audio_creator_lang: String? = "",
    @ColumnInfo(defaultValue = "0")
    var class_id: Int = 0,
    @ColumnInfo(defaultValue = "")
    var audio_creator: String? = "",
    @ColumnInfo(defaultValue = "0")
    var music_type: Int = 0,
    @ColumnInfo(defaultValue = "")
    var class_name: String? = ""
) : Serializable {

    // These body properties are still persisted by Room, but the data class leaves them out of
    // equals, hashCode, copy and toString.
    var group_info: String = ""
    var group_info_lang: String = ""
    var group_name_lang: String = ""
    var group_cover: String = ""
    var group_cover_url: String = ""

    // The getters derive the flags from the status columns; the setters only keep the stored value.
    @Ignore
    var isPlay: Boolean = false
        get() = play_status == 1
        set(playFlag) { field = playFlag }

    // With play_status 2 this reads true and isPlay reads false; any value other than 1 or 2 makes
    // both false.
    @Ignore
    var isPause: Boolean = false
        get() = play_status == 2
        set(pauseFlag) { field = pauseFlag }

    // Only is_collect == 1 counts as collected, so assigning true here leaves the getter unchanged
    // until is_collect itself becomes 1.
    @Ignore
    var isCollect: Boolean = false
        get() = is_collect == 1
        set(collectFlag) { field = collectFlag }

    @Ignore
    var isLikeSleep: Boolean = false
        get() = is_collect_sleep == 1
        set(likeSleepFlag) { field = likeSleepFlag }

    @Ignore
    var isLikeH180Plus: Boolean = false
        get() = is_collect_h180plus == 1
        set(likeH180PlusFlag) { field = likeH180PlusFlag }

    // A null group_name is written as the text null, for example "Rain - null".
    @get:Ignore
    val musicDetailName: String
        get() = "$audio_name - $group_name"

    // Treats total_duration as seconds: 125 becomes "02:05" and 3725 becomes "62:05", because
    // minutes never roll into hours.
    @get:Ignore
    val musicLen @SuppressLint("DefaultLocale") get() = DecimalFormat("00").let {
        "${it.format(total_duration / 60)}:${it.format(total_duration % 60)}"
    }

}
