package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.object.db.Converters;

import java.util.ArrayList;
import java.util.List;

// Queries that read ReaderPage rows from the database and map them onto ReaderPage objects.
public final class ContentDao_Impl extends ContentDao {
private final RoomDatabase __db;

/**
 * Looks up one page by edition, page type and page number. Returns null when no row matches. If
 * several rows match, only the first one the query returns is used and the rest are ignored.
 */
@Override
  public ReaderPage getPage(String editionGuid, String pageType, int pageNum) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND pageNum=?";
    // Three placeholders, bound in the order they appear in the SQL: editionGuid at 1, pageType at
    // 2 and pageNum at 3. The statement comes from a shared pool and must be released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Under SQL's "=" rules NULL never equals anything, so a
    // null editionGuid or pageType matches no row and the method returns null.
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
    _statement.bindLong(_argIndex, pageNum);
    // Room check that this blocking query is not issued from inside a suspending transaction on
    // this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is resolved by name before any row is read. If a column is renamed or dropped
      // in the ReaderPage table, this throws here rather than mapping the wrong column.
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
      // The "uniqueId" column feeds the pubGuid property. The column name and the property name
      // differ, so a rename on either side has to be matched here.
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
      // moveToFirst is false on an empty result, which is the only path that yields null.
      if (_cursor.moveToFirst()) {
        _result = new ReaderPage();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        final boolean _tmpIsEncrypted;
        // Booleans are stored as integers, and any non-zero value reads as true.
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _result.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
        _result.setLoadedSafely(_tmpLoadedSafely);
        // mediaObjects is stored as a single string and is turned back into a list by Converters.
        // Its format is whatever that converter reads.
        _result.setMediaObjects(Converters.fromStringToMediaObjectList(_cursor.getString(_cursorIndexOfMediaObjects)));
        _result.setMediaObjectsFileName(_cursor.getString(_cursorIndexOfMediaObjectsFileName));
        _result.setMediaObjectsUrl(_cursor.getString(_cursorIndexOfMediaObjectsUrl));
        _result.setPageFileName(_cursor.getString(_cursorIndexOfPageFileName));
        final boolean _tmpPreview;
        _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
        _result.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
        _result.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        _result.setThumbnailFileName(_cursor.getString(_cursorIndexOfThumbnailFileName));
        _result.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
        _result.setThumbsPageId(_cursor.getString(_cursorIndexOfThumbsPageId));
        _result.setViewId(_cursor.getString(_cursorIndexOfViewId));
        _result.setEditionGuid(_cursor.getString(_cursorIndexOfEditionGuid));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setPageCount(_cursor.getInt(_cursorIndexOfPageCount));
        _result.setPageNum(_cursor.getInt(_cursorIndexOfPageNum));
        _result.setParentPage(_cursor.getInt(_cursorIndexOfParentPage));
        _result.setPubGuid(_cursor.getString(_cursorIndexOfPubGuid));
        _result.setIosPid(_cursor.getString(_cursorIndexOfIosPid));
        _result.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
        _result.setContentDir(_cursor.getString(_cursorIndexOfContentDir));
        _result.setContentType(_cursor.getString(_cursorIndexOfContentType));
        _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        final boolean _tmpIsBookmarked;
        _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
        _result.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
        _result.setIsDownloaded(_tmpIsDownloaded);
        _result.setPageType(_cursor.getString(_cursorIndexOfPageType));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setKey(_cursor.getString(_cursorIndexOfKey));
        final boolean _tmpIsFromZip;
        _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
        _result.setIsFromZip(_tmpIsFromZip);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every page of the given type and number across a set of editions. The SQL has no ORDER
   * BY, so row order is not defined.
   */
  @Override
  public List<ReaderPage> getPages(List<String> editionGuids, String pageType, int pageNum) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM ReaderPage WHERE editionGuid IN(");
    // A null list throws NullPointerException here, before any query runs.
    final int _inputSize = editionGuids.size();
    // Adds one "?" per list element. With an empty list the clause reads "IN()", which SQLite
    // accepts and which matches nothing, so the method returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND pageType=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND pageNum=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The list placeholders come first, then pageType, then pageNum. For example, 3 guids give
    // "IN(?,?,?)", pageType at index 4, pageNum at index 5, and an argument count of 5. Each
    // placeholder counts toward SQLite's limit on bound parameters, so very long lists fail when
    // the statement is prepared.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding walks the list in iteration order, so the list must not change between size() and
    // this loop. Otherwise the count and the bound slots disagree.
    for (String _item : editionGuids) {
      // A null guid is bound as NULL and matches nothing. Duplicate guids do not duplicate rows,
      // because IN tests membership.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Slot n+1 is reset explicitly rather than relying on where the loop left _argIndex. Both give
    // the same value only while every list element is bound exactly once.
    _argIndex = 1 + _inputSize;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 1 + _inputSize + 1;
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
      // The count pre-sizes the list to the number of rows. An empty result gives an empty list,
      // never null.
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      // Each row gets a fresh ReaderPage. No objects are shared between rows or reused across
      // calls.
      while (_cursor.moveToNext()) {
        final ReaderPage _item_1;
        _item_1 = new ReaderPage();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        final boolean _tmpIsEncrypted;
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _item_1.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
        _item_1.setLoadedSafely(_tmpLoadedSafely);
        _item_1.setMediaObjects(Converters.fromStringToMediaObjectList(_cursor.getString(_cursorIndexOfMediaObjects)));
        _item_1.setMediaObjectsFileName(_cursor.getString(_cursorIndexOfMediaObjectsFileName));
        _item_1.setMediaObjectsUrl(_cursor.getString(_cursorIndexOfMediaObjectsUrl));
        _item_1.setPageFileName(_cursor.getString(_cursorIndexOfPageFileName));
        final boolean _tmpPreview;
        _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
        _item_1.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
        _item_1.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        _item_1.setThumbnailFileName(_cursor.getString(_cursorIndexOfThumbnailFileName));
        _item_1.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
        _item_1.setThumbsPageId(_cursor.getString(_cursorIndexOfThumbsPageId));
        _item_1.setViewId(_cursor.getString(_cursorIndexOfViewId));
        _item_1.setEditionGuid(_cursor.getString(_cursorIndexOfEditionGuid));
        _item_1.setName(_cursor.getString(_cursorIndexOfName));
        _item_1.setPageCount(_cursor.getInt(_cursorIndexOfPageCount));
        _item_1.setPageNum(_cursor.getInt(_cursorIndexOfPageNum));
        _item_1.setParentPage(_cursor.getInt(_cursorIndexOfParentPage));
        _item_1.setPubGuid(_cursor.getString(_cursorIndexOfPubGuid));
        _item_1.setIosPid(_cursor.getString(_cursorIndexOfIosPid));
        _item_1.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
        _item_1.setContentDir(_cursor.getString(_cursorIndexOfContentDir));
        _item_1.setContentType(_cursor.getString(_cursorIndexOfContentType));
        _item_1.setFileName(_cursor.getString(_cursorIndexOfFileName));
        final boolean _tmpIsBookmarked;
        _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
        _item_1.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
        _item_1.setIsDownloaded(_tmpIsDownloaded);
        _item_1.setPageType(_cursor.getString(_cursorIndexOfPageType));
        _item_1.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item_1.setKey(_cursor.getString(_cursorIndexOfKey));
        final boolean _tmpIsFromZip;
        _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
        _item_1.setIsFromZip(_tmpIsFromZip);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the pages whose id is in the list, sorted ascending by pageNum rather than in the
   * order of the ids given. Ids with no row are skipped silently, so the result can be shorter
   * than the input.
   */
  @Override
  public List<ReaderPage> getPages(List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM ReaderPage WHERE id IN(");
    // A null list throws NullPointerException here. An empty list yields "IN()", which matches
    // nothing and returns an empty list.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Pages sharing the same pageNum come back in no defined order relative to each other.
    _stringBuilder.append(") ORDER BY pageNum");
    final String _sql = _stringBuilder.toString();
    // Only the id placeholders are bound, starting at index 1. For example, 4 ids give
    // "IN(?,?,?,?)" and an argument count of 4.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id is bound as NULL and matches no row. A repeated id returns its row once.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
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
      while (_cursor.moveToNext()) {
        final ReaderPage _item_1;
        _item_1 = new ReaderPage();
        _item_1.setId(_cursor.getString(_cursorIndexOfId));
        final boolean _tmpIsEncrypted;
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _item_1.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
        _item_1.setLoadedSafely(_tmpLoadedSafely);
        _item_1.setMediaObjects(Converters.fromStringToMediaObjectList(_cursor.getString(_cursorIndexOfMediaObjects)));
        _item_1.setMediaObjectsFileName(_cursor.getString(_cursorIndexOfMediaObjectsFileName));
        _item_1.setMediaObjectsUrl(_cursor.getString(_cursorIndexOfMediaObjectsUrl));
        _item_1.setPageFileName(_cursor.getString(_cursorIndexOfPageFileName));
        final boolean _tmpPreview;
        _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
        _item_1.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        _tmpSuggestDoublePageMode = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode) != 0;
        _item_1.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        _item_1.setThumbnailFileName(_cursor.getString(_cursorIndexOfThumbnailFileName));
        _item_1.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
        _item_1.setThumbsPageId(_cursor.getString(_cursorIndexOfThumbsPageId));
        _item_1.setViewId(_cursor.getString(_cursorIndexOfViewId));
        _item_1.setEditionGuid(_cursor.getString(_cursorIndexOfEditionGuid));
        _item_1.setName(_cursor.getString(_cursorIndexOfName));
        _item_1.setPageCount(_cursor.getInt(_cursorIndexOfPageCount));
        _item_1.setPageNum(_cursor.getInt(_cursorIndexOfPageNum));
        _item_1.setParentPage(_cursor.getInt(_cursorIndexOfParentPage));
        _item_1.setPubGuid(_cursor.getString(_cursorIndexOfPubGuid));
        _item_1.setIosPid(_cursor.getString(_cursorIndexOfIosPid));
        _item_1.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
        _item_1.setContentDir(_cursor.getString(_cursorIndexOfContentDir));
        _item_1.setContentType(_cursor.getString(_cursorIndexOfContentType));
        _item_1.setFileName(_cursor.getString(_cursorIndexOfFileName));
        final boolean _tmpIsBookmarked;
        _tmpIsBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked) != 0;
        _item_1.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded) != 0;
        _item_1.setIsDownloaded(_tmpIsDownloaded);
        _item_1.setPageType(_cursor.getString(_cursorIndexOfPageType));
        _item_1.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item_1.setKey(_cursor.getString(_cursorIndexOfKey));
        final boolean _tmpIsFromZip;
        _tmpIsFromZip = _cursor.getInt(_cursorIndexOfIsFromZip) != 0;
        _item_1.setIsFromZip(_tmpIsFromZip);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
