/*
 * Links music ids to albums under a musicType in NewAlbumMusicBean. Reads filter by musicType,
 * optionally also by albumId, and some order by id. Deletes work per music id, per list of albums
 * within a type, per type, or on the whole table.
 */
package com.dormerio.lib_room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.NewAlbumMusicBean

@Dao
public interface NewAlbumMusicDao {
    @Query("DELETE FROM NewAlbumMusicBean")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<NewAlbumMusicBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: NewAlbumMusicBean): Long

    /**
     * There is no ORDER BY here, unlike getMusicIdsByType, so the id order is SQLite's own.
     */
    @Query("SELECT musicId FROM NewAlbumMusicBean WHERE albumId = :albumId AND musicType = :musicType")
    fun getMusicIdsByAlbumIdAndTypeLiveData(albumId: Int, musicType: Int): LiveData<List<Int>>

    @Query("SELECT musicId FROM NewAlbumMusicBean WHERE albumId = :albumId AND musicType = :musicType")
    fun getMusicIdsByAlbumIdAndType(albumId: Int, musicType: Int): List<Int>

    /**
     * Returns null when no row has this musicType. Otherwise it returns the musicId of the row
     * with the lowest id.
     */
    @Query("SELECT musicId FROM NewAlbumMusicBean WHERE musicType = :musicType ORDER BY id LIMIT 1")
    fun getMusicIdTop1ByType(musicType: Int): Int?

    @Query("SELECT musicId FROM NewAlbumMusicBean WHERE musicType = :musicType ORDER BY id")
    fun getMusicIdsByTypeLiveData(musicType: Int): LiveData<List<Int>>

    @Query("SELECT musicId FROM NewAlbumMusicBean WHERE musicType = :musicType ORDER BY id")
    fun getMusicIdsByType(musicType: Int): List<Int>

    /**
     * Null when the album holds no row for this music.
     */
    @Query("SELECT * FROM NewAlbumMusicBean WHERE albumId = :albumId AND musicId = :musicId")
    fun getMusicInfoInsideAlbum(albumId: Int, musicId: Int): NewAlbumMusicBean?

    @Query("SELECT musicId FROM NewAlbumMusicBean WHERE albumId = :albumId AND musicType = :musicType ORDER BY id LIMIT 1")
    fun getMusicIdTop1ByAlbumIdAndType(albumId: Int, musicType: Int): Int?

    @Query("SELECT DISTINCT albumId FROM NewAlbumMusicBean WHERE albumId != 0 AND musicType = :musicType")
    fun getSleepMusicAlbums(musicType: Int): List<Int>

    /**
     * Removes the music from every album and type.
     */
    @Query("DELETE FROM NewAlbumMusicBean WHERE musicId = :musicId")
    fun deleteMusicById(musicId: Int)

    /**
     * Rows in the listed albums but of another musicType stay, and an empty ids list matches no
     * rows.
     */
    @Query("DELETE FROM NewAlbumMusicBean WHERE albumId IN (:ids) AND musicType = :musicType")
    fun deleteMusicByAlbumIds(ids: List<Int>, musicType: Int)

    @Query("DELETE FROM NewAlbumMusicBean WHERE musicType = :musicType")
    fun deleteAlbumMusicByType(musicType: Int)
}
