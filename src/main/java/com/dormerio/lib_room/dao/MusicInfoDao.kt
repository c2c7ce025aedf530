/*
 * Stores MusicInfo rows along with the per-track collect, play_status, select_status and was_like
 * columns. Collected-track queries join MusicInfo to AlbumInfo on album_id and split results by
 * AlbumInfo.album_type. They return full rows or just musicId, as lists or as LiveData that Room
 * re-runs when either table changes. Play state can be moved by resetting play_status on all rows
 * and then setting it on one track.
 */
package com.dormerio.lib_room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.MusicInfoBean

@Dao
interface MusicInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<MusicInfoBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: MusicInfoBean): Long

    /**
     * Returns every row with collect 1, latest collect_time first, regardless of album.
     */
    @Query("SELECT * FROM MusicInfo WHERE collect = 1 ORDER BY collect_time DESC")
    fun getSearchMusics(): List<MusicInfoBean>

    @Query("SELECT musicId FROM MusicInfo WHERE collect = 1 ORDER BY collect_time DESC")
    fun getSearchMusicsLiveData(): LiveData<List<Int>>

    /**
     * The comma join acts as an inner join, so a collected track whose album_id has no AlbumInfo
     * row is left out. album_type 1 selects these rows.
     */
    @Query("SELECT MusicInfo.* FROM MusicInfo, AlbumInfo WHERE MusicInfo.album_id = AlbumInfo.album_id AND MusicInfo.collect = 1 AND AlbumInfo.album_type = 1 ORDER BY collect_time DESC")
    fun getSleepLikeMusics(): List<MusicInfoBean>

    @Query("SELECT MusicInfo.* FROM MusicInfo, AlbumInfo WHERE MusicInfo.album_id = AlbumInfo.album_id AND MusicInfo.collect = 1 AND AlbumInfo.album_type = 1 ORDER BY collect_time DESC")
    fun getSleepLikeMusicsLiveData(): LiveData<List<MusicInfoBean>>

    @Query("SELECT MusicInfo.* FROM MusicInfo, AlbumInfo WHERE MusicInfo.album_id = AlbumInfo.album_id AND MusicInfo.collect = 1 AND AlbumInfo.album_type = 2 ORDER BY collect_time DESC")
    fun getNewCollectMusics(): List<MusicInfoBean>

    @Query("SELECT musicId FROM MusicInfo, AlbumInfo WHERE MusicInfo.album_id = AlbumInfo.album_id AND MusicInfo.collect = 1 AND AlbumInfo.album_type = 2 ORDER BY collect_time DESC")
    fun getNewCollectMusicLiveData(): LiveData<List<Int>>

    @Query("SELECT musicId FROM MusicInfo, AlbumInfo WHERE MusicInfo.album_id = AlbumInfo.album_id AND MusicInfo.collect = 1 AND AlbumInfo.album_type = 1 ORDER BY collect_time DESC")
    fun getSleepCollectMusicLiveData(): LiveData<List<Int>>

    @Query("SELECT * FROM MusicInfoBean where is_collect == 1 or is_collect_sleep == 1 or is_collect_h180plus == 1 order by create_time")
    fun getAllCollectMusicLiveData(): LiveData<List<MusicInfoBean>>

    /**
     * Accepts both album_type 3 and 9, the same album filter that updateH180PlusLikeStatus uses.
     */
    @Query("SELECT musicId FROM MusicInfo, AlbumInfo WHERE MusicInfo.album_id = AlbumInfo.album_id AND MusicInfo.collect = 1 AND AlbumInfo.album_type IN (3, 9) ORDER BY collect_time DESC")
    fun getH180PlusCollectMusicLiveData(): LiveData<List<Int>>

    @Query("SELECT MusicInfo.* FROM MusicInfo, AlbumInfo WHERE MusicInfo.album_id = AlbumInfo.album_id AND MusicInfo.collect = 1 AND AlbumInfo.album_type IN (3, 9) ORDER BY collect_time DESC")
    fun getH180PlusLikeMusics(): List<MusicInfoBean>

    @Query("SELECT was_like FROM MusicInfo, AlbumInfo WHERE MusicInfo.album_id = AlbumInfo.album_id AND AlbumInfo.album_type IN (3, 9) AND musicId = :musicId")
    fun getH180PlusLikeStatus(musicId: Int): Int

    /**
     * LIMIT 1 without ORDER BY returns whichever row SQLite yields first for the album, or null
     * when the album has none.
     */
    @Query("SELECT * FROM MusicInfo WHERE album_id = :albumId LIMIT 1")
    fun getMusicInfoTop1ByAlbumId(albumId: Int): MusicInfoBean?

    @Query("SELECT MusicInfo.* FROM MusicInfo WHERE musicId = :musicId")
    fun getMusicInfoByMusicId(musicId: Int): MusicInfoBean?

    @Query("SELECT * FROM MusicInfo WHERE musicId IN (:musicIds) ORDER BY collect_time DESC")
    fun getMusicsOrderByTimeByMusicIds(musicIds: List<Int>): List<MusicInfoBean>

    /**
     * Sets collect for every row with this musicId, whatever its album.
     */
    @Query("UPDATE MusicInfo SET collect = :collect WHERE musicId = :musicId")
    fun updateMusicCollectStatus(collect: Int, musicId: Int)

    /**
     * Both album_id and musicId must match, so the same musicId under another album is left
     * unchanged.
     */
    @Query("UPDATE MusicInfo SET play_status = :playStatus WHERE album_id = :albumId AND musicId = :musicId")
    fun updateMusicPlayStatus(playStatus: Int, albumId: Int, musicId: Int)

    /**
     * getPlayingMusicLiveData takes just the first row with play_status 1, so clearing all rows
     * before marking a track leaves one candidate.
     */
    @Query("UPDATE MusicInfo SET play_status = 0")
    fun resetMusicPlayStatus()

    @Query("UPDATE MusicInfo SET collect = 0")
    fun resetCollectStatus()

    /**
     * Only rows whose album is of type 1 change, so the same musicId in other album types keeps
     * its collect value.
     */
    @Query("UPDATE MusicInfo SET collect = :likeStatus WHERE MusicInfo.album_id IN (SELECT album_id FROM AlbumInfo WHERE album_type = 1) AND MusicInfo.musicId = :musicId")
    fun updateSleepLikeStatus(likeStatus: Int, musicId: Int)

    /**
     * Writes was_like, not collect, and only for albums of type 3 or 9.
     */
    @Query("UPDATE MusicInfo SET was_like = :likeStatus WHERE album_id IN (SELECT album_id FROM AlbumInfo WHERE album_type = 3 OR album_type = 9) AND musicId = :musicId")
    fun updateH180PlusLikeStatus(likeStatus: Int, musicId: Int)

    @Query("UPDATE MusicInfo SET select_status = 0")
    fun resetSelectedStatus()

    /**
     * 当前正在播放的音乐
     */
    @Query("SELECT MusicInfo.* FROM MusicInfo WHERE play_status = 1 LIMIT 1")
    fun getPlayingMusicLiveData(): LiveData<MusicInfoBean?>

    @Query("DELETE FROM MusicInfo where musicId = :musicId")
    fun deleteMusicById(musicId: Int)
}
