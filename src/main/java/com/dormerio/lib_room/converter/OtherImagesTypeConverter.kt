/*
 * Stores an OtherImage list as JSON text and reads it back as an ArrayList, never returning null
 * in either direction.
 */
package com.dormerio.lib_room.converter

import androidx.room.TypeConverter
import com.dormerio.lib_room.table.OtherImage
import com.dormerio.lib_room.utils.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OtherImagesTypeConverter {

    @TypeConverter
    fun revert(otherImage: String?): ArrayList<OtherImage> {
        // Null text or any exception from Gson yields an empty list.
        return  if (otherImage == null) ArrayList() else try {
            Gson().fromJson<ArrayList<OtherImage>>(otherImage, object : TypeToken<ArrayList<OtherImage>>() {}.type)
        }catch (e: Exception){
            ArrayList()
        }

    }

    @TypeConverter
    fun converter(otherImage: ArrayList<OtherImage>?): String {
        // A null list is written as an empty list's JSON.
        return otherImage?.toJson() ?: ArrayList<OtherImage>().toJson()
    }

}
