/*
 * Stores and looks up sex dictionary entries in the sex table, mapping each row's eight columns
 * onto a DictValueSex through its setters. Inserts bind all fields through one insertion adapter
 * inside a single transaction. The list read and the single read each acquire a statement, query
 * it and map rows column by column before returning. The single read keys on the value column
 * rather than on id.
 */
package com.talvovel.meeting.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvovel.meeting.bean.dict.sex.DictValueSex;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of SexDao. Each query opens a cursor and statement and releases both in a
 * finally block.
 */
public final class SexDao_Impl implements SexDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call; its statement lists the
   * columns in the order in which the bind method fills indexes 1 to 8.
   */
  private final EntityInsertionAdapter<DictValueSex> __insertionAdapterOfDictValueSex;

  public SexDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDictValueSex = new EntityInsertionAdapter<DictValueSex>(__db) {
      @Override
      public String createQuery() {
        // The label field is stored in the column sex_label, not label; both reads below look up
        // that same name, so the insert and the reads must change together.
        return "INSERT OR REPLACE INTO `sex` (`id`,`dictTypeId`,`sex_label`,`value`,`sort`,`createBy`,`createDate`,`delFlag`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DictValueSex value) {
        // Each text field is bound as SQL NULL when it is null, so a DictValueSex with only some
        // fields set can still be stored.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDictTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDictTypeId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        // sort is an int and is always bound as a number, so this adapter never stores NULL in
        // that column.
        stmt.bindLong(5, value.getSort());
        if (value.getCreateBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateBy());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateDate());
        }
        if (value.getDelFlag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDelFlag());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<DictValueSex> mData) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: a failure on any row skips setTransactionSuccessful,
    // and endTransaction then rolls back every row of the batch. A row that conflicts with a
    // stored one on a unique constraint replaces it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDictValueSex.insert(mData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DictValueSex> getAll() {
    final String _sql = "SELECT * FROM sex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow throws if
      // the result lacks any of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDictTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dictTypeId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "sex_label");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      // The list is sized to the cursor's row count, and an empty table yields an empty list,
      // never null.
      final List<DictValueSex> _result = new ArrayList<DictValueSex>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DictValueSex _item;
        _item = new DictValueSex();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDictTypeId;
        _tmpDictTypeId = _cursor.getString(_cursorIndexOfDictTypeId);
        _item.setDictTypeId(_tmpDictTypeId);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final String _tmpCreateBy;
        _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        _item.setCreateBy(_tmpCreateBy);
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final String _tmpDelFlag;
        _tmpDelFlag = _cursor.getString(_cursorIndexOfDelFlag);
        _item.setDelFlag(_tmpDelFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DictValueSex getSexById(final String id) {
    // The argument is matched against value, not id. If several rows share that value, only the
    // first row the cursor returns is mapped. A null argument binds NULL, which matches no row, so
    // the result is null.
    final String _sql = "SELECT * FROM sex WHERE value = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDictTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "dictTypeId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "sex_label");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final DictValueSex _result;
      // moveToFirst returns false on an empty result, which leaves _result null; otherwise only
      // that first row is read.
      if(_cursor.moveToFirst()) {
        _result = new DictValueSex();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDictTypeId;
        _tmpDictTypeId = _cursor.getString(_cursorIndexOfDictTypeId);
        _result.setDictTypeId(_tmpDictTypeId);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _result.setLabel(_tmpLabel);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        final String _tmpCreateBy;
        _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        _result.setCreateBy(_tmpCreateBy);
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
        final String _tmpDelFlag;
        _tmpDelFlag = _cursor.getString(_cursorIndexOfDelFlag);
        _result.setDelFlag(_tmpDelFlag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether mapping succeeded or threw, so the cursor is closed and the statement
      // released on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
