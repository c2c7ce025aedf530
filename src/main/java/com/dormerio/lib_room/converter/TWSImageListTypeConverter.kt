/*
 * Persists a TWSImage list as one JSON text column, and reading tolerates null and unparsable text
 * by returning an empty list.
 */
package com.dormerio.lib_room.converter

import androidx.room.TypeConverter
import com.dormerio.lib_room.table.TWSImage
import com.dormerio.lib_room.utils.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TWSImageListTypeConverter {

    @TypeConverter
    fun revert(tWSImage: String?): ArrayList<TWSImage> {
        return  if (tWSImage == null) ArrayList() else try {
            Gson().fromJson<ArrayList<TWSImage>>(tWSImage, object : TypeToken<ArrayList<TWSImage>>() {}.type)
        }catch (e: Exception){
            ArrayList()
        }

    }

    @TypeConverter
    fun converter(tWSImage: ArrayList<TWSImage>?): String {
        // Null input stores the JSON of an empty list, so revert later yields an empty list rather
        // than null.
        return tWSImage?.toJson() ?: ArrayList<TWSImage>().toJson()
    }

}
