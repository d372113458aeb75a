package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.object.db.Converters;

/**
 * Reads single ReaderPage rows for ContentDao. Every method here blocks the calling thread until
 * the query finishes, and returns null when no row matches.
 */
public final class ContentDao_Impl extends ContentDao {
  private final RoomDatabase __db;

  /**
   * Looks up a page by edition and page id. Returns a fully populated ReaderPage, or null when
   * nothing matches or either argument is null.
   */
  @Override
  public ReaderPage getPage(String editionGuid, String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND id=?";
    // The 2 must equal the number of ? placeholders in _sql. acquire may hand back a pooled
    // statement sized for that count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind indexes start at 1 and follow the placeholders left to right: 1 is editionGuid,
    // 2 is id.
    int _argIndex = 1;
    // A null editionGuid is bound as SQL NULL. In SQLite "editionGuid = NULL" is never true, so a
    // null argument matches no row and the method returns null instead of throwing. The same holds
    // for id below.
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room throws here if this runs on a thread that is inside a suspending transaction, because a
    // blocking query there could deadlock it.
    __db.assertNotSuspendingTransaction();
    // false keeps the live database cursor instead of copying all rows into memory first. null
    // means no cancellation signal, so the query cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, not position, so column order in the table does not matter.
      // Renaming or dropping any of these columns makes getColumnIndexOrThrow throw
      // IllegalArgumentException before any row is read, because the query selects "*".
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final ReaderPage _result;
      // Only the first row is read. If several rows share this editionGuid and id, the rest are
      // ignored. With no ORDER BY, which row comes first is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        // Booleans are stored as integers. Any nonzero value, for example 1 or 2, reads as true. A
        // NULL cell reads as 0 and so as false.
        _tmpIsEncrypted = _tmp != 0;
        _result.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_1 != 0;
        _result.setLoadedSafely(_tmpLoadedSafely);
        // The mediaObjects column holds a list serialized to text. Converters rebuilds the list
        // from the raw string, which may be null, so whatever writes this column must use the
        // format Converters reads.
        _result.setMediaObjects(Converters.fromStringToMediaObjectList(_cursor.getString(_cursorIndexOfMediaObjects)));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _result.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _result.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _result.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_2 != 0;
        _result.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_3 != 0;
        _result.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _result.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _result.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _result.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _result.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _result.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpPageCount;
        // A NULL integer cell reads as 0 here, which cannot be told apart from a stored 0. The
        // same applies to pageNum and parentPage.
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _result.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _result.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _result.setParentPage(_tmpParentPage);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // The uniqueId column is stored through setPubGuid. Keep this pairing if either the column
        // or the property is renamed, or the value lands in the wrong field.
        _result.setPubGuid(_tmpUniqueId);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _result.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _result.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _result.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _result.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_4 != 0;
        _result.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_5 != 0;
        _result.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _result.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_6 != 0;
        _result.setIsFromZip(_tmpIsFromZip);
      } else {
        // No matching row gives null, not an empty ReaderPage, so callers must check for it.
        _result = null;
      }
      // The result is computed before finally runs; the cursor is closed and the statement
      // released after the return value is fixed.
      return _result;
    } finally {
      _cursor.close();
      // Release returns the statement to Room's shared pool. Both it and close sit in finally, so
      // they run even when a column lookup, the converter or a setter throws. _statement must not
      // be used after this.
      _statement.release();
    }
  }

  /**
   * Looks up a page by edition and page number. Returns null when no row matches or editionGuid is
   * null.
   */
  @Override
  public ReaderPage getPage(String editionGuid, int pageNum) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageNum=?";
    // Two placeholders: editionGuid, then pageNum.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    // pageNum is a primitive int, so it has no null branch. It binds as a 64-bit integer and
    // matches rows whose stored pageNum equals it, for example 3 matches only 3.
    _statement.bindLong(_argIndex, pageNum);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final ReaderPage _result;
      // If page numbers repeat within one edition, several rows can match. Only the first is used,
      // and without ORDER BY its choice is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        // Boolean columns follow the same rule as the other lookups: nonzero reads as true, and
        // NULL or 0 reads as false.
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _result.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_1 != 0;
        _result.setLoadedSafely(_tmpLoadedSafely);
        _result.setMediaObjects(Converters.fromStringToMediaObjectList(_cursor.getString(_cursorIndexOfMediaObjects)));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _result.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _result.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _result.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_2 != 0;
        _result.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_3 != 0;
        _result.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _result.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _result.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _result.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _result.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _result.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _result.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _result.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _result.setParentPage(_tmpParentPage);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // uniqueId again feeds setPubGuid, matching the other two lookups.
        _result.setPubGuid(_tmpUniqueId);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _result.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _result.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _result.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _result.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_4 != 0;
        _result.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_5 != 0;
        _result.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _result.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_6 != 0;
        _result.setIsFromZip(_tmpIsFromZip);
      } else {
        // An unknown page number gives null, not a placeholder page.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally so the pooled statement returns even if mapping a column fails.
      _statement.release();
    }
  }

  /**
   * Looks up a page by edition, page type and id together. All three must match, so a null in any
   * argument returns null.
   */
  @Override
  public ReaderPage getPage(String editionGuid, String pageType, String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND id=?";
    // Three placeholders, bound in order: editionGuid, pageType, id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    // A null pageType binds NULL and, like the other arguments, can never satisfy "pageType=?", so
    // the result is null.
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 3;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
      final int _cursorIndexOfLoadedSafely = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedSafely");
      final int _cursorIndexOfMediaObjects = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjects");
      final int _cursorIndexOfMediaObjectsFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsFileName");
      final int _cursorIndexOfMediaObjectsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaObjectsUrl");
      final int _cursorIndexOfPageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageFileName");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfSuggestDoublePageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestDoublePageMode");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfThumbsPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbsPageId");
      final int _cursorIndexOfViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "viewId");
      final int _cursorIndexOfEditionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "editionGuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNum");
      final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPage");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfIosPid = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfContentDir = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDir");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final ReaderPage _result;
      // A row must match all three values. If duplicates exist, only the first row returned is
      // used.
      if(_cursor.moveToFirst()) {
        _result = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _result.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_1 != 0;
        _result.setLoadedSafely(_tmpLoadedSafely);
        _result.setMediaObjects(Converters.fromStringToMediaObjectList(_cursor.getString(_cursorIndexOfMediaObjects)));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _result.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _result.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _result.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_2 != 0;
        _result.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_3 != 0;
        _result.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _result.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _result.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _result.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _result.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _result.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _result.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _result.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _result.setParentPage(_tmpParentPage);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        // uniqueId feeds setPubGuid here as well.
        _result.setPubGuid(_tmpUniqueId);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _result.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _result.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _result.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _result.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_4 != 0;
        _result.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_5 != 0;
        _result.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _result.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_6 != 0;
        _result.setIsFromZip(_tmpIsFromZip);
      } else {
        // No row for this combination gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Release is kept after close in finally, as in the other lookups, so no path leaks the
      // pooled statement.
      _statement.release();
    }
  }
}
