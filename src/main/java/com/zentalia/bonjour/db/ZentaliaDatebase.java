/*
 * Stores discovered ZentaLiaService records in one SQLite table and looks them up by service name,
 * so a service seen before can be restored later. The constructor opens the database at once, and
 * on first use that opening runs onCreate to build the table. Every query then uses the single
 * handle kept in db. save calls isServiceExist to choose between update and insert. get reads the
 * stored columns onto a Builder seeded from the caller's service, so any field the query does not
 * select keeps the caller's value.
 */
package com.zentalia.bonjour.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zentalia.bonjour.model.ZentaLiaService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ZentaliaDatebase extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade instead of onCreate for a database that
     * already exists on the device.
     */
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "zentalia_bonjour";
    private static final String TABLE = "service_table";

    private static final String TAG = "ZentaliaDatebase";

    private static final String IP = "ip";
    private static final String PORT = "port";
    private static final String UUID = "uuid";
    private static final String SERVICENAME = "serviceName";
    private static final String FLAGS = "flags";
    private static final String IFINDEX = "ifIndex";
    private static final String VERSION = "version";

    /**
     * The column default fills in local time only when a write leaves the column out. insert and
     * update always bind getTimeStr, which is an empty string when the service has no time.
     */
    private static final String TIME = "time";
    private static final String FULLNAME = "fullName";
    private static final String RRTYPE = "rrtype";
    private static final String RRCLASS = "rrclass";
    private static final String RDATA = "rdata";

    /**
     * Must match the pattern ZentaLiaService.getTimeStr writes, or get() cannot parse the stored
     * time back.
     */
    private SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Opened once and shared by all reads and writes. Each method checks it for null and then
     * returns false, returns null or does nothing.
     */
    private SQLiteDatabase db;

    public ZentaliaDatebase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // getReadableDatabase creates or opens the file here and runs onCreate on the very first
        // open. It normally hands back a writable handle, and insert and update write through it.
        db = this.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(TAG, "oncreate");
        // Because the SQL says "if not exists", running it when the table is already present does
        // no harm.
        this.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    private void createTable(SQLiteDatabase db) {
        // _id auto-increments, but rows are found by serviceName, which has no unique constraint.
        // Going through save keeps one row per name.
        String sql = "create table if not exists " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                IP + " TEXT, " + PORT + " INT, " + UUID + " TEXT, " + SERVICENAME + " TEXT, " +
                FLAGS + " INT, " + IFINDEX + " INT, " + FULLNAME + " TEXT, " + RRTYPE + " INT, " +
                RRCLASS + " INT, " + RDATA + " BLOB, " +
                TIME + " DATETIME DEFAULT (datetime( 'now', 'localtime')));";
        db.execSQL(sql);
    }

    /**
     * 根据服务名判断数据库中是否已经存在该服务
     */
    private boolean isServiceExist(String serviceName) {
        if (db==null) return false;
        // Only the row count is used; the selected columns are never read. The name is bound as an
        // argument, not pasted into the SQL.
        Cursor cursor = db.rawQuery("select " + IP + "," + PORT + "," + UUID + " from " + TABLE + " where " + SERVICENAME + "=?", new String[]{serviceName});
        try {
            if (cursor.getCount() != 0) {
                return true;
            } else {
                return false;
            }
        } finally {
            // Closing in finally releases the cursor on both return paths.
            cursor.close();
        }
    }


    /**
     * Returns null when there is no database or no row matches the argument's service name. If
     * several rows share the name, only the first one is read.
     */
    public ZentaLiaService get(ZentaLiaService service) {
        if (db==null) return null;
        Cursor cursor = db.rawQuery("select " + IP + "," + PORT + "," + UUID + ","
                +FULLNAME+","+RRTYPE+","+RRCLASS+","+RDATA+","+TIME+" from " + TABLE + " where " + SERVICENAME + "=?", new String[]{service.getServiceName()});
        try {
            int count = cursor.getCount();
            if (count > 0) {
                if (cursor.moveToNext()) {
                    // Seeding from the argument keeps flags, ifIndex, regType, domain, hostName,
                    // txtRecord, ttl, security and version from the caller, because this query
                    // does not select them.
                    ZentaLiaService.Builder builder = new ZentaLiaService.Builder(service);
                    // getColumnIndex returns -1 for a column missing from the result, and each
                    // index>=0 test skips such a column.
                    int index = cursor.getColumnIndex(IP);
                    if (index>=0){
                        String ip = cursor.getString(index);
                        builder.ip(ip);
                    }

                    index = cursor.getColumnIndex(PORT);
                    if (index>=0){
                        int port = cursor.getInt(index);
                        builder.port(port);
                    }

                    index = cursor.getColumnIndex(UUID);
                    if (index>=0){
                        String uuid = cursor.getString(index);
                        builder.uuid(uuid);
                    }


                    index = cursor.getColumnIndex(FULLNAME);
                    if (index>=0){
                        String fullName = cursor.getString(index);
                        builder.fullName(fullName);
                    }


                    index = cursor.getColumnIndex(RRTYPE);
                    if (index>=0){
                        int rrtype = cursor.getInt(index);
                        builder.rrtype(rrtype);
                    }

                    index = cursor.getColumnIndex(RRCLASS);
                    if (index>=0){
                        int rrclass = cursor.getInt(index);
                        builder.rrclass(rrclass);
                    }
                    index = cursor.getColumnIndex(RDATA);
                    if (index>=0){
                        byte[] rdata = cursor.getBlob(index);
                        builder.rdata(rdata);
                    }

                    index = cursor.getColumnIndex(TIME);
                    if (index>=0){
                        String timeStr = cursor.getString(index);
                        try {
                            // A time saved as an empty string fails to parse here. The stack trace
                            // is printed and the builder keeps the argument's own time.
                            Date time = formater.parse(timeStr);
                            builder.time(time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }


                    return builder.build();
                }

            }
            // Reached when the count is zero or the cursor cannot move onto the first row.
            return null;
        } finally {
            cursor.close();
        }
    }


    /**
     * Inserts or updates by service name, using two separate statements on the shared handle: the
     * existence check, then one write.
     */
    public void save(ZentaLiaService service) {
        if (isServiceExist(service.getServiceName())) {
            Log.i(TAG, "save service update:" + service.toString());
            update(service);
        } else {
            Log.i(TAG, "save service insert:" + service.toString());
            insert(service);
        }

    }

    private void insert(ZentaLiaService service) {
        if (db==null) return;
         // The eleven placeholders match the eleven array values in order, so adding a column
         // means changing both lists together.
         db.execSQL("insert into  " + TABLE + "(" + IP + "," + PORT + ","  + UUID + ","
                        + SERVICENAME + "," + FLAGS + ","
                        + IFINDEX + "," + FULLNAME + ","
                        + RRTYPE + "," + RRCLASS + "," +RDATA+"," 
                        + TIME + ") values (?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{service.getIp(), service.getPort(), service.getUuid(),
                 service.getServiceName(), service.getFlags(),
                service.getIfIndex(), service.getFullName(), service.getRrtype(),
                        service.getRrclass(),service.getRdata(), service.getTimeStr()
                     });
    }

    private void update(ZentaLiaService service) {
        if (db==null) return;
        // Rewrites every stored column, including serviceName set to its own value. The twelfth
        // argument fills the where clause.
        db.execSQL("update " + TABLE + " set "
                        + IP + "=?, " + PORT + "=?, "+UUID+"=?, "
                        + SERVICENAME + "=?, " + FLAGS + "=?, "
                        + IFINDEX + "=?, " + FULLNAME + "=?, "
                        + RRTYPE + "=?, " + RRCLASS + "=?, " +RDATA+ "=?, " 
                        + TIME + "=? "
                        + "where "+SERVICENAME+"=?",
                new Object[]{service.getIp(), service.getPort(),service.getUuid(),
                        service.getServiceName(), service.getFlags(),
                        service.getIfIndex(), service.getFullName(), service.getRrtype(),
                        service.getRrclass(),service.getRdata(), service.getTimeStr(), service.getServiceName()
                      });
    }


}
