/*
 * A plain bean for one row of table_db_lite. The no-argument constructor leaves both fields null,
 * and null fields are left out of queries built from the object.
 */
package com.selvavia.dblite;

/**
 * One row of table_db_lite: the version each DbLite table was created with.
 */
public class TableDb {
    private String tableName;
    private Integer tableVersion;

    public TableDb() {
    }

    public TableDb(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Integer getTableVersion() {
        return tableVersion;
    }

    public void setTableVersion(Integer tableVersion) {
        this.tableVersion = tableVersion;
    }
}
