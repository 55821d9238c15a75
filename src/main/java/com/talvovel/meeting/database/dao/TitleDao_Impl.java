/*
 * Saves and loads rows of the title table as TitleLVOne objects, each carrying its level-two
 * titles. Saving binds each object through a single insertion adapter inside one transaction.
 * getAll and getTitleById both acquire a statement and pass it to one private helper that maps the
 * cursor, rebuilding the child list from its JSON column with DictConverters.
 */
package com.talvovel.meeting.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvovel.meeting.bean.dict.title.TitleLVTwo;
import com.talvovel.meeting.bean.dict.title.TitleLVOne;
import com.talvovel.meeting.database.DictConverters;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of TitleDao. The level-two titles of a title are stored as JSON through
 * DictConverters.
 */
public final class TitleDao_Impl implements TitleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TitleLVOne> __insertionAdapterOfTitleLVOne;

  public TitleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTitleLVOne = new EntityInsertionAdapter<TitleLVOne>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `title` (`id`,`name`,`childs`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TitleLVOne value) {
        // getId is bound without a null check, so each TitleLVOne saved must have an id; a null
        // name or null child list falls back to SQL NULL.
        stmt.bindString(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp = DictConverters.titlesToJson(value.getChilds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<TitleLVOne> mData) {
    __db.assertNotSuspendingTransaction();
    // Every row of the list is written in one transaction, so a failure partway leaves no row of
    // the batch saved; conflicting rows replace the stored ones.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTitleLVOne.insert(mData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TitleLVOne> getAll() {
    final String _sql = "SELECT * FROM title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  @Override
  public TitleLVOne getTitleById(final String id) {
    final String _sql = "SELECT * FROM title WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null id the WHERE clause compares against NULL, matches nothing, and the method
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final List<TitleLVOne> _result = __queryList(_statement);
    // The first matching row wins; an empty list becomes null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * Shared by both reads: maps each row to a TitleLVOne, and in its finally block closes the
   * cursor and releases the statement it was given, which the caller must not reuse.
   */
  private List<TitleLVOne> __queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChilds = CursorUtil.getColumnIndexOrThrow(_cursor, "childs");
      final List<TitleLVOne> _result = new ArrayList<TitleLVOne>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TitleLVOne _item;
        _item = new TitleLVOne();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final List<TitleLVTwo> _tmpChilds;
        _tmpChilds = DictConverters.jsonToTitles(_cursor.getString(_cursorIndexOfChilds));
        _item.setChilds(_tmpChilds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
