/*
 * Keeps the all_audio_class rows: the table can be cleared and refilled, and its rows are read
 * highest id first.
 */
package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.AllAudioClassBean

@Dao
interface AllAudioClassDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<AllAudioClassBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: AllAudioClassBean): Long

    @Query("DELETE FROM all_audio_class")
    fun clear()

    /**
     * A suspend query, so Room runs it off the main thread.
     */
    @Query("SELECT * FROM all_audio_class ORDER BY id DESC")
    suspend fun getNewMusicTypes(): List<AllAudioClassBean>
}
