/*
 * Saves, lists and deletes heart rate samples in the HeartRateBean table through the given
 * RoomDatabase. The constructor builds an insert adapter that binds every field, mapping null
 * boxed values to SQL NULL, and a delete adapter that matches rows by id alone. Writes run inside
 * a transaction that commits only if every bean is handled. The four list queries bind their
 * filters into a pooled query, map each row back into a HeartRateBean the same way, and always
 * close the cursor and release the query.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.HeartRateBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HeartRateDao_Impl implements HeartRateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HeartRateBean> __insertionAdapterOfHeartRateBean;

  private final EntityDeletionOrUpdateAdapter<HeartRateBean> __deletionAdapterOfHeartRateBean;

  public HeartRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeartRateBean = new EntityInsertionAdapter<HeartRateBean>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL so the database picks the row id, and a nonzero id that
        // clashes with an existing row replaces it. Bind indexes 1 to 7 follow this column order.
        return "INSERT OR REPLACE INTO `HeartRateBean` (`id`,`userId`,`rate`,`timestamp`,`type`,`recordToken`,`traceId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRateBean value) {
        stmt.bindLong(1, value.getId());
        // userId, rate, timestamp, type and recordToken are boxed and may be null, so each one
        // binds NULL when absent.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getRate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRate());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTimestamp());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getType());
        }
        if (value.getRecordToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRecordToken());
        }
        // traceId is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(7, value.getTraceId());
      }
    };
    this.__deletionAdapterOfHeartRateBean = new EntityDeletionOrUpdateAdapter<HeartRateBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id only and the bean's other fields play no part, so a bean with id
        // 0 deletes nothing unless some row has id 0.
        return "DELETE FROM `HeartRateBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRateBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long[] insertOrUpdate(final HeartRateBean... bean) {
    // Fails fast when called from inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per bean in argument order. For example, beans with ids 0, 0 and 12
      // give two new ids and then 12, and an empty call gives an empty array.
      long[] _result = __insertionAdapterOfHeartRateBean.insertAndReturnIdsArray(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HeartRateBean> getAllHeartRateBean(final int userId, final String recordToken) {
    // The sort is ascending by timestamp, so rows with a NULL timestamp come first, because SQLite
    // sorts NULL lowest.
    final String _sql = "SELECT * FROM HeartRateBean WHERE userId = ? AND recordToken = ? order by timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null token binds NULL, and recordToken = NULL never matches in SQL, so the result is an
    // empty list rather than the rows that have no token.
    if (recordToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordToken);
    }
    __db.assertNotSuspendingTransaction();
    // false reads the cursor directly instead of copying it first, and null means the query cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping does not depend on the table's column order, and
      // a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordToken = CursorUtil.getColumnIndexOrThrow(_cursor, "recordToken");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      // The row count only sizes the list; no match yields an empty list, never null.
      final List<HeartRateBean> _result = new ArrayList<HeartRateBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRateBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpUserId;
        // Nullable columns are checked before reading so that SQL NULL stays null instead of being
        // read as a number.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Integer _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getInt(_cursorIndexOfRate);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpRecordToken;
        if (_cursor.isNull(_cursorIndexOfRecordToken)) {
          _tmpRecordToken = null;
        } else {
          _tmpRecordToken = _cursor.getString(_cursorIndexOfRecordToken);
        }
        final long _tmpTraceId;
        _tmpTraceId = _cursor.getLong(_cursorIndexOfTraceId);
        // Argument order follows the constructor: id, userId, rate, timestamp, type, recordToken,
        // traceId.
        _item = new HeartRateBean(_tmpId,_tmpUserId,_tmpRate,_tmpTimestamp,_tmpType,_tmpRecordToken,_tmpTraceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both run even if mapping throws, so the cursor is closed and the pooled query is handed
      // back for reuse.
      _statement.release();
    }
  }

  @Override
  public List<HeartRateBean> getAllHeartRateBean(final int userId) {
    // Uses the same mapping as the token overload but covers every recordToken of the user,
    // including rows whose token is NULL.
    final String _sql = "SELECT * FROM HeartRateBean WHERE userId = ? order by timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordToken = CursorUtil.getColumnIndexOrThrow(_cursor, "recordToken");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      final List<HeartRateBean> _result = new ArrayList<HeartRateBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRateBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Integer _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getInt(_cursorIndexOfRate);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpRecordToken;
        if (_cursor.isNull(_cursorIndexOfRecordToken)) {
          _tmpRecordToken = null;
        } else {
          _tmpRecordToken = _cursor.getString(_cursorIndexOfRecordToken);
        }
        final long _tmpTraceId;
        _tmpTraceId = _cursor.getLong(_cursorIndexOfTraceId);
        _item = new HeartRateBean(_tmpId,_tmpUserId,_tmpRate,_tmpTimestamp,_tmpType,_tmpRecordToken,_tmpTraceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeartRateBean> getAllHeartRateBean() {
    // There is no filter and no ORDER BY, so every user's samples come back in an order SQLite
    // does not guarantee.
    final String _sql = "SELECT * FROM HeartRateBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordToken = CursorUtil.getColumnIndexOrThrow(_cursor, "recordToken");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      final List<HeartRateBean> _result = new ArrayList<HeartRateBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRateBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Integer _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getInt(_cursorIndexOfRate);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpRecordToken;
        if (_cursor.isNull(_cursorIndexOfRecordToken)) {
          _tmpRecordToken = null;
        } else {
          _tmpRecordToken = _cursor.getString(_cursorIndexOfRecordToken);
        }
        final long _tmpTraceId;
        _tmpTraceId = _cursor.getLong(_cursorIndexOfTraceId);
        _item = new HeartRateBean(_tmpId,_tmpUserId,_tmpRate,_tmpTimestamp,_tmpType,_tmpRecordToken,_tmpTraceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteHeartRateBean(final List<HeartRateBean> beans) {
    __db.assertNotSuspendingTransaction();
    // The whole list is deleted in one transaction, so if any delete throws, none of the deletions
    // are kept.
    __db.beginTransaction();
    try {
      // Runs the id-keyed delete once for each bean, and an id with no matching row is skipped
      // without error.
      __deletionAdapterOfHeartRateBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HeartRateBean> getAllHeartRateBean(final int userId, final long startTimestamp, final long endTimestamp) {
    // The start is inclusive and the end exclusive: with start 1000 and end 2000, a sample at 1000
    // is returned and one at 2000 is not. Rows with a NULL timestamp never match, and with no
    // ORDER BY the order is not guaranteed.
    final String _sql = "SELECT * FROM HeartRateBean WHERE userId = ? AND timestamp >= ? AND timestamp < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTimestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTimestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordToken = CursorUtil.getColumnIndexOrThrow(_cursor, "recordToken");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      final List<HeartRateBean> _result = new ArrayList<HeartRateBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRateBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Integer _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getInt(_cursorIndexOfRate);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpRecordToken;
        if (_cursor.isNull(_cursorIndexOfRecordToken)) {
          _tmpRecordToken = null;
        } else {
          _tmpRecordToken = _cursor.getString(_cursorIndexOfRecordToken);
        }
        final long _tmpTraceId;
        _tmpTraceId = _cursor.getLong(_cursorIndexOfTraceId);
        _item = new HeartRateBean(_tmpId,_tmpUserId,_tmpRate,_tmpTimestamp,_tmpType,_tmpRecordToken,_tmpTraceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every field is a SQLite integer or text column.
    return Collections.emptyList();
  }
}
