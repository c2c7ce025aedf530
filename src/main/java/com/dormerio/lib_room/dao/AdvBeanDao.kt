/*
 * Writes and reads AdvBean rows in the advIdBean table, and both inserts replace any row with a
 * conflicting key.
 */
package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.AdvBean

@Dao
interface AdvBeanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(bean: List<AdvBean>): Array<Long>

    @Query("SELECT * FROM advIdBean")
    fun getAllAdvBean(): List<AdvBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg bean: AdvBean)
}
