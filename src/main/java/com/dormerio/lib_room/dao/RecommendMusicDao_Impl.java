/*
 * Implements RecommendMusicDao with raw SQL over the RecommendMusicBean table. The constructor
 * builds one insert adapter and two delete statements that every call shares. Each write method
 * takes a statement, runs it inside a database transaction and then hands the statement back.
 * Reads map the music_id column into a list of Integer, either once on the calling thread or
 * through LiveData that reruns the query whenever the table changes.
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

import com.dormerio.lib_room.table.RecommendMusicBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecommendMusicDao_Impl implements RecommendMusicDao {
  private final RoomDatabase __db;

  // Writes all four columns with INSERT OR REPLACE, so a bean whose id already exists overwrites
  // that row.
  private final EntityInsertionAdapter<RecommendMusicBean> __insertionAdapterOfRecommendMusicBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecommendRecords;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMusicById;

  public RecommendMusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecommendMusicBean = new EntityInsertionAdapter<RecommendMusicBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which lets SQLite pick a new key: a bean with id 0
        // becomes a new row, while a bean with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `RecommendMusicBean` (`id`,`user_id`,`music_id`,`update_time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendMusicBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getMusic_id());
        stmt.bindLong(4, value.getUpdate_time());
      }
    };
    this.__preparedStmtOfDeleteRecommendRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecommendMusicBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMusicById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecommendMusicBean WHERE music_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<RecommendMusicBean> list) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any insert throws, setTransactionSuccessful is
    // never reached and no row of the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecommendMusicBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final RecommendMusicBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      long _result = __insertionAdapterOfRecommendMusicBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Integer> getRecommendMusicIds() {
    final String _sql = "SELECT music_id FROM RecommendMusicBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL music_id becomes a null element rather than 0.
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
      // The query object goes back to Room's pool, so it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Integer>> getRecommendMusicIdsLiveData() {
    final String _sql = "SELECT music_id FROM RecommendMusicBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the RecommendMusicBean table; the callable reruns on a background executor
    // while the LiveData has active observers and the table has been written.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RecommendMusicBean"}, false, new Callable<List<Integer>>() {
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
  public void deleteRecommendRecords() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecommendRecords.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction so that another call can reuse the same
      // compiled statement.
      __preparedStmtOfDeleteRecommendRecords.release(_stmt);
    }
  }

  @Override
  public void deleteMusicById(final int musicId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMusicById.acquire();
    int _argIndex = 1;
    // Every row with this music_id is deleted, so duplicates of one track go together; an id that
    // is not present deletes nothing.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
