/*
 * Declares the reads and writes for CustomEqBean rows. Every lookup by device type lowers both
 * sides, so device type matching ignores letter case.
 */
package com.dormerio.lib_room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dormerio.lib_room.table.CustomEqBean;

import java.util.List;

/**
 * 自定义EQ数据访问对象。Rows are keyed by dateHex.
 */
@Dao
public interface CustomEqDao {
    /**
     * REPLACE overwrites a row that clashes on a unique key and returns one row id per bean in
     * argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertOrUpdate(CustomEqBean... list);

    /**
     * Uses the default conflict strategy, so a clashing row makes the insert throw instead of
     * overwriting.
     */
    @Insert
    void insert(CustomEqBean... eqBeans);

    @Delete
    void deleteData(CustomEqBean... eqBeans);

    @Update
    void update(CustomEqBean... eqBeans);

    @Query("DELETE  FROM CustomEqBean WHERE dateHex = :dateHex")
    void deleteByDateHex(String dateHex);

    @Query("SELECT * FROM CustomEqBean")
    List<CustomEqBean> getAllEqBean();

    @Query("SELECT * FROM CustomEqBean WHERE LOWER(deviceType) = LOWER(:mDeviceType) order by dateHex")
    List<CustomEqBean> getAllCustomEqBeanByDeviceType(String mDeviceType);

    @Query("SELECT * FROM CustomEqBean WHERE LOWER(deviceType) = LOWER(:mDeviceType) order by dateHex")
    LiveData<List<CustomEqBean>> getAllCustomEqBeanByDeviceTypeLive(String mDeviceType);

    /**
     * A row is returned only when both the device type and the name match.
     */
    @Query("SELECT * FROM CustomEqBean WHERE LOWER(deviceType) = LOWER(:mDeviceType) AND name=:name")
    List<CustomEqBean> getCustomEqBeanByDeviceTypeOrName(String mDeviceType, String name);

    @Query("SELECT * FROM CustomEqBean WHERE LOWER(deviceType) = LOWER(:mDeviceType) AND dateHex=:dateHex")
    List<CustomEqBean> getCustomEqBeanByDeviceTypeAndDate(String mDeviceType, String dateHex);

    @Query("SELECT * FROM CustomEqBean WHERE dateHex=:eqDate")
    List<CustomEqBean> getCustomEqBeanByDeviceDate(String eqDate);
}
