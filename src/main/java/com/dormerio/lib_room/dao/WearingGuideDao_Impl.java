/*
 * Stores and reads WearingGuideEntity rows in the SQLite table of the same name through Room. The
 * constructor builds three reusable helpers on the one RoomDatabase: an insert-or-replace adapter,
 * an update adapter keyed on id, and a shared delete-all statement. The write methods run those
 * helpers inside a transaction. The read methods take a pooled RoomSQLiteQuery, bind its
 * arguments, walk the cursor, and copy each column into a new entity, turning SQL NULL into Java
 * null for the boxed fields. Each method except getRequiredConverters first asserts it is not
 * running inside a suspending transaction, and every cursor, query or statement it acquires is
 * released in a finally block.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.WearingGuideEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WearingGuideDao_Impl implements WearingGuideDao {
  /**
   * Owns connections and transactions; every adapter and statement below is bound to this same
   * instance, so all of them share its transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Turns each entity into one execution of the INSERT OR REPLACE statement below, reusing a
   * single compiled statement across the entities of one call.
   */
  private final EntityInsertionAdapter<WearingGuideEntity> __insertionAdapterOfWearingGuideEntity;

  private final EntityDeletionOrUpdateAdapter<WearingGuideEntity> __updateAdapterOfWearingGuideEntity;

  /**
   * Holds one compiled statement that is handed out by acquire and must be handed back by release,
   * otherwise later calls compile a fresh copy.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WearingGuideDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWearingGuideEntity = new EntityInsertionAdapter<WearingGuideEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint, such as an existing key,
        // makes SQLite delete the old row and insert this one, so insert can silently overwrite
        // instead of failing.
        return "INSERT OR REPLACE INTO `WearingGuideEntity` (`id`,`product_id`,`type`,`step_data`,`music_data`,`status`,`create_time`,`update_time`,`isFirst`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WearingGuideEntity value) {
        // Slot numbers must follow the column order in the query above, from 1 for id to 9 for
        // isFirst, and id is bound with no null check, unlike the boxed fields that follow.
        stmt.bindLong(1, value.id);
        // Boxed fields are checked for null first, because unboxing a null Integer would throw;
        // for example, an entity whose product_id is null stores SQL NULL in slot 2 rather than 0.
        if (value.product_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.product_id);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.type);
        }
        if (value.step_data == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.step_data);
        }
        if (value.music_data == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.music_data);
        }
        if (value.status == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.status);
        }
        if (value.create_time == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.create_time);
        }
        if (value.update_time == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.update_time);
        }
        if (value.isFirst == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.isFirst);
        }
      }
    };
    this.__updateAdapterOfWearingGuideEntity = new EntityDeletionOrUpdateAdapter<WearingGuideEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this one statement and raise an exception,
        // which then escapes update and rolls back its whole transaction.
        return "UPDATE OR ABORT `WearingGuideEntity` SET `id` = ?,`product_id` = ?,`type` = ?,`step_data` = ?,`music_data` = ?,`status` = ?,`create_time` = ?,`update_time` = ?,`isFirst` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WearingGuideEntity value) {
        // Slot 1 sets id to the same value that slot 10 matches on, so an update can never move a
        // row to a new id.
        stmt.bindLong(1, value.id);
        if (value.product_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.product_id);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.type);
        }
        if (value.step_data == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.step_data);
        }
        if (value.music_data == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.music_data);
        }
        if (value.status == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.status);
        }
        if (value.create_time == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.create_time);
        }
        if (value.update_time == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.update_time);
        }
        if (value.isFirst == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.isFirst);
        }
        // Slot 10 fills the WHERE clause; if no row has this id, the statement changes nothing and
        // raises no error.
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "delete from WearingGuideEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(WearingGuideEntity... columnWears) {
    // Guards this blocking call against being made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All entities of one call share one transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the ones already written.
    __db.beginTransaction();
    try {
      // Called with no entities, nothing is written and the empty transaction still commits.
      __insertionAdapterOfWearingGuideEntity.insert(columnWears);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(WearingGuideEntity... columnWears) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity and sums the changed rows, but that count
      // is discarded here.
      __updateAdapterOfWearingGuideEntity.handleMultiple(columnWears);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, in
    // the finally block, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed; the count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WearingGuideEntity> getAll() {
    final String _sql = "SELECT * FROM WearingGuideEntity";
    // Takes a query object from Room's pool with zero argument slots; it must be returned with
    // release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is used directly rather than copied into memory, and null
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; a column missing from the SELECT *
      // result throws here rather than on some later row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "step_data");
      final int _cursorIndexOfMusicData = CursorUtil.getColumnIndexOrThrow(_cursor, "music_data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<WearingGuideEntity> _result = new ArrayList<WearingGuideEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WearingGuideEntity _item;
        _item = new WearingGuideEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // NULL is tested explicitly so that a missing product_id stays null instead of being read
        // as 0.
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.product_id = null;
        } else {
          _item.product_id = _cursor.getInt(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfStepData)) {
          _item.step_data = null;
        } else {
          _item.step_data = _cursor.getString(_cursorIndexOfStepData);
        }
        if (_cursor.isNull(_cursorIndexOfMusicData)) {
          _item.music_data = null;
        } else {
          _item.music_data = _cursor.getString(_cursorIndexOfMusicData);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getInt(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item.create_time = null;
        } else {
          _item.create_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _item.update_time = null;
        } else {
          _item.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIsFirst)) {
          _item.isFirst = null;
        } else {
          _item.isFirst = _cursor.getInt(_cursorIndexOfIsFirst);
        }
        // Each row becomes a new entity, in whatever order SQLite returns, because the query has
        // no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the result first; the finally
      // block does both even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WearingGuideEntity getById(int id) {
    final String _sql = "SELECT * FROM WearingGuideEntity WHERE id =?";
    // One argument slot, matching the single ? in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to long for binding; SQLite stores both as the same integer type.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "step_data");
      final int _cursorIndexOfMusicData = CursorUtil.getColumnIndexOrThrow(_cursor, "music_data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
      final WearingGuideEntity _result;
      // Only the first row is read; no match gives null, and any further matching rows are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new WearingGuideEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.product_id = null;
        } else {
          _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfStepData)) {
          _result.step_data = null;
        } else {
          _result.step_data = _cursor.getString(_cursorIndexOfStepData);
        }
        if (_cursor.isNull(_cursorIndexOfMusicData)) {
          _result.music_data = null;
        } else {
          _result.music_data = _cursor.getString(_cursorIndexOfMusicData);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.status = null;
        } else {
          _result.status = _cursor.getInt(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.create_time = null;
        } else {
          _result.create_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _result.update_time = null;
        } else {
          _result.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIsFirst)) {
          _result.isFirst = null;
        } else {
          _result.isFirst = _cursor.getInt(_cursorIndexOfIsFirst);
        }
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
  public WearingGuideEntity getByProductId(int product_id) {
    // product_id is not used as a key here, so several rows may match; with no ORDER BY, which one
    // comes first is up to SQLite. For example, with two rows for product 5 with types 1 and 2,
    // either one may be returned.
    final String _sql = "SELECT * FROM WearingGuideEntity WHERE product_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, product_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "step_data");
      final int _cursorIndexOfMusicData = CursorUtil.getColumnIndexOrThrow(_cursor, "music_data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
      final WearingGuideEntity _result;
      // An empty result leaves the method returning null, so callers must check for null before
      // use.
      if(_cursor.moveToFirst()) {
        _result = new WearingGuideEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.product_id = null;
        } else {
          _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfStepData)) {
          _result.step_data = null;
        } else {
          _result.step_data = _cursor.getString(_cursorIndexOfStepData);
        }
        if (_cursor.isNull(_cursorIndexOfMusicData)) {
          _result.music_data = null;
        } else {
          _result.music_data = _cursor.getString(_cursorIndexOfMusicData);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.status = null;
        } else {
          _result.status = _cursor.getInt(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.create_time = null;
        } else {
          _result.create_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _result.update_time = null;
        } else {
          _result.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIsFirst)) {
          _result.isFirst = null;
        } else {
          _result.isFirst = _cursor.getInt(_cursorIndexOfIsFirst);
        }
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
  public WearingGuideEntity getByProductIdAndType(int product_id, int type) {
    // Both conditions must hold, and rows whose type is NULL never match, because comparing NULL
    // with = is never true in SQL.
    final String _sql = "SELECT * FROM WearingGuideEntity WHERE product_id =? AND type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, product_id);
    // The second ? takes the type, in the same order as the WHERE clause.
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "step_data");
      final int _cursorIndexOfMusicData = CursorUtil.getColumnIndexOrThrow(_cursor, "music_data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
      final WearingGuideEntity _result;
      // As with the single-key lookups, only the first matching row is mapped and a miss returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new WearingGuideEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.product_id = null;
        } else {
          _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfStepData)) {
          _result.step_data = null;
        } else {
          _result.step_data = _cursor.getString(_cursorIndexOfStepData);
        }
        if (_cursor.isNull(_cursorIndexOfMusicData)) {
          _result.music_data = null;
        } else {
          _result.music_data = _cursor.getString(_cursorIndexOfMusicData);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.status = null;
        } else {
          _result.status = _cursor.getInt(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.create_time = null;
        } else {
          _result.create_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _result.update_time = null;
        } else {
          _result.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIsFirst)) {
          _result.isFirst = null;
        } else {
          _result.isFirst = _cursor.getInt(_cursorIndexOfIsFirst);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps straight to int, Integer or String, so no type
   * converter classes are needed for this table.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
