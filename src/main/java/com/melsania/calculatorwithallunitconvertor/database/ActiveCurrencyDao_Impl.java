/*
 * Runs ActiveCurrencyDao's operations against a RoomDatabase, using statement adapters built once
 * in the constructor and reused. Each write begins a transaction, marks it successful only after
 * the statement runs, and ends it in finally. An exception therefore ends the transaction
 * unmarked, so Room rolls it back. Rows are matched by currency_order: delete and update use it in
 * their WHERE clause. Reads turn each cursor row into a new ActiveCurrency(order, code).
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
public final class ActiveCurrencyDao_Impl implements ActiveCurrencyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActiveCurrency> __insertionAdapterOfActiveCurrency;

  private final EntityDeletionOrUpdateAdapter<ActiveCurrency> __deletionAdapterOfActiveCurrency;

  private final EntityDeletionOrUpdateAdapter<ActiveCurrency> __updateAdapterOfActiveCurrency;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ActiveCurrencyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActiveCurrency = new EntityInsertionAdapter<ActiveCurrency>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert that conflicts with an existing key throw; insert() then never
        // marks its transaction successful.
        return "INSERT OR ABORT INTO `active_currency` (`currency_order`,`currency_code`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveCurrency value) {
        // Parameters are 1-based and follow the column order in the INSERT text: order first, then
        // code.
        stmt.bindLong(1, value.getCurrencyOrder());
        // A null currency code is stored as SQL NULL instead of being passed to bindString.
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrencyCode());
        }
      }
    };
    this.__deletionAdapterOfActiveCurrency = new EntityDeletionOrUpdateAdapter<ActiveCurrency>(__db) {
      @Override
      public String createQuery() {
        // The row to delete is identified by currency_order alone; the object's code is not
        // checked.
        return "DELETE FROM `active_currency` WHERE `currency_order` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveCurrency value) {
        stmt.bindLong(1, value.getCurrencyOrder());
      }
    };
    this.__updateAdapterOfActiveCurrency = new EntityDeletionOrUpdateAdapter<ActiveCurrency>(__db) {
      @Override
      public String createQuery() {
        // The key is both written and matched, so an update can change only currency_code, never a
        // row's order.
        return "UPDATE OR ABORT `active_currency` SET `currency_order` = ?,`currency_code` = ? WHERE `currency_order` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveCurrency value) {
        stmt.bindLong(1, value.getCurrencyOrder());
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrencyCode());
        }
        // The WHERE parameter gets the same order value as the SET parameter, which is why the
        // order cannot change.
        stmt.bindLong(3, value.getCurrencyOrder());
      }
    };
    // One shared statement for clearing the table, taken with acquire() and returned with
    // release() on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM active_currency";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ActiveCurrency activeCurrency) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActiveCurrency.insert(activeCurrency);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ActiveCurrency activeCurrency) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActiveCurrency.handle(activeCurrency);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ActiveCurrency activeCurrency) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfActiveCurrency.handle(activeCurrency);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement goes
    // back for reuse even when the delete throws.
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
  public List<ActiveCurrency> getActiveCurrencies() {
    final String _sql = "SELECT * FROM active_currency ORDER BY currency_order ASC";
    // The query has no bind arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both column indexes are resolved once, before the loop; a missing column throws here
      // rather than yielding a bad index.
      final int _cursorIndexOfCurrencyOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_order");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
      // Sized from the cursor's row count; an empty table gives an empty list, not null.
      final List<ActiveCurrency> _result = new ArrayList<ActiveCurrency>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActiveCurrency _item;
        final int _tmpCurrencyOrder;
        _tmpCurrencyOrder = _cursor.getInt(_cursorIndexOfCurrencyOrder);
        final String _tmpCurrencyCode;
        // Checks for NULL first so a missing code comes back as null.
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item = new ActiveCurrency(_tmpCurrencyOrder,_tmpCurrencyCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is always closed and the query object
      // released.
      _cursor.close();
      _statement.release();
    }
  }
}
