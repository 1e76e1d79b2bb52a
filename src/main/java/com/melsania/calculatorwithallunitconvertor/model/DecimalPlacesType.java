package com.melsania.calculatorwithallunitconvertor.model;

/**
 * Decimal places a converter result is shown with; AUTO lets the value decide.
 */
public enum DecimalPlacesType {
    AUTO,
    /**
     * DP_n means n places, so ordinal() is n + 1: DP_2.ordinal() is 3.
     */
    DP_0,
    DP_1,
    DP_2,
    DP_3,
    DP_4,
    DP_5,
    DP_6,
    DP_7,
    DP_8,
    DP_9,
    DP_10,
    DP_11,
    DP_12,
    DP_13,
    DP_14,
    DP_15
}
