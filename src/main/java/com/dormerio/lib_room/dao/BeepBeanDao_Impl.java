/*
 * Implements BeepBeanDao over the BeepBean table with three operations: insert one row, read every
 * row, and delete every row. The constructor prepares the insert adapter and the shared DELETE
 * statement once against the given database. Each call then opens its own transaction or cursor
 * and releases it in a finally block. Reads map each row's seven columns back into a BeepBean
 * through its constructor, and SQL NULL stays Java null.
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

import com.dormerio.lib_room.table.BeepBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BeepBeanDao_Impl implements BeepBeanDao {
  private final RoomDatabase __db;

  // Binds a BeepBean's seven fields to the INSERT OR REPLACE statement; every insert call reuses
  // it.
  private final EntityInsertionAdapter<BeepBean> __insertionAdapterOfBeepBean;

  // One compiled DELETE statement reused across calls; each acquire must be matched by a release,
  // which deleteAll does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BeepBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeepBean = new EntityInsertionAdapter<BeepBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a bean whose key already exists overwrite that row instead of failing.
        // id is bound as given, so an id of 0 is stored as key 0 rather than getting a new one.
        return "INSERT OR REPLACE INTO `BeepBean` (`id`,`name`,`file_path`,`image`,`file_path_url`,`image_url`,`play_file_url`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeepBean value) {
        // Indices 1 to 7 follow the column list in the query above, so adding a field means
        // changing both in step.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL rather than passed as null to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getFile_path() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFile_path());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getFile_path_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFile_path_url());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage_url());
        }
        if (value.getPlay_file_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlay_file_url());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BeepBean";
        return _query;
      }
    };
  }

  @Override
  public long insert(final BeepBean item) {
    // Refuses this blocking call while a suspending transaction is running on the thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the written row.
      long _result = __insertionAdapterOfBeepBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending without setTransactionSuccessful rolls back, so an exception while binding leaves
      // the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public List<BeepBean> getAllBeepBean() {
    final String _sql = "SELECT * FROM BeepBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once per query, so the column order of SELECT * does not
      // matter; a missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfFilePathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfPlayFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "play_file_url");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<BeepBean> _result = new ArrayList<BeepBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BeepBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpFilePathUrl;
        if (_cursor.isNull(_cursorIndexOfFilePathUrl)) {
          _tmpFilePathUrl = null;
        } else {
          _tmpFilePathUrl = _cursor.getString(_cursorIndexOfFilePathUrl);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpPlayFileUrl;
        if (_cursor.isNull(_cursorIndexOfPlayFileUrl)) {
          _tmpPlayFileUrl = null;
        } else {
          _tmpPlayFileUrl = _cursor.getString(_cursorIndexOfPlayFileUrl);
        }
        // Argument order (id, name, file_path, image, file_path_url, image_url, play_file_url)
        // must match BeepBean's constructor.
        _item = new BeepBean(_tmpId,_tmpName,_tmpFilePath,_tmpImage,_tmpFilePathUrl,_tmpImageUrl,_tmpPlayFileUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to its pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // No type converters are needed because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
