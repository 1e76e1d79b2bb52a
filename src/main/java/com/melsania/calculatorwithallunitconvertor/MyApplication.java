package com.melsania.calculatorwithallunitconvertor;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.melsania.calculatorwithallunitconvertor.database.DBHelper;

/**
 * Opens the unit converter database once for the whole process; DbAdapter reads it through
 * getWritableDatabase.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate, which runs before any activity. A call to getWritableDatabase before that
     * would find it null.
     */
    private static DBHelper dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        dbHelper = new DBHelper(this);
    }

    public static SQLiteDatabase getWritableDatabase() {
        return dbHelper.getWritableDatabase();
    }
}
