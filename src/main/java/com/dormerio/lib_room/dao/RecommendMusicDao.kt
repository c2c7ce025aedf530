/*
 * Keeps the recommended music ids in RecommendMusicBean, read as a list or as LiveData, and
 * cleared whole or per musicId.
 */
package com.dormerio.lib_room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.RecommendMusicBean

@Dao
public interface RecommendMusicDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<RecommendMusicBean>)

    /**
     * Replaces a row with a clashing key and returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: RecommendMusicBean): Long

    /**
     * There is no ORDER BY, so ids come in SQLite's own order.
     */
    @Query("SELECT musicId FROM RecommendMusicBean")
    fun getRecommendMusicIds(): List<Int>

    @Query("SELECT musicId FROM RecommendMusicBean")
    fun getRecommendMusicIdsLiveData(): LiveData<List<Int>>

    @Query("DELETE FROM RecommendMusicBean")
    fun deleteRecommendRecords()

    @Query("DELETE FROM RecommendMusicBean WHERE musicId = :musicId")
    fun deleteMusicById(musicId: Int)
}
