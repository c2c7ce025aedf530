/*
 * Room entity for api_cache, holding cached data text for each api.
 */
package com.dormerio.lib_room.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Note: 接口数据缓存
 */
@Entity(tableName = "api_cache")
class ApiBean{
    /**
     * Primary key, so there is one row per api.
     */
    @PrimaryKey(autoGenerate = false)
    var api:String = ""
    @ColumnInfo(name = "data")
    var data:String = ""
}
