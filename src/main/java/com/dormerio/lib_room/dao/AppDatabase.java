/*
 * Declares the library's single Room database. The annotation lists twenty-eight entity tables,
 * and each abstract getter returns the DAO for one group of tables. The database is kept in a
 * static volatile field that every thread shares, so all DAOs work on the same database file.
 * getInstance(Context) must run before the no-argument getInstance, because the second only
 * returns what the first has stored.
 */
package com.dormerio.lib_room.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dormerio.lib_room.table.AdvBean;
import com.dormerio.lib_room.table.AlbumMusicBean;
import com.dormerio.lib_room.table.AllAudioClassBean;
import com.dormerio.lib_room.table.AmbientColorBean;
import com.dormerio.lib_room.table.ApiBean;
import com.dormerio.lib_room.table.BeepBean;
import com.dormerio.lib_room.table.BluetoothPairBean;
import com.dormerio.lib_room.table.BoxImageEntity;
import com.dormerio.lib_room.table.ClassAlbumBean;
import com.dormerio.lib_room.table.ClassHotCollectMusicBean;
import com.dormerio.lib_room.table.ClassHotPlayMusicBean;
import com.dormerio.lib_room.table.ColorBlockDBBean;
import com.dormerio.lib_room.table.CommandTable;
import com.dormerio.lib_room.table.CustomEqBean;
import com.dormerio.lib_room.table.DiyFileBean;
import com.dormerio.lib_room.table.HeartRateBean;
import com.dormerio.lib_room.table.LocationDbBean;
import com.dormerio.lib_room.table.MusicAlbumBean;
import com.dormerio.lib_room.table.MusicGroupBean;
import com.dormerio.lib_room.table.MusicInfoBean;
import com.dormerio.lib_room.table.MusicSearchBean;
import com.dormerio.lib_room.table.NewAlbumMusicBean;
import com.dormerio.lib_room.table.ProductBean;
import com.dormerio.lib_room.table.ProductSearchHistoryBean;
import com.dormerio.lib_room.table.ProductSeries;
import com.dormerio.lib_room.table.RecommendMusicBean;
import com.dormerio.lib_room.table.UpdateTimeBean;
import com.dormerio.lib_room.table.WearingGuideEntity;

/**
 * The app's Room database. Room builds it through {@link AppDatabase_Impl}, which holds the
 * schema (version 43) and one DAO of each kind below.
 */
@Database(entities = {ProductBean.class, ProductSeries.class, MusicGroupBean.class, CustomEqBean.class,
        AmbientColorBean.class, LocationDbBean.class, DiyFileBean.class, ColorBlockDBBean.class,
        UpdateTimeBean.class, BeepBean.class, MusicAlbumBean.class, MusicInfoBean.class,
        MusicSearchBean.class, ApiBean.class, AlbumMusicBean.class, ProductSearchHistoryBean.class,
        RecommendMusicBean.class, AllAudioClassBean.class, ClassAlbumBean.class,
        ClassHotCollectMusicBean.class, ClassHotPlayMusicBean.class, AdvBean.class,
        BluetoothPairBean.class, NewAlbumMusicBean.class, BoxImageEntity.class, HeartRateBean.class,
        WearingGuideEntity.class, CommandTable.class}, version = 43, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // File name under the app's database directory; changing it opens a new, empty database and
    // leaves the old file on disk.
    public static final String DB_NAME = "lib_room.db";

    // volatile so that a thread reading the field outside the lock sees a fully built database,
    // which the double check in getInstance depends on.
    private static volatile AppDatabase instance;

    /**
     * Opens the database on first use. Queries are allowed on the main thread, where the light
     * screens read their saved colours. There are no migrations: an older schema is dropped and
     * created again.
     */
    public static AppDatabase getInstance(Context context) {
        // This unlocked check lets every call after the first skip the lock.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // Second check inside the lock: two threads that both passed the first check would
                // otherwise each build a database.
                if (instance == null) {
                    // The application context is used so the singleton never keeps an Activity
                    // alive. With destructive fallback, raising the version without a migration
                    // empties every table, including stored pairings and user lists.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        // Every caller gets the same object once it is built; the context passed on later calls is
        // ignored.
        return instance;
    }

    /**
     * The database opened by {@link #getInstance(Context)}, or null before it was opened.
     */
    public static AppDatabase getInstance() {
        return instance;
    }

    // Each getter returns a DAO bound to this database, so writes through one DAO are seen by
    // LiveData queries of another on the same tables.
    public abstract ProductDao getProductDao();

    public abstract SeriesDao getSeriesDao();

    public abstract UpdateTimeDao getUpdateTimeDao();

    public abstract CustomEqDao getCustomEqDao();

    public abstract AmbientDiyDao getAmbientDiyDao();

    public abstract ColorBlockDao getColorBlockDao();

    public abstract AdvBeanDao getAdvBeanDao();

    public abstract AmbientColorDao getAmbientColorDao();

    public abstract LocationBeanDao getLocationBeanDao();

    public abstract MusicInfoDao getMusicInfoDao();

    public abstract MusicAlbumDao getMusicAlbumDao();

    public abstract BeepBeanDao getBeepDao();

    public abstract MusicSearchDao getMusicSearchDao();

    public abstract BluetoothPairDao getBluetoothPairDao();

    public abstract RecommendMusicDao getRecommendMusicDao();

    public abstract AllAudioClassDao getAllAudioClassDao();

    public abstract ClassHotCollectMusicDao getClassHotCollectMusicDao();

    public abstract ClassHotPlayMusicDao getClassHotPlayMusicDao();

    public abstract ClassAlbumDao getClassAlbumDao();

    public abstract NewAlbumMusicDao getNewAlbumMusicDao();

    public abstract ProductSearchHistoryDao getProductSearchHistoryDao();

    public abstract BoxImageDao getBoxImageDao();

    public abstract HeartRateDao getHeartRateDao();

    public abstract WearingGuideDao getWearingGuideDao();

    public abstract CommandDao getCommandDao();
}
