/*
 * Carries out the UpdateTimeDao operations on the UpdateTimeBean table, whose rows hold an id, a
 * time string, a url and a country. The constructor prepares an insertion adapter that replaces on
 * conflict and a shared delete-by-country statement, both on one RoomDatabase. insertOrUpdate and
 * deleteUpdateTimeByCountry wrap these in a transaction that rolls back on failure. The two
 * readers bind their arguments into a pooled RoomSQLiteQuery and copy each cursor row into a new
 * UpdateTimeBean. They always close the cursor and release the query in finally.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.UpdateTimeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link UpdateTimeDao} 接口的Room实现类
 * 主要用于实现对{@link UpdateTimeBean}实体类的数据库操作
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateTimeDao_Impl implements UpdateTimeDao {
    // The database that every helper and query in this class runs against; it is set once in the
    // constructor.
    private final RoomDatabase __db;

    // 插入操作的预编译语句
    private final EntityInsertionAdapter<UpdateTimeBean> __insertionAdapterOfUpdateTimeBean;

    // 根据国家删除更新时间的预编译语句
    private final SharedSQLiteStatement __preparedStmtOfDeleteUpdateTimeByCountry;

    /**
     * 构造函数
     * 初始化数据库实例和相关操作的预编译语句
     * @param __db 数据库实例，由Room框架传入
     */
    public UpdateTimeDao_Impl(RoomDatabase __db) {
        this.__db = __db;

        // 初始化插入操作的适配器
        this.__insertionAdapterOfUpdateTimeBean = new EntityInsertionAdapter<UpdateTimeBean>(__db) {
            // nullif(?, 0) turns an id of 0 into NULL before insertion. A bean whose id is still 0
            // goes in with a NULL id, while a non-zero id is written as given, so REPLACE can
            // overwrite the row holding that key.
            @Override
            public String createQuery() {
                // 定义插入SQL语句，遇到冲突时替换原有数据
                return "INSERT OR REPLACE INTO `UpdateTimeBean` (`id`,`time`,`url`,`country`) VALUES (nullif(?, 0),?,?,?)";
            }

            // The id is a primitive and is always bound, with no null branch. The three strings
            // are null-checked so a missing value becomes SQL NULL, and positions 1 to 4 follow
            // the column list in createQuery.
            @Override
            public void bind(SupportSQLiteStatement stmt, UpdateTimeBean value) {
                // 绑定ID参数
                stmt.bindLong(1, value.getId());

                // 绑定时间参数，处理可能的null值
                if (value.getTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTime());
                }

                // 绑定URL参数，处理可能的null值
                if (value.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUrl());
                }

                // 绑定国家参数，处理可能的null值
                if (value.getCountry() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCountry());
                }
            }
        };

        // 初始化根据国家删除更新时间的预编译语句
        this.__preparedStmtOfDeleteUpdateTimeByCountry = new SharedSQLiteStatement(__db) {
            // One compiled delete is reused across calls; its single placeholder is filled per
            // call in deleteUpdateTimeByCountry before it runs.
            @Override
            public String createQuery() {
                // 定义删除SQL语句，根据国家过滤
                return "DELETE FROM UpdateTimeBean WHERE country=?";
            }
        };
    }

    /**
     * 实现插入或更新操作
     * @param list 要插入或更新的UpdateTimeBean数组
     * @return 插入成功的记录ID数组
     */
    @Override
    public long[] insertOrUpdate(UpdateTimeBean... list) {
        // 确保不在挂起事务中执行
        __db.assertNotSuspendingTransaction();
        // 开始事务
        __db.beginTransaction();
        // The whole varargs batch runs in one transaction. If any bean fails,
        // setTransactionSuccessful is skipped and endTransaction undoes the beans already written
        // in this call.
        try {
            // 执行插入操作并获取插入的ID
            long[] _result = __insertionAdapterOfUpdateTimeBean.insertAndReturnIdsArray(list);
            // 标记事务成功
            __db.setTransactionSuccessful();
            // The array holds one row id per bean, in argument order; a call with no beans returns
            // an empty array.
            return _result;
        } finally {
            // 结束事务
            __db.endTransaction();
        }
    }

    /**
     * 实现根据国家删除更新时间记录的操作
     * @param country 要删除的国家标识
     * @return 受影响的记录数
     */
    @Override
    public int deleteUpdateTimeByCountry(String country) {
        // 确保不在挂起事务中执行
        __db.assertNotSuspendingTransaction();
        // 获取预编译语句
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpdateTimeByCountry.acquire();
        // A null country binds NULL. Because country=NULL is never true in SQL, the delete then
        // matches no rows and returns 0.
        int _argIndex = 1;

        // 绑定国家参数，处理可能的null值
        if (country == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, country);
        }

        // 开始事务
        __db.beginTransaction();
        // The delete runs inside its own transaction, and the statement is released in finally
        // after endTransaction, so it goes back for reuse even when the delete throws.
        try {
            // 执行删除操作
            final int _result = _stmt.executeUpdateDelete();
            // 标记事务成功
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // 结束事务
            __db.endTransaction();
            // 释放预编译语句
            __preparedStmtOfDeleteUpdateTimeByCountry.release(_stmt);
        }
    }

    /**
     * 实现获取所有UpdateTimeBean记录的操作
     * @return UpdateTimeBean列表
     */
    @Override
    public List<UpdateTimeBean> getAllUpdateTimeBean() {
        // 定义查询SQL语句
        final String _sql = "SELECT * FROM UpdateTimeBean";
        // 获取查询语句
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // 确保不在挂起事务中执行
        __db.assertNotSuspendingTransaction();
        // 执行查询
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // getColumnIndexOrThrow throws if any of the four named columns is missing from the
        // result, so the lookups fail before any row is read.
        try {
            // 获取各列的索引
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");

            // 初始化结果列表
            final List<UpdateTimeBean> _result = new ArrayList<UpdateTimeBean>(_cursor.getCount());
            // 遍历查询结果
            while(_cursor.moveToNext()) {
                // 创建UpdateTimeBean对象
                final UpdateTimeBean _item;
                _item = new UpdateTimeBean();
                // 设置ID
                final int _tmpId;
                // The id is read with getInt and no isNull check, matching the primitive int the
                // bean stores, while the three string columns keep NULL as null.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                // 设置时间，处理可能的null值
                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);
                // 设置URL，处理可能的null值
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                // 设置国家，处理可能的null值
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                _item.setCountry(_tmpCountry);
                // 添加到结果列表
                _result.add(_item);
            }
            // There is no ORDER BY, so rows come back in SQLite's own order; an empty table gives
            // an empty list.
            return _result;
        } finally {
            // 关闭游标
            _cursor.close();
            // 释放查询资源
            _statement.release();
        }
    }

    /**
     * 实现根据URL和国家获取更新时间的操作
     * @param s URL标识
     * @param country 国家标识
     * @return 符合条件的UpdateTimeBean列表
     */
    @Override
    public List<UpdateTimeBean> getUpdateTime(String s, String country) {
        // 定义查询SQL语句，包含两个参数
        final String _sql = "SELECT * FROM UpdateTimeBean WHERE url = ? AND country =?";
        // 获取查询语句，设置参数数量为2
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Two placeholders were reserved, so url goes to position 1 and country to position 2.
        int _argIndex = 1;

        // 绑定URL参数，处理可能的null值
        if (s == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, s);
        }
        // The index moves to the country placeholder. As with the delete, a null url or country
        // makes its equality test false, so the result is then empty.
        _argIndex = 2;
        // 绑定国家参数，处理可能的null值
        if (country == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, country);
        }

        // 确保不在挂起事务中执行
        __db.assertNotSuspendingTransaction();
        // 执行查询
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // Each row is copied with the same column handling as getAllUpdateTimeBean: a primitive
        // id, and null-checked time, url and country.
        try {
            // 获取各列的索引
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");

            // 初始化结果列表
            final List<UpdateTimeBean> _result = new ArrayList<UpdateTimeBean>(_cursor.getCount());
            // 遍历查询结果
            while(_cursor.moveToNext()) {
                // 创建UpdateTimeBean对象
                final UpdateTimeBean _item;
                _item = new UpdateTimeBean();
                // 设置ID
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                // 设置时间，处理可能的null值
                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);
                // 设置URL，处理可能的null值
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                // 设置国家，处理可能的null值
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                _item.setCountry(_tmpCountry);
                // 添加到结果列表
                _result.add(_item);
            }
            // Several rows can share a url and country, for example after inserts with id 0. They
            // come back in no defined order, and no match gives an empty list.
            return _result;
        } finally {
            // 关闭游标
            _cursor.close();
            // 释放查询资源
            _statement.release();
        }
    }

    /**
     * 获取该DAO所需的转换器列表
     * 这里没有需要的转换器，因此返回空列表
     * @return 转换器列表（空）
     */
    public static List<Class<?>> getRequiredConverters() {
        // Room reads this to learn which type converters the DAO needs. None are needed, because
        // the four columns map directly to int and String.
        return Collections.emptyList();
    }
}
