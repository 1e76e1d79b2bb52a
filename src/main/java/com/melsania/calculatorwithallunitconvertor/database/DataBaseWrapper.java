/*
 * Opens Loan.db at version 1 with one table, Loan_Calculator, whose table and column names are
 * exposed as public constants. onCreate runs the single CREATE statement, and onUpgrade drops and
 * rebuilds the table.
 */
package com.melsania.calculatorwithallunitconvertor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Date;

/**
 * Holds saved loans in Loan.db; its instance fields are not used by its methods.
 */
public class DataBaseWrapper extends SQLiteOpenHelper {
    private double loanAmount, loanLength, interest;
    private boolean showByYear;
    private Date startDate;

    public final static String LOAN_CALCULATOR = "Loan_Calculator";
    public final static String LOAN_ID = "_id";
    public final static String LOAN_NAME = "_loanName";
    public final static String LOAN_AMOUNT = "_loanAmount";
    public final static String LOAN_LENGTH = "_loanLength";
    public final static String INTEREST = "_interest";
    public final static String START_DATE = "_startDate";
    public final static String SHOW_BY_YEAR = "_showByYear";
    /**
     * Every column except _id is NOT NULL. The start date and the show-by-year flag are stored as
     * integers, and the amounts as doubles.
     */
    private static final String DATABASE_CREATE = "create table "
            + LOAN_CALCULATOR + "(" + LOAN_ID
            + " integer primary key autoincrement, " + LOAN_NAME
            + " text not null, " + LOAN_AMOUNT + " double not null, "
            + LOAN_LENGTH + " double not null, " + INTEREST + " double not null, "
            + START_DATE + " integer not null, " + SHOW_BY_YEAR + " integer not null"
            + ");";

    private static final String DATABASE_NAME = "Loan.db";
    private static final int DATABASE_VERSION = 1;

    public DataBaseWrapper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change deletes all saved loan rows, then recreates the table empty.
        db.execSQL("DROP TABLE IF EXISTS " + LOAN_CALCULATOR);
        onCreate(db);
    }



}
