package com.melsania.calculatorwithallunitconvertor.model;

/**
 * A currency shown in a currency row. The code also names its string (full name) and, lower-cased,
 * its flag drawable.
 */
public class Currency {

    private String currencyCode;
    private boolean selected;

    public Currency(String currencyCode, boolean selected) {
        this.currencyCode = currencyCode;
        this.selected = selected;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * The code as it is shown, without surrounding blanks.
     */
    public String getTrimmedCurrencyCode() {
        // The stored code keeps its blanks; a null code throws here.
        return currencyCode.trim();
    }

    public boolean isSelected() {
        return selected;
    }
}
