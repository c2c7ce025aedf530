/*
 * Stores heart rate samples and reads them per user, optionally narrowed to a recordToken or a
 * measuredDate window, sorted by measuredDate where the query says so.
 */
package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.HeartRateBean

@Dao
interface HeartRateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg bean: HeartRateBean): LongArray

    @Query("SELECT * FROM HeartRate WHERE userId = :userId AND recordToken = :recordToken order by measuredDate")
    fun getAllHeartRateBean(userId: Int,recordToken:String): List<HeartRateBean>

    @Query("SELECT * FROM HeartRate WHERE userId = :userId order by measuredDate")
    fun getAllHeartRateBean(userId: Int): List<HeartRateBean>

    /**
     * Returns every user's rows, with no ORDER BY.
     */
    @Query("SELECT * FROM HeartRate")
    fun getAllHeartRateBean(): List<HeartRateBean>

    @Delete
    fun deleteHeartRateBean(beans: List<HeartRateBean>)

    /**
     * The window is half-open: start 1000 and end 2000 include a sample at 1000 but not one at
     * 2000. No order is set.
     */
    @Query("SELECT * FROM HeartRate WHERE userId = :userId AND measuredDate >= :startTimestamp AND measuredDate < :endTimestamp")
    fun getAllHeartRateBean(
        userId: Int,
        startTimestamp: Long,
        endTimestamp: Long
    ): List<HeartRateBean>
}
