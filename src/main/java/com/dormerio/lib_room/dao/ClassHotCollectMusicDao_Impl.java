/*
 * Implements ClassHotCollectMusicDao over rows that pair a class id with a music id and its
 * collect count. Writes are upserts of one bean or a list through a shared adapter. Two shared
 * DELETE statements remove rows by class id or by music id. Reads return a class's music ids
 * unsorted, all of them or the top ten by collect count as LiveData that refreshes on table
 * changes, or the full row for one class and music pair. The blocking calls run on the caller's
 * thread, each inside its own transaction or cursor scope.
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

import com.dormerio.lib_room.table.ClassHotCollectMusicBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassHotCollectMusicDao_Impl implements ClassHotCollectMusicDao {
  private final RoomDatabase __db;

  // Binds all six columns of a bean to one INSERT OR REPLACE statement, shared by the list and
  // single inserts.
  private final EntityInsertionAdapter<ClassHotCollectMusicBean> __insertionAdapterOfClassHotCollectMusicBean;

  // Removes every row of one class.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHotCollectRecords;

  // Removes one music id from every class at once, not from a single class.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMusicById;

  public ClassHotCollectMusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassHotCollectMusicBean = new EntityInsertionAdapter<ClassHotCollectMusicBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) makes an id of 0 NULL so SQLite assigns a fresh key; OR REPLACE only
        // overwrites when a key or unique column clashes, so a bean with id 0 is stored as a new
        // row.
        return "INSERT OR REPLACE INTO `ClassHotCollectMusicBean` (`id`,`class_id`,`user_id`,`music_id`,`collect_count`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassHotCollectMusicBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getClass_id());
        stmt.bindLong(3, value.getUser_id());
        stmt.bindLong(4, value.getMusic_id());
        // The int getters are widened to long for binding; update_time is already a long.
        stmt.bindLong(5, value.getCollect_count());
        stmt.bindLong(6, value.getUpdate_time());
      }
    };
    this.__preparedStmtOfDeleteHotCollectRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ClassHotCollectMusicBean WHERE class_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMusicById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ClassHotCollectMusicBean WHERE music_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ClassHotCollectMusicBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any bean leaves none stored.
      __insertionAdapterOfClassHotCollectMusicBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ClassHotCollectMusicBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row, which is the newly assigned id when the bean's id
      // was 0.
      long _result = __insertionAdapterOfClassHotCollectMusicBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Integer> getHotCollectMusicIdsByClassId(final int classId) {
    // Has no ORDER BY, so the ids are not ranked; the LiveData queries below sort them.
    final String _sql = "SELECT music_id FROM ClassHotCollectMusicBean WHERE class_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only column selected; a NULL music_id becomes a null element.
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
  public LiveData<List<Integer>> getHotCollectMusicsTop10LiveData(final int classId) {
    // With collect counts 30, 12, 12 and 8 among twelve rows of a class, the list starts with the
    // ids counted 30, 12 and 12; the order between the two 12s is not fixed, and only ten ids are
    // kept.
    final String _sql = "SELECT music_id FROM ClassHotCollectMusicBean WHERE class_id = ? ORDER BY collect_count DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    // Reruns whenever ClassHotCollectMusicBean changes through this database, even when the change
    // touches another class.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ClassHotCollectMusicBean"}, false, new Callable<List<Integer>>() {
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
        // The statement stays bound for every rerun, so it is released only when the callable is
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Integer>> getHotCollectMusicsLiveData(final int classId) {
    // Same ranking as the top ten query but with no limit, so every music id of the class is
    // returned.
    final String _sql = "SELECT music_id FROM ClassHotCollectMusicBean WHERE class_id = ? ORDER BY collect_count DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ClassHotCollectMusicBean"}, false, new Callable<List<Integer>>() {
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
  public void deleteHotCollectRecords(final int classId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHotCollectRecords.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, classId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHotCollectRecords.release(_stmt);
    }
  }

  @Override
  public ClassHotCollectMusicBean getClassHotCollectMusicInfo(final int classId, final int musicId) {
    // Both ids must match. Only the first matching row is read, and a miss returns null instead of
    // throwing.
    final String _sql = "SELECT * FROM ClassHotCollectMusicBean WHERE (class_id = ? AND music_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, musicId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_count");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final ClassHotCollectMusicBean _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // Columns are read in the types the bean's constructor takes: five ints and a long for
        // update_time.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpMusicId;
        _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
        final int _tmpCollectCount;
        _tmpCollectCount = _cursor.getInt(_cursorIndexOfCollectCount);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        // Argument order must match ClassHotCollectMusicBean's constructor: id, class id, user id,
        // music id, collect count, update time.
        _result = new ClassHotCollectMusicBean(_tmpId,_tmpClassId,_tmpUserId,_tmpMusicId,_tmpCollectCount,_tmpUpdateTime);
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

  // No type converters are needed because every column is numeric.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
