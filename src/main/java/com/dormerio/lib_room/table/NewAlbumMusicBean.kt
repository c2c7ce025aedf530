/*
 * Plain data class, not a Room entity, linking a music_id to an album_id. music_type picks one of
 * four kinds, 0 to 3, and each is...Type() check tests for one value.
 */
package com.dormerio.lib_room.table

/**
 * 专辑歌曲路由
 * 1.若type对应的字段是true，则代表此路由歌曲为新欢悦专辑歌曲；
 * 2.若type对应的字段是true，则代表此路由歌曲为小溪专辑歌曲；
 * 3.若type对应的字段是true，则代表此路由歌曲为助眠专辑歌曲；
 * 4.若type对应的字段是true，则代表此路由歌曲为H180+专辑歌曲；
 */
data class NewAlbumMusicBean(
    var id: Int = 0, var album_id: Int,
    var music_id: Int,
    var music_type: Int = 0,
    var update_time: Long = 0,
) {

    private var isNewType: Boolean = false

    private var isMinType: Boolean = false

    private var isSleepType: Boolean = false

    private var isH180PlusType: Boolean = false

    fun setNewType(type: Boolean) {
        isNewType = type
    }

    // The type checks are derived from music_type, not from the stored flags
    fun isNewType(): Boolean {
        // With the default music_type of 0, a new instance reports isNewType true and the other
        // three false.
        return music_type == 0
    }

    fun setMinType(type: Boolean) {
        isMinType = type
    }

    fun isMinType(): Boolean {
        return music_type == 1
    }

    fun setSleepType(type: Boolean) {
        isSleepType = type
    }

    fun isSleepType(): Boolean {
        return music_type == 2
    }

    fun setH180PlusType(type: Boolean) {
        isH180PlusType = type
    }

    fun isH180PlusType(): Boolean {
        // Any music_type outside 0..3 makes all four checks return false.
        return music_type == 3
    }

}
