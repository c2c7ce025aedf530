/*
 * Maps a FirmwareVersion list to JSON text and back, and neither direction ever returns null.
 */
package com.dormerio.lib_room.converter

import androidx.room.TypeConverter
import com.dormerio.lib_room.table.FirmwareVersion
import com.dormerio.lib_room.utils.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FirmwareVersionListTypeConverter {

    @TypeConverter
    fun revert(firmwareVersion: String?): ArrayList<FirmwareVersion> {
        // Null text or any exception thrown while parsing yields an empty list instead of
        // propagating.
        return if (firmwareVersion == null) ArrayList() else try{
            Gson().fromJson<ArrayList<FirmwareVersion>>(
                firmwareVersion,
                object : TypeToken<ArrayList<FirmwareVersion>>() {}.type)

        }catch (e: Exception){
            ArrayList()
        }
    }

    @TypeConverter
    fun converter(firmwareVersion: ArrayList<FirmwareVersion>?): String {
        // A null list is written as the JSON of an empty list, which revert later reads back as an
        // empty list.
        return firmwareVersion?.toJson() ?: ArrayList<FirmwareVersion>().toJson()
    }
}
