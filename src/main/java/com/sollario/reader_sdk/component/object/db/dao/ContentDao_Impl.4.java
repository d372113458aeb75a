package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.object.db.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads ReaderEdition and ReaderPage rows into observable LiveData results. Each query maps
 * columns to entity setters one by one, so a column rename on either side must be matched here.
 */
public final class ContentDao_Impl extends ContentDao {
    /**
     * Serves both the queries and the invalidation tracker, so change notifications and reads use
     * the same database.
     */
    private final RoomDatabase __db;

  /**
   * Emits every edition in table order, and emits again whenever the ReaderEdition table changes.
   * An empty table gives an empty list, never null.
   */
  @Override
  public LiveData<List<ReaderEdition>> getLiveAllEditions() {
    final String _sql = "SELECT * FROM ReaderEdition";
    // The statement is acquired once, outside the callable, and reused on every re-run. It has no
    // arguments, so nothing needs rebinding between runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to the ReaderEdition table re-run this query. The false flag means the query is
    // not wrapped in a transaction, so the column lookups and the rows read all come from the
    // single cursor below.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderEdition"}, false, new Callable<List<ReaderEdition>>() {
      @Override
      public List<ReaderEdition> call() throws Exception {
        // No cancellation signal is passed, so a query that has started runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name rather than position, so a reordered schema still maps
          // correctly. A column missing from SELECT * throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfIsEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncrypted");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfLastModifiedString = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedString");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
          final int _cursorIndexOfPopupListFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListFileName");
          final int _cursorIndexOfPopupListUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popupListUrl");
          final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
          final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
          final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
          final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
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
          // Sized to the row count only to avoid regrowth. The list itself holds exactly the rows
          // the loop adds.
          final List<ReaderEdition> _result = new ArrayList<ReaderEdition>(_cursor.getCount());
          // Each pass builds a fresh ReaderEdition, so no state carries over from one row to the
          // next.
          while(_cursor.moveToNext()) {
            final ReaderEdition _item;
            _item = new ReaderEdition();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final boolean _tmpIsEncrypted;
            // Booleans are stored as integers. Any non-zero value reads as true, so 1 and 2 both
            // give true and only 0 gives false. A NULL column reads as 0 through getInt, and so
            // becomes false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
            _tmpIsEncrypted = _tmp != 0;
            _item.setIsEncrypted(_tmpIsEncrypted);
            final long _tmpLastModified;
            // Read as a long so values beyond the int range are not truncated.
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _item.setLastModified(_tmpLastModified);
            final String _tmpLastModifiedString;
            _tmpLastModifiedString = _cursor.getString(_cursorIndexOfLastModifiedString);
            _item.setLastModifiedString(_tmpLastModifiedString);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPageCount;
            // A NULL page count comes back from getInt as 0, which cannot be told apart from a
            // stored 0.
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final String _tmpPopupListFileName;
            _tmpPopupListFileName = _cursor.getString(_cursorIndexOfPopupListFileName);
            _item.setPopupListFileName(_tmpPopupListFileName);
            final String _tmpPopupListUrl;
            _tmpPopupListUrl = _cursor.getString(_cursorIndexOfPopupListUrl);
            _item.setPopupListUrl(_tmpPopupListUrl);
            final String _tmpPublicationId;
            _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
            _item.setPublicationId(_tmpPublicationId);
            final String _tmpPublicationName;
            _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
            _item.setPublicationName(_tmpPublicationName);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSections);
            _item.setSections(Converters.fromReaderSectionListToString(_tmp_1));
            final String _tmpZipUrl;
            _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
            _item.setZipUrl(_tmpZipUrl);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpContentDir;
            _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
            _item.setContentDir(_tmpContentDir);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _item.setFileName(_tmpFileName);
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            _item.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_3 != 0;
            _item.setIsDownloaded(_tmpIsDownloaded);
            final String _tmpPageType;
            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            _item.setPageType(_tmpPageType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setKey(_tmpKey);
            final boolean _tmpIsFromZip;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFromZip);
            _tmpIsFromZip = _tmp_4 != 0;
            _item.setIsFromZip(_tmpIsFromZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup or a setter
          // throws.
          _cursor.close();
        }
      }

      // The shared statement is released only when this callable is finalized. It must stay alive
      // for as long as the LiveData can re-run the query, so it cannot be released after a single
      // call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the page with the given id, or null when no row matches, and re-runs whenever the
   * ReaderPage table changes.
   */
  @Override
  public LiveData<ReaderPage> getLivePage(final String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE id=?";
    // One placeholder, so the statement is acquired with an argument count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indices start at 1, not 0.
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because "id = NULL" is never true in SQL, a null id matches
    // no row and the LiveData emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Any write to ReaderPage re-runs the query, even one that touches other pages. Observers can
    // therefore receive the same page value more than once.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<ReaderPage>() {
      @Override
      public ReaderPage call() throws Exception {
        // The bound id stays on the statement across re-runs, so each invalidation queries the
        // same page.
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
          // The pubGuid property is stored under the column name "uniqueId". Renaming either the
          // property or the column without the other breaks this mapping.
          final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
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
          // Only the first row is mapped. If several rows share the id, the rest are ignored, and
          // which row comes first is not fixed, because the query has no ORDER BY.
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
            // The media objects are stored as a single text column and turned back into a list by
            // the converter. Whatever it does with NULL or malformed text decides what
            // setMediaObjects receives.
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
            // The parent page is read as a plain int, so a NULL column arrives as 0.
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _result.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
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
            // No matching row is reported as a null value rather than as an exception, so
            // observers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Tied to this callable's lifetime for the same reason as the statement above. Releasing it
      // any earlier would break later re-runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the page matching both the edition and the id, or null when none does. Both values must
   * match, so a known id under the wrong edition gives null.
   */
  @Override
  public LiveData<ReaderPage> getLivePage(final String editionGuid, final String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND id=?";
    // Two placeholders, so the statement is acquired with an argument count of 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Index 1 is editionGuid and index 2 is id, following the order of the "?" marks in the SQL.
    // Swapping the binds would silently search the wrong columns.
    int _argIndex = 1;
    // A null editionGuid binds as NULL and so never matches, whatever the id is.
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    // The same null rule applies to id: a null id alone is enough to make the result null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Re-runs on any change to ReaderPage. The two bound values are kept on the statement and
    // reused on every run.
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
          // As in the single-id query, pubGuid comes from the "uniqueId" column.
          final int _cursorIndexOfPubGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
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
          // Only the first matching row is used. Rows beyond it are dropped, and their order is
          // undefined without ORDER BY.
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
            _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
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
          // Closed in finally so a throwing column lookup or converter does not leak the cursor.
          _cursor.close();
        }
      }

      // The two bound arguments live on this statement, so it is released only when the callable
      // itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
