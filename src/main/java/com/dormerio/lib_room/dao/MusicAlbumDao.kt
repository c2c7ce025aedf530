/*
 * Stores AlbumInfo rows, fetches them by album_id, and tracks the playing album through
 * play_status.
 */
package com.dormerio.lib_room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.MusicAlbumBean

@Dao
interface MusicAlbumDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<MusicAlbumBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: MusicAlbumBean): Long

    /**
     * 通过 albumId 查询专辑
     */
    @Query("SELECT * FROM AlbumInfo WHERE album_id = :albumId")
    fun getMusicAlbumByAlbumId(albumId: Int): MusicAlbumBean?

    @Query("SELECT * FROM AlbumInfo WHERE album_id IN (:albumIds)")
    fun getMusicAlbumsByAlbumIds(albumIds: List<Int>): List<MusicAlbumBean>


    /**
     * Picks the album of the first MusicInfo row with play_status 1. Room re-runs it when either
     * AlbumInfo or MusicInfo changes, and it emits null when no music row is playing.
     */
    @Query("SELECT AlbumInfo.* FROM AlbumInfo WHERE album_id = (SELECT album_id FROM MusicInfo WHERE play_status = 1 LIMIT 1)")
    fun getPlayingAlbumLiveData(): LiveData<MusicAlbumBean?>

    @Query("UPDATE AlbumInfo SET play_status = :playStatus WHERE album_id = :albumId")
    fun updateAlbumPlayStatus(playStatus: Int, albumId: Int)

    /**
     * Clears play_status on every album, so that after a following updateAlbumPlayStatus only that
     * album is marked.
     */
    @Query("UPDATE AlbumInfo SET play_status = 0")
    fun resetAlbumPlayStatus()

}
