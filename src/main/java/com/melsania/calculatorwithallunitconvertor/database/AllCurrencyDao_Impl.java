/*
 * Runs AllCurrencyDao's operations against a RoomDatabase with insert, delete, update and clear
 * statements prepared once in the constructor. Each write runs inside its own transaction, which
 * is marked successful only after the statement completes and is ended in finally. Rows are
 * matched by their currency_code string. Reads map each row to a new AllCurrency(code, value) in
 * the order the query returns.
 */
package com.melsania.calculatorwithallunitconvertor.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AllCurrencyDao_Impl implements AllCurrencyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AllCurrency> __insertionAdapterOfAllCurrency;

  private final EntityDeletionOrUpdateAdapter<AllCurrency> __deletionAdapterOfAllCurrency;

  private final EntityDeletionOrUpdateAdapter<AllCurrency> __updateAdapterOfAllCurrency;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AllCurrencyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllCurrency = new EntityInsertionAdapter<AllCurrency>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes inserting a currency_code that conflicts with an existing key throw,
        // leaving the transaction unmarked.
        return "INSERT OR ABORT INTO `all_currency` (`currency_code`,`currency_value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllCurrency value) {
        // A null code is bound as SQL NULL, while the value is always bound as a double.
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrencyCode());
        }
        stmt.bindDouble(2, value.getCurrencyValue());
      }
    };
    this.__deletionAdapterOfAllCurrency = new EntityDeletionOrUpdateAdapter<AllCurrency>(__db) {
      @Override
      public String createQuery() {
        // In SQL, "= NULL" never matches, so deleting an object whose code is null affects no
        // rows.
        return "DELETE FROM `all_currency` WHERE `currency_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllCurrency value) {
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrencyCode());
        }
      }
    };
    this.__updateAdapterOfAllCurrency = new EntityDeletionOrUpdateAdapter<AllCurrency>(__db) {
      @Override
      public String createQuery() {
        // The code is both set and matched, so in practice an update changes only currency_value
        // for the row with that code.
        return "UPDATE OR ABORT `all_currency` SET `currency_code` = ?,`currency_value` = ? WHERE `currency_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllCurrency value) {
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrencyCode());
        }
        stmt.bindDouble(2, value.getCurrencyValue());
        // Parameter 3 is the WHERE key and repeats the code from parameter 1, with the same null
        // handling.
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrencyCode());
        }
      }
    };
    // Shared statement that empties all_currency, taken and returned around each deleteAll() call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM all_currency";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AllCurrency allCurrency) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAllCurrency.insert(allCurrency);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AllCurrency allCurrency) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAllCurrency.handle(allCurrency);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AllCurrency allCurrency) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAllCurrency.handle(allCurrency);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Released in finally after the transaction ends, so the statement is returned even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AllCurrency> getAllCurrencies() {
    // currency_code is a string, so the rows come back in text order of their codes.
    final String _sql = "SELECT * FROM all_currency ORDER BY currency_code ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
      final int _cursorIndexOfCurrencyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_value");
      // The list is sized from the row count; with no rows the loop is skipped and an empty list
      // is returned.
      final List<AllCurrency> _result = new ArrayList<AllCurrency>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AllCurrency _item;
        final String _tmpCurrencyCode;
        // A NULL code is mapped to null instead of calling getString on it.
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        final double _tmpCurrencyValue;
        _tmpCurrencyValue = _cursor.getDouble(_cursorIndexOfCurrencyValue);
        _item = new AllCurrency(_tmpCurrencyCode,_tmpCurrencyValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on both the normal and the exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
