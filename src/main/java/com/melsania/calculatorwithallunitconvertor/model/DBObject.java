package com.melsania.calculatorwithallunitconvertor.model;

import android.content.Context;
import android.database.Cursor;

/**
 * A row of one of the unit converter tables, written through the DbAdapter singleton.
 */
public abstract class DBObject {

    public abstract boolean delete();

    /**
     * insert, update and delete report whether the database write took effect.
     */
    public abstract boolean insert();

    public abstract boolean update();

    /**
     * Implementations read only the cursor's current row.
     */
    public abstract void load(Cursor cr);

    public abstract void translate(Context context);

    public abstract String getName();
}
