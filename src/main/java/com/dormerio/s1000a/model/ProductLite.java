/*
 * Maps Product objects to and from rows of the product table for the DbLite base class, field by
 * field. createObject copies each non-NULL column of a cursor row into a new Product.
 * createContentValues and the two selection builders walk the same fields in the same order and
 * skip any null field, so a Product serves both as a record to write and as a query-by-example
 * filter. Five fields are Booleans kept in TEXT columns, id is an integer, and every other field
 * is stored as text.
 */
package com.dormerio.s1000a.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.selvavia.dblite.DbLite;

import java.util.ArrayList;
import java.util.List;

public class ProductLite extends DbLite<Product> {
    /**
     * These constants serve as column names in cursor lookups, ContentValues keys and WHERE
     * clauses, while createTable spells the columns out literally, so renaming one means changing
     * the matching text in createTable too.
     */
    public static final String productModel = "productModel";
    public static final String searchUUID = "searchUUID";
    public static final String description = "description";
    public static final String updateAt = "updateAt";
    public static final String supportSPP = "supportSPP";
    public static final String productName = "productName";
    public static final String createAt = "createAt";
    public static final String setUpNetMode = "setUpNetMode";
    public static final String notifyUUID = "notifyUUID";
    public static final String MallLink = "MallLink";
    public static final String IsFirmwareUpdate = "IsFirmwareUpdate";
    public static final String __v = "__v";
    public static final String productImageLink = "productImageLink";
    public static final String id = "id";
    public static final String readUUID = "readUUID";
    public static final String macName = "macName";
    public static final String supportBLE = "supportBLE";
    public static final String productAppName = "productAppName";
    public static final String IsMFICertification = "IsMFICertification";
    public static final String productDesc = "productDesc";
    public static final String productManualLink = "productManualLink";
    public static final String sppUUID = "sppUUID";
    public static final String writeUUID = "writeUUID";
    public static final String Note = "Note";
    public static final String setUpNetName = "setUpNetName";
    public static final String IsPublish = "IsPublish";
    public static final String serviceUUID = "serviceUUID";
    public static final String TABLE_NAME = "product";
    public static final int VERSION = 4;

    /**
     * Fills the inherited tableName and version fields with this class's table name and schema
     * version.
     */
    public ProductLite() {
        this.tableName = TABLE_NAME;
        this.version = VERSION;
    }


