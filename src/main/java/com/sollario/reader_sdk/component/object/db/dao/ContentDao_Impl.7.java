package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.object.db.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ContentDao. Every query here reads whole ReaderPage rows and builds one
 * ReaderPage per row by column name, so the column names used below must match the table exactly.
 */
public final class ContentDao_Impl extends ContentDao {
  /**
   * The database every statement in this class runs against. Its invalidation tracker drives the
   * LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Live list of pages matching an edition, a page type and an id. In SQL an equality test never
   * matches NULL, so a null argument binds NULL and the list is always empty. It does not match
   * rows whose column is NULL.
   */
  @Override
  public LiveData<List<ReaderPage>> getLivePageInList(final String editionGuid, final String pageType,
      final String id) {
    // Placeholder order fixes the bind indexes: 1 is editionGuid, 2 is pageType, 3 is id.
    // Reordering the WHERE clause without moving the binds would filter on the wrong columns.
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND id=? ";
    // The count of 3 must equal the number of placeholders. The statement comes from Room's pool
    // here and goes back only in finalize below, because the same bound statement is re-run every
    // time the LiveData refreshes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A String argument may be null, so each one chooses between bindNull and bindString.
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
    // Change notices are per table, not per row. Any write to ReaderPage, even for another
    // edition, re-runs call() and emits a fresh list. The false flag means the query is not
    // wrapped in a transaction. Binding happens once above, so every re-run uses the same
    // arguments.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
      @Override
      public List<ReaderPage> call() throws Exception {
        // Runs the bound statement with no cancellation signal. call() can run many times over the
        // LiveData's life, so it must not release the statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The finally block closes the cursor even when a column lookup or the converter throws.
        try {
          // Column indexes are looked up once per query rather than once per row. Each lookup
          // throws if the column is absent, so dropping or renaming any of these columns breaks
          // every read, not just the affected field.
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
          // The stored column is uniqueId, yet its value goes into pubGuid. Keep both names as
          // they are when renaming either side.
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
          // Column isFromZip feeds setIsFromZip through the fromZip index.
          final int _cursorIndexOfFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          // Capacity is the row count, so the list does not grow while filling. With no matching
          // rows the result is an empty list, never null.
          final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
          // The cursor starts before the first row, so this visits every row once and stops when
          // moveToNext returns false.
          while (_cursor.moveToNext()) {
            final ReaderPage _item;
            _item = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            // Booleans are stored as integers, and any nonzero value reads as true: 1 and 2 both
            // give true, 0 gives false.
            _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
            _item.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
            _item.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMediaObjects);
            // The media objects live in one text column. Converters turns that string back into
            // the list, and its result is set unchanged.
            _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _item.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
            _item.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
            _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _item.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _item.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _item.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _item.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _item.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _item.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
            _item.setPubGuid(_tmpPubGuid);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _item.setIosPid(_tmpIosPid);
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
            _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
            _item.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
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
            final boolean _tmpFromZip;
            _tmpFromZip = _cursor.getInt(_cursorIndexOfFromZip) != 0;
            _item.setIsFromZip(_tmpFromZip);
            // Rows are added in cursor order. This query has no ORDER BY, so SQLite decides the
            // order of the returned pages.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage collected, after the LiveData holding it is gone. Only
      // then does the pooled statement go back to Room; releasing it earlier would break later
      // refreshes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as the id overload but filters on pageNum. Java picks this one when the third argument is
   * an int and the other when it is a String. Changing the type of a call's argument therefore
   * switches the filter column.
   */
  @Override
  public LiveData<List<ReaderPage>> getLivePageInList(final String editionGuid, final String pageType,
      final int pageNum) {
    // Bind indexes: 1 is editionGuid, 2 is pageType, 3 is pageNum. The acquire call below must
    // declare all 3.
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND pageNum=? ";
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
    // pageNum is a primitive int, so it is never null. It is widened to long for binding, e.g. 7
    // binds as 7L, and only rows whose pageNum equals it match.
    _statement.bindLong(_argIndex, pageNum);
    // Any write to ReaderPage re-runs this query with the pageNum bound once above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
      @Override
      public List<ReaderPage> call() throws Exception {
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
          final int _cursorIndexOfFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          // Same mapping as the id overload. The notes there on column names and boolean reading
          // apply here too.
          final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReaderPage _item;
            _item = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
            _item.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
            _item.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMediaObjects);
            _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _item.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
            _item.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
            _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _item.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _item.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _item.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _item.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _item.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _item.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
            _item.setPubGuid(_tmpPubGuid);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _item.setIosPid(_tmpIosPid);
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
            _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
            _item.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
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
            final boolean _tmpFromZip;
            _tmpFromZip = _cursor.getInt(_cursorIndexOfFromZip) != 0;
            _item.setIsFromZip(_tmpFromZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including a throw while mapping a row.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the id overload, the statement is returned to the pool only when this callable is
        // collected.
        _statement.release();
      }
    });
  }

  /**
   * Live list of every page in one edition, sorted by pageNum. A null editionGuid never matches,
   * so it yields an empty list.
   */
  @Override
  public LiveData<List<ReaderPage>> getLivePages(final String editionGuid) {
    // Sorted ascending by pageNum. Rows with equal pageNum come back in no set order.
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? ORDER BY pageNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    // This query also re-runs on writes to other editions' pages, because tracking is per table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
      @Override
      public List<ReaderPage> call() throws Exception {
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
          final int _cursorIndexOfFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          // The row mapping matches the other two queries field for field. A new column has to be
          // added in all three.
          final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReaderPage _item;
            _item = new ReaderPage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
            _item.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
            _item.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMediaObjects);
            _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp));
            final String _tmpMediaObjectsFileName;
            _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
            _item.setMediaObjectsFileName(_tmpMediaObjectsFileName);
            final String _tmpMediaObjectsUrl;
            _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
            _item.setMediaObjectsUrl(_tmpMediaObjectsUrl);
            final String _tmpPageFileName;
            _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
            _item.setPageFileName(_tmpPageFileName);
            final boolean _tmpPreview;
            _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
            _item.setPreview(_tmpPreview);
            final boolean _tmpSuggestDoublePageMode;
            _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
            _item.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
            final String _tmpThumbnailFileName;
            _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
            _item.setThumbnailFileName(_tmpThumbnailFileName);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpThumbsPageId;
            _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
            _item.setThumbsPageId(_tmpThumbsPageId);
            final String _tmpViewId;
            _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
            _item.setViewId(_tmpViewId);
            final String _tmpEditionGuid;
            _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
            _item.setEditionGuid(_tmpEditionGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpPageNum;
            _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
            _item.setPageNum(_tmpPageNum);
            final int _tmpParentPage;
            _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
            _item.setParentPage(_tmpParentPage);
            final String _tmpPubGuid;
            _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
            _item.setPubGuid(_tmpPubGuid);
            final String _tmpIosPid;
            _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
            _item.setIosPid(_tmpIosPid);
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
            _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
            _item.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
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
            final boolean _tmpFromZip;
            _tmpFromZip = _cursor.getInt(_cursorIndexOfFromZip) != 0;
            _item.setIsFromZip(_tmpFromZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this callable is collected, as in the other
      // queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
