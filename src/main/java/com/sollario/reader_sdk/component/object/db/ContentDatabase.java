package com.sollario.reader_sdk.component.object.db;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sollario.reader_sdk.component.object.db.dao.ContentDao;

/**
 * The editions and pages the reader has fetched, with their bookmark and download flags. Tables
 * ReaderEdition and ReaderPage.
 * <p>
 * Its Impl is written by hand, like ContentDao_Impl, so the class carries no Room annotations:
 * Room's processor would write a second ContentDao_Impl.
 */
public abstract class ContentDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "reader_content.db";
    static final int VERSION = 1;

    public abstract ContentDao contentDao();

    /**
     * Opens the database file, creating it on first use. Each call opens a new instance, so the
     * caller keeps the one it gets.
     */
    public static ContentDatabase create(Application application) {
        return Room.databaseBuilder(application, ContentDatabase.class, DATABASE_NAME).build();
    }
}
