/*
 * Holds per-class music ids with a freq_collect count in ClassHotCollectMusicBean. Lists come
 * either unordered or ordered by freq_collect descending, capped at 10 or in full, and the
 * LiveData forms re-emit when the table changes. Rows are removed per class or, by musicId, across
 * every class.
 */
package com.dormerio.lib_room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.ClassHotCollectMusicBean

@Dao
interface ClassHotCollectMusicDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<ClassHotCollectMusicBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: ClassHotCollectMusicBean): Long

    /**
     * There is no ORDER BY, so the ids come in whatever order SQLite returns.
     */
    @Query("SELECT musicId FROM ClassHotCollectMusicBean WHERE classId = :classId")
    fun getHotCollectMusicIdsByClassId(classId: Int): List<Int>

    /**
     * Rows with freq_collect 5, 9 and 2 come out as the 9, 5, 2 rows, and at most 10 ids are
     * returned.
     */
    @Query("SELECT musicId FROM ClassHotCollectMusicBean WHERE classId = :classId ORDER BY freq_collect DESC LIMIT 10")
    fun getHotCollectMusicsTop10LiveData(classId: Int): LiveData<List<Int>>

    @Query("SELECT musicId FROM ClassHotCollectMusicBean WHERE classId = :classId ORDER BY freq_collect DESC")
    fun getHotCollectMusicsLiveData(classId: Int): LiveData<List<Int>>

    @Query("DELETE FROM ClassHotCollectMusicBean WHERE classId = :classId")
    fun deleteHotCollectRecords(classId: Int)

    /**
     * Null when the class holds no row for this music.
     */
    @Query("SELECT * FROM ClassHotCollectMusicBean WHERE (classId = :classId AND musicId = :musicId)")
    fun getClassHotCollectMusicInfo(classId: Int, musicId: Int): ClassHotCollectMusicBean?

    @Query("DELETE FROM ClassHotCollectMusicBean WHERE musicId = :musicId")
    fun deleteMusicById(musicId: Int)
}
