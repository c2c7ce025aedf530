/*
 * Links album ids to class ids in ClassAlbumBean. Rows are inserted with replace-on-conflict, read
 * back as album ids per class, and deleted per class or all at once.
 */
package com.dormerio.lib_room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.ClassAlbumBean

/**
 * 类别专辑
 */
@Dao
public interface ClassAlbumDao {
    @Query("DELETE FROM ClassAlbumBean")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<ClassAlbumBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: ClassAlbumBean): Long

    @Query("SELECT albumId FROM ClassAlbumBean WHERE classId = :classId")
    fun getAlbumsByClassId(classId: Int): List<Int>

    /**
     * Emits at most 10 album ids, highest freq_play first, and re-emits whenever ClassAlbumBean
     * changes.
     */
    @Query("SELECT albumId FROM ClassAlbumBean WHERE classId = :classId ORDER BY freq_play DESC LIMIT 10")
    fun getGroupAudioIdsTop10LiveData(classId: Int): LiveData<List<Int>>

    @Query("DELETE FROM ClassAlbumBean WHERE classId = :classId")
    fun deleteClassAlbums(classId: Int)
}
