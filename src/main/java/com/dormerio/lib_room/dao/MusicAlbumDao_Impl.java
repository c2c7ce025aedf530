/*
 * Stores, updates and reads album rows in the MusicAlbumBean table through a RoomDatabase. Writes
 * go through one insertion adapter and two reusable update statements, and each write runs inside
 * its own transaction. Reads bind their arguments to pooled queries and map each cursor row onto a
 * MusicAlbumBean by column name. The play_status column links the writes and reads: the update
 * methods set it, one lookup selects the row whose value is 1, and that lookup is returned as
 * LiveData that re-runs whenever the table changes.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.MusicAlbumBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MusicAlbumDao against one database instance passed in at construction; every method
 * uses that instance and the statements built from it in the constructor.
 */
@SuppressWarnings("unchecked")
public final class MusicAlbumDao_Impl implements MusicAlbumDao {
  /**
   * Database that supplies transactions, statements, cursors and the invalidation tracker used by
   * the LiveData query.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert-or-replace statement that both insert overloads share.
   */
  private final EntityInsertionAdapter<MusicAlbumBean> __insertionAdapterOfMusicAlbumBean;

  /**
   * Reusable statement that sets play_status for one album_id; callers acquire it, bind it,
   * execute it and release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAlbumPlayStatus;

  /**
   * Reusable statement with no parameters that clears every positive play_status.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetAlbumPlayStatus;

  /**
   * Only creates the adapter and the statement holders; their SQL is supplied through createQuery.
   */
  public MusicAlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicAlbumBean = new EntityInsertionAdapter<MusicAlbumBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row clashing on a unique key is deleted and the new row is
        // written in full, so play_status and the counters come from the bean and are not kept
        // from the old row. The 13 placeholders follow the column list, and bind fills them in
        // that order.
        return "INSERT OR REPLACE INTO `MusicAlbumBean` (`album_id`,`group_info`,`group_info_lang`,`group_name`,`group_name_lang`,`group_cover`,`group_cover_url`,`weight`,`play_count`,`collect_count`,`play_status`,`album_type`,`product_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicAlbumBean value) {
        // Index 1 is album_id, matching the first column in the INSERT list; each index below must
        // stay in step with that list.
        stmt.bindLong(1, value.getId());
        // Each nullable string is checked first so that a null getter value becomes SQL NULL and
        // is never passed to bindString.
        if (value.getGroup_info() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup_info());
        }
        if (value.getGroup_info_lang() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup_info_lang());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroup_name());
        }
        if (value.getGroup_name_lang() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroup_name_lang());
        }
        if (value.getGroup_cover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroup_cover());
        }
        if (value.getGroup_cover_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroup_cover_url());
        }
        // Numeric fields have no null check; their values are widened to long for bindLong.
        stmt.bindLong(8, value.getWeight());
        stmt.bindLong(9, value.getPlay_count());
        stmt.bindLong(10, value.getCollect_count());
        stmt.bindLong(11, value.getPlay_status());
        stmt.bindLong(12, value.getAlbum_type());
        stmt.bindLong(13, value.getProduct_id());
      }
    };
    this.__preparedStmtOfUpdateAlbumPlayStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new play_status and the second is album_id, which is the
        // binding order updateAlbumPlayStatus uses.
        final String _query = "UPDATE MusicAlbumBean SET play_status=? where album_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetAlbumPlayStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with play_status above 0 are touched, so rows already at 0 or below are not
        // rewritten.
        final String _query = "UPDATE MusicAlbumBean SET play_status=0 where play_status > 0";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one album and returns the row id that insertAndReturnId reports for the
   * written row.
   */
  @Override
  public long insert(MusicAlbumBean music) {
    // Room's guard that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMusicAlbumBean.insertAndReturnId(music);
      // Marking the transaction successful before endTransaction commits the insert; an exception
      // skips this step and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so a failure on any element rolls back every element
   * written before it.
   */
  @Override
  public void insert(List<MusicAlbumBean> musicAlbums) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusicAlbumBean.insert(musicAlbums);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets one album's play_status. For example, updateAlbumPlayStatus(1, 42) runs "SET
   * play_status=1 where album_id = 42". An album_id with no row changes nothing and raises no
   * error.
   */
  @Override
  public void updateAlbumPlayStatus(int playStatus, int albumId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement, which is reused while no other caller holds it; it must be
    // released so that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlbumPlayStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, albumId);
    // Arguments are bound before the transaction opens; only the execution is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the finally block, so the statement is returned even
      // when the update throws.
      __preparedStmtOfUpdateAlbumPlayStatus.release(_stmt);
    }
  }

  /**
   * Clears play_status on every row in one statement and one transaction. After this call,
   * getPlayingAlbumLiveData finds no row until a status is set to 1 again.
   */
  @Override
  public void resetAlbumPlayStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAlbumPlayStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetAlbumPlayStatus.release(_stmt);
    }
  }

  @Override
  public MusicAlbumBean getMusicAlbumByAlbumId(int albumId) {
    final String _sql = "SELECT * FROM MusicAlbumBean where album_id =?";
    // Takes a pooled query that holds one argument; it goes back to the pool in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any rows are read; a missing column
      // throws here instead of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfGroupInfoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info_lang");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfGroupNameLang = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name_lang");
      final int _cursorIndexOfGroupCover = CursorUtil.getColumnIndexOrThrow(_cursor, "group_cover");
      final int _cursorIndexOfGroupCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_cover_url");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_count");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "play_status");
      final int _cursorIndexOfAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "album_type");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final MusicAlbumBean _result;
      // Only the first matching row is mapped, and any further rows are ignored. When there is no
      // match, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new MusicAlbumBean();
        // album_id is read as an int, although insert binds it with bindLong.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        // String columns keep SQL NULL as Java null; the numeric getInt calls below have no such
        // check.
        _result.setGroup_info(_cursor.isNull(_cursorIndexOfGroupInfo) ? null : _cursor.getString(_cursorIndexOfGroupInfo));
        _result.setGroup_info_lang(_cursor.isNull(_cursorIndexOfGroupInfoLang) ? null : _cursor.getString(_cursorIndexOfGroupInfoLang));
        _result.setGroup_name(_cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName));
        _result.setGroup_name_lang(_cursor.isNull(_cursorIndexOfGroupNameLang) ? null : _cursor.getString(_cursorIndexOfGroupNameLang));
        _result.setGroup_cover(_cursor.isNull(_cursorIndexOfGroupCover) ? null : _cursor.getString(_cursorIndexOfGroupCover));
        _result.setGroup_cover_url(_cursor.isNull(_cursorIndexOfGroupCoverUrl) ? null : _cursor.getString(_cursorIndexOfGroupCoverUrl));
        _result.setWeight(_cursor.getInt(_cursorIndexOfWeight));
        _result.setPlay_count(_cursor.getInt(_cursorIndexOfPlayCount));
        _result.setCollect_count(_cursor.getInt(_cursorIndexOfCollectCount));
        _result.setPlay_status(_cursor.getInt(_cursorIndexOfPlayStatus));
        _result.setAlbum_type(_cursor.getInt(_cursorIndexOfAlbumType));
        _result.setProduct_id(_cursor.getInt(_cursorIndexOfProductId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query is returned to the pool on every path, including when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds the IN clause with one placeholder per element, so the SQL text depends on the list
   * size. For example, three ids give "in (?,?,?)" and a query with three arguments. albumIds must
   * not be null, because size() is called on it.
   */
  @Override
  public List<MusicAlbumBean> getMusicAlbumsByAlbumIds(List<Integer> albumIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MusicAlbumBean where album_id in (");
    final int _inputSize = albumIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in list order starting at index 1. A null element is bound as NULL,
    // which equals no album_id in SQL and so matches nothing.
    for (Integer _item : albumIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
      final int _cursorIndexOfGroupInfoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info_lang");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfGroupNameLang = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name_lang");
      final int _cursorIndexOfGroupCover = CursorUtil.getColumnIndexOrThrow(_cursor, "group_cover");
      final int _cursorIndexOfGroupCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_cover_url");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_count");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "play_status");
      final int _cursorIndexOfAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "album_type");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      // The list is sized to the cursor's row count. Rows come back in cursor order, not in the
      // order of albumIds, and a repeated id does not add a repeated row.
      final List<MusicAlbumBean> _result = new ArrayList<MusicAlbumBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicAlbumBean _item_1;
        _item_1 = new MusicAlbumBean();
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        _item_1.setGroup_info(_cursor.isNull(_cursorIndexOfGroupInfo) ? null : _cursor.getString(_cursorIndexOfGroupInfo));
        _item_1.setGroup_info_lang(_cursor.isNull(_cursorIndexOfGroupInfoLang) ? null : _cursor.getString(_cursorIndexOfGroupInfoLang));
        _item_1.setGroup_name(_cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName));
        _item_1.setGroup_name_lang(_cursor.isNull(_cursorIndexOfGroupNameLang) ? null : _cursor.getString(_cursorIndexOfGroupNameLang));
        _item_1.setGroup_cover(_cursor.isNull(_cursorIndexOfGroupCover) ? null : _cursor.getString(_cursorIndexOfGroupCover));
        _item_1.setGroup_cover_url(_cursor.isNull(_cursorIndexOfGroupCoverUrl) ? null : _cursor.getString(_cursorIndexOfGroupCoverUrl));
        _item_1.setWeight(_cursor.getInt(_cursorIndexOfWeight));
        _item_1.setPlay_count(_cursor.getInt(_cursorIndexOfPlayCount));
        _item_1.setCollect_count(_cursor.getInt(_cursorIndexOfCollectCount));
        _item_1.setPlay_status(_cursor.getInt(_cursorIndexOfPlayStatus));
        _item_1.setAlbum_type(_cursor.getInt(_cursorIndexOfAlbumType));
        _item_1.setProduct_id(_cursor.getInt(_cursorIndexOfProductId));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData holding the album whose play_status is 1, or null when there is none. The
   * query re-runs whenever the MusicAlbumBean table is reported changed.
   */
  @Override
  public LiveData<MusicAlbumBean> getPlayingAlbumLiveData() {
    // Only the first row with status 1 is used, so if several rows are at 1, the others are not
    // seen.
    final String _sql = "SELECT * FROM MusicAlbumBean where play_status == 1";
    // The statement is acquired once and kept for every re-run of the Callable, so it is not
    // released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which changes trigger a new query; false
    // runs each query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MusicAlbumBean"}, false, new Callable<MusicAlbumBean>() {
      @Override
      public MusicAlbumBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfGroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info");
          final int _cursorIndexOfGroupInfoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "group_info_lang");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfGroupNameLang = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name_lang");
          final int _cursorIndexOfGroupCover = CursorUtil.getColumnIndexOrThrow(_cursor, "group_cover");
          final int _cursorIndexOfGroupCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_cover_url");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
          final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_count");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "play_status");
          final int _cursorIndexOfAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "album_type");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final MusicAlbumBean _result;
          if(_cursor.moveToFirst()) {
            _result = new MusicAlbumBean();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setGroup_info(_cursor.isNull(_cursorIndexOfGroupInfo) ? null : _cursor.getString(_cursorIndexOfGroupInfo));
            _result.setGroup_info_lang(_cursor.isNull(_cursorIndexOfGroupInfoLang) ? null : _cursor.getString(_cursorIndexOfGroupInfoLang));
            _result.setGroup_name(_cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName));
            _result.setGroup_name_lang(_cursor.isNull(_cursorIndexOfGroupNameLang) ? null : _cursor.getString(_cursorIndexOfGroupNameLang));
            _result.setGroup_cover(_cursor.isNull(_cursorIndexOfGroupCover) ? null : _cursor.getString(_cursorIndexOfGroupCover));
            _result.setGroup_cover_url(_cursor.isNull(_cursorIndexOfGroupCoverUrl) ? null : _cursor.getString(_cursorIndexOfGroupCoverUrl));
            _result.setWeight(_cursor.getInt(_cursorIndexOfWeight));
            _result.setPlay_count(_cursor.getInt(_cursorIndexOfPlayCount));
            _result.setCollect_count(_cursor.getInt(_cursorIndexOfCollectCount));
            _result.setPlay_status(_cursor.getInt(_cursorIndexOfPlayStatus));
            _result.setAlbum_type(_cursor.getInt(_cursorIndexOfAlbumType));
            _result.setProduct_id(_cursor.getInt(_cursorIndexOfProductId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement is still needed by later runs.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this Callable is finalized, after the LiveData no
      // longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because no type converters are used by this DAO's mappings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
