/*
 * Room access to the all_currency table: add, remove or change one currency and its value, clear
 * the table, and read every row sorted by currency_code ascending.
 */
package com.melsania.calculatorwithallunitconvertor.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AllCurrencyDao {

    @Insert()
    void insert(AllCurrency allCurrency);

    @Delete
    void delete(AllCurrency allCurrency);

    @Update
    void update(AllCurrency allCurrency);

    @Query("DELETE FROM all_currency")
    void deleteAll();

    @Query("SELECT * FROM all_currency ORDER BY currency_code ASC")
    List<AllCurrency> getAllCurrencies();
}
