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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl extends ContentDao {

  private final RoomDatabase __db;

  @Override
  public List<ReaderPage> getPages(List<String> ids, String pageType) {
    // The SQL is built at call time because the number of IN placeholders depends on the size of
    // ids.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM ReaderPage WHERE pageType=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN(");
    final int _inputSize = ids.size();
    // Appends one "?" per id, separated by commas. For three ids the text becomes "SELECT * FROM
    // ReaderPage WHERE pageType=? AND id IN(?,?,?) ORDER BY pageNum". For an empty list it becomes
    // "IN()", which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY pageNum");
    final String _sql = _stringBuilder.toString();
    // Bind indexes are 1-based. Index 1 is pageType and the ids start at index 2, following their
    // order in the SQL text.
    int _argIndex = 1;
    // The argument count must equal the placeholders in _sql: one for pageType plus one per id.
    // For three ids that is 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSize);
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    // The ids start right after pageType. With three ids they occupy indexes 2, 3 and 4, and
    // _argIndex finishes at 5.
    _argIndex = 2;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Room rejects this blocking read while a suspending transaction is active, so callers must
    // not run it inside one.
    __db.assertNotSuspendingTransaction();
    // Passing false keeps the cursor as it is rather than copying it into memory, and null means
    // the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is absent from the result. A renamed or dropped column
      // therefore fails here at run time, before any row is read.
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
      // The column named uniqueId fills the pubGuid field. The column name and the field name
      // differ, so a rename on either side must keep this pairing.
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
      // The list is presized to the row count, so it grows no further while the rows are read.
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      // Each row produces a fresh ReaderPage. Fields with no column in this query keep whatever
      // default ReaderPage's constructor gives them.
      while(_cursor.moveToNext()) {
        final ReaderPage _item_1;
        _item_1 = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        final int _tmp;
        // Boolean columns are stored as integers. Any nonzero value reads as true, so 1 and 2 both
        // give true and only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _item_1.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_1 != 0;
        _item_1.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_2;
        // The mediaObjects column holds the list as a single string. Converters turns it back into
        // the object list, so the format must match what the matching write conversion produces.
        _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
        _item_1.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _item_1.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _item_1.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _item_1.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_3 != 0;
        _item_1.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_4 != 0;
        _item_1.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _item_1.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item_1.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _item_1.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _item_1.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _item_1.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        // pageCount, pageNum and parentPage are read as Java int. Values stored outside the int
        // range will not come back unchanged.
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item_1.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item_1.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item_1.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
        _item_1.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _item_1.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item_1.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item_1.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item_1.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_5 != 0;
        _item_1.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_6 != 0;
        _item_1.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item_1.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item_1.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item_1.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_7 != 0;
        _item_1.setIsFromZip(_tmpIsFromZip);
        _result.add(_item_1);
      }
      // The list is returned before the finally block runs, so the cursor is already closed when
      // the caller sees it. Every value has been copied into the ReaderPage objects by then.
      return _result;
    } finally {
      // The cursor is closed even when a column lookup or a conversion throws, so no database
      // cursor stays open.
      _cursor.close();
      // Releasing hands the statement back to Room's shared pool, so it must not be bound or
      // queried after this line. It runs after the cursor is closed, which has finished reading
      // its results.
      _statement.release();
    }
  }

  @Override
  public List<ReaderPage> getPages(String editionGuid) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? ORDER BY pageNum";
    // The statement takes exactly one argument, matching the single "?" in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (editionGuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, editionGuid);
    }
    // Like the id-list query, this blocking read must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 30 columns are mapped as in the id-list query. A column added to ReaderPage must
      // be added to every method here, or it stays at its default on read.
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
      // uniqueId fills pubGuid here as well.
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
      // Rows arrive in ascending pageNum order. Rows with equal pageNum come back in no fixed
      // order, because the query sorts on nothing else.
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReaderPage _item_1;
        _item_1 = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _item_1.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_1 != 0;
        _item_1.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMediaObjects);
        // The same string-to-list conversion as in the id-list query applies to mediaObjects.
        _item_1.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_2));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _item_1.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _item_1.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _item_1.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_3 != 0;
        _item_1.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_4 != 0;
        _item_1.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _item_1.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item_1.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _item_1.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _item_1.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _item_1.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item_1.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item_1.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item_1.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
        _item_1.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _item_1.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item_1.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item_1.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item_1.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_5 != 0;
        _item_1.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_6 != 0;
        _item_1.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item_1.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item_1.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item_1.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_7 != 0;
        _item_1.setIsFromZip(_tmpIsFromZip);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including exceptions thrown
      // while mapping a row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReaderPage> getPages(String editionGuid, boolean loadBookmarked) {
    final String _sql = "SELECT * FROM ReaderPage WHERE editionGuid=? AND isBookmarked=? ORDER BY pageNum";
    // Two arguments, in this order: editionGuid, then the bookmark flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (editionGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, editionGuid);
    }
    _argIndex = 2;
    final int _tmp;
    // The flag is bound as 1 or 0 to compare with the integer isBookmarked column. With true, only
    // rows storing exactly 1 match, even though the read below treats any nonzero value as
    // bookmarked.
    _tmp = loadBookmarked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // This read also must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 30 columns are mapped as in the other two queries. Any change to the column set
      // must be made in all three.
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
      // uniqueId fills pubGuid, as in the other queries.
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
      // Presized to the number of matching rows, in pageNum order.
      final List<ReaderPage> _result = new ArrayList<ReaderPage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReaderPage _item_1;
        _item_1 = new ReaderPage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final boolean _tmpIsEncrypted;
        final int _tmp_1;
        // The temporaries are numbered from _tmp_1 here because _tmp already holds the bound
        // bookmark flag.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp_1 != 0;
        _item_1.setIsEncrypted(_tmpIsEncrypted);
        final boolean _tmpLoadedSafely;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLoadedSafely);
        _tmpLoadedSafely = _tmp_2 != 0;
        _item_1.setLoadedSafely(_tmpLoadedSafely);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMediaObjects);
        _item_1.setMediaObjects(Converters.fromStringToMediaObjectList(_tmp_3));
        final String _tmpMediaObjectsFileName;
        _tmpMediaObjectsFileName = _cursor.getString(_cursorIndexOfMediaObjectsFileName);
        _item_1.setMediaObjectsFileName(_tmpMediaObjectsFileName);
        final String _tmpMediaObjectsUrl;
        _tmpMediaObjectsUrl = _cursor.getString(_cursorIndexOfMediaObjectsUrl);
        _item_1.setMediaObjectsUrl(_tmpMediaObjectsUrl);
        final String _tmpPageFileName;
        _tmpPageFileName = _cursor.getString(_cursorIndexOfPageFileName);
        _item_1.setPageFileName(_tmpPageFileName);
        final boolean _tmpPreview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPreview);
        _tmpPreview = _tmp_4 != 0;
        _item_1.setPreview(_tmpPreview);
        final boolean _tmpSuggestDoublePageMode;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSuggestDoublePageMode);
        _tmpSuggestDoublePageMode = _tmp_5 != 0;
        _item_1.setSuggestDoublePageMode(_tmpSuggestDoublePageMode);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _item_1.setThumbnailFileName(_tmpThumbnailFileName);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item_1.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpThumbsPageId;
        _tmpThumbsPageId = _cursor.getString(_cursorIndexOfThumbsPageId);
        _item_1.setThumbsPageId(_tmpThumbsPageId);
        final String _tmpViewId;
        _tmpViewId = _cursor.getString(_cursorIndexOfViewId);
        _item_1.setViewId(_tmpViewId);
        final String _tmpEditionGuid;
        _tmpEditionGuid = _cursor.getString(_cursorIndexOfEditionGuid);
        _item_1.setEditionGuid(_tmpEditionGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item_1.setPageCount(_tmpPageCount);
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _item_1.setPageNum(_tmpPageNum);
        final int _tmpParentPage;
        _tmpParentPage = _cursor.getInt(_cursorIndexOfParentPage);
        _item_1.setParentPage(_tmpParentPage);
        final String _tmpPubGuid;
        _tmpPubGuid = _cursor.getString(_cursorIndexOfPubGuid);
        _item_1.setPubGuid(_tmpPubGuid);
        final String _tmpIosPid;
        _tmpIosPid = _cursor.getString(_cursorIndexOfIosPid);
        _item_1.setIosPid(_tmpIosPid);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item_1.setDisplayName(_tmpDisplayName);
        final String _tmpContentDir;
        _tmpContentDir = _cursor.getString(_cursorIndexOfContentDir);
        _item_1.setContentDir(_tmpContentDir);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item_1.setContentType(_tmpContentType);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFileName(_tmpFileName);
        final boolean _tmpIsBookmarked;
        final int _tmp_6;
        // isBookmarked is read back with the nonzero rule, so every row returned for true reads as
        // bookmarked.
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_6 != 0;
        _item_1.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_7 != 0;
        _item_1.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpPageType;
        _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        _item_1.setPageType(_tmpPageType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item_1.setUrl(_tmpUrl);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item_1.setKey(_tmpKey);
        final boolean _tmpIsFromZip;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_8 != 0;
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
