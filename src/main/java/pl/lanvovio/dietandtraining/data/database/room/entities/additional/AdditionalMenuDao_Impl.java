/*
 * Stores AdditionalMenu objects as rows of the additional_menu table and reads them back, as a
 * Room DAO built on one RoomDatabase. Writes use two objects made once in the constructor: an
 * INSERT OR REPLACE adapter that binds each field by position, and a shared DELETE statement, each
 * run inside a transaction. All three readers run the same SELECT and map each cursor row the same
 * way: the children list is decoded from JSON text with the same ChildrenConverter that encoded
 * it, and the icon is rebuilt from the base and active columns. getAll queries at once on the
 * calling thread, while getAllAsSingle and getMenuItem return RxJava Singles whose callables run
 * the query later.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.additional;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

import converter.ChildrenConverter;

/**
 * Every read rebuilds AdditionalMenu through its seven-argument constructor, so adding a column
 * means changing the bind order, the SELECT list and all three row-mapping blocks together.
 */
public final class AdditionalMenuDao_Impl implements AdditionalMenuDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insertAll call; its bind method must fill placeholders 1 to 8
   * in the order the INSERT lists the columns.
   */
  private final EntityInsertionAdapter<AdditionalMenu> __insertionAdapterOfAdditionalMenu;

  /**
   * One converter instance serves both directions: toJson in bind and fromJson in each reader, so
   * the stored text format and the parsed format always come from the same class.
   */
  private final ChildrenConverter __dataConverter = new ChildrenConverter();

  /**
   * Holds a reusable compiled DELETE; callers must acquire it before use and release it afterwards
   * so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdditionalMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdditionalMenu = new EntityInsertionAdapter<AdditionalMenu>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound position of 0 into NULL, so a 0 is never written as 0; OR
        // REPLACE makes a row that clashes on a unique or key column replace the old row instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `additional_menu` (`position`,`url`,`title`,`type`,`tabName`,`children`,`base`,`active`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalMenu value) {
        // Position is always bound as a number, never NULL from Java; only the SQL nullif can turn
        // it into NULL.
        stmt.bindLong(1, value.getPosition());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getTabName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTabName());
        }
        final String _tmp;
        // The children list is stored as a single text column; if the converter returns null,
        // column 6 gets NULL and readers hand that null back to fromJson.
        _tmp = __dataConverter.toJson(value.getChildren());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The icon object is flattened into columns 7 and 8. A null icon and an icon whose base
        // and active are both null store the same two NULLs, and both read back as a null icon.
        final AdditionalMenuIcon _tmpIcon = value.getIcon();
        if (_tmpIcon != null) {
          if (_tmpIcon.getBase() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpIcon.getBase());
          }
          if (_tmpIcon.getActive() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpIcon.getActive());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM additional_menu";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AdditionalMenu> posts) {
    __db.assertNotSuspendingTransaction();
    // beginTransaction() and endTransaction() are paired through finally, and setTransactionSuccessful() is reached only after every element of posts
    // was inserted. If insert throws, setTransactionSuccessful() is skipped and endTransaction() still runs.
    __db.beginTransaction();
    try {
      // Binds and executes the statement once per list element inside the single transaction; an
      // empty list commits a transaction that changed nothing.
      __insertionAdapterOfAdditionalMenu.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before beginTransaction() and released in finally after endTransaction(), so it is
    // handed back even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is ignored, so callers cannot tell an empty table from
      // a cleared one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AdditionalMenu> getAll() {
    // base and active are selected unqualified while the rest are aliased; the mapping below finds
    // each column by name, so the order in this list does not matter.
    final String _sql = "SELECT `base`, `active`, `additional_menu`.`position` AS `position`, `additional_menu`.`url` AS `url`, `additional_menu`.`title` AS `title`, `additional_menu`.`type` AS `type`, `additional_menu`.`tabName` AS `tabName`, `additional_menu`.`children` AS `children` FROM additional_menu";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is absent from the result, so a renamed column fails
      // loudly instead of silently reading nulls.
      final int _cursorIndexOfBase = CursorUtil.getColumnIndexOrThrow(_cursor, "base");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<AdditionalMenu> _result = new ArrayList<AdditionalMenu>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AdditionalMenu _item;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpUrl;
        // Every nullable text column is tested with isNull first, so SQL NULL maps to a Java null
        // rather than a string.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTabName;
        if (_cursor.isNull(_cursorIndexOfTabName)) {
          _tmpTabName = null;
        } else {
          _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        }
        final List<AdditionalMenu> _tmpChildren;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChildren)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChildren);
        }
        // Called even when the column is NULL, passing null; the resulting list depends only on
        // ChildrenConverter.
        _tmpChildren = __dataConverter.fromJson(_tmp);
        final AdditionalMenuIcon _tmpIcon;
        // An icon is made when at least one of the two columns is non-null. Example: base "x" with
        // active NULL gives an icon ("x", null); both NULL give no icon at all.
        if (!(_cursor.isNull(_cursorIndexOfBase) && _cursor.isNull(_cursorIndexOfActive))) {
          final String _tmpBase;
          if (_cursor.isNull(_cursorIndexOfBase)) {
            _tmpBase = null;
          } else {
            _tmpBase = _cursor.getString(_cursorIndexOfBase);
          }
          final String _tmpActive;
          if (_cursor.isNull(_cursorIndexOfActive)) {
            _tmpActive = null;
          } else {
            _tmpActive = _cursor.getString(_cursorIndexOfActive);
          }
          _tmpIcon = new AdditionalMenuIcon(_tmpBase,_tmpActive);
        } else {
          _tmpIcon = null;
        }
        // The constructor takes the icon fourth, between title and type, which differs from the
        // column order used for binding.
        _item = new AdditionalMenu(_tmpPosition,_tmpUrl,_tmpTitle,_tmpIcon,_tmpType,_tmpTabName,_tmpChildren);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<AdditionalMenu>> getAllAsSingle() {
    final String _sql = "SELECT `base`, `active`, `additional_menu`.`position` AS `position`, `additional_menu`.`url` AS `url`, `additional_menu`.`title` AS `title`, `additional_menu`.`type` AS `type`, `additional_menu`.`tabName` AS `tabName`, `additional_menu`.`children` AS `children` FROM additional_menu";
    // The statement is acquired when getAllAsSingle is called, not when the Single is subscribed,
    // and it stays bound to this one Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs only when the Single is subscribed; each subscription runs the query again
    // with the same statement, so the statement cannot be released after the first run.
    return RxRoom.createSingle(new Callable<List<AdditionalMenu>>() {
      @Override
      public List<AdditionalMenu> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBase = CursorUtil.getColumnIndexOrThrow(_cursor, "base");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final List<AdditionalMenu> _result = new ArrayList<AdditionalMenu>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AdditionalMenu _item;
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTabName;
            if (_cursor.isNull(_cursorIndexOfTabName)) {
              _tmpTabName = null;
            } else {
              _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
            }
            final List<AdditionalMenu> _tmpChildren;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChildren);
            }
            _tmpChildren = __dataConverter.fromJson(_tmp);
            final AdditionalMenuIcon _tmpIcon;
            if (!(_cursor.isNull(_cursorIndexOfBase) && _cursor.isNull(_cursorIndexOfActive))) {
              final String _tmpBase;
              if (_cursor.isNull(_cursorIndexOfBase)) {
                _tmpBase = null;
              } else {
                _tmpBase = _cursor.getString(_cursorIndexOfBase);
              }
              final String _tmpActive;
              if (_cursor.isNull(_cursorIndexOfActive)) {
                _tmpActive = null;
              } else {
                _tmpActive = _cursor.getString(_cursorIndexOfActive);
              }
              _tmpIcon = new AdditionalMenuIcon(_tmpBase,_tmpActive);
            } else {
              _tmpIcon = null;
            }
            _item = new AdditionalMenu(_tmpPosition,_tmpUrl,_tmpTitle,_tmpIcon,_tmpType,_tmpTabName,_tmpChildren);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement is kept so later subscriptions can run
          // it again.
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only when this callable is finalized by the garbage
      // collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<AdditionalMenu> getMenuItem(final int position) {
    final String _sql = "SELECT `base`, `active`, `additional_menu`.`position` AS `position`, `additional_menu`.`url` AS `url`, `additional_menu`.`title` AS `title`, `additional_menu`.`type` AS `type`, `additional_menu`.`tabName` AS `tabName`, `additional_menu`.`children` AS `children` FROM additional_menu WHERE position = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The position is bound now, so the Single always queries the value passed to this call,
    // however often it is subscribed.
    _statement.bindLong(_argIndex, position);
    return RxRoom.createSingle(new Callable<AdditionalMenu>() {
      @Override
      public AdditionalMenu call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBase = CursorUtil.getColumnIndexOrThrow(_cursor, "base");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final AdditionalMenu _result;
          // Only the first matching row is mapped; any further rows with the same position are
          // ignored.
          if(_cursor.moveToFirst()) {
            final AdditionalMenu _item;
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTabName;
            if (_cursor.isNull(_cursorIndexOfTabName)) {
              _tmpTabName = null;
            } else {
              _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
            }
            final List<AdditionalMenu> _tmpChildren;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChildren);
            }
            _tmpChildren = __dataConverter.fromJson(_tmp);
            final AdditionalMenuIcon _tmpIcon;
            if (!(_cursor.isNull(_cursorIndexOfBase) && _cursor.isNull(_cursorIndexOfActive))) {
              final String _tmpBase;
              if (_cursor.isNull(_cursorIndexOfBase)) {
                _tmpBase = null;
              } else {
                _tmpBase = _cursor.getString(_cursorIndexOfBase);
              }
              final String _tmpActive;
              if (_cursor.isNull(_cursorIndexOfActive)) {
                _tmpActive = null;
              } else {
                _tmpActive = _cursor.getString(_cursorIndexOfActive);
              }
              _tmpIcon = new AdditionalMenuIcon(_tmpBase,_tmpActive);
            } else {
              _tmpIcon = null;
            }
            _item = new AdditionalMenu(_tmpPosition,_tmpUrl,_tmpTitle,_tmpIcon,_tmpType,_tmpTabName,_tmpChildren);
            _result = _item;
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException that the Single delivers as an
          // error, because RxJava Single cannot emit null; the message includes the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

}
