package com.dormerio.lib_room.dao;

import androidx.room.Dao;

/**
 * DAO of the {@code LocationDbBean} table. The app reads and writes nothing through it yet; the database
 * only creates it.
 */
@Dao
public interface LocationBeanDao {
}
