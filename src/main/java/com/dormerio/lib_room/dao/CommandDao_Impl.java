/*
 * Saves and looks up command records in CommandTable through the given RoomDatabase. The
 * constructor builds one insert adapter that binds every field of a CommandTable and turns null
 * strings and byte arrays into SQL NULL. insertOrUpdate runs that adapter inside a transaction
 * that commits only on success. getCommandDate binds a uuid and command index into a pooled query,
 * maps at most one row back into a CommandTable and always closes the cursor and releases the
 * query.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.CommandTable;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommandDao_Impl implements CommandDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommandTable> __insertionAdapterOfCommandTable;

  public CommandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommandTable = new EntityInsertionAdapter<CommandTable>(__db) {
      @Override
      public String createQuery() {
        // The bind indexes below follow this column order, 1 to 11, so adding or moving a column
        // means changing both together.
        return "INSERT OR REPLACE INTO `CommandTable` (`id`,`productSearchUuid`,`header`,`appCode`,`commandIndex`,`length`,`payload`,`crc`,`rawData`,`packageSize`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandTable value) {
        stmt.bindLong(1, value.getId());
        // productSearchUuid, payload, rawData and createTime may be null and bind NULL when
        // absent; the integer fields are primitives and are always bound.
        if (value.getProductSearchUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductSearchUuid());
        }
        stmt.bindLong(3, value.getHeader());
        stmt.bindLong(4, value.getAppCode());
        stmt.bindLong(5, value.getCommandIndex());
        stmt.bindLong(6, value.getLength());
        if (value.getPayload() == null) {
          stmt.bindNull(7);
        } else {
          // Byte arrays are stored as BLOBs and read back with getBlob, so payload and rawData
          // come back as raw bytes.
          stmt.bindBlob(7, value.getPayload());
        }
        stmt.bindLong(8, value.getCrc());
        if (value.getRawData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindBlob(9, value.getRawData());
        }
        stmt.bindLong(10, value.getPackageSize());
        if (value.getCreateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateTime());
        }
      }
    };
  }

  // An id of 0 gets a new row id. A command with the same uuid, header and index as a
  // stored one replaces it (unique index).
  @Override
  public void insertOrUpdate(final CommandTable item) {
    __db.assertNotSuspendingTransaction();
    // Each call writes one item in its own transaction, and endTransaction always runs, so an
    // exception before setTransactionSuccessful rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommandTable.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CommandTable getCommandDate(final String searchUuid, final int cmIndex) {
    // LIMIT 1 returns a single row even when several commands share a uuid and index, and with no
    // ORDER BY which one comes back is not fixed.
    final String _sql = "SELECT * FROM CommandTable WHERE productSearchUuid = ? AND commandIndex = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null uuid binds NULL, and productSearchUuid = NULL is never true in SQL, so the lookup
    // then returns null.
    if (searchUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchUuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, cmIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping does not depend on the table's column order, and
      // a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "productSearchUuid");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfAppCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appCode");
      final int _cursorIndexOfCommandIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "commandIndex");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfCrc = CursorUtil.getColumnIndexOrThrow(_cursor, "crc");
      final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "rawData");
      final int _cursorIndexOfPackageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "packageSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final CommandTable _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpProductSearchUuid;
        // String and blob columns keep SQL NULL as Java null; the int columns are read without a
        // null check.
        if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
          _tmpProductSearchUuid = null;
        } else {
          _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
        }
        final int _tmpHeader;
        _tmpHeader = _cursor.getInt(_cursorIndexOfHeader);
        final int _tmpAppCode;
        _tmpAppCode = _cursor.getInt(_cursorIndexOfAppCode);
        final int _tmpCommandIndex;
        _tmpCommandIndex = _cursor.getInt(_cursorIndexOfCommandIndex);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        final byte[] _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getBlob(_cursorIndexOfPayload);
        }
        final int _tmpCrc;
        _tmpCrc = _cursor.getInt(_cursorIndexOfCrc);
        final byte[] _tmpRawData;
        if (_cursor.isNull(_cursorIndexOfRawData)) {
          _tmpRawData = null;
        } else {
          _tmpRawData = _cursor.getBlob(_cursorIndexOfRawData);
        }
        final int _tmpPackageSize;
        _tmpPackageSize = _cursor.getInt(_cursorIndexOfPackageSize);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        // Argument order follows the constructor: id, uuid, header, appCode, index, length,
        // payload, crc, rawData, packageSize, createTime.
        _result = new CommandTable(_tmpId,_tmpProductSearchUuid,_tmpHeader,_tmpAppCode,_tmpCommandIndex,_tmpLength,_tmpPayload,_tmpCrc,_tmpRawData,_tmpPackageSize,_tmpCreateTime);
      } else {
        // No match gives null, so callers must check before using the command.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both run even if mapping throws, so neither the cursor nor the pooled query is left open.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed because each field maps straight to a SQLite integer, text or blob.
    return Collections.emptyList();
  }
}
