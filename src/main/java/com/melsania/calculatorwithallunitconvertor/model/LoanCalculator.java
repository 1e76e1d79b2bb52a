package com.melsania.calculatorwithallunitconvertor.model;

import java.util.Date;

/**
 * Plain holder for one loan row, filled by LoanOperation.parseLoan; it does no calculation itself.
 */
public class LoanCalculator {

    private long id;
    private String loanName;
    private double loanAmount;
    /**
     * Stored as a double exactly as given to addLoan; this class does not fix whether it counts
     * months or years.
     */
    private double loanLength;
    /**
     * Kept exactly as passed in; nothing here converts between a percentage and a fraction.
     */
    private double interest;
    /**
     * Built from the epoch milliseconds kept in the _startDate column.
     */
    private Date startDate;
    /**
     * Read back as true only when the stored column equals 1.
     */
    private boolean showByYear;

    /**
     * @param loanName name of the loan
     */
    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    /**
     * Returns the name associated with the current loan
     *
     * @return The name
     */
    public String getLoanName() {
        return loanName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanLength(double loanLength) {
        this.loanLength = loanLength;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setShowByYear(boolean showByYear) {
        this.showByYear = showByYear;
    }

    /**
     * Returns the id of the loan
     *
     * @return long id
     */
    public long getId() {
        return id;
    }

    /**
     * Returns loan amount associated with the current loan.
     *
     * @return total amount of the loan
     */
    public double getLoanAmount() {
        return loanAmount;
    }

    /**
     * Returns length of the loan
     *
     * @return length of the loan
     */
    public double getLoanLength() {
        return loanLength;
    }

    /**
     * Returns interest rate associated with the current loan.
     *
     * @return interest rate of the loan
     */
    public double getInterest() {
        return interest;
    }

    /**
     * Returns start date of the loan
     *
     * @return start date of the loan
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Returns whether the loan is shown by year.
     *
     * @return the show-by-year flag of the loan
     */
    public boolean isShowByYear() {
        return showByYear;
    }
}
