package com.sollario.reader_sdk.component.object.db;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sollario.reader_sdk.component.object.db.dao.EditionDao;

/**
 * The download state of each edition. Table DownloadEntry.
 * <p>
 * Its Impl is written by hand in the form Room's processor writes, so the class carries no
 * Room annotation: the processor would write a second Impl.
 */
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
