package com.sollario.reader_sdk.component.object.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.object.db.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation. The superclass defaults are wrapped in transactions, and the
 * single-statement queries and deletes are implemented directly against the database.
 */
public final class ContentDao_Impl extends ContentDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeletePages;

  private final SharedSQLiteStatement __preparedStmtOfDeletePages_1;

  /**
   * Collects LiveData for the distinct pages inside one transaction, so the setup queries see the
   * same database state.
   */
  @Override
  public List<LiveData<ReaderPage>> getDistinctPages(final String editionId, final String key) {
    // The superclass may run several queries. The transaction makes them see one consistent state
    // and commit or roll back together.
    this.__db.beginTransaction();
    try {
      final List<LiveData<ReaderPage>> _result = super.getDistinctPages(editionId, key);
      // This must stay the last step inside try. If the superclass throws, it is skipped, and
      // endTransaction rolls the work back. Inside an outer transaction, a failure here makes the
      // outer one fail too.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Builds one edition with its pages in a single transaction, so the edition and its pages come
   * from the same database state.
   */
  @Override
  public ReaderEdition getEditionWithPages(final String editionId, final String key) {
    this.__db.beginTransaction();
    try {
      final ReaderEdition _result = super.getEditionWithPages(editionId, key);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Same as getEditionWithPages for several ids. The whole batch runs in one transaction, not one
   * transaction per id.
   */
  @Override
  public List<ReaderEdition> getEditionsWithPages(final List<String> editionIds, final String key) {
    this.__db.beginTransaction();
    try {
      final List<ReaderEdition> _result = super.getEditionsWithPages(editionIds, key);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts an edition and its content atomically. If any step fails, nothing from this call is
   * kept.
   */
  @Override
  public void insertCompleteEdition(final ReaderEdition edition) {
    this.__db.beginTransaction();
    try {
      super.insertCompleteEdition(edition);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction. A failure on any page rolls back all pages from
   * this call.
   */
  @Override
  public void insertPages(final List<? extends BaseReaderPage> pages) {
    this.__db.beginTransaction();
    try {
      super.insertPages(pages);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Runs the superclass insert-or-update in one transaction, so a failed update does not leave a
   * partial write.
   */
  @Override
  public void upsertPage(final BaseReaderPage page) {
    this.__db.beginTransaction();
    try {
      super.upsertPage(page);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Deletes pages for an edition. The flag is passed to the statement as its second argument.
   */
  @Override
  public void deletePages(final String editionId, final boolean cascadeDeleteEdition) {
    // Fails fast if this blocking call is made inside a suspending (coroutine) transaction, where
    // it could block the thread that owns that transaction.
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. Exactly one caller may hold it at a time, and
    // it must be released on every path, including failure.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeletePages.acquire();
    int _argIndex = 1;
    if (editionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, editionId);
    }
    _argIndex = 2;
    // SQLite has no boolean type, so the flag is bound as an integer: true becomes 1 and false
    // becomes 0.
    final int _tmp = cascadeDeleteEdition ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    this.__db.beginTransaction();
    try {
      // The count of deleted rows is returned by this call but ignored. Deleting zero rows is not
      // an error.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Released after endTransaction, in finally, so the statement returns to the shared pool
      // even when the delete throws.
      this.__preparedStmtOfDeletePages.release(_stmt);
    }
  }

  @Override
  public void deletePages(final String editionId) {
    this.__db.assertNotSuspendingTransaction();
    // A separate shared statement with a single argument. The two deletePages overloads must not
    // swap statements, because their argument counts differ.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeletePages_1.acquire();
    int _argIndex = 1;
    if (editionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, editionId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeletePages_1.release(_stmt);
    }
  }

  /**
   * Synchronous lookup of one edition by id. It must not run on the main thread, and it returns
   * null when there is no match.
   */
  @Override
  public ReaderEdition getEdition(final String id) {
    // With a null id, NULL is bound, and "id=NULL" never matches in SQL. A null id therefore
    // returns null rather than throwing.
    final String _sql = "SELECT * FROM ReaderEdition WHERE id=?";
    // Takes a pooled query object with room for one argument. It is handed back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.__db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. Rows are read straight from the open
    // cursor, which must be closed.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. If a column is
      // renamed or removed, this throws instead of silently reading the wrong column.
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
      final ReaderEdition _result;
      // Only the first row is mapped. Any further rows are ignored, and no matching row gives
      // null.
      if(_cursor.moveToFirst()) {
        _result = new ReaderEdition();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final boolean _tmpIsEncrypted;
        final int _tmp;
        // Booleans are stored as integers. Any non-zero value reads as true, so 1 and 2 both map
        // to true and only 0 maps to false.
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
        _result.setIsEncrypted(_tmpIsEncrypted);
        final long _tmpLastModified;
        // lastModified is read as a long. It must stay a long column, because getInt would
        // truncate large values.
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _result.setLastModified(_tmpLastModified);
        final String _tmpLastModifiedString;
        _tmpLastModifiedString = _cursor.getString(_cursorIndexOfLastModifiedString);
        _result.setLastModifiedString(_tmpLastModifiedString);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _result.setPageCount(_tmpPageCount);
        final String _tmpPopupListFileName;
        _tmpPopupListFileName = _cursor.getString(_cursorIndexOfPopupListFileName);
        _result.setPopupListFileName(_tmpPopupListFileName);
        final String _tmpPopupListUrl;
        _tmpPopupListUrl = _cursor.getString(_cursorIndexOfPopupListUrl);
        _result.setPopupListUrl(_tmpPopupListUrl);
        final String _tmpPublicationId;
        _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
        _result.setPublicationId(_tmpPublicationId);
        final String _tmpPublicationName;
        _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        _result.setPublicationName(_tmpPublicationName);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSections);
        // Sections are stored as a single text column and turned back into the edition's section
        // list by the converter. Changing the stored format needs the matching converter change.
        _result.setSections(Converters.fromReaderSectionListToString(_tmp_1));
        final String _tmpZipUrl;
        _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
        _result.setZipUrl(_tmpZipUrl);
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_2 != 0;
        _result.setIsBookmarked(_tmpIsBookmarked);
        final boolean _tmpIsDownloaded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp_3 != 0;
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFromZip);
        _tmpIsFromZip = _tmp_4 != 0;
        _result.setIsFromZip(_tmpIsFromZip);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable version of getEdition. The query runs on Room's background executor while the
   * LiveData is observed.
   */
  @Override
  public LiveData<ReaderEdition> getLiveEdition(final String id) {
    final String _sql = "SELECT * FROM ReaderEdition WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Returns LiveData that reruns the query whenever the ReaderEdition table is invalidated. The
    // bound statement is kept for the whole life of the LiveData and reused on every rerun, so it
    // is not released after each query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderEdition"}, false, new Callable<ReaderEdition>() {
      @Override
      public ReaderEdition call() throws Exception {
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
          final ReaderEdition _result;
          if(_cursor.moveToFirst()) {
            _result = new ReaderEdition();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _result.setDate(_tmpDate);
            final boolean _tmpIsEncrypted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
            _tmpIsEncrypted = _tmp != 0;
            _result.setIsEncrypted(_tmpIsEncrypted);
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _result.setLastModified(_tmpLastModified);
            final String _tmpLastModifiedString;
            _tmpLastModifiedString = _cursor.getString(_cursorIndexOfLastModifiedString);
            _result.setLastModifiedString(_tmpLastModifiedString);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _result.setPageCount(_tmpPageCount);
            final String _tmpPopupListFileName;
            _tmpPopupListFileName = _cursor.getString(_cursorIndexOfPopupListFileName);
            _result.setPopupListFileName(_tmpPopupListFileName);
            final String _tmpPopupListUrl;
            _tmpPopupListUrl = _cursor.getString(_cursorIndexOfPopupListUrl);
            _result.setPopupListUrl(_tmpPopupListUrl);
            final String _tmpPublicationId;
            _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
            _result.setPublicationId(_tmpPublicationId);
            final String _tmpPublicationName;
            _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
            _result.setPublicationName(_tmpPublicationName);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSections);
            _result.setSections(Converters.fromReaderSectionListToString(_tmp_1));
            final String _tmpZipUrl;
            _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
            _result.setZipUrl(_tmpZipUrl);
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            _result.setIsBookmarked(_tmpIsBookmarked);
            final boolean _tmpIsDownloaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_3 != 0;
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
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFromZip);
            _tmpIsFromZip = _tmp_4 != 0;
            _result.setIsFromZip(_tmpIsFromZip);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. Releasing the statement here would break the next
          // rerun.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the callable is garbage collected, because it must
      // stay bound for as long as reruns can happen.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads every edition in table order.
   */
  @Override
  public List<ReaderEdition> getEditions() {
    // Unfiltered query over every stored edition, with no bound arguments.
    final String _sql = "SELECT * FROM ReaderEdition";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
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
      // Presized to the row count. An empty table gives an empty list, never null.
      final List<ReaderEdition> _result = new ArrayList<ReaderEdition>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEncrypted);
        _tmpIsEncrypted = _tmp != 0;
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
      _cursor.close();
      _statement.release();
    }
  }

}
