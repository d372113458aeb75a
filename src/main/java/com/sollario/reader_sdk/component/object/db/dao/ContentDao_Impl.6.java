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
 * Read access to the ReaderPage table. Every query here returns LiveData that is re-evaluated
 * after writes to that table. Each column name looked up below must exist in the table's schema,
 * or the lookup throws.
 */
public final class ContentDao_Impl extends ContentDao {
  private final RoomDatabase __db;

  /**
   * Observes every ReaderPage row whose id equals the argument. The result is a list, empty and
   * never null when nothing matches. A null id binds SQL NULL. Since NULL = NULL is not true in
   * SQL, a null id always gives an empty list rather than the rows that have no id.
   */
  @Override
  public LiveData<List<ReaderPage>> getLivePageInList(final String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE id=?";
    // The statement is acquired with one argument slot because the SQL has one placeholder. It is
    // bound once here and reused on every re-run, so the filter is fixed when this method is
    // called; watching a different id needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite placeholders are numbered from 1, not 0.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table list decides what invalidates this LiveData. Any write to ReaderPage re-runs the
    // callable and emits a fresh list, even a write to rows outside the filter. A table added to
    // the query must also be listed here, or its changes are not observed. The false flag means
    // the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderPage"}, false, new Callable<List<ReaderPage>>() {
      @Override
      public List<ReaderPage> call() throws Exception {
        // This runs on every re-evaluation, not once, so each evaluation opens and closes its own
        // cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before any row is read. A missing column therefore
          // throws even when the result has no rows, instead of the loop silently reading the
          // wrong position.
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
          // The column is named uniqueId but fills pubGuid. Renaming either the column or the
          // setter on its own breaks this pairing.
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
          // Pre-sized to the cursor's row count; zero rows leave an empty list.
          final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReaderPage _item;
            _item = new ReaderPage();
            final String _tmpId;
            // getString returns null for a NULL column, so any string field on the returned page
            // may be null.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsEncrypted;
            // Booleans are stored as integers: any non-zero value reads as true and 0 as false. A
            // NULL reads as 0 on Android's SQLite cursor, so it also becomes false.
            _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
            _item.setIsEncrypted(_tmpIsEncrypted);
            final boolean _tmpLoadedSafely;
            _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
            _item.setLoadedSafely(_tmpLoadedSafely);
            final String _tmp;
            // The media object list is kept in a single text column and rebuilt through
            // Converters. Whatever writes this column must use the format that converter reads.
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
            // A NULL in an integer column reads as 0, so a page with no stored count cannot be
            // told apart from one whose count is zero.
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
            final boolean _tmpIsFromZip;
            _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
            _item.setIsFromZip(_tmpIsFromZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or the converter throws.
          // The returned list holds plain objects that do not depend on the cursor.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, not after each
      // call, because every re-evaluation reuses it. Releasing it earlier could return the pooled
      // statement for another query while this LiveData can still run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes rows that match both editionGuid and id. A null in either argument binds NULL, which
   * matches no row, so the list is then empty.
   */
  @Override
  public LiveData<List<ReaderPage>> getLivePageInList(final String editionGuid, final String id) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND id=?";
    // Two slots for the two placeholders, bound in SQL order: editionGuid at 1 and id at 2.
    // Swapping the binds would compare each value against the other column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
    // The same invalidation rule as the single-argument lookup applies: any write to ReaderPage
    // re-runs the query with the arguments bound above.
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
          // The uniqueId column maps to pubGuid here too. All three readers must change together
          // if the column is renamed.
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
          final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // The column must hold the converter's text format for every row, because a value it
            // cannot read affects the whole list, not just one page.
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
            final boolean _tmpIsFromZip;
            _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
            _item.setIsFromZip(_tmpIsFromZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on both the normal path and the exception path before the next
          // re-evaluation opens a new one.
          _cursor.close();
        }
      }

      // Released at collection only, for the same reason as in the single-argument lookup: the
      // bound statement outlives each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the rows of one edition at a given page number. pageNum is a primitive and cannot be
   * null, so only editionGuid can bind NULL, and that matches no row.
   */
  @Override
  public LiveData<List<ReaderPage>> getLivePageInList(final String editionGuid, final int pageNum) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageNum=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    // The int is widened to long for binding. SQLite integers hold 64 bits, so every int value is
    // compared exactly, including negative numbers and 0.
    _statement.bindLong(_argIndex, pageNum);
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
          final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
          // Several rows may share an edition and page number, since the query does not restrict
          // the count; callers receive all of them in cursor order.
          final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // The page number is read back as an int, matching the int that was bound, so a row
            // found by this query carries the same pageNum it was searched with.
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
            final boolean _tmpIsFromZip;
            _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
            _item.setIsFromZip(_tmpIsFromZip);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returning the statement to the pool here ends the reuse started when the LiveData was
        // built; no further evaluation may follow.
        _statement.release();
      }
    });
  }

}
