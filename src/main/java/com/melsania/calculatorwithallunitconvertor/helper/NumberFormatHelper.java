package com.melsania.calculatorwithallunitconvertor.helper;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class NumberFormatHelper {
    private static final int MAX_FRACTION_DIGITS = 15;
    private static final int MAX_INT_DIGITS = 15;
    /**
     * Stays null until a setLocale call, since the constructor sets only mLocale.
     */
    private LocaleType mLocaleType;
    private Locale mLocale;
    private int decimalPlaces = 0;

    public NumberFormatHelper() {
        mLocale = Locale.getDefault();
        this.decimalPlaces = 3;
    }


    public static NumberFormatHelper newInstance() {
        return new NumberFormatHelper();
    }

    public String format(double number) {
        NumberFormat formatter = generateNumberFormat();

        return formatter.format(number);
    }

    public NumberFormat generateNumberFormat() {
        NumberFormat formatter = NumberFormat.getInstance(getLocale());
        // DecimalFormat drops the high-order digits beyond this limit when formatting;
        // isMaxIntegerDigits detects values past it.
        formatter.setMaximumIntegerDigits(MAX_INT_DIGITS);
        // With 3 places in an English locale, 1234.56789 formats as 1,234.568.
        formatter.setMaximumFractionDigits(getDecimalPlaces());
        if (formatter instanceof DecimalFormat) {
            DecimalFormat decimalFormat = (DecimalFormat) formatter;
        }
        return formatter;
    }


    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public Locale getLocale() {
        return mLocale;
    }

    public LocaleType getLocaleType() {
        return mLocaleType;
    }



    public boolean isMaxDecimalPlaces(double value){
        // Double.toString switches to scientific notation below 0.001, so 0.0001 gives 1.0E-4 and
        // returns true, while 0.001 stays plain and returns false; large values use an E without a
        // minus and also return false.
        String valueStr = String.valueOf(value);
        if(valueStr.contains("E-")){
            return true;
        }
        return false;
    }

    // True when the value, rounded to an integer, is greater than 999999999999999

    public boolean isMaxIntegerDigits(double value){
        // Fixed US symbols keep the output readable by Double.valueOf whatever the default locale
        // is.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        otherSymbols.setDecimalSeparator('.');
        otherSymbols.setGroupingSeparator(',');
        // Spelled out so that an infinite value, as from a division by zero, parses as well.
        otherSymbols.setInfinity("Infinity");
        DecimalFormat defaultFormat = new DecimalFormat("0", otherSymbols);

        // Rounding half up means 999999999999999.5 becomes 1000000000000000 and counts as too
        // large.
        defaultFormat.setRoundingMode(RoundingMode.HALF_UP);

        String valueStr = defaultFormat.format(value);
        double input = Double.valueOf(valueStr);
        if(input > 999999999999999.){
            return true;
        }
        return false;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public void setLocale(LocaleType localeType) {
        mLocaleType = localeType;
        mLocale = LocaleTypeUtil.newInstance().toLocale(localeType);
    }

    public void setLocale(Locale locale) {
        mLocale = locale;
        mLocaleType = LocaleTypeUtil.newInstance().toLocaleType(locale);
    }

    public void test1() {
        double number = 1234567.123456;
        Locale locale2 = new Locale("ca", "FR");
        NumberFormat f = NumberFormat.getInstance(locale2);
        f.setMaximumIntegerDigits(MAX_INT_DIGITS);
        f.setMaximumFractionDigits(MAX_FRACTION_DIGITS);
        if (f instanceof DecimalFormat) {
            DecimalFormat decimalFormat = (DecimalFormat) f;
            System.out.print("To Localized Pattern: " + decimalFormat.toLocalizedPattern());
        }

        /*Formatting and parsing*/
        System.out.print(" \t format: " + f.format(number));

        try {

            System.out.println("\t  from the number string to Number" + f.parse(f.format(number)));

            double d = f.parse(f.format(number)).doubleValue();
            if (d == number) {
                System.out.println("\t  from the number to double: is same: ? " + String.valueOf(true));
            } else {
                System.out.println("\t  from the number to double: is same: ? " + String.valueOf(false) + d);
            }
        } catch (ParseException e) {
        }
    }

    /**
     * Uses the current locale and fraction settings; on a ParseException the stack trace is
     * printed and 0 is returned, so 0 also stands for unparsable input.
     */
    public double toDouble(final String text) {
        double d = 0;
        try {
            NumberFormat formatter = generateNumberFormat();
            d = formatter.parse(text).doubleValue();
        } catch (ParseException ex) {
            ex.printStackTrace();
            return d;
        }

        return d;
    }
}
