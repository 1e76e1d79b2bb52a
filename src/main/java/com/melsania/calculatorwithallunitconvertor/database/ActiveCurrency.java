/*
 * Room entity for the active_currency table: each row pairs a list position, used as the primary
 * key, with a currency code, so two currencies can never share one position.
 */
package com.melsania.calculatorwithallunitconvertor.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A currency the user converts between, keyed by its place in the list.
 */
@Entity(tableName = "active_currency")
public class ActiveCurrency {

    @PrimaryKey
    @ColumnInfo(name = "currency_order")
    private int currencyOrder;

    @ColumnInfo(name = "currency_code")
    private String currencyCode;

    public ActiveCurrency(int currencyOrder, String currencyCode) {
        this.currencyOrder = currencyOrder;
        this.currencyCode = currencyCode;
    }

    public int getCurrencyOrder() {
        return currencyOrder;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
