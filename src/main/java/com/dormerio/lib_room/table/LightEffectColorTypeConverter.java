/*
 * Room type converter pair that stores a List of LightEffectColor as JSON text through Gson and
 * parses it back on read.
 */
package com.dormerio.lib_room.table;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class LightEffectColorTypeConverter {

    Gson gson = new Gson();

    @TypeConverter
    public List<LightEffectColor> stringToSomeObjectList(@Nullable String data) {
        // A null column yields an immutable empty list, so callers must copy it before adding.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<LightEffectColor>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String someObjectListToString(List<LightEffectColor> someObjects) {
        return gson.toJson(someObjects);
    }
}
