package com.sollario.reader_sdk.component.object.content;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager;

/**
 * The download state of one edition, as recorded in EditionDatabase. There is one row per
 * edition: a new entry replaces the old one.
 */
@Entity(tableName = "DownloadEntry")
public class DownloadEntry {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "editionGuid")
    private String mEditionGuid = "";
    /**
     * When the state was recorded, in milliseconds since the epoch.
     */
    @ColumnInfo(name = "timestamp")
    private long mTimestamp;
    /**
     * Stored as the state's name.
     */
    @ColumnInfo(name = "state")
    private PSEditionManager.PSDownloadState mState;

    public DownloadEntry() {
    }

    @NonNull
    public String getEditionGuid() {
        return mEditionGuid;
    }

    public void setEditionGuid(@NonNull String editionGuid) {
        mEditionGuid = editionGuid;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public PSEditionManager.PSDownloadState getState() {
        return mState;
    }

    public void setState(PSEditionManager.PSDownloadState state) {
        mState = state;
    }
}
