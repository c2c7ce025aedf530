/*
 * Saves command rows, replacing on key conflict, and fetches one by group_id and cmd_index.
 */
package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormerio.lib_room.table.CommandTable

@Dao
interface CommandDao{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(item: CommandTable)

    /**
     * Null when no row matches, and LIMIT 1 returns only the first.
     */
    @Query("SELECT * FROM command WHERE  group_id = :searchUuid AND cmd_index = :cmIndex LIMIT 1")
    fun getCommandDate(searchUuid: String, cmIndex: Int): CommandTable?
}
