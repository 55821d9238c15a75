/*
 * Implements AppDataBase by hand in Room's usual form. createOpenHelper builds the open helper,
 * whose delegate creates or drops the six tables and records the identity hash. Opening stores the
 * connection and starts the invalidation tracker before user callbacks run. Each DAO accessor
 * builds its implementation lazily under a lock on this database.
 */
package com.talvovel.meeting.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talvovel.meeting.database.dao.DutyDao;
import com.talvovel.meeting.database.dao.DutyDao_Impl;
import com.talvovel.meeting.database.dao.EducationDao;
import com.talvovel.meeting.database.dao.EducationDao_Impl;
import com.talvovel.meeting.database.dao.HotelDao;
import com.talvovel.meeting.database.dao.HotelDao_Impl;
import com.talvovel.meeting.database.dao.RegionDao;
import com.talvovel.meeting.database.dao.RegionDao_Impl;
import com.talvovel.meeting.database.dao.SexDao;
import com.talvovel.meeting.database.dao.SexDao_Impl;
import com.talvovel.meeting.database.dao.TitleDao;
import com.talvovel.meeting.database.dao.TitleDao_Impl;

/**
 * Room implementation of AppDataBase, written in the form Room's processor generates: it creates
 * the tables and hands out one instance of each DAO.
 */
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Written into Room's master table when the tables are created and compared on each later open.
   * A stored value that differs means the schema on disk does not match this code.
   */
  private static final String IDENTITY_HASH = "5c2f0d7e4f3a4b7c9a1e2d3c4b5a6978";

  /**
   * These four tables share one column layout, so create, drop and clear all loop over this array.
   * Adding a table here does not add it to createInvalidationTracker, which names its tables
   * separately.
   */
  private static final String[] DICT_TABLES = {"duty", "education", "hotel", "sex"};

  /**
   * These are volatile for double-checked locking: a thread that sees a non-null DAO also sees it
   * fully constructed, so at most one instance of each is ever created.
   */
  private volatile DutyDao _dutyDao;

  private volatile EducationDao _educationDao;

  private volatile HotelDao _hotelDao;

  private volatile RegionDao _regionDao;

  private volatile SexDao _sexDao;

  private volatile TitleDao _titleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate must equal the version in the @Database annotation. The same hash
    // is passed twice, as the identity hash and the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        for (String _table : DICT_TABLES) {
          // The label column is named from its table. For "duty" this gives duty_label, so each
          // dictionary entity must map its label field to that exact name. Here id is the primary
          // key and sort cannot be null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `" + _table + "` (`id` TEXT NOT NULL, `dictTypeId` TEXT, `" + _table
              + "_label` TEXT, `value` TEXT, `sort` INTEGER NOT NULL, `createBy` TEXT, `createDate` TEXT, `delFlag` TEXT, PRIMARY KEY(`id`))");
        }
        // A province or title row keeps its child list in a single TEXT column, childs. The type
        // converters turn that list to and from the text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `province` (`id` TEXT NOT NULL, `name` TEXT, `childs` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `title` (`id` TEXT NOT NULL, `name` TEXT, `childs` TEXT, PRIMARY KEY(`id`))");
        // Creating the master table and inserting the hash must follow the data tables. That way a
        // database that was created part way has no hash that would match.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on a destructive migration. Callbacks are told only after every table is gone.
        for (String _table : DICT_TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        _db.execSQL("DROP TABLE IF EXISTS `province`");
        _db.execSQL("DROP TABLE IF EXISTS `title`");
        // mCallbacks is null when no callback was registered, so the loops check for null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection and starts the invalidation tracker before user onOpen callbacks.
        // That lets queries or observers set up in a callback use a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Hands the built configuration to the factory from the database configuration, so the actual
    // SQLite helper is chosen where the database is built.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists all six table names, so observers of any table learn of changes. The names must match
    // the CREATE statements exactly.
    return new InvalidationTracker(this, "duty", "education", "hotel", "sex", "province", "title");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All six deletes run in one transaction. endTransaction in finally commits only if
    // setTransactionSuccessful was reached; otherwise it rolls back, so a failing delete leaves
    // every table as it was.
    try {
      super.beginTransaction();
      for (String _table : DICT_TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      _db.execSQL("DELETE FROM `province`");
      _db.execSQL("DELETE FROM `title`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public DutyDao dutyDao() {
    // This first check avoids taking the lock once the DAO exists.
    if (_dutyDao == null) {
      // Locks on this database, which all six accessors share. The second check stops two threads
      // that passed the first check from each building a DAO.
      synchronized(this) {
        if(_dutyDao == null) {
          _dutyDao = new DutyDao_Impl(this);
        }
      }
    }
    return _dutyDao;
  }

  @Override
  public EducationDao educationDao() {
    if (_educationDao == null) {
      synchronized(this) {
        if(_educationDao == null) {
          _educationDao = new EducationDao_Impl(this);
        }
      }
    }
    return _educationDao;
  }

  @Override
  public HotelDao hotelDao() {
    if (_hotelDao == null) {
      synchronized(this) {
        if(_hotelDao == null) {
          _hotelDao = new HotelDao_Impl(this);
        }
      }
    }
    return _hotelDao;
  }

  @Override
  public RegionDao regionDao() {
    if (_regionDao == null) {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDao_Impl(this);
        }
      }
    }
    return _regionDao;
  }

  @Override
  public SexDao sexDao() {
    if (_sexDao == null) {
      synchronized(this) {
        if(_sexDao == null) {
          _sexDao = new SexDao_Impl(this);
        }
      }
    }
    return _sexDao;
  }

  @Override
  public TitleDao titleDao() {
    if (_titleDao == null) {
      synchronized(this) {
        if(_titleDao == null) {
          _titleDao = new TitleDao_Impl(this);
        }
      }
    }
    return _titleDao;
  }
}