    /**
     * Each column is checked with isNull before it is read, so a NULL leaves its setter uncalled;
     * the cursor must be positioned on a row that carries every column named here.
     */
    @Override
    protected Product createObject(Cursor cursor) {
        Product object = new Product();
        if (!cursor.isNull(cursor.getColumnIndex(productModel))) {
            object.setProductModel(cursor.getString(cursor.getColumnIndex(productModel)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(searchUUID))) {
            object.setSearchUUID(cursor.getString(cursor.getColumnIndex(searchUUID)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(description))) {
            object.setDescription(cursor.getString(cursor.getColumnIndex(description)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(updateAt))) {
            object.setUpdateAt(cursor.getString(cursor.getColumnIndex(updateAt)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(supportSPP))) {
            // A flag reads as true only for the text "1" or "true" in any case. For example, "1"
            // and "TRUE" give true, while "0" or "yes" give false, so both the numeric and the
            // word form of a flag are accepted.
            object.setSupportSPP(cursor.getString(cursor.getColumnIndex(supportSPP)).equalsIgnoreCase("1") || cursor.getString(cursor.getColumnIndex(supportSPP)).equalsIgnoreCase("true"));
        }
        if (!cursor.isNull(cursor.getColumnIndex(productName))) {
            object.setProductName(cursor.getString(cursor.getColumnIndex(productName)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(createAt))) {
            object.setCreateAt(cursor.getString(cursor.getColumnIndex(createAt)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(setUpNetMode))) {
            object.setSetUpNetMode(cursor.getString(cursor.getColumnIndex(setUpNetMode)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(notifyUUID))) {
            object.setNotifyUUID(cursor.getString(cursor.getColumnIndex(notifyUUID)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(MallLink))) {
            object.setMallLink(cursor.getString(cursor.getColumnIndex(MallLink)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(IsFirmwareUpdate))) {
            // Same "1"/"true" rule as supportSPP; the column text is fetched once for each
            // comparison.
            object.setIsFirmwareUpdate(cursor.getString(cursor.getColumnIndex(IsFirmwareUpdate)).equalsIgnoreCase("1") || cursor.getString(cursor.getColumnIndex(IsFirmwareUpdate)).equalsIgnoreCase("true"));
        }
        if (!cursor.isNull(cursor.getColumnIndex(__v))) {
            object.set__v(cursor.getString(cursor.getColumnIndex(__v)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(productImageLink))) {
            object.setProductImageLink(cursor.getString(cursor.getColumnIndex(productImageLink)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(id))) {
            // id is the only column read with getInt, matching the Integer written in
            // createContentValues and the int column type.
            object.setId(cursor.getInt(cursor.getColumnIndex(id)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(readUUID))) {
            object.setReadUUID(cursor.getString(cursor.getColumnIndex(readUUID)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(macName))) {
            object.setMacName(cursor.getString(cursor.getColumnIndex(macName)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(supportBLE))) {
            object.setSupportBLE(cursor.getString(cursor.getColumnIndex(supportBLE)).equalsIgnoreCase("1") || cursor.getString(cursor.getColumnIndex(supportBLE)).equalsIgnoreCase("true"));
        }
        if (!cursor.isNull(cursor.getColumnIndex(productAppName))) {
            object.setProductAppName(cursor.getString(cursor.getColumnIndex(productAppName)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(IsMFICertification))) {
            object.setIsMFICertification(cursor.getString(cursor.getColumnIndex(IsMFICertification)).equalsIgnoreCase("1") || cursor.getString(cursor.getColumnIndex(IsMFICertification)).equalsIgnoreCase("true"));
        }
        if (!cursor.isNull(cursor.getColumnIndex(productDesc))) {
            object.setProductDesc(cursor.getString(cursor.getColumnIndex(productDesc)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(productManualLink))) {
            object.setProductManualLink(cursor.getString(cursor.getColumnIndex(productManualLink)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(sppUUID))) {
            object.setSppUUID(cursor.getString(cursor.getColumnIndex(sppUUID)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(writeUUID))) {
            object.setWriteUUID(cursor.getString(cursor.getColumnIndex(writeUUID)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(Note))) {
            object.setNote(cursor.getString(cursor.getColumnIndex(Note)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(setUpNetName))) {
            object.setSetUpNetName(cursor.getString(cursor.getColumnIndex(setUpNetName)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(IsPublish))) {
            // IsPublish and serviceUUID are the last fields; a new column needs matching entries
            // in createObject, createContentValues, createSelection, createSelectionArgv and
            // createTable.
            object.setIsPublish(cursor.getString(cursor.getColumnIndex(IsPublish)).equalsIgnoreCase("1") || cursor.getString(cursor.getColumnIndex(IsPublish)).equalsIgnoreCase("true"));
        }
        if (!cursor.isNull(cursor.getColumnIndex(serviceUUID))) {
            object.setServiceUUID(cursor.getString(cursor.getColumnIndex(serviceUUID)));
        }
        return object;
    }


    @Override
    protected ContentValues createContentValues(Product object) {
        // A null Product gives null values rather than throwing, and a Product with every field
        // null gives an empty ContentValues.
        if (object == null) return null;
        ContentValues values = new ContentValues();
        if (object.getProductModel() != null) {
            values.put(productModel, object.getProductModel());
        }
        if (object.getSearchUUID() != null) {
            values.put(searchUUID, object.getSearchUUID());
        }
        if (object.getDescription() != null) {
            values.put(description, object.getDescription());
        }
        if (object.getUpdateAt() != null) {
            values.put(updateAt, object.getUpdateAt());
        }
        if (object.getSupportSPP() != null) {
            // Booleans go in through the ContentValues Boolean overload, and the TEXT column then
            // holds the stored 1/0 as "1"/"0", which is the form createObject and the selection
            // arguments expect.
            values.put(supportSPP, object.getSupportSPP());
        }
        if (object.getProductName() != null) {
            values.put(productName, object.getProductName());
        }
        if (object.getCreateAt() != null) {
            values.put(createAt, object.getCreateAt());
        }
        if (object.getSetUpNetMode() != null) {
            values.put(setUpNetMode, object.getSetUpNetMode());
        }
        if (object.getNotifyUUID() != null) {
            values.put(notifyUUID, object.getNotifyUUID());
        }
        if (object.getMallLink() != null) {
            values.put(MallLink, object.getMallLink());
        }
        if (object.getIsFirmwareUpdate() != null) {
            values.put(IsFirmwareUpdate, object.getIsFirmwareUpdate());
        }
        if (object.get__v() != null) {
            values.put(__v, object.get__v());
        }
        if (object.getProductImageLink() != null) {
            values.put(productImageLink, object.getProductImageLink());
        }
        if (object.getId() != null) {
            // Only non-null fields become keys, so columns for null fields are absent from the
            // values rather than set to NULL.
            values.put(id, object.getId());
        }
        if (object.getReadUUID() != null) {
            values.put(readUUID, object.getReadUUID());
        }
        if (object.getMacName() != null) {
            values.put(macName, object.getMacName());
        }
        if (object.getSupportBLE() != null) {
            values.put(supportBLE, object.getSupportBLE());
        }
        if (object.getProductAppName() != null) {
            values.put(productAppName, object.getProductAppName());
        }
        if (object.getIsMFICertification() != null) {
            values.put(IsMFICertification, object.getIsMFICertification());
        }
        if (object.getProductDesc() != null) {
            values.put(productDesc, object.getProductDesc());
        }
        if (object.getProductManualLink() != null) {
            values.put(productManualLink, object.getProductManualLink());
        }
        if (object.getSppUUID() != null) {
            values.put(sppUUID, object.getSppUUID());
        }
        if (object.getWriteUUID() != null) {
            values.put(writeUUID, object.getWriteUUID());
        }
        if (object.getNote() != null) {
            values.put(Note, object.getNote());
        }
        if (object.getSetUpNetName() != null) {
            values.put(setUpNetName, object.getSetUpNetName());
        }
        if (object.getIsPublish() != null) {
            values.put(IsPublish, object.getIsPublish());
        }
        if (object.getServiceUUID() != null) {
            values.put(serviceUUID, object.getServiceUUID());
        }
        return values;
    }

    @Override
    protected String createSelection(Product object) {
        // A null Product gives a null selection, and a Product with every field null gives just "1
        // = 1 ", which matches every row.
        if (object == null) return null;
        StringBuilder sb = new StringBuilder();
        // The constant-true prefix lets each condition start with "and". For example, a Product
        // with productName "A" and id 7 gives "1 = 1 and productName = ? and id = ? " with
        // arguments ["A", "7"].
        sb.append("1 = 1 ");
        // The order of these checks must stay identical to createSelectionArgv, since arguments
        // bind to the ? markers by position; adding or moving a field in one method needs the same
        // change in the other.
        if (object.getProductModel() != null) {
            sb.append("and " + productModel + " = ? ");
        }
        if (object.getSearchUUID() != null) {
            sb.append("and " + searchUUID + " = ? ");
        }
        if (object.getDescription() != null) {
            sb.append("and " + description + " = ? ");
        }
        if (object.getUpdateAt() != null) {
            sb.append("and " + updateAt + " = ? ");
        }
        if (object.getSupportSPP() != null) {
            sb.append("and " + supportSPP + " = ? ");
        }
        if (object.getProductName() != null) {
            sb.append("and " + productName + " = ? ");
        }
        if (object.getCreateAt() != null) {
            sb.append("and " + createAt + " = ? ");
        }
        if (object.getSetUpNetMode() != null) {
            sb.append("and " + setUpNetMode + " = ? ");
        }
        if (object.getNotifyUUID() != null) {
            sb.append("and " + notifyUUID + " = ? ");
        }
        if (object.getMallLink() != null) {
            sb.append("and " + MallLink + " = ? ");
        }
        if (object.getIsFirmwareUpdate() != null) {
            sb.append("and " + IsFirmwareUpdate + " = ? ");
        }
        if (object.get__v() != null) {
            sb.append("and " + __v + " = ? ");
        }
        if (object.getProductImageLink() != null) {
            sb.append("and " + productImageLink + " = ? ");
        }
        // Filtering on id narrows the match to that value, but the table does not enforce id as
        // unique, so several rows can still match.
        if (object.getId() != null) {
            sb.append("and " + id + " = ? ");
        }
        if (object.getReadUUID() != null) {
            sb.append("and " + readUUID + " = ? ");
        }
        if (object.getMacName() != null) {
            sb.append("and " + macName + " = ? ");
        }
        if (object.getSupportBLE() != null) {
            sb.append("and " + supportBLE + " = ? ");
        }
        if (object.getProductAppName() != null) {
            sb.append("and " + productAppName + " = ? ");
        }
        if (object.getIsMFICertification() != null) {
            sb.append("and " + IsMFICertification + " = ? ");
        }
        if (object.getProductDesc() != null) {
            sb.append("and " + productDesc + " = ? ");
        }
        if (object.getProductManualLink() != null) {
            sb.append("and " + productManualLink + " = ? ");
        }
        if (object.getSppUUID() != null) {
            sb.append("and " + sppUUID + " = ? ");
        }
        if (object.getWriteUUID() != null) {
            sb.append("and " + writeUUID + " = ? ");
        }
        if (object.getNote() != null) {
            sb.append("and " + Note + " = ? ");
        }
        if (object.getSetUpNetName() != null) {
            sb.append("and " + setUpNetName + " = ? ");
        }
        if (object.getIsPublish() != null) {
            sb.append("and " + IsPublish + " = ? ");
        }
        if (object.getServiceUUID() != null) {
            sb.append("and " + serviceUUID + " = ? ");
        }
        // Each clause ends with a space, which keeps the next "and" separated from the preceding
        // marker.
        return sb.toString();
    }

    @Override
    protected String[] createSelectionArgv(Product object) {
        // Returns null for a null Product, mirroring createSelection, and an empty array when no
        // field is set.
        if (object == null) return null;
        List<String> selectionArgvList = new ArrayList<>();
        if (object.getProductModel() != null) {
            // String fields pass through String.valueOf unchanged.
            selectionArgvList.add(String.valueOf(object.getProductModel()));
        }
        if (object.getSearchUUID() != null) {
            selectionArgvList.add(String.valueOf(object.getSearchUUID()));
        }
        if (object.getDescription() != null) {
            selectionArgvList.add(String.valueOf(object.getDescription()));
        }
        if (object.getUpdateAt() != null) {
            selectionArgvList.add(String.valueOf(object.getUpdateAt()));
        }
        // A flag is matched as "1" or "0", the text a Boolean written through ContentValues is
        // stored as in the column.
        if (object.getSupportSPP() != null) {
            selectionArgvList.add(object.getSupportSPP() ? "1" : "0");
        }
        if (object.getProductName() != null) {
            selectionArgvList.add(String.valueOf(object.getProductName()));
        }
        if (object.getCreateAt() != null) {
            selectionArgvList.add(String.valueOf(object.getCreateAt()));
        }
        if (object.getSetUpNetMode() != null) {
            selectionArgvList.add(String.valueOf(object.getSetUpNetMode()));
        }
        if (object.getNotifyUUID() != null) {
            selectionArgvList.add(String.valueOf(object.getNotifyUUID()));
        }
        if (object.getMallLink() != null) {
            selectionArgvList.add(String.valueOf(object.getMallLink()));
        }
        if (object.getIsFirmwareUpdate() != null) {
            // Same 1/0 mapping as supportSPP.
            selectionArgvList.add(object.getIsFirmwareUpdate() ? "1" : "0");
        }
        if (object.get__v() != null) {
            selectionArgvList.add(String.valueOf(object.get__v()));
        }
        if (object.getProductImageLink() != null) {
            selectionArgvList.add(String.valueOf(object.getProductImageLink()));
        }
        if (object.getId() != null) {
            // id goes in as decimal text, so 7 becomes "7"; SQLite applies the int column's
            // integer affinity when comparing, so "7" still matches a stored 7.
            selectionArgvList.add(String.valueOf(object.getId()));
        }
        if (object.getReadUUID() != null) {
            selectionArgvList.add(String.valueOf(object.getReadUUID()));
        }
        if (object.getMacName() != null) {
            selectionArgvList.add(String.valueOf(object.getMacName()));
        }
        if (object.getSupportBLE() != null) {
            // A false flag filters on "0", so rows whose column is NULL match neither a true nor a
            // false filter.
            selectionArgvList.add(object.getSupportBLE() ? "1" : "0");
        }
        if (object.getProductAppName() != null) {
            selectionArgvList.add(String.valueOf(object.getProductAppName()));
        }
        if (object.getIsMFICertification() != null) {
            selectionArgvList.add(object.getIsMFICertification() ? "1" : "0");
        }
        if (object.getProductDesc() != null) {
            selectionArgvList.add(String.valueOf(object.getProductDesc()));
        }
        if (object.getProductManualLink() != null) {
            selectionArgvList.add(String.valueOf(object.getProductManualLink()));
        }
        if (object.getSppUUID() != null) {
            selectionArgvList.add(String.valueOf(object.getSppUUID()));
        }
        if (object.getWriteUUID() != null) {
            selectionArgvList.add(String.valueOf(object.getWriteUUID()));
        }
        if (object.getNote() != null) {
            selectionArgvList.add(String.valueOf(object.getNote()));
        }
        if (object.getSetUpNetName() != null) {
            selectionArgvList.add(String.valueOf(object.getSetUpNetName()));
        }
        if (object.getIsPublish() != null) {
            selectionArgvList.add(object.getIsPublish() ? "1" : "0");
        }
        if (object.getServiceUUID() != null) {
            selectionArgvList.add(String.valueOf(object.getServiceUUID()));
        }
        // toArray with a zero-length array returns a new String[] sized to the list, and its
        // length equals the number of ? markers createSelection produces for the same Product.
        return selectionArgvList.toArray(new String[0]);
    }

    @Override
    protected String createTable() {
        // Every column defaults to NULL, and none is unique or a key, so duplicate products can be
        // stored. The five flags use TEXT, so their stored 1/0 values read back as "1"/"0", and id
        // uses int(32), which SQLite gives integer affinity.
        return "CREATE TABLE IF NOT EXISTS product("
                + "productModel varchar(255) DEFAULT NULL,"
                + "searchUUID varchar(255) DEFAULT NULL,"
                + "description varchar(255) DEFAULT NULL,"
                + "updateAt varchar(255) DEFAULT NULL,"
                + "supportSPP TEXT DEFAULT NULL,"
                + "productName varchar(255) DEFAULT NULL,"
                + "createAt varchar(255) DEFAULT NULL,"
                + "setUpNetMode varchar(255) DEFAULT NULL,"
                + "notifyUUID varchar(255) DEFAULT NULL,"
                + "MallLink varchar(255) DEFAULT NULL,"
                + "IsFirmwareUpdate TEXT DEFAULT NULL,"
                + "__v varchar(255) DEFAULT NULL,"
                + "productImageLink varchar(255) DEFAULT NULL,"
                + "id int(32) DEFAULT NULL,"
                + "readUUID varchar(255) DEFAULT NULL,"
                + "macName varchar(255) DEFAULT NULL,"
                + "supportBLE TEXT DEFAULT NULL,"
                + "productAppName varchar(255) DEFAULT NULL,"
                + "IsMFICertification TEXT DEFAULT NULL,"
                + "productDesc varchar(255) DEFAULT NULL,"
                + "productManualLink varchar(255) DEFAULT NULL,"
                + "sppUUID varchar(255) DEFAULT NULL,"
                + "writeUUID varchar(255) DEFAULT NULL,"
                + "Note varchar(255) DEFAULT NULL,"
                + "setUpNetName varchar(255) DEFAULT NULL,"
                + "IsPublish TEXT DEFAULT NULL,"
                + "serviceUUID varchar(255) DEFAULT NULL)";
    }
}
