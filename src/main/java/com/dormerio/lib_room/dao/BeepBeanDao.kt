/*
 * Inserts, lists and wipes beep_sound rows. insert replaces a row with a clashing key and returns
 * the new row id.
 */
package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.BeepBean

@Dao
interface BeepBeanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: BeepBean): Long

    @Query("SELECT * FROM beep_sound")
    fun getAllBeepBean(): List<BeepBean>

    @Query("DELETE FROM beep_sound")
    fun deleteAll()
}
