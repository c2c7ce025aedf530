/*
 * Stores ProductSeries rows in series and reads them all, by productClazz, or by devicePicHID.
 */
package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.ProductSeries

@Dao
interface SeriesDao {
    /**
     * Replaces rows with clashing keys and returns their row ids in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(bean: List<ProductSeries>): Array<Long>

    @Query("SELECT * FROM series")
    fun getAllSeries(): List<ProductSeries>

    @Query("SELECT * FROM series WHERE productClazz = :clazz")
    fun getSeriesByClazz(clazz: Int): List<ProductSeries>

    /**
     * The skin argument is matched against devicePicHID.
     */
    @Query("SELECT * FROM series WHERE devicePicHID = :skin")
    fun getSeriesBySkin(skin: Int): List<ProductSeries>

    @Query("DELETE FROM series")
    fun deleteAll()
}
