/*
 * Stores a list of Int as JSON text and reads it back, falling back to an empty list on null or
 * unparsable input.
 */
package com.dormerio.lib_room.converter

import androidx.room.TypeConverter
import com.dormerio.lib_room.utils.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListIntTypeConverter {

    @TypeConverter
    fun revert(string: String?): ArrayList<Int> {
        return if (string == null) ArrayList()
        else {
            try {
                Gson().fromJson<ArrayList<Int>>(string, object : TypeToken<ArrayList<Int>>() {}.type)
            }catch (e: Exception){
                ArrayList()
            }
        }
    }

    @TypeConverter
    fun converter(string: ArrayList<Int>?): String {
        // Null is written as an empty list's JSON, so this converter never hands Room a null
        // column value.
        return string?.toJson() ?: ArrayList<Int>().toJson()
    }
}
