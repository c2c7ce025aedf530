/*
 * Converts named values to strings and back into a requested type.
 */
package com.selvavia.dblite;

public interface SharedPreferencesConverter {
    String objectConvertString(String name, Object object);

    <T> T stringConvertObject(Class<T> type, String value);
}
