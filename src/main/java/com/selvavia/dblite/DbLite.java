/*
 * Runs insert, update, delete, count and select for one SQLite table for a generated subclass. The
 * subclass supplies the table name, the create statement and the mapping between objects and rows.
 * Each convenience overload turns an object or a Condition into a where clause and argument array,
 * then hands off to one core method per operation, so every select ends in the six-argument
 * select. Nothing works until attach has handed over the database. Writes with several steps run
 * in a transaction on that shared database, so they nest inside a caller's transaction.
 */
package com.selvavia.dblite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 一张数据表的增删改查。子类（由 @Table 类生成的 XxxLite）给出表名、版本、建表语句，
 * 以及对象与行之间的转换；一个对象的查询条件由它的非空字段组成。
 * <p/>
 * 实例由 {@link DbLiteFactory#create(Class)} 创建，它把数据库交给实例并保证表已建好。
 *
 * @param <T> 数据库表结构对象
 */
public abstract class DbLite<T> implements ILite<T> {
    /**
     * 表名
     */
    protected String tableName;
    /**
     * 表版本，与 table_db_lite 中记录的版本不同时重建该表
     */
    protected int version;

    /**
     * Set by attach from the factory; every operation reads it through getDatabase, so a missing
     * attach fails with a clear message instead of a NullPointerException.
     */
    private SQLiteDatabase database;

    /**
     * 游标当前行转为对象
     */
    protected abstract T createObject(Cursor cursor);

    /**
     * 对象转为要写入的列值，null 对象返回 null
     */
    protected abstract ContentValues createContentValues(T object);

    /**
     * 对象表示的查询条件，null 对象返回 null（整张表）
     */
    protected abstract String createSelection(T object);

    /**
     * 与 createSelection 的问号一一对应的值
     */
    protected abstract String[] createSelectionArgv(T object);

    /**
     * 建表语句（CREATE TABLE IF NOT EXISTS）
     */
    protected abstract String createTable();

    public String getTableName() {
        return tableName;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Package-private, so only code in this package, such as the factory, can hand over the open
     * database.
     */
    void attach(SQLiteDatabase database) {
        this.database = database;
    }

    protected SQLiteDatabase getDatabase() {
        if (database == null) {
            throw new IllegalStateException(tableName + " is not opened: create it with DbLiteFactory.create");
        }
        return database;
    }

    // ---------------------------------------------------------------- update

    @Override
    public int update(T entity, String whereClause, String[] whereArgs) {
        ContentValues values = createContentValues(entity);
        // Nothing to write: SQLite rejects an UPDATE without columns.
        if (values == null || values.size() == 0) return 0;
        return getDatabase().update(tableName, values, whereClause, whereArgs);
    }

    @Override
    public int updateOrInsert(T entity, String whereClause, String[] whereArgs) {
        // The update and the fallback insert run as one unit in a single transaction, committed
        // only when neither throws.
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            int count = update(entity, whereClause, whereArgs);
            if (count == 0) {
                // Example: no row matches, so update returns 0; insert then adds the row and 1 is
                // returned, or 0 if a constraint refuses it and insert gives -1.
                count = insert(entity) == -1 ? 0 : 1;
            }
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int update(T oldEntity, T newEntity) {
        // Rows are matched by the non-null fields of oldEntity and get the columns of newEntity; a
        // null oldEntity gives a null selection, so every row in the table is updated.
        return update(newEntity, createSelection(oldEntity), createSelectionArgv(oldEntity));
    }

    @Override
    public int updateOrInsert(T oldEntity, T newEntity) {
        return updateOrInsert(newEntity, createSelection(oldEntity), createSelectionArgv(oldEntity));
    }

    @Override
    public int update(T entity, Condition condition) {
        return update(entity, whereClause(condition), whereArgs(condition));
    }

    @Override
    public int updateOrInsert(T entity, Condition condition) {
        return updateOrInsert(entity, whereClause(condition), whereArgs(condition));
    }

    // ---------------------------------------------------------------- insert

    @Override
    public long insert(T entity) {
        ContentValues values = createContentValues(entity);
        // An object with nothing to write is refused with -1, the same value SQLite returns for a
        // refused row, so callers check a single failure value.
        if (values == null || values.size() == 0) return -1;
        // -1 when a constraint (UNIQUE, NOT NULL) refuses the row.
        return getDatabase().insert(tableName, null, values);
    }

    /**
     * 全部插入或全部不插入。返回最后一条的位置，任何一条失败则返回 -1
     */
    @Override
    public long insert(List<T> entity) {
        // A null or empty list also reports -1, just like a failed row.
        if (entity == null || entity.isEmpty()) return -1;
        SQLiteDatabase db = getDatabase();
        long row = -1;
        db.beginTransaction();
        try {
            for (T item : entity) {
                row = insert(item);
                // Returning here skips setTransactionSuccessful, so endTransaction in the finally
                // block rolls back every row already inserted by this call.
                if (row == -1) return -1;
            }
            db.setTransactionSuccessful();
            // The row id of the last item, e.g. three items stored as rows 7, 8 and 9 give 9.
            return row;
        } finally {
            db.endTransaction();
        }
    }

    // ---------------------------------------------------------------- delete

    @Override
    public int delete(T entity) {
        // A null entity gives a null selection, and a delete with no where clause removes every
        // row.
        return delete(createSelection(entity), createSelectionArgv(entity));
    }

    /**
     * 删除整张表后按当前结构重新建一张空表，实例仍可继续使用
     */
    @Override
    public boolean delete() {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // Drop and create share a transaction, so a failing create statement rolls back the
            // drop. The version record in table_db_lite is untouched, so the factory does not
            // rebuild this new empty table.
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
            db.execSQL(createTable());
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int delete(String whereClause, String[] whereArgs) {
        return getDatabase().delete(tableName, whereClause, whereArgs);
    }

    @Override
    public int delete(Condition condition) {
        return delete(whereClause(condition), whereArgs(condition));
    }

    // ---------------------------------------------------------------- count

    @Override
    public int count() {
        // Counts every row in the table, with no where clause.
        return (int) DatabaseUtils.queryNumEntries(getDatabase(), tableName);
    }

    /**
     * 表中是否有数据
     */
    @Override
    public boolean exists() {
        return count() > 0;
    }

    // ---------------------------------------------------------------- select

    @Override
    public List<T> select(String whereClause, String[] whereArgs) {
        // No limit, offset or ordering, and distinct false.
        return select(whereClause, whereArgs, null, null, null, false);
    }

    @Override
    public List<T> select(Condition condition) {
        return select(whereClause(condition), whereArgs(condition));
    }

    @Override
    public List<T> select(T entity) {
        return select(createSelection(entity), createSelectionArgv(entity));
    }

    @Override
    public List<T> select() {
        // The cast picks the String overload; a bare null would be ambiguous among the overloads
        // taking String, Condition or T.
        return select((String) null, null);
    }

    @Override
    public List<T> select(String whereClause, String[] whereArgs, String orderBy, Boolean distinct) {
        return select(whereClause, whereArgs, null, null, orderBy, distinct);
    }

    @Override
    public List<T> select(Condition condition, String orderBy, Boolean distinct) {
        return select(whereClause(condition), whereArgs(condition), orderBy, distinct);
    }

    @Override
    public List<T> select(T entity, String orderBy, Boolean distinct) {
        return select(createSelection(entity), createSelectionArgv(entity), orderBy, distinct);
    }

    @Override
    public List<T> select(String whereClause, String[] whereArgs, Integer limit) {
        return select(whereClause, whereArgs, limit, null, null, false);
    }

    @Override
    public List<T> select(Condition condition, Integer limit) {
        return select(whereClause(condition), whereArgs(condition), limit);
    }

    @Override
    public List<T> select(T entity, Integer limit) {
        return select(createSelection(entity), createSelectionArgv(entity), limit);
    }

    @Override
    public List<T> select(T entity, Integer limit, String orderBy, Boolean distinct) {
        return select(createSelection(entity), createSelectionArgv(entity), limit, null, orderBy, distinct);
    }

    @Override
    public List<T> select(String whereClause, String[] whereArgs, Integer limit, String orderBy, Boolean distinct) {
        return select(whereClause, whereArgs, limit, null, orderBy, distinct);
    }

    @Override
    public List<T> select(Condition condition, Integer limit, String orderBy, Boolean distinct) {
        return select(whereClause(condition), whereArgs(condition), limit, orderBy, distinct);
    }

    @Override
    public List<T> select(String whereClause, String[] whereArgs, Integer limit, Integer offset) {
        return select(whereClause, whereArgs, limit, offset, null, false);
    }

    @Override
    public List<T> select(Condition condition, Integer limit, Integer offset) {
        return select(whereClause(condition), whereArgs(condition), limit, offset);
    }

    @Override
    public List<T> select(T entity, Integer limit, Integer offset) {
        return select(createSelection(entity), createSelectionArgv(entity), limit, offset);
    }

    @Override
    public List<T> select(Condition condition, Integer limit, Integer offset, String orderBy, Boolean distinct) {
        return select(whereClause(condition), whereArgs(condition), limit, offset, orderBy, distinct);
    }

    @Override
    public List<T> select(T entity, Integer limit, Integer offset, String orderBy, Boolean distinct) {
        return select(createSelection(entity), createSelectionArgv(entity), limit, offset, orderBy, distinct);
    }

    /**
     * 所有查询最终走这里。limit 为空时不限条数；offset 为空时从第一条开始
     */
    @Override
    public List<T> select(String whereClause, String[] whereArgs, Integer limit, Integer offset, String orderBy, Boolean distinct) {
        List<T> result = new ArrayList<>();
        // A null distinct counts as false; the null column list selects every column for
        // createObject to read.
        Cursor cursor = getDatabase().query(distinct != null && distinct, tableName, null,
                whereClause, whereArgs, null, null, orderBy, limitClause(limit, offset));
        try {
            // createObject sees the cursor on each row in turn; the list stays empty when nothing
            // matches.
            while (cursor.moveToNext()) {
                result.add(createObject(cursor));
            }
        } finally {
            // Closed in finally, so a throw from createObject still releases the cursor.
            cursor.close();
        }
        return result;
    }

    // ---------------------------------------------------------------- helpers

    /**
     * "offset,limit" as SQLite reads it; an offset without a limit takes every row after it.
     */
    private static String limitClause(Integer limit, Integer offset) {
        // Example: limit 10 with no offset gives "10"; both null give null, and the query has no
        // LIMIT.
        if (offset == null) {
            return limit == null ? null : String.valueOf(limit);
        }
        // Example: offset 20 with limit 10 gives "20,10", rows 21 to 30; offset 5 with no limit
        // gives "5,2147483647", so all remaining rows come back.
        return offset + "," + (limit == null ? Integer.MAX_VALUE : limit);
    }

    /**
     * A null Condition yields a null clause and null arguments, so the operation covers the whole
     * table.
     */
    private static String whereClause(Condition condition) {
        return condition == null ? null : condition.whereClause();
    }

    private static String[] whereArgs(Condition condition) {
        return condition == null ? null : condition.whereArgs();
    }
}
