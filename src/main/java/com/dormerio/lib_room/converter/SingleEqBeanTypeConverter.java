/*
 * Converts a list of EQ band objects to the JSON text Room stores in one column, and back again,
 * using Gson in both directions.
 */
package com.dormerio.lib_room.converter;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import com.dormerio.lib_room.table.CustomEqBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Room converter that stores the bands of a custom EQ as one JSON column.
 */
public class SingleEqBeanTypeConverter {

    /**
     * One Gson instance per converter object, shared by both conversion methods.
     */
    Gson gson = new Gson();

    @TypeConverter
    public List<CustomEqBean.SingleEqBean> stringToSomeObjectList(@Nullable String data) {
        // A null column reads back as an empty list.
        if (data == null) {
            return new ArrayList<>();
        }

        // The anonymous TypeToken subclass keeps the generic element type at runtime. A plain
        // List.class would lose it, and Gson would not know to build SingleEqBean items.
        Type listType = new TypeToken<List<CustomEqBean.SingleEqBean>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    /**
     * A null list is written as the JSON text "null", which reads back as null.
     */
    @TypeConverter
    public String someObjectListToString(List<CustomEqBean.SingleEqBean> someObjects) {
        return gson.toJson(someObjects);
    }
}
