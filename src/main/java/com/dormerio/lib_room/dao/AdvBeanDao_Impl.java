/*
 * Stores and loads AdvBean rows in the AdvBean table through a RoomDatabase. The constructor
 * builds one insertion adapter that holds the INSERT OR REPLACE statement and the column-by-column
 * binding, and both write methods reuse it inside their own transaction. getAllAdvBean reads every
 * row and maps each column back onto a new AdvBean through its setters. It always closes the
 * cursor and releases the pooled query. The column order in the insert SQL, the bind indexes and
 * the read-back column names must stay in step with each other.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.AdvBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdvBeanDao_Impl implements AdvBeanDao {
  // Every method runs against this database, which supplies the transactions and the query
  // cursors.
  private final RoomDatabase __db;

  // Prepared INSERT OR REPLACE for AdvBean, built once in the constructor. A row whose id already
  // exists is replaced instead of causing a failure.
  private final EntityInsertionAdapter<AdvBean> __insertionAdapterOfAdvBean;

  public AdvBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvBean = new EntityInsertionAdapter<AdvBean>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders map in order to bind indexes 1 to 16 below. Adding a column
        // means updating this list, bind and getAllAdvBean together.
        return "INSERT OR REPLACE INTO `AdvBean` (`id`,`event`,`img`,`title_text_color`,`title`,`remark`,`app`,`weight`,`publish`,`route_path`,`link_title`,`auth`,`show_area`,`link_type`,`publish_start_timestamp`,`publish_end_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvBean value) {
        // The id is bound as given, with no nullif. An id of 0 is stored as 0, and a repeated id
        // replaces the earlier row.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEvent());
        // Nullable string columns bind SQL NULL when the getter returns null, because bindString
        // rejects null.
        if (value.getImg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImg());
        }
        if (value.getTitle_text_color() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle_text_color());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        if (value.getApp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getApp());
        }
        stmt.bindLong(8, value.getWeight());
        final int _tmp_9;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. getAllAdvBean maps
        // any nonzero value back to true.
        _tmp_9 = value.getPublish() ? 1 : 0;
        stmt.bindLong(9, _tmp_9);
        if (value.getRoute_path() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRoute_path());
        }
        if (value.getLink_title() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLink_title());
        }
        final int _tmp_12;
        _tmp_12 = value.getAuth() ? 1 : 0;
        stmt.bindLong(12, _tmp_12);
        stmt.bindLong(13, value.getShow_area());
        if (value.getLink_type() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLink_type());
        }
        stmt.bindLong(15, value.getPublish_start_timestamp());
        stmt.bindLong(16, value.getPublish_end_timestamp());
      }
    };
  }

  // Inserts the whole list in one transaction and returns one boxed row id per element, in list
  // order. If any row throws, setTransactionSuccessful is skipped, and endTransaction rolls back
  // every row of this call.
  @Override
  public Long[] insertAll(final List<AdvBean> bean) {
    // Room check that rejects a blocking DAO call made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfAdvBean.insertAndReturnIdsArrayBox(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure. If setTransactionSuccessful was not reached, it rolls
      // the transaction back.
      __db.endTransaction();
    }
  }

  @Override
  public List<AdvBean> getAllAdvBean() {
    final String _sql = "SELECT * FROM AdvBean";
    // Pooled query object with zero bind arguments. It must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // rather than reading the wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfTitleTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "title_text_color");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "publish");
      final int _cursorIndexOfRoutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "route_path");
      final int _cursorIndexOfLinkTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "link_title");
      final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
      final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "show_area");
      final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "link_type");
      final int _cursorIndexOfPublishStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_start_timestamp");
      final int _cursorIndexOfPublishEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_end_timestamp");
      // The capacity is set to the row count, so the list never regrows. An empty table yields an
      // empty list, not null.
      final List<AdvBean> _result = new ArrayList<AdvBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdvBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        final String _tmpImg;
        // NULL columns are mapped to null explicitly, mirroring the null checks on the write side.
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final String _tmpTitleTextColor;
        if (_cursor.isNull(_cursorIndexOfTitleTextColor)) {
          _tmpTitleTextColor = null;
        } else {
          _tmpTitleTextColor = _cursor.getString(_cursorIndexOfTitleTextColor);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpApp;
        if (_cursor.isNull(_cursorIndexOfApp)) {
          _tmpApp = null;
        } else {
          _tmpApp = _cursor.getString(_cursorIndexOfApp);
        }
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final boolean _tmpPublish;
        final int _tmp_publish;
        _tmp_publish = _cursor.getInt(_cursorIndexOfPublish);
        // Any nonzero stored value reads as true, so 1, 2 or -1 all give true. Only 0 gives false.
        _tmpPublish = _tmp_publish != 0;
        final String _tmpRoutePath;
        if (_cursor.isNull(_cursorIndexOfRoutePath)) {
          _tmpRoutePath = null;
        } else {
          _tmpRoutePath = _cursor.getString(_cursorIndexOfRoutePath);
        }
        final String _tmpLinkTitle;
        if (_cursor.isNull(_cursorIndexOfLinkTitle)) {
          _tmpLinkTitle = null;
        } else {
          _tmpLinkTitle = _cursor.getString(_cursorIndexOfLinkTitle);
        }
        final boolean _tmpAuth;
        final int _tmp_auth;
        _tmp_auth = _cursor.getInt(_cursorIndexOfAuth);
        _tmpAuth = _tmp_auth != 0;
        final int _tmpShowArea;
        _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
        final String _tmpLinkType;
        if (_cursor.isNull(_cursorIndexOfLinkType)) {
          _tmpLinkType = null;
        } else {
          _tmpLinkType = _cursor.getString(_cursorIndexOfLinkType);
        }
        final int _tmpPublishStartTimestamp;
        _tmpPublishStartTimestamp = _cursor.getInt(_cursorIndexOfPublishStartTimestamp);
        final int _tmpPublishEndTimestamp;
        _tmpPublishEndTimestamp = _cursor.getInt(_cursorIndexOfPublishEndTimestamp);
        // AdvBean is built empty and then filled through one setter per column.
        _item = new AdvBean();
        _item.setId(_tmpId);
        _item.setEvent(_tmpEvent);
        _item.setImg(_tmpImg);
        _item.setTitle_text_color(_tmpTitleTextColor);
        _item.setTitle(_tmpTitle);
        _item.setRemark(_tmpRemark);
        _item.setApp(_tmpApp);
        _item.setWeight(_tmpWeight);
        _item.setPublish(_tmpPublish);
        _item.setRoute_path(_tmpRoutePath);
        _item.setLink_title(_tmpLinkTitle);
        _item.setAuth(_tmpAuth);
        _item.setShow_area(_tmpShowArea);
        _item.setLink_type(_tmpLinkType);
        _item.setPublish_start_timestamp(_tmpPublishStartTimestamp);
        _item.setPublish_end_timestamp(_tmpPublishEndTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement returned even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Varargs insert in one transaction. Rows with an existing id are replaced, so the same call
  // serves as both insert and update. Unlike insertAll, it returns no ids.
  @Override
  public void insertOrUpdate(final AdvBean... bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdvBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, because every AdvBean column is an int, a boolean or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
