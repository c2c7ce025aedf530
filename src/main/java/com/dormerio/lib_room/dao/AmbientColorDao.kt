/*
 * Stores ambient color rows grouped by the pair arrayIndex and type, each ordered within its group
 * by colorIndex. Reads come either as a one-off list or as LiveData that Room re-emits whenever
 * ambient_color changes. deleteByLightIndex clears one group and deleteAll clears every row.
 */
package com.dormerio.lib_room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dormerio.lib_room.table.AmbientColorBean

@Dao
interface AmbientColorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: AmbientColorBean): Long

    /**
     * If the update hits a constraint conflict, the clashing row is replaced.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: AmbientColorBean)

    @Delete
    fun delete(item: AmbientColorBean)

    @Query("SELECT * FROM ambient_color WHERE arrayIndex = :arrayIndex AND type = :type ORDER BY colorIndex ASC")
    fun queryAmbientColor(arrayIndex: Int, type: Int): List<AmbientColorBean>

    @Query("SELECT * FROM ambient_color WHERE arrayIndex = :arrayIndex AND type = :type ORDER BY colorIndex ASC")
    fun queryAmbientColorLiveData(arrayIndex: Int, type: Int): LiveData<List<AmbientColorBean>>

    @Query("DELETE FROM ambient_color")
    fun deleteAll()

    @Query("DELETE FROM ambient_color WHERE arrayIndex = :arrayIndex AND type = :type")
    fun deleteByLightIndex(arrayIndex: Int, type: Int)
}
