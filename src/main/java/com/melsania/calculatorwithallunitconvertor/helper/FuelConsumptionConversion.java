/*
 * Converts a fuel consumption value between two units using each unit's rate from
 * getConvertedAmount. Six uid strings mark the "special" units. When both units are special, or
 * both are not, the value is scaled by a ratio of the rates. When only one side is special, the
 * result is a reciprocal of the input scaled by the rates.
 */
package com.melsania.calculatorwithallunitconvertor.helper;

import com.melsania.calculatorwithallunitconvertor.model.Unit;

import java.math.BigDecimal;

public class FuelConsumptionConversion {
    public static final String LITER_PER_METER = "liter_per_meter";
    public static final String LITER_PER_100_KILOMETER = "liter_per_100_kilometer";
    public static final String GALLON_PER_MILE_US = "gallon_per_mile_us";
    public static final String GALLON_PER_MILE_UK = "gallon_per_mile_uk";
    public static final String GALLON_PER_100_MILE_US = "gallon_per_100_mile_us";
    public static final String GALLON_PER_100_MILE_UK = "gallon_per_100_mile_uk";

    public static FuelConsumptionConversion newInstance() {
        return new FuelConsumptionConversion();
    }

    public double convert(Unit from, Unit to, double sourceUnitValue, boolean valueIsUnity) {
        String fromUnitUid = from.getUid();
        String toUnitUid = to.getUid();

        // Equal units return the input unchanged, before any rate is read.
        if (from.equals(to)) {
            return sourceUnitValue;
        }

        // A unit counts as special only if its uid equals one of the six constants exactly.
        boolean fromSpecialUnit
                = fromUnitUid.equals(LITER_PER_METER)
                || fromUnitUid.equals(LITER_PER_100_KILOMETER)
                || fromUnitUid.equals(GALLON_PER_MILE_US)
                || fromUnitUid.equals(GALLON_PER_100_MILE_US)
                || fromUnitUid.equals(GALLON_PER_MILE_UK)
                || fromUnitUid.equals(GALLON_PER_100_MILE_UK);
        boolean toSpecialUnit
                = toUnitUid.equals(LITER_PER_METER)
                || toUnitUid.equals(LITER_PER_100_KILOMETER)
                || toUnitUid.equals(GALLON_PER_MILE_US)
                || toUnitUid.equals(GALLON_PER_100_MILE_US)
                || toUnitUid.equals(GALLON_PER_MILE_UK)
                || toUnitUid.equals(GALLON_PER_100_MILE_UK);

        BigDecimal fromRate = new BigDecimal(from.getConvertedAmount());
        BigDecimal toRate = new BigDecimal(to.getConvertedAmount());

        //Special unit : both are special units.
        if (fromSpecialUnit && toSpecialUnit) {
            System.out.println("FuelConsumptionConverter: Special Unit : Both are");
            // Both rates are the inverse of the same base. Example: 8 L/100 km (rate 100) in
            // gal/100 mi US (rate 42.5143707) gives 8 * 42.5143707 / 100 = 3.4011.
            return sourceUnitValue * toRate.doubleValue() / fromRate.doubleValue();
        }

        //Special unit : from is special unit.
        if (fromSpecialUnit && !toSpecialUnit) {
            System.out.println("FuelConsumptionConverter: Special Unit : From");
            // The input is inverted, e.g. fromRate 100, toRate 1 and value 8 give 100 / (1 * 8) =
            // 12.5. A value of 0 gives double infinity, not an exception.
            return fromRate.doubleValue() / (toRate.doubleValue() * sourceUnitValue);
        }

        //Special unit : to is special unit.
        if (!fromSpecialUnit && toSpecialUnit) {
            System.out.println("FuelConsumptionConverter: Special Unit : To");
            // Mirror of the previous case with the rates swapped, e.g. toRate 100, fromRate 1 and
            // value 8 give 12.5.
            return toRate.doubleValue() / (fromRate.doubleValue() * sourceUnitValue);
        }

        //No special unit.
        if (!fromSpecialUnit && !toSpecialUnit) {
            System.out.println("FuelConsumptionConverter: No Special Units");
            // Plain scaling, e.g. fromRate 2, toRate 4 and value 10 give 10 * (2 / 4) = 5.
            return sourceUnitValue * (fromRate.doubleValue() / toRate.doubleValue());
        }

        return sourceUnitValue;
    }
}
