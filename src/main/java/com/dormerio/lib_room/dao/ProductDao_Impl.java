/*
 * Stores and reads ProductBean rows in a Room-managed SQLite table, as the ProductDao
 * implementation. Writes go through one insertion adapter whose bind method flattens each bean
 * into 42 positional parameters. It turns booleans into 1 or 0 and list or object fields into
 * strings through converter instances held as fields, and a shared DELETE statement empties the
 * table. Each query binds at most one string argument, and the row-returning ones resolve all 42
 * columns by name and rebuild beans through the same converters in reverse. Writes run in a
 * transaction that commits only when the statement completes, and reads always close their cursor
 * and release their query in a finally block.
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

import com.dormerio.lib_room.converter.DrainageAudioConverter;
import com.dormerio.lib_room.converter.FirmwareVersionListTypeConverter;
import com.dormerio.lib_room.converter.ListIntTypeConverter;
import com.dormerio.lib_room.converter.OtherImagesTypeConverter;
import com.dormerio.lib_room.converter.TWSImageListTypeConverter;
import com.dormerio.lib_room.table.DrainageAudio;
import com.dormerio.lib_room.table.FirmwareVersion;
import com.dormerio.lib_room.table.OtherImage;
import com.dormerio.lib_room.table.ProductBean;
import com.dormerio.lib_room.table.TWSImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each public method opens its own transaction or pooled query and closes it before returning, so
 * no cursor or statement outlives a call. Both directions of the mapping (bind for writes, the
 * cursor blocks for reads) must list the 42 columns in the same order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // The database every statement and query in this class runs against, supplied once through the
  // constructor and never replaced. It also provides the beginTransaction,
  // setTransactionSuccessful and endTransaction calls that wrap each write.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement text and the bind logic, and is shared by insert and
  // insertAll. It is built once in the constructor, so both methods write rows with the same
  // column mapping.
  private final EntityInsertionAdapter<ProductBean> __insertionAdapterOfProductBean;

  // Turns the FirmwareVersion list into one string for column 25 on writes, and turns that string
  // back into an ArrayList of FirmwareVersion on reads. One instance serves every method, so a
  // change to its string format changes how existing rows are read back.
  private final FirmwareVersionListTypeConverter __firmwareVersionListTypeConverter = new FirmwareVersionListTypeConverter();

  // Handles the TWSImages column (position 26) in both directions. Writes pass the bean's list to
  // converter and reads pass the stored string, or null, to revert.
  private final TWSImageListTypeConverter __tWSImageListTypeConverter = new TWSImageListTypeConverter();

  // Handles the otherImages column (position 27). The column name starts in lower case, unlike
  // most others, and the cursor lookups below use that exact spelling.
  private final OtherImagesTypeConverter __otherImagesTypeConverter = new OtherImagesTypeConverter();

  // A single instance serves two columns, Series (position 28) and product_guide_types (position
  // 42). Both hold an ArrayList of Integer, so any change to this converter affects both fields at
  // once.
  private final ListIntTypeConverter __listIntTypeConverter = new ListIntTypeConverter();

  // Handles product_drainage_audio (position 41). Unlike the other converters it maps one
  // DrainageAudio object rather than a list.
  private final DrainageAudioConverter __drainageAudioConverter = new DrainageAudioConverter();

  // A reusable compiled statement for clear(). It is acquired before and released after each use,
  // so repeated calls do not recompile the DELETE.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Wires the adapter and the shared DELETE statement to the given database. The converter fields
  // are already set by their initialisers before this body runs, and the adapter's bind method
  // relies on them.
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things: the SQL text, and a bind method that fills its
    // placeholders from one bean. EntityInsertionAdapter calls bind once for each entity it
    // writes.
    this.__insertionAdapterOfProductBean = new EntityInsertionAdapter<ProductBean>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 42 placeholders must stay aligned with the position numbers used
        // in bind. Adding a column means appending both a name here and a new bind position. OR
        // REPLACE makes a row that conflicts on a unique or primary key replace the existing one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `ProductBean` (`id`,`_id`,`ProductName`,`ProductScheme`,`ProductModel`,`ProductSearchUuid`,`ProductServiceUuid`,`ProductReadUuid`,`ProductWriteUuid`,`ProductSPPUuid`,`ProductAppName`,`CreateAt`,`UpdateAt`,`__v`,`Description`,`IsFirmwareUpdate`,`IsTWS`,`IsMFICertification`,`IsPublish`,`Name`,`ProductDesc`,`MallLink`,`ProductImageLink`,`ProductManualLink`,`FirmwareVersion`,`TWSImages`,`otherImages`,`Series`,`is_show`,`Weight`,`ProductId`,`VendorId`,`HeadsetType`,`Note`,`IsFind`,`IsSupportDynamicIyrics`,`ShowArea`,`LastFirmwareVersion`,`IsSupportSport`,`IsDrainage`,`product_drainage_audio`,`product_guide_types`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 42 in the same order as the column list. Each String field is
      // bound as SQL NULL when it is null and as text otherwise. Primitive fields need no null
      // check and go straight to bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductBean value) {
        // id is a primitive and so is always bound as a number. A bean built with the default
        // value, such as 0, is written with that value rather than left for the database to
        // assign.
        stmt.bindLong(1, value.getId());
        // Checking null before bindString matters, because the binding call is given the string
        // directly and null is instead routed to bindNull. The same pattern repeats for every
        // nullable text column that follows.
        if (value.get_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.get_id());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductName());
        }
        if (value.getProductScheme() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductScheme());
        }
        if (value.getProductModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductModel());
        }
        if (value.getProductSearchUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductSearchUuid());
        }
        if (value.getProductServiceUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductServiceUuid());
        }
        if (value.getProductReadUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductReadUuid());
        }
        if (value.getProductWriteUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProductWriteUuid());
        }
        if (value.getProductSPPUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProductSPPUuid());
        }
        if (value.getProductAppName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProductAppName());
        }
        if (value.getCreateAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdateAt());
        }
        // __v is bound as a number with no null check, because its getter returns a primitive.
        stmt.bindLong(14, value.get__v());
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        // Booleans have no SQLite type, so each one is stored as an integer. For example,
        // getIsFirmwareUpdate() returning true binds 1 at position 16, and false binds 0. The
        // reads later map any non-zero value back to true.
        final int _tmp;
        _tmp = value.getIsFirmwareUpdate() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsTWS() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsMFICertification() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsPublish() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        if (value.getName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getName());
        }
        if (value.getProductDesc() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProductDesc());
        }
        if (value.getMallLink() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMallLink());
        }
        if (value.getProductImageLink() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getProductImageLink());
        }
        if (value.getProductManualLink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProductManualLink());
        }
        // Complex fields are converted to a string first, and that string is then null-checked. A
        // converter that returns null for its input produces an SQL NULL in the column, not the
        // text "null".
        final String _tmp_4;
        _tmp_4 = __firmwareVersionListTypeConverter.converter(value.getFirmwareVersion());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_4);
        }
        // TWSImages goes through its own converter into position 26, using the same
        // convert-then-null-check pattern as FirmwareVersion.
        final String _tmp_5;
        _tmp_5 = __tWSImageListTypeConverter.converter(value.getTWSImages());
        if (_tmp_5 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_5);
        }
        // otherImages is written to position 27 by the same pattern.
        final String _tmp_6;
        _tmp_6 = __otherImagesTypeConverter.converter(value.getOtherImages());
        if (_tmp_6 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_6);
        }
        // Series uses the shared list-of-Integer converter and lands in position 28.
        final String _tmp_7;
        _tmp_7 = __listIntTypeConverter.converter(value.getSeries());
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_7);
        }
        // is_show, Weight and the later HeadsetType, IsFind, IsSupportDynamicIyrics, ShowArea,
        // IsSupportSport and IsDrainage are ints and are bound directly. Unlike the four boolean
        // columns they keep their full numeric value, which matters for getAvailableProductBeans
        // because it matches is_show = 1 exactly.
        stmt.bindLong(29, value.is_show());
        stmt.bindLong(30, value.getWeight());
        // ProductId and VendorId are nullable strings and follow the bindNull or bindString
        // pattern.
        if (value.getProductId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getProductId());
        }
        if (value.getVendorId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getVendorId());
        }
        // HeadsetType is a primitive int and is written as is at position 33.
        stmt.bindLong(33, value.getHeadsetType());
        if (value.getNote() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getNote());
        }
        // Positions 35 to 37 are plain ints, so they are written without conversion or null
        // handling.
        stmt.bindLong(35, value.getIsFind());
        stmt.bindLong(36, value.getIsSupportDynamicIyrics());
        stmt.bindLong(37, value.getShowArea());
        // LastFirmwareVersion is a plain nullable string here, separate from the converted
        // FirmwareVersion list at position 25.
        if (value.getLastFirmwareVersion() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getLastFirmwareVersion());
        }
        stmt.bindLong(39, value.getIsSupportSport());
        stmt.bindLong(40, value.getIsDrainage());
        // The DrainageAudio object is turned into one string for position 41.
        final String _tmp_8;
        _tmp_8 = __drainageAudioConverter.converter(value.getProduct_drainage_audio());
        if (_tmp_8 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_8);
        }
        // product_guide_types reuses the same converter instance as Series, and being last it
        // fills placeholder 42.
        final String _tmp_9;
        _tmp_9 = __listIntTypeConverter.converter(value.getProduct_guide_types());
        if (_tmp_9 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_9);
        }
      }
    };
    // The DELETE is held in a SharedSQLiteStatement so clear() can reuse one compiled statement.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so executing this removes every row in ProductBean.
        final String _query = "DELETE from ProductBean";
        return _query;
      }
    };
  }

  // Writes every bean in the varargs array in a single transaction, so either all of them are
  // stored or, if one fails, none are. An empty array starts and commits a transaction that writes
  // nothing.
  @Override
  public void insert(ProductBean... productBean) {
    // Room's check that this blocking call is not made from inside a suspending transaction
    // context. It runs before the transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element. With INSERT OR REPLACE, two
      // beans in the same array that share a key leave only the later one stored.
      __insertionAdapterOfProductBean.insert(productBean);
      // Reached only when every insert succeeded. If one throws, this line is skipped and
      // endTransaction rolls back the whole batch.
      __db.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction on every path. That commits it after success or
      // rolls it back after an exception, so no transaction is left open on the database.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insert, but it takes a List and reports the row id written for
  // each element.
  @Override
  public long[] insertAll(List<ProductBean> productBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned array has one row id per list element, in list order. For example, a list of
      // three beans yields an array of length 3, and an empty list yields an empty array.
      long[] _result = __insertionAdapterOfProductBean.insertAndReturnIdsArray(productBeans);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so the transaction is committed before
      // the caller receives the ids.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table inside a transaction, using the shared compiled DELETE statement.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released in the finally block
    // only after endTransaction, so another caller cannot reuse it while this delete is still in
    // flight.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is discarded, so callers
      // cannot tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement to the shared holder even when the
      // delete threw.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Returns every row as a ProductBean in whatever order SQLite yields, since the query has no
  // ORDER BY. Each of the 42 columns is read by a name-resolved index and passed to the
  // ProductBean constructor in the same order used for inserts.
  @Override
  public List<ProductBean> getAllProductBean() {
    final String _sql = "SELECT * FROM ProductBean";
    // Acquires a pooled query object with zero bind arguments. It must be handed back with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database and returns an open cursor. The null argument means no
    // cancellation signal, so the read cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once, before the loop, rather than for every row.
      // getColumnIndexOrThrow throws when a column is missing, so a table lacking any of the 42
      // names fails here before a single bean is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductScheme");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductModel");
      final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSearchUuid");
      final int _cursorIndexOfProductServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductServiceUuid");
      final int _cursorIndexOfProductReadUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductReadUuid");
      final int _cursorIndexOfProductWriteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductWriteUuid");
      final int _cursorIndexOfProductSPPUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSPPUuid");
      final int _cursorIndexOfProductAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductAppName");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateAt");
      final int _cursorIndexOf__v = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfIsFirmwareUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFirmwareUpdate");
      final int _cursorIndexOfIsTWS = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTWS");
      final int _cursorIndexOfIsMFICertification = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMFICertification");
      final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublish");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductDesc");
      final int _cursorIndexOfMallLink = CursorUtil.getColumnIndexOrThrow(_cursor, "MallLink");
      final int _cursorIndexOfProductImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductImageLink");
      final int _cursorIndexOfProductManualLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductManualLink");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareVersion");
      final int _cursorIndexOfTWSImages = CursorUtil.getColumnIndexOrThrow(_cursor, "TWSImages");
      final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "Series");
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorId");
      final int _cursorIndexOfHeadsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadsetType");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFind");
      final int _cursorIndexOfIsSupportDynamicIyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportDynamicIyrics");
      final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowArea");
      final int _cursorIndexOfLastFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "LastFirmwareVersion");
      final int _cursorIndexOfIsSupportSport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportSport");
      final int _cursorIndexOfIsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrainage");
      final int _cursorIndexOfProductDrainageAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "product_drainage_audio");
      final int _cursorIndexOfProductGuideTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "product_guide_types");
      // The list is presized to the cursor's row count. For example, five stored rows give an
      // initial capacity of 5, so adding the beans never resizes the list.
      final List<ProductBean> _result = new ArrayList<ProductBean>(_cursor.getCount());
      // moveToNext starts before the first row, so each row, including the first, is visited
      // exactly once. An empty table skips the loop entirely.
      while(_cursor.moveToNext()) {
        final ProductBean _item;
        final int _tmpId;
        // The id column is read with getInt and no null check, matching the primitive id written
        // by bind.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmp_id;
        // Text columns are checked with isNull first, so a stored SQL NULL becomes a Java null
        // rather than whatever getString would produce for it.
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOf_id);
        }
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpProductScheme;
        if (_cursor.isNull(_cursorIndexOfProductScheme)) {
          _tmpProductScheme = null;
        } else {
          _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
        }
        final String _tmpProductModel;
        if (_cursor.isNull(_cursorIndexOfProductModel)) {
          _tmpProductModel = null;
        } else {
          _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
        }
        final String _tmpProductSearchUuid;
        if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
          _tmpProductSearchUuid = null;
        } else {
          _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
        }
        final String _tmpProductServiceUuid;
        if (_cursor.isNull(_cursorIndexOfProductServiceUuid)) {
          _tmpProductServiceUuid = null;
        } else {
          _tmpProductServiceUuid = _cursor.getString(_cursorIndexOfProductServiceUuid);
        }
        final String _tmpProductReadUuid;
        if (_cursor.isNull(_cursorIndexOfProductReadUuid)) {
          _tmpProductReadUuid = null;
        } else {
          _tmpProductReadUuid = _cursor.getString(_cursorIndexOfProductReadUuid);
        }
        final String _tmpProductWriteUuid;
        if (_cursor.isNull(_cursorIndexOfProductWriteUuid)) {
          _tmpProductWriteUuid = null;
        } else {
          _tmpProductWriteUuid = _cursor.getString(_cursorIndexOfProductWriteUuid);
        }
        final String _tmpProductSPPUuid;
        if (_cursor.isNull(_cursorIndexOfProductSPPUuid)) {
          _tmpProductSPPUuid = null;
        } else {
          _tmpProductSPPUuid = _cursor.getString(_cursorIndexOfProductSPPUuid);
        }
        final String _tmpProductAppName;
        if (_cursor.isNull(_cursorIndexOfProductAppName)) {
          _tmpProductAppName = null;
        } else {
          _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
        }
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        // __v is read as an int without a null check, mirroring its primitive write.
        final int _tmp__v;
        _tmp__v = _cursor.getInt(_cursorIndexOf__v);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // The four boolean columns are read as ints and compared with 0. For example, 1 gives true
        // and 0 gives false, and any other non-zero value would also give true.
        final boolean _tmpIsFirmwareUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
        _tmpIsFirmwareUpdate = _tmp_1 != 0;
        final boolean _tmpIsTWS;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTWS);
        _tmpIsTWS = _tmp_2 != 0;
        final boolean _tmpIsMFICertification;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMFICertification);
        _tmpIsMFICertification = _tmp_3 != 0;
        final boolean _tmpIsPublish;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPublish);
        _tmpIsPublish = _tmp_4 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(_cursorIndexOfProductDesc)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        }
        final String _tmpMallLink;
        if (_cursor.isNull(_cursorIndexOfMallLink)) {
          _tmpMallLink = null;
        } else {
          _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
        }
        final String _tmpProductImageLink;
        if (_cursor.isNull(_cursorIndexOfProductImageLink)) {
          _tmpProductImageLink = null;
        } else {
          _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
        }
        final String _tmpProductManualLink;
        if (_cursor.isNull(_cursorIndexOfProductManualLink)) {
          _tmpProductManualLink = null;
        } else {
          _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
        }
        // Converted columns are read as a string, which is null for SQL NULL, and handed to
        // revert. The bean receives whatever revert returns for that string, including for null.
        final ArrayList<FirmwareVersion> _tmpFirmwareVersion;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        _tmpFirmwareVersion = __firmwareVersionListTypeConverter.revert(_tmp_5);
        final ArrayList<TWSImage> _tmpTWSImages;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTWSImages)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTWSImages);
        }
        _tmpTWSImages = __tWSImageListTypeConverter.revert(_tmp_6);
        final ArrayList<OtherImage> _tmpOtherImages;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOtherImages)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfOtherImages);
        }
        // otherImages goes through its own converter; the lower-case column name was resolved
        // above.
        _tmpOtherImages = __otherImagesTypeConverter.revert(_tmp_7);
        final ArrayList<Integer> _tmpSeries;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSeries);
        }
        // Series is rebuilt by the same converter instance that rebuilds product_guide_types
        // further down.
        _tmpSeries = __listIntTypeConverter.revert(_tmp_8);
        // is_show is read as an int and kept as a number, unlike the four boolean flags.
        final int _tmp_show;
        _tmp_show = _cursor.getInt(_cursorIndexOfIsShow);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        final int _tmpHeadsetType;
        _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        // IsFind, IsSupportDynamicIyrics and ShowArea are plain int columns with no conversion.
        final int _tmpIsFind;
        _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
        final int _tmpIsSupportDynamicIyrics;
        _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
        final int _tmpShowArea;
        _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
        final String _tmpLastFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfLastFirmwareVersion)) {
          _tmpLastFirmwareVersion = null;
        } else {
          _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
        }
        final int _tmpIsSupportSport;
        _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
        final int _tmpIsDrainage;
        _tmpIsDrainage = _cursor.getInt(_cursorIndexOfIsDrainage);
        final DrainageAudio _tmpProduct_drainage_audio;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfProductDrainageAudio)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfProductDrainageAudio);
        }
        // The drainage audio string is turned back into a single DrainageAudio object.
        _tmpProduct_drainage_audio = __drainageAudioConverter.revert(_tmp_9);
        final ArrayList<Integer> _tmpProduct_guide_types;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfProductGuideTypes)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfProductGuideTypes);
        }
        // Guide types come last among the converted fields and reuse the list-of-Integer
        // converter.
        _tmpProduct_guide_types = __listIntTypeConverter.revert(_tmp_10);
        // The argument order must match the constructor parameter order exactly. Several
        // neighbouring arguments share a type (String or int), so a swap would still compile yet
        // put values into the wrong fields.
        _item = new ProductBean(_tmpId,_tmp_id,_tmpProductName,_tmpProductScheme,_tmpProductModel,_tmpProductSearchUuid,_tmpProductServiceUuid,_tmpProductReadUuid,_tmpProductWriteUuid,_tmpProductSPPUuid,_tmpProductAppName,_tmpCreateAt,_tmpUpdateAt,_tmp__v,_tmpDescription,_tmpIsFirmwareUpdate,_tmpIsTWS,_tmpIsMFICertification,_tmpIsPublish,_tmpName,_tmpProductDesc,_tmpMallLink,_tmpProductImageLink,_tmpProductManualLink,_tmpFirmwareVersion,_tmpTWSImages,_tmpOtherImages,_tmpSeries,_tmp_show,_tmpWeight,_tmpProductId,_tmpVendorId,_tmpHeadsetType,_tmpNote,_tmpIsFind,_tmpIsSupportDynamicIyrics,_tmpShowArea,_tmpLastFirmwareVersion,_tmpIsSupportSport,_tmpIsDrainage,_tmpProduct_drainage_audio,_tmpProduct_guide_types);
        _result.add(_item);
      }
      // For an empty table this returns an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on every path, including when a
      // column lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a product by an exact match on ProductSearchUuid. It returns the first matching row,
  // or null when none matches.
  @Override
  public ProductBean queryProductBeanByUuid(String ProductSearchUuid) {
    // Equality comparison in SQLite is case-sensitive for text by default, so "abc" does not match
    // a stored "ABC".
    final String _sql = "SELECT * FROM ProductBean WHERE ProductSearchUuid = ?";
    // Acquires a pooled query sized for one bind argument, which is filled at position 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Because NULL = NULL is not true in SQL, that yields no rows
    // and the method returns null rather than finding rows whose uuid is null.
    if (ProductSearchUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ProductSearchUuid);
    }
    // The check runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 42 name lookups as getAllProductBean. Each one throws if its column is absent
      // from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductScheme");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductModel");
      final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSearchUuid");
      final int _cursorIndexOfProductServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductServiceUuid");
      final int _cursorIndexOfProductReadUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductReadUuid");
      final int _cursorIndexOfProductWriteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductWriteUuid");
      final int _cursorIndexOfProductSPPUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSPPUuid");
      final int _cursorIndexOfProductAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductAppName");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateAt");
      final int _cursorIndexOf__v = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfIsFirmwareUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFirmwareUpdate");
      final int _cursorIndexOfIsTWS = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTWS");
      final int _cursorIndexOfIsMFICertification = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMFICertification");
      final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublish");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductDesc");
      final int _cursorIndexOfMallLink = CursorUtil.getColumnIndexOrThrow(_cursor, "MallLink");
      final int _cursorIndexOfProductImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductImageLink");
      final int _cursorIndexOfProductManualLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductManualLink");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareVersion");
      final int _cursorIndexOfTWSImages = CursorUtil.getColumnIndexOrThrow(_cursor, "TWSImages");
      final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "Series");
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorId");
      final int _cursorIndexOfHeadsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadsetType");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFind");
      final int _cursorIndexOfIsSupportDynamicIyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportDynamicIyrics");
      final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowArea");
      final int _cursorIndexOfLastFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "LastFirmwareVersion");
      final int _cursorIndexOfIsSupportSport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportSport");
      final int _cursorIndexOfIsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrainage");
      final int _cursorIndexOfProductDrainageAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "product_drainage_audio");
      final int _cursorIndexOfProductGuideTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "product_guide_types");
      final ProductBean _result;
      // Only the first row is read. If several rows share the uuid, which one is returned depends
      // on SQLite's row order, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // The primitive id is read without a null check, as in the list queries.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOf_id);
        }
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpProductScheme;
        if (_cursor.isNull(_cursorIndexOfProductScheme)) {
          _tmpProductScheme = null;
        } else {
          _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
        }
        final String _tmpProductModel;
        if (_cursor.isNull(_cursorIndexOfProductModel)) {
          _tmpProductModel = null;
        } else {
          _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
        }
        final String _tmpProductSearchUuid;
        if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
          _tmpProductSearchUuid = null;
        } else {
          _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
        }
        final String _tmpProductServiceUuid;
        if (_cursor.isNull(_cursorIndexOfProductServiceUuid)) {
          _tmpProductServiceUuid = null;
        } else {
          _tmpProductServiceUuid = _cursor.getString(_cursorIndexOfProductServiceUuid);
        }
        final String _tmpProductReadUuid;
        if (_cursor.isNull(_cursorIndexOfProductReadUuid)) {
          _tmpProductReadUuid = null;
        } else {
          _tmpProductReadUuid = _cursor.getString(_cursorIndexOfProductReadUuid);
        }
        final String _tmpProductWriteUuid;
        if (_cursor.isNull(_cursorIndexOfProductWriteUuid)) {
          _tmpProductWriteUuid = null;
        } else {
          _tmpProductWriteUuid = _cursor.getString(_cursorIndexOfProductWriteUuid);
        }
        final String _tmpProductSPPUuid;
        if (_cursor.isNull(_cursorIndexOfProductSPPUuid)) {
          _tmpProductSPPUuid = null;
        } else {
          _tmpProductSPPUuid = _cursor.getString(_cursorIndexOfProductSPPUuid);
        }
        final String _tmpProductAppName;
        if (_cursor.isNull(_cursorIndexOfProductAppName)) {
          _tmpProductAppName = null;
        } else {
          _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
        }
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmp__v;
        _tmp__v = _cursor.getInt(_cursorIndexOf__v);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // The four flags are decoded with != 0, the inverse of the 1 or 0 written by bind.
        final boolean _tmpIsFirmwareUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
        _tmpIsFirmwareUpdate = _tmp_1 != 0;
        final boolean _tmpIsTWS;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTWS);
        _tmpIsTWS = _tmp_2 != 0;
        final boolean _tmpIsMFICertification;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMFICertification);
        _tmpIsMFICertification = _tmp_3 != 0;
        final boolean _tmpIsPublish;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPublish);
        _tmpIsPublish = _tmp_4 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(_cursorIndexOfProductDesc)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        }
        final String _tmpMallLink;
        if (_cursor.isNull(_cursorIndexOfMallLink)) {
          _tmpMallLink = null;
        } else {
          _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
        }
        final String _tmpProductImageLink;
        if (_cursor.isNull(_cursorIndexOfProductImageLink)) {
          _tmpProductImageLink = null;
        } else {
          _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
        }
        final String _tmpProductManualLink;
        if (_cursor.isNull(_cursorIndexOfProductManualLink)) {
          _tmpProductManualLink = null;
        } else {
          _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
        }
        final ArrayList<FirmwareVersion> _tmpFirmwareVersion;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        // The firmware list string, or null, is passed to revert, and its result goes straight
        // into the bean.
        _tmpFirmwareVersion = __firmwareVersionListTypeConverter.revert(_tmp_5);
        final ArrayList<TWSImage> _tmpTWSImages;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTWSImages)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTWSImages);
        }
        _tmpTWSImages = __tWSImageListTypeConverter.revert(_tmp_6);
        final ArrayList<OtherImage> _tmpOtherImages;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOtherImages)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfOtherImages);
        }
        _tmpOtherImages = __otherImagesTypeConverter.revert(_tmp_7);
        final ArrayList<Integer> _tmpSeries;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSeries);
        }
        _tmpSeries = __listIntTypeConverter.revert(_tmp_8);
        final int _tmp_show;
        _tmp_show = _cursor.getInt(_cursorIndexOfIsShow);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        final int _tmpHeadsetType;
        _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpIsFind;
        _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
        final int _tmpIsSupportDynamicIyrics;
        _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
        final int _tmpShowArea;
        _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
        final String _tmpLastFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfLastFirmwareVersion)) {
          _tmpLastFirmwareVersion = null;
        } else {
          _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
        }
        final int _tmpIsSupportSport;
        _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
        final int _tmpIsDrainage;
        _tmpIsDrainage = _cursor.getInt(_cursorIndexOfIsDrainage);
        final DrainageAudio _tmpProduct_drainage_audio;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfProductDrainageAudio)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfProductDrainageAudio);
        }
        _tmpProduct_drainage_audio = __drainageAudioConverter.revert(_tmp_9);
        final ArrayList<Integer> _tmpProduct_guide_types;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfProductGuideTypes)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfProductGuideTypes);
        }
        _tmpProduct_guide_types = __listIntTypeConverter.revert(_tmp_10);
        // The bean is built with the same 42-argument constructor call as the list queries, in the
        // same order.
        _result = new ProductBean(_tmpId,_tmp_id,_tmpProductName,_tmpProductScheme,_tmpProductModel,_tmpProductSearchUuid,_tmpProductServiceUuid,_tmpProductReadUuid,_tmpProductWriteUuid,_tmpProductSPPUuid,_tmpProductAppName,_tmpCreateAt,_tmpUpdateAt,_tmp__v,_tmpDescription,_tmpIsFirmwareUpdate,_tmpIsTWS,_tmpIsMFICertification,_tmpIsPublish,_tmpName,_tmpProductDesc,_tmpMallLink,_tmpProductImageLink,_tmpProductManualLink,_tmpFirmwareVersion,_tmpTWSImages,_tmpOtherImages,_tmpSeries,_tmp_show,_tmpWeight,_tmpProductId,_tmpVendorId,_tmpHeadsetType,_tmpNote,_tmpIsFind,_tmpIsSupportDynamicIyrics,_tmpShowArea,_tmpLastFirmwareVersion,_tmpIsSupportSport,_tmpIsDrainage,_tmpProduct_drainage_audio,_tmpProduct_guide_types);
      } else {
        // No matching row means null, so callers must null-check the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in ProductBean.
  @Override
  public int getProductsTotalCount() {
    // count(id) counts only rows whose id is not NULL. Every insert through bind writes a numeric
    // id, so for rows written by this class it equals the row count.
    final String _sql = "SELECT count(id) FROM ProductBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same blocking-call check guards this aggregate read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always yields one row, so this normally takes the first branch. For
      // example, three stored rows give a cursor holding the single value 3.
      if(_cursor.moveToFirst()) {
        // Column index 0 is the only column the count query returns, so no lookup by name is
        // needed.
        _result = _cursor.getInt(0);
      } else {
        // A fallback that returns 0 if the cursor is somehow empty.
        _result = 0;
      }
      return _result;
    } finally {
      // Cleanup here is the same as in the other reads: close the cursor, then release the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  // Despite its name, this matches on ProductModel, not on a name column. It does a substring
  // match and returns the first matching row, or null.
  @Override
  public ProductBean queryProductBeanByName(String ProductModel) {
    // The argument is wrapped in % wildcards by SQL concatenation. For example, "X1" matches
    // models "X1", "PRO-X1" and "X1S"; SQLite's LIKE is case-insensitive for ASCII letters by
    // default. Any % or _ inside the argument is not escaped, so it also acts as a wildcard. An
    // empty string gives the pattern "%%", which matches every non-null model.
    final String _sql = "SELECT * FROM ProductBean WHERE ProductModel LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null argument the concatenated pattern becomes NULL, LIKE NULL is never true, and the
    // method returns null.
    if (ProductModel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ProductModel);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in every row query, all 42 column positions are resolved before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductScheme");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductModel");
      final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSearchUuid");
      final int _cursorIndexOfProductServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductServiceUuid");
      final int _cursorIndexOfProductReadUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductReadUuid");
      final int _cursorIndexOfProductWriteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductWriteUuid");
      final int _cursorIndexOfProductSPPUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSPPUuid");
      final int _cursorIndexOfProductAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductAppName");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateAt");
      final int _cursorIndexOf__v = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfIsFirmwareUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFirmwareUpdate");
      final int _cursorIndexOfIsTWS = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTWS");
      final int _cursorIndexOfIsMFICertification = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMFICertification");
      final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublish");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductDesc");
      final int _cursorIndexOfMallLink = CursorUtil.getColumnIndexOrThrow(_cursor, "MallLink");
      final int _cursorIndexOfProductImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductImageLink");
      final int _cursorIndexOfProductManualLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductManualLink");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareVersion");
      final int _cursorIndexOfTWSImages = CursorUtil.getColumnIndexOrThrow(_cursor, "TWSImages");
      final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "Series");
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorId");
      final int _cursorIndexOfHeadsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadsetType");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFind");
      final int _cursorIndexOfIsSupportDynamicIyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportDynamicIyrics");
      final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowArea");
      final int _cursorIndexOfLastFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "LastFirmwareVersion");
      final int _cursorIndexOfIsSupportSport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportSport");
      final int _cursorIndexOfIsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrainage");
      final int _cursorIndexOfProductDrainageAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "product_drainage_audio");
      final int _cursorIndexOfProductGuideTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "product_guide_types");
      final ProductBean _result;
      // Only the first match is returned. When the substring fits several models, the choice
      // depends on SQLite's row order, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOf_id);
        }
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpProductScheme;
        if (_cursor.isNull(_cursorIndexOfProductScheme)) {
          _tmpProductScheme = null;
        } else {
          _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
        }
        final String _tmpProductModel;
        if (_cursor.isNull(_cursorIndexOfProductModel)) {
          _tmpProductModel = null;
        } else {
          _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
        }
        final String _tmpProductSearchUuid;
        if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
          _tmpProductSearchUuid = null;
        } else {
          _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
        }
        final String _tmpProductServiceUuid;
        if (_cursor.isNull(_cursorIndexOfProductServiceUuid)) {
          _tmpProductServiceUuid = null;
        } else {
          _tmpProductServiceUuid = _cursor.getString(_cursorIndexOfProductServiceUuid);
        }
        final String _tmpProductReadUuid;
        if (_cursor.isNull(_cursorIndexOfProductReadUuid)) {
          _tmpProductReadUuid = null;
        } else {
          _tmpProductReadUuid = _cursor.getString(_cursorIndexOfProductReadUuid);
        }
        final String _tmpProductWriteUuid;
        if (_cursor.isNull(_cursorIndexOfProductWriteUuid)) {
          _tmpProductWriteUuid = null;
        } else {
          _tmpProductWriteUuid = _cursor.getString(_cursorIndexOfProductWriteUuid);
        }
        final String _tmpProductSPPUuid;
        if (_cursor.isNull(_cursorIndexOfProductSPPUuid)) {
          _tmpProductSPPUuid = null;
        } else {
          _tmpProductSPPUuid = _cursor.getString(_cursorIndexOfProductSPPUuid);
        }
        final String _tmpProductAppName;
        if (_cursor.isNull(_cursorIndexOfProductAppName)) {
          _tmpProductAppName = null;
        } else {
          _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
        }
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmp__v;
        _tmp__v = _cursor.getInt(_cursorIndexOf__v);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // Flag decoding is identical to the other reads: a stored 0 gives false and anything else
        // gives true.
        final boolean _tmpIsFirmwareUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
        _tmpIsFirmwareUpdate = _tmp_1 != 0;
        final boolean _tmpIsTWS;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTWS);
        _tmpIsTWS = _tmp_2 != 0;
        final boolean _tmpIsMFICertification;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMFICertification);
        _tmpIsMFICertification = _tmp_3 != 0;
        final boolean _tmpIsPublish;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPublish);
        _tmpIsPublish = _tmp_4 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(_cursorIndexOfProductDesc)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        }
        final String _tmpMallLink;
        if (_cursor.isNull(_cursorIndexOfMallLink)) {
          _tmpMallLink = null;
        } else {
          _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
        }
        final String _tmpProductImageLink;
        if (_cursor.isNull(_cursorIndexOfProductImageLink)) {
          _tmpProductImageLink = null;
        } else {
          _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
        }
        final String _tmpProductManualLink;
        if (_cursor.isNull(_cursorIndexOfProductManualLink)) {
          _tmpProductManualLink = null;
        } else {
          _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
        }
        final ArrayList<FirmwareVersion> _tmpFirmwareVersion;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        // The converted columns here go through the same converter instances the writes used, so
        // their string formats must agree.
        _tmpFirmwareVersion = __firmwareVersionListTypeConverter.revert(_tmp_5);
        final ArrayList<TWSImage> _tmpTWSImages;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTWSImages)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTWSImages);
        }
        _tmpTWSImages = __tWSImageListTypeConverter.revert(_tmp_6);
        final ArrayList<OtherImage> _tmpOtherImages;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOtherImages)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfOtherImages);
        }
        _tmpOtherImages = __otherImagesTypeConverter.revert(_tmp_7);
        final ArrayList<Integer> _tmpSeries;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSeries);
        }
        _tmpSeries = __listIntTypeConverter.revert(_tmp_8);
        final int _tmp_show;
        _tmp_show = _cursor.getInt(_cursorIndexOfIsShow);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        final int _tmpHeadsetType;
        _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpIsFind;
        _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
        final int _tmpIsSupportDynamicIyrics;
        _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
        final int _tmpShowArea;
        _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
        final String _tmpLastFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfLastFirmwareVersion)) {
          _tmpLastFirmwareVersion = null;
        } else {
          _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
        }
        final int _tmpIsSupportSport;
        _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
        final int _tmpIsDrainage;
        _tmpIsDrainage = _cursor.getInt(_cursorIndexOfIsDrainage);
        final DrainageAudio _tmpProduct_drainage_audio;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfProductDrainageAudio)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfProductDrainageAudio);
        }
        _tmpProduct_drainage_audio = __drainageAudioConverter.revert(_tmp_9);
        final ArrayList<Integer> _tmpProduct_guide_types;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfProductGuideTypes)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfProductGuideTypes);
        }
        _tmpProduct_guide_types = __listIntTypeConverter.revert(_tmp_10);
        // The bean from the first matching row. Any further matches are left unread in the cursor
        // and are discarded when it closes.
        _result = new ProductBean(_tmpId,_tmp_id,_tmpProductName,_tmpProductScheme,_tmpProductModel,_tmpProductSearchUuid,_tmpProductServiceUuid,_tmpProductReadUuid,_tmpProductWriteUuid,_tmpProductSPPUuid,_tmpProductAppName,_tmpCreateAt,_tmpUpdateAt,_tmp__v,_tmpDescription,_tmpIsFirmwareUpdate,_tmpIsTWS,_tmpIsMFICertification,_tmpIsPublish,_tmpName,_tmpProductDesc,_tmpMallLink,_tmpProductImageLink,_tmpProductManualLink,_tmpFirmwareVersion,_tmpTWSImages,_tmpOtherImages,_tmpSeries,_tmp_show,_tmpWeight,_tmpProductId,_tmpVendorId,_tmpHeadsetType,_tmpNote,_tmpIsFind,_tmpIsSupportDynamicIyrics,_tmpShowArea,_tmpLastFirmwareVersion,_tmpIsSupportSport,_tmpIsDrainage,_tmpProduct_drainage_audio,_tmpProduct_guide_types);
      } else {
        // No model contains the argument, so the result is null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a product whose ProductModel equals the argument exactly. It returns the first such
  // row, or null.
  @Override
  public ProductBean queryProductBeanByMode(String ProductModel) {
    // Exact equality, unlike the LIKE in queryProductBeanByName. "X1" matches only a stored "X1",
    // not "PRO-X1", and the comparison is case-sensitive.
    final String _sql = "SELECT * FROM ProductBean WHERE ProductModel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the uuid lookup, a null argument binds SQL NULL and matches nothing.
    if (ProductModel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ProductModel);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolving each name throws before any row is read if the schema lacks that column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductScheme");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductModel");
      final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSearchUuid");
      final int _cursorIndexOfProductServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductServiceUuid");
      final int _cursorIndexOfProductReadUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductReadUuid");
      final int _cursorIndexOfProductWriteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductWriteUuid");
      final int _cursorIndexOfProductSPPUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSPPUuid");
      final int _cursorIndexOfProductAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductAppName");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateAt");
      final int _cursorIndexOf__v = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfIsFirmwareUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFirmwareUpdate");
      final int _cursorIndexOfIsTWS = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTWS");
      final int _cursorIndexOfIsMFICertification = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMFICertification");
      final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublish");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductDesc");
      final int _cursorIndexOfMallLink = CursorUtil.getColumnIndexOrThrow(_cursor, "MallLink");
      final int _cursorIndexOfProductImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductImageLink");
      final int _cursorIndexOfProductManualLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductManualLink");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareVersion");
      final int _cursorIndexOfTWSImages = CursorUtil.getColumnIndexOrThrow(_cursor, "TWSImages");
      final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "Series");
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorId");
      final int _cursorIndexOfHeadsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadsetType");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFind");
      final int _cursorIndexOfIsSupportDynamicIyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportDynamicIyrics");
      final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowArea");
      final int _cursorIndexOfLastFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "LastFirmwareVersion");
      final int _cursorIndexOfIsSupportSport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportSport");
      final int _cursorIndexOfIsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrainage");
      final int _cursorIndexOfProductDrainageAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "product_drainage_audio");
      final int _cursorIndexOfProductGuideTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "product_guide_types");
      final ProductBean _result;
      // moveToFirst returns false for an empty result, which leads to the null branch at the end.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOf_id);
        }
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpProductScheme;
        if (_cursor.isNull(_cursorIndexOfProductScheme)) {
          _tmpProductScheme = null;
        } else {
          _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
        }
        final String _tmpProductModel;
        if (_cursor.isNull(_cursorIndexOfProductModel)) {
          _tmpProductModel = null;
        } else {
          _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
        }
        final String _tmpProductSearchUuid;
        if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
          _tmpProductSearchUuid = null;
        } else {
          _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
        }
        final String _tmpProductServiceUuid;
        if (_cursor.isNull(_cursorIndexOfProductServiceUuid)) {
          _tmpProductServiceUuid = null;
        } else {
          _tmpProductServiceUuid = _cursor.getString(_cursorIndexOfProductServiceUuid);
        }
        final String _tmpProductReadUuid;
        if (_cursor.isNull(_cursorIndexOfProductReadUuid)) {
          _tmpProductReadUuid = null;
        } else {
          _tmpProductReadUuid = _cursor.getString(_cursorIndexOfProductReadUuid);
        }
        final String _tmpProductWriteUuid;
        if (_cursor.isNull(_cursorIndexOfProductWriteUuid)) {
          _tmpProductWriteUuid = null;
        } else {
          _tmpProductWriteUuid = _cursor.getString(_cursorIndexOfProductWriteUuid);
        }
        final String _tmpProductSPPUuid;
        if (_cursor.isNull(_cursorIndexOfProductSPPUuid)) {
          _tmpProductSPPUuid = null;
        } else {
          _tmpProductSPPUuid = _cursor.getString(_cursorIndexOfProductSPPUuid);
        }
        final String _tmpProductAppName;
        if (_cursor.isNull(_cursorIndexOfProductAppName)) {
          _tmpProductAppName = null;
        } else {
          _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
        }
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmp__v;
        _tmp__v = _cursor.getInt(_cursorIndexOf__v);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsFirmwareUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
        _tmpIsFirmwareUpdate = _tmp_1 != 0;
        final boolean _tmpIsTWS;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTWS);
        _tmpIsTWS = _tmp_2 != 0;
        final boolean _tmpIsMFICertification;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMFICertification);
        _tmpIsMFICertification = _tmp_3 != 0;
        final boolean _tmpIsPublish;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPublish);
        _tmpIsPublish = _tmp_4 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(_cursorIndexOfProductDesc)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        }
        final String _tmpMallLink;
        if (_cursor.isNull(_cursorIndexOfMallLink)) {
          _tmpMallLink = null;
        } else {
          _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
        }
        final String _tmpProductImageLink;
        if (_cursor.isNull(_cursorIndexOfProductImageLink)) {
          _tmpProductImageLink = null;
        } else {
          _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
        }
        final String _tmpProductManualLink;
        if (_cursor.isNull(_cursorIndexOfProductManualLink)) {
          _tmpProductManualLink = null;
        } else {
          _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
        }
        final ArrayList<FirmwareVersion> _tmpFirmwareVersion;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        // The firmware list is rebuilt from its stored string by revert, exactly as in the other
        // reads.
        _tmpFirmwareVersion = __firmwareVersionListTypeConverter.revert(_tmp_5);
        final ArrayList<TWSImage> _tmpTWSImages;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTWSImages)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTWSImages);
        }
        _tmpTWSImages = __tWSImageListTypeConverter.revert(_tmp_6);
        final ArrayList<OtherImage> _tmpOtherImages;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOtherImages)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfOtherImages);
        }
        _tmpOtherImages = __otherImagesTypeConverter.revert(_tmp_7);
        final ArrayList<Integer> _tmpSeries;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSeries);
        }
        _tmpSeries = __listIntTypeConverter.revert(_tmp_8);
        final int _tmp_show;
        _tmp_show = _cursor.getInt(_cursorIndexOfIsShow);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        final int _tmpHeadsetType;
        _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpIsFind;
        _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
        final int _tmpIsSupportDynamicIyrics;
        _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
        final int _tmpShowArea;
        _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
        final String _tmpLastFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfLastFirmwareVersion)) {
          _tmpLastFirmwareVersion = null;
        } else {
          _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
        }
        final int _tmpIsSupportSport;
        _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
        final int _tmpIsDrainage;
        _tmpIsDrainage = _cursor.getInt(_cursorIndexOfIsDrainage);
        final DrainageAudio _tmpProduct_drainage_audio;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfProductDrainageAudio)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfProductDrainageAudio);
        }
        _tmpProduct_drainage_audio = __drainageAudioConverter.revert(_tmp_9);
        final ArrayList<Integer> _tmpProduct_guide_types;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfProductGuideTypes)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfProductGuideTypes);
        }
        _tmpProduct_guide_types = __listIntTypeConverter.revert(_tmp_10);
        // The constructor call is identical to the other queries, so a change to ProductBean's
        // parameters must be made in all five places that build a bean.
        _result = new ProductBean(_tmpId,_tmp_id,_tmpProductName,_tmpProductScheme,_tmpProductModel,_tmpProductSearchUuid,_tmpProductServiceUuid,_tmpProductReadUuid,_tmpProductWriteUuid,_tmpProductSPPUuid,_tmpProductAppName,_tmpCreateAt,_tmpUpdateAt,_tmp__v,_tmpDescription,_tmpIsFirmwareUpdate,_tmpIsTWS,_tmpIsMFICertification,_tmpIsPublish,_tmpName,_tmpProductDesc,_tmpMallLink,_tmpProductImageLink,_tmpProductManualLink,_tmpFirmwareVersion,_tmpTWSImages,_tmpOtherImages,_tmpSeries,_tmp_show,_tmpWeight,_tmpProductId,_tmpVendorId,_tmpHeadsetType,_tmpNote,_tmpIsFind,_tmpIsSupportDynamicIyrics,_tmpShowArea,_tmpLastFirmwareVersion,_tmpIsSupportSport,_tmpIsDrainage,_tmpProduct_drainage_audio,_tmpProduct_guide_types);
      } else {
        // Null when no row has exactly this model.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row for the given ProductAppName that has IsPublish = 1 and is_show = 1, in
  // SQLite's row order.
  @Override
  public List<ProductBean> getAvailableProductBeans(String ProductAppName) {
    // IsPublish is stored as 1 for true, so IsPublish = 1 selects published rows. is_show is a
    // plain int, so only the exact value 1 passes; a row with is_show 2 is excluded even though it
    // is non-zero.
    final String _sql = "SELECT * FROM ProductBean WHERE ProductAppName = ? and IsPublish = 1 and is_show = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null app name binds SQL NULL, the equality never holds, and the method returns an empty
    // list.
    if (ProductAppName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ProductAppName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookup is the same as in getAllProductBean. A missing column throws before the
      // filtered rows are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductScheme");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductModel");
      final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSearchUuid");
      final int _cursorIndexOfProductServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductServiceUuid");
      final int _cursorIndexOfProductReadUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductReadUuid");
      final int _cursorIndexOfProductWriteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductWriteUuid");
      final int _cursorIndexOfProductSPPUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSPPUuid");
      final int _cursorIndexOfProductAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductAppName");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateAt");
      final int _cursorIndexOf__v = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfIsFirmwareUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFirmwareUpdate");
      final int _cursorIndexOfIsTWS = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTWS");
      final int _cursorIndexOfIsMFICertification = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMFICertification");
      final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublish");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductDesc");
      final int _cursorIndexOfMallLink = CursorUtil.getColumnIndexOrThrow(_cursor, "MallLink");
      final int _cursorIndexOfProductImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductImageLink");
      final int _cursorIndexOfProductManualLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductManualLink");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareVersion");
      final int _cursorIndexOfTWSImages = CursorUtil.getColumnIndexOrThrow(_cursor, "TWSImages");
      final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "Series");
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorId");
      final int _cursorIndexOfHeadsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadsetType");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFind");
      final int _cursorIndexOfIsSupportDynamicIyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportDynamicIyrics");
      final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowArea");
      final int _cursorIndexOfLastFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "LastFirmwareVersion");
      final int _cursorIndexOfIsSupportSport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportSport");
      final int _cursorIndexOfIsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrainage");
      final int _cursorIndexOfProductDrainageAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "product_drainage_audio");
      final int _cursorIndexOfProductGuideTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "product_guide_types");
      // The list capacity equals the number of rows that passed the filter. No match gives an
      // empty list, not null.
      final List<ProductBean> _result = new ArrayList<ProductBean>(_cursor.getCount());
      // Each filtered row becomes one bean, in cursor order.
      while(_cursor.moveToNext()) {
        final ProductBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOf_id);
        }
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpProductScheme;
        if (_cursor.isNull(_cursorIndexOfProductScheme)) {
          _tmpProductScheme = null;
        } else {
          _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
        }
        final String _tmpProductModel;
        if (_cursor.isNull(_cursorIndexOfProductModel)) {
          _tmpProductModel = null;
        } else {
          _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
        }
        final String _tmpProductSearchUuid;
        if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
          _tmpProductSearchUuid = null;
        } else {
          _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
        }
        final String _tmpProductServiceUuid;
        if (_cursor.isNull(_cursorIndexOfProductServiceUuid)) {
          _tmpProductServiceUuid = null;
        } else {
          _tmpProductServiceUuid = _cursor.getString(_cursorIndexOfProductServiceUuid);
        }
        final String _tmpProductReadUuid;
        if (_cursor.isNull(_cursorIndexOfProductReadUuid)) {
          _tmpProductReadUuid = null;
        } else {
          _tmpProductReadUuid = _cursor.getString(_cursorIndexOfProductReadUuid);
        }
        final String _tmpProductWriteUuid;
        if (_cursor.isNull(_cursorIndexOfProductWriteUuid)) {
          _tmpProductWriteUuid = null;
        } else {
          _tmpProductWriteUuid = _cursor.getString(_cursorIndexOfProductWriteUuid);
        }
        final String _tmpProductSPPUuid;
        if (_cursor.isNull(_cursorIndexOfProductSPPUuid)) {
          _tmpProductSPPUuid = null;
        } else {
          _tmpProductSPPUuid = _cursor.getString(_cursorIndexOfProductSPPUuid);
        }
        final String _tmpProductAppName;
        if (_cursor.isNull(_cursorIndexOfProductAppName)) {
          _tmpProductAppName = null;
        } else {
          _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
        }
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmp__v;
        _tmp__v = _cursor.getInt(_cursorIndexOf__v);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsFirmwareUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
        _tmpIsFirmwareUpdate = _tmp_1 != 0;
        final boolean _tmpIsTWS;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTWS);
        _tmpIsTWS = _tmp_2 != 0;
        final boolean _tmpIsMFICertification;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMFICertification);
        _tmpIsMFICertification = _tmp_3 != 0;
        final boolean _tmpIsPublish;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPublish);
        // The bean's IsPublish flag comes back true for every row here, because the WHERE clause
        // admitted only rows storing 1.
        _tmpIsPublish = _tmp_4 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(_cursorIndexOfProductDesc)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        }
        final String _tmpMallLink;
        if (_cursor.isNull(_cursorIndexOfMallLink)) {
          _tmpMallLink = null;
        } else {
          _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
        }
        final String _tmpProductImageLink;
        if (_cursor.isNull(_cursorIndexOfProductImageLink)) {
          _tmpProductImageLink = null;
        } else {
          _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
        }
        final String _tmpProductManualLink;
        if (_cursor.isNull(_cursorIndexOfProductManualLink)) {
          _tmpProductManualLink = null;
        } else {
          _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
        }
        final ArrayList<FirmwareVersion> _tmpFirmwareVersion;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        _tmpFirmwareVersion = __firmwareVersionListTypeConverter.revert(_tmp_5);
        final ArrayList<TWSImage> _tmpTWSImages;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTWSImages)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTWSImages);
        }
        _tmpTWSImages = __tWSImageListTypeConverter.revert(_tmp_6);
        final ArrayList<OtherImage> _tmpOtherImages;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOtherImages)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfOtherImages);
        }
        _tmpOtherImages = __otherImagesTypeConverter.revert(_tmp_7);
        final ArrayList<Integer> _tmpSeries;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSeries);
        }
        _tmpSeries = __listIntTypeConverter.revert(_tmp_8);
        final int _tmp_show;
        // is_show is read back as the int 1 for each row in this result, since the filter required
        // that value.
        _tmp_show = _cursor.getInt(_cursorIndexOfIsShow);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        final int _tmpHeadsetType;
        _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpIsFind;
        _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
        final int _tmpIsSupportDynamicIyrics;
        _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
        final int _tmpShowArea;
        _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
        final String _tmpLastFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfLastFirmwareVersion)) {
          _tmpLastFirmwareVersion = null;
        } else {
          _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
        }
        final int _tmpIsSupportSport;
        _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
        final int _tmpIsDrainage;
        _tmpIsDrainage = _cursor.getInt(_cursorIndexOfIsDrainage);
        final DrainageAudio _tmpProduct_drainage_audio;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfProductDrainageAudio)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfProductDrainageAudio);
        }
        _tmpProduct_drainage_audio = __drainageAudioConverter.revert(_tmp_9);
        final ArrayList<Integer> _tmpProduct_guide_types;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfProductGuideTypes)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfProductGuideTypes);
        }
        _tmpProduct_guide_types = __listIntTypeConverter.revert(_tmp_10);
        // The beans are built with the same constructor call as getAllProductBean, so each
        // returned bean carries all 42 fields, not just the filtered ones.
        _item = new ProductBean(_tmpId,_tmp_id,_tmpProductName,_tmpProductScheme,_tmpProductModel,_tmpProductSearchUuid,_tmpProductServiceUuid,_tmpProductReadUuid,_tmpProductWriteUuid,_tmpProductSPPUuid,_tmpProductAppName,_tmpCreateAt,_tmpUpdateAt,_tmp__v,_tmpDescription,_tmpIsFirmwareUpdate,_tmpIsTWS,_tmpIsMFICertification,_tmpIsPublish,_tmpName,_tmpProductDesc,_tmpMallLink,_tmpProductImageLink,_tmpProductManualLink,_tmpFirmwareVersion,_tmpTWSImages,_tmpOtherImages,_tmpSeries,_tmp_show,_tmpWeight,_tmpProductId,_tmpVendorId,_tmpHeadsetType,_tmpNote,_tmpIsFind,_tmpIsSupportDynamicIyrics,_tmpShowArea,_tmpLastFirmwareVersion,_tmpIsSupportSport,_tmpIsDrainage,_tmpProduct_drainage_audio,_tmpProduct_guide_types);
        _result.add(_item);
      }
      // The list holds only rows that passed all three conditions.
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if building a bean throws halfway through
      // the list.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists converter classes that Room would have to supply from outside this class. It is empty
  // because all five converters used here are created by this class's own field initialisers.
  public static List<Class<?>> getRequiredConverters() {
    // An immutable empty list. Callers cannot add to it, and a new converter created as a field
    // here would not need to appear in it.
    return Collections.emptyList();
  }
}
