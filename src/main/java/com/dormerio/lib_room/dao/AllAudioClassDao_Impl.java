/*
 * Keeps the AllAudioClassBean table. It offers single-item and list inserts that replace rows on a
 * matching id, a clear that deletes every row, and a suspend read that returns all rows with the
 * highest id first. Writes run on the caller's thread, each inside its own transaction.
 * getNewMusicTypes hands its query to Room's coroutine support, so it runs off the caller's thread
 * and can be cancelled. The clear statement is compiled once and shared between calls through
 * acquire and release.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.AllAudioClassBean;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AllAudioClassDao_Impl implements AllAudioClassDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AllAudioClassBean> __insertionAdapterOfAllAudioClassBean;

  // Reusable compiled DELETE. Each acquire must be paired with a release so the next clear can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AllAudioClassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllAudioClassBean = new EntityInsertionAdapter<AllAudioClassBean>(__db) {
      @Override
      public String createQuery() {
        // The five placeholders are bound in column order. The id is bound directly, so the
        // caller's id decides which row a replace hits.
        return "INSERT OR REPLACE INTO `AllAudioClassBean` (`id`,`image`,`image_url`,`name`,`weight`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllAudioClassBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage_url());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getWeight());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AllAudioClassBean";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction. Either every item is stored or, if an exception is
  // thrown, none are.
  @Override
  public void insert(final List<AllAudioClassBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAllAudioClassBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-item insert in its own transaction. Returns the row id SQLite reports for the written
  // row.
  @Override
  public long insert(final AllAudioClassBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAllAudioClassBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, in
    // finally. It is therefore returned even when the delete throws.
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

  // A suspend function seen from Java. The Continuation belongs to the caller's coroutine, and the
  // Object result is either the list or the coroutine-suspended marker.
  @Override
  public Object getNewMusicTypes(final Continuation<? super List<AllAudioClassBean>> continuation) {
    final String _sql = "SELECT * FROM AllAudioClassBean ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened. The Callable runs on Room's query executor and resumes
    // the continuation with its result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AllAudioClassBean>>() {
      @Override
      public List<AllAudioClassBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final List<AllAudioClassBean> _result = new ArrayList<AllAudioClassBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AllAudioClassBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            // Each row becomes a bean through the five-argument constructor, with arguments in
            // column order.
            _item = new AllAudioClassBean(_tmpId,_tmpImage,_tmpImageUrl,_tmpName,_tmpWeight);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released at the end of the single run, so the statement cannot be used again after
          // this call completes.
          _statement.release();
        }
      }
    }, continuation);
  }

  // No converters are needed, because every column is an int or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
