package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.object.db.Converters;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of ContentDao. Each query returns a LiveData that reloads a single
 * ReaderPage from the ReaderPage table.
 */
public final class ContentDao_Impl extends ContentDao {
  /**
   * The database every statement runs against. Its invalidation tracker drives the LiveData
   * reloads.
   */
  private final RoomDatabase __db;

  /**
   * Observes the page with the given edition and page number. It emits null when no row matches,
   * including when editionGuid is null, because "editionGuid=NULL" is never true in SQL.
   */
  @Override
  public LiveData<ReaderPage> getLivePage(String editionGuid, int pageNum) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageNum=?";
    // The statement is taken from Room's shared pool, sized for two arguments. It is handed back
    // in finalize below, not after the first query, because the same bound statement is reused on
    // every reload.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite argument indexes start at 1 and follow the order of the ? marks in the SQL.
    int _argIndex = 1;
    if (editionGuid == null) {
      // Binding NULL keeps the call from failing, but the equality test then matches no row.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    // pageNum is a primitive, so this key is always bound. 0 is looked up as a real page number,
    // not treated as a wildcard.
    _statement.bindLong(_argIndex, pageNum);
    // Only the table name is watched. Any write to ReaderPage, not just to this row, reruns the
    // callable and pushes a freshly built object. false means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<ReaderPage>() {
      @Override
      public ReaderPage call() throws Exception {
        // Room runs this off the main thread while the LiveData has active observers, and again
        // after each invalidation of the table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every listed column must be present in the SELECT * result. A missing or renamed
          // column throws here, and the finally block still closes the cursor.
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
          // _result is assigned on both branches, so every path returns either a fully populated
          // page or null.
          final ReaderPage _result;
          // Only the first row is read. If several rows share these keys, the rest are ignored,
          // and without ORDER BY it is not fixed which one comes first.
          if(_cursor.moveToFirst()) {
            _result = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
            // Booleans are stored as integers and any nonzero value reads as true. For example, 1
            // and 2 both give true and 0 gives false.
            _tmpIsEncrypted = _tmp != 0;
            _result.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
            _tmpLoadedSafely = _tmp_1 != 0;
            _result.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
            // The media list is stored as one text column and rebuilt through Converters each time
            // the row is read.
            _result.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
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
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
            _tmpPreview = _tmp_3 != 0;
            _result.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
            _tmpSuggestDoublePageMode = _tmp_4 != 0;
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
            final String _tmpPubGuid;
            // The column "uniqueId" fills the pubGuid property. Renaming the column makes the
            // index lookup above throw, and renaming the setter breaks this line.
            _tmpPubGuid = _cursor.getString(_cursorIndexOfUniqueId);
            _result.setPubGuid(_tmpPubGuid);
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
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_5 != 0;
            _result.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_6 != 0;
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
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
            _tmpIsFromZip = _tmp_7 != 0;
            _result.setIsFromZip(_tmpIsFromZip);
          } else {
            // No matching row, so the LiveData emits null and observers must handle a missing
            // page.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same lookup keyed by edition, page type and id. A null in any of the three arguments binds
   * NULL and matches nothing, so the emitted value is null.
   */
  @Override
  public LiveData<ReaderPage> getLivePage(String editionGuid, String pageType, String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND id=?";
    // Three slots, one per ? mark. The count, the bind order and the SQL must change together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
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
    // Like the page-number overload, this watches the whole ReaderPage table, so writes to
    // unrelated pages also trigger a reload of this row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<ReaderPage>() {
      @Override
      public ReaderPage call() throws Exception {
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
          // If id is not unique within an edition and page type, only the first row returned is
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
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
            _result.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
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
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
            _tmpPreview = _tmp_3 != 0;
            _result.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
            _tmpSuggestDoublePageMode = _tmp_4 != 0;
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
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfUniqueId);
            _result.setPubGuid(_tmpPubGuid);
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
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_5 != 0;
            _result.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_6 != 0;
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
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
            _tmpIsFromZip = _tmp_7 != 0;
            _result.setIsFromZip(_tmpIsFromZip);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lookup by edition, page type and page number. It differs from the first overload only by the
   * extra pageType filter, so a page stored under another type is not found here.
   */
  @Override
  public LiveData<ReaderPage> getLivePage(String editionGuid, String pageType, int pageNum) {
    // The pageType comparison is case-sensitive text equality, so callers must pass the exact
    // stored value.
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND pageNum=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 3;
    // Unlike the id overload, the last key is a primitive and is never bound as NULL. Only a null
    // editionGuid or pageType makes the query match nothing.
    _statement.bindLong(_argIndex, pageNum);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<ReaderPage>() {
      @Override
      public ReaderPage call() throws Exception {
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
          // Pages of the same type sharing a page number collapse to whichever row SQLite returns
          // first.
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
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
            _result.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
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
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
            _tmpPreview = _tmp_3 != 0;
            _result.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
            _tmpSuggestDoublePageMode = _tmp_4 != 0;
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
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfUniqueId);
            _result.setPubGuid(_tmpPubGuid);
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
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_5 != 0;
            _result.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_6 != 0;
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
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
            _tmpIsFromZip = _tmp_7 != 0;
            _result.setIsFromZip(_tmpIsFromZip);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs at most once per callable. Until then the pool slot stays occupied by this
        // statement.
        _statement.release();
      }
    });
  }
}
