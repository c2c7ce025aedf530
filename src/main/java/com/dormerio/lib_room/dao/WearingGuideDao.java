/*
 * Declares Room access to WearingGuideEntity: reading all rows or a single row by id, by
 * product_id, or by product_id with type, plus inserts that replace on conflict, updates and a
 * full delete.
 */
package com.dormerio.lib_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dormerio.lib_room.table.WearingGuideEntity;

import java.util.List;

@Dao
public interface WearingGuideDao {
    @Query("SELECT * FROM WearingGuideEntity")
    List<WearingGuideEntity> getAll();

    @Query("SELECT * FROM WearingGuideEntity WHERE id = :id")
    WearingGuideEntity getById(int id);

    /**
     * Returns one entity even if several rows share the product id; no match gives null.
     */
    @Query("SELECT * FROM WearingGuideEntity WHERE product_id = :productId")
    WearingGuideEntity getByProductId(int productId);

    @Query("SELECT * FROM WearingGuideEntity WHERE product_id = :productId AND type = :type")
    WearingGuideEntity getByProductIdAndType(int productId, int type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WearingGuideEntity... entities);

    @Update
    void update(WearingGuideEntity... entities);

    @Query("DELETE FROM WearingGuideEntity")
    void deleteAll();
}
