/*
 * Stores ProductSeries rows in the ProductSeries table and reads them back through Room. The
 * constructor builds two reusable helpers on the shared RoomDatabase: an insertion adapter whose
 * bind method fills nine placeholders from a ProductSeries, and a shared DELETE statement.
 * insertAll and deleteAll each run inside a begin, mark-successful, end transaction, so a failure
 * rolls back the whole call. The three read methods each acquire a pooled RoomSQLiteQuery and run
 * it through DBUtil.query. They copy every row into a new ProductSeries field by field, then close
 * the cursor and release the query in finally.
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

import com.dormerio.lib_room.table.ProductSeries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 产品系列数据访问对象的实现类
 * 基于Room持久化库实现系列信息的数据库操作
 * SuppressWarnings忽略unchecked和deprecation警告
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesDao_Impl implements SeriesDao {

    // 数据库实例引用
    private final RoomDatabase __db;

    // 插入操作的适配器
    private final EntityInsertionAdapter<ProductSeries> __insertionAdapterOfProductSeries;

    // 删除所有记录的预处理语句
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * 构造函数，初始化数据库实例和相关操作
     * @param __db 数据库实例
     */
    public SeriesDao_Impl(RoomDatabase __db) {
        // Every helper built below is tied to this same database instance, so the adapter, the
        // delete statement and the queries all use its connections and its transaction state.
        this.__db = __db;
        // 初始化插入适配器
        this.__insertionAdapterOfProductSeries = new EntityInsertionAdapter<ProductSeries>(__db) {
            // The column order here fixes placeholder positions 1 to 9, which bind fills by
            // number, so adding or moving a column means changing both this list and the indices
            // in bind. With OR REPLACE, an incoming row that clashes on its key deletes the old
            // row and takes its place, so re-inserting a series overwrites it instead of failing.
            @Override
            public String createQuery() {
                // SQL插入语句，使用REPLACE策略处理主键冲突
                return "INSERT OR REPLACE INTO `ProductSeries` (`series_id`,`series_name`,`series_des`,`series_app`,`series_clazz`,`series_img`,`series_skin`,`series_name_text_color`,`order_index`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable getter is checked before binding so a null field becomes SQL NULL
            // instead of an unboxing NullPointerException. Integer values are widened by bindLong,
            // so a skin of 3 binds as 3L at position 7.
            @Override
            public void bind(SupportSQLiteStatement stmt, ProductSeries value) {
                // 绑定系列ID（主键）
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }

                // 绑定系列名称
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }

                // 绑定系列描述
                if (value.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescription());
                }

                // 绑定应用支持标识
                if (value.getSupport_app() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getSupport_app());
                }

                // 绑定系列分类
                if (value.getClazz() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getClazz());
                }

                // The image string goes to placeholder 6, matching `series_img` in createQuery; a
                // null image stays NULL.
                if (value.getImg() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImg());
                }
                // 绑定皮肤标识
                if (value.getSkin() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getSkin());
                }
                // 绑定名称文字颜色
                if (value.getName_text_color() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getName_text_color());
                }
                // 绑定排序索引
                if (value.getOrder_index() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getOrder_index());
                }
            }
        };

        // 初始化删除所有操作的预处理语句
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            // One compiled statement is reused across deleteAll calls through acquire and release.
            // The query has no placeholders, so nothing is bound before it runs, and it removes
            // every row of the table.
            @Override
            public String createQuery() {
                // SQL删除语句，删除ProductSeries表中的所有记录
                return "DELETE FROM ProductSeries";
            }
        };
    }

    /**
     * 批量插入多个产品系列信息
     * @param series 要插入的产品系列列表
     * @return 插入成功后的ID数组
     */
    @Override
    public Long[] insertAll(List<ProductSeries> series) {
        // 确保不在挂起事务中执行插入操作
        __db.assertNotSuspendingTransaction();
        // The transaction opens before the adapter runs, which makes the batch all-or-nothing. If
        // any row throws, setTransactionSuccessful is skipped and endTransaction rolls back every
        // row already inserted in this call.
        __db.beginTransaction();
        try {
            // 执行批量插入并获取插入的ID
            Long[] _result = __insertionAdapterOfProductSeries.insertAndReturnIdsArrayBox(series);
            // 标记事务成功
            __db.setTransactionSuccessful();
            // The array holds one row id per input element, in list order: three series give a
            // Long[3], and an empty list gives an empty array.
            return _result;
        } finally {
            // 结束事务
            __db.endTransaction();
        }
    }

    /**
     * 删除所有产品系列信息
     */
    @Override
    public void deleteAll() {
        // 确保不在挂起事务中执行删除操作
        __db.assertNotSuspendingTransaction();
        // 获取预处理语句
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // The statement is acquired before the transaction and released only after endTransaction,
        // inside finally, so it goes back for reuse even when the delete throws.
        __db.beginTransaction();
        try {
            // 执行删除
            _stmt.executeUpdateDelete();
            // 标记事务成功
            __db.setTransactionSuccessful();
        } finally {
            // 结束事务
            __db.endTransaction();
            // 释放预处理语句
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * 根据皮肤标识获取对应的产品系列列表
     * @param skin 皮肤标识
     * @return 该皮肤下的产品系列列表
     */
    @Override
    public List<ProductSeries> getSeriesBySkin(int skin) {
        // 创建查询语句，根据series_skin字段过滤
        final String _sql = "SELECT * FROM ProductSeries WHERE series_skin =?";
        // 获取查询语句
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Placeholder indices start at 1, so the single skin argument binds to position 1 as a
        // long.
        int _argIndex = 1;
        // 绑定查询参数
        _statement.bindLong(_argIndex, skin);
        // 确保不在挂起事务中执行查询
        __db.assertNotSuspendingTransaction();
        // 执行查询
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // Column indices are looked up by name once per query, not once per row.
        // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks one of these
        // nine columns, so a renamed column fails here rather than being read from the wrong
        // position.
        try {
            // 获取各字段在结果集中的索引
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "series_des");
            final int _cursorIndexOfSupportApp = CursorUtil.getColumnIndexOrThrow(_cursor, "series_app");
            final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, "series_clazz");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "series_img");
            final int _cursorIndexOfSkinId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_skin");
            final int _cursorIndexOfNameTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name_text_color");
            final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "order_index");
            // 创建结果列表
            final List<ProductSeries> _result = new ArrayList<ProductSeries>(_cursor.getCount());
            // 遍历结果集
            while(_cursor.moveToNext()) {
                // Each row becomes a fresh ProductSeries filled through setters. Every column is
                // checked with isNull first, so a NULL cell stays null in the entity instead of
                // being read as a number or string.
                final ProductSeries _item;
                _item = new ProductSeries();
                final Integer _tmpSeriesId;
                // 设置系列ID
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpSeriesId = null;
                } else {
                    _tmpSeriesId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpSeriesId);
                final String _tmpSeriesName;
                // 设置系列名称
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpSeriesName = null;
                } else {
                    _tmpSeriesName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpSeriesName);
                final String _tmpSeriesDesc;
                // 设置系列描述
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpSeriesDesc = null;
                } else {
                    _tmpSeriesDesc = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpSeriesDesc);
                final Integer _tmpSeriesApp;
                // 设置应用支持标识
                if (_cursor.isNull(_cursorIndexOfSupportApp)) {
                    _tmpSeriesApp = null;
                } else {
                    _tmpSeriesApp = _cursor.getInt(_cursorIndexOfSupportApp);
                }
                _item.setSupport_app(_tmpSeriesApp);
                final Integer _tmpSeriesClazz;
                // 设置系列分类
                if (_cursor.isNull(_cursorIndexOfClazz)) {
                    _tmpSeriesClazz = null;
                } else {
                    _tmpSeriesClazz = _cursor.getInt(_cursorIndexOfClazz);
                }
                _item.setClazz(_tmpSeriesClazz);
                final String _tmpSeriesImg;
                // 设置系列图片
                if (_cursor.isNull(_cursorIndexOfImg)) {
                    _tmpSeriesImg = null;
                } else {
                    _tmpSeriesImg = _cursor.getString(_cursorIndexOfImg);
                }
                _item.setImg(_tmpSeriesImg);
                final Integer _tmpSeriesSkin;
                // 设置皮肤标识
                if (_cursor.isNull(_cursorIndexOfSkinId)) {
                    _tmpSeriesSkin = null;
                } else {
                    _tmpSeriesSkin = _cursor.getInt(_cursorIndexOfSkinId);
                }
                _item.setSkin(_tmpSeriesSkin);
                final String _tmp_series_name_text_color;
                // 设置名称文字颜色
                if (_cursor.isNull(_cursorIndexOfNameTextColor)) {
                    _tmp_series_name_text_color = null;
                } else {
                    _tmp_series_name_text_color = _cursor.getString(_cursorIndexOfNameTextColor);
                }
                _item.setName_text_color(_tmp_series_name_text_color);
                final Integer _tmpSeriesOrderIndex;
                // 设置排序索引
                if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
                    _tmpSeriesOrderIndex = null;
                } else {
                    _tmpSeriesOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
                }
                _item.setOrder_index(_tmpSeriesOrderIndex);
                _result.add(_item);
            }
            // The SQL has no ORDER BY, so the list follows whatever order SQLite returns. A skin
            // with no matching rows gives an empty list, not null.
            return _result;
        } finally {
            // 关闭游标并释放资源
            _cursor.close();
            // Release runs after the cursor is closed, so the pooled query is handed back only
            // once nothing reads from it; _statement must not be used after this point.
            _statement.release();
        }
    }
    // Returns the series whose series_clazz equals clazz, sorted by order_index ascending. SQLite
    // treats NULL as the smallest value, so rows with no order_index come before all numbered
    // ones. The row-to-entity copy is the same as in getSeriesBySkin.
    @Override
    public List<ProductSeries> getSeriesByClazz(int clazz) {
        // 创建查询语句，根据series_clazz字段过滤并按order_index排序
        final String _sql = "SELECT * FROM ProductSeries WHERE series_clazz =? order by order_index";
        // 获取查询语句
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // 绑定查询参数
        _statement.bindLong(_argIndex, clazz);
        // 确保不在挂起事务中执行查询
        __db.assertNotSuspendingTransaction();
        // 执行查询
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // 获取各字段在结果集中的索引
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "series_des");
            final int _cursorIndexOfSupportApp = CursorUtil.getColumnIndexOrThrow(_cursor, "series_app");
            final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, "series_clazz");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "series_img");
            final int _cursorIndexOfSkinId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_skin");
            final int _cursorIndexOfNameTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name_text_color");
            final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "order_index");
            // 创建结果列表
            final List<ProductSeries> _result = new ArrayList<ProductSeries>(_cursor.getCount());
            // 遍历结果集
            while(_cursor.moveToNext()) {
                final ProductSeries _item;
                _item = new ProductSeries();
                final Integer _tmpSeriesId;
                // 设置系列ID
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpSeriesId = null;
                } else {
                    _tmpSeriesId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpSeriesId);
                final String _tmpSeriesName;
                // 设置系列名称
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpSeriesName = null;
                } else {
                    _tmpSeriesName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpSeriesName);
                final String _tmpSeriesDesc;
                // 设置系列描述
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpSeriesDesc = null;
                } else {
                    _tmpSeriesDesc = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpSeriesDesc);
                final Integer _tmpSeriesApp;
                // 设置应用支持标识
                if (_cursor.isNull(_cursorIndexOfSupportApp)) {
                    _tmpSeriesApp = null;
                } else {
                    _tmpSeriesApp = _cursor.getInt(_cursorIndexOfSupportApp);
                }
                _item.setSupport_app(_tmpSeriesApp);
                final Integer _tmpSeriesClazz;
                // 设置系列分类
                if (_cursor.isNull(_cursorIndexOfClazz)) {
                    _tmpSeriesClazz = null;
                } else {
                    _tmpSeriesClazz = _cursor.getInt(_cursorIndexOfClazz);
                }
                _item.setClazz(_tmpSeriesClazz);
                final String _tmpSeriesImg;
                // 设置系列图片
                if (_cursor.isNull(_cursorIndexOfImg)) {
                    _tmpSeriesImg = null;
                } else {
                    _tmpSeriesImg = _cursor.getString(_cursorIndexOfImg);
                }
                _item.setImg(_tmpSeriesImg);
                final Integer _tmpSeriesSkin;
                // 设置皮肤标识
                if (_cursor.isNull(_cursorIndexOfSkinId)) {
                    _tmpSeriesSkin = null;
                } else {
                    _tmpSeriesSkin = _cursor.getInt(_cursorIndexOfSkinId);
                }
                _item.setSkin(_tmpSeriesSkin);
                final String _tmp_series_name_text_color;
                // 设置名称文字颜色
                if (_cursor.isNull(_cursorIndexOfNameTextColor)) {
                    _tmp_series_name_text_color = null;
                } else {
                    _tmp_series_name_text_color = _cursor.getString(_cursorIndexOfNameTextColor);
                }
                _item.setName_text_color(_tmp_series_name_text_color);
                final Integer _tmpSeriesOrderIndex;
                // 设置排序索引
                if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
                    _tmpSeriesOrderIndex = null;
                } else {
                    _tmpSeriesOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
                }
                _item.setOrder_index(_tmpSeriesOrderIndex);
                _result.add(_item);
            }
            // For matching rows with order_index 2, NULL and 1, the list comes out as NULL, 1, 2.
            // Rows with equal order_index have no defined order among themselves.
            return _result;
        } finally {
            // 关闭游标并释放资源
            _cursor.close();
            _statement.release();
        }
    }
    /**
     * 获取所有产品系列信息
     * @return 所有产品系列的列表
     */
    @Override
    public List<ProductSeries> getAllSeries() {
        // 创建查询所有记录的SQL语句
        final String _sql = "SELECT * FROM ProductSeries";
        // 获取查询语句
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // 确保不在挂起事务中执行查询
        __db.assertNotSuspendingTransaction();
        // 执行查询
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // No arguments were reserved or bound, so the whole table is read and the list size equals
        // the table's row count at query time; an empty table gives an empty list.
        try {
            // 获取各字段在结果集中的索引
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "series_des");
            final int _cursorIndexOfSupportApp = CursorUtil.getColumnIndexOrThrow(_cursor, "series_app");
            final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, "series_clazz");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "series_img");
            final int _cursorIndexOfSkinId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_skin");
            final int _cursorIndexOfNameTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name_text_color");
            final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "order_index");
            // 创建结果列表
            final List<ProductSeries> _result = new ArrayList<ProductSeries>(_cursor.getCount());
            // 遍历结果集
            while(_cursor.moveToNext()) {
                final ProductSeries _item;
                _item = new ProductSeries();
                final Integer _tmpSeriesId;
                // 设置系列ID
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpSeriesId = null;
                } else {
                    _tmpSeriesId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpSeriesId);
                final String _tmpSeriesName;
                // 设置系列名称
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpSeriesName = null;
                } else {
                    _tmpSeriesName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpSeriesName);
                final String _tmpSeriesDesc;
                // 设置系列描述
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpSeriesDesc = null;
                } else {
                    _tmpSeriesDesc = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpSeriesDesc);
                final Integer _tmpSeriesApp;
                // 设置应用支持标识
                if (_cursor.isNull(_cursorIndexOfSupportApp)) {
                    _tmpSeriesApp = null;
                } else {
                    _tmpSeriesApp = _cursor.getInt(_cursorIndexOfSupportApp);
                }
                _item.setSupport_app(_tmpSeriesApp);
                final Integer _tmpSeriesClazz;
                // 设置系列分类
                if (_cursor.isNull(_cursorIndexOfClazz)) {
                    _tmpSeriesClazz = null;
                } else {
                    _tmpSeriesClazz = _cursor.getInt(_cursorIndexOfClazz);
                }
                _item.setClazz(_tmpSeriesClazz);

                // The image, skin, text color and order columns are copied in the same order as in
                // the other two read methods. All three mappings read the same nine columns into
                // ProductSeries, so a change to the entity has to be made in each of them.
                final String _tmpSeriesImg;
                // 设置系列图片
                if (_cursor.isNull(_cursorIndexOfImg)) {
                    _tmpSeriesImg = null;
                } else {
                    _tmpSeriesImg = _cursor.getString(_cursorIndexOfImg);
                }
                _item.setImg(_tmpSeriesImg);
                final Integer _tmpSeriesSkin;
                // 设置皮肤标识
                if (_cursor.isNull(_cursorIndexOfSkinId)) {
                    _tmpSeriesSkin = null;
                } else {
                    _tmpSeriesSkin = _cursor.getInt(_cursorIndexOfSkinId);
                }
                _item.setSkin(_tmpSeriesSkin);
                final String _tmp_series_name_text_color;
                // 设置名称文字颜色
                if (_cursor.isNull(_cursorIndexOfNameTextColor)) {
                    _tmp_series_name_text_color = null;
                } else {
                    _tmp_series_name_text_color = _cursor.getString(_cursorIndexOfNameTextColor);
                }
                _item.setName_text_color(_tmp_series_name_text_color);
                final Integer _tmpSeriesOrderIndex;
                // 设置排序索引
                if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
                    _tmpSeriesOrderIndex = null;
                } else {
                    _tmpSeriesOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
                }
                _item.setOrder_index(_tmpSeriesOrderIndex);
                _result.add(_item);
            }
            return _result;
        } finally {
            // 关闭游标并释放资源
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * 获取数据访问对象所需的转换器列表（此处返回空列表）
     * @return 空的类类型列表
     */
    public static List<Class<?>> getRequiredConverters() {
        // Room reads this to learn which type converters the DAO needs. None are needed here,
        // because every column is bound and read as a plain long, int or String.
        return Collections.emptyList();
    }
}
