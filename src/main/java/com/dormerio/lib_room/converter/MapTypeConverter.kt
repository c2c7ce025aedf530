/*
 * Round-trips a String-keyed map through JSON text with Gson, and both methods take non-null
 * input.
 */
package com.dormerio.lib_room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MapTypeConverter {

    @TypeConverter
    fun mapToJson(value: Map<String, *>): String {
        return Gson().toJson(value)
    }
    @TypeConverter
    fun jsonToMap(json: String): Map<String, Any>{
        // Gson reads JSON numbers into Any as Double, so a stored 1 comes back as 1.0.
        return Gson().fromJson(json, object :
            TypeToken<Map<String, Any>>() {}.type)
    }
}
