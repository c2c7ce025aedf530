/*
 * Stores a DrainageAudio in one text column as JSON, written by the toJson extension and parsed
 * back with Gson.
 */
package com.dormerio.lib_room.converter

import android.text.TextUtils
import androidx.room.TypeConverter
import com.dormerio.lib_room.table.DrainageAudio
import com.dormerio.lib_room.utils.toJson
import com.google.gson.Gson

class DrainageAudioConverter {

    @TypeConverter
    fun revert(drainageAudioJson: String?): DrainageAudio? {
        // Null or empty text reads back as null, including the empty string that converter writes
        // for a null value.
        if (TextUtils.isEmpty(drainageAudioJson)) return null
        return Gson().fromJson(drainageAudioJson, DrainageAudio::class.java)
    }

    @TypeConverter
    fun converter(drainageAudio: DrainageAudio?): String {
        return drainageAudio?.toJson() ?: ""
    }
}
