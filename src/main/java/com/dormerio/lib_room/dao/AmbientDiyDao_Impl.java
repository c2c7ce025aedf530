/*
 * Stores DiyFileBean records grouped by device mac. Each row holds names, local paths, remote
 * URLs, a key, a type and a list of LightEffectColor values flattened to text by
 * LightEffectColorTypeConverter. Inserts replace any row with the same id, the two query methods
 * each return every row for one mac with the highest id first, and deleteAllByMac removes one
 * mac's rows. One converter instance serves the insert binding and both readers, so the text
 * written on insert is what the readers parse back. Everything runs synchronously on the caller's
 * thread.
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

import com.dormerio.lib_room.table.LightEffectColorTypeConverter;
import com.dormerio.lib_room.table.DiyFileBean;
import com.dormerio.lib_room.table.LightEffectColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmbientDiyDao_Impl implements AmbientDiyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DiyFileBean> __insertionAdapterOfDiyFileBean;

  // Shared DELETE filtered by mac, reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByMac;

  // A single converter instance, created with the DAO and used both to write and to read the
  // light_effect_color column.
  private final LightEffectColorTypeConverter __lightEffectColorTypeConverter = new LightEffectColorTypeConverter();

  public AmbientDiyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Prepared INSERT OR REPLACE for DiyFileBean, created once and reused by insert.
    this.__insertionAdapterOfDiyFileBean = new EntityInsertionAdapter<DiyFileBean>(__db) {
      @Override
      public String createQuery() {
        // The eleven columns are bound by index 1 to 11 in this order. light_effect_color is index
        // 9 and the only column passed through the converter.
        return "INSERT OR REPLACE INTO `DiyFileBean` (`id`,`name`,`file_path`,`color`,`file_path_url`,`gif_url`,`icon_url`,`key`,`light_effect_color`,`mac`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiyFileBean value) {
        // The id is bound directly with no nullif. An id of 0 is stored as 0, and a repeated id
        // replaces the earlier row.
        stmt.bindLong(1, value.getId());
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
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        if (value.getFile_path_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFile_path_url());
        }
        if (value.getGif_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGif_url());
        }
        if (value.getIcon_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon_url());
        }
        if (value.getKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKey());
        }
        final String _tmp_9;
        // The converter flattens the color list to one string. A null result is written as SQL
        // NULL.
        _tmp_9 = __lightEffectColorTypeConverter.someObjectListToString(value.getLight_effect_color());
        if (_tmp_9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_9);
        }
        if (value.getMac() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMac());
        }
        // type is a plain int, bound without conversion.
        stmt.bindLong(11, value.getType());
      }
    };
    this.__preparedStmtOfDeleteAllByMac = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Comparing mac = ? uses SQL equality, so a NULL argument never matches and deletes
        // nothing.
        final String _query = "DELETE FROM DiyFileBean WHERE mac = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DiyFileBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the written row, inside its own transaction.
      long _result = __insertionAdapterOfDiyFileBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the same query and mapping as queryAmbientDiy and returns a plain list immediately.
  @Override
  public List<DiyFileBean> queryAmbientDiyLiveData(final String mac) {
    // Descending id puts the highest ids first. A null mac matches no rows, so the list comes back
    // empty.
    final String _sql = "SELECT * FROM DiyFileBean WHERE mac = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString rejects null, so a null mac is bound as NULL instead.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once and throw if a column is missing, so the loop can
      // read by position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfFilePathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path_url");
      final int _cursorIndexOfGifUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_url");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfLightEffectColor = CursorUtil.getColumnIndexOrThrow(_cursor, "light_effect_color");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<DiyFileBean> _result = new ArrayList<DiyFileBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiyFileBean _item;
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
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpFilePathUrl;
        if (_cursor.isNull(_cursorIndexOfFilePathUrl)) {
          _tmpFilePathUrl = null;
        } else {
          _tmpFilePathUrl = _cursor.getString(_cursorIndexOfFilePathUrl);
        }
        final String _tmpGifUrl;
        if (_cursor.isNull(_cursorIndexOfGifUrl)) {
          _tmpGifUrl = null;
        } else {
          _tmpGifUrl = _cursor.getString(_cursorIndexOfGifUrl);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final List<LightEffectColor> _tmpLightEffectColor;
        final String _tmp_light_effect_color;
        // The raw text is read first, and is null when the column is NULL. The converter then
        // receives that value, including null for such rows.
        if (_cursor.isNull(_cursorIndexOfLightEffectColor)) {
          _tmp_light_effect_color = null;
        } else {
          _tmp_light_effect_color = _cursor.getString(_cursorIndexOfLightEffectColor);
        }
        // The converter's output becomes the bean's light_effect_color list.
        _tmpLightEffectColor = __lightEffectColorTypeConverter.stringToSomeObjectList(_tmp_light_effect_color);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // The bean is built through its eleven-argument constructor. The argument order must match
        // that constructor, not the table.
        _item = new DiyFileBean(_tmpId,_tmpName,_tmpFilePath,_tmpColor,_tmpFilePathUrl,_tmpGifUrl,_tmpIconUrl,_tmpKey,_tmpLightEffectColor,_tmpMac,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if the converter throws on
      // unreadable text.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of one mac's rows, highest id first, with the same null-mac behaviour as
  // queryAmbientDiyLiveData.
  @Override
  public List<DiyFileBean> queryAmbientDiy(final String mac) {
    final String _sql = "SELECT * FROM DiyFileBean WHERE mac = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfFilePathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path_url");
      final int _cursorIndexOfGifUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_url");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfLightEffectColor = CursorUtil.getColumnIndexOrThrow(_cursor, "light_effect_color");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<DiyFileBean> _result = new ArrayList<DiyFileBean>(_cursor.getCount());
      // One bean per row. An unknown mac yields an empty list, never null.
      while(_cursor.moveToNext()) {
        final DiyFileBean _item;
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
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpFilePathUrl;
        if (_cursor.isNull(_cursorIndexOfFilePathUrl)) {
          _tmpFilePathUrl = null;
        } else {
          _tmpFilePathUrl = _cursor.getString(_cursorIndexOfFilePathUrl);
        }
        final String _tmpGifUrl;
        if (_cursor.isNull(_cursorIndexOfGifUrl)) {
          _tmpGifUrl = null;
        } else {
          _tmpGifUrl = _cursor.getString(_cursorIndexOfGifUrl);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final List<LightEffectColor> _tmpLightEffectColor;
        final String _tmp_light_effect_color;
        if (_cursor.isNull(_cursorIndexOfLightEffectColor)) {
          _tmp_light_effect_color = null;
        } else {
          _tmp_light_effect_color = _cursor.getString(_cursorIndexOfLightEffectColor);
        }
        // Same converter call as in queryAmbientDiyLiveData, so both readers decode
        // light_effect_color identically.
        _tmpLightEffectColor = __lightEffectColorTypeConverter.stringToSomeObjectList(_tmp_light_effect_color);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item = new DiyFileBean(_tmpId,_tmpName,_tmpFilePath,_tmpColor,_tmpFilePathUrl,_tmpGifUrl,_tmpIconUrl,_tmpKey,_tmpLightEffectColor,_tmpMac,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every row for one mac in a single transaction. Rows for other macs are left untouched.
  @Override
  public void deleteAllByMac(final String mac) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in finally after the transaction ends, even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByMac.acquire();
    int _argIndex = 1;
    // A null mac is bound as NULL, which the WHERE test never matches.
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByMac.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
