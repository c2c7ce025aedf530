/*
 * Implements the empty LocationBeanDao interface: it only keeps the RoomDatabase it was built with
 * and reports that no type converters are needed.
 */
package com.dormerio.lib_room.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationBeanDao_Impl implements LocationBeanDao {
  private final RoomDatabase __db;

  public LocationBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
