package com.melsania.calculatorwithallunitconvertor.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Room database of currency rates and the user's active currencies; CurrencyDatabase_Impl is its
 * generated implementation.
 */
@Database(entities = {AllCurrency.class, ActiveCurrency.class}, version = 1, exportSchema = false)
public abstract class CurrencyDatabase extends RoomDatabase {

    // Changing either entity's columns calls for a new version number. With exportSchema false, no
    // schema file is written.
    public abstract AllCurrencyDao getAllCurrencyDao();

    public abstract ActiveCurrencyDao getActiveCurrencyDao();
}
