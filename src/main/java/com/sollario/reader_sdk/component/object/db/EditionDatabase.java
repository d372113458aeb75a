package com.sollario.reader_sdk.component.object.db;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.sollario.reader_sdk.component.object.content.DownloadEntry;
import com.sollario.reader_sdk.component.object.db.dao.EditionDao;

/**
 * The download state of each edition. Table DownloadEntry.
 */
@Database(entities = {DownloadEntry.class}, version = EditionDatabase.VERSION, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class EditionDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "reader_editions.db";
    static final int VERSION = 1;

    public abstract EditionDao editionDao();

    /**
     * Opens the database file, creating it on first use. Each call opens a new instance, so the
     * caller keeps the one it gets.
     */
    public static EditionDatabase create(Application application) {
        return Room.databaseBuilder(application, EditionDatabase.class, DATABASE_NAME).build();
    }
}
