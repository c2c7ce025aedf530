/*
 * Stores a list of String as JSON text and reads it back.
 */
package com.dormerio.lib_room.converter

import androidx.room.TypeConverter
import com.dormerio.lib_room.utils.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListStringTypeConverter {

    @TypeConverter
    fun revert(string: String?): List<String> {
        // Null text, or Gson returning null, gives an empty list. Malformed JSON is not caught
        // here, so Gson's exception reaches the caller.
        return (
            if (string == null) null
            else Gson().fromJson<List<String>>(string, object : TypeToken<List<String>>() {}.type)
            ) ?: ArrayList()
    }

    @TypeConverter
    fun converter(string: List<String>?): String {
        return string?.toJson() ?: ArrayList<String>().toJson()
    }
}
