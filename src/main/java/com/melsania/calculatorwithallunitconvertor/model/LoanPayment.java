/*
 * Carries one schedule line as five display strings, each set through its own setter. Nothing is
 * computed or checked here, so numbers must already be formatted when they are set.
 */
package com.melsania.calculatorwithallunitconvertor.model;

/**
 * One row of a loan's payment schedule, every value already formatted for display.
 */
public class LoanPayment {

    /**
     * Every field stays null until its setter runs.
     */
    private String paymentDate;
    private String interestPaid;
    private String principalPaid;
    private String total;
    private String remainingBalance;

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getInterestPaid() {
        return interestPaid;
    }

    public void setInterestPaid(String interestPaid) {
        this.interestPaid = interestPaid;
    }

    public String getPrincipalPaid() {
        return principalPaid;
    }

    public void setPrincipalPaid(String principalPaid) {
        this.principalPaid = principalPaid;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRemainingBalance() {
        return remainingBalance;
    }

    public void setRemainingBalance(String remainingBalance) {
        this.remainingBalance = remainingBalance;
    }
}
