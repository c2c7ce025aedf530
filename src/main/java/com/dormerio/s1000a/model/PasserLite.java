/*
 * Maps Passer objects to and from network_info rows for the DbLite base class. createObject reads
 * a row, and createContentValues builds the values to write. createSelection and
 * createSelectionArgv turn the set fields into a WHERE clause and its arguments, so both must list
 * the fields in the same order.
 */
package com.dormerio.s1000a.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.selvavia.dblite.DbLite;

import java.util.ArrayList;
import java.util.List;

public class PasserLite extends DbLite<Passer> {
    public static final String pass = "network_pass";
    public static final String name = "network_name";
    public static final String TABLE_NAME = "network_info";
    public static final int VERSION = 2;

    public PasserLite() {
        this.tableName = TABLE_NAME;
        this.version = VERSION;
    }


    @Override
    protected Passer createObject(Cursor cursor) {
        Passer object = new Passer();
        // A NULL column skips the setter, so that Passer field keeps whatever the constructor gave
        // it.
        if (!cursor.isNull(cursor.getColumnIndex(pass))) {
            object.setPass(cursor.getString(cursor.getColumnIndex(pass)));
        }
        if (!cursor.isNull(cursor.getColumnIndex(name))) {
            object.setName(cursor.getString(cursor.getColumnIndex(name)));
        }
        return object;
    }


    @Override
    protected ContentValues createContentValues(Passer object) {
        if (object == null) return null;
        ContentValues values = new ContentValues();
        if (object.getPass() != null) {
            values.put(pass, object.getPass());
        }
        if (object.getName() != null) {
            values.put(name, object.getName());
        }
        return values;
    }

    @Override
    protected String createSelection(Passer object) {
        if (object == null) return null;
        StringBuilder sb = new StringBuilder();
        // The constant-true leading term lets every condition begin with "and". For example, a
        // Passer with only name "x" gives "1 = 1 and network_name = ? " with arguments ["x"], and
        // a Passer with no fields set matches every row.
        sb.append("1 = 1 ");
        if (object.getPass() != null) {
            sb.append("and " + pass + " = ? ");
        }
        if (object.getName() != null) {
            sb.append("and " + name + " = ? ");
        }
        return sb.toString();
    }

    @Override
    protected String[] createSelectionArgv(Passer object) {
        if (object == null) return null;
        List<String> selectionArgvList = new ArrayList<>();
        if (object.getPass() != null) {
            selectionArgvList.add(String.valueOf(object.getPass()));
        }
        if (object.getName() != null) {
            selectionArgvList.add(String.valueOf(object.getName()));
        }
        return selectionArgvList.toArray(new String[0]);
    }

    @Override
    protected String createTable() {
        // network_name is UNIQUE NOT NULL, so a written row needs a name, and a second row with
        // the same name breaks the constraint; network_pass may be NULL.
        return "CREATE TABLE IF NOT EXISTS network_info("
                + "network_pass varchar(255) DEFAULT NULL,"
                + "network_name varchar(255) UNIQUE NOT NULL)";
    }
}
