/*
 * Keeps one open database for the process and hands out one DbLite per table class. init opens the
 * database through a SQLiteOpenHelper and creates table_db_lite. create consults that table for
 * each new table class. An unseen table is created and its version recorded, a changed version
 * triggers a rebuild that copies the shared columns, and a matching version just reruns the
 * create-if-not-exists statement. All state is static and both public methods are synchronized;
 * init must run before any create.
 */
package com.selvavia.dblite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打开 DbLite 数据库并创建各表的 {@link DbLite}。
 * <p/>
 * {@link #init(Context, String)} 打开数据库一次；之后 {@link #create(Class)} 返回每个表结构类的
 * 唯一实例，首次创建时建表。table_db_lite 记录每张表建表时的版本：版本改变时重建该表，
 * 新旧表共有的列的数据保留下来。
 */
public final class DbLiteFactory {
    /**
     * The helper's own version stays fixed, so onUpgrade has nothing to do; table versions live in
     * table_db_lite instead.
     */
    private static final int DATABASE_VERSION = 1;

    private static SQLiteOpenHelper helper;
    private static String databaseName;
    private static SQLiteDatabase database;
    private static TableDbLite tableDbLite;
    private static final Map<Class<?>, DbLite<?>> lites = new HashMap<>();

    private DbLiteFactory() {
    }

    /**
     * 打开（不存在时创建）名为 name 的数据库。以同一名字重复调用不做任何事；换一个名字则关闭原数据库
     */
    public static synchronized void init(Context context, String name) {
        if (database != null && database.isOpen() && name.equals(databaseName)) return;
        if (helper != null) helper.close();
        // Cached instances point at the previous database, so they are dropped and create builds
        // new ones against the new database.
        lites.clear();
        // The application context keeps the helper from holding on to an activity.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), name, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created by create(), each at its own version.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        databaseName = name;
        database = helper.getWritableDatabase();
        tableDbLite = new TableDbLite();
        // Created directly rather than through create, because prepareTable reads this table and
        // so needs it to exist first.
        tableDbLite.attach(database);
        database.execSQL(tableDbLite.createTable());
    }

    /**
     * 表结构类 liteClass 的实例（需有无参构造方法），表已按其版本建好
     *
     * @throws IllegalStateException 尚未调用 init
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> DbLite<T> create(Class<? extends DbLite<T>> liteClass) {
        if (database == null) {
            throw new IllegalStateException("DbLiteFactory.init(context, name) has not been called");
        }
        DbLite<T> lite = (DbLite<T>) lites.get(liteClass);
        if (lite != null) return lite;
        try {
            lite = liteClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(liteClass.getName() + " needs a public no-argument constructor", e);
        }
        // Cached only after its table is ready, so a failing prepareTable leaves no half-prepared
        // instance for the next call.
        lite.attach(database);
        prepareTable(lite);
        lites.put(liteClass, lite);
        return lite;
    }

    /**
     * 按 table_db_lite 的记录建表或重建表
     */
    private static void prepareTable(DbLite<?> lite) {
        String table = lite.getTableName();
        // The selection comes from the record's non-null fields, here just the table name, so only
        // this table's record can match.
        List<TableDb> records = tableDbLite.select(new TableDb(table));
        // Table changes and the version record commit together or not at all.
        database.beginTransaction();
        try {
            if (records.isEmpty()) {
                database.execSQL(lite.createTable());
                TableDb record = new TableDb(table);
                record.setTableVersion(lite.getVersion());
                tableDbLite.insert(record);
            } else if (records.get(0).getTableVersion() == null
                    || records.get(0).getTableVersion() != lite.getVersion()) {
                // Example: recorded version 1, class at version 2, so the table is rebuilt and the
                // record set to 2; a record with no version is rebuilt as well.
                rebuild(lite);
                TableDb record = new TableDb(table);
                record.setTableVersion(lite.getVersion());
                // The first argument carries only the name, so the record is matched by table name
                // alone.
                tableDbLite.update(new TableDb(table), record);
            } else {
                // Recorded at this version; creates it again only if it went missing.
                database.execSQL(lite.createTable());
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 以新结构重建表：旧表改名，建新表，复制共有的列，删除旧表。
     * 新结构拒绝的行（如 UNIQUE 冲突）被丢弃
     */
    private static void rebuild(DbLite<?> lite) {
        String table = lite.getTableName();
        // The timestamp keeps the temporary name from colliding with an existing table.
        String old = table + "_old_" + System.currentTimeMillis();
        List<String> oldColumns = columns(table);
        // No columns means the table does not exist, so there is nothing to copy.
        if (oldColumns.isEmpty()) {
            database.execSQL(lite.createTable());
            return;
        }
        database.execSQL("ALTER TABLE " + table + " RENAME TO " + old);
        database.execSQL(lite.createTable());
        List<String> common = new ArrayList<>();
        // Example: old columns id, name, age and new columns id, name, email give `id`,`name`;
        // email gets its default value and age is lost.
        for (String column : columns(table)) {
            if (oldColumns.contains(column)) common.add("`" + column + "`");
        }
        if (!common.isEmpty()) {
            String list = TextUtils.join(",", common);
            database.execSQL("INSERT OR IGNORE INTO " + table + " (" + list + ") SELECT " + list + " FROM " + old);
        }
        database.execSQL("DROP TABLE " + old);
    }

    private static List<String> columns(String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = database.rawQuery("PRAGMA table_info(`" + table + "`)", null);
        try {
            int name = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(name));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}
