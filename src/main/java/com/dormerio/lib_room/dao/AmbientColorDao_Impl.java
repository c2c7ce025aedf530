/*
 * Manages AmbientColorBean rows. Each row holds a color string tagged with a color type, an array
 * index and a temp flag. Inserts let SQLite pick the id when the bean's id is 0, while updates and
 * deletes target a row by id. Two shared DELETE statements clear either the whole table or only
 * the rows of one arrayIndex and colorType pair. The same filtered query is offered as a blocking
 * list and as LiveData, which Room's invalidation tracker re-runs whenever the table changes.
 * Every write commits only if its statement finishes without throwing.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.AmbientColorBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmbientColorDao_Impl implements AmbientColorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AmbientColorBean> __insertionAdapterOfAmbientColorBean;

  // Matches on id only; the other fields of the bean passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<AmbientColorBean> __deletionAdapterOfAmbientColorBean;

  // Rewrites every column of the row whose id equals the bean's id.
  private final EntityDeletionOrUpdateAdapter<AmbientColorBean> __updateAdapterOfAmbientColorBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLightIndex;

  public AmbientColorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmbientColorBean = new EntityInsertionAdapter<AmbientColorBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns a new id. Any other id
        // is kept and, with OR REPLACE, overwrites that row. For example, a new bean with id 0
        // gets a fresh id, while a bean read back with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `AmbientColorBean` (`id`,`colorHex`,`colorType`,`arrayIndex`,`isTemp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmbientColorBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getColorHex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColorHex());
        }
        stmt.bindLong(3, value.getColorType());
        stmt.bindLong(4, value.getArrayIndex());
        // isTemp is an int column, written as-is with no boolean conversion.
        stmt.bindLong(5, value.getIsTemp());
      }
    };
    this.__deletionAdapterOfAmbientColorBean = new EntityDeletionOrUpdateAdapter<AmbientColorBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AmbientColorBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmbientColorBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAmbientColorBean = new EntityDeletionOrUpdateAdapter<AmbientColorBean>(__db) {
      @Override
      public String createQuery() {
        // The id appears in both SET and WHERE with the same value, so the row keeps its id. OR
        // REPLACE settles any constraint clash by removing the row in the way.
        return "UPDATE OR REPLACE `AmbientColorBean` SET `id` = ?,`colorHex` = ?,`colorType` = ?,`arrayIndex` = ?,`isTemp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmbientColorBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getColorHex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColorHex());
        }
        stmt.bindLong(3, value.getColorType());
        stmt.bindLong(4, value.getArrayIndex());
        stmt.bindLong(5, value.getIsTemp());
        // Index 6 fills the WHERE id. A bean whose id matches no row changes nothing.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AmbientColorBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLightIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AmbientColorBean WHERE arrayIndex = ? AND colorType = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AmbientColorBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports, which for a bean with id 0 is the newly assigned one.
      long _result = __insertionAdapterOfAmbientColorBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AmbientColorBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this bean and runs the UPDATE inside the transaction opened above.
      __updateAdapterOfAmbientColorBean.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AmbientColorBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAmbientColorBean.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The table keeps no slot column: rows come back in the order they were saved (id order).
  @Override
  public List<AmbientColorBean> queryAmbientColor(final int arrayIndex, final int type) {
    final String _sql = "SELECT * FROM AmbientColorBean WHERE arrayIndex = ? AND colorType = ? ORDER BY id ASC";
    // Two bind arguments: arrayIndex first, then colorType, matching the placeholder order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, arrayIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfArrayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "arrayIndex");
      final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
      // An arrayIndex and type pair with no rows yields an empty list.
      final List<AmbientColorBean> _result = new ArrayList<AmbientColorBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AmbientColorBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpColorHex;
        if (_cursor.isNull(_cursorIndexOfColorHex)) {
          _tmpColorHex = null;
        } else {
          _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
        }
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        final int _tmpArrayIndex;
        _tmpArrayIndex = _cursor.getInt(_cursorIndexOfArrayIndex);
        final int _tmpIsTemp;
        _tmpIsTemp = _cursor.getInt(_cursorIndexOfIsTemp);
        _item = new AmbientColorBean();
        _item.setId(_tmpId);
        _item.setColorHex(_tmpColorHex);
        _item.setColorType(_tmpColorType);
        _item.setArrayIndex(_tmpArrayIndex);
        _item.setIsTemp(_tmpIsTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AmbientColorBean>> queryAmbientColorLiveData(final int arrayIndex, final int type) {
    final String _sql = "SELECT * FROM AmbientColorBean WHERE arrayIndex = ? AND colorType = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, arrayIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // Room re-runs the Callable each time the AmbientColorBean table is written and delivers fresh
    // lists to active observers. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AmbientColorBean"}, false, new Callable<List<AmbientColorBean>>() {
      @Override
      public List<AmbientColorBean> call() throws Exception {
        // There is no cancellation signal and no assertNotSuspendingTransaction here, because Room
        // runs this query on its executor rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
          final int _cursorIndexOfArrayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "arrayIndex");
          final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
          final List<AmbientColorBean> _result = new ArrayList<AmbientColorBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AmbientColorBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpColorHex;
            if (_cursor.isNull(_cursorIndexOfColorHex)) {
              _tmpColorHex = null;
            } else {
              _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            }
            final int _tmpColorType;
            _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
            final int _tmpArrayIndex;
            _tmpArrayIndex = _cursor.getInt(_cursorIndexOfArrayIndex);
            final int _tmpIsTemp;
            _tmpIsTemp = _cursor.getInt(_cursorIndexOfIsTemp);
            _item = new AmbientColorBean();
            _item.setId(_tmpId);
            _item.setColorHex(_tmpColorHex);
            _item.setColorType(_tmpColorType);
            _item.setArrayIndex(_tmpArrayIndex);
            _item.setIsTemp(_tmpIsTemp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The bound statement must survive for later re-runs.
          _cursor.close();
        }
      }

      // The pooled statement is released only when the Callable is garbage-collected, because
      // every invalidation re-runs the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empties the table in one statement. LiveData observers of the table are then re-queried by the
  // invalidation tracker.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByLightIndex(final int arrayIndex, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLightIndex.acquire();
    int _argIndex = 1;
    // Arguments are bound on the acquired statement before the transaction opens, in the SQL's
    // order: arrayIndex, then colorType.
    _stmt.bindLong(_argIndex, arrayIndex);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByLightIndex.release(_stmt);
    }
  }

  // No converters are needed, because every column is an int or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
