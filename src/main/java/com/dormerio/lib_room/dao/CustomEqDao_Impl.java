/*
 * Stores, changes, deletes and reads CustomEqBean rows in a Room table named CustomEqBean, with
 * each bean's singleEqBeans list kept as one text column through SingleEqBeanTypeConverter. The
 * constructor builds reusable statement objects that bind a bean's fields to numbered placeholders
 * in column order. The write methods run those statements inside a transaction on the shared
 * RoomDatabase. The read methods bind their arguments to a pooled query, walk a cursor, and
 * rebuild one new bean per row through setters and public fields. The live variant instead gives
 * its query to the database's invalidation tracker, which runs it again whenever the CustomEqBean
 * table changes.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.converter.SingleEqBeanTypeConverter;
import com.dormerio.lib_room.table.CustomEqBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CustomEqDao on top of one RoomDatabase; all adapters, statements and the converter
 * are created once per instance and shared by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomEqDao_Impl implements CustomEqDao {
  // Database used for transactions, for plain queries and for the invalidation tracker that drives
  // the LiveData query.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter used by insertOrUpdate: a row that clashes on a unique or primary
  // key is removed and the new values are written in its place.
  private final EntityInsertionAdapter<CustomEqBean> __insertionAdapterOfCustomEqBean;

  // INSERT OR ABORT adapter used by insert: a key clash throws instead of overwriting, which then
  // rolls back the whole insert call.
  private final EntityInsertionAdapter<CustomEqBean> __insertionAdapterOfCustomEqBean_1;

  // Deletes by dateHex only, so the bean passed in needs nothing but its dateHex set.
  private final EntityDeletionOrUpdateAdapter<CustomEqBean> __deletionAdapterOfCustomEqBean;

  // Update adapter that rewrites all seven columns of the row whose dateHex equals the bean's
  // dateHex.
  private final EntityDeletionOrUpdateAdapter<CustomEqBean> __updateAdapterOfCustomEqBean;

  // One shared prepared statement for deleteByDateHex; each call borrows it with acquire and must
  // give it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDateHex;

  // A single converter instance serves every binder and row reader, turning the singleEqBeans list
  // into a string and back.
  private final SingleEqBeanTypeConverter __singleEqBeanTypeConverter = new SingleEqBeanTypeConverter();

  // Only wires adapter objects to the database; no SQL is executed while the constructor runs.
  public CustomEqDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomEqBean = new EntityInsertionAdapter<CustomEqBean>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind: 1 name, 2 dateHex, 3
        // metadata, 4 deviceType, 5 eqIndex, 6 createTimestamp, 7 singleEqBeans; adding a column
        // means changing both lists together.
        return "INSERT OR REPLACE INTO `CustomEqBean` (`name`,`dateHex`,`metadata`,`deviceType`,`eqIndex`,`createTimestamp`,`singleEqBeans`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomEqBean value) {
        // Each nullable string is bound with bindNull when absent, because bindString does not
        // accept a null value.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDateHex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateHex());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMetadata());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        // eqIndex and createTimestamp are primitive fields read directly, so they need no null
        // check; eqIndex is widened to long for bindLong.
        stmt.bindLong(5, value.eqIndex);
        stmt.bindLong(6, value.createTimestamp);
        final String _tmp;
        // The whole list is serialized into one string; if the converter returns null the column
        // stores SQL NULL.
        _tmp = __singleEqBeanTypeConverter.someObjectListToString(value.getSingleEqBeans());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__insertionAdapterOfCustomEqBean_1 = new EntityInsertionAdapter<CustomEqBean>(__db) {
      @Override
      public String createQuery() {
        // Same seven columns as the REPLACE query, so the bind method below must stay in step with
        // the one above.
        return "INSERT OR ABORT INTO `CustomEqBean` (`name`,`dateHex`,`metadata`,`deviceType`,`eqIndex`,`createTimestamp`,`singleEqBeans`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomEqBean value) {
        // Binding is identical to the REPLACE adapter; only the conflict rule in the SQL differs.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDateHex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateHex());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMetadata());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        stmt.bindLong(5, value.eqIndex);
        stmt.bindLong(6, value.createTimestamp);
        final String _tmp;
        _tmp = __singleEqBeanTypeConverter.someObjectListToString(value.getSingleEqBeans());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfCustomEqBean = new EntityDeletionOrUpdateAdapter<CustomEqBean>(__db) {
      @Override
      public String createQuery() {
        // Only the dateHex column identifies the row; every other field of the bean is ignored.
        return "DELETE FROM `CustomEqBean` WHERE `dateHex` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomEqBean value) {
        // A null dateHex binds NULL, and since dateHex = NULL is never true in SQL, such a bean
        // deletes nothing.
        if (value.getDateHex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDateHex());
        }
      }
    };
    this.__updateAdapterOfCustomEqBean = new EntityDeletionOrUpdateAdapter<CustomEqBean>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 carry the new values and 8 locates the row; both 2 and 8 take the
        // bean's own dateHex, so this statement cannot move a row to a different dateHex.
        return "UPDATE OR ABORT `CustomEqBean` SET `name` = ?,`dateHex` = ?,`metadata` = ?,`deviceType` = ?,`eqIndex` = ?,`createTimestamp` = ?,`singleEqBeans` = ? WHERE `dateHex` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomEqBean value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDateHex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateHex());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMetadata());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        stmt.bindLong(5, value.eqIndex);
        stmt.bindLong(6, value.createTimestamp);
        final String _tmp;
        _tmp = __singleEqBeanTypeConverter.someObjectListToString(value.getSingleEqBeans());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // The eighth placeholder is the WHERE key, taken from the same dateHex getter as
        // placeholder 2.
        if (value.getDateHex() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateHex());
        }
      }
    };
    this.__preparedStmtOfDeleteByDateHex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter but keyed by a plain string, so callers need not
        // build a bean first.
        final String _query = "DELETE  FROM CustomEqBean WHERE dateHex = ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertOrUpdate(CustomEqBean... list) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if every bean is written; endTransaction in finally
    // then commits, or rolls back everything if an exception escaped.
    try {
      // Returns one row id per input bean in input order; for two beans the array has length 2,
      // and an empty call returns an empty array.
      long[] _result = __insertionAdapterOfCustomEqBean.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(CustomEqBean... eqBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT a duplicate key throws here, the transaction is never marked successful, and
      // no bean from this call stays in the table.
      __insertionAdapterOfCustomEqBean_1.insert(eqBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteData(CustomEqBean... eqBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per bean; beans with no matching row are skipped
      // without error and the affected count is discarded.
      __deletionAdapterOfCustomEqBean.handleMultiple(eqBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CustomEqBean... eqBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per bean; a bean whose dateHex matches no row changes nothing and
      // raises no error.
      __updateAdapterOfCustomEqBean.handleMultiple(eqBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDateHex(String dateHex) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; binding before beginTransaction is fine because nothing runs
    // until executeUpdateDelete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDateHex.acquire();
    // A null argument binds NULL, which matches no row, so the call deletes nothing.
    if (dateHex == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, dateHex);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, and in finally so the shared statement is
      // returned even when the delete fails.
      __preparedStmtOfDeleteByDateHex.release(_stmt);
    }
  }

  @Override
  public List<CustomEqBean> getAllEqBean() {
    // No ORDER BY, so SQL gives no guaranteed row order.
    final String _sql = "SELECT * FROM CustomEqBean";
    // Takes a pooled query object with zero arguments; it must be released in finally after the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is not copied and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop; getColumnIndexOrThrow throws if
      // a column is missing, so a renamed column fails here rather than reading wrong data.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDateHex = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHex");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
      final int _cursorIndexOfSingleEqBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "singleEqBeans");
      // The list is sized from the row count, so it need not grow during the loop.
      final List<CustomEqBean> _result = new ArrayList<CustomEqBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomEqBean _item;
        _item = new CustomEqBean();
        final String _tmpName;
        // SQL NULL in a text column stays Java null on the bean.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDateHex;
        if (_cursor.isNull(_cursorIndexOfDateHex)) {
          _tmpDateHex = null;
        } else {
          _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
        }
        _item.setDateHex(_tmpDateHex);
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        _item.setMetadata(_tmpMetadata);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        // Primitive fields take the numeric value directly, with no null branch.
        _item.eqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
        _item.createTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSingleEqBeans)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
        }
        // The converter rebuilds the list from the stored string; a NULL column passes null to it.
        _item.setSingleEqBeans(__singleEqBeanTypeConverter.stringToSomeObjectList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, so the statement is never
      // reused while still being read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomEqBean> getAllCustomEqBeanByDeviceType(String mDeviceType) {
    // LOWER on both sides makes the device type match ignore case for ASCII letters, so "Speaker"
    // matches "speaker"; dateHex sorts as text, so "10" comes before "9". A null argument gives
    // LOWER(NULL), which matches nothing and yields an empty list.
    final String _sql = "SELECT * FROM CustomEqBean WHERE LOWER(deviceType) = LOWER(?) order by dateHex";
    // One argument, bound to placeholder 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (mDeviceType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, mDeviceType);
    }
    // The blocking-call check runs after binding but before the query is executed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDateHex = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHex");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
      final int _cursorIndexOfSingleEqBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "singleEqBeans");
      // Same row mapping as getAllEqBean; any change to the columns has to be repeated in every
      // reader here.
      final List<CustomEqBean> _result = new ArrayList<CustomEqBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomEqBean _item;
        _item = new CustomEqBean();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDateHex;
        if (_cursor.isNull(_cursorIndexOfDateHex)) {
          _tmpDateHex = null;
        } else {
          _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
        }
        _item.setDateHex(_tmpDateHex);
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        _item.setMetadata(_tmpMetadata);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        _item.eqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
        _item.createTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSingleEqBeans)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
        }
        _item.setSingleEqBeans(__singleEqBeanTypeConverter.stringToSomeObjectList(_tmp));
        _result.add(_item);
      }
      // An empty table or no match returns an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CustomEqBean>> getAllCustomEqBeanByDeviceTypeLive(String mDeviceType) {
    // Same SQL as the blocking variant, but the query object lives as long as the LiveData instead
    // of a single call.
    final String _sql = "SELECT * FROM CustomEqBean WHERE LOWER(deviceType) = LOWER(?) order by dateHex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (mDeviceType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, mDeviceType);
    }
    // The tracker watches the CustomEqBean table and runs the callable again on each change while
    // the LiveData has active observers; false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CustomEqBean"}, false, new Callable<List<CustomEqBean>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CustomEqBean> call() throws Exception {
        // Runs on the tracker's background executor each time, so there is no blocking-call check
        // here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDateHex = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHex");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfSingleEqBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "singleEqBeans");
          // Each run builds a fresh list, so earlier emitted lists are not changed in place.
          final List<CustomEqBean> _result = new ArrayList<CustomEqBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomEqBean _item;
            _item = new CustomEqBean();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpDateHex;
            if (_cursor.isNull(_cursorIndexOfDateHex)) {
              _tmpDateHex = null;
            } else {
              _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
            }
            _item.setDateHex(_tmpDateHex);
            final String _tmpMetadata;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmpMetadata = null;
            } else {
              _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            }
            _item.setMetadata(_tmpMetadata);
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            _item.setDeviceType(_tmpDeviceType);
            _item.eqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
            _item.createTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSingleEqBeans)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
            }
            _item.setSingleEqBeans(__singleEqBeanTypeConverter.stringToSomeObjectList(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement stays bound for the next run.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<CustomEqBean> getCustomEqBeanByDeviceTypeOrName(String mDeviceType,
      String name) {
    // Both conditions must hold; deviceType ignores case through LOWER, but name is compared with
    // plain = and so is case-sensitive. No ORDER BY, so row order is not fixed.
    final String _sql = "SELECT * FROM CustomEqBean WHERE LOWER(deviceType) = LOWER(?) AND name=?";
    // Two arguments: placeholder 1 is the device type, placeholder 2 the name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (mDeviceType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, mDeviceType);
    }
    // A null name binds NULL, and name = NULL is never true, so the result is empty.
    if (name == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDateHex = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHex");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
      final int _cursorIndexOfSingleEqBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "singleEqBeans");
      // Row mapping matches the other readers column for column.
      final List<CustomEqBean> _result = new ArrayList<CustomEqBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomEqBean _item;
        _item = new CustomEqBean();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDateHex;
        if (_cursor.isNull(_cursorIndexOfDateHex)) {
          _tmpDateHex = null;
        } else {
          _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
        }
        _item.setDateHex(_tmpDateHex);
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        _item.setMetadata(_tmpMetadata);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        _item.eqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
        _item.createTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSingleEqBeans)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
        }
        _item.setSingleEqBeans(__singleEqBeanTypeConverter.stringToSomeObjectList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back only after the cursor has been closed.
      _statement.release();
    }
  }

  @Override
  public List<CustomEqBean> getCustomEqBeanByDeviceTypeAndDate(String mDeviceType,
      String dateHex) {
    // dateHex is an exact text match, so with the deviceType filter this finds rows for one device
    // and one dateHex.
    final String _sql = "SELECT * FROM CustomEqBean WHERE LOWER(deviceType) = LOWER(?) AND dateHex=?";
    // Placeholder 1 is the device type, placeholder 2 the dateHex.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (mDeviceType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, mDeviceType);
    }
    // A null dateHex binds NULL and yields an empty list.
    if (dateHex == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, dateHex);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDateHex = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHex");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
      final int _cursorIndexOfSingleEqBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "singleEqBeans");
      final List<CustomEqBean> _result = new ArrayList<CustomEqBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomEqBean _item;
        _item = new CustomEqBean();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDateHex;
        if (_cursor.isNull(_cursorIndexOfDateHex)) {
          _tmpDateHex = null;
        } else {
          _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
        }
        _item.setDateHex(_tmpDateHex);
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        _item.setMetadata(_tmpMetadata);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        _item.eqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
        _item.createTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSingleEqBeans)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
        }
        _item.setSingleEqBeans(__singleEqBeanTypeConverter.stringToSomeObjectList(_tmp));
        _result.add(_item);
      }
      // Returns a list even when only one row or none matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomEqBean> getCustomEqBeanByDeviceDate(String eqDate) {
    // Filters on dateHex alone, so rows from all device types are returned.
    final String _sql = "SELECT * FROM CustomEqBean WHERE dateHex=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument binds NULL and matches no row.
    if (eqDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, eqDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDateHex = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHex");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
      final int _cursorIndexOfSingleEqBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "singleEqBeans");
      final List<CustomEqBean> _result = new ArrayList<CustomEqBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomEqBean _item;
        _item = new CustomEqBean();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDateHex;
        if (_cursor.isNull(_cursorIndexOfDateHex)) {
          _tmpDateHex = null;
        } else {
          _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
        }
        _item.setDateHex(_tmpDateHex);
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        _item.setMetadata(_tmpMetadata);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        _item.eqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
        _item.createTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSingleEqBeans)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
        }
        _item.setSingleEqBeans(__singleEqBeanTypeConverter.stringToSomeObjectList(_tmp));
        _result.add(_item);
      }
      // The list holds every matching row, without sorting.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, since the converter this class uses is created in its own field
  // initializer rather than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
