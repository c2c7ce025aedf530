/*
 * Room DAO over the ProductBean table: two REPLACE inserts, a full clear, and reads by search
 * uuid, model text, exact model or app name, plus a row count.
 */
package com.dormerio.lib_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dormerio.lib_room.table.ProductBean;

import java.util.List;

/**
 * 产品数据访问对象
 */
@Dao
public interface ProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProductBean... productBean);

    /**
     * Returns the row ids in list order; a product whose key already exists replaces the old row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<ProductBean> productBeans);

    @Query("DELETE from ProductBean")
    void clear();

    @Query("SELECT * FROM ProductBean")
    List<ProductBean> getAllProductBean();

    /**
     * Null when no product has this search uuid.
     */
    @Query("SELECT * FROM ProductBean WHERE ProductSearchUuid = :ProductSearchUuid")
    ProductBean queryProductBeanByUuid(String ProductSearchUuid);

    /**
     * Counts the non-null id values, so an empty table gives 0.
     */
    @Query("SELECT count(id) FROM ProductBean")
    int getProductsTotalCount();

    /**
     * Despite the name, it matches a model that contains the given text.
     */
    @Query("SELECT * FROM ProductBean WHERE ProductModel LIKE '%' || :ProductModel || '%'")
    ProductBean queryProductBeanByName(String ProductModel);

    @Query("SELECT * FROM ProductBean WHERE ProductModel = :ProductModel")
    ProductBean queryProductBeanByMode(String ProductModel);

    /**
     * Keeps only rows of that app name with both IsPublish and is_show equal to 1; the list is
     * empty when none match.
     */
    @Query("SELECT * FROM ProductBean WHERE ProductAppName = :ProductAppName and IsPublish = 1 and is_show = 1")
    List<ProductBean> getAvailableProductBeans(String ProductAppName);
}
