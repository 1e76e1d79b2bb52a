/*
 * Converts between DecimalPlacesType values, plain decimal-place counts and positions in the
 * enum's value list. AUTO stands for 30 places, and the counts 0 to 15 map one-to-one to DP_0 to
 * DP_15. Any count without a matching constant maps to DP_4.
 */
package com.melsania.calculatorwithallunitconvertor.helper;

import com.melsania.calculatorwithallunitconvertor.model.DecimalPlacesType;

public class DecimalPlacesHelper {
    /**
     * Also used as the key that toType maps back to AUTO, so 30 can't stand for a plain count.
     */
    public static final int AUTO_DECIMAL_PLACES = 30;
    public static final int DEFAULT_DECIMAL_PLACES = 4;

    public static DecimalPlacesHelper newInstance() {
        return new DecimalPlacesHelper();
    }

    /**
     * Enum constants not listed in the switch keep the default of 4. A null argument throws,
     * because switching on a null enum throws NullPointerException.
     */
    public int toDecimalPlaces(DecimalPlacesType decimalPlacesType) {
        int decimalPlaces = DEFAULT_DECIMAL_PLACES;

        switch (decimalPlacesType) {
            case AUTO:
                decimalPlaces = AUTO_DECIMAL_PLACES;
                break;
            case DP_0:
                decimalPlaces = 0;
                break;
            case DP_1:
                decimalPlaces = 1;
                break;
            case DP_2:
                decimalPlaces = 2;
                break;
            case DP_3:
                decimalPlaces = 3;
                break;
            case DP_4:
                decimalPlaces = 4;
                break;
            case DP_5:
                decimalPlaces = 5;
                break;
            case DP_6:
                decimalPlaces = 6;
                break;
            case DP_7:
                decimalPlaces = 7;
                break;
            case DP_8:
                decimalPlaces = 8;
                break;
            case DP_9:
                decimalPlaces = 9;
                break;
            case DP_10:
                decimalPlaces = 10;
                break;
            case DP_11:
                decimalPlaces = 11;
                break;
            case DP_12:
                decimalPlaces = 12;
                break;
            case DP_13:
                decimalPlaces = 13;
                break;
            case DP_14:
                decimalPlaces = 14;
                break;
            case DP_15:
                decimalPlaces = 15;
                break;
        }

        return decimalPlaces;
    }

    /**
     * Converts a count to its type and then to its position in values(), e.g. 30 gives the index
     * of AUTO, and an unknown count such as 20 gives the index of DP_4.
     */
    public int toIndexOfDecimalPlacesType(int decimalPlaces) {
        DecimalPlacesType decimalPlacesType = toType(decimalPlaces);

        int index = 0;
        // The linear search returns the first matching position; the result stays 0 if nothing
        // matches.
        for (int i = 0; i < DecimalPlacesType.values().length; i++) {
            if (DecimalPlacesType.values()[i] == decimalPlacesType) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Same search as above, for a type already in hand; a null type matches nothing and returns 0.
     */
    public int toIndexOfDecimalPlacesType(DecimalPlacesType decimalPlacesType) {
        int index = 0;
        for (int i = 0; i < DecimalPlacesType.values().length; i++) {
            if (DecimalPlacesType.values()[i] == decimalPlacesType) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Reverse of toDecimalPlaces for 0 to 15 and 30. Values such as -1 or 16 fall to DP_4, so the
     * round trip isn't exact for them.
     */
    public DecimalPlacesType toType(int decimalPlaces) {
        DecimalPlacesType decimalPlacesType;

        switch (decimalPlaces) {
            case AUTO_DECIMAL_PLACES:
                decimalPlacesType = DecimalPlacesType.AUTO;
                break;
            case 0:
                decimalPlacesType = DecimalPlacesType.DP_0;
                break;
            case 1:
                decimalPlacesType = DecimalPlacesType.DP_1;
                break;
            case 2:
                decimalPlacesType = DecimalPlacesType.DP_2;
                break;
            case 3:
                decimalPlacesType = DecimalPlacesType.DP_3;
                break;
            case 4:
                decimalPlacesType = DecimalPlacesType.DP_4;
                break;
            case 5:
                decimalPlacesType = DecimalPlacesType.DP_5;
                break;
            case 6:
                decimalPlacesType = DecimalPlacesType.DP_6;
                break;
            case 7:
                decimalPlacesType = DecimalPlacesType.DP_7;
                break;
            case 8:
                decimalPlacesType = DecimalPlacesType.DP_8;
                break;
            case 9:
                decimalPlacesType = DecimalPlacesType.DP_9;
                break;
            case 10:
                decimalPlacesType = DecimalPlacesType.DP_10;
                break;
            case 11:
                decimalPlacesType = DecimalPlacesType.DP_11;
                break;
            case 12:
                decimalPlacesType = DecimalPlacesType.DP_12;
                break;
            case 13:
                decimalPlacesType = DecimalPlacesType.DP_13;
                break;
            case 14:
                decimalPlacesType = DecimalPlacesType.DP_14;
                break;
            case 15:
                decimalPlacesType = DecimalPlacesType.DP_15;
                break;
            default:
                decimalPlacesType = DecimalPlacesType.DP_4;
                break;
        }

        return decimalPlacesType;
    }
}
