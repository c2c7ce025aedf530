/*
 * Keeps the database handle for ColorBlockDao, which declares no queries, so this class runs no
 * SQL and needs no type converters.
 */
package com.dormerio.lib_room.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ColorBlockDao_Impl implements ColorBlockDao {
  private final RoomDatabase __db;

  public ColorBlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
