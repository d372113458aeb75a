package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.db.Converters;

import java.util.ArrayList;
import java.util.List;

/**
 * Three of the edition-loading queries: getEditions(List of ids) returns
 * ReaderEdition rows matching any of the given ids; getEditions(boolean)
 * returns editions whose isDownloaded matches; getEditions(List,boolean) does
 * both filters together. All read the sections column through
 * Converters.fromReaderSectionListToString.
 */
public final class ContentDao_Impl extends ContentDao {
  /**
   * The database all three queries read from. Each method checks the transaction state on it
   * before querying.
   */
  private final RoomDatabase __db;

  @Override
  public List<ReaderEdition> getEditions(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // Each id gets its own ? placeholder inside IN, so the SQL text changes with the list size. An
    // empty list gives "id in ()", which SQLite treats as matching nothing, so the result is
    // empty. Duplicate ids still return each matching row only once. There is no ORDER BY, so rows
    // come back in whatever order SQLite yields, not in the order of the ids.
    _stringBuilder.append(" FROM ReaderEdition WHERE id in (");
    // ids must not be null; size() would throw before any SQL runs. Very long lists can exceed
    // SQLite's limit on host parameters, and then the statement fails.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Placeholder count and argument count must stay equal. There are no fixed arguments here,
    // only one per id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1, not 0.
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element is bound as SQL NULL. "id IN (NULL)" never matches, so null entries add no
      // rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Throws if this blocking read is called inside a suspending transaction, which it must not
    // run under.
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied into memory, and no cancellation signal is
    // passed, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. If any
      // listed column is missing from the table, this throws before a single row is read.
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
      // Sized from the row count so the list does not have to grow while filling.
      final List<ReaderEdition> _result = new ArrayList<ReaderEdition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReaderEdition _item_1;
        _item_1 = new ReaderEdition();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item_1.setDate(_tmpDate);
        final boolean _tmpIsEncrypted;
        // Any nonzero stored value reads as true.
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _item_1.setIsEncrypted(_tmpIsEncrypted);
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item_1.setLastModified(_tmpLastModified);
        final String _tmpLastModifiedString;
        _tmpLastModifiedString = _cursor.getString(_cursorIndexOfLastModifiedString);
        _item_1.setLastModifiedString(_tmpLastModifiedString);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item_1.setPageCount(_tmpPageCount);
        final String _tmpPopupListFileName;
        _tmpPopupListFileName = _cursor.getString(_cursorIndexOfPopupListFileName);
        _item_1.setPopupListFileName(_tmpPopupListFileName);
        final String _tmpPopupListUrl;
        _tmpPopupListUrl = _cursor.getString(_cursorIndexOfPopupListUrl);
        _item_1.setPopupListUrl(_tmpPopupListUrl);
        final String _tmpPublicationId;
        _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
        _item_1.setPublicationId(_tmpPublicationId);
        final String _tmpPublicationName;
        _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        _item_1.setPublicationName(_tmpPublicationName);
        // The sections column is stored as text and goes through
        // Converters.fromReaderSectionListToString before being set on the edition. Any change to
        // how sections are stored has to match that converter.
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSections);
        _item_1.setSections(Converters.fromReaderSectionListToString(_tmp));
        final String _tmpZipUrl;
        _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
        _item_1.setZipUrl(_tmpZipUrl);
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        _item_1.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_2 != 0;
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_3 != 0;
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
   * Returns every edition whose isDownloaded column equals the given flag, in no defined order.
   * The result is an empty list, not null, when nothing matches.
   */
  @Override
  public List<ReaderEdition> getEditions(final boolean isDownloaded) {
    // The SQL is fixed with one argument, so no builder is needed here.
    final String _sql = "SELECT * FROM ReaderEdition WHERE isDownloaded=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Booleans are stored as 0 or 1, so the filter matches only those exact values. The reading
    // side below treats any nonzero value as true.
    _tmp = isDownloaded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Same name-based lookup as the other queries; a missing column throws before any row is
      // mapped.
      final int _cursorIndexOfIsFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromZip");
      final List<ReaderEdition> _result = new ArrayList<ReaderEdition>(_cursor.getCount());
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
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _item.setIsEncrypted(_tmpIsEncrypted);
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpLastModifiedString;
        _tmpLastModifiedString = _cursor.getString(_cursorIndexOfLastModifiedString);
        _item.setLastModifiedString(_tmpLastModifiedString);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpPageCount;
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
        // sections is read as text and passed through the same converter as in the other queries.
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
        // Any nonzero value reads as downloaded, even though the WHERE clause only matched the
        // bound 0 or 1.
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both filters must hold: id is in ids and isDownloaded equals the flag. Rows come back in no
   * defined order.
   */
  @Override
  public List<ReaderEdition> getEditions(final List<String> ids, final boolean isDownloaded) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM ReaderEdition WHERE id in (");
    // ids must not be null. An empty list gives "id in ()", which matches nothing, so the result
    // is empty whatever the flag is.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The flag's placeholder is appended after the IN list, so its bind index depends on
    // ids.size().
    _stringBuilder.append(") AND isDownloaded=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per id plus one for isDownloaded. This must equal the number of ? marks in _sql, or
    // binding goes to the wrong or a missing slot.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id binds SQL NULL and never matches, because comparing with NULL is never true in
      // IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The flag's placeholder comes after all id placeholders, so it binds at 1 + ids.size(). For
    // example, three ids fill slots 1 to 3 and the flag goes in slot 4. Setting the index directly
    // keeps this right even if the loop above changes how it counts.
    _argIndex = 1 + _inputSize;
    final int _tmp;
    _tmp = isDownloaded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Same blocking query path as the other methods: no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final List<ReaderEdition> _result = new ArrayList<ReaderEdition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReaderEdition _item_1;
        _item_1 = new ReaderEdition();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item_1.setDate(_tmpDate);
        final boolean _tmpIsEncrypted;
        _tmpIsEncrypted = _cursor.getInt(_cursorIndexOfIsEncrypted) != 0;
        _item_1.setIsEncrypted(_tmpIsEncrypted);
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item_1.setLastModified(_tmpLastModified);
        final String _tmpLastModifiedString;
        _tmpLastModifiedString = _cursor.getString(_cursorIndexOfLastModifiedString);
        _item_1.setLastModifiedString(_tmpLastModifiedString);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item_1.setPageCount(_tmpPageCount);
        final String _tmpPopupListFileName;
        _tmpPopupListFileName = _cursor.getString(_cursorIndexOfPopupListFileName);
        _item_1.setPopupListFileName(_tmpPopupListFileName);
        final String _tmpPopupListUrl;
        _tmpPopupListUrl = _cursor.getString(_cursorIndexOfPopupListUrl);
        _item_1.setPopupListUrl(_tmpPopupListUrl);
        final String _tmpPublicationId;
        _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
        _item_1.setPublicationId(_tmpPublicationId);
        final String _tmpPublicationName;
        _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        _item_1.setPublicationName(_tmpPublicationName);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSections);
        // sections passes through the same converter as in the other two queries.
        _item_1.setSections(Converters.fromReaderSectionListToString(_tmp_1));
        final String _tmpZipUrl;
        _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
        _item_1.setZipUrl(_tmpZipUrl);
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_2 != 0;
        _item_1.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_3 != 0;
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_4 != 0;
        _item_1.setIsFromZip(_tmpIsFromZip);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The finally block also runs if binding succeeded but reading a row threw, so the pooled
      // statement is always released.
      _cursor.close();
      _statement.release();
    }
  }

}
