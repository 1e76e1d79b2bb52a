/*
 * Maps a digit count to a DecimalFormat scientific-notation pattern: toPattern always shows that
 * many fraction digits, while toPattern2 shows up to that many and drops trailing zeros.
 */
package com.melsania.calculatorwithallunitconvertor.helper;

public class ScientificNotationPattern {
    public static ScientificNotationPattern newInstance() {
        return new ScientificNotationPattern();
    }

    public String toPattern(int idx) {
        // With idx 2, "0.00E0" formats 12345 as 1.23E4; an idx outside 0 to 15 falls back to 15
        // digits.
        switch (idx) {
            case 0: return "0.#E0";
            case 1: return "0.0E0";
            case 2: return "0.00E0";
            case 3: return "0.000E0";
            case 4: return "0.0000E0";
            case 5: return "0.00000E0";
            case 6: return "0.000000E0";
            case 7: return "0.0000000E0";
            case 8: return "0.00000000E0";
            case 9: return "0.000000000E0";
            case 10: return "0.0000000000E0";
            case 11: return "0.00000000000E0";
            case 12: return "0.000000000000E0";
            case 13: return "0.0000000000000E0";
            case 14: return "0.00000000000000E0";
            case 15: return "0.000000000000000E0";
        }
        return "0.000000000000000E0";
    }

    public String toPattern2(int idx){
        // Unlike toPattern, idx 0 gives 15 optional digits rather than none; with idx 3, 1200
        // formats as 1.2E3.
        switch (idx) {
            case 0: return "0.###############E0";
            case 1: return "0.#E0";
            case 2: return "0.##E0";
            case 3: return "0.###E0";
            case 4: return "0.####E0";
            case 5: return "0.#####E0";
            case 6: return "0.######E0";
            case 7: return "0.#######E0";
            case 8: return "0.########E0";
            case 9: return "0.#########E0";
            case 10: return "0.##########E0";
            case 11: return "0.###########E0";
            case 12: return "0.############E0";
            case 13: return "0.#############E0";
            case 14: return "0.##############E0";
            case 15: return "0.###############E0";
        }
        return "0.###############E0";
    }
}
