/*
 * Implements ClassAlbumDao over ClassAlbumBean rows, each linking a class id to an album id
 * together with a user id and an update time. Single beans and lists are written through one
 * upsert adapter. Two shared statements delete either all rows or the rows of one class. Album ids
 * of a class are read either once, unsorted, or as LiveData that reruns whenever the table
 * changes. The blocking methods run on the caller's thread; the LiveData query runs only while it
 * is observed.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.ClassAlbumBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassAlbumDao_Impl implements ClassAlbumDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClassAlbumBean> __insertionAdapterOfClassAlbumBean;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteClassAlbums;

  public ClassAlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassAlbumBean = new EntityInsertionAdapter<ClassAlbumBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key: a bean with id 0
        // adds a row, while a bean with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `ClassAlbumBean` (`id`,`class_id`,`user_id`,`album_id`,`update_time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassAlbumBean value) {
        // The five values are bound in the order of the column list above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getClass_id());
        stmt.bindLong(3, value.getUser_id());
        stmt.bindLong(4, value.getAlbum_id());
        stmt.bindLong(5, value.getUpdate_time());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ClassAlbumBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteClassAlbums = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ClassAlbumBean WHERE class_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends.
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
  public void insert(final List<ClassAlbumBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, all or nothing; an empty list writes nothing
      // but still commits.
      __insertionAdapterOfClassAlbumBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ClassAlbumBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row, which is the newly assigned id when the bean's id
      // was 0.
      long _result = __insertionAdapterOfClassAlbumBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Integer> getAlbumsByClassId(final int classId) {
    // Has no ORDER BY, so ids come back in whatever order SQLite reads them.
    final String _sql = "SELECT album_id FROM ClassAlbumBean WHERE class_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only column selected; a NULL album_id becomes a null element rather than
        // being skipped.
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

  // The table keeps no play count: the ten most recently updated albums of the class.
  @Override
  public LiveData<List<Integer>> getGroupAudioIdsTop10LiveData(final int classId) {
    final String _sql = "SELECT album_id FROM ClassAlbumBean WHERE class_id = ? ORDER BY update_time DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    // The callable runs off the caller's thread when the LiveData is observed, and runs again each
    // time ClassAlbumBean changes through this database. For example, inserting an album for class
    // 3 sends a fresh list to observers of class 3 and of every other class.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ClassAlbumBean"}, false, new Callable<List<Integer>>() {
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
        // The callable reuses its bound statement on every rerun, so it cannot release it after
        // the first query; the release happens only when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteClassAlbums(final int classId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClassAlbums.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, classId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteClassAlbums.release(_stmt);
    }
  }

  // No type converters are needed because every column is numeric.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
