/*
 * Room access to the active_currency table: add, remove or change one row, clear the table, and
 * read every row in ascending currency_order.
 */
package com.melsania.calculatorwithallunitconvertor.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ActiveCurrencyDao {

    @Insert()
    void insert(ActiveCurrency activeCurrency);

    @Delete
    void delete(ActiveCurrency activeCurrency);

    @Update
    void update(ActiveCurrency activeCurrency);

    @Query("DELETE FROM active_currency")
    void deleteAll();

    @Query("SELECT * FROM active_currency ORDER BY currency_order ASC")
    List<ActiveCurrency> getActiveCurrencies();
}
