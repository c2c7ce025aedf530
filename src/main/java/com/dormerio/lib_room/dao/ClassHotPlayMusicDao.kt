/*
 * Holds per-class music ids in ClassHotPlayMusicBean, read as a list or as LiveData, and deleted
 * per class or by musicId across all classes.
 */
package com.dormerio.lib_room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.ClassHotPlayMusicBean

@Dao
interface ClassHotPlayMusicDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<ClassHotPlayMusicBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: ClassHotPlayMusicBean): Long

    @Query("SELECT musicId FROM ClassHotPlayMusicBean WHERE classId = :classId")
    fun getHotPlayMusicIdsByClassId(classId: Int): List<Int>

    /**
     * Unlike the top-10 album query, there is no ORDER BY or LIMIT, so every id of the class is
     * emitted in SQLite's own order.
     */
    @Query("SELECT musicId FROM ClassHotPlayMusicBean WHERE classId = :classId")
    fun getHotPlayMusicsLiveData(classId: Int): LiveData<List<Int>>

    @Query("DELETE FROM ClassHotPlayMusicBean WHERE classId = :classId")
    fun deleteHotPlayRecords(classId: Int)

    /**
     * Returns null when the class has no row for this music.
     */
    @Query("SELECT * FROM ClassHotPlayMusicBean WHERE (classId = :classId AND musicId = :musicId)")
    fun getClassHotMusicInfo(classId: Int, musicId: Int): ClassHotPlayMusicBean?

    @Query("DELETE FROM ClassHotPlayMusicBean WHERE musicId = :musicId")
    fun deleteMusicById(musicId: Int)
}
