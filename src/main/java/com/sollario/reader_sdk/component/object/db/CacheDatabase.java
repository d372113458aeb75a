package com.sollario.reader_sdk.component.object.db;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;
import com.sollario.reader_sdk.component.object.db.dao.CacheDao;

/**
 * Where each cached download is kept on disk. Table CachedObject.
 */
@Database(entities = {CachedObject.class}, version = CacheDatabase.VERSION, exportSchema = false)
public abstract class CacheDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "reader_cache.db";
    static final int VERSION = 1;

    public abstract CacheDao cacheDao();

    /**
     * Opens the database file, creating it on first use. Each call opens a new instance, so the
     * caller keeps the one it gets.
     */
    public static CacheDatabase initDb(Application application) {
        return Room.databaseBuilder(application, CacheDatabase.class, DATABASE_NAME).build();
    }
}
