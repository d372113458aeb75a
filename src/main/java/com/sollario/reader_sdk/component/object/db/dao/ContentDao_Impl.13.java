package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.object.db.Converters;

import java.util.ArrayList;
import java.util.List;

/**
 * Database-backed implementation of ContentDao.
 * The query methods here read ReaderPage rows, map each column onto a page, and return the list.
 */
public final class ContentDao_Impl extends ContentDao {
  /**
   * The database that all three queries run against. Each call opens and closes its own cursor and
   * statement, so nothing is held between calls.
   */
  private final RoomDatabase __db;

  /**
   * Returns the pages of one edition that have the given page type, ordered by pageNum. Both
   * arguments must be non-null for any row to match.
   */
  @Override
  public List<ReaderPage> getPages(final String editionGuid, final String pageType) {
    // Rows with equal pageNum come back in no fixed order relative to each other. Callers that
    // need a stable order within one page number cannot rely on this query.
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? ORDER BY pageNum";
    // The statement comes from a shared pool and is sized for two arguments. That count must equal
    // the number of ? placeholders in _sql. The statement goes back to the pool in the finally
    // block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind positions start at 1, not 0. Position 1 is the first ? in _sql, so the binding order
    // must follow the placeholder order.
    int _argIndex = 1;
    // Binding NULL never matches a row whose editionGuid is NULL, because editionGuid=NULL is
    // never true in SQL. A null editionGuid therefore always yields an empty list.
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    // The same NULL rule holds for pageType: a null argument matches no row at all, not the rows
    // that lack a page type.
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    // This blocking query must not run inside a suspending transaction. The call throws in that
    // case instead of running outside it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop, and the lookup throws if the column
      // is absent. A renamed or dropped ReaderPage column fails the whole call before any page is
      // built, rather than yielding partly filled pages.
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
      // The list is presized to the row count. With no matching rows the method returns an empty
      // list, never null.
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, in
      // pageNum order.
      while(_cursor.moveToNext()) {
        final ReaderPage _item;
        _item = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        // Flags are stored as integers, and any nonzero value reads as true. A NULL in the column
        // reads as 0 on the platform SQLite cursor, so it comes back as false.
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _item.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        _tmpLoadedSafely = _cursor.getInt(_cursorIndexOfLoadedSafely) != 0;
        _item.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp;
        // mediaObjects is one text column that Converters rebuilds into a list for each row. A
        // NULL column reaches the converter as null, and what comes back then is Converters' own
        // rule.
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
        // pageCount, pageNum and parentPage land in primitive ints. A NULL in the column cannot be
        // told apart from 0 once read.
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        // The uniqueId column is read into setPubGuid, not into a field of the same name. Any
        // rename on either side must keep this pairing, or every page returns with the wrong
        // pubGuid.
        _tmpPubGuid = _cursor.getString(_cursorIndexOfUniqueId);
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        _item.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_2 != 0;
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_3 != 0;
        _item.setIsFromZip(_tmpIsFromZip);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even when building a page throws, so a bad row cannot leak the cursor or keep
      // the pooled statement checked out. The returned list stays usable because every value has
      // already been read out of the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like the two-argument form, further narrowed to pages whose bookmark flag equals isBookmarked.
   * The sort is still pageNum within the one edition.
   */
  @Override
  public List<ReaderPage> getPages(final String editionGuid, final String pageType,
      final boolean isBookmarked) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND pageType=? AND isBookmarked=? ORDER BY pageNum";
    // Sized for three placeholders; adding a condition to _sql means raising this count and
    // binding one more index.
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
    final int _tmp;
    // Bookmarks are matched only as the integer 1 or 0. A row that stores any other nonzero value,
    // say 2, reads back as bookmarked in the loop below, yet neither true nor false finds it here.
    _tmp = isBookmarked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in the first overload, a missing column throws here, before any row is read.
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
        final String _tmp_1;
        // The same text-to-list conversion as in the first overload; the temporary carries a
        // suffix only because _tmp already holds the bound flag.
        _tmp_1 = _cursor.getString(_cursorIndexOfMediaObjects);
        _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_1));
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
        // As in the first overload, uniqueId is read into pubGuid.
        _tmpPubGuid = _cursor.getString(_cursorIndexOfUniqueId);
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
      // Cleanup runs whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the pages from every edition whose bookmark flag equals isBookmarked. Sorting uses
   * pageNum alone, so editions interleave: page 1 of one edition, page 1 of another, then page 2
   * of the first.
   */
  @Override
  public List<ReaderPage> getPages(final boolean isBookmarked) {
    final String _sql = "SELECT * FROM ReaderPage WHERE isBookmarked=? ORDER BY pageNum";
    // Sized for the single isBookmarked placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The same 1-or-0 match as the three-argument form applies. A row holding 2 is returned by
    // neither getPages(true) nor getPages(false), though it reads as bookmarked.
    _tmp = isBookmarked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in the other overloads, a missing column throws here, before any row is read.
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
        final String _tmp_1;
        // The same text-to-list conversion; _tmp here is already taken by the bound bookmark
        // value.
        _tmp_1 = _cursor.getString(_cursorIndexOfMediaObjects);
        _item.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_1));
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
        // As in the other overloads, uniqueId is read into pubGuid.
        _tmpPubGuid = _cursor.getString(_cursorIndexOfUniqueId);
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
      // Cleanup runs whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

}
