/*
 * Declares the Room operations on UpdateTimeBean rows, which are matched by url and country:
 * insertion that replaces on conflict, deletion by country, and reads of all rows or of one url
 * and country pair.
 */
package com.dormerio.lib_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dormerio.lib_room.table.UpdateTimeBean;

import java.util.List;

/**
 * 更新时间数据访问对象（DAO）
 *Dao：标记为数据访问对象
 */
@Dao
public interface UpdateTimeDao {
    //插入或更新数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertOrUpdate(UpdateTimeBean... list);
    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM UpdateTimeBean WHERE country=:country")
    int deleteUpdateTimeByCountry(String country);
    /**
     * 获取所有的更新时间戳
     */
    @Query("SELECT * FROM UpdateTimeBean")
    List<UpdateTimeBean> getAllUpdateTimeBean();
    /**
     * 根据URL和国家获取更新时间列表
     */
    @Query("SELECT * FROM UpdateTimeBean WHERE url = :type AND country =:country")
    List<UpdateTimeBean> getUpdateTime(String type,String country);

}
