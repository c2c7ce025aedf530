/*
 * Stores and reads the search history rows of the MusicSearchBean table through Room. The
 * constructor prepares one insert adapter and two reusable delete statements on the same
 * RoomDatabase. Every write runs inside a transaction that is marked successful only after the
 * statement finishes, so a failure rolls the change back. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, map each cursor row to a MusicSearchBean by column name, and close the cursor
 * and release the query in finally. The top-10 read returns LiveData that reruns its query
 * whenever the table changes.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.MusicSearchBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicSearchDao_Impl implements MusicSearchDao {
  // Database that every statement, query and transaction of this DAO runs on; the adapter and
  // shared statements below are bound to it as well.
  private final RoomDatabase __db;

  // Compiled once and reused for every insert; each execution binds one bean.
  private final EntityInsertionAdapter<MusicSearchBean> __insertionAdapterOfMusicSearchBean;

  // Reusable delete statement: acquire() hands out the compiled statement, and release() must
  // follow so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistoryByUserId;

  public MusicSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicSearchBean = new EntityInsertionAdapter<MusicSearchBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a row whose key already exists overwrite the stored one. nullif sends an
        // id of 0 as NULL, so a new bean still holding id 0 lets SQLite assign the key instead of
        // writing key 0.
        return "INSERT OR REPLACE INTO `MusicSearchBean` (`id`,`userid`,`keyword`,`time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicSearchBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserid());
        if (value.getKeyword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyword());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MusicSearchBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHistoryByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MusicSearchBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<MusicSearchBean> list) {
    // Room's guard against calling this blocking method from inside a coroutine transaction; every
    // blocking method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusicSearchBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final MusicSearchBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMusicSearchBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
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
  public List<MusicSearchBean> getHistoryByKeyword(final String keyword) {
    final String _sql = "SELECT * FROM MusicSearchBean WHERE keyword = ?";
    // Pooled query object sized for one argument; it is released in finally, after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so SELECT * may return them in any order; a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is presized to the number of rows the cursor holds.
      final List<MusicSearchBean> _result = new ArrayList<MusicSearchBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicSearchBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUserid;
        _tmpUserid = _cursor.getInt(_cursorIndexOfUserid);
        final String _tmpKeyword;
        // Text columns are null-checked, so a stored NULL becomes a null field rather than a
        // string.
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item = new MusicSearchBean(_tmpId,_tmpUserid,_tmpKeyword,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MusicSearchBean> getAllHistory() {
    final String _sql = "SELECT * FROM MusicSearchBean ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<MusicSearchBean> _result = new ArrayList<MusicSearchBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicSearchBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUserid;
        _tmpUserid = _cursor.getInt(_cursorIndexOfUserid);
        final String _tmpKeyword;
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item = new MusicSearchBean(_tmpId,_tmpUserid,_tmpKeyword,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<MusicSearchBean>> getHistoryTop10LiveData() {
    // Same ordering as getAllHistory but cut to ten rows. For example, 15 rows with ids 1 to 15
    // give ids 15 down to 6.
    final String _sql = "SELECT * FROM MusicSearchBean  ORDER BY id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData observes the MusicSearchBean table and reruns call() on Room's query executor
    // each time the table is invalidated, for example after insert or deleteAll. false means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MusicSearchBean"}, false, new Callable<List<MusicSearchBean>>() {
      @Override
      public List<MusicSearchBean> call() throws Exception {
        // The same bound statement is reused on every rerun, so it is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final List<MusicSearchBean> _result = new ArrayList<MusicSearchBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MusicSearchBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpUserid;
            _tmpUserid = _cursor.getInt(_cursorIndexOfUserid);
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item = new MusicSearchBean(_tmpId,_tmpUserid,_tmpKeyword,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is finalized, because the LiveData
      // may rerun the query until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteHistoryByUserId() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoryByUserId.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHistoryByUserId.release(_stmt);
    }
  }

  // Every column maps directly to an int or a String, so no converter classes are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
