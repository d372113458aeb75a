package com.sollario.reader_sdk.component.object.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sollario.reader_sdk.component.object.content.DownloadEntry;

import java.util.List;

/**
 * Reads and writes the download entries of EditionDatabase. Writes must not run on the main
 * thread.
 */
@Dao
public interface EditionDao {

    /**
     * Every entry; the LiveData emits the whole list again after each change.
     */
    @Query("SELECT * FROM DownloadEntry")
    LiveData<List<DownloadEntry>> getAllEntries();

    /**
     * Replaces the entry of the same edition.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadEntry entry);

    /**
     * Removes the entry of the entry's edition, whatever its state.
     */
    @Delete
    void delete(DownloadEntry entry);
}
