/*
 * Maintains NewAlbumMusicBean rows, each tying a music_id to an album_id and a music_type with an
 * update_time, and answers queries over them. The constructor builds one insert adapter and three
 * reusable delete statements on the shared RoomDatabase. Writes run inside a transaction that is
 * marked successful only after the statement finishes, so a failure leaves the table unchanged.
 * Reads bind int arguments into pooled RoomSQLiteQuery objects, turn cursor rows into ids or
 * beans, and close the cursor and release the query in finally. Two LiveData reads keep their
 * statement alive and rerun it on every table change. deleteMusicByAlbumIds builds its SQL on each
 * call to fit the list size.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.NewAlbumMusicBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewAlbumMusicDao_Impl implements NewAlbumMusicDao {
  // Database shared by every statement, query and transaction below.
  private final RoomDatabase __db;

  // A single compiled insert, reused for every bean.
  private final EntityInsertionAdapter<NewAlbumMusicBean> __insertionAdapterOfNewAlbumMusicBean;

  // Reusable statements for the three fixed-shape deletes; each call acquires one, binds its
  // argument if any, and releases it after the transaction ends.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMusicById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAlbumMusicByType;

  public NewAlbumMusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewAlbumMusicBean = new EntityInsertionAdapter<NewAlbumMusicBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row whose key already exists. nullif sends an id of 0 as NULL,
        // so a new bean with id 0 gets a key assigned by SQLite instead of key 0.
        return "INSERT OR REPLACE INTO `NewAlbumMusicBean` (`id`,`album_id`,`music_id`,`music_type`,`update_time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewAlbumMusicBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlbum_id());
        stmt.bindLong(3, value.getMusic_id());
        stmt.bindLong(4, value.getMusic_type());
        stmt.bindLong(5, value.getUpdate_time());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NewAlbumMusicBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMusicById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NewAlbumMusicBean WHERE music_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAlbumMusicByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NewAlbumMusicBean WHERE music_type = ?";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void insert(final List<NewAlbumMusicBean> list) {
    // Room's guard against calling this blocking method from inside a coroutine transaction; every
    // blocking method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewAlbumMusicBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final NewAlbumMusicBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNewAlbumMusicBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Integer>> getMusicIdsByAlbumIdAndTypeLiveData(final int albumId, final int musicType) {
    final String _sql = "SELECT music_id FROM NewAlbumMusicBean WHERE album_id = ? AND music_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, musicType);
    // The table name array tells the invalidation tracker what to watch. false means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NewAlbumMusicBean"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        // The statement bound above is reused on every rerun, so it is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // music_id is read as Integer, so a stored NULL appears as a null element rather than
            // as 0.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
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
  public List<Integer> getMusicIdsByAlbumIdAndType(final int albumId, final int musicType) {
    final String _sql = "SELECT music_id FROM NewAlbumMusicBean WHERE album_id = ? AND music_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, musicType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getMusicIdTop1ByType(final int musicType) {
    final String _sql = "SELECT music_id FROM NewAlbumMusicBean WHERE music_type = ? ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, musicType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // moveToFirst fails only when the query matched nothing.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Integer>> getMusicIdsByTypeLiveData(final int musicType) {
    final String _sql = "SELECT music_id FROM NewAlbumMusicBean WHERE music_type = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, musicType);
    return __db.getInvalidationTracker().createLiveData(new String[]{"NewAlbumMusicBean"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Integer> getMusicIdsByType(final int musicType) {
    final String _sql = "SELECT music_id FROM NewAlbumMusicBean WHERE music_type = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, musicType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NewAlbumMusicBean getMusicInfoInsideAlbum(final int albumId, final int musicId) {
    final String _sql = "SELECT * FROM NewAlbumMusicBean WHERE album_id = ? AND music_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, musicId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the column order of
      // SELECT *; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "music_type");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final NewAlbumMusicBean _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpAlbumId;
        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        final int _tmpMusicId;
        _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
        final int _tmpMusicType;
        _tmpMusicType = _cursor.getInt(_cursorIndexOfMusicType);
        final long _tmpUpdateTime;
        // update_time is the only column read as a long.
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result = new NewAlbumMusicBean(_tmpId,_tmpAlbumId,_tmpMusicId,_tmpMusicType,_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getMusicIdTop1ByAlbumIdAndType(final int albumId, final int musicType) {
    final String _sql = "SELECT music_id FROM NewAlbumMusicBean WHERE album_id = ? AND music_type = ? ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, musicType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getSleepMusicAlbums(final int musicType) {
    final String _sql = "SELECT DISTINCT album_id FROM NewAlbumMusicBean WHERE album_id != 0 AND music_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, musicType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteMusicById(final int musicId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMusicById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, musicId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMusicById.release(_stmt);
    }
  }

  @Override
  public void deleteMusicByAlbumIds(final List<Integer> ids, final int musicType) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM NewAlbumMusicBean WHERE album_id IN (");
    // A null list throws here, before any SQL is built.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND music_type = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh instead of taken from a shared statement, because the SQL text changes with
    // the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element binds NULL, and a NULL inside an IN list matches no album_id.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // musicType takes the first index after the list placeholders.
    _argIndex = 1 + _inputSize;
    _stmt.bindLong(_argIndex, musicType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAlbumMusicByType(final int musicType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlbumMusicByType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, musicType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAlbumMusicByType.release(_stmt);
    }
  }

  // Every column maps directly to an int or a long, so no converter classes are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
