package com.dormerio.lib_room.dao;

import androidx.room.Dao;

/**
 * DAO of the {@code ProductSearchHistoryBean} table. The app reads and writes nothing through it yet; the database
 * only creates it.
 */
@Dao
public interface ProductSearchHistoryDao {
}
