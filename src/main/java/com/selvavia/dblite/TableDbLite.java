/*
 * Maps TableDb objects to rows of table_db_lite, which stores a table name and version.
 * createObject reads a cursor row, and createContentValues builds the values to write.
 * createSelection and createSelectionArgv build a filter from the same entity, with null fields
 * skipped in each.
 */
package com.selvavia.dblite;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class TableDbLite extends DbLite<TableDb> {
    public TableDbLite() {
        this.tableName = "table_db_lite";
        this.version = 0;
    }

    @Override
    protected TableDb createObject(Cursor cursor) {
        TableDb tableDb = new TableDb();
        tableDb.setTableName(cursor.getString(cursor.getColumnIndex("tableName")));
        tableDb.setTableVersion(cursor.getInt(cursor.getColumnIndex("tableVersion")));
        return tableDb;
    }

    @Override
    protected ContentValues createContentValues(TableDb entity) {
        // Null fields are omitted, so the values hold only the columns that were set.
        if (entity == null) return null;
        ContentValues values = new ContentValues();
        if (entity.getTableName() != null) values.put("tableName", entity.getTableName());
        if (entity.getTableVersion() != null) values.put("tableVersion", entity.getTableVersion());
        return values;

    }

    @Override
    protected String createSelection(TableDb selectionArgs) {
        if (selectionArgs == null) return null;
        StringBuilder selection = new StringBuilder();
        // The leading 1 = 1 lets each filter start with "and"; a name-only entity gives "1 = 1 and
        // tableName = ? ", and both fields null matches every row.
        selection.append("1 = 1 ");
        if (selectionArgs.getTableName() != null) selection.append("and tableName = ? ");
        if (selectionArgs.getTableVersion() != null)
            selection.append("and tableVersion = ? ");
        return selection.toString();
    }

    @Override
    protected String[] createSelectionArgv(TableDb selectionArgs) {
        if (selectionArgs == null) return null;
        List<String> selectionArgv = new ArrayList<>();
        if (selectionArgs.getTableName() != null)
            selectionArgv.add(String.valueOf(selectionArgs.getTableName()));
        if (selectionArgs.getTableVersion() != null)
            selectionArgv.add(String.valueOf(selectionArgs.getTableVersion()));
        // Values follow the placeholder order from createSelection, name then version, e.g.
        // {users, 3}.
        return selectionArgv.toArray(new String[selectionArgv.size()]);
    }

    @Override
    protected String createTable() {
        return "CREATE TABLE IF NOT EXISTS table_db_lite ("
                + "tableName varchar(255) DEFAULT NULL,"
                + "tableVersion INTEGER DEFAULT NULL)";
    }
}
