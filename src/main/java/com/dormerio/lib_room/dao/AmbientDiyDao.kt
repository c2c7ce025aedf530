/*
 * Stores DiyFileBean rows per deviceMac, reads them highest id first and deletes them per device.
 */
package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.DiyFileBean

@Dao
interface AmbientDiyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: DiyFileBean): Long

    /**
     * Returns a plain list and runs the same query as queryAmbientDiy.
     */
    @Query("SELECT * FROM diy_file WHERE deviceMac = :mac ORDER BY id DESC")
    fun queryAmbientDiyLiveData(mac: String): List<DiyFileBean>

    @Query("SELECT * FROM diy_file WHERE deviceMac = :mac ORDER BY id DESC")
    fun queryAmbientDiy(mac: String): List<DiyFileBean>

    /**
     * Only rows whose deviceMac equals mac exactly are removed.
     */
    @Query("DELETE FROM diy_file WHERE deviceMac = :mac")
    fun deleteAllByMac(mac: String)
}
