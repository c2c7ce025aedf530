/*
 * Implements BluetoothPairDao over the three-column BluetoothPairBean table (name, address,
 * cover). It offers a batch upsert and a lookup by address. Writes go through one insert adapter
 * inside a single transaction. The lookup reads at most one row and returns null when nothing
 * matches.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.BluetoothPairBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BluetoothPairDao_Impl implements BluetoothPairDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BluetoothPairBean> __insertionAdapterOfBluetoothPairBean;

  public BluetoothPairDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBluetoothPairBean = new EntityInsertionAdapter<BluetoothPairBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a bean that clashes with a stored row on a key or unique column replace
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `BluetoothPairBean` (`name`,`address`,`cover`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BluetoothPairBean value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
      }
    };
  }

  @Override
  public long[] insertOrUpdate(final BluetoothPairBean... bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One rowid per bean, in argument order.
      long[] _result = __insertionAdapterOfBluetoothPairBean.insertAndReturnIdsArray(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BluetoothPairBean queryBluetoothPairByAddress(final String address) {
    // limit 1 with no ORDER BY: if several rows share an address, only one is returned, and which
    // one is not fixed.
    final String _sql = "SELECT * FROM BluetoothPairBean where address = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address binds NULL, and because "address = NULL" is never true in SQL, such a lookup
    // always returns null.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final BluetoothPairBean _result;
      // If moveToFirst fails there was no match, and the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _result = new BluetoothPairBean(_tmpName,_tmpAddress,_tmpCover);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because all three columns are strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
