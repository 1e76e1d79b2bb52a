/*
 * Room database for two currency tables: all_currency maps each currency code to one value, and
 * active_currency keeps an ordered list of chosen codes. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops, validates and opens the schema at version 1, then passes that
 * callback to the configured SQLite open-helper factory. createInvalidationTracker registers both
 * tables so that observers can watch them. Each DAO getter builds its DAO once, on first use, and
 * then returns that same instance to every caller, using double-checked locking on the database
 * object.
 */
package com.melsania.calculatorwithallunitconvertor.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("ALL")
public final class CurrencyDatabase_Impl extends CurrencyDatabase {
  /**
   * The field is volatile so that the unlocked null check in getAllCurrencyDao sees an instance
   * fully built inside the synchronized block.
   */
  private volatile AllCurrencyDao _allCurrencyDao;

  private volatile ActiveCurrencyDao _activeCurrencyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate argument 1 is the schema version. The two strings after the delegate are the
    // identity hash and the legacy hash, which RoomOpenHelper compares with room_master_table when
    // the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // currency_code is the primary key, so each code has at most one row and one
        // currency_value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `all_currency` (`currency_code` TEXT NOT NULL, `currency_value` REAL NOT NULL, PRIMARY KEY(`currency_code`))");
        // Rows are keyed by currency_order, so each position is unique, while currency_code may be
        // null and may repeat across positions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `active_currency` (`currency_order` INTEGER NOT NULL, `currency_code` TEXT, PRIMARY KEY(`currency_order`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same identity hash that is passed to RoomOpenHelper, so later opens can
        // confirm the schema. INSERT OR REPLACE keeps a single row under that id.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b48c711cdaf008ccd71557dccc4d81f7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. room_master_table stays, and its row is replaced
        // when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `all_currency`");
        _db.execSQL("DROP TABLE IF EXISTS `active_currency`");
        // mCallbacks may be null when no callbacks were registered. Each callback is notified only
        // after both tables are gone.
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
        // mDatabase is set before the invalidation tracker and the callbacks run, so both work on
        // the database that was just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of all_currency and compares it with the live table read by
        // TableInfo.read. Any difference in column type, nullability, key position, foreign keys
        // or indices fails validation, and the message shows both descriptions.
        final HashMap<String, TableInfo.Column> _columnsAllCurrency = new HashMap<String, TableInfo.Column>(2);
        // The fourth argument is the primary-key position: 1 means the first key column and 0
        // means not in the key. Here currency_code is the only key column.
        _columnsAllCurrency.put("currency_code", new TableInfo.Column("currency_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllCurrency.put("currency_value", new TableInfo.Column("currency_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllCurrency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllCurrency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllCurrency = new TableInfo("all_currency", _columnsAllCurrency, _foreignKeysAllCurrency, _indicesAllCurrency);
        final TableInfo _existingAllCurrency = TableInfo.read(_db, "all_currency");
        if (! _infoAllCurrency.equals(_existingAllCurrency)) {
          return new RoomOpenHelper.ValidationResult(false, "all_currency(com.melsania.calculatorwithallunitconvertor.database.AllCurrency).\n"
                  + " Expected:\n" + _infoAllCurrency + "\n"
                  + " Found:\n" + _existingAllCurrency);
        }
        final HashMap<String, TableInfo.Column> _columnsActiveCurrency = new HashMap<String, TableInfo.Column>(2);
        _columnsActiveCurrency.put("currency_order", new TableInfo.Column("currency_order", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here to match the nullable currency_code column in active_currency's
        // CREATE statement. Changing only one of the two makes validation fail.
        _columnsActiveCurrency.put("currency_code", new TableInfo.Column("currency_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveCurrency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveCurrency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveCurrency = new TableInfo("active_currency", _columnsActiveCurrency, _foreignKeysActiveCurrency, _indicesActiveCurrency);
        final TableInfo _existingActiveCurrency = TableInfo.read(_db, "active_currency");
        if (! _infoActiveCurrency.equals(_existingActiveCurrency)) {
          return new RoomOpenHelper.ValidationResult(false, "active_currency(com.melsania.calculatorwithallunitconvertor.database.ActiveCurrency).\n"
                  + " Expected:\n" + _infoActiveCurrency + "\n"
                  + " Found:\n" + _existingActiveCurrency);
        }
        // Reached only when both tables match, and a true result lets the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b48c711cdaf008ccd71557dccc4d81f7", "81d6c815b47211d01cfd356f76c9f561");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "all_currency","active_currency");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes run in one transaction. If either throws, setTransactionSuccessful is skipped
      // and both tables roll back together.
      _db.execSQL("DELETE FROM `all_currency`");
      _db.execSQL("DELETE FROM `active_currency`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it also runs when a delete fails. The WAL checkpoint flushes the log,
      // then VACUUM shrinks the file. VACUUM cannot run inside a transaction, so it is skipped
      // while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AllCurrencyDao getAllCurrencyDao() {
    // Fast path with no lock once the DAO exists. The second null check inside synchronized stops
    // two racing threads from each building a DAO.
    if (_allCurrencyDao != null) {
      return _allCurrencyDao;
    } else {
      synchronized(this) {
        if(_allCurrencyDao == null) {
          _allCurrencyDao = new AllCurrencyDao_Impl(this);
        }
        return _allCurrencyDao;
      }
    }
  }

  @Override
  public ActiveCurrencyDao getActiveCurrencyDao() {
    // Same double-checked pattern as getAllCurrencyDao, guarded by the volatile
    // _activeCurrencyDao.
    if (_activeCurrencyDao != null) {
      return _activeCurrencyDao;
    } else {
      synchronized(this) {
        if(_activeCurrencyDao == null) {
          _activeCurrencyDao = new ActiveCurrencyDao_Impl(this);
        }
        return _activeCurrencyDao;
      }
    }
  }
}
