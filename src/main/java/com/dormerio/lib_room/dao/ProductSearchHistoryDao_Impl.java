/*
 * Implements the empty ProductSearchHistoryDao: it only holds the RoomDatabase it is built with
 * and declares that it needs no type converters.
 */
package com.dormerio.lib_room.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductSearchHistoryDao_Impl implements ProductSearchHistoryDao {
  private final RoomDatabase __db;

  public ProductSearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
