/*
 * Room table row of search text and timestamp; an id of 0 lets Room generate the key.
 */
package com.dormerio.lib_room.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class ProductSearchHistoryBean implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String value;
    public long createTimestamp;
}
