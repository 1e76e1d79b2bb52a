/*
 * Room entity for the all_currency table: one row per currency code with its numeric rate, the
 * code being a non-null primary key, so each currency has at most one rate.
 */
package com.melsania.calculatorwithallunitconvertor.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A currency's rate, keyed by its code.
 */
@Entity(tableName = "all_currency")
public class AllCurrency {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "currency_code")
    private String currencyCode;

    @ColumnInfo(name = "currency_value")
    private double currencyValue;

    public AllCurrency(@NonNull String currencyCode, double currencyValue) {
        this.currencyCode = currencyCode;
        this.currencyValue = currencyValue;
    }

    @NonNull
    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getCurrencyValue() {
        return currencyValue;
    }
}
