/*
 * Stores and reads music rows in the SQLite table MusicInfoBean through Room's RoomDatabase,
 * turning each row of 32 columns into a MusicInfoBean and back. Writes go through one insertion
 * adapter and eight reusable UPDATE or DELETE statements. Each write binds its arguments, runs
 * inside its own transaction, then hands its statement back for reuse. Blocking reads take a
 * pooled query, walk the cursor by column index into beans or ids, and close everything in a
 * finally block. LiveData reads register a callable with the database's invalidation tracker for
 * this table, so writes committed through the same database push fresh results to observers. Every
 * list query sorts by create_time ascending, and all but the id lookup filter on a flag column
 * compared with == 1.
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

import com.dormerio.lib_room.table.MusicInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the DAO against one RoomDatabase passed in at construction and never replaced. All
 * write statements are built as fields in the constructor, so every call on this instance shares
 * them. The blocking methods return only after the database work has finished. The LiveData
 * methods return at once and do their query work later, whenever the LiveData is observed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicInfoDao_Impl implements MusicInfoDao {
  // Every method goes through this database: transactions, cursor queries and the invalidation
  // tracker behind the LiveData results. Nothing in this class closes it, so its lifetime belongs
  // to whoever created it.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE statement once and reuses it, rebinding all 32 columns from
  // each bean. Both insert overloads share it.
  private final EntityInsertionAdapter<MusicInfoBean> __insertionAdapterOfMusicInfoBean;

  // SharedSQLiteStatement keeps one compiled statement and hands it out through acquire. If that
  // statement is still held, acquire compiles a fresh one. This field holds the statement that
  // sets is_collect_sleep for one music_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSleepLikeStatus;

  // Same two-argument pattern as the sleep flag, but the statement writes is_collect_h180plus. The
  // bound value comes first and the music_id second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateH180PlusLikeStatus;

  // The only shared statement with three placeholders: the new play_status, then group_id, then
  // music_id. A row changes only when both ids match.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMusicPlayStatus;

  // Takes no arguments. It clears play_status on every row where it is positive, in a single
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfResetMusicPlayStatus;

  // Takes no arguments. It clears is_collect on every row, leaving the sleep and h180plus flags as
  // they are.
  private final SharedSQLiteStatement __preparedStmtOfResetCollectStatus;

  // Takes no arguments. It clears is_selected across the table, which empties what getSearchMusics
  // and getSearchMusicsLiveData return.
  private final SharedSQLiteStatement __preparedStmtOfResetSelectedStatus;

  // Sets is_collect for one music_id. This is the same column that resetCollectStatus clears and
  // that getNewCollectMusics filters on.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMusicCollectStatus;

  // Removes the rows with one music_id. The id is its only bound argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMusicById;

  // Runs no SQL. Each anonymous statement only supplies its text through createQuery. The text is
  // compiled the first time the statement is acquired, so a mistake in one of these strings shows
  // up on the first call of the matching method, not here.
  public MusicInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the SQL text below with the bind method. Both must keep the same 32
    // columns in the same order.
    this.__insertionAdapterOfMusicInfoBean = new EntityInsertionAdapter<MusicInfoBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a primary or unique key
        // makes SQLite delete the old row before inserting. All 32 columns then come from the new
        // bean. For example, re-inserting a fetched bean for music_id 7 whose is_collect is still
        // 0 wipes an is_collect of 1 that updateMusicCollectStatus stored after the fetch.
        return "INSERT OR REPLACE INTO `MusicInfoBean` (`music_id`,`group_id`,`group_name`,`is_collect`,`is_collect_sleep`,`weight`,`play_count`,`collect_count`,`audio_name`,`audio_name_lang`,`total_duration`,`audio_info`,`audio_info_lang`,`audio_icon`,`audio_cover_img`,`audio_bg_img`,`audio_link`,`audio_icon_url`,`audio_cover_img_url`,`audio_bg_img_url`,`audio_link_url`,`audio_banner_img_url`,`audio_banner_img`,`play_status`,`is_collect_h180plus`,`is_selected`,`create_time`,`audio_creator_lang`,`class_id`,`audio_creator`,`music_type`,`class_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once per bean, just before execution. Every placeholder from 1 to 32
      // is bound on each call, so no value left by the previous bean survives into the next
      // insert.
      @Override
      public void bind(SupportSQLiteStatement stmt, MusicInfoBean value) {
        // Placeholder indexes are 1-based and follow the column list above: index 1 is music_id,
        // filled from getId. Adding a column means adding it to that list, adding one more '?',
        // and binding it at the matching index here and in every read method.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroup_id());
        // SQLite's bindString does not accept a Java null, so each nullable String field is bound
        // as SQL NULL explicitly. The read methods turn NULL back into null through their isNull
        // checks.
        if (value.getGroup_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup_name());
        }
        // The flag fields are stored as plain integers. The read queries match them with == 1 and
        // the reset statements test them with > 0, so a value such as 2 counts as set for a reset
        // but not for a query.
        stmt.bindLong(4, value.is_collect());
        stmt.bindLong(5, value.is_collect_sleep());
        stmt.bindLong(6, value.getWeight());
        stmt.bindLong(7, value.getPlay_count());
        stmt.bindLong(8, value.getCollect_count());
        if (value.getAudio_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAudio_name());
        }
        if (value.getAudio_name_lang() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudio_name_lang());
        }
        // Stored as an integer, like the counters at indexes 5 to 8. These int getters cannot
        // produce null, so no null branch is needed.
        stmt.bindLong(11, value.getTotal_duration());
        if (value.getAudio_info() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAudio_info());
        }
        if (value.getAudio_info_lang() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAudio_info_lang());
        }
        if (value.getAudio_icon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAudio_icon());
        }
        if (value.getAudio_cover_img() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAudio_cover_img());
        }
        if (value.getAudio_bg_img() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAudio_bg_img());
        }
        if (value.getAudio_link() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAudio_link());
        }
        if (value.getAudio_icon_url() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAudio_icon_url());
        }
        if (value.getAudio_cover_img_url() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAudio_cover_img_url());
        }
        if (value.getAudio_bg_img_url() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAudio_bg_img_url());
        }
        if (value.getAudio_link_url() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAudio_link_url());
        }
        if (value.getAudio_banner_img_url() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAudio_banner_img_url());
        }
        if (value.getAudio_banner_img() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAudio_banner_img());
        }
        // play_status, is_collect_h180plus and is_selected are written from the bean as they are.
        // An insert can therefore set a row playing or selected without going through the update
        // methods.
        stmt.bindLong(24, value.getPlay_status());
        stmt.bindLong(25, value.is_collect_h180plus());
        stmt.bindLong(26, value.is_selected());
        // create_time is bound as a long and read back with getLong. Every list query sorts
        // ascending on this value, so it decides where the row appears.
        stmt.bindLong(27, value.getCreate_time());
        if (value.getAudio_creator_lang() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAudio_creator_lang());
        }
        // class_id is numeric and sits between the two creator strings in the column list. That
        // order must match the cursor reads, which fill the constructor argument in the same
        // position.
        stmt.bindLong(29, value.getClass_id());
        if (value.getAudio_creator() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAudio_creator());
        }
        // music_type is numeric and is followed by class_name, the last of the 32 placeholders.
        stmt.bindLong(31, value.getMusic_type());
        if (value.getClass_name() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getClass_name());
        }
      }
    };
    // Placeholder 1 is the new is_collect_sleep value and placeholder 2 the music_id. The method
    // binds them in that order.
    this.__preparedStmtOfUpdateSleepLikeStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MusicInfoBean SET is_collect_sleep=? where music_id = ?";
        return _query;
      }
    };
    // Same shape as the sleep statement, for the h180plus column. Writing 1 makes the row appear
    // in getH180PlusLikeMusics and getH180PlusCollectMusicLiveData.
    this.__preparedStmtOfUpdateH180PlusLikeStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MusicInfoBean SET is_collect_h180plus=? where music_id = ?";
        return _query;
      }
    };
    // Filters on group_id and music_id together. A music_id that exists only under another
    // group_id changes nothing and raises no error.
    this.__preparedStmtOfUpdateMusicPlayStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MusicInfoBean SET play_status=? where group_id = ? and music_id = ?";
        return _query;
      }
    };
    // The > 0 filter leaves rows already at 0, or below it, untouched. Example: rows with
    // play_status 1, 2, 0 and -1 become 0, 0, 0 and -1.
    this.__preparedStmtOfResetMusicPlayStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MusicInfoBean SET play_status=0 where play_status > 0";
        return _query;
      }
    };
    // Touches only rows whose is_collect is above 0. The sleep and h180plus flags stay set, so
    // getAllCollectMusicLiveData can still list those rows.
    this.__preparedStmtOfResetCollectStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MusicInfoBean SET is_collect=0 where is_collect > 0";
        return _query;
      }
    };
    // Clears the selection flag table-wide. As with the other resets, rows already at 0 or lower
    // are left out of the update.
    this.__preparedStmtOfResetSelectedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MusicInfoBean SET is_selected=0 where is_selected > 0";
        return _query;
      }
    };
    // Placeholder 1 is the is_collect value and placeholder 2 the music_id. Writing 0 removes the
    // row from getNewCollectMusics without deleting it.
    this.__preparedStmtOfUpdateMusicCollectStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MusicInfoBean SET is_collect=? where music_id = ?";
        return _query;
      }
    };
    // Deletes every row matching the bound music_id. Deleting an id that is not stored simply
    // removes nothing.
    this.__preparedStmtOfDeleteMusicById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from MusicInfoBean where music_id =? ";
        return _query;
      }
    };
  }

  // Returns the id that SQLite's insert reports for the stored row, which for a replaced row is
  // the rowid of the new row. An exception from the adapter skips the commit, and the transaction
  // is rolled back.
  @Override
  public long insert(MusicInfoBean music) {
    // Room check that throws when this blocking call is made inside a coroutine-based transaction,
    // where it could deadlock waiting for the connection.
    __db.assertNotSuspendingTransaction();
    // The order begin, execute, setTransactionSuccessful, then endTransaction in finally is what
    // makes the write atomic. endTransaction commits only when setTransactionSuccessful was
    // reached; otherwise it rolls back.
    __db.beginTransaction();
    try {
      // Uses the adapter's id-returning path. The list overload below uses the path that returns
      // nothing.
      long _result = __insertionAdapterOfMusicInfoBean.insertAndReturnId(music);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All beans in the list are written in one transaction. If any bean fails, the exception skips
  // setTransactionSuccessful and none of the list is kept. An empty list commits an empty
  // transaction. Two beans with the same key leave the later one stored, because of OR REPLACE.
  @Override
  public void insert(List<MusicInfoBean> music) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement once, binds and executes it per bean in list order, and
      // releases it at the end of the batch.
      __insertionAdapterOfMusicInfoBean.insert(music);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the sleep flag for one music_id. It does not check whether the row exists: an unknown
  // id updates zero rows silently, and the flag is stored as given, even for values other than 0
  // and 1.
  @Override
  public void updateSleepLikeStatus(int isCollectSleep, int musicId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and only handed back in the finally
    // block, so no other caller binds over these arguments mid-call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSleepLikeStatus.acquire();
    int _argIndex = 1;
    // Index 1 is the SET value and index 2 the WHERE id, matching the order of the placeholders in
    // the SQL text.
    _stmt.bindLong(_argIndex, isCollectSleep);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, musicId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows. That count is dropped here, so
      // callers cannot tell a hit from a miss.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets the next call reuse the compiled statement. If it were
      // never released, every later acquire would see it still held and compile a new one.
      __preparedStmtOfUpdateSleepLikeStatus.release(_stmt);
    }
  }

  // Same flow as updateSleepLikeStatus, aimed at is_collect_h180plus. Setting 1 here makes the row
  // count for getH180PlusLikeStatus, getH180PlusLikeMusics and the h180plus LiveData.
  @Override
  public void updateH180PlusLikeStatus(int isCollectH180plus, int musicId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateH180PlusLikeStatus.acquire();
    int _argIndex = 1;
    // The flag value takes placeholder 1; the music_id takes placeholder 2.
    _stmt.bindLong(_argIndex, isCollectH180plus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, musicId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateH180PlusLikeStatus.release(_stmt);
    }
  }

  // Sets play_status on the row matching both ids; rows with other ids keep their values. Example:
  // calling with (1, 3, 12) marks music 12 in group 3 as playing. A row with play_status 1
  // elsewhere stays 1, and getPlayingMusicLiveData then sees only one of the two rows.
  @Override
  public void updateMusicPlayStatus(int playStatus, int groupId, int musicId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMusicPlayStatus.acquire();
    int _argIndex = 1;
    // Three binds in the SQL order: status, then group_id, then music_id. Swapping groupId and
    // musicId would match the wrong row, or none.
    _stmt.bindLong(_argIndex, playStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, musicId);
    __db.beginTransaction();
    try {
      // Runs the single UPDATE. Because it is wrapped in the transaction, its change commits
      // together with the tracker's notice to LiveData observers.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMusicPlayStatus.release(_stmt);
    }
  }

  // Clears every positive play_status with one statement. Since there are no arguments, no bind
  // step happens between acquire and execute.
  @Override
  public void resetMusicPlayStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetMusicPlayStatus.acquire();
    __db.beginTransaction();
    try {
      // One UPDATE covers all matching rows, so either all positive statuses become 0 or, on
      // failure, none do.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetMusicPlayStatus.release(_stmt);
    }
  }

  // Clears is_collect for every row with a positive value. Rows collected only by the sleep or
  // h180plus flags are not affected.
  @Override
  public void resetCollectStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetCollectStatus.acquire();
    __db.beginTransaction();
    try {
      // After this commits, getNewCollectMusics returns an empty list and
      // getNewCollectMusicLiveData observers receive an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetCollectStatus.release(_stmt);
    }
  }

  // Clears the selection flag on all rows. The search-related reads, which match is_selected == 1,
  // return nothing until a row is set again.
  @Override
  public void resetSelectedStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetSelectedStatus.acquire();
    __db.beginTransaction();
    try {
      // A single statement with no binds. The transaction still matters, because ending it is what
      // commits the change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetSelectedStatus.release(_stmt);
    }
  }

  // Writes is_collect for one music_id. Any int is stored as given, and only a value of exactly 1
  // makes the row appear in the is_collect queries.
  @Override
  public void updateMusicCollectStatus(int isCollect, int musicId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMusicCollectStatus.acquire();
    int _argIndex = 1;
    // Placeholder 1 takes the new flag value and placeholder 2 the music_id, in the order the SQL
    // text lists them.
    _stmt.bindLong(_argIndex, isCollect);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, musicId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMusicCollectStatus.release(_stmt);
    }
  }

  // Deletes by music_id inside a transaction. An id with no row deletes nothing and throws
  // nothing. The method returns no count, so callers cannot tell these cases apart.
  @Override
  public void deleteMusicById(int musicId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMusicById.acquire();
    int _argIndex = 1;
    // The only bind is the id at index 1, since the DELETE has one placeholder.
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

  // Returns a snapshot list of rows with is_collect_sleep exactly 1, earliest create_time first.
  // Rows with equal create_time come back in whatever order SQLite yields. No rows gives an empty
  // list, never null.
  @Override
  public List<MusicInfoBean> getSleepLikeMusics() {
    final String _sql = "SELECT * FROM MusicInfoBean where is_collect_sleep == 1 order by create_time";
    // Takes a pooled query object sized for 0 arguments, because the SQL has no placeholders. It
    // goes back to the pool in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false runs the query without copying the cursor into memory first, and null supplies
    // no cancellation signal. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop, so every row is read by
      // int index. If a named column is absent from the result, this throws
      // IllegalArgumentException, and the finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
      final int _cursorIndexOfIsCollectSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_sleep");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_count");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name");
      final int _cursorIndexOfAudioNameLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name_lang");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
      final int _cursorIndexOfAudioInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info");
      final int _cursorIndexOfAudioInfoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info_lang");
      final int _cursorIndexOfAudioIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon");
      final int _cursorIndexOfAudioCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img");
      final int _cursorIndexOfAudioBgImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img");
      final int _cursorIndexOfAudioLink = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link");
      final int _cursorIndexOfAudioIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon_url");
      final int _cursorIndexOfAudioCoverImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img_url");
      final int _cursorIndexOfAudioBgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img_url");
      final int _cursorIndexOfAudioLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link_url");
      final int _cursorIndexOfAudioBannerImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img_url");
      final int _cursorIndexOfAudioBannerImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "play_status");
      final int _cursorIndexOfIsCollectH180plus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_h180plus");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfAudioCreatorLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator_lang");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfAudioCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator");
      final int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "music_type");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      // Pre-sizes the list to the cursor's row count so adding rows never has to grow it.
      final List<MusicInfoBean> _result = new ArrayList<MusicInfoBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while(_cursor.moveToNext()) {
        final MusicInfoBean _item;
        final int _tmpId;
        // Numeric columns are read without a null check, because the bean takes primitive values.
        // Only the String columns map NULL to null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGroup_id;
        _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroup_name;
        // Testing isNull first keeps a SQL NULL as a Java null in the bean, instead of depending
        // on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroup_name = null;
        } else {
          _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        }
        final int _tmp_is_collect;
        _tmp_is_collect = _cursor.getInt(_cursorIndexOfIsCollect);
        final int _tmp_is_collect_sleep;
        _tmp_is_collect_sleep = _cursor.getInt(_cursorIndexOfIsCollectSleep);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpPlay_count;
        _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
        final int _tmpCollect_count;
        _tmpCollect_count = _cursor.getInt(_cursorIndexOfCollectCount);
        final String _tmpAudio_name;
        if (_cursor.isNull(_cursorIndexOfAudioName)) {
          _tmpAudio_name = null;
        } else {
          _tmpAudio_name = _cursor.getString(_cursorIndexOfAudioName);
        }
        final String _tmpAudio_name_lang;
        if (_cursor.isNull(_cursorIndexOfAudioNameLang)) {
          _tmpAudio_name_lang = null;
        } else {
          _tmpAudio_name_lang = _cursor.getString(_cursorIndexOfAudioNameLang);
        }
        final int _tmpTotal_duration;
        _tmpTotal_duration = _cursor.getInt(_cursorIndexOfTotalDuration);
        final String _tmpAudio_info;
        if (_cursor.isNull(_cursorIndexOfAudioInfo)) {
          _tmpAudio_info = null;
        } else {
          _tmpAudio_info = _cursor.getString(_cursorIndexOfAudioInfo);
        }
        final String _tmpAudio_info_lang;
        if (_cursor.isNull(_cursorIndexOfAudioInfoLang)) {
          _tmpAudio_info_lang = null;
        } else {
          _tmpAudio_info_lang = _cursor.getString(_cursorIndexOfAudioInfoLang);
        }
        final String _tmpAudio_icon;
        if (_cursor.isNull(_cursorIndexOfAudioIcon)) {
          _tmpAudio_icon = null;
        } else {
          _tmpAudio_icon = _cursor.getString(_cursorIndexOfAudioIcon);
        }
        final String _tmpAudio_cover_img;
        if (_cursor.isNull(_cursorIndexOfAudioCoverImg)) {
          _tmpAudio_cover_img = null;
        } else {
          _tmpAudio_cover_img = _cursor.getString(_cursorIndexOfAudioCoverImg);
        }
        final String _tmpAudio_bg_img;
        if (_cursor.isNull(_cursorIndexOfAudioBgImg)) {
          _tmpAudio_bg_img = null;
        } else {
          _tmpAudio_bg_img = _cursor.getString(_cursorIndexOfAudioBgImg);
        }
        final String _tmpAudio_link;
        if (_cursor.isNull(_cursorIndexOfAudioLink)) {
          _tmpAudio_link = null;
        } else {
          _tmpAudio_link = _cursor.getString(_cursorIndexOfAudioLink);
        }
        final String _tmpAudio_icon_url;
        if (_cursor.isNull(_cursorIndexOfAudioIconUrl)) {
          _tmpAudio_icon_url = null;
        } else {
          _tmpAudio_icon_url = _cursor.getString(_cursorIndexOfAudioIconUrl);
        }
        final String _tmpAudio_cover_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioCoverImgUrl)) {
          _tmpAudio_cover_img_url = null;
        } else {
          _tmpAudio_cover_img_url = _cursor.getString(_cursorIndexOfAudioCoverImgUrl);
        }
        final String _tmpAudio_bg_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioBgImgUrl)) {
          _tmpAudio_bg_img_url = null;
        } else {
          _tmpAudio_bg_img_url = _cursor.getString(_cursorIndexOfAudioBgImgUrl);
        }
        final String _tmpAudio_link_url;
        if (_cursor.isNull(_cursorIndexOfAudioLinkUrl)) {
          _tmpAudio_link_url = null;
        } else {
          _tmpAudio_link_url = _cursor.getString(_cursorIndexOfAudioLinkUrl);
        }
        final String _tmpAudio_banner_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioBannerImgUrl)) {
          _tmpAudio_banner_img_url = null;
        } else {
          _tmpAudio_banner_img_url = _cursor.getString(_cursorIndexOfAudioBannerImgUrl);
        }
        final String _tmpAudio_banner_img;
        if (_cursor.isNull(_cursorIndexOfAudioBannerImg)) {
          _tmpAudio_banner_img = null;
        } else {
          _tmpAudio_banner_img = _cursor.getString(_cursorIndexOfAudioBannerImg);
        }
        final int _tmpPlay_status;
        _tmpPlay_status = _cursor.getInt(_cursorIndexOfPlayStatus);
        final int _tmp_is_collect_h180plus;
        _tmp_is_collect_h180plus = _cursor.getInt(_cursorIndexOfIsCollectH180plus);
        final int _tmp_is_selected;
        _tmp_is_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        final long _tmpCreate_time;
        // create_time is read with getLong, matching the long it was bound from. Reading it with
        // getInt would cut values above the int range.
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpAudio_creator_lang;
        if (_cursor.isNull(_cursorIndexOfAudioCreatorLang)) {
          _tmpAudio_creator_lang = null;
        } else {
          _tmpAudio_creator_lang = _cursor.getString(_cursorIndexOfAudioCreatorLang);
        }
        final int _tmpClass_id;
        _tmpClass_id = _cursor.getInt(_cursorIndexOfClassId);
        final String _tmpAudio_creator;
        if (_cursor.isNull(_cursorIndexOfAudioCreator)) {
          _tmpAudio_creator = null;
        } else {
          _tmpAudio_creator = _cursor.getString(_cursorIndexOfAudioCreator);
        }
        final int _tmpMusic_type;
        _tmpMusic_type = _cursor.getInt(_cursorIndexOfMusicType);
        final String _tmpClass_name;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClass_name = null;
        } else {
          _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
        }
        // The 32 arguments follow the bean constructor's parameter order, which is also the insert
        // column order. Swapping two same-typed values here would compile and silently put data in
        // the wrong fields.
        _item = new MusicInfoBean(_tmpId,_tmpGroup_id,_tmpGroup_name,_tmp_is_collect,_tmp_is_collect_sleep,_tmpWeight,_tmpPlay_count,_tmpCollect_count,_tmpAudio_name,_tmpAudio_name_lang,_tmpTotal_duration,_tmpAudio_info,_tmpAudio_info_lang,_tmpAudio_icon,_tmpAudio_cover_img,_tmpAudio_bg_img,_tmpAudio_link,_tmpAudio_icon_url,_tmpAudio_cover_img_url,_tmpAudio_bg_img_url,_tmpAudio_link_url,_tmpAudio_banner_img_url,_tmpAudio_banner_img,_tmpPlay_status,_tmp_is_collect_h180plus,_tmp_is_selected,_tmpCreate_time,_tmpAudio_creator_lang,_tmpClass_id,_tmpAudio_creator,_tmpMusic_type,_tmpClass_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor comes before releasing the query. Both run even if a column lookup or
      // constructor call throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row-to-bean mapping as getSleepLikeMusics; only the filter column differs. This returns
  // rows whose is_collect_h180plus is exactly 1, oldest create_time first.
  @Override
  public List<MusicInfoBean> getH180PlusLikeMusics() {
    // Matches on == 1, so a row updated with a value of 2 through updateH180PlusLikeStatus is left
    // out of this list.
    final String _sql = "SELECT * FROM MusicInfoBean where is_collect_h180plus == 1 order by create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // A one-time blocking query. Later changes to the table do not update the returned list;
    // getH180PlusCollectMusicLiveData is the observable counterpart, though it yields only ids.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
      final int _cursorIndexOfIsCollectSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_sleep");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_count");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name");
      final int _cursorIndexOfAudioNameLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name_lang");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
      final int _cursorIndexOfAudioInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info");
      final int _cursorIndexOfAudioInfoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info_lang");
      final int _cursorIndexOfAudioIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon");
      final int _cursorIndexOfAudioCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img");
      final int _cursorIndexOfAudioBgImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img");
      final int _cursorIndexOfAudioLink = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link");
      final int _cursorIndexOfAudioIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon_url");
      final int _cursorIndexOfAudioCoverImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img_url");
      final int _cursorIndexOfAudioBgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img_url");
      final int _cursorIndexOfAudioLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link_url");
      final int _cursorIndexOfAudioBannerImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img_url");
      final int _cursorIndexOfAudioBannerImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "play_status");
      final int _cursorIndexOfIsCollectH180plus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_h180plus");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfAudioCreatorLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator_lang");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfAudioCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator");
      final int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "music_type");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      // An empty result still returns a new empty list, so callers can iterate without a null
      // check.
      final List<MusicInfoBean> _result = new ArrayList<MusicInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicInfoBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGroup_id;
        _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroup_name;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroup_name = null;
        } else {
          _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        }
        final int _tmp_is_collect;
        _tmp_is_collect = _cursor.getInt(_cursorIndexOfIsCollect);
        final int _tmp_is_collect_sleep;
        _tmp_is_collect_sleep = _cursor.getInt(_cursorIndexOfIsCollectSleep);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpPlay_count;
        _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
        final int _tmpCollect_count;
        _tmpCollect_count = _cursor.getInt(_cursorIndexOfCollectCount);
        final String _tmpAudio_name;
        if (_cursor.isNull(_cursorIndexOfAudioName)) {
          _tmpAudio_name = null;
        } else {
          _tmpAudio_name = _cursor.getString(_cursorIndexOfAudioName);
        }
        final String _tmpAudio_name_lang;
        if (_cursor.isNull(_cursorIndexOfAudioNameLang)) {
          _tmpAudio_name_lang = null;
        } else {
          _tmpAudio_name_lang = _cursor.getString(_cursorIndexOfAudioNameLang);
        }
        final int _tmpTotal_duration;
        _tmpTotal_duration = _cursor.getInt(_cursorIndexOfTotalDuration);
        final String _tmpAudio_info;
        if (_cursor.isNull(_cursorIndexOfAudioInfo)) {
          _tmpAudio_info = null;
        } else {
          _tmpAudio_info = _cursor.getString(_cursorIndexOfAudioInfo);
        }
        final String _tmpAudio_info_lang;
        if (_cursor.isNull(_cursorIndexOfAudioInfoLang)) {
          _tmpAudio_info_lang = null;
        } else {
          _tmpAudio_info_lang = _cursor.getString(_cursorIndexOfAudioInfoLang);
        }
        final String _tmpAudio_icon;
        if (_cursor.isNull(_cursorIndexOfAudioIcon)) {
          _tmpAudio_icon = null;
        } else {
          _tmpAudio_icon = _cursor.getString(_cursorIndexOfAudioIcon);
        }
        final String _tmpAudio_cover_img;
        if (_cursor.isNull(_cursorIndexOfAudioCoverImg)) {
          _tmpAudio_cover_img = null;
        } else {
          _tmpAudio_cover_img = _cursor.getString(_cursorIndexOfAudioCoverImg);
        }
        final String _tmpAudio_bg_img;
        if (_cursor.isNull(_cursorIndexOfAudioBgImg)) {
          _tmpAudio_bg_img = null;
        } else {
          _tmpAudio_bg_img = _cursor.getString(_cursorIndexOfAudioBgImg);
        }
        final String _tmpAudio_link;
        if (_cursor.isNull(_cursorIndexOfAudioLink)) {
          _tmpAudio_link = null;
        } else {
          _tmpAudio_link = _cursor.getString(_cursorIndexOfAudioLink);
        }
        final String _tmpAudio_icon_url;
        if (_cursor.isNull(_cursorIndexOfAudioIconUrl)) {
          _tmpAudio_icon_url = null;
        } else {
          _tmpAudio_icon_url = _cursor.getString(_cursorIndexOfAudioIconUrl);
        }
        final String _tmpAudio_cover_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioCoverImgUrl)) {
          _tmpAudio_cover_img_url = null;
        } else {
          _tmpAudio_cover_img_url = _cursor.getString(_cursorIndexOfAudioCoverImgUrl);
        }
        final String _tmpAudio_bg_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioBgImgUrl)) {
          _tmpAudio_bg_img_url = null;
        } else {
          _tmpAudio_bg_img_url = _cursor.getString(_cursorIndexOfAudioBgImgUrl);
        }
        final String _tmpAudio_link_url;
        if (_cursor.isNull(_cursorIndexOfAudioLinkUrl)) {
          _tmpAudio_link_url = null;
        } else {
          _tmpAudio_link_url = _cursor.getString(_cursorIndexOfAudioLinkUrl);
        }
        final String _tmpAudio_banner_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioBannerImgUrl)) {
          _tmpAudio_banner_img_url = null;
        } else {
          _tmpAudio_banner_img_url = _cursor.getString(_cursorIndexOfAudioBannerImgUrl);
        }
        final String _tmpAudio_banner_img;
        if (_cursor.isNull(_cursorIndexOfAudioBannerImg)) {
          _tmpAudio_banner_img = null;
        } else {
          _tmpAudio_banner_img = _cursor.getString(_cursorIndexOfAudioBannerImg);
        }
        final int _tmpPlay_status;
        _tmpPlay_status = _cursor.getInt(_cursorIndexOfPlayStatus);
        final int _tmp_is_collect_h180plus;
        _tmp_is_collect_h180plus = _cursor.getInt(_cursorIndexOfIsCollectH180plus);
        final int _tmp_is_selected;
        _tmp_is_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpAudio_creator_lang;
        if (_cursor.isNull(_cursorIndexOfAudioCreatorLang)) {
          _tmpAudio_creator_lang = null;
        } else {
          _tmpAudio_creator_lang = _cursor.getString(_cursorIndexOfAudioCreatorLang);
        }
        final int _tmpClass_id;
        _tmpClass_id = _cursor.getInt(_cursorIndexOfClassId);
        final String _tmpAudio_creator;
        if (_cursor.isNull(_cursorIndexOfAudioCreator)) {
          _tmpAudio_creator = null;
        } else {
          _tmpAudio_creator = _cursor.getString(_cursorIndexOfAudioCreator);
        }
        final int _tmpMusic_type;
        _tmpMusic_type = _cursor.getInt(_cursorIndexOfMusicType);
        final String _tmpClass_name;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClass_name = null;
        } else {
          _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
        }
        // Builds one new bean per row, so beans in the returned list are not shared with any other
        // call.
        _item = new MusicInfoBean(_tmpId,_tmpGroup_id,_tmpGroup_name,_tmp_is_collect,_tmp_is_collect_sleep,_tmpWeight,_tmpPlay_count,_tmpCollect_count,_tmpAudio_name,_tmpAudio_name_lang,_tmpTotal_duration,_tmpAudio_info,_tmpAudio_info_lang,_tmpAudio_icon,_tmpAudio_cover_img,_tmpAudio_bg_img,_tmpAudio_link,_tmpAudio_icon_url,_tmpAudio_cover_img_url,_tmpAudio_bg_img_url,_tmpAudio_link_url,_tmpAudio_banner_img_url,_tmpAudio_banner_img,_tmpPlay_status,_tmp_is_collect_h180plus,_tmp_is_selected,_tmpCreate_time,_tmpAudio_creator_lang,_tmpClass_id,_tmpAudio_creator,_tmpMusic_type,_tmpClass_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns beans with is_collect exactly 1, ordered by create_time. resetCollectStatus empties
  // this list and updateMusicCollectStatus adds or removes single rows.
  @Override
  public List<MusicInfoBean> getNewCollectMusics() {
    // Filters only on is_collect. Rows collected by the sleep or h180plus flags alone are excluded
    // here, unlike in getAllCollectMusicLiveData.
    final String _sql = "SELECT * FROM MusicInfoBean where is_collect == 1 order by create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread. The method returns only once every row has been copied into
    // beans and the cursor is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
      final int _cursorIndexOfIsCollectSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_sleep");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_count");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name");
      final int _cursorIndexOfAudioNameLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name_lang");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
      final int _cursorIndexOfAudioInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info");
      final int _cursorIndexOfAudioInfoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info_lang");
      final int _cursorIndexOfAudioIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon");
      final int _cursorIndexOfAudioCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img");
      final int _cursorIndexOfAudioBgImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img");
      final int _cursorIndexOfAudioLink = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link");
      final int _cursorIndexOfAudioIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon_url");
      final int _cursorIndexOfAudioCoverImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img_url");
      final int _cursorIndexOfAudioBgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img_url");
      final int _cursorIndexOfAudioLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link_url");
      final int _cursorIndexOfAudioBannerImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img_url");
      final int _cursorIndexOfAudioBannerImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "play_status");
      final int _cursorIndexOfIsCollectH180plus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_h180plus");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfAudioCreatorLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator_lang");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfAudioCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator");
      final int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "music_type");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      // The list is fully built before the finally block closes the cursor, so nothing returned
      // still depends on the cursor.
      final List<MusicInfoBean> _result = new ArrayList<MusicInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicInfoBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGroup_id;
        _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroup_name;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroup_name = null;
        } else {
          _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        }
        final int _tmp_is_collect;
        _tmp_is_collect = _cursor.getInt(_cursorIndexOfIsCollect);
        final int _tmp_is_collect_sleep;
        _tmp_is_collect_sleep = _cursor.getInt(_cursorIndexOfIsCollectSleep);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpPlay_count;
        _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
        final int _tmpCollect_count;
        _tmpCollect_count = _cursor.getInt(_cursorIndexOfCollectCount);
        final String _tmpAudio_name;
        if (_cursor.isNull(_cursorIndexOfAudioName)) {
          _tmpAudio_name = null;
        } else {
          _tmpAudio_name = _cursor.getString(_cursorIndexOfAudioName);
        }
        final String _tmpAudio_name_lang;
        if (_cursor.isNull(_cursorIndexOfAudioNameLang)) {
          _tmpAudio_name_lang = null;
        } else {
          _tmpAudio_name_lang = _cursor.getString(_cursorIndexOfAudioNameLang);
        }
        final int _tmpTotal_duration;
        _tmpTotal_duration = _cursor.getInt(_cursorIndexOfTotalDuration);
        final String _tmpAudio_info;
        if (_cursor.isNull(_cursorIndexOfAudioInfo)) {
          _tmpAudio_info = null;
        } else {
          _tmpAudio_info = _cursor.getString(_cursorIndexOfAudioInfo);
        }
        final String _tmpAudio_info_lang;
        if (_cursor.isNull(_cursorIndexOfAudioInfoLang)) {
          _tmpAudio_info_lang = null;
        } else {
          _tmpAudio_info_lang = _cursor.getString(_cursorIndexOfAudioInfoLang);
        }
        final String _tmpAudio_icon;
        if (_cursor.isNull(_cursorIndexOfAudioIcon)) {
          _tmpAudio_icon = null;
        } else {
          _tmpAudio_icon = _cursor.getString(_cursorIndexOfAudioIcon);
        }
        final String _tmpAudio_cover_img;
        if (_cursor.isNull(_cursorIndexOfAudioCoverImg)) {
          _tmpAudio_cover_img = null;
        } else {
          _tmpAudio_cover_img = _cursor.getString(_cursorIndexOfAudioCoverImg);
        }
        final String _tmpAudio_bg_img;
        if (_cursor.isNull(_cursorIndexOfAudioBgImg)) {
          _tmpAudio_bg_img = null;
        } else {
          _tmpAudio_bg_img = _cursor.getString(_cursorIndexOfAudioBgImg);
        }
        final String _tmpAudio_link;
        if (_cursor.isNull(_cursorIndexOfAudioLink)) {
          _tmpAudio_link = null;
        } else {
          _tmpAudio_link = _cursor.getString(_cursorIndexOfAudioLink);
        }
        final String _tmpAudio_icon_url;
        if (_cursor.isNull(_cursorIndexOfAudioIconUrl)) {
          _tmpAudio_icon_url = null;
        } else {
          _tmpAudio_icon_url = _cursor.getString(_cursorIndexOfAudioIconUrl);
        }
        final String _tmpAudio_cover_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioCoverImgUrl)) {
          _tmpAudio_cover_img_url = null;
        } else {
          _tmpAudio_cover_img_url = _cursor.getString(_cursorIndexOfAudioCoverImgUrl);
        }
        final String _tmpAudio_bg_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioBgImgUrl)) {
          _tmpAudio_bg_img_url = null;
        } else {
          _tmpAudio_bg_img_url = _cursor.getString(_cursorIndexOfAudioBgImgUrl);
        }
        final String _tmpAudio_link_url;
        if (_cursor.isNull(_cursorIndexOfAudioLinkUrl)) {
          _tmpAudio_link_url = null;
        } else {
          _tmpAudio_link_url = _cursor.getString(_cursorIndexOfAudioLinkUrl);
        }
        final String _tmpAudio_banner_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioBannerImgUrl)) {
          _tmpAudio_banner_img_url = null;
        } else {
          _tmpAudio_banner_img_url = _cursor.getString(_cursorIndexOfAudioBannerImgUrl);
        }
        final String _tmpAudio_banner_img;
        if (_cursor.isNull(_cursorIndexOfAudioBannerImg)) {
          _tmpAudio_banner_img = null;
        } else {
          _tmpAudio_banner_img = _cursor.getString(_cursorIndexOfAudioBannerImg);
        }
        final int _tmpPlay_status;
        _tmpPlay_status = _cursor.getInt(_cursorIndexOfPlayStatus);
        final int _tmp_is_collect_h180plus;
        _tmp_is_collect_h180plus = _cursor.getInt(_cursorIndexOfIsCollectH180plus);
        final int _tmp_is_selected;
        _tmp_is_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpAudio_creator_lang;
        if (_cursor.isNull(_cursorIndexOfAudioCreatorLang)) {
          _tmpAudio_creator_lang = null;
        } else {
          _tmpAudio_creator_lang = _cursor.getString(_cursorIndexOfAudioCreatorLang);
        }
        final int _tmpClass_id;
        _tmpClass_id = _cursor.getInt(_cursorIndexOfClassId);
        final String _tmpAudio_creator;
        if (_cursor.isNull(_cursorIndexOfAudioCreator)) {
          _tmpAudio_creator = null;
        } else {
          _tmpAudio_creator = _cursor.getString(_cursorIndexOfAudioCreator);
        }
        final int _tmpMusic_type;
        _tmpMusic_type = _cursor.getInt(_cursorIndexOfMusicType);
        final String _tmpClass_name;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClass_name = null;
        } else {
          _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
        }
        _item = new MusicInfoBean(_tmpId,_tmpGroup_id,_tmpGroup_name,_tmp_is_collect,_tmp_is_collect_sleep,_tmpWeight,_tmpPlay_count,_tmpCollect_count,_tmpAudio_name,_tmpAudio_name_lang,_tmpTotal_duration,_tmpAudio_info,_tmpAudio_info_lang,_tmpAudio_icon,_tmpAudio_cover_img,_tmpAudio_bg_img,_tmpAudio_link,_tmpAudio_icon_url,_tmpAudio_cover_img_url,_tmpAudio_bg_img_url,_tmpAudio_link_url,_tmpAudio_banner_img_url,_tmpAudio_banner_img,_tmpPlay_status,_tmp_is_collect_h180plus,_tmp_is_selected,_tmpCreate_time,_tmpAudio_creator_lang,_tmpClass_id,_tmpAudio_creator,_tmpMusic_type,_tmpClass_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns full beans for rows with is_selected exactly 1, ordered by create_time.
  // getSearchMusicsLiveData watches the same rows but yields only their music_id values.
  @Override
  public List<MusicInfoBean> getSearchMusics() {
    // Uses the same WHERE and ORDER BY as getSearchMusicsLiveData, so the beans here line up index
    // for index with the ids that LiveData emits at the same moment.
    final String _sql = "SELECT * FROM MusicInfoBean where is_selected == 1 order by create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // A blocking snapshot: a selection changed after this returns is not reflected in the list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
      final int _cursorIndexOfIsCollectSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_sleep");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_count");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name");
      final int _cursorIndexOfAudioNameLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name_lang");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
      final int _cursorIndexOfAudioInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info");
      final int _cursorIndexOfAudioInfoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info_lang");
      final int _cursorIndexOfAudioIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon");
      final int _cursorIndexOfAudioCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img");
      final int _cursorIndexOfAudioBgImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img");
      final int _cursorIndexOfAudioLink = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link");
      final int _cursorIndexOfAudioIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon_url");
      final int _cursorIndexOfAudioCoverImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img_url");
      final int _cursorIndexOfAudioBgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img_url");
      final int _cursorIndexOfAudioLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link_url");
      final int _cursorIndexOfAudioBannerImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img_url");
      final int _cursorIndexOfAudioBannerImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "play_status");
      final int _cursorIndexOfIsCollectH180plus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_h180plus");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfAudioCreatorLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator_lang");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfAudioCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator");
      final int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "music_type");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final List<MusicInfoBean> _result = new ArrayList<MusicInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicInfoBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGroup_id;
        _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroup_name;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroup_name = null;
        } else {
          _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        }
        final int _tmp_is_collect;
        _tmp_is_collect = _cursor.getInt(_cursorIndexOfIsCollect);
        final int _tmp_is_collect_sleep;
        _tmp_is_collect_sleep = _cursor.getInt(_cursorIndexOfIsCollectSleep);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpPlay_count;
        _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
        final int _tmpCollect_count;
        _tmpCollect_count = _cursor.getInt(_cursorIndexOfCollectCount);
        final String _tmpAudio_name;
        if (_cursor.isNull(_cursorIndexOfAudioName)) {
          _tmpAudio_name = null;
        } else {
          _tmpAudio_name = _cursor.getString(_cursorIndexOfAudioName);
        }
        final String _tmpAudio_name_lang;
        if (_cursor.isNull(_cursorIndexOfAudioNameLang)) {
          _tmpAudio_name_lang = null;
        } else {
          _tmpAudio_name_lang = _cursor.getString(_cursorIndexOfAudioNameLang);
        }
        final int _tmpTotal_duration;
        _tmpTotal_duration = _cursor.getInt(_cursorIndexOfTotalDuration);
        final String _tmpAudio_info;
        if (_cursor.isNull(_cursorIndexOfAudioInfo)) {
          _tmpAudio_info = null;
        } else {
          _tmpAudio_info = _cursor.getString(_cursorIndexOfAudioInfo);
        }
        final String _tmpAudio_info_lang;
        if (_cursor.isNull(_cursorIndexOfAudioInfoLang)) {
          _tmpAudio_info_lang = null;
        } else {
          _tmpAudio_info_lang = _cursor.getString(_cursorIndexOfAudioInfoLang);
        }
        final String _tmpAudio_icon;
        if (_cursor.isNull(_cursorIndexOfAudioIcon)) {
          _tmpAudio_icon = null;
        } else {
          _tmpAudio_icon = _cursor.getString(_cursorIndexOfAudioIcon);
        }
        final String _tmpAudio_cover_img;
        if (_cursor.isNull(_cursorIndexOfAudioCoverImg)) {
          _tmpAudio_cover_img = null;
        } else {
          _tmpAudio_cover_img = _cursor.getString(_cursorIndexOfAudioCoverImg);
        }
        final String _tmpAudio_bg_img;
        if (_cursor.isNull(_cursorIndexOfAudioBgImg)) {
          _tmpAudio_bg_img = null;
        } else {
          _tmpAudio_bg_img = _cursor.getString(_cursorIndexOfAudioBgImg);
        }
        final String _tmpAudio_link;
        if (_cursor.isNull(_cursorIndexOfAudioLink)) {
          _tmpAudio_link = null;
        } else {
          _tmpAudio_link = _cursor.getString(_cursorIndexOfAudioLink);
        }
        final String _tmpAudio_icon_url;
        if (_cursor.isNull(_cursorIndexOfAudioIconUrl)) {
          _tmpAudio_icon_url = null;
        } else {
          _tmpAudio_icon_url = _cursor.getString(_cursorIndexOfAudioIconUrl);
        }
        final String _tmpAudio_cover_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioCoverImgUrl)) {
          _tmpAudio_cover_img_url = null;
        } else {
          _tmpAudio_cover_img_url = _cursor.getString(_cursorIndexOfAudioCoverImgUrl);
        }
        final String _tmpAudio_bg_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioBgImgUrl)) {
          _tmpAudio_bg_img_url = null;
        } else {
          _tmpAudio_bg_img_url = _cursor.getString(_cursorIndexOfAudioBgImgUrl);
        }
        final String _tmpAudio_link_url;
        if (_cursor.isNull(_cursorIndexOfAudioLinkUrl)) {
          _tmpAudio_link_url = null;
        } else {
          _tmpAudio_link_url = _cursor.getString(_cursorIndexOfAudioLinkUrl);
        }
        final String _tmpAudio_banner_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioBannerImgUrl)) {
          _tmpAudio_banner_img_url = null;
        } else {
          _tmpAudio_banner_img_url = _cursor.getString(_cursorIndexOfAudioBannerImgUrl);
        }
        final String _tmpAudio_banner_img;
        if (_cursor.isNull(_cursorIndexOfAudioBannerImg)) {
          _tmpAudio_banner_img = null;
        } else {
          _tmpAudio_banner_img = _cursor.getString(_cursorIndexOfAudioBannerImg);
        }
        final int _tmpPlay_status;
        _tmpPlay_status = _cursor.getInt(_cursorIndexOfPlayStatus);
        final int _tmp_is_collect_h180plus;
        _tmp_is_collect_h180plus = _cursor.getInt(_cursorIndexOfIsCollectH180plus);
        final int _tmp_is_selected;
        _tmp_is_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpAudio_creator_lang;
        if (_cursor.isNull(_cursorIndexOfAudioCreatorLang)) {
          _tmpAudio_creator_lang = null;
        } else {
          _tmpAudio_creator_lang = _cursor.getString(_cursorIndexOfAudioCreatorLang);
        }
        final int _tmpClass_id;
        _tmpClass_id = _cursor.getInt(_cursorIndexOfClassId);
        final String _tmpAudio_creator;
        if (_cursor.isNull(_cursorIndexOfAudioCreator)) {
          _tmpAudio_creator = null;
        } else {
          _tmpAudio_creator = _cursor.getString(_cursorIndexOfAudioCreator);
        }
        final int _tmpMusic_type;
        _tmpMusic_type = _cursor.getInt(_cursorIndexOfMusicType);
        final String _tmpClass_name;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClass_name = null;
        } else {
          _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
        }
        // Once the last row is mapped, the loop ends and the filled list is returned, an empty
        // list when no row is selected.
        _item = new MusicInfoBean(_tmpId,_tmpGroup_id,_tmpGroup_name,_tmp_is_collect,_tmp_is_collect_sleep,_tmpWeight,_tmpPlay_count,_tmpCollect_count,_tmpAudio_name,_tmpAudio_name_lang,_tmpTotal_duration,_tmpAudio_info,_tmpAudio_info_lang,_tmpAudio_icon,_tmpAudio_cover_img,_tmpAudio_bg_img,_tmpAudio_link,_tmpAudio_icon_url,_tmpAudio_cover_img_url,_tmpAudio_bg_img_url,_tmpAudio_link_url,_tmpAudio_banner_img_url,_tmpAudio_banner_img,_tmpPlay_status,_tmp_is_collect_h180plus,_tmp_is_selected,_tmpCreate_time,_tmpAudio_creator_lang,_tmpClass_id,_tmpAudio_creator,_tmpMusic_type,_tmpClass_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData of the music_id values of selected rows. The query does not run here. Room
  // runs the callable on its query executor when the LiveData gains an active observer, and again
  // each time the tracker reports a change to MusicInfoBean.
  @Override
  public LiveData<List<Integer>> getSearchMusicsLiveData() {
    final String _sql = "SELECT music_id FROM MusicInfoBean where is_selected == 1 order by create_time";
    // The query object is acquired once, outside the callable, and reused by every later run for
    // as long as the callable is alive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the MusicInfoBean table is watched, so writes to other tables do not trigger a new run.
    // The false argument means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MusicInfoBean"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        // Each run opens a new cursor on the shared query object. No arguments are bound, so
        // reusing it between runs needs no rebinding.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column is read by position 0, since the SELECT names only music_id.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // The element type is Integer, so a NULL music_id becomes a null entry in the list
            // instead of 0.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query object must stay usable for the
          // next run, so it is not released here.
          _cursor.close();
        }
      }

      // Hands the query object back to Room's pool when the callable is garbage collected. That
      // happens only after nothing refers to the LiveData any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the music_id values of rows with is_collect exactly 1, oldest first, and emits again
  // after each committed change to the table. It pairs with getNewCollectMusics, which returns the
  // full beans for the same filter.
  @Override
  public LiveData<List<Integer>> getNewCollectMusicLiveData() {
    // Same filter and order as getNewCollectMusics, so the ids here match the ids of those beans
    // position by position.
    final String _sql = "SELECT music_id FROM MusicInfoBean where is_collect == 1 order by create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because the tracker watches the whole table, even a write that touches no is_collect value,
    // such as a play_status update, makes this re-run and emit a list equal to the last one.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MusicInfoBean"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is rebuilt from scratch on every run. Observers receive a new list object
          // each time, never a changed old one.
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

      // Releases the shared query object only when the callable is reclaimed, the same lifetime
      // rule as the other LiveData methods.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits full beans for rows that have any of the three collect flags at exactly 1. Example: a
  // row with is_collect 0, is_collect_sleep 1 and is_collect_h180plus 0 is included. A row with
  // all three set appears once, since the WHERE tests each row only once.
  @Override
  public LiveData<List<MusicInfoBean>> getAllCollectMusicLiveData() {
    // The OR joins three equality tests. To drop a row from this list, all three flags must be
    // something other than 1; resetCollectStatus alone clears only the first.
    final String _sql = "SELECT * FROM MusicInfoBean where is_collect == 1 or is_collect_sleep == 1 or is_collect_h180plus == 1 order by create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MusicInfoBean"}, false, new Callable<List<MusicInfoBean>>() {
      @Override
      public List<MusicInfoBean> call() throws Exception {
        // Each re-run maps every matching row into a new bean, so the cost grows with the number
        // of collected rows, not with the size of the change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
          final int _cursorIndexOfIsCollectSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_sleep");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
          final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_count");
          final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name");
          final int _cursorIndexOfAudioNameLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name_lang");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
          final int _cursorIndexOfAudioInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info");
          final int _cursorIndexOfAudioInfoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info_lang");
          final int _cursorIndexOfAudioIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon");
          final int _cursorIndexOfAudioCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img");
          final int _cursorIndexOfAudioBgImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img");
          final int _cursorIndexOfAudioLink = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link");
          final int _cursorIndexOfAudioIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon_url");
          final int _cursorIndexOfAudioCoverImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img_url");
          final int _cursorIndexOfAudioBgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img_url");
          final int _cursorIndexOfAudioLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link_url");
          final int _cursorIndexOfAudioBannerImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img_url");
          final int _cursorIndexOfAudioBannerImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "play_status");
          final int _cursorIndexOfIsCollectH180plus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_h180plus");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfAudioCreatorLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator_lang");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfAudioCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator");
          final int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "music_type");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
          // Sized from the cursor's row count. An empty table or no collected rows yields an empty
          // list, which observers receive as a value, not as null.
          final List<MusicInfoBean> _result = new ArrayList<MusicInfoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MusicInfoBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGroup_id;
            _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
            final String _tmpGroup_name;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroup_name = null;
            } else {
              _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
            }
            final int _tmp_is_collect;
            _tmp_is_collect = _cursor.getInt(_cursorIndexOfIsCollect);
            final int _tmp_is_collect_sleep;
            _tmp_is_collect_sleep = _cursor.getInt(_cursorIndexOfIsCollectSleep);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            final int _tmpPlay_count;
            _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
            final int _tmpCollect_count;
            _tmpCollect_count = _cursor.getInt(_cursorIndexOfCollectCount);
            final String _tmpAudio_name;
            if (_cursor.isNull(_cursorIndexOfAudioName)) {
              _tmpAudio_name = null;
            } else {
              _tmpAudio_name = _cursor.getString(_cursorIndexOfAudioName);
            }
            final String _tmpAudio_name_lang;
            if (_cursor.isNull(_cursorIndexOfAudioNameLang)) {
              _tmpAudio_name_lang = null;
            } else {
              _tmpAudio_name_lang = _cursor.getString(_cursorIndexOfAudioNameLang);
            }
            final int _tmpTotal_duration;
            _tmpTotal_duration = _cursor.getInt(_cursorIndexOfTotalDuration);
            final String _tmpAudio_info;
            if (_cursor.isNull(_cursorIndexOfAudioInfo)) {
              _tmpAudio_info = null;
            } else {
              _tmpAudio_info = _cursor.getString(_cursorIndexOfAudioInfo);
            }
            final String _tmpAudio_info_lang;
            if (_cursor.isNull(_cursorIndexOfAudioInfoLang)) {
              _tmpAudio_info_lang = null;
            } else {
              _tmpAudio_info_lang = _cursor.getString(_cursorIndexOfAudioInfoLang);
            }
            final String _tmpAudio_icon;
            if (_cursor.isNull(_cursorIndexOfAudioIcon)) {
              _tmpAudio_icon = null;
            } else {
              _tmpAudio_icon = _cursor.getString(_cursorIndexOfAudioIcon);
            }
            final String _tmpAudio_cover_img;
            if (_cursor.isNull(_cursorIndexOfAudioCoverImg)) {
              _tmpAudio_cover_img = null;
            } else {
              _tmpAudio_cover_img = _cursor.getString(_cursorIndexOfAudioCoverImg);
            }
            final String _tmpAudio_bg_img;
            if (_cursor.isNull(_cursorIndexOfAudioBgImg)) {
              _tmpAudio_bg_img = null;
            } else {
              _tmpAudio_bg_img = _cursor.getString(_cursorIndexOfAudioBgImg);
            }
            final String _tmpAudio_link;
            if (_cursor.isNull(_cursorIndexOfAudioLink)) {
              _tmpAudio_link = null;
            } else {
              _tmpAudio_link = _cursor.getString(_cursorIndexOfAudioLink);
            }
            final String _tmpAudio_icon_url;
            if (_cursor.isNull(_cursorIndexOfAudioIconUrl)) {
              _tmpAudio_icon_url = null;
            } else {
              _tmpAudio_icon_url = _cursor.getString(_cursorIndexOfAudioIconUrl);
            }
            final String _tmpAudio_cover_img_url;
            if (_cursor.isNull(_cursorIndexOfAudioCoverImgUrl)) {
              _tmpAudio_cover_img_url = null;
            } else {
              _tmpAudio_cover_img_url = _cursor.getString(_cursorIndexOfAudioCoverImgUrl);
            }
            final String _tmpAudio_bg_img_url;
            if (_cursor.isNull(_cursorIndexOfAudioBgImgUrl)) {
              _tmpAudio_bg_img_url = null;
            } else {
              _tmpAudio_bg_img_url = _cursor.getString(_cursorIndexOfAudioBgImgUrl);
            }
            final String _tmpAudio_link_url;
            if (_cursor.isNull(_cursorIndexOfAudioLinkUrl)) {
              _tmpAudio_link_url = null;
            } else {
              _tmpAudio_link_url = _cursor.getString(_cursorIndexOfAudioLinkUrl);
            }
            final String _tmpAudio_banner_img_url;
            if (_cursor.isNull(_cursorIndexOfAudioBannerImgUrl)) {
              _tmpAudio_banner_img_url = null;
            } else {
              _tmpAudio_banner_img_url = _cursor.getString(_cursorIndexOfAudioBannerImgUrl);
            }
            final String _tmpAudio_banner_img;
            if (_cursor.isNull(_cursorIndexOfAudioBannerImg)) {
              _tmpAudio_banner_img = null;
            } else {
              _tmpAudio_banner_img = _cursor.getString(_cursorIndexOfAudioBannerImg);
            }
            final int _tmpPlay_status;
            _tmpPlay_status = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmp_is_collect_h180plus;
            _tmp_is_collect_h180plus = _cursor.getInt(_cursorIndexOfIsCollectH180plus);
            final int _tmp_is_selected;
            _tmp_is_selected = _cursor.getInt(_cursorIndexOfIsSelected);
            final long _tmpCreate_time;
            _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpAudio_creator_lang;
            if (_cursor.isNull(_cursorIndexOfAudioCreatorLang)) {
              _tmpAudio_creator_lang = null;
            } else {
              _tmpAudio_creator_lang = _cursor.getString(_cursorIndexOfAudioCreatorLang);
            }
            final int _tmpClass_id;
            _tmpClass_id = _cursor.getInt(_cursorIndexOfClassId);
            final String _tmpAudio_creator;
            if (_cursor.isNull(_cursorIndexOfAudioCreator)) {
              _tmpAudio_creator = null;
            } else {
              _tmpAudio_creator = _cursor.getString(_cursorIndexOfAudioCreator);
            }
            final int _tmpMusic_type;
            _tmpMusic_type = _cursor.getInt(_cursorIndexOfMusicType);
            final String _tmpClass_name;
            if (_cursor.isNull(_cursorIndexOfClassName)) {
              _tmpClass_name = null;
            } else {
              _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
            }
            // The same 32-argument mapping as the blocking reads. A new column must be added here
            // as well as in every other read method.
            _item = new MusicInfoBean(_tmpId,_tmpGroup_id,_tmpGroup_name,_tmp_is_collect,_tmp_is_collect_sleep,_tmpWeight,_tmpPlay_count,_tmpCollect_count,_tmpAudio_name,_tmpAudio_name_lang,_tmpTotal_duration,_tmpAudio_info,_tmpAudio_info_lang,_tmpAudio_icon,_tmpAudio_cover_img,_tmpAudio_bg_img,_tmpAudio_link,_tmpAudio_icon_url,_tmpAudio_cover_img_url,_tmpAudio_bg_img_url,_tmpAudio_link_url,_tmpAudio_banner_img_url,_tmpAudio_banner_img,_tmpPlay_status,_tmp_is_collect_h180plus,_tmp_is_selected,_tmpCreate_time,_tmpAudio_creator_lang,_tmpClass_id,_tmpAudio_creator,_tmpMusic_type,_tmpClass_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in the other LiveData callables, only the cursor closes per run; the query object
          // lives on for later re-runs.
          _cursor.close();
        }
      }

      // Returns the query object to Room's pool once the callable becomes unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the music_id values of rows whose is_collect_sleep is exactly 1, oldest first.
  // getSleepLikeMusics and getSleepLikeMusicsLiveData return the full beans for the same filter.
  @Override
  public LiveData<List<Integer>> getSleepCollectMusicLiveData() {
    final String _sql = "SELECT music_id FROM MusicInfoBean where is_collect_sleep == 1 order by create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs whenever any write to MusicInfoBean commits, including writes that leave the sleep
    // flag unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MusicInfoBean"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // A NULL music_id is kept as a null element, so the list length always equals the
            // number of matching rows.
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

      // Releases the pooled query object when the callable is collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the music_id values of rows whose is_collect_h180plus is exactly 1, oldest first. It is
  // the observable, ids-only counterpart of getH180PlusLikeMusics.
  @Override
  public LiveData<List<Integer>> getH180PlusCollectMusicLiveData() {
    final String _sql = "SELECT music_id FROM MusicInfoBean where is_collect_h180plus == 1 order by create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like every LiveData here, the first run happens only once the LiveData is observed; nothing
    // is queried while it has no active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MusicInfoBean"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // Keeps NULL ids as null elements, as in the other id lists, instead of turning them
            // into 0.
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

      // Hands the query object back to the pool when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the row whose play_status is exactly 1, or null when there is none. There is no ORDER
  // BY, so if several rows hold 1 at once, which one is emitted depends on SQLite's scan order.
  @Override
  public LiveData<MusicInfoBean> getPlayingMusicLiveData() {
    // Compares with == 1, so a row with play_status 2 is not treated as playing here, even though
    // resetMusicPlayStatus would clear it.
    final String _sql = "SELECT * FROM MusicInfoBean where play_status == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MusicInfoBean"}, false, new Callable<MusicInfoBean>() {
      @Override
      public MusicInfoBean call() throws Exception {
        // Re-runs after any committed change to the table. Calling updateMusicPlayStatus or
        // resetMusicPlayStatus therefore leads to a new emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
          final int _cursorIndexOfIsCollectSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_sleep");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
          final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_count");
          final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name");
          final int _cursorIndexOfAudioNameLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name_lang");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
          final int _cursorIndexOfAudioInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info");
          final int _cursorIndexOfAudioInfoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info_lang");
          final int _cursorIndexOfAudioIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon");
          final int _cursorIndexOfAudioCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img");
          final int _cursorIndexOfAudioBgImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img");
          final int _cursorIndexOfAudioLink = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link");
          final int _cursorIndexOfAudioIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon_url");
          final int _cursorIndexOfAudioCoverImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img_url");
          final int _cursorIndexOfAudioBgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img_url");
          final int _cursorIndexOfAudioLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link_url");
          final int _cursorIndexOfAudioBannerImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img_url");
          final int _cursorIndexOfAudioBannerImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "play_status");
          final int _cursorIndexOfIsCollectH180plus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_h180plus");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfAudioCreatorLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator_lang");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfAudioCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator");
          final int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "music_type");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
          final MusicInfoBean _result;
          // moveToFirst reads only the first matching row and ignores the rest. If no row matches,
          // it returns false and the else branch yields null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGroup_id;
            _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
            final String _tmpGroup_name;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroup_name = null;
            } else {
              _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
            }
            final int _tmp_is_collect;
            _tmp_is_collect = _cursor.getInt(_cursorIndexOfIsCollect);
            final int _tmp_is_collect_sleep;
            _tmp_is_collect_sleep = _cursor.getInt(_cursorIndexOfIsCollectSleep);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            final int _tmpPlay_count;
            _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
            final int _tmpCollect_count;
            _tmpCollect_count = _cursor.getInt(_cursorIndexOfCollectCount);
            final String _tmpAudio_name;
            if (_cursor.isNull(_cursorIndexOfAudioName)) {
              _tmpAudio_name = null;
            } else {
              _tmpAudio_name = _cursor.getString(_cursorIndexOfAudioName);
            }
            final String _tmpAudio_name_lang;
            if (_cursor.isNull(_cursorIndexOfAudioNameLang)) {
              _tmpAudio_name_lang = null;
            } else {
              _tmpAudio_name_lang = _cursor.getString(_cursorIndexOfAudioNameLang);
            }
            final int _tmpTotal_duration;
            _tmpTotal_duration = _cursor.getInt(_cursorIndexOfTotalDuration);
            final String _tmpAudio_info;
            if (_cursor.isNull(_cursorIndexOfAudioInfo)) {
              _tmpAudio_info = null;
            } else {
              _tmpAudio_info = _cursor.getString(_cursorIndexOfAudioInfo);
            }
            final String _tmpAudio_info_lang;
            if (_cursor.isNull(_cursorIndexOfAudioInfoLang)) {
              _tmpAudio_info_lang = null;
            } else {
              _tmpAudio_info_lang = _cursor.getString(_cursorIndexOfAudioInfoLang);
            }
            final String _tmpAudio_icon;
            if (_cursor.isNull(_cursorIndexOfAudioIcon)) {
              _tmpAudio_icon = null;
            } else {
              _tmpAudio_icon = _cursor.getString(_cursorIndexOfAudioIcon);
            }
            final String _tmpAudio_cover_img;
            if (_cursor.isNull(_cursorIndexOfAudioCoverImg)) {
              _tmpAudio_cover_img = null;
            } else {
              _tmpAudio_cover_img = _cursor.getString(_cursorIndexOfAudioCoverImg);
            }
            final String _tmpAudio_bg_img;
            if (_cursor.isNull(_cursorIndexOfAudioBgImg)) {
              _tmpAudio_bg_img = null;
            } else {
              _tmpAudio_bg_img = _cursor.getString(_cursorIndexOfAudioBgImg);
            }
            final String _tmpAudio_link;
            if (_cursor.isNull(_cursorIndexOfAudioLink)) {
              _tmpAudio_link = null;
            } else {
              _tmpAudio_link = _cursor.getString(_cursorIndexOfAudioLink);
            }
            final String _tmpAudio_icon_url;
            if (_cursor.isNull(_cursorIndexOfAudioIconUrl)) {
              _tmpAudio_icon_url = null;
            } else {
              _tmpAudio_icon_url = _cursor.getString(_cursorIndexOfAudioIconUrl);
            }
            final String _tmpAudio_cover_img_url;
            if (_cursor.isNull(_cursorIndexOfAudioCoverImgUrl)) {
              _tmpAudio_cover_img_url = null;
            } else {
              _tmpAudio_cover_img_url = _cursor.getString(_cursorIndexOfAudioCoverImgUrl);
            }
            final String _tmpAudio_bg_img_url;
            if (_cursor.isNull(_cursorIndexOfAudioBgImgUrl)) {
              _tmpAudio_bg_img_url = null;
            } else {
              _tmpAudio_bg_img_url = _cursor.getString(_cursorIndexOfAudioBgImgUrl);
            }
            final String _tmpAudio_link_url;
            if (_cursor.isNull(_cursorIndexOfAudioLinkUrl)) {
              _tmpAudio_link_url = null;
            } else {
              _tmpAudio_link_url = _cursor.getString(_cursorIndexOfAudioLinkUrl);
            }
            final String _tmpAudio_banner_img_url;
            if (_cursor.isNull(_cursorIndexOfAudioBannerImgUrl)) {
              _tmpAudio_banner_img_url = null;
            } else {
              _tmpAudio_banner_img_url = _cursor.getString(_cursorIndexOfAudioBannerImgUrl);
            }
            final String _tmpAudio_banner_img;
            if (_cursor.isNull(_cursorIndexOfAudioBannerImg)) {
              _tmpAudio_banner_img = null;
            } else {
              _tmpAudio_banner_img = _cursor.getString(_cursorIndexOfAudioBannerImg);
            }
            final int _tmpPlay_status;
            _tmpPlay_status = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmp_is_collect_h180plus;
            _tmp_is_collect_h180plus = _cursor.getInt(_cursorIndexOfIsCollectH180plus);
            final int _tmp_is_selected;
            _tmp_is_selected = _cursor.getInt(_cursorIndexOfIsSelected);
            final long _tmpCreate_time;
            _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpAudio_creator_lang;
            if (_cursor.isNull(_cursorIndexOfAudioCreatorLang)) {
              _tmpAudio_creator_lang = null;
            } else {
              _tmpAudio_creator_lang = _cursor.getString(_cursorIndexOfAudioCreatorLang);
            }
            final int _tmpClass_id;
            _tmpClass_id = _cursor.getInt(_cursorIndexOfClassId);
            final String _tmpAudio_creator;
            if (_cursor.isNull(_cursorIndexOfAudioCreator)) {
              _tmpAudio_creator = null;
            } else {
              _tmpAudio_creator = _cursor.getString(_cursorIndexOfAudioCreator);
            }
            final int _tmpMusic_type;
            _tmpMusic_type = _cursor.getInt(_cursorIndexOfMusicType);
            final String _tmpClass_name;
            if (_cursor.isNull(_cursorIndexOfClassName)) {
              _tmpClass_name = null;
            } else {
              _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
            }
            _result = new MusicInfoBean(_tmpId,_tmpGroup_id,_tmpGroup_name,_tmp_is_collect,_tmp_is_collect_sleep,_tmpWeight,_tmpPlay_count,_tmpCollect_count,_tmpAudio_name,_tmpAudio_name_lang,_tmpTotal_duration,_tmpAudio_info,_tmpAudio_info_lang,_tmpAudio_icon,_tmpAudio_cover_img,_tmpAudio_bg_img,_tmpAudio_link,_tmpAudio_icon_url,_tmpAudio_cover_img_url,_tmpAudio_bg_img_url,_tmpAudio_link_url,_tmpAudio_banner_img_url,_tmpAudio_banner_img,_tmpPlay_status,_tmp_is_collect_h180plus,_tmp_is_selected,_tmpCreate_time,_tmpAudio_creator_lang,_tmpClass_id,_tmpAudio_creator,_tmpMusic_type,_tmpClass_name);
          } else {
            // Observers receive null when nothing is playing, for example right after
            // resetMusicPlayStatus commits, so they must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps the query object until the callable is collected, then returns it to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable form of getSleepLikeMusics: the same filter and order, with full beans, recomputed
  // after each committed change to MusicInfoBean.
  @Override
  public LiveData<List<MusicInfoBean>> getSleepLikeMusicsLiveData() {
    // The same SQL text as getSleepLikeMusics, so a change to one filter should be made in both to
    // keep them in step.
    final String _sql = "SELECT * FROM MusicInfoBean where is_collect_sleep == 1 order by create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MusicInfoBean"}, false, new Callable<List<MusicInfoBean>>() {
      @Override
      public List<MusicInfoBean> call() throws Exception {
        // Runs on Room's background executor, not on the observer's thread. The result is then
        // posted to the LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
          final int _cursorIndexOfIsCollectSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_sleep");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
          final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_count");
          final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name");
          final int _cursorIndexOfAudioNameLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name_lang");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
          final int _cursorIndexOfAudioInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info");
          final int _cursorIndexOfAudioInfoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info_lang");
          final int _cursorIndexOfAudioIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon");
          final int _cursorIndexOfAudioCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img");
          final int _cursorIndexOfAudioBgImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img");
          final int _cursorIndexOfAudioLink = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link");
          final int _cursorIndexOfAudioIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon_url");
          final int _cursorIndexOfAudioCoverImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img_url");
          final int _cursorIndexOfAudioBgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img_url");
          final int _cursorIndexOfAudioLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link_url");
          final int _cursorIndexOfAudioBannerImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img_url");
          final int _cursorIndexOfAudioBannerImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "play_status");
          final int _cursorIndexOfIsCollectH180plus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_h180plus");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfAudioCreatorLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator_lang");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfAudioCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator");
          final int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "music_type");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
          // A new list on every run. Beans from an earlier emission are never changed by a later
          // one.
          final List<MusicInfoBean> _result = new ArrayList<MusicInfoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MusicInfoBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGroup_id;
            _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
            final String _tmpGroup_name;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroup_name = null;
            } else {
              _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
            }
            final int _tmp_is_collect;
            _tmp_is_collect = _cursor.getInt(_cursorIndexOfIsCollect);
            final int _tmp_is_collect_sleep;
            _tmp_is_collect_sleep = _cursor.getInt(_cursorIndexOfIsCollectSleep);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            final int _tmpPlay_count;
            _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
            final int _tmpCollect_count;
            _tmpCollect_count = _cursor.getInt(_cursorIndexOfCollectCount);
            final String _tmpAudio_name;
            if (_cursor.isNull(_cursorIndexOfAudioName)) {
              _tmpAudio_name = null;
            } else {
              _tmpAudio_name = _cursor.getString(_cursorIndexOfAudioName);
            }
            final String _tmpAudio_name_lang;
            if (_cursor.isNull(_cursorIndexOfAudioNameLang)) {
              _tmpAudio_name_lang = null;
            } else {
              _tmpAudio_name_lang = _cursor.getString(_cursorIndexOfAudioNameLang);
            }
            final int _tmpTotal_duration;
            _tmpTotal_duration = _cursor.getInt(_cursorIndexOfTotalDuration);
            final String _tmpAudio_info;
            if (_cursor.isNull(_cursorIndexOfAudioInfo)) {
              _tmpAudio_info = null;
            } else {
              _tmpAudio_info = _cursor.getString(_cursorIndexOfAudioInfo);
            }
            final String _tmpAudio_info_lang;
            if (_cursor.isNull(_cursorIndexOfAudioInfoLang)) {
              _tmpAudio_info_lang = null;
            } else {
              _tmpAudio_info_lang = _cursor.getString(_cursorIndexOfAudioInfoLang);
            }
            final String _tmpAudio_icon;
            if (_cursor.isNull(_cursorIndexOfAudioIcon)) {
              _tmpAudio_icon = null;
            } else {
              _tmpAudio_icon = _cursor.getString(_cursorIndexOfAudioIcon);
            }
            final String _tmpAudio_cover_img;
            if (_cursor.isNull(_cursorIndexOfAudioCoverImg)) {
              _tmpAudio_cover_img = null;
            } else {
              _tmpAudio_cover_img = _cursor.getString(_cursorIndexOfAudioCoverImg);
            }
            final String _tmpAudio_bg_img;
            if (_cursor.isNull(_cursorIndexOfAudioBgImg)) {
              _tmpAudio_bg_img = null;
            } else {
              _tmpAudio_bg_img = _cursor.getString(_cursorIndexOfAudioBgImg);
            }
            final String _tmpAudio_link;
            if (_cursor.isNull(_cursorIndexOfAudioLink)) {
              _tmpAudio_link = null;
            } else {
              _tmpAudio_link = _cursor.getString(_cursorIndexOfAudioLink);
            }
            final String _tmpAudio_icon_url;
            if (_cursor.isNull(_cursorIndexOfAudioIconUrl)) {
              _tmpAudio_icon_url = null;
            } else {
              _tmpAudio_icon_url = _cursor.getString(_cursorIndexOfAudioIconUrl);
            }
            final String _tmpAudio_cover_img_url;
            if (_cursor.isNull(_cursorIndexOfAudioCoverImgUrl)) {
              _tmpAudio_cover_img_url = null;
            } else {
              _tmpAudio_cover_img_url = _cursor.getString(_cursorIndexOfAudioCoverImgUrl);
            }
            final String _tmpAudio_bg_img_url;
            if (_cursor.isNull(_cursorIndexOfAudioBgImgUrl)) {
              _tmpAudio_bg_img_url = null;
            } else {
              _tmpAudio_bg_img_url = _cursor.getString(_cursorIndexOfAudioBgImgUrl);
            }
            final String _tmpAudio_link_url;
            if (_cursor.isNull(_cursorIndexOfAudioLinkUrl)) {
              _tmpAudio_link_url = null;
            } else {
              _tmpAudio_link_url = _cursor.getString(_cursorIndexOfAudioLinkUrl);
            }
            final String _tmpAudio_banner_img_url;
            if (_cursor.isNull(_cursorIndexOfAudioBannerImgUrl)) {
              _tmpAudio_banner_img_url = null;
            } else {
              _tmpAudio_banner_img_url = _cursor.getString(_cursorIndexOfAudioBannerImgUrl);
            }
            final String _tmpAudio_banner_img;
            if (_cursor.isNull(_cursorIndexOfAudioBannerImg)) {
              _tmpAudio_banner_img = null;
            } else {
              _tmpAudio_banner_img = _cursor.getString(_cursorIndexOfAudioBannerImg);
            }
            final int _tmpPlay_status;
            _tmpPlay_status = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmp_is_collect_h180plus;
            _tmp_is_collect_h180plus = _cursor.getInt(_cursorIndexOfIsCollectH180plus);
            final int _tmp_is_selected;
            _tmp_is_selected = _cursor.getInt(_cursorIndexOfIsSelected);
            final long _tmpCreate_time;
            _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpAudio_creator_lang;
            if (_cursor.isNull(_cursorIndexOfAudioCreatorLang)) {
              _tmpAudio_creator_lang = null;
            } else {
              _tmpAudio_creator_lang = _cursor.getString(_cursorIndexOfAudioCreatorLang);
            }
            final int _tmpClass_id;
            _tmpClass_id = _cursor.getInt(_cursorIndexOfClassId);
            final String _tmpAudio_creator;
            if (_cursor.isNull(_cursorIndexOfAudioCreator)) {
              _tmpAudio_creator = null;
            } else {
              _tmpAudio_creator = _cursor.getString(_cursorIndexOfAudioCreator);
            }
            final int _tmpMusic_type;
            _tmpMusic_type = _cursor.getInt(_cursorIndexOfMusicType);
            final String _tmpClass_name;
            if (_cursor.isNull(_cursorIndexOfClassName)) {
              _tmpClass_name = null;
            } else {
              _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
            }
            // Maps each row exactly as the blocking reads do: 32 positional constructor arguments
            // in insert-column order.
            _item = new MusicInfoBean(_tmpId,_tmpGroup_id,_tmpGroup_name,_tmp_is_collect,_tmp_is_collect_sleep,_tmpWeight,_tmpPlay_count,_tmpCollect_count,_tmpAudio_name,_tmpAudio_name_lang,_tmpTotal_duration,_tmpAudio_info,_tmpAudio_info_lang,_tmpAudio_icon,_tmpAudio_cover_img,_tmpAudio_bg_img,_tmpAudio_link,_tmpAudio_icon_url,_tmpAudio_cover_img_url,_tmpAudio_bg_img_url,_tmpAudio_link_url,_tmpAudio_banner_img_url,_tmpAudio_banner_img,_tmpPlay_status,_tmp_is_collect_h180plus,_tmp_is_selected,_tmpCreate_time,_tmpAudio_creator_lang,_tmpClass_id,_tmpAudio_creator,_tmpMusic_type,_tmpClass_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query object when the callable is reclaimed, as in the other LiveData
      // methods.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the stored is_collect_h180plus value for one music_id. A missing row also returns 0,
  // so "not stored" and "stored as 0" look the same. Example: an id with no row returns 0, and a
  // row updated to 1 returns 1.
  @Override
  public int getH180PlusLikeStatus(int musicId) {
    final String _sql = "SELECT is_collect_h180plus FROM MusicInfoBean where music_id = ?";
    // The pooled query is sized for exactly 1 argument, the music_id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long at index 1 before the query runs.
    _statement.bindLong(_argIndex, musicId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row is read. If several rows shared the id, the first one SQLite returns
      // decides the result.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column. getInt returns the raw stored value, whatever
        // number it holds.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the full bean for one music_id and returns null when no row matches. The caller must
  // check for null before using the result.
  @Override
  public MusicInfoBean getMusicInfoByMusicId(int musicId) {
    final String _sql = "SELECT * FROM MusicInfoBean where music_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id at index 1, then runs a blocking query on the calling thread.
    _statement.bindLong(_argIndex, musicId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
      final int _cursorIndexOfIsCollectSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_sleep");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_count");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name");
      final int _cursorIndexOfAudioNameLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name_lang");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
      final int _cursorIndexOfAudioInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info");
      final int _cursorIndexOfAudioInfoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info_lang");
      final int _cursorIndexOfAudioIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon");
      final int _cursorIndexOfAudioCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img");
      final int _cursorIndexOfAudioBgImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img");
      final int _cursorIndexOfAudioLink = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link");
      final int _cursorIndexOfAudioIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon_url");
      final int _cursorIndexOfAudioCoverImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img_url");
      final int _cursorIndexOfAudioBgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img_url");
      final int _cursorIndexOfAudioLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link_url");
      final int _cursorIndexOfAudioBannerImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img_url");
      final int _cursorIndexOfAudioBannerImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "play_status");
      final int _cursorIndexOfIsCollectH180plus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_h180plus");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfAudioCreatorLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator_lang");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfAudioCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator");
      final int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "music_type");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final MusicInfoBean _result;
      // Only the first matching row is mapped. If no row matches, moveToFirst returns false and
      // the else branch returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGroup_id;
        _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroup_name;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroup_name = null;
        } else {
          _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        }
        final int _tmp_is_collect;
        _tmp_is_collect = _cursor.getInt(_cursorIndexOfIsCollect);
        final int _tmp_is_collect_sleep;
        _tmp_is_collect_sleep = _cursor.getInt(_cursorIndexOfIsCollectSleep);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpPlay_count;
        _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
        final int _tmpCollect_count;
        _tmpCollect_count = _cursor.getInt(_cursorIndexOfCollectCount);
        final String _tmpAudio_name;
        if (_cursor.isNull(_cursorIndexOfAudioName)) {
          _tmpAudio_name = null;
        } else {
          _tmpAudio_name = _cursor.getString(_cursorIndexOfAudioName);
        }
        final String _tmpAudio_name_lang;
        if (_cursor.isNull(_cursorIndexOfAudioNameLang)) {
          _tmpAudio_name_lang = null;
        } else {
          _tmpAudio_name_lang = _cursor.getString(_cursorIndexOfAudioNameLang);
        }
        final int _tmpTotal_duration;
        _tmpTotal_duration = _cursor.getInt(_cursorIndexOfTotalDuration);
        final String _tmpAudio_info;
        if (_cursor.isNull(_cursorIndexOfAudioInfo)) {
          _tmpAudio_info = null;
        } else {
          _tmpAudio_info = _cursor.getString(_cursorIndexOfAudioInfo);
        }
        final String _tmpAudio_info_lang;
        if (_cursor.isNull(_cursorIndexOfAudioInfoLang)) {
          _tmpAudio_info_lang = null;
        } else {
          _tmpAudio_info_lang = _cursor.getString(_cursorIndexOfAudioInfoLang);
        }
        final String _tmpAudio_icon;
        if (_cursor.isNull(_cursorIndexOfAudioIcon)) {
          _tmpAudio_icon = null;
        } else {
          _tmpAudio_icon = _cursor.getString(_cursorIndexOfAudioIcon);
        }
        final String _tmpAudio_cover_img;
        if (_cursor.isNull(_cursorIndexOfAudioCoverImg)) {
          _tmpAudio_cover_img = null;
        } else {
          _tmpAudio_cover_img = _cursor.getString(_cursorIndexOfAudioCoverImg);
        }
        final String _tmpAudio_bg_img;
        if (_cursor.isNull(_cursorIndexOfAudioBgImg)) {
          _tmpAudio_bg_img = null;
        } else {
          _tmpAudio_bg_img = _cursor.getString(_cursorIndexOfAudioBgImg);
        }
        final String _tmpAudio_link;
        if (_cursor.isNull(_cursorIndexOfAudioLink)) {
          _tmpAudio_link = null;
        } else {
          _tmpAudio_link = _cursor.getString(_cursorIndexOfAudioLink);
        }
        final String _tmpAudio_icon_url;
        if (_cursor.isNull(_cursorIndexOfAudioIconUrl)) {
          _tmpAudio_icon_url = null;
        } else {
          _tmpAudio_icon_url = _cursor.getString(_cursorIndexOfAudioIconUrl);
        }
        final String _tmpAudio_cover_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioCoverImgUrl)) {
          _tmpAudio_cover_img_url = null;
        } else {
          _tmpAudio_cover_img_url = _cursor.getString(_cursorIndexOfAudioCoverImgUrl);
        }
        final String _tmpAudio_bg_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioBgImgUrl)) {
          _tmpAudio_bg_img_url = null;
        } else {
          _tmpAudio_bg_img_url = _cursor.getString(_cursorIndexOfAudioBgImgUrl);
        }
        final String _tmpAudio_link_url;
        if (_cursor.isNull(_cursorIndexOfAudioLinkUrl)) {
          _tmpAudio_link_url = null;
        } else {
          _tmpAudio_link_url = _cursor.getString(_cursorIndexOfAudioLinkUrl);
        }
        final String _tmpAudio_banner_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioBannerImgUrl)) {
          _tmpAudio_banner_img_url = null;
        } else {
          _tmpAudio_banner_img_url = _cursor.getString(_cursorIndexOfAudioBannerImgUrl);
        }
        final String _tmpAudio_banner_img;
        if (_cursor.isNull(_cursorIndexOfAudioBannerImg)) {
          _tmpAudio_banner_img = null;
        } else {
          _tmpAudio_banner_img = _cursor.getString(_cursorIndexOfAudioBannerImg);
        }
        final int _tmpPlay_status;
        _tmpPlay_status = _cursor.getInt(_cursorIndexOfPlayStatus);
        final int _tmp_is_collect_h180plus;
        _tmp_is_collect_h180plus = _cursor.getInt(_cursorIndexOfIsCollectH180plus);
        final int _tmp_is_selected;
        _tmp_is_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpAudio_creator_lang;
        if (_cursor.isNull(_cursorIndexOfAudioCreatorLang)) {
          _tmpAudio_creator_lang = null;
        } else {
          _tmpAudio_creator_lang = _cursor.getString(_cursorIndexOfAudioCreatorLang);
        }
        final int _tmpClass_id;
        _tmpClass_id = _cursor.getInt(_cursorIndexOfClassId);
        final String _tmpAudio_creator;
        if (_cursor.isNull(_cursorIndexOfAudioCreator)) {
          _tmpAudio_creator = null;
        } else {
          _tmpAudio_creator = _cursor.getString(_cursorIndexOfAudioCreator);
        }
        final int _tmpMusic_type;
        _tmpMusic_type = _cursor.getInt(_cursorIndexOfMusicType);
        final String _tmpClass_name;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClass_name = null;
        } else {
          _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
        }
        _result = new MusicInfoBean(_tmpId,_tmpGroup_id,_tmpGroup_name,_tmp_is_collect,_tmp_is_collect_sleep,_tmpWeight,_tmpPlay_count,_tmpCollect_count,_tmpAudio_name,_tmpAudio_name_lang,_tmpTotal_duration,_tmpAudio_info,_tmpAudio_info_lang,_tmpAudio_icon,_tmpAudio_cover_img,_tmpAudio_bg_img,_tmpAudio_link,_tmpAudio_icon_url,_tmpAudio_cover_img_url,_tmpAudio_bg_img_url,_tmpAudio_link_url,_tmpAudio_banner_img_url,_tmpAudio_banner_img,_tmpPlay_status,_tmp_is_collect_h180plus,_tmp_is_selected,_tmpCreate_time,_tmpAudio_creator_lang,_tmpClass_id,_tmpAudio_creator,_tmpMusic_type,_tmpClass_name);
      } else {
        // The null result for a missing id comes from here, not from an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns full beans for every stored row whose music_id is in the given list, sorted by
  // create_time, not by the list's order. Ids with no row are skipped, and an id listed twice
  // still yields its row once. A null list throws at size() before any SQL runs.
  @Override
  public List<MusicInfoBean> getMusicsOrderByTimeByMusicIds(List<Integer> musicIds) {
    // The SQL is built per call, because the number of placeholders in the IN list depends on how
    // many ids are passed.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MusicInfoBean where music_id in (");
    final int _inputSize = musicIds.size();
    // Appends one comma-separated '?' per id. Example: three ids give "in (?,?,?)". Zero ids add
    // nothing, leaving "in ()", which SQLite treats as matching no row, so an empty list comes
    // back. Each id takes one bound parameter, so the SQLite parameter limit caps how many ids one
    // call can take.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" order by create_time");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the id count, because the query text holds no other placeholder.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order to indexes 1, 2, 3 and so on. A null element is bound as SQL
    // NULL, which never equals any music_id, so it matches nothing.
    for (Integer _item : musicIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // The index advances for null and non-null elements alike, keeping each id on its own
      // placeholder.
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after every placeholder has been bound. The blocking call returns once
    // the cursor is open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
      final int _cursorIndexOfIsCollectSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_sleep");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_count");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name");
      final int _cursorIndexOfAudioNameLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name_lang");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
      final int _cursorIndexOfAudioInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info");
      final int _cursorIndexOfAudioInfoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info_lang");
      final int _cursorIndexOfAudioIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon");
      final int _cursorIndexOfAudioCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img");
      final int _cursorIndexOfAudioBgImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img");
      final int _cursorIndexOfAudioLink = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link");
      final int _cursorIndexOfAudioIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon_url");
      final int _cursorIndexOfAudioCoverImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img_url");
      final int _cursorIndexOfAudioBgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img_url");
      final int _cursorIndexOfAudioLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link_url");
      final int _cursorIndexOfAudioBannerImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img_url");
      final int _cursorIndexOfAudioBannerImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "play_status");
      final int _cursorIndexOfIsCollectH180plus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_h180plus");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfAudioCreatorLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator_lang");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfAudioCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator");
      final int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "music_type");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      // Sized from the number of matching rows, which can be smaller than musicIds.size() when
      // some ids are missing.
      final List<MusicInfoBean> _result = new ArrayList<MusicInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable of the bind loop above.
        final MusicInfoBean _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGroup_id;
        _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroup_name;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroup_name = null;
        } else {
          _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        }
        final int _tmp_is_collect;
        _tmp_is_collect = _cursor.getInt(_cursorIndexOfIsCollect);
        final int _tmp_is_collect_sleep;
        _tmp_is_collect_sleep = _cursor.getInt(_cursorIndexOfIsCollectSleep);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpPlay_count;
        _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
        final int _tmpCollect_count;
        _tmpCollect_count = _cursor.getInt(_cursorIndexOfCollectCount);
        final String _tmpAudio_name;
        if (_cursor.isNull(_cursorIndexOfAudioName)) {
          _tmpAudio_name = null;
        } else {
          _tmpAudio_name = _cursor.getString(_cursorIndexOfAudioName);
        }
        final String _tmpAudio_name_lang;
        if (_cursor.isNull(_cursorIndexOfAudioNameLang)) {
          _tmpAudio_name_lang = null;
        } else {
          _tmpAudio_name_lang = _cursor.getString(_cursorIndexOfAudioNameLang);
        }
        final int _tmpTotal_duration;
        _tmpTotal_duration = _cursor.getInt(_cursorIndexOfTotalDuration);
        final String _tmpAudio_info;
        if (_cursor.isNull(_cursorIndexOfAudioInfo)) {
          _tmpAudio_info = null;
        } else {
          _tmpAudio_info = _cursor.getString(_cursorIndexOfAudioInfo);
        }
        final String _tmpAudio_info_lang;
        if (_cursor.isNull(_cursorIndexOfAudioInfoLang)) {
          _tmpAudio_info_lang = null;
        } else {
          _tmpAudio_info_lang = _cursor.getString(_cursorIndexOfAudioInfoLang);
        }
        final String _tmpAudio_icon;
        if (_cursor.isNull(_cursorIndexOfAudioIcon)) {
          _tmpAudio_icon = null;
        } else {
          _tmpAudio_icon = _cursor.getString(_cursorIndexOfAudioIcon);
        }
        final String _tmpAudio_cover_img;
        if (_cursor.isNull(_cursorIndexOfAudioCoverImg)) {
          _tmpAudio_cover_img = null;
        } else {
          _tmpAudio_cover_img = _cursor.getString(_cursorIndexOfAudioCoverImg);
        }
        final String _tmpAudio_bg_img;
        if (_cursor.isNull(_cursorIndexOfAudioBgImg)) {
          _tmpAudio_bg_img = null;
        } else {
          _tmpAudio_bg_img = _cursor.getString(_cursorIndexOfAudioBgImg);
        }
        final String _tmpAudio_link;
        if (_cursor.isNull(_cursorIndexOfAudioLink)) {
          _tmpAudio_link = null;
        } else {
          _tmpAudio_link = _cursor.getString(_cursorIndexOfAudioLink);
        }
        final String _tmpAudio_icon_url;
        if (_cursor.isNull(_cursorIndexOfAudioIconUrl)) {
          _tmpAudio_icon_url = null;
        } else {
          _tmpAudio_icon_url = _cursor.getString(_cursorIndexOfAudioIconUrl);
        }
        final String _tmpAudio_cover_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioCoverImgUrl)) {
          _tmpAudio_cover_img_url = null;
        } else {
          _tmpAudio_cover_img_url = _cursor.getString(_cursorIndexOfAudioCoverImgUrl);
        }
        final String _tmpAudio_bg_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioBgImgUrl)) {
          _tmpAudio_bg_img_url = null;
        } else {
          _tmpAudio_bg_img_url = _cursor.getString(_cursorIndexOfAudioBgImgUrl);
        }
        final String _tmpAudio_link_url;
        if (_cursor.isNull(_cursorIndexOfAudioLinkUrl)) {
          _tmpAudio_link_url = null;
        } else {
          _tmpAudio_link_url = _cursor.getString(_cursorIndexOfAudioLinkUrl);
        }
        final String _tmpAudio_banner_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioBannerImgUrl)) {
          _tmpAudio_banner_img_url = null;
        } else {
          _tmpAudio_banner_img_url = _cursor.getString(_cursorIndexOfAudioBannerImgUrl);
        }
        final String _tmpAudio_banner_img;
        if (_cursor.isNull(_cursorIndexOfAudioBannerImg)) {
          _tmpAudio_banner_img = null;
        } else {
          _tmpAudio_banner_img = _cursor.getString(_cursorIndexOfAudioBannerImg);
        }
        final int _tmpPlay_status;
        _tmpPlay_status = _cursor.getInt(_cursorIndexOfPlayStatus);
        final int _tmp_is_collect_h180plus;
        _tmp_is_collect_h180plus = _cursor.getInt(_cursorIndexOfIsCollectH180plus);
        final int _tmp_is_selected;
        _tmp_is_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpAudio_creator_lang;
        if (_cursor.isNull(_cursorIndexOfAudioCreatorLang)) {
          _tmpAudio_creator_lang = null;
        } else {
          _tmpAudio_creator_lang = _cursor.getString(_cursorIndexOfAudioCreatorLang);
        }
        final int _tmpClass_id;
        _tmpClass_id = _cursor.getInt(_cursorIndexOfClassId);
        final String _tmpAudio_creator;
        if (_cursor.isNull(_cursorIndexOfAudioCreator)) {
          _tmpAudio_creator = null;
        } else {
          _tmpAudio_creator = _cursor.getString(_cursorIndexOfAudioCreator);
        }
        final int _tmpMusic_type;
        _tmpMusic_type = _cursor.getInt(_cursorIndexOfMusicType);
        final String _tmpClass_name;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClass_name = null;
        } else {
          _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
        }
        _item_1 = new MusicInfoBean(_tmpId,_tmpGroup_id,_tmpGroup_name,_tmp_is_collect,_tmp_is_collect_sleep,_tmpWeight,_tmpPlay_count,_tmpCollect_count,_tmpAudio_name,_tmpAudio_name_lang,_tmpTotal_duration,_tmpAudio_info,_tmpAudio_info_lang,_tmpAudio_icon,_tmpAudio_cover_img,_tmpAudio_bg_img,_tmpAudio_link,_tmpAudio_icon_url,_tmpAudio_cover_img_url,_tmpAudio_bg_img_url,_tmpAudio_link_url,_tmpAudio_banner_img_url,_tmpAudio_banner_img,_tmpPlay_status,_tmp_is_collect_h180plus,_tmp_is_selected,_tmpCreate_time,_tmpAudio_creator_lang,_tmpClass_id,_tmpAudio_creator,_tmpMusic_type,_tmpClass_name);
        _result.add(_item_1);
      }
      // Returns rows in create_time order. A caller that needs the input order must reorder them
      // by music_id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row of the given group_id with the smallest create_time, or null if the group has
  // no rows. When several rows share that smallest create_time, which one comes back is not fixed
  // by the SQL.
  @Override
  public MusicInfoBean getMusicInfoTop1ByAlbumId(int albumId) {
    // The parameter is named albumId but is compared with group_id. LIMIT 1 keeps SQLite from
    // returning more than the first row in create_time order.
    final String _sql = "SELECT * FROM MusicInfoBean where group_id = ? order by create_time limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder at index 1 takes the group id.
    _statement.bindLong(_argIndex, albumId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
      final int _cursorIndexOfIsCollectSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_sleep");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_count");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name");
      final int _cursorIndexOfAudioNameLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name_lang");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "total_duration");
      final int _cursorIndexOfAudioInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info");
      final int _cursorIndexOfAudioInfoLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_info_lang");
      final int _cursorIndexOfAudioIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon");
      final int _cursorIndexOfAudioCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img");
      final int _cursorIndexOfAudioBgImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img");
      final int _cursorIndexOfAudioLink = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link");
      final int _cursorIndexOfAudioIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_icon_url");
      final int _cursorIndexOfAudioCoverImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_cover_img_url");
      final int _cursorIndexOfAudioBgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_bg_img_url");
      final int _cursorIndexOfAudioLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link_url");
      final int _cursorIndexOfAudioBannerImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img_url");
      final int _cursorIndexOfAudioBannerImg = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_banner_img");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "play_status");
      final int _cursorIndexOfIsCollectH180plus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_h180plus");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfAudioCreatorLang = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator_lang");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfAudioCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_creator");
      final int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "music_type");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final MusicInfoBean _result;
      // With LIMIT 1 the cursor holds at most one row. moveToFirst returning false means the group
      // has no rows.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGroup_id;
        _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroup_name;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroup_name = null;
        } else {
          _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        }
        final int _tmp_is_collect;
        _tmp_is_collect = _cursor.getInt(_cursorIndexOfIsCollect);
        final int _tmp_is_collect_sleep;
        _tmp_is_collect_sleep = _cursor.getInt(_cursorIndexOfIsCollectSleep);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final int _tmpPlay_count;
        _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
        final int _tmpCollect_count;
        _tmpCollect_count = _cursor.getInt(_cursorIndexOfCollectCount);
        final String _tmpAudio_name;
        if (_cursor.isNull(_cursorIndexOfAudioName)) {
          _tmpAudio_name = null;
        } else {
          _tmpAudio_name = _cursor.getString(_cursorIndexOfAudioName);
        }
        final String _tmpAudio_name_lang;
        if (_cursor.isNull(_cursorIndexOfAudioNameLang)) {
          _tmpAudio_name_lang = null;
        } else {
          _tmpAudio_name_lang = _cursor.getString(_cursorIndexOfAudioNameLang);
        }
        final int _tmpTotal_duration;
        _tmpTotal_duration = _cursor.getInt(_cursorIndexOfTotalDuration);
        final String _tmpAudio_info;
        if (_cursor.isNull(_cursorIndexOfAudioInfo)) {
          _tmpAudio_info = null;
        } else {
          _tmpAudio_info = _cursor.getString(_cursorIndexOfAudioInfo);
        }
        final String _tmpAudio_info_lang;
        if (_cursor.isNull(_cursorIndexOfAudioInfoLang)) {
          _tmpAudio_info_lang = null;
        } else {
          _tmpAudio_info_lang = _cursor.getString(_cursorIndexOfAudioInfoLang);
        }
        final String _tmpAudio_icon;
        if (_cursor.isNull(_cursorIndexOfAudioIcon)) {
          _tmpAudio_icon = null;
        } else {
          _tmpAudio_icon = _cursor.getString(_cursorIndexOfAudioIcon);
        }
        final String _tmpAudio_cover_img;
        if (_cursor.isNull(_cursorIndexOfAudioCoverImg)) {
          _tmpAudio_cover_img = null;
        } else {
          _tmpAudio_cover_img = _cursor.getString(_cursorIndexOfAudioCoverImg);
        }
        final String _tmpAudio_bg_img;
        if (_cursor.isNull(_cursorIndexOfAudioBgImg)) {
          _tmpAudio_bg_img = null;
        } else {
          _tmpAudio_bg_img = _cursor.getString(_cursorIndexOfAudioBgImg);
        }
        final String _tmpAudio_link;
        if (_cursor.isNull(_cursorIndexOfAudioLink)) {
          _tmpAudio_link = null;
        } else {
          _tmpAudio_link = _cursor.getString(_cursorIndexOfAudioLink);
        }
        final String _tmpAudio_icon_url;
        if (_cursor.isNull(_cursorIndexOfAudioIconUrl)) {
          _tmpAudio_icon_url = null;
        } else {
          _tmpAudio_icon_url = _cursor.getString(_cursorIndexOfAudioIconUrl);
        }
        final String _tmpAudio_cover_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioCoverImgUrl)) {
          _tmpAudio_cover_img_url = null;
        } else {
          _tmpAudio_cover_img_url = _cursor.getString(_cursorIndexOfAudioCoverImgUrl);
        }
        final String _tmpAudio_bg_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioBgImgUrl)) {
          _tmpAudio_bg_img_url = null;
        } else {
          _tmpAudio_bg_img_url = _cursor.getString(_cursorIndexOfAudioBgImgUrl);
        }
        final String _tmpAudio_link_url;
        if (_cursor.isNull(_cursorIndexOfAudioLinkUrl)) {
          _tmpAudio_link_url = null;
        } else {
          _tmpAudio_link_url = _cursor.getString(_cursorIndexOfAudioLinkUrl);
        }
        final String _tmpAudio_banner_img_url;
        if (_cursor.isNull(_cursorIndexOfAudioBannerImgUrl)) {
          _tmpAudio_banner_img_url = null;
        } else {
          _tmpAudio_banner_img_url = _cursor.getString(_cursorIndexOfAudioBannerImgUrl);
        }
        final String _tmpAudio_banner_img;
        if (_cursor.isNull(_cursorIndexOfAudioBannerImg)) {
          _tmpAudio_banner_img = null;
        } else {
          _tmpAudio_banner_img = _cursor.getString(_cursorIndexOfAudioBannerImg);
        }
        final int _tmpPlay_status;
        _tmpPlay_status = _cursor.getInt(_cursorIndexOfPlayStatus);
        final int _tmp_is_collect_h180plus;
        _tmp_is_collect_h180plus = _cursor.getInt(_cursorIndexOfIsCollectH180plus);
        final int _tmp_is_selected;
        _tmp_is_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpAudio_creator_lang;
        if (_cursor.isNull(_cursorIndexOfAudioCreatorLang)) {
          _tmpAudio_creator_lang = null;
        } else {
          _tmpAudio_creator_lang = _cursor.getString(_cursorIndexOfAudioCreatorLang);
        }
        final int _tmpClass_id;
        _tmpClass_id = _cursor.getInt(_cursorIndexOfClassId);
        final String _tmpAudio_creator;
        if (_cursor.isNull(_cursorIndexOfAudioCreator)) {
          _tmpAudio_creator = null;
        } else {
          _tmpAudio_creator = _cursor.getString(_cursorIndexOfAudioCreator);
        }
        final int _tmpMusic_type;
        _tmpMusic_type = _cursor.getInt(_cursorIndexOfMusicType);
        final String _tmpClass_name;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClass_name = null;
        } else {
          _tmpClass_name = _cursor.getString(_cursorIndexOfClassName);
        }
        _result = new MusicInfoBean(_tmpId,_tmpGroup_id,_tmpGroup_name,_tmp_is_collect,_tmp_is_collect_sleep,_tmpWeight,_tmpPlay_count,_tmpCollect_count,_tmpAudio_name,_tmpAudio_name_lang,_tmpTotal_duration,_tmpAudio_info,_tmpAudio_info_lang,_tmpAudio_icon,_tmpAudio_cover_img,_tmpAudio_bg_img,_tmpAudio_link,_tmpAudio_icon_url,_tmpAudio_cover_img_url,_tmpAudio_bg_img_url,_tmpAudio_link_url,_tmpAudio_banner_img_url,_tmpAudio_banner_img,_tmpPlay_status,_tmp_is_collect_h180plus,_tmp_is_selected,_tmpCreate_time,_tmpAudio_creator_lang,_tmpClass_id,_tmpAudio_creator,_tmpMusic_type,_tmpClass_name);
      } else {
        // An empty group gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, meaning this DAO needs no type converters: every column is read and
  // written as a plain number or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
