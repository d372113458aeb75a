package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollario.reader_sdk.component.object.content.DownloadEntry;
import com.sollario.reader_sdk.component.object.db.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of EditionDao, written by hand in the form Room's processor writes.
 */
public final class EditionDao_Impl implements EditionDao {

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DownloadEntry> __insertionAdapterOfDownloadEntry;
    private final EntityDeletionOrUpdateAdapter<DownloadEntry> __deletionAdapterOfDownloadEntry;

    public EditionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDownloadEntry = new EntityInsertionAdapter<DownloadEntry>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DownloadEntry` (`editionGuid`,`timestamp`,`state`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadEntry value) {
                stmt.bindString(1, value.getEditionGuid());
                stmt.bindLong(2, value.getTimestamp());
                // The state is stored by name; NULL when unset.
                final String _tmp = Converters.fromDownloadStateToString(value.getState());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
            }
        };
        // Matches on the edition alone, so an entry built with just the guid removes the stored one.
        this.__deletionAdapterOfDownloadEntry = new EntityDeletionOrUpdateAdapter<DownloadEntry>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DownloadEntry` WHERE `editionGuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadEntry value) {
                stmt.bindString(1, value.getEditionGuid());
            }
        };
    }

    @Override
    public void insert(final DownloadEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDownloadEntry.insert(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final DownloadEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDownloadEntry.handle(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The query runs on Room's background executor while the LiveData is observed, and again
     * each time the DownloadEntry table changes.
     */
    @Override
    public LiveData<List<DownloadEntry>> getAllEntries() {
        final String _sql = "SELECT * FROM DownloadEntry";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"DownloadEntry"}, false, new Callable<List<DownloadEntry>>() {
            @Override
            public List<DownloadEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final List<DownloadEntry> _result = new ArrayList<DownloadEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DownloadEntry _item = new DownloadEntry();
                        _item.setEditionGuid(_cursor.getString(_cursorIndexOfEditionGuid));
                        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
                        _item.setState(Converters.fromStringToDownloadState(_cursor.getString(_cursorIndexOfState)));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement stays bound for every rerun and is returned to the pool only when the
            // callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
