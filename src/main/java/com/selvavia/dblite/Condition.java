/*
 * Supplies an SQL WHERE fragment and its positional argument values.
 */
package com.selvavia.dblite;

/**
 * SQLite查询或更新或删除条件
 */
public abstract class Condition {
    public abstract String whereClause();
    public abstract String[] whereArgs();
}
