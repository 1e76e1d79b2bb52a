package com.melsania.calculatorwithallunitconvertor.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.melsania.calculatorwithallunitconvertor.database.DataBaseWrapper;

import java.util.ArrayList;
import java.util.Date;

/**
 * Data access for the Loan_Calculator table. open() must be called before any other method,
 * because database stays null until then.
 */
public class LoanOperation {

    private DataBaseWrapper dbHelper;
    private SQLiteDatabase database;
    /**
     * parseLoan reads by position, so this order must match the getInt/getString/getDouble indexes
     * used there.
     */
    private String[] LOAN_TABLE_COLUMNS = {"_id",
            "_loanName", "_loanAmount",
            "_loanLength", "_interest",
            "_startDate",
            "_showByYear"};

    public LoanOperation(Context context) {
        dbHelper = new DataBaseWrapper(context);
    }

    /**
     * Opens a database for writing.
     *
     * @throws SQLException if the database cannot be opened for writing
     */
    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Closes the database.
     */
    public void close() {
        dbHelper.close();
    }

    /**
     * Adds a new loan to the database.
     *
     * @param loanName The name of the new loan to be added.
     * @param loanAmount      The total amount of the loan to be added.
     * @param loanLength      The total length of the loan to be added.
     * @param interest  The interest rate of the loan to be added.
     * @param startDate The starting date of the loan to be added.
     * @param showByYear  Whether the loan is shown by year.
     * @return Loan just added to the database.
     */
    public LoanCalculator addLoan(String loanName, double loanAmount, double loanLength,
                                  double interest, Date startDate, boolean showByYear) {
        ContentValues values = new ContentValues();
        values.put("_loanName", loanName);
        values.put("_loanAmount", loanAmount);
        values.put("_loanLength", loanLength);
        values.put("_interest", interest);
        // Stored as epoch milliseconds; a null startDate throws here before anything is inserted.
        values.put("_startDate", startDate.getTime());
        // ContentValues stores the boolean so that parseLoan later reads it back as 1 for true.
        values.put("_showByYear", showByYear);

        // insert returns -1 on failure; the query below would then match no row.
        long insertId = database.insert("Loan_Calculator", null, values);

        Cursor cursor = database.query("Loan_Calculator", LOAN_TABLE_COLUMNS,
                "_id = " + insertId, null, null, null, null);

        // If no row matched, moveToFirst returns false and parseLoan would read from an empty
        // cursor.
        cursor.moveToFirst();
        LoanCalculator newLoan = parseLoan(cursor);
        cursor.close();
        return newLoan;
    }

    /**
     * Deletes a given loan from the database.
     *
     * @param loanId The id of the selected loan to be deleted.
     * @return True if the deletion was successful, False otherwise.
     */
    public boolean deleteLoan(long loanId) {

        // delete returns the number of rows removed, so an id with no row gives false.
        return this.database.delete("Loan_Calculator", "_id=" + loanId, null) > 0;
    }

    /**
     * Returns all loans that are currently stored in the database.
     *
     * @return List of all loans currently in the database.
     */
    public ArrayList<LoanCalculator> getAllLoans() {
        ArrayList<LoanCalculator> loans = new ArrayList<>();

        // Sorted by name so the list order is alphabetical, not the order of insertion.
        Cursor cursor = database.query("Loan_Calculator", LOAN_TABLE_COLUMNS, null, null, null, null, "_loanName ASC");

        // On an empty table moveToFirst leaves the cursor after the last row, so the loop does not
        // run and an empty list comes back.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LoanCalculator loan = parseLoan(cursor);
            loans.add(loan);
            cursor.moveToNext();
        }
        // close the cursor
        cursor.close();
        return loans;
    }

    /**
     * Returns loan instance final values obtained from the database.
     *
     * @param cursor The cursor set to the requested loan.
     * @return An instance of a loan.
     */
    private LoanCalculator parseLoan(Cursor cursor) {
        LoanCalculator loan = new LoanCalculator();
        // getInt reads only 32 bits, so ids above the int range would be cut short before being
        // widened to long.
        loan.setId(cursor.getInt(0));
        loan.setLoanName(cursor.getString(1));
        loan.setLoanAmount(cursor.getDouble(2));
        loan.setLoanLength(cursor.getDouble(3));
        loan.setInterest(cursor.getDouble(4));
        loan.setStartDate(new Date(cursor.getLong(5)));
        if (cursor.getInt(6) == 1) {
            loan.setShowByYear(true);
        } else {
            loan.setShowByYear(false);
        }
        return loan;
    }
}
