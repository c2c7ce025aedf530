/*
 * Turns JSON text into beans through one shared Gson instance.
 */
package com.lp.ble.utils;

import com.google.gson.Gson;

/**
 * JSON to bean through Gson; field names of the bean are the JSON keys.
 */
public class GsonUtil {
    /**
     * One Gson instance serves every call; Gson instances are thread-safe, so shared use needs no
     * locking.
     */
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    /** The bean for json, or null for null/empty text; malformed JSON throws JsonSyntaxException. */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        // Text of only whitespace counts as empty.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }
}
