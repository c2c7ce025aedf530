/*
 * Stores pair_bluetooth rows, replacing on key conflict, and looks one up by bluetoothAddress.
 */
package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.BluetoothPairBean

@Dao
interface BluetoothPairDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg bean: BluetoothPairBean): LongArray


    /**
     * Returns null when no row has this address, and LIMIT 1 keeps only the first match.
     */
    @Query("SELECT * FROM pair_bluetooth where bluetoothAddress =:address limit 1")
    fun queryBluetoothPairByAddress(address: String): BluetoothPairBean?
}
