/*
 * Keeps a keyword search history in MusicSearchHistory. Entries are inserted with
 * replace-on-conflict, looked up by exact keyword, and listed highest id first.
 */
package com.dormerio.lib_room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.MusicSearchBean

@Dao
interface MusicSearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<MusicSearchBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: MusicSearchBean): Long

    @Query("DELETE FROM MusicSearchHistory")
    fun deleteAll()

    @Query("SELECT * FROM MusicSearchHistory WHERE keyword = :keyword")
    fun getHistoryByKeyword(keyword: String): List<MusicSearchBean>?

    @Query("SELECT * FROM MusicSearchHistory ORDER BY id DESC")
    fun getAllHistory(): List<MusicSearchBean>

    /**
     * Returns at most 10 entries, highest id first, re-emitted whenever MusicSearchHistory
     * changes.
     */
    @Query("SELECT * FROM MusicSearchHistory  ORDER BY id DESC LIMIT 10")
    fun getHistoryTop10LiveData(): LiveData<List<MusicSearchBean>>

    /**
     * Takes no user argument and removes every history row, as deleteAll does.
     */
    @Query("DELETE FROM MusicSearchHistory")
    fun deleteHistoryByUserId()
}
