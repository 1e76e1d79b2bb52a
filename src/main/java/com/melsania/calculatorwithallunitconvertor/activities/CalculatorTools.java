package com.melsania.calculatorwithallunitconvertor.activities;

import android.content.Context;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Unit price helpers: the best deal is the lowest unit price.
 */
public class CalculatorTools {

    /**
     * The lower unit price wins. A NaN price makes the result NaN.
     */
    public double compareTwo(double first, double second) {
        return Math.min(first, second);
    }

    public double compareThree(double first, double second, double third) {
        return Math.min(compareTwo(first, second), third);
    }

    public double compareFour(double first, double second, double third, double fourth) {
        return Math.min(compareThree(first, second, third), fourth);
    }

    /**
     * Rounds half up to the given number of decimal places, e.g. 0.125 to 2 places gives 0.13.
     */
    public double round(double value, int places) {
        // String.valueOf keeps the decimal as printed, so 1.005 rounds to 1.01. new
        // BigDecimal(double) would see the binary value just below it and give 1.00.
        return new BigDecimal(String.valueOf(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public void displayMessage(Context context, int stringRes) {
        Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show();
    }
}
