package com.sollario.reader_sdk.component.object.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;

/**
 * Reads and writes the cache records of CacheDatabase. Every method blocks, so none may run on
 * the main thread.
 */
@Dao
public interface CacheDao {

    /**
     * Replaces the record with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CachedObject cachedObject);

    @Update
    void update(CachedObject cachedObject);

    @Query("SELECT * FROM CachedObject WHERE etag = :etag")
    CachedObject getCachedObjectByEtag(String etag);

    /**
     * The latest record made for the URL, found by its hashed form.
     */
    @Query("SELECT * FROM CachedObject WHERE hashedUrl = :hashedUrl ORDER BY rowid DESC LIMIT 1")
    CachedObject getCachedObjectByHashedUrl(String hashedUrl);

    @Query("SELECT * FROM CachedObject WHERE `key` = :key")
    CachedObject getCachedObjectByKey(String key);

    @Query("DELETE FROM CachedObject WHERE `key` = :key")
    void deleteByKey(String key);

    @Query("DELETE FROM CachedObject WHERE dirPath = :dirPath AND filename = :filename")
    void deleteByPathAndFilename(String dirPath, String filename);
}
