/*
 * Implements the Room database for 28 tables. It builds the SQLite open helper, whose delegate
 * creates, drops and validates every table at schema version 43. It also registers the same 28
 * tables with an invalidation tracker and hands out one lazily built DAO implementation per DAO
 * type. When the file is created or upgraded, the delegate builds or migrates the tables,
 * validates them, and then runs the open callback. The table list is repeated in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so a table change
 * has to be made consistently in all five places.
 */
package com.dormerio.lib_room.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database type that extends AppDatabase and supplies what RoomDatabase asks for: the
 * open helper, the tracker, the converter map, the automigration lists and the DAO getters. Each
 * DAO implementation receives this instance, so all DAOs share its open helper, its transactions
 * and its invalidation tracker.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, null until getProductDao first runs. The field is volatile so that the
   * unsynchronized null check in the getter sees a fully constructed object published by another
   * thread. Every DAO field below follows the same pattern and is written at most once per
   * database instance, always inside synchronized(this).
   */
  private volatile ProductDao _productDao;

  private volatile SeriesDao _seriesDao;

  private volatile UpdateTimeDao _updateTimeDao;

  private volatile CustomEqDao _customEqDao;

  private volatile AmbientDiyDao _ambientDiyDao;

  private volatile ColorBlockDao _colorBlockDao;

  private volatile AdvBeanDao _advBeanDao;

  private volatile AmbientColorDao _ambientColorDao;

  private volatile LocationBeanDao _locationBeanDao;

  private volatile MusicInfoDao _musicInfoDao;

  private volatile MusicAlbumDao _musicAlbumDao;

  /**
   * Backs getBeepDao. The getter name differs from this field and from its type, so search by the
   * BeepBeanDao type when tracing callers.
   */
  private volatile BeepBeanDao _beepBeanDao;

  private volatile MusicSearchDao _musicSearchDao;

  private volatile BluetoothPairDao _bluetoothPairDao;

  private volatile RecommendMusicDao _recommendMusicDao;

  private volatile AllAudioClassDao _allAudioClassDao;

  private volatile ClassHotCollectMusicDao _classHotCollectMusicDao;

  private volatile ClassHotPlayMusicDao _classHotPlayMusicDao;

  private volatile ClassAlbumDao _classAlbumDao;

  private volatile NewAlbumMusicDao _newAlbumMusicDao;

  private volatile ProductSearchHistoryDao _productSearchHistoryDao;

  private volatile BoxImageDao _boxImageDao;

  private volatile HeartRateDao _heartRateDao;

  private volatile WearingGuideDao _wearingGuideDao;

  private volatile CommandDao _commandDao;

  /**
   * Builds the SupportSQLiteOpenHelper that owns the database file. The RoomOpenHelper callback
   * wraps the delegate below. On first creation it creates the tables; on a version change it runs
   * the configured migrations, or drops and recreates when destructive fallback applies; after
   * either step it validates the schema. This method only builds the helper, and the file is
   * opened when a readable or writable database is first requested.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 43 is compared with SQLite's user_version to choose between create, upgrade and
    // downgrade. The two strings after the delegate are the identity hash and the legacy hash that
    // RoomOpenHelper checks against room_master_table on every open. The first must equal the
    // value written at the end of createAllTables. Changing the tables without changing the
    // version and these hashes together makes an existing install fail the identity check when it
    // opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(43) {
      // Runs only when the file has no schema yet, inside the creation transaction that
      // SQLiteOpenHelper opens for onCreate, and also after dropAllTables during destructive
      // fallback. IF NOT EXISTS makes a statement do nothing for a table that is already present.
      // The order of the statements does not matter because no foreign keys are declared.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Forty-two columns. id is an INTEGER primary key without AUTOINCREMENT, so it aliases the
        // rowid and an id freed by a delete can be assigned again. The Is* flag columns and the
        // other INTEGER columns are NOT NULL, while every TEXT column is nullable. The count of 42
        // matches the capacity and the entries of the ProductBean map in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductBean` (`id` INTEGER NOT NULL, `_id` TEXT, `ProductName` TEXT, `ProductScheme` TEXT, `ProductModel` TEXT, `ProductSearchUuid` TEXT, `ProductServiceUuid` TEXT, `ProductReadUuid` TEXT, `ProductWriteUuid` TEXT, `ProductSPPUuid` TEXT, `ProductAppName` TEXT, `CreateAt` TEXT, `UpdateAt` TEXT, `__v` INTEGER NOT NULL, `Description` TEXT, `IsFirmwareUpdate` INTEGER NOT NULL, `IsTWS` INTEGER NOT NULL, `IsMFICertification` INTEGER NOT NULL, `IsPublish` INTEGER NOT NULL, `Name` TEXT, `ProductDesc` TEXT, `MallLink` TEXT, `ProductImageLink` TEXT, `ProductManualLink` TEXT, `FirmwareVersion` TEXT, `TWSImages` TEXT, `otherImages` TEXT, `Series` TEXT, `is_show` INTEGER NOT NULL, `Weight` INTEGER NOT NULL, `ProductId` TEXT, `VendorId` TEXT, `HeadsetType` INTEGER NOT NULL, `Note` TEXT, `IsFind` INTEGER NOT NULL, `IsSupportDynamicIyrics` INTEGER NOT NULL, `ShowArea` INTEGER NOT NULL, `LastFirmwareVersion` TEXT, `IsSupportSport` INTEGER NOT NULL, `IsDrainage` INTEGER NOT NULL, `product_drainage_audio` TEXT, `product_guide_types` TEXT, PRIMARY KEY(`id`))");
        // Every column is nullable, series_id included. The key is declared as a separate PRIMARY
        // KEY(`series_id`) on an INTEGER column, so it still aliases the rowid. For the same
        // reason, validation expects notNull false together with primary-key position 1 for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductSeries` (`series_id` INTEGER, `series_name` TEXT, `series_des` TEXT, `series_app` INTEGER, `series_clazz` INTEGER, `series_img` TEXT, `series_skin` INTEGER, `series_name_text_color` TEXT, `order_index` INTEGER, PRIMARY KEY(`series_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MusicGroupBean` (`id` INTEGER NOT NULL, `group_tag` TEXT, `group_info` TEXT, `group_name` TEXT, `group_cover` TEXT, `group_cover_url` TEXT, `audio` TEXT, PRIMARY KEY(`id`))");
        // The primary key is the TEXT column dateHex, so rows are keyed by that string rather than
        // by an integer. Two rows with the same dateHex cannot coexist. eqIndex and
        // createTimestamp must always carry a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomEqBean` (`name` TEXT, `dateHex` TEXT NOT NULL, `metadata` TEXT, `deviceType` TEXT, `eqIndex` INTEGER NOT NULL, `createTimestamp` INTEGER NOT NULL, `singleEqBeans` TEXT, PRIMARY KEY(`dateHex`))");
        // AUTOINCREMENT makes SQLite record the highest id in sqlite_sequence and never reuse it,
        // even after deletes. If ids 1 to 5 existed and all were deleted, the next insert still
        // gets 6. The same holds for every AUTOINCREMENT table below, and clearAllTables keeps
        // these counters because it only issues DELETE.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AmbientColorBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `colorHex` TEXT, `colorType` INTEGER NOT NULL, `arrayIndex` INTEGER NOT NULL, `isTemp` INTEGER NOT NULL)");
        // longitude, latitude and create_time are TEXT, so ordering or comparing them in SQL is a
        // string comparison: "10.5" sorts before "9.1". Numeric handling has to happen after the
        // values are read.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationDbBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mac` TEXT, `model` TEXT, `name` TEXT, `user_id` INTEGER NOT NULL, `longitude` TEXT, `latitude` TEXT, `address` TEXT, `state` INTEGER NOT NULL, `create_time` TEXT, `imageLink` TEXT)");
        // Every identifier is wrapped in backticks, which keeps a column named `key` valid even
        // though it clashes with an SQL keyword. type is the only NOT NULL column besides id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiyFileBean` (`id` INTEGER NOT NULL, `name` TEXT, `file_path` TEXT, `color` TEXT, `file_path_url` TEXT, `gif_url` TEXT, `icon_url` TEXT, `key` TEXT, `light_effect_color` TEXT, `mac` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // product_id is TEXT here, while BoxImageEntity and WearingGuideEntity declare a
        // product_id of type INTEGER. The same column name therefore does not imply the same
        // stored type across tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ColorBlockDBBean` (`id` INTEGER NOT NULL, `name` TEXT, `product_id` TEXT, `color_value_list` TEXT, PRIMARY KEY(`id`))");
        // time is TEXT, so ORDER BY time compares strings: "9" sorts after "10" unless the values
        // have a fixed width.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateTimeBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT, `url` TEXT, `country` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BeepBean` (`id` INTEGER NOT NULL, `name` TEXT, `file_path` TEXT, `image` TEXT, `file_path_url` TEXT, `image_url` TEXT, `play_file_url` TEXT, PRIMARY KEY(`id`))");
        // Every column, the text ones included, is NOT NULL, so an insert that binds null to any
        // of them fails with a constraint error. album_id is the key and has no AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MusicAlbumBean` (`album_id` INTEGER NOT NULL, `group_info` TEXT NOT NULL, `group_info_lang` TEXT NOT NULL, `group_name` TEXT NOT NULL, `group_name_lang` TEXT NOT NULL, `group_cover` TEXT NOT NULL, `group_cover_url` TEXT NOT NULL, `weight` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `collect_count` INTEGER NOT NULL, `play_status` INTEGER NOT NULL, `album_type` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, PRIMARY KEY(`album_id`))");
        // Thirty-two columns keyed by music_id. Most TEXT columns are NOT NULL, but group_name,
        // audio_info_lang, audio_creator_lang, audio_creator and class_name may be null.
        // onValidateSchema mirrors exactly that split.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MusicInfoBean` (`music_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `group_name` TEXT, `is_collect` INTEGER NOT NULL, `is_collect_sleep` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `collect_count` INTEGER NOT NULL, `audio_name` TEXT NOT NULL, `audio_name_lang` TEXT NOT NULL, `total_duration` INTEGER NOT NULL, `audio_info` TEXT NOT NULL, `audio_info_lang` TEXT, `audio_icon` TEXT NOT NULL, `audio_cover_img` TEXT NOT NULL, `audio_bg_img` TEXT NOT NULL, `audio_link` TEXT NOT NULL, `audio_icon_url` TEXT NOT NULL, `audio_cover_img_url` TEXT NOT NULL, `audio_bg_img_url` TEXT NOT NULL, `audio_link_url` TEXT NOT NULL, `audio_banner_img_url` TEXT NOT NULL, `audio_banner_img` TEXT NOT NULL, `play_status` INTEGER NOT NULL, `is_collect_h180plus` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `audio_creator_lang` TEXT, `class_id` INTEGER NOT NULL, `audio_creator` TEXT, `music_type` INTEGER NOT NULL, `class_name` TEXT, PRIMARY KEY(`music_id`))");
        // id is a surrogate key. The index on the next line makes the pair (userid, keyword)
        // unique, so a keyword is stored once per user. With userid 7 and keyword "jazz", a second
        // row with the same two values violates the index unless the insert uses a conflict clause
        // such as REPLACE.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MusicSearchBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userid` INTEGER NOT NULL, `keyword` TEXT NOT NULL, `time` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MusicSearchBean_userid_keyword` ON `MusicSearchBean` (`userid`, `keyword`)");
        // ApiBean is keyed by the api text and stores data as NOT NULL TEXT, so there is at most
        // one data value per api string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ApiBean` (`api` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`api`))");
        // The unique index on the next line spans four columns. The same music_id may therefore
        // appear several times in one album, as long as music_type or product_id differs; only the
        // full combination of four values must be distinct.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumMusicBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `album_id` INTEGER NOT NULL, `music_id` INTEGER NOT NULL, `music_type` INTEGER NOT NULL, `product_id` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AlbumMusicBean_album_id_music_id_music_type_product_id` ON `AlbumMusicBean` (`album_id`, `music_id`, `music_type`, `product_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductSearchHistoryBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT, `createTimestamp` INTEGER NOT NULL)");
        // The unique index on the next line allows one row per (user_id, music_id). update_time
        // must be filled on every insert because it is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendMusicBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `music_id` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RecommendMusicBean_user_id_music_id` ON `RecommendMusicBean` (`user_id`, `music_id`)");
        // All five columns are NOT NULL, and id has no AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AllAudioClassBean` (`id` INTEGER NOT NULL, `image` TEXT NOT NULL, `image_url` TEXT NOT NULL, `name` TEXT NOT NULL, `weight` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // ClassAlbumBean and the two ClassHot tables below share one layout: an AUTOINCREMENT id,
        // NOT NULL class_id, user_id and item id, and a three-column unique index. Each class,
        // user and item combination can therefore have at most one row; for example, class 3, user
        // 7 and album 12 allows only one ClassAlbumBean row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClassAlbumBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `class_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `album_id` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ClassAlbumBean_class_id_user_id_album_id` ON `ClassAlbumBean` (`class_id`, `user_id`, `album_id`)");
        // Same layout as ClassAlbumBean, with music_id instead of album_id and an extra NOT NULL
        // collect_count. The count is not part of the unique index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClassHotCollectMusicBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `class_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `music_id` INTEGER NOT NULL, `collect_count` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ClassHotCollectMusicBean_class_id_user_id_music_id` ON `ClassHotCollectMusicBean` (`class_id`, `user_id`, `music_id`)");
        // Mirrors ClassHotCollectMusicBean, with play_count in place of collect_count and the same
        // three-column unique index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClassHotPlayMusicBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `class_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `music_id` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ClassHotPlayMusicBean_class_id_user_id_music_id` ON `ClassHotPlayMusicBean` (`class_id`, `user_id`, `music_id`)");
        // publish_start_timestamp and publish_end_timestamp are NOT NULL integers, so a row always
        // stores a number for both ends of its window. id has no AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdvBean` (`id` INTEGER NOT NULL, `event` INTEGER NOT NULL, `img` TEXT, `title_text_color` TEXT, `title` TEXT, `remark` TEXT, `app` TEXT, `weight` INTEGER NOT NULL, `publish` INTEGER NOT NULL, `route_path` TEXT, `link_title` TEXT, `auth` INTEGER NOT NULL, `show_area` INTEGER NOT NULL, `link_type` TEXT, `publish_start_timestamp` INTEGER NOT NULL, `publish_end_timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the NOT NULL text address, so writing a second row with an address that already
        // exists conflicts with the stored one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BluetoothPairBean` (`name` TEXT, `address` TEXT NOT NULL, `cover` TEXT, PRIMARY KEY(`address`))");
        // Unlike AlbumMusicBean, this table has no product_id column and carries update_time
        // instead. Its unique index on the next line covers album_id, music_id and music_type
        // only.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewAlbumMusicBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `album_id` INTEGER NOT NULL, `music_id` INTEGER NOT NULL, `music_type` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NewAlbumMusicBean_album_id_music_id_music_type` ON `NewAlbumMusicBean` (`album_id`, `music_id`, `music_type`)");
        // product_id here is a nullable INTEGER, unlike the NOT NULL product_id of MusicAlbumBean
        // and AlbumMusicBean.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BoxImageEntity` (`id` INTEGER NOT NULL, `product_id` INTEGER, `name` TEXT, `image_url` TEXT, `color` TEXT, `color_arr` TEXT, PRIMARY KEY(`id`))");
        // Only id and traceId are NOT NULL, so userId, rate, timestamp and type may each be
        // missing in a stored row. No index is declared, so a filter on userId or timestamp reads
        // the whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HeartRateBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `rate` INTEGER, `timestamp` INTEGER, `type` INTEGER, `recordToken` TEXT, `traceId` INTEGER NOT NULL)");
        // Every column except id is nullable, the INTEGER ones included, and id has no
        // AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WearingGuideEntity` (`id` INTEGER NOT NULL, `product_id` INTEGER, `type` INTEGER, `step_data` TEXT, `music_data` TEXT, `status` INTEGER, `create_time` TEXT, `update_time` TEXT, `isFirst` INTEGER, PRIMARY KEY(`id`))");
        // Every column is NOT NULL. payload and rawData are BLOB columns stored next to the
        // integer header fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommandTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productSearchUuid` TEXT NOT NULL, `header` INTEGER NOT NULL, `appCode` INTEGER NOT NULL, `commandIndex` INTEGER NOT NULL, `length` INTEGER NOT NULL, `payload` BLOB NOT NULL, `crc` INTEGER NOT NULL, `rawData` BLOB NOT NULL, `packageSize` INTEGER NOT NULL, `createTime` TEXT NOT NULL)");
        // Makes (productSearchUuid, header, commandIndex) unique. appCode, length, crc and
        // packageSize take no part in this uniqueness, so two rows that differ only in those
        // values conflict.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CommandTable_productSearchUuid_header_commandIndex` ON `CommandTable` (`productSearchUuid`, `header`, `commandIndex`)");
        // room_master_table holds the identity hash that RoomOpenHelper reads back on each open.
        // It is not in the entity list, so dropAllTables, clearAllTables and onValidateSchema
        // never touch it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id 42 and overwrites any earlier
        // hash. The string must equal the identity hash passed to RoomOpenHelper after the
        // delegate, or the next open reports that the data integrity cannot be verified.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6062f5013d1aac95618efdac6b20cc90')");
      }

      // Called by RoomOpenHelper when a version change has no migration path and destructive
      // fallback is allowed. Every entity table is dropped and createAllTables then runs, so all
      // stored rows are lost. IF EXISTS lets the method run on a file where some tables were never
      // created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The drop order mirrors createAllTables and does not matter, since no foreign keys are
        // declared. Each unique index is dropped along with its table.
        db.execSQL("DROP TABLE IF EXISTS `ProductBean`");
        db.execSQL("DROP TABLE IF EXISTS `ProductSeries`");
        db.execSQL("DROP TABLE IF EXISTS `MusicGroupBean`");
        db.execSQL("DROP TABLE IF EXISTS `CustomEqBean`");
        db.execSQL("DROP TABLE IF EXISTS `AmbientColorBean`");
        db.execSQL("DROP TABLE IF EXISTS `LocationDbBean`");
        db.execSQL("DROP TABLE IF EXISTS `DiyFileBean`");
        db.execSQL("DROP TABLE IF EXISTS `ColorBlockDBBean`");
        db.execSQL("DROP TABLE IF EXISTS `UpdateTimeBean`");
        db.execSQL("DROP TABLE IF EXISTS `BeepBean`");
        db.execSQL("DROP TABLE IF EXISTS `MusicAlbumBean`");
        db.execSQL("DROP TABLE IF EXISTS `MusicInfoBean`");
        db.execSQL("DROP TABLE IF EXISTS `MusicSearchBean`");
        db.execSQL("DROP TABLE IF EXISTS `ApiBean`");
        db.execSQL("DROP TABLE IF EXISTS `AlbumMusicBean`");
        db.execSQL("DROP TABLE IF EXISTS `ProductSearchHistoryBean`");
        db.execSQL("DROP TABLE IF EXISTS `RecommendMusicBean`");
        db.execSQL("DROP TABLE IF EXISTS `AllAudioClassBean`");
        db.execSQL("DROP TABLE IF EXISTS `ClassAlbumBean`");
        db.execSQL("DROP TABLE IF EXISTS `ClassHotCollectMusicBean`");
        db.execSQL("DROP TABLE IF EXISTS `ClassHotPlayMusicBean`");
        db.execSQL("DROP TABLE IF EXISTS `AdvBean`");
        db.execSQL("DROP TABLE IF EXISTS `BluetoothPairBean`");
        db.execSQL("DROP TABLE IF EXISTS `NewAlbumMusicBean`");
        db.execSQL("DROP TABLE IF EXISTS `BoxImageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `HeartRateBean`");
        db.execSQL("DROP TABLE IF EXISTS `WearingGuideEntity`");
        // CommandTable is dropped last. room_master_table stays in place, and its row is rewritten
        // when createAllTables runs next.
        db.execSQL("DROP TABLE IF EXISTS `CommandTable`");
        // Registered RoomDatabase callbacks hear about the destructive step only after every drop
        // has succeeded. mCallbacks is null when the builder received none. The loop reads the
        // size once, so the list must not change while it runs.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, before the first onOpen, so registered
      // callbacks can seed initial data. It is not called on a normal reopen.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has accepted the identity hash and any create or
      // migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the handle in RoomDatabase first, so the tracker setup and the callbacks that
        // follow can issue statements through this database.
        mDatabase = db;
        // Sets up the invalidation tracker on this connection before user callbacks run, so the
        // tracker is ready by the time those callbacks execute.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before any migration runs, DBUtil removes the triggers Room uses to keep FTS tables in
      // sync. This schema registers no FTS shadow tables, so normally there are none to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: no sync triggers have to be rebuilt after migration because the schema
      // declares no FTS tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks the live file against the expected schema, table by table, in the same order as
      // createAllTables. It returns at the first mismatch with a message that names the entity
      // class and prints both the expected and the found TableInfo, and later tables are not
      // inspected. Fixing one mismatch can therefore reveal the next one on the following run.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity 42 equals the number of entries put below. Each TableInfo.Column takes a
        // name, a declared type, a not-null flag, a primary-key position (1 for the first key
        // column, 0 for none), a default value and an origin marker. The null default matches the
        // absence of a DEFAULT clause in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsProductBean = new HashMap<String, TableInfo.Column>(42);
        // notNull true with position 1 mirrors `id` INTEGER NOT NULL plus PRIMARY KEY(`id`).
        // Removing NOT NULL from the CREATE statement without editing this line would make
        // validation fail for existing files.
        _columnsProductBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("_id", new TableInfo.Column("_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("ProductName", new TableInfo.Column("ProductName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("ProductScheme", new TableInfo.Column("ProductScheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("ProductModel", new TableInfo.Column("ProductModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("ProductSearchUuid", new TableInfo.Column("ProductSearchUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("ProductServiceUuid", new TableInfo.Column("ProductServiceUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("ProductReadUuid", new TableInfo.Column("ProductReadUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("ProductWriteUuid", new TableInfo.Column("ProductWriteUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("ProductSPPUuid", new TableInfo.Column("ProductSPPUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("ProductAppName", new TableInfo.Column("ProductAppName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("CreateAt", new TableInfo.Column("CreateAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("UpdateAt", new TableInfo.Column("UpdateAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("__v", new TableInfo.Column("__v", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("IsFirmwareUpdate", new TableInfo.Column("IsFirmwareUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("IsTWS", new TableInfo.Column("IsTWS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("IsMFICertification", new TableInfo.Column("IsMFICertification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("IsPublish", new TableInfo.Column("IsPublish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("ProductDesc", new TableInfo.Column("ProductDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("MallLink", new TableInfo.Column("MallLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("ProductImageLink", new TableInfo.Column("ProductImageLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("ProductManualLink", new TableInfo.Column("ProductManualLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("FirmwareVersion", new TableInfo.Column("FirmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("TWSImages", new TableInfo.Column("TWSImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("otherImages", new TableInfo.Column("otherImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("Series", new TableInfo.Column("Series", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("is_show", new TableInfo.Column("is_show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("Weight", new TableInfo.Column("Weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("ProductId", new TableInfo.Column("ProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("VendorId", new TableInfo.Column("VendorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("HeadsetType", new TableInfo.Column("HeadsetType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("Note", new TableInfo.Column("Note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("IsFind", new TableInfo.Column("IsFind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("IsSupportDynamicIyrics", new TableInfo.Column("IsSupportDynamicIyrics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("ShowArea", new TableInfo.Column("ShowArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("LastFirmwareVersion", new TableInfo.Column("LastFirmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("IsSupportSport", new TableInfo.Column("IsSupportSport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("IsDrainage", new TableInfo.Column("IsDrainage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("product_drainage_audio", new TableInfo.Column("product_drainage_audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductBean.put("product_guide_types", new TableInfo.Column("product_guide_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ProductBean expects no foreign keys and no indices. The file's own indices are read and
        // compared too, so an index added to this table some other way makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductBean = new HashSet<TableInfo.Index>(0);
        // Combines the name, the columns, the foreign keys and the indices into the expected
        // description.
        final TableInfo _infoProductBean = new TableInfo("ProductBean", _columnsProductBean, _foreignKeysProductBean, _indicesProductBean);
        final TableInfo _existingProductBean = TableInfo.read(db, "ProductBean");
        // Equality compares the table name, each column's name, type affinity, nullability and
        // primary-key position, and the foreign-key and index sets. A column declared with a
        // different type, or with the wrong NOT NULL flag, fails here.
        if (!_infoProductBean.equals(_existingProductBean)) {
          // The message starts with the table name and the entity's class name, then lists the
          // expected and the found structures. RoomOpenHelper turns an invalid result into an
          // exception that carries this text.
          return new RoomOpenHelper.ValidationResult(false, "ProductBean(com.dormerio.lib_room.table.ProductBean).\n"
                  + " Expected:\n" + _infoProductBean + "\n"
                  + " Found:\n" + _existingProductBean);
        }
        final HashMap<String, TableInfo.Column> _columnsProductSeries = new HashMap<String, TableInfo.Column>(9);
        // series_id has notNull false but primary-key position 1, matching its CREATE statement,
        // which lacks NOT NULL.
        _columnsProductSeries.put("series_id", new TableInfo.Column("series_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSeries.put("series_name", new TableInfo.Column("series_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSeries.put("series_des", new TableInfo.Column("series_des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSeries.put("series_app", new TableInfo.Column("series_app", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSeries.put("series_clazz", new TableInfo.Column("series_clazz", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSeries.put("series_img", new TableInfo.Column("series_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSeries.put("series_skin", new TableInfo.Column("series_skin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSeries.put("series_name_text_color", new TableInfo.Column("series_name_text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSeries.put("order_index", new TableInfo.Column("order_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductSeries = new TableInfo("ProductSeries", _columnsProductSeries, _foreignKeysProductSeries, _indicesProductSeries);
        final TableInfo _existingProductSeries = TableInfo.read(db, "ProductSeries");
        if (!_infoProductSeries.equals(_existingProductSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductSeries(com.dormerio.lib_room.table.ProductSeries).\n"
                  + " Expected:\n" + _infoProductSeries + "\n"
                  + " Found:\n" + _existingProductSeries);
        }
        final HashMap<String, TableInfo.Column> _columnsMusicGroupBean = new HashMap<String, TableInfo.Column>(7);
        _columnsMusicGroupBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicGroupBean.put("group_tag", new TableInfo.Column("group_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicGroupBean.put("group_info", new TableInfo.Column("group_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicGroupBean.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicGroupBean.put("group_cover", new TableInfo.Column("group_cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicGroupBean.put("group_cover_url", new TableInfo.Column("group_cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicGroupBean.put("audio", new TableInfo.Column("audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicGroupBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicGroupBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicGroupBean = new TableInfo("MusicGroupBean", _columnsMusicGroupBean, _foreignKeysMusicGroupBean, _indicesMusicGroupBean);
        final TableInfo _existingMusicGroupBean = TableInfo.read(db, "MusicGroupBean");
        if (!_infoMusicGroupBean.equals(_existingMusicGroupBean)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicGroupBean(com.dormerio.lib_room.table.MusicGroupBean).\n"
                  + " Expected:\n" + _infoMusicGroupBean + "\n"
                  + " Found:\n" + _existingMusicGroupBean);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomEqBean = new HashMap<String, TableInfo.Column>(7);
        _columnsCustomEqBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // dateHex is the only key column and is TEXT, unlike the integer keys of most other
        // tables.
        _columnsCustomEqBean.put("dateHex", new TableInfo.Column("dateHex", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEqBean.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEqBean.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEqBean.put("eqIndex", new TableInfo.Column("eqIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEqBean.put("createTimestamp", new TableInfo.Column("createTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEqBean.put("singleEqBeans", new TableInfo.Column("singleEqBeans", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomEqBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomEqBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomEqBean = new TableInfo("CustomEqBean", _columnsCustomEqBean, _foreignKeysCustomEqBean, _indicesCustomEqBean);
        final TableInfo _existingCustomEqBean = TableInfo.read(db, "CustomEqBean");
        if (!_infoCustomEqBean.equals(_existingCustomEqBean)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomEqBean(com.dormerio.lib_room.table.CustomEqBean).\n"
                  + " Expected:\n" + _infoCustomEqBean + "\n"
                  + " Found:\n" + _existingCustomEqBean);
        }
        // TableInfo.Column has no field for AUTOINCREMENT, so this check cannot tell an
        // AUTOINCREMENT key from a plain INTEGER key. Only the CREATE statement decides whether
        // ids are ever reused.
        final HashMap<String, TableInfo.Column> _columnsAmbientColorBean = new HashMap<String, TableInfo.Column>(5);
        _columnsAmbientColorBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientColorBean.put("colorHex", new TableInfo.Column("colorHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientColorBean.put("colorType", new TableInfo.Column("colorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientColorBean.put("arrayIndex", new TableInfo.Column("arrayIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientColorBean.put("isTemp", new TableInfo.Column("isTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmbientColorBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmbientColorBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmbientColorBean = new TableInfo("AmbientColorBean", _columnsAmbientColorBean, _foreignKeysAmbientColorBean, _indicesAmbientColorBean);
        final TableInfo _existingAmbientColorBean = TableInfo.read(db, "AmbientColorBean");
        if (!_infoAmbientColorBean.equals(_existingAmbientColorBean)) {
          return new RoomOpenHelper.ValidationResult(false, "AmbientColorBean(com.dormerio.lib_room.table.AmbientColorBean).\n"
                  + " Expected:\n" + _infoAmbientColorBean + "\n"
                  + " Found:\n" + _existingAmbientColorBean);
        }
        // Eleven columns; besides id, only user_id and state are expected not-null.
        final HashMap<String, TableInfo.Column> _columnsLocationDbBean = new HashMap<String, TableInfo.Column>(11);
        _columnsLocationDbBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDbBean.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDbBean.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDbBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDbBean.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDbBean.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDbBean.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDbBean.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDbBean.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDbBean.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDbBean.put("imageLink", new TableInfo.Column("imageLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationDbBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationDbBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationDbBean = new TableInfo("LocationDbBean", _columnsLocationDbBean, _foreignKeysLocationDbBean, _indicesLocationDbBean);
        final TableInfo _existingLocationDbBean = TableInfo.read(db, "LocationDbBean");
        if (!_infoLocationDbBean.equals(_existingLocationDbBean)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationDbBean(com.dormerio.lib_room.table.LocationDbBean).\n"
                  + " Expected:\n" + _infoLocationDbBean + "\n"
                  + " Found:\n" + _existingLocationDbBean);
        }
        // type is the only not-null column besides id. key is an ordinary map key here and needs
        // no quoting.
        final HashMap<String, TableInfo.Column> _columnsDiyFileBean = new HashMap<String, TableInfo.Column>(11);
        _columnsDiyFileBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileBean.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileBean.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileBean.put("file_path_url", new TableInfo.Column("file_path_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileBean.put("gif_url", new TableInfo.Column("gif_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileBean.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileBean.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileBean.put("light_effect_color", new TableInfo.Column("light_effect_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileBean.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiyFileBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiyFileBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiyFileBean = new TableInfo("DiyFileBean", _columnsDiyFileBean, _foreignKeysDiyFileBean, _indicesDiyFileBean);
        final TableInfo _existingDiyFileBean = TableInfo.read(db, "DiyFileBean");
        if (!_infoDiyFileBean.equals(_existingDiyFileBean)) {
          return new RoomOpenHelper.ValidationResult(false, "DiyFileBean(com.dormerio.lib_room.table.DiyFileBean).\n"
                  + " Expected:\n" + _infoDiyFileBean + "\n"
                  + " Found:\n" + _existingDiyFileBean);
        }
        // product_id is expected as TEXT. Changing it to INTEGER would need a migration plus edits
        // to this line and to the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsColorBlockDBBean = new HashMap<String, TableInfo.Column>(4);
        _columnsColorBlockDBBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorBlockDBBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorBlockDBBean.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColorBlockDBBean.put("color_value_list", new TableInfo.Column("color_value_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColorBlockDBBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColorBlockDBBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoColorBlockDBBean = new TableInfo("ColorBlockDBBean", _columnsColorBlockDBBean, _foreignKeysColorBlockDBBean, _indicesColorBlockDBBean);
        final TableInfo _existingColorBlockDBBean = TableInfo.read(db, "ColorBlockDBBean");
        if (!_infoColorBlockDBBean.equals(_existingColorBlockDBBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ColorBlockDBBean(com.dormerio.lib_room.table.ColorBlockDBBean).\n"
                  + " Expected:\n" + _infoColorBlockDBBean + "\n"
                  + " Found:\n" + _existingColorBlockDBBean);
        }
        // Four columns, of which only id is expected not-null.
        final HashMap<String, TableInfo.Column> _columnsUpdateTimeBean = new HashMap<String, TableInfo.Column>(4);
        _columnsUpdateTimeBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTimeBean.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTimeBean.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTimeBean.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateTimeBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateTimeBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateTimeBean = new TableInfo("UpdateTimeBean", _columnsUpdateTimeBean, _foreignKeysUpdateTimeBean, _indicesUpdateTimeBean);
        final TableInfo _existingUpdateTimeBean = TableInfo.read(db, "UpdateTimeBean");
        if (!_infoUpdateTimeBean.equals(_existingUpdateTimeBean)) {
          return new RoomOpenHelper.ValidationResult(false, "UpdateTimeBean(com.dormerio.lib_room.table.UpdateTimeBean).\n"
                  + " Expected:\n" + _infoUpdateTimeBean + "\n"
                  + " Found:\n" + _existingUpdateTimeBean);
        }
        final HashMap<String, TableInfo.Column> _columnsBeepBean = new HashMap<String, TableInfo.Column>(7);
        _columnsBeepBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeepBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeepBean.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeepBean.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeepBean.put("file_path_url", new TableInfo.Column("file_path_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeepBean.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeepBean.put("play_file_url", new TableInfo.Column("play_file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeepBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeepBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeepBean = new TableInfo("BeepBean", _columnsBeepBean, _foreignKeysBeepBean, _indicesBeepBean);
        final TableInfo _existingBeepBean = TableInfo.read(db, "BeepBean");
        if (!_infoBeepBean.equals(_existingBeepBean)) {
          return new RoomOpenHelper.ValidationResult(false, "BeepBean(com.dormerio.lib_room.table.BeepBean).\n"
                  + " Expected:\n" + _infoBeepBean + "\n"
                  + " Found:\n" + _existingBeepBean);
        }
        // All thirteen columns are expected not-null, mirroring the all-NOT NULL CREATE statement
        // for MusicAlbumBean.
        final HashMap<String, TableInfo.Column> _columnsMusicAlbumBean = new HashMap<String, TableInfo.Column>(13);
        _columnsMusicAlbumBean.put("album_id", new TableInfo.Column("album_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicAlbumBean.put("group_info", new TableInfo.Column("group_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicAlbumBean.put("group_info_lang", new TableInfo.Column("group_info_lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicAlbumBean.put("group_name", new TableInfo.Column("group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicAlbumBean.put("group_name_lang", new TableInfo.Column("group_name_lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicAlbumBean.put("group_cover", new TableInfo.Column("group_cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicAlbumBean.put("group_cover_url", new TableInfo.Column("group_cover_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicAlbumBean.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicAlbumBean.put("play_count", new TableInfo.Column("play_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicAlbumBean.put("collect_count", new TableInfo.Column("collect_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicAlbumBean.put("play_status", new TableInfo.Column("play_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicAlbumBean.put("album_type", new TableInfo.Column("album_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicAlbumBean.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicAlbumBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicAlbumBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicAlbumBean = new TableInfo("MusicAlbumBean", _columnsMusicAlbumBean, _foreignKeysMusicAlbumBean, _indicesMusicAlbumBean);
        final TableInfo _existingMusicAlbumBean = TableInfo.read(db, "MusicAlbumBean");
        if (!_infoMusicAlbumBean.equals(_existingMusicAlbumBean)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicAlbumBean(com.dormerio.lib_room.table.MusicAlbumBean).\n"
                  + " Expected:\n" + _infoMusicAlbumBean + "\n"
                  + " Found:\n" + _existingMusicAlbumBean);
        }
        // Thirty-two entries. The map key and the Column name repeat the same string, and a typo
        // in either breaks the match with the column names read from the file.
        final HashMap<String, TableInfo.Column> _columnsMusicInfoBean = new HashMap<String, TableInfo.Column>(32);
        _columnsMusicInfoBean.put("music_id", new TableInfo.Column("music_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("is_collect", new TableInfo.Column("is_collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("is_collect_sleep", new TableInfo.Column("is_collect_sleep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("play_count", new TableInfo.Column("play_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("collect_count", new TableInfo.Column("collect_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_name", new TableInfo.Column("audio_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_name_lang", new TableInfo.Column("audio_name_lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("total_duration", new TableInfo.Column("total_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_info", new TableInfo.Column("audio_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_info_lang", new TableInfo.Column("audio_info_lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_icon", new TableInfo.Column("audio_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_cover_img", new TableInfo.Column("audio_cover_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_bg_img", new TableInfo.Column("audio_bg_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_link", new TableInfo.Column("audio_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_icon_url", new TableInfo.Column("audio_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_cover_img_url", new TableInfo.Column("audio_cover_img_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_bg_img_url", new TableInfo.Column("audio_bg_img_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_link_url", new TableInfo.Column("audio_link_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_banner_img_url", new TableInfo.Column("audio_banner_img_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_banner_img", new TableInfo.Column("audio_banner_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("play_status", new TableInfo.Column("play_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("is_collect_h180plus", new TableInfo.Column("is_collect_h180plus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_creator_lang", new TableInfo.Column("audio_creator_lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("class_id", new TableInfo.Column("class_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("audio_creator", new TableInfo.Column("audio_creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("music_type", new TableInfo.Column("music_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicInfoBean.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicInfoBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicInfoBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicInfoBean = new TableInfo("MusicInfoBean", _columnsMusicInfoBean, _foreignKeysMusicInfoBean, _indicesMusicInfoBean);
        final TableInfo _existingMusicInfoBean = TableInfo.read(db, "MusicInfoBean");
        if (!_infoMusicInfoBean.equals(_existingMusicInfoBean)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicInfoBean(com.dormerio.lib_room.table.MusicInfoBean).\n"
                  + " Expected:\n" + _infoMusicInfoBean + "\n"
                  + " Found:\n" + _existingMusicInfoBean);
        }
        // userid, keyword and time are all expected not-null, like id.
        final HashMap<String, TableInfo.Column> _columnsMusicSearchBean = new HashMap<String, TableInfo.Column>(4);
        _columnsMusicSearchBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicSearchBean.put("userid", new TableInfo.Column("userid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicSearchBean.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicSearchBean.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicSearchBean = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 because MusicSearchBean has exactly one index; tables without an index
        // allocate zero.
        final HashSet<TableInfo.Index> _indicesMusicSearchBean = new HashSet<TableInfo.Index>(1);
        // The expected index records uniqueness, the column order and the ASC order of each
        // column. Listing the columns in a different order from the CREATE UNIQUE INDEX statement
        // would not match.
        _indicesMusicSearchBean.add(new TableInfo.Index("index_MusicSearchBean_userid_keyword", true, Arrays.asList("userid", "keyword"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMusicSearchBean = new TableInfo("MusicSearchBean", _columnsMusicSearchBean, _foreignKeysMusicSearchBean, _indicesMusicSearchBean);
        final TableInfo _existingMusicSearchBean = TableInfo.read(db, "MusicSearchBean");
        if (!_infoMusicSearchBean.equals(_existingMusicSearchBean)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicSearchBean(com.dormerio.lib_room.table.MusicSearchBean).\n"
                  + " Expected:\n" + _infoMusicSearchBean + "\n"
                  + " Found:\n" + _existingMusicSearchBean);
        }
        // Both columns are expected not-null, and api holds primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsApiBean = new HashMap<String, TableInfo.Column>(2);
        _columnsApiBean.put("api", new TableInfo.Column("api", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiBean.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiBean = new TableInfo("ApiBean", _columnsApiBean, _foreignKeysApiBean, _indicesApiBean);
        final TableInfo _existingApiBean = TableInfo.read(db, "ApiBean");
        if (!_infoApiBean.equals(_existingApiBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ApiBean(com.dormerio.lib_room.table.ApiBean).\n"
                  + " Expected:\n" + _infoApiBean + "\n"
                  + " Found:\n" + _existingApiBean);
        }
        // Five columns with no update_time. The validation for NewAlbumMusicBean further down
        // expects a different set, so the two album link tables are checked independently.
        final HashMap<String, TableInfo.Column> _columnsAlbumMusicBean = new HashMap<String, TableInfo.Column>(5);
        _columnsAlbumMusicBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumMusicBean.put("album_id", new TableInfo.Column("album_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumMusicBean.put("music_id", new TableInfo.Column("music_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumMusicBean.put("music_type", new TableInfo.Column("music_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumMusicBean.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbumMusicBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlbumMusicBean = new HashSet<TableInfo.Index>(1);
        _indicesAlbumMusicBean.add(new TableInfo.Index("index_AlbumMusicBean_album_id_music_id_music_type_product_id", true, Arrays.asList("album_id", "music_id", "music_type", "product_id"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoAlbumMusicBean = new TableInfo("AlbumMusicBean", _columnsAlbumMusicBean, _foreignKeysAlbumMusicBean, _indicesAlbumMusicBean);
        final TableInfo _existingAlbumMusicBean = TableInfo.read(db, "AlbumMusicBean");
        if (!_infoAlbumMusicBean.equals(_existingAlbumMusicBean)) {
          return new RoomOpenHelper.ValidationResult(false, "AlbumMusicBean(com.dormerio.lib_room.table.AlbumMusicBean).\n"
                  + " Expected:\n" + _infoAlbumMusicBean + "\n"
                  + " Found:\n" + _existingAlbumMusicBean);
        }
        // value is the only nullable column; createTimestamp is expected not-null.
        final HashMap<String, TableInfo.Column> _columnsProductSearchHistoryBean = new HashMap<String, TableInfo.Column>(3);
        _columnsProductSearchHistoryBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSearchHistoryBean.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSearchHistoryBean.put("createTimestamp", new TableInfo.Column("createTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductSearchHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductSearchHistoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductSearchHistoryBean = new TableInfo("ProductSearchHistoryBean", _columnsProductSearchHistoryBean, _foreignKeysProductSearchHistoryBean, _indicesProductSearchHistoryBean);
        final TableInfo _existingProductSearchHistoryBean = TableInfo.read(db, "ProductSearchHistoryBean");
        if (!_infoProductSearchHistoryBean.equals(_existingProductSearchHistoryBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductSearchHistoryBean(com.dormerio.lib_room.table.ProductSearchHistoryBean).\n"
                  + " Expected:\n" + _infoProductSearchHistoryBean + "\n"
                  + " Found:\n" + _existingProductSearchHistoryBean);
        }
        // The index below must list user_id before music_id, the same order as in the CREATE
        // UNIQUE INDEX statement.
        final HashMap<String, TableInfo.Column> _columnsRecommendMusicBean = new HashMap<String, TableInfo.Column>(4);
        _columnsRecommendMusicBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendMusicBean.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendMusicBean.put("music_id", new TableInfo.Column("music_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendMusicBean.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendMusicBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendMusicBean = new HashSet<TableInfo.Index>(1);
        _indicesRecommendMusicBean.add(new TableInfo.Index("index_RecommendMusicBean_user_id_music_id", true, Arrays.asList("user_id", "music_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRecommendMusicBean = new TableInfo("RecommendMusicBean", _columnsRecommendMusicBean, _foreignKeysRecommendMusicBean, _indicesRecommendMusicBean);
        final TableInfo _existingRecommendMusicBean = TableInfo.read(db, "RecommendMusicBean");
        if (!_infoRecommendMusicBean.equals(_existingRecommendMusicBean)) {
          return new RoomOpenHelper.ValidationResult(false, "RecommendMusicBean(com.dormerio.lib_room.table.RecommendMusicBean).\n"
                  + " Expected:\n" + _infoRecommendMusicBean + "\n"
                  + " Found:\n" + _existingRecommendMusicBean);
        }
        // Every column is expected not-null, the TEXT ones included.
        final HashMap<String, TableInfo.Column> _columnsAllAudioClassBean = new HashMap<String, TableInfo.Column>(5);
        _columnsAllAudioClassBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllAudioClassBean.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllAudioClassBean.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllAudioClassBean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllAudioClassBean.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllAudioClassBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllAudioClassBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllAudioClassBean = new TableInfo("AllAudioClassBean", _columnsAllAudioClassBean, _foreignKeysAllAudioClassBean, _indicesAllAudioClassBean);
        final TableInfo _existingAllAudioClassBean = TableInfo.read(db, "AllAudioClassBean");
        if (!_infoAllAudioClassBean.equals(_existingAllAudioClassBean)) {
          return new RoomOpenHelper.ValidationResult(false, "AllAudioClassBean(com.dormerio.lib_room.table.AllAudioClassBean).\n"
                  + " Expected:\n" + _infoAllAudioClassBean + "\n"
                  + " Found:\n" + _existingAllAudioClassBean);
        }
        // The expected index below lists class_id, user_id and album_id in that order.
        final HashMap<String, TableInfo.Column> _columnsClassAlbumBean = new HashMap<String, TableInfo.Column>(5);
        _columnsClassAlbumBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassAlbumBean.put("class_id", new TableInfo.Column("class_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassAlbumBean.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassAlbumBean.put("album_id", new TableInfo.Column("album_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassAlbumBean.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassAlbumBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassAlbumBean = new HashSet<TableInfo.Index>(1);
        _indicesClassAlbumBean.add(new TableInfo.Index("index_ClassAlbumBean_class_id_user_id_album_id", true, Arrays.asList("class_id", "user_id", "album_id"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoClassAlbumBean = new TableInfo("ClassAlbumBean", _columnsClassAlbumBean, _foreignKeysClassAlbumBean, _indicesClassAlbumBean);
        final TableInfo _existingClassAlbumBean = TableInfo.read(db, "ClassAlbumBean");
        if (!_infoClassAlbumBean.equals(_existingClassAlbumBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassAlbumBean(com.dormerio.lib_room.table.ClassAlbumBean).\n"
                  + " Expected:\n" + _infoClassAlbumBean + "\n"
                  + " Found:\n" + _existingClassAlbumBean);
        }
        final HashMap<String, TableInfo.Column> _columnsClassHotCollectMusicBean = new HashMap<String, TableInfo.Column>(6);
        _columnsClassHotCollectMusicBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassHotCollectMusicBean.put("class_id", new TableInfo.Column("class_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassHotCollectMusicBean.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassHotCollectMusicBean.put("music_id", new TableInfo.Column("music_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassHotCollectMusicBean.put("collect_count", new TableInfo.Column("collect_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassHotCollectMusicBean.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassHotCollectMusicBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassHotCollectMusicBean = new HashSet<TableInfo.Index>(1);
        _indicesClassHotCollectMusicBean.add(new TableInfo.Index("index_ClassHotCollectMusicBean_class_id_user_id_music_id", true, Arrays.asList("class_id", "user_id", "music_id"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoClassHotCollectMusicBean = new TableInfo("ClassHotCollectMusicBean", _columnsClassHotCollectMusicBean, _foreignKeysClassHotCollectMusicBean, _indicesClassHotCollectMusicBean);
        final TableInfo _existingClassHotCollectMusicBean = TableInfo.read(db, "ClassHotCollectMusicBean");
        if (!_infoClassHotCollectMusicBean.equals(_existingClassHotCollectMusicBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassHotCollectMusicBean(com.dormerio.lib_room.table.ClassHotCollectMusicBean).\n"
                  + " Expected:\n" + _infoClassHotCollectMusicBean + "\n"
                  + " Found:\n" + _existingClassHotCollectMusicBean);
        }
        final HashMap<String, TableInfo.Column> _columnsClassHotPlayMusicBean = new HashMap<String, TableInfo.Column>(6);
        _columnsClassHotPlayMusicBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassHotPlayMusicBean.put("class_id", new TableInfo.Column("class_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassHotPlayMusicBean.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassHotPlayMusicBean.put("music_id", new TableInfo.Column("music_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassHotPlayMusicBean.put("play_count", new TableInfo.Column("play_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassHotPlayMusicBean.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassHotPlayMusicBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassHotPlayMusicBean = new HashSet<TableInfo.Index>(1);
        _indicesClassHotPlayMusicBean.add(new TableInfo.Index("index_ClassHotPlayMusicBean_class_id_user_id_music_id", true, Arrays.asList("class_id", "user_id", "music_id"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoClassHotPlayMusicBean = new TableInfo("ClassHotPlayMusicBean", _columnsClassHotPlayMusicBean, _foreignKeysClassHotPlayMusicBean, _indicesClassHotPlayMusicBean);
        final TableInfo _existingClassHotPlayMusicBean = TableInfo.read(db, "ClassHotPlayMusicBean");
        if (!_infoClassHotPlayMusicBean.equals(_existingClassHotPlayMusicBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassHotPlayMusicBean(com.dormerio.lib_room.table.ClassHotPlayMusicBean).\n"
                  + " Expected:\n" + _infoClassHotPlayMusicBean + "\n"
                  + " Found:\n" + _existingClassHotPlayMusicBean);
        }
        // Sixteen columns: every INTEGER column is expected not-null and every TEXT column
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsAdvBean = new HashMap<String, TableInfo.Column>(16);
        _columnsAdvBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("title_text_color", new TableInfo.Column("title_text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("app", new TableInfo.Column("app", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("publish", new TableInfo.Column("publish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("route_path", new TableInfo.Column("route_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("link_title", new TableInfo.Column("link_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("auth", new TableInfo.Column("auth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("show_area", new TableInfo.Column("show_area", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("link_type", new TableInfo.Column("link_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("publish_start_timestamp", new TableInfo.Column("publish_start_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvBean.put("publish_end_timestamp", new TableInfo.Column("publish_end_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvBean = new TableInfo("AdvBean", _columnsAdvBean, _foreignKeysAdvBean, _indicesAdvBean);
        final TableInfo _existingAdvBean = TableInfo.read(db, "AdvBean");
        if (!_infoAdvBean.equals(_existingAdvBean)) {
          return new RoomOpenHelper.ValidationResult(false, "AdvBean(com.dormerio.lib_room.table.AdvBean).\n"
                  + " Expected:\n" + _infoAdvBean + "\n"
                  + " Found:\n" + _existingAdvBean);
        }
        final HashMap<String, TableInfo.Column> _columnsBluetoothPairBean = new HashMap<String, TableInfo.Column>(3);
        _columnsBluetoothPairBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // address holds key position 1 although it is the second entry. The position reflects
        // primary-key order, not column order.
        _columnsBluetoothPairBean.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBluetoothPairBean.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBluetoothPairBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBluetoothPairBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBluetoothPairBean = new TableInfo("BluetoothPairBean", _columnsBluetoothPairBean, _foreignKeysBluetoothPairBean, _indicesBluetoothPairBean);
        final TableInfo _existingBluetoothPairBean = TableInfo.read(db, "BluetoothPairBean");
        if (!_infoBluetoothPairBean.equals(_existingBluetoothPairBean)) {
          return new RoomOpenHelper.ValidationResult(false, "BluetoothPairBean(com.dormerio.lib_room.table.BluetoothPairBean).\n"
                  + " Expected:\n" + _infoBluetoothPairBean + "\n"
                  + " Found:\n" + _existingBluetoothPairBean);
        }
        final HashMap<String, TableInfo.Column> _columnsNewAlbumMusicBean = new HashMap<String, TableInfo.Column>(5);
        _columnsNewAlbumMusicBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewAlbumMusicBean.put("album_id", new TableInfo.Column("album_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewAlbumMusicBean.put("music_id", new TableInfo.Column("music_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewAlbumMusicBean.put("music_type", new TableInfo.Column("music_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewAlbumMusicBean.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewAlbumMusicBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewAlbumMusicBean = new HashSet<TableInfo.Index>(1);
        _indicesNewAlbumMusicBean.add(new TableInfo.Index("index_NewAlbumMusicBean_album_id_music_id_music_type", true, Arrays.asList("album_id", "music_id", "music_type"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoNewAlbumMusicBean = new TableInfo("NewAlbumMusicBean", _columnsNewAlbumMusicBean, _foreignKeysNewAlbumMusicBean, _indicesNewAlbumMusicBean);
        final TableInfo _existingNewAlbumMusicBean = TableInfo.read(db, "NewAlbumMusicBean");
        if (!_infoNewAlbumMusicBean.equals(_existingNewAlbumMusicBean)) {
          return new RoomOpenHelper.ValidationResult(false, "NewAlbumMusicBean(com.dormerio.lib_room.table.NewAlbumMusicBean).\n"
                  + " Expected:\n" + _infoNewAlbumMusicBean + "\n"
                  + " Found:\n" + _existingNewAlbumMusicBean);
        }
        final HashMap<String, TableInfo.Column> _columnsBoxImageEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsBoxImageEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // product_id is expected as a nullable INTEGER, matching the CREATE statement for
        // BoxImageEntity.
        _columnsBoxImageEntity.put("product_id", new TableInfo.Column("product_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxImageEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxImageEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxImageEntity.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxImageEntity.put("color_arr", new TableInfo.Column("color_arr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoxImageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoxImageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoxImageEntity = new TableInfo("BoxImageEntity", _columnsBoxImageEntity, _foreignKeysBoxImageEntity, _indicesBoxImageEntity);
        final TableInfo _existingBoxImageEntity = TableInfo.read(db, "BoxImageEntity");
        if (!_infoBoxImageEntity.equals(_existingBoxImageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BoxImageEntity(com.dormerio.lib_room.table.BoxImageEntity).\n"
                  + " Expected:\n" + _infoBoxImageEntity + "\n"
                  + " Found:\n" + _existingBoxImageEntity);
        }
        // Only id and traceId are expected not-null.
        final HashMap<String, TableInfo.Column> _columnsHeartRateBean = new HashMap<String, TableInfo.Column>(7);
        _columnsHeartRateBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateBean.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateBean.put("rate", new TableInfo.Column("rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateBean.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateBean.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateBean.put("recordToken", new TableInfo.Column("recordToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateBean.put("traceId", new TableInfo.Column("traceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeartRateBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeartRateBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeartRateBean = new TableInfo("HeartRateBean", _columnsHeartRateBean, _foreignKeysHeartRateBean, _indicesHeartRateBean);
        final TableInfo _existingHeartRateBean = TableInfo.read(db, "HeartRateBean");
        if (!_infoHeartRateBean.equals(_existingHeartRateBean)) {
          return new RoomOpenHelper.ValidationResult(false, "HeartRateBean(com.dormerio.lib_room.table.HeartRateBean).\n"
                  + " Expected:\n" + _infoHeartRateBean + "\n"
                  + " Found:\n" + _existingHeartRateBean);
        }
        // Every column except id is expected nullable, the INTEGER ones included.
        final HashMap<String, TableInfo.Column> _columnsWearingGuideEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsWearingGuideEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideEntity.put("product_id", new TableInfo.Column("product_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideEntity.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideEntity.put("step_data", new TableInfo.Column("step_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideEntity.put("music_data", new TableInfo.Column("music_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideEntity.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideEntity.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideEntity.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideEntity.put("isFirst", new TableInfo.Column("isFirst", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWearingGuideEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWearingGuideEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWearingGuideEntity = new TableInfo("WearingGuideEntity", _columnsWearingGuideEntity, _foreignKeysWearingGuideEntity, _indicesWearingGuideEntity);
        final TableInfo _existingWearingGuideEntity = TableInfo.read(db, "WearingGuideEntity");
        if (!_infoWearingGuideEntity.equals(_existingWearingGuideEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WearingGuideEntity(com.dormerio.lib_room.table.WearingGuideEntity).\n"
                  + " Expected:\n" + _infoWearingGuideEntity + "\n"
                  + " Found:\n" + _existingWearingGuideEntity);
        }
        // payload and rawData are expected with declared type BLOB. Because type affinity is
        // compared, a TEXT declaration would not pass.
        final HashMap<String, TableInfo.Column> _columnsCommandTable = new HashMap<String, TableInfo.Column>(11);
        _columnsCommandTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("productSearchUuid", new TableInfo.Column("productSearchUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("header", new TableInfo.Column("header", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("appCode", new TableInfo.Column("appCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("commandIndex", new TableInfo.Column("commandIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("payload", new TableInfo.Column("payload", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("crc", new TableInfo.Column("crc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("rawData", new TableInfo.Column("rawData", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("packageSize", new TableInfo.Column("packageSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommandTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommandTable = new HashSet<TableInfo.Index>(1);
        // Three ASC columns in the order productSearchUuid, header, commandIndex, matching the
        // CREATE UNIQUE INDEX statement.
        _indicesCommandTable.add(new TableInfo.Index("index_CommandTable_productSearchUuid_header_commandIndex", true, Arrays.asList("productSearchUuid", "header", "commandIndex"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoCommandTable = new TableInfo("CommandTable", _columnsCommandTable, _foreignKeysCommandTable, _indicesCommandTable);
        final TableInfo _existingCommandTable = TableInfo.read(db, "CommandTable");
        if (!_infoCommandTable.equals(_existingCommandTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CommandTable(com.dormerio.lib_room.table.CommandTable).\n"
                  + " Expected:\n" + _infoCommandTable + "\n"
                  + " Found:\n" + _existingCommandTable);
        }
        // Reached only when all 28 tables matched; the null message marks the success form.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6062f5013d1aac95618efdac6b20cc90", "591e9782f0a9bf267f65c9846caf59cb");
    // The configuration takes the file name from the Room builder, and with the framework helper a
    // null name gives an in-memory database. It also attaches the RoomOpenHelper callback, so the
    // delegate above runs on create, upgrade, downgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so a different factory can change how the
    // file is opened while still driving the same callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that records which tables changed, so observable queries can run again. It
   * lists the same 28 tables as createAllTables; a table left out here would never notify
   * observers of its changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty map: no FTS shadow tables exist, so no table is reported under another table's name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty map: the schema declares no views, so no view is mapped to the tables it reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProductBean","ProductSeries","MusicGroupBean","CustomEqBean","AmbientColorBean","LocationDbBean","DiyFileBean","ColorBlockDBBean","UpdateTimeBean","BeepBean","MusicAlbumBean","MusicInfoBean","MusicSearchBean","ApiBean","AlbumMusicBean","ProductSearchHistoryBean","RecommendMusicBean","AllAudioClassBean","ClassAlbumBean","ClassHotCollectMusicBean","ClassHotPlayMusicBean","AdvBean","BluetoothPairBean","NewAlbumMusicBean","BoxImageEntity","HeartRateBean","WearingGuideEntity","CommandTable");
  }

  /**
   * Deletes every row from all 28 tables in one transaction, then checkpoints and compacts the
   * file. Rows disappear for every DAO at once, while AUTOINCREMENT counters in sqlite_sequence
   * and room_master_table are left as they are.
   */
  @Override
  public void clearAllTables() {
    // Throws before any work starts when called on the main thread, unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not yet open, which can itself trigger
    // creation or a migration.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase.beginTransaction rather than _db directly, so the invalidation tracker
      // syncs its triggers before the writes. The deletes then either all apply or none do.
      super.beginTransaction();
      // The order of the deletes does not matter because no foreign keys exist. DELETE without
      // WHERE empties a table but keeps its schema and indices.
      _db.execSQL("DELETE FROM `ProductBean`");
      _db.execSQL("DELETE FROM `ProductSeries`");
      _db.execSQL("DELETE FROM `MusicGroupBean`");
      _db.execSQL("DELETE FROM `CustomEqBean`");
      _db.execSQL("DELETE FROM `AmbientColorBean`");
      _db.execSQL("DELETE FROM `LocationDbBean`");
      _db.execSQL("DELETE FROM `DiyFileBean`");
      _db.execSQL("DELETE FROM `ColorBlockDBBean`");
      _db.execSQL("DELETE FROM `UpdateTimeBean`");
      _db.execSQL("DELETE FROM `BeepBean`");
      _db.execSQL("DELETE FROM `MusicAlbumBean`");
      _db.execSQL("DELETE FROM `MusicInfoBean`");
      _db.execSQL("DELETE FROM `MusicSearchBean`");
      _db.execSQL("DELETE FROM `ApiBean`");
      _db.execSQL("DELETE FROM `AlbumMusicBean`");
      _db.execSQL("DELETE FROM `ProductSearchHistoryBean`");
      _db.execSQL("DELETE FROM `RecommendMusicBean`");
      _db.execSQL("DELETE FROM `AllAudioClassBean`");
      _db.execSQL("DELETE FROM `ClassAlbumBean`");
      _db.execSQL("DELETE FROM `ClassHotCollectMusicBean`");
      _db.execSQL("DELETE FROM `ClassHotPlayMusicBean`");
      _db.execSQL("DELETE FROM `AdvBean`");
      _db.execSQL("DELETE FROM `BluetoothPairBean`");
      _db.execSQL("DELETE FROM `NewAlbumMusicBean`");
      _db.execSQL("DELETE FROM `BoxImageEntity`");
      _db.execSQL("DELETE FROM `HeartRateBean`");
      _db.execSQL("DELETE FROM `WearingGuideEntity`");
      _db.execSQL("DELETE FROM `CommandTable`");
      // Marks success only after all 28 deletes have run. An exception in any of them skips this
      // line, and endTransaction then rolls every deletion back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally, so a failed delete cannot leave the connection inside an
      // open transaction. When no transaction remains, RoomDatabase.endTransaction also lets the
      // tracker refresh the observed tables.
      super.endTransaction();
      // A full WAL checkpoint writes the changed pages back into the main file before VACUUM. The
      // returned cursor is closed at once because only the side effect matters. This sits in
      // finally, so it is attempted even after a failed, rolled-back delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when no outer transaction is still
      // open. If clearAllTables is called from within another transaction, the rows are deleted
      // but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. RoomDatabase uses
   * this map to check that converters which must come from the builder were actually supplied. All
   * 25 DAO types are listed, matching the cached fields above.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // getRequiredConverters is static on each implementation, so building this map creates no DAO
    // instance.
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesDao.class, SeriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateTimeDao.class, UpdateTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomEqDao.class, CustomEqDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmbientDiyDao.class, AmbientDiyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ColorBlockDao.class, ColorBlockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdvBeanDao.class, AdvBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmbientColorDao.class, AmbientColorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationBeanDao.class, LocationBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MusicInfoDao.class, MusicInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MusicAlbumDao.class, MusicAlbumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BeepBeanDao.class, BeepBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MusicSearchDao.class, MusicSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BluetoothPairDao.class, BluetoothPairDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecommendMusicDao.class, RecommendMusicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AllAudioClassDao.class, AllAudioClassDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassHotCollectMusicDao.class, ClassHotCollectMusicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassHotPlayMusicDao.class, ClassHotPlayMusicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassAlbumDao.class, ClassAlbumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewAlbumMusicDao.class, NewAlbumMusicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductSearchHistoryDao.class, ProductSearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoxImageDao.class, BoxImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeartRateDao.class, HeartRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WearingGuideDao.class, WearingGuideDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommandDao.class, CommandDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set: the builder does not need to supply any AutoMigrationSpec class.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations are declared, so upgrades depend on migrations added to the builder or
   * on destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Double-checked lazy creation. The first read avoids locking once the DAO exists, and the
   * second check inside synchronized(this) makes sure that two threads which both saw null build
   * only one instance. All 25 getters lock on this same database object for their first creation
   * and follow these same steps.
   */
  @Override
  public ProductDao getProductDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        // Checked again because another thread may have created the DAO while this one waited for
        // the lock.
        if(_productDao == null) {
          // The implementation receives this database and works through its open helper and
          // invalidation tracker.
          _productDao = new ProductDao_Impl(this);
        }
        // Returns inside the lock, so the value returned is the one just written or found by this
        // thread.
        return _productDao;
      }
    }
  }

  @Override
  public SeriesDao getSeriesDao() {
    if (_seriesDao != null) {
      return _seriesDao;
    } else {
      synchronized(this) {
        if(_seriesDao == null) {
          _seriesDao = new SeriesDao_Impl(this);
        }
        return _seriesDao;
      }
    }
  }

  @Override
  public UpdateTimeDao getUpdateTimeDao() {
    if (_updateTimeDao != null) {
      return _updateTimeDao;
    } else {
      synchronized(this) {
        if(_updateTimeDao == null) {
          _updateTimeDao = new UpdateTimeDao_Impl(this);
        }
        return _updateTimeDao;
      }
    }
  }

  @Override
  public CustomEqDao getCustomEqDao() {
    if (_customEqDao != null) {
      return _customEqDao;
    } else {
      synchronized(this) {
        if(_customEqDao == null) {
          _customEqDao = new CustomEqDao_Impl(this);
        }
        return _customEqDao;
      }
    }
  }

  @Override
  public AmbientDiyDao getAmbientDiyDao() {
    if (_ambientDiyDao != null) {
      return _ambientDiyDao;
    } else {
      synchronized(this) {
        if(_ambientDiyDao == null) {
          _ambientDiyDao = new AmbientDiyDao_Impl(this);
        }
        return _ambientDiyDao;
      }
    }
  }

  @Override
  public ColorBlockDao getColorBlockDao() {
    if (_colorBlockDao != null) {
      return _colorBlockDao;
    } else {
      synchronized(this) {
        if(_colorBlockDao == null) {
          _colorBlockDao = new ColorBlockDao_Impl(this);
        }
        return _colorBlockDao;
      }
    }
  }

  @Override
  public AdvBeanDao getAdvBeanDao() {
    if (_advBeanDao != null) {
      return _advBeanDao;
    } else {
      synchronized(this) {
        if(_advBeanDao == null) {
          _advBeanDao = new AdvBeanDao_Impl(this);
        }
        return _advBeanDao;
      }
    }
  }

  @Override
  public AmbientColorDao getAmbientColorDao() {
    if (_ambientColorDao != null) {
      return _ambientColorDao;
    } else {
      synchronized(this) {
        if(_ambientColorDao == null) {
          _ambientColorDao = new AmbientColorDao_Impl(this);
        }
        return _ambientColorDao;
      }
    }
  }

  @Override
  public LocationBeanDao getLocationBeanDao() {
    if (_locationBeanDao != null) {
      return _locationBeanDao;
    } else {
      synchronized(this) {
        if(_locationBeanDao == null) {
          _locationBeanDao = new LocationBeanDao_Impl(this);
        }
        return _locationBeanDao;
      }
    }
  }

  @Override
  public MusicInfoDao getMusicInfoDao() {
    if (_musicInfoDao != null) {
      return _musicInfoDao;
    } else {
      synchronized(this) {
        if(_musicInfoDao == null) {
          _musicInfoDao = new MusicInfoDao_Impl(this);
        }
        return _musicInfoDao;
      }
    }
  }

  @Override
  public MusicAlbumDao getMusicAlbumDao() {
    if (_musicAlbumDao != null) {
      return _musicAlbumDao;
    } else {
      synchronized(this) {
        if(_musicAlbumDao == null) {
          _musicAlbumDao = new MusicAlbumDao_Impl(this);
        }
        return _musicAlbumDao;
      }
    }
  }

  /**
   * The name differs from the BeepBeanDao type and the _beepBeanDao field, but the method follows
   * the same lazy, locked creation as the other getters.
   */
  @Override
  public BeepBeanDao getBeepDao() {
    if (_beepBeanDao != null) {
      return _beepBeanDao;
    } else {
      synchronized(this) {
        if(_beepBeanDao == null) {
          _beepBeanDao = new BeepBeanDao_Impl(this);
        }
        return _beepBeanDao;
      }
    }
  }

  @Override
  public MusicSearchDao getMusicSearchDao() {
    if (_musicSearchDao != null) {
      return _musicSearchDao;
    } else {
      synchronized(this) {
        if(_musicSearchDao == null) {
          _musicSearchDao = new MusicSearchDao_Impl(this);
        }
        return _musicSearchDao;
      }
    }
  }

  @Override
  public BluetoothPairDao getBluetoothPairDao() {
    if (_bluetoothPairDao != null) {
      return _bluetoothPairDao;
    } else {
      synchronized(this) {
        if(_bluetoothPairDao == null) {
          _bluetoothPairDao = new BluetoothPairDao_Impl(this);
        }
        return _bluetoothPairDao;
      }
    }
  }

  @Override
  public RecommendMusicDao getRecommendMusicDao() {
    if (_recommendMusicDao != null) {
      return _recommendMusicDao;
    } else {
      synchronized(this) {
        if(_recommendMusicDao == null) {
          _recommendMusicDao = new RecommendMusicDao_Impl(this);
        }
        return _recommendMusicDao;
      }
    }
  }

  @Override
  public AllAudioClassDao getAllAudioClassDao() {
    if (_allAudioClassDao != null) {
      return _allAudioClassDao;
    } else {
      synchronized(this) {
        if(_allAudioClassDao == null) {
          _allAudioClassDao = new AllAudioClassDao_Impl(this);
        }
        return _allAudioClassDao;
      }
    }
  }

  @Override
  public ClassHotCollectMusicDao getClassHotCollectMusicDao() {
    if (_classHotCollectMusicDao != null) {
      return _classHotCollectMusicDao;
    } else {
      synchronized(this) {
        if(_classHotCollectMusicDao == null) {
          _classHotCollectMusicDao = new ClassHotCollectMusicDao_Impl(this);
        }
        return _classHotCollectMusicDao;
      }
    }
  }

  @Override
  public ClassHotPlayMusicDao getClassHotPlayMusicDao() {
    if (_classHotPlayMusicDao != null) {
      return _classHotPlayMusicDao;
    } else {
      synchronized(this) {
        if(_classHotPlayMusicDao == null) {
          _classHotPlayMusicDao = new ClassHotPlayMusicDao_Impl(this);
        }
        return _classHotPlayMusicDao;
      }
    }
  }

  @Override
  public ClassAlbumDao getClassAlbumDao() {
    if (_classAlbumDao != null) {
      return _classAlbumDao;
    } else {
      synchronized(this) {
        if(_classAlbumDao == null) {
          _classAlbumDao = new ClassAlbumDao_Impl(this);
        }
        return _classAlbumDao;
      }
    }
  }

  @Override
  public NewAlbumMusicDao getNewAlbumMusicDao() {
    if (_newAlbumMusicDao != null) {
      return _newAlbumMusicDao;
    } else {
      synchronized(this) {
        if(_newAlbumMusicDao == null) {
          _newAlbumMusicDao = new NewAlbumMusicDao_Impl(this);
        }
        return _newAlbumMusicDao;
      }
    }
  }

  @Override
  public ProductSearchHistoryDao getProductSearchHistoryDao() {
    if (_productSearchHistoryDao != null) {
      return _productSearchHistoryDao;
    } else {
      synchronized(this) {
        if(_productSearchHistoryDao == null) {
          _productSearchHistoryDao = new ProductSearchHistoryDao_Impl(this);
        }
        return _productSearchHistoryDao;
      }
    }
  }

  @Override
  public BoxImageDao getBoxImageDao() {
    if (_boxImageDao != null) {
      return _boxImageDao;
    } else {
      synchronized(this) {
        if(_boxImageDao == null) {
          _boxImageDao = new BoxImageDao_Impl(this);
        }
        return _boxImageDao;
      }
    }
  }

  @Override
  public HeartRateDao getHeartRateDao() {
    if (_heartRateDao != null) {
      return _heartRateDao;
    } else {
      synchronized(this) {
        if(_heartRateDao == null) {
          _heartRateDao = new HeartRateDao_Impl(this);
        }
        return _heartRateDao;
      }
    }
  }

  @Override
  public WearingGuideDao getWearingGuideDao() {
    if (_wearingGuideDao != null) {
      return _wearingGuideDao;
    } else {
      synchronized(this) {
        if(_wearingGuideDao == null) {
          _wearingGuideDao = new WearingGuideDao_Impl(this);
        }
        return _wearingGuideDao;
      }
    }
  }

  /**
   * Like every getter here, it returns the same instance for the lifetime of this database object,
   * because the field is never reset.
   */
  @Override
  public CommandDao getCommandDao() {
    if (_commandDao != null) {
      return _commandDao;
    } else {
      synchronized(this) {
        if(_commandDao == null) {
          _commandDao = new CommandDao_Impl(this);
        }
        return _commandDao;
      }
    }
  }
}
